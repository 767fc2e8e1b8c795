package com.pelvatix.mendianbao.mdbcore;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A SaaS MdbService pointed at the server stand-in, as the setup screen builds it for the seeded
 * front-desk pad, and a way to run its use cases as the app does (create, execute, results on the
 * main thread).
 */
final class MdbTestSupport {

    static final String DEVICE_KEY = "seed-pad-01";

    private MdbTestSupport() {
    }

    /** Empties the local (Realm) cache, as on a fresh install. */
    static void clearLocalStore() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    static MdbService service(TestServer server) {
        MdbConfig config = new MdbConfig.Builder()
                .server(server.host())
                .port(server.port())
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                .deviceKey(DEVICE_KEY)
                .deviceName("收银台")
                .webSocketAddress("ws://" + server.host() + ":" + server.port())
                .deviceHeader(new DeviceHeader(DEVICE_KEY, "1280x800", "1.7.32", "Pad"))
                .build();
        return new MdbService(config, new JobExecutor(), UiThread.getInstance());
    }

    /** What one execute() delivered to its observer. */
    static final class Result<T> extends DefaultObserver<T> {
        final List<T> values = new ArrayList<>();
        Throwable error;
        boolean completed;

        @Override
        public void onNext(T t) {
            values.add(t);
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onComplete() {
            completed = true;
        }

        boolean done() {
            return completed || error != null;
        }

        T value() {
            if (error != null) {
                throw new AssertionError("use case failed", error);
            }
            return values.get(values.size() - 1);
        }
    }

    /** MdbService.create(type).execute(observer, params), then waits for the end on the main thread. */
    static <T, P, U extends MdbUseCase<T, P>> Result<T> run(MdbService service, Class<U> type, P params) {
        Result<T> result = new Result<>();
        service.create(type).execute(result, params);
        Await.until(type.getSimpleName(), 20_000, result::done);
        return result;
    }

    static UserModel login(MdbService service, String empCode, String password) {
        return run(service, LoginUseCase.class, LoginUseCase.Params.forUser(empCode, password)).value();
    }
}
