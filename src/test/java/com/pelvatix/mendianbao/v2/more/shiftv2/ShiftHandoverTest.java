/*
 * Walks the shift handover page under More against the stub server. Setup opens the page and types
 * spare cash 100 and a remark. `confirmAndWaitForCheck` taps confirm and waits for a new message
 * dialog, the back office's check. `shiftReport` first marks every server `recvOrders` record
 * closed, so that check passes, then accepts the check and waits for the report text. Bills are
 * made through app order sessions before the report is asked for. The tests cover a full handover
 * with its totals and the move to login, a second quick tap that must not save twice, and open
 * online orders blocking the handover.
 */
package com.pelvatix.mendianbao.v2.more.shiftv2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.stubserver.KitchenReportsArea;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shift handover from More: the spare cash and a remark, the back office's check, the report
 * (its paid amount is what the shift's bills were paid, their discounts left out), save, then
 * back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShiftHandoverTest {

    /**
     * As a JUnit rule, the stub server runs around each test.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_shift).getView();
        // The spare cash typed here shows up in the report as "Spare cash 100.00".
        MoreScreens.type(mPage, R.id.et_more_shift_amount, "100");
        MoreScreens.type(mPage, R.id.et_more_shift_remark, "till counted");
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    private Dialog confirmAndWaitForCheck() {
        // The dialog shown before the tap is kept, so the wait can tell a new dialog from it.
        Dialog before = MoreScreens.latestDialog();
        MoreScreens.click(mPage, R.id.btn_more_shift_confirm);
        // The check counts only when it is a different dialog that is showing and has a message
        // view.
        Await.until("the exit check", () -> MoreScreens.latestDialog() != before
                && MoreScreens.latestDialog().isShowing()
                && MoreScreens.latestDialog().findViewById(R.id.tv_message_dialog_message) != null);
        return MoreScreens.latestDialog();
    }

    /**
     * No online order left open (each marked orderTransformStatus 7), the handover confirmed and
     * its check passed: the shift report dialog, once the report is in it.
     */
    private Dialog shiftReport() {
        // The server thread also reads the records, so they are changed under the state lock.
        synchronized (server.state()) {
            for (JsonElement e : server.state().records("recvOrders")) {
                e.getAsJsonObject().addProperty("orderTransformStatus", 7);
            }
        }
        Dialog check = confirmAndWaitForCheck();
        // The header's positive button accepts the check and opens the report.
        MoreScreens.click(check.getWindow().getDecorView(), R.id.btn_dialog_header_positive);

        // The newest dialog is taken as the report, and the not-null check below confirms it has
        // the report's text view.
        Dialog table = MoreScreens.latestDialog();
        TextView report = table.findViewById(R.id.tv_dialog_more_shift_table);
        assertNotNull("the shift report dialog", report);
        // The report text arrives later, so the test waits for its heading.
        Await.until("the shift report", () -> report.getText().toString().contains("SHIFT REPORT"));
        return table;
    }

    @Test
    public void handOverTheShift() {
        // three bills paid in cash: 76 in full; 106 with 九折 on its hot dishes (8.20 off); 90 with 7.50 减免
        bill("A1", null, null, "food-101", 2);
        bill("A2", "九折", null, "food-102", 2, "food-101", 1, "food-201", 2);
        bill("A3", null, new BigDecimal("7.50"), "food-102", 3, "food-202", 4);
        Dialog table = shiftReport();
        TextView report = table.findViewById(R.id.tv_dialog_more_shift_table);
        assertTrue(report.getText().toString().contains("Spare cash 100.00"));
        // The trailing newline makes the match end at 3, so a count such as 30 would not pass.
        assertTrue(report.getText().toString(), report.getText().toString().contains("Paid orders 3\n"));
        // 256.30 is 76 plus 106 less 8.20, which is 97.80, plus 90 less 7.50, which is 82.50. That
        // is 76 + 97.80 + 82.50 = 256.30.
        assertTrue(report.getText().toString(), report.getText().toString().contains("Paid amount 256.30\n"));

        MoreScreens.click(table.getWindow().getDecorView(), R.id.btn_dialog_more_shift_confirm);
        KitchenReportsArea area = server.server().area(KitchenReportsArea.class);
        // The stub's kitchen-report area counts saved shifts; exactly one is expected.
        Await.until("the shift saved", () -> area.shiftsSaved() == 1);
        Intent[] next = new Intent[1];
        Await.until("the login screen", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void theShiftIsSavedOnceForAQuickSecondTap() {
        Dialog table = shiftReport();

        MoreScreens.click(table.getWindow().getDecorView(), R.id.btn_dialog_more_shift_confirm);
        // Straight after the tap, before the save completes, the confirm button is disabled.
        assertFalse("confirm takes no second tap while the shift is saved",
                table.findViewById(R.id.btn_dialog_more_shift_confirm).isEnabled());
        // One save only, even though the test tried a second tap.
        Await.until("the shift saved", () -> server.server().area(KitchenReportsArea.class).shiftsSaved() == 1);
    }

    /**
     * A bill on the table with the dishes (food key, count, ...), as the ordering screens make it:
     * the discount rule named or the reduction given, when one is, then the rest paid in cash and
     * checked out.
     */
    private static void bill(String table, String discount, BigDecimal reduce, Object... foodsAndCounts) {
        // Puts the dishes on the table through an order session, with food keys and counts given
        // in pairs.
        OrderSession session = AppSession.orderOnTable(table, foodsAndCounts);
        if (discount != null) {
            DiscountRuleModel rule = AppSession.discountRule(discount);
            // The steps run in a fixed order: discount, then reduction, then cash, then checkout.
            AppSession.<OrderModel>call("discount", l -> session.updateOrderDiscountSet(rule, l, false));
        }
        if (reduce != null) {
            AppSession.<OrderModel>call("reduction", l -> session.updateReducePaySet(reduce, null, l));
        }
        // Cash is read from the unpaid amount after the discount and reduction, so it pays only
        // what is left.
        AppSession.<OrderModel>call("cash", l -> session.updateCashPaySet(session.getOrder().getUnpaidAmount(), null, l));
        AppSession.<OrderModel>call("checkout", l -> session.checkout(l, false, false, false));
        // The session is released once the bill is checked out.
        session.dispose();
    }

    @Test
    public void openOnlineOrdersStopTheHandover() {
        // No orders are marked closed here, so the check reports open online orders.
        Dialog check = confirmAndWaitForCheck();
        TextView message = check.findViewById(R.id.tv_message_dialog_message);
        // The check dialog shows the app's own open-orders message.
        assertEquals(mHome.get().getString(R.string.caption_shift_equals_info), message.getText().toString());

        MoreScreens.click(check.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // After accepting, the check is still the latest dialog, so no report opened.
        assertSame("no shift report follows", check, MoreScreens.latestDialog());
        // No shift was saved.
        assertEquals(0, server.server().area(KitchenReportsArea.class).shiftsSaved());
    }
}
