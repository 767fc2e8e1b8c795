/*
 * Checks the invoice page of the card operations screen against the recorded top-ups of card
 * 8800002. Before each test two cash top-ups of 10 and 20 are sent, the invoice page is opened,
 * and setup waits until it shows 30 as available. Each test then types an amount into the page and
 * reads the card's invoiced field from the server state.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Issuing an invoice against a card (card operations, "invoice"): the page shows what the card's
 * top-ups still allow, an invoice within it is recorded, and more than that is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberInvoiceTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    private View mPage;

    @Before
    public void openInvoicePage() {
        mHome = Screens.openHome(server, "001", "123456");
        // The two top-ups add up to 10 plus 20, which is the 30 the page must show before any test
        // starts; card id 2 goes with card number 8800002.
        MemberScreens.topUp("2", "8800002", "10");
        MemberScreens.topUp("2", "8800002", "20");
        MemberOperationActivity activity = MemberScreens.operations(mHome, "8800002");
        Screens.tap(activity.findViewById(R.id.rb_czkpjl));
        shadowOf(Looper.getMainLooper()).idle();
        mPage = activity.findViewById(R.id.member_ops_new);
        TextView available = mPage.findViewById(R.id.tv_name_d);
        // contentEquals is used because getText returns a CharSequence; the amount arrives after
        // the page opens, hence the wait.
        Await.until("the invoiceable amount", () -> "30".contentEquals(available.getText()));
    }

    /**
     * Null until an invoice has been recorded for the card.
     */
    private String invoiced() {
        synchronized (server.state()) {
            return ServerState.str(server.state().find("members", "cardNo", "8800002"), "invoiced");
        }
    }

    @Test
    public void anInvoiceWithinTheTopUpsIsRecorded() {
        Screens.type(mPage.findViewById(R.id.et_name), "25");
        Screens.tap(mPage.findViewById(R.id.btn_ok));
        // The typed 25 is expected back from the server as 25.00, with two decimals.
        Await.until("the invoice recorded", () -> "25.00".equals(invoiced()));
    }

    @Test
    public void moreThanTheTopUpsIsRefused() {
        // The count before OK, so the assertion below looks for exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        Screens.type(mPage.findViewById(R.id.et_name), "40");
        Screens.tap(mPage.findViewById(R.id.btn_ok));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // 40 is more than the 30 available, so the field must still be null: nothing was recorded.
        assertEquals(null, invoiced());
    }
}
