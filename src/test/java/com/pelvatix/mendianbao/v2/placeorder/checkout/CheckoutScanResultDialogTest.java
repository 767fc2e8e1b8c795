package com.pelvatix.mendianbao.v2.placeorder.checkout;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.ScanResultCheckingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The dialog that waits for a scanned pay code (as CheckoutPagePelvatixFragment opens it after
 * charging the code): the first checks find it unpaid; when the guest pays, the back office's
 * order-paid push reaches the dialog through the app's push connection, and the dialog confirms
 * the payment and hands back the closed order.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutScanResultDialogTest {

    @Rule
    public final TestServer server = new TestServer();

    private int statusQueries() {
        int n = 0;
        for (String call : server.server().calls()) {
            if (call.startsWith("saas/order/queryOrderPayStatusResult")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void paidPushReachesTheWaitingDialogWhichClosesTheOrder() throws Exception {
        OrderSession session = CheckoutFixture.orderOnTable(server, "food-101", 2);
        App.getMdbService().startWebSocketService();
        server.server().push().awaitEstablished(10_000);
        CheckoutFixture.<QrCodeModel>call("scan the pay code",
                l -> session.applyPelvatixPay("WECHAT", "134567890123456789", false, l));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ScanResultCheckingDialog dialog = new ScanResultCheckingDialog(screen, session, "WECHAT");
        OrderModel[] paid = new OrderModel[1];
        dialog.setOnScanResultListener(new ScanResultCheckingDialog.OnScanResultListener() {
            @Override
            public void onSuccess(OrderModel order) {
                paid[0] = order;
            }

            @Override
            public void onManual(OrderModel order) {
                throw new AssertionError("recorded by hand");
            }
        });
        dialog.show();
        // The first check asks six times (one and five retries) and finds the code unpaid.
        Await.until("the first check", 20_000, () -> statusQueries() == 6);
        Thread.sleep(500);
        Await.until("the end of the first check", () -> true);
        assertEquals(null, paid[0]);

        String key = null;
        for (Map.Entry<String, JsonObject> e : server.state().thirdPartyPayments.entrySet()) {
            key = e.getKey();
        }
        ThirdPartyPay.markPaid(server.server(), key);

        Await.until("the paid order", 20_000, () -> paid[0] != null);
        assertEquals(40, paid[0].getOrderStatus());
        assertEquals(0, server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt());
        session.dispose();
    }
}
