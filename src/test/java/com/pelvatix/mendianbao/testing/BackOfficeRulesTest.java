package com.pelvatix.mendianbao.testing;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageLicensePush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetLocalSettingUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.UpdateLocalSettingUseCase;
import com.pelvatix.mendianbao.stubserver.Replies;
import com.pelvatix.mendianbao.v2.app.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Rules the back office keeps for a logged-in device: a right is lent only by an employee who holds
 * it and gives the right password, a licence near its end is warned of over the push, and a changed
 * local setting is kept.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackOfficeRulesTest {

    @Rule
    public final TestServer mServer = new TestServer();

    private CheckRightUseCase.Params lend(String empCode, String password) {
        return new CheckRightUseCase.Params()
                .buildRightIDs(Collections.singletonList("2010064"))
                .buildTempAllowEmpCode(empCode)
                .buildTempAllowEmpPWD(password);
    }

    @Test
    public void aRightIsLentOnlyByWhoHoldsItWithTheRightPassword() {
        AppSession.loginAs(mServer, "002", "2222");
        String[] refusals = {"003:3333:" + Replies.NO_RIGHT, "001:bad:" + Replies.WRONG_LOGIN};
        for (String refusal : refusals) {
            String[] p = refusal.split(":");
            try {
                AppSession.run("lending", CheckRightUseCase.class, lend(p[0], p[1]));
                fail("lent by " + p[0]);
            } catch (AssertionError e) {
                assertEquals(p[2], ((RequestFailedException) e.getCause()).getCode());
            }
        }
        assertTrue(AppSession.run("lending", CheckRightUseCase.class,
                lend("001", "123456")));
    }

    /** Collects the licence warnings the app posts to its event bus. */
    public static final class LicenceWarnings {
        final List<MessageLicensePush> mReceived = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onWarning(MessageLicensePush push) {
            mReceived.add(push);
        }
    }

    @Test
    public void aLicenceNearItsEndIsWarnedOfWhenTheDeviceConnects() {
        String validity = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5)));
        mServer.state().file("shop").getAsJsonObject("licence").addProperty("validityDay", validity);
        AppSession.loginAsManager(mServer);
        LicenceWarnings warnings = new LicenceWarnings();
        EventBus.getDefault().register(warnings);
        try {
            App.getMdbService().startWebSocketService();
            Await.until("the licence warning", () -> !warnings.mReceived.isEmpty());
            assertEquals(validity, warnings.mReceived.get(0).getMsgData().getValidityDay());
            assertEquals(5, warnings.mReceived.get(0).getMsgData().getWarningDay());
        } finally {
            App.getMdbService().stopWebSocketService();
            EventBus.getDefault().unregister(warnings);
        }
    }

    @Test
    public void aChangedLocalSettingIsKept() {
        AppSession.loginAsManager(mServer);
        assertFalse(App.getMdbConfig().getLocalSettingModel().isAutoReceipt());
        AppSession.run("update", UpdateLocalSettingUseCase.class,
                new UpdateLocalSettingUseCase.Params.Builder().autoReceipt("1")
                        .onlyShowThisDeviceGroupInfo("0").build());
        assertTrue(AppSession.run("reload", GetLocalSettingUseCase.class, (Void) null)
                .isAutoReceipt());
    }
}
