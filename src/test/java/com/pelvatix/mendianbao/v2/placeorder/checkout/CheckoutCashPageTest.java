package com.pelvatix.mendianbao.v2.placeorder.checkout;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.OnOrderChangedListener;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.OrderProvider;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.cash.CheckoutPageCashFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/**
 * The checkout page's cash page (CheckoutPageCashFragment, the page the checkout screen opens
 * first): the 100 key is handed over against 76 owed, the change shows live, and confirming
 * records only what is owed. Its host here gives it the order session as the checkout screen
 * does (OrderProvider / OnOrderChangedListener).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutCashPageTest {

    @Rule
    public final TestServer server = new TestServer();

    /** Stands where the checkout screen hosts its pay-subject pages. */
    public static class Host extends FragmentActivity implements OrderProvider, OnOrderChangedListener {
        static OrderSession sSession;
        int mChanges;

        @Override
        public OrderSession getOrderSession() {
            return sSession;
        }

        @Override
        public void onOrderChanged() {
            mChanges++;
        }

        @Override
        public void onOrderCheckedOut() {
        }
    }

    @Test
    public void cashPageShowsTheChangeAndRecordsWhatIsOwed() {
        Host.sSession = CheckoutFixture.orderOnTable(server, "food-101", 2);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CheckoutPageCashFragment page = CheckoutPageCashFragment.newInstance(CheckoutFixture.subject("ps_10010001"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView change = page.getView().findViewById(R.id.tv_checkout_page_cash_change);

        page.getView().findViewById(R.id.mdbui_btn_number_pad_100).performClick();
        assertEquals(ValueUtil.formatPrice(new BigDecimal("24")), change.getText().toString());

        page.getView().findViewById(R.id.mdbui_btn_number_pad_confirm).performClick();
        Await.until("the cash payment", () -> host.mChanges == 1);

        OrderPayModel cash = Host.sSession.getOrder().getPayList().get(0);
        assertEquals(0, new BigDecimal("76").compareTo(cash.getDebitAmount()));
        assertEquals(0, Host.sSession.getOrder().getUnpaidAmount().signum());
        Host.sSession.dispose();
    }
}
