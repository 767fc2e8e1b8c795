package com.pelvatix.mendianbao.v2.member;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardSaveMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;

import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The state the member screens start from: the app bound to the server stand-in as the SaaS set-up
 * does it, staff 001 logged in as the login screen does it, and a card looked up as the member
 * tab looks it up.
 */
public final class MemberTestSupport {

    private MemberTestSupport() {
    }

    public static void loggedIn(TestServer server) {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        MdbConfig config = new MdbConfig.Builder()
                .server(server.host())
                .port(server.port())
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                .deviceKey("seed-pad-01")
                .deviceName("pad")
                .webSocketAddress("ws://" + server.host() + ":" + server.port())
                .deviceHeader(new DeviceHeader("seed-pad-01", "1280x800", "1.7.32", "Pad"))
                .build();
        App.initMdbService(config);
        Result<UserModel> login = new Result<>();
        App.getMdbService().create(LoginUseCase.class).execute(login, LoginUseCase.Params.forUser("001", "123456"));
        login.await("login");
    }

    /** The card as the member tab shows it after a search by number or mobile. */
    public static MemberCardDetailModel card(String cardNoOrMobile) {
        Result<MemberCardListModel> found = new Result<>();
        App.getMdbService().create(GetMemberCardUseCase.class).execute(found,
                new GetMemberCardUseCase.Params.Builder().cardNoOrMobile(cardNoOrMobile).build());
        found.await("card lookup");
        return found.value.getRecords().get(0);
    }

    /** A cash top-up of the card, as the top-up screen sends it. */
    public static void topUp(String cardId, String cardNo, String amount) {
        Result<CardSaveMoneyModel> r = new Result<>();
        App.getMdbService().create(CardSaveMoneyUseCase.class).execute(r,
                new CardSaveMoneyUseCase.Params.Builder().cardID(cardId).cardNO(cardNo)
                        .transAmount(amount).subjectCode("10010001").subjectName("cash").build());
        r.await("top-up " + amount);
    }

    public static final class Result<T> extends DefaultObserver<T> {
        public T value;
        Throwable error;
        boolean done;

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }

        public void await(String what) {
            Await.until(what, 20_000, () -> done);
            if (error != null) {
                throw new AssertionError(what + " failed", error);
            }
        }
    }
}
