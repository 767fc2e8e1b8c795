package com.pelvatix.mendianbao.v2.placeorder.checkout;

import android.app.Activity;
import android.widget.ImageView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode.QrCodeDisplayDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The shop's QR code shown for the guest to scan (QrCodeDisplayDialog, as the checkout page's QR
 * page opens it): the code for the unpaid amount is drawn and stays unpaid; when the guest pays,
 * the order-paid push reaches the dialog, which confirms the payment and hands back the closed
 * order.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutQrCodeDialogTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void shownCodeIsPaidByTheGuestAndTheDialogClosesTheOrder() throws Exception {
        OrderSession session = CheckoutFixture.orderOnTable(server, "food-101", 2);
        App.getMdbService().startWebSocketService();
        server.server().push().awaitEstablished(10_000);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        QrCodeDisplayDialog dialog = new QrCodeDisplayDialog(screen, session, "ALIPAY");
        OrderModel[] paid = new OrderModel[1];
        dialog.setOnScanResultListener(new QrCodeDisplayDialog.OnScanResultListener() {
            @Override
            public void onSuccess(OrderModel order) {
                paid[0] = order;
            }

            @Override
            public void onManual(OrderModel order) {
                throw new AssertionError("recorded by hand");
            }

            @Override
            public void onOrderChanged(OrderModel order) {
            }
        });
        dialog.show();
        Await.until("the QR code", () -> !server.state().thirdPartyPayments.isEmpty()
                && ((ImageView) dialog.findViewById(R.id.iv_checkout_page_qr_code)).getDrawable() != null);
        String key = server.state().thirdPartyPayments.keySet().iterator().next();
        assertFalse(server.state().thirdPartyPayments.get(key).get("paid").getAsBoolean());
        assertEquals(1, server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt());

        ThirdPartyPay.markPaid(server.server(), key);

        Await.until("the paid order", 20_000, () -> paid[0] != null);
        assertNotNull(paid[0]);
        assertEquals(40, paid[0].getOrderStatus());
        assertEquals(0, server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt());
        session.dispose();
    }
}
