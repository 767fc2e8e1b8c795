package com.pelvatix.mendianbao.testing;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetDiscountRuleListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.app.App;

import java.math.BigDecimal;
import java.util.function.Consumer;

/**
 * For tests that start past the login: sets the app up against the back-office stand-in as the
 * SaaS setup does (App.initMdbService with 127.0.0.1 and the port), registers the device and logs
 * an employee in (base data loaded into the local store), then saves the config as the setup and
 * login screens do. Run it inside a Robolectric test, before starting the activity under test.
 * Seeded employees: 001/123456 (manager, all rights), 002/2222 (cashier), 003/3333 (waiter).
 */
public final class AppSession {
    private AppSession() {
    }

    /** The manager, who holds every right. */
    public static MdbConfig loginAsManager(TestServer server) {
        return loginAs(server, "001", "123456");
    }

    public static MdbConfig loginAs(TestServer server, String empCode, String password) {
        DeviceHeader header = App.getDeviceHeader();
        MdbConfig config = new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY")
                .server("http://" + server.host())
                .port(server.port())
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                .deviceType(2)
                .deviceKey(header.getUid())
                .deviceName("Test pad")
                .webSocketAddress("ws://" + server.host() + ":" + server.port())
                .deviceHeader(header)
                .build();
        App.initMdbService(config);
        run("device registration", DeviceRegUseCase.class,
                new DeviceRegParams.Builder().deviceType("2").deviceName(config.getDeviceName())
                        .deviceKey(config.getDeviceKey()).shellCurrVersionNo("1.7.32")
                        .runtimeEnvScreenSize(header.getScreen()).runtimeEnvPCName("Robolectric").build());
        App.saveConfig();
        run("login", LoginUseCase.class,
                LoginUseCase.Params.forUser(empCode, password));
        App.saveConfig();
        return App.getMdbConfig();
    }

    /** Creates the use case from the app's service (as the screens do) and runs it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T, P, U extends MdbUseCase<T, P>> T run(String what, Class<U> type, P params) {
        U useCase = (U) App.getMdbService().create((Class) type);
        return run(what, (UseCase<T, P>) useCase, params);
    }

    /**
     * Runs a use case as the screens do (work on its thread, answer on the main thread) and waits
     * for it to end; its error, if any, fails the test.
     */
    public static <T, P> T run(String what, UseCase<T, P> useCase, P params) {
        final Object[] result = new Object[1];
        final Throwable[] error = new Throwable[1];
        final boolean[] done = new boolean[1];
        useCase.execute(new DefaultObserver<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
                done[0] = true;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        }, params);
        Await.until(what, 20_000, () -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(what + " failed", error[0]);
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /**
     * Opens the table for two in the hall and sends the dishes (food key, count, ...) on it, as the
     * ordering screens do; returns the order's session (the caller disposes it).
     */
    public static OrderSession orderOnTable(String table, Object... foodsAndCounts) {
        run("open table", OpenTableUseCase.class, OpenTableUseCase.Params.forInfo(
                new OrderHeaderInfoModel.Builder().person(2).tableName(table).build()));
        OrderModel order = run("order on the table", GetOrderOnTableUseCase.class,
                GetOrderOnTableUseCase.Params.forTable(table, "大厅"));
        OrderSession session = OrderSession.fromOrder(App.getMdbService(), order);
        for (int i = 0; i < foodsAndCounts.length; i += 2) {
            FoodModel food = food((String) foodsAndCounts[i]);
            session.addFood(food, food.getUnits().get(0), new BigDecimal(foodsAndCounts[i + 1].toString()));
        }
        AppSession.<OrderModel>call("send to the kitchen", l -> session.submitOrder(l, false, false, 0));
        return session;
    }

    /** The menu's food with this key. */
    public static FoodModel food(String foodKey) {
        for (FoodModel f : run("foods", GetFoodListUseCase.class, CacheParam.USE_CACHE).getFoodList()) {
            if (foodKey.equals(f.getFoodKey())) {
                return f;
            }
        }
        throw new AssertionError("No food " + foodKey);
    }

    /** The shop's discount rule with this name. */
    public static DiscountRuleModel discountRule(String name) {
        for (DiscountRuleModel r : run("discount rules", GetDiscountRuleListUseCase.class, CacheParam.USE_CACHE)) {
            if (name.equals(r.getDiscountWayName())) {
                return r;
            }
        }
        throw new AssertionError("No discount rule " + name);
    }

    /** Runs an order session call and waits for its result; its error fails the test. */
    public static <T> T call(String what, Consumer<OnResultListener<T>> op) {
        Object[] out = new Object[2];
        op.accept(new OnResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                out[0] = result;
                out[1] = Boolean.TRUE;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(what + " failed", e);
            }
        });
        Await.until(what, 20_000, () -> out[1] != null);
        @SuppressWarnings("unchecked")
        T t = (T) out[0];
        return t;
    }
}
