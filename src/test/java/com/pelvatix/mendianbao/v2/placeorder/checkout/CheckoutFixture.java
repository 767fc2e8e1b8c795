package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;

import java.util.function.Consumer;

/**
 * For the rules tests: the order session the checkout screens work on (OrderSession.fromOrder, as
 * CheckOutPanel.showCheckOutPage builds it) on table A1 with dishes sent, after AppSession's
 * login; and waiting for an order-session call's refusal.
 */
final class CheckoutFixture {
    static final String TABLE = "A1";

    private CheckoutFixture() {
    }

    /** Logs in, opens table A1 and sends the dishes (food key, count, ...) on it. */
    static OrderSession orderOnTable(TestServer server, Object... foodsAndCounts) {
        AppSession.loginAsManager(server);
        return AppSession.orderOnTable(TABLE, foodsAndCounts);
    }

    /** Runs an order session call that the back office must refuse; returns the refusal. */
    static <T> Throwable refused(String what, Consumer<OnResultListener<T>> op) {
        Throwable[] out = new Throwable[1];
        boolean[] done = new boolean[1];
        op.accept(new OnResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                out[0] = e;
                done[0] = true;
            }
        });
        Await.until(what, 20_000, () -> done[0]);
        if (out[0] == null) {
            throw new AssertionError(what + " was not refused");
        }
        return out[0];
    }
}
