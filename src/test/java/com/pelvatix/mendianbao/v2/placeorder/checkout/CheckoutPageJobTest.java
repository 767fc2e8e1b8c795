package com.pelvatix.mendianbao.v2.placeorder.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checkout page as the order screen's checkout button opens it (CheckOutPanel.openCheckout:
 * the order on the order centre, EXTRA_FJZ false, no initial page, so the cash page): 100 handed
 * over against 76, the checkout button closes the order, the receipt prints and the page hands
 * "checkout complete" back to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutPageJobTest {

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mPrinter;

    @After
    public void tearDown() throws IOException {
        mPrinter.close();
    }

    @Test
    public void cashOnTheCheckoutPageThenCheckoutClosesTheOrder() throws IOException {
        mPrinter = NetworkPrinterStandIn.start(0);
        OrderSession session = CheckoutFixture.orderOnTable(server, "food-101", 2);
        CheckoutFixture.frontPrinterAt(mPrinter.port());
        OrderCenter.getInstance().init(new EventBus());
        OrderCenter.getInstance().setOrder(session.getOrder());

        Intent intent = new Intent().putExtra(CheckoutActivityV2.EXTRA_FJZ, false);
        CheckoutActivityV2 page = Robolectric.buildActivity(CheckoutActivityV2.class,
                intent.setClassName("com.pelvatix.mendianbao.v2", CheckoutActivityV2.class.getName())).setup().get();
        Await.until("the cash page", () -> page.findViewById(R.id.mdbui_btn_number_pad_100) != null);
        View checkout = page.findViewById(R.id.btn_checkout_page_checkout);

        page.findViewById(R.id.mdbui_btn_number_pad_100).performClick();
        TextView change = page.findViewById(R.id.tv_checkout_page_cash_change);
        assertEquals(ValueUtil.formatPrice(new BigDecimal("24")), change.getText().toString());
        page.findViewById(R.id.mdbui_btn_number_pad_confirm).performClick();
        Await.until("the cash payment", () -> server.state().orders.get(session.getOrder().getSaasOrderKey())
                .getAsJsonArray("payLst").size() == 1);
        Await.until("the checkout button", checkout::isEnabled);

        checkout.performClick();
        ShadowActivity shadow = shadowOf(page);
        Await.until("the page's result", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra(CheckoutActivityV2.RESULT_EXTRA_CHECKOUT_COMPLETE, false));
        assertEquals(40, server.state().orders.get(session.getOrder().getSaasOrderKey()).get("orderStatus").getAsInt());
        assertEquals(0, server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt());
        Await.until("the receipt", () -> mPrinter.jobs() >= 1);
        String printed = new String(mPrinter.received(), Charset.forName("GBK"));
        assertTrue(printed, printed.contains("Total 76"));
        session.dispose();
    }
}
