/*
 * Drives the home screen's bills tab against the TestServer rule. Orders are built through
 * AppSession's ordering sessions (open a table, send dishes, pay by bank card, check out), and the
 * rows, the detail popup and the server's own order fields are then read. openHome keeps the
 * HomeActivity controller in mHome so tearDown can destroy it and CheckoutScreens can reuse it.
 * openBills must come before any row or detail step, and it returns only once the chosen filter
 * lists at least one bill; detail treats an enabled print button as its sign that the bill has
 * loaded. The server's state is read and edited under a lock on server.state(), and the waits idle
 * the paused main looper in 100 ms steps so that posted UI work runs.
 */
package com.pelvatix.mendianbao.v2.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.BatchCancelUnpaidOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.OrderingScreen;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutScreens;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.right.RightRequestDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bills tab from the home screen: the date button's picker picks the day of the bills shown;
 * an unpaid bill re-opens into ordering; a closed bill's detail shows the member card that paid,
 * reprints on the front printer, takes an invoice and is voided by the manager, or is re-opened
 * for a changed checkout; a discount on the hot dishes shows as the bill's discount, not paid,
 * alike on the open and the closed bill, and comes off those dishes only (the detail's discount
 * scope): each dish shows its amount and what it was paid, which sums to the bill's paid amount;
 * a waiter (003) must ask a supervisor, whose name and password the server checks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BillsTabTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Set by openHome and destroyed in tearDown; it stays null until a test opens the home screen.
     */
    private ActivityController<HomeActivity> mHome;
    /**
     * Only the reprint test starts a printer, so tearDown closes it only when it is non-null.
     */
    private NetworkPrinterStandIn mPrinter;

    @After
    public void tearDown() throws Exception {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
        if (mPrinter != null) {
            mPrinter.close();
        }
    }

    @Test
    public void unpaidBillFoundByItsNumberReopensIntoOrdering() {
        // Two unpaid orders are made so that the search has something to narrow: the list goes
        // from 2 rows to the 1 whose saasOrderNo was typed.
        HomeActivity home = openHome("001", "123456");
        order("A3", false);
        String key = order("A2", false);
        openBills(home, R.id.rb_bill_filter_unpaid);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        Await.until("both unpaid bills", () -> list.getAdapter().getItemCount() == 2);
        Screens.type(home.findViewById(R.id.et_bill_search), str(key, "saasOrderNo"));
        Screens.tap(home.findViewById(R.id.btn_bill_detail_search));
        Await.until("the bill searched for", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Both the adapter count and the laid-out children must drop to 1 before row 0 is
            // tapped; otherwise the tap could land on a row that is still bound to the other bill.
            return list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
        });
        clickRow(home, 0);
        Await.until("the order in ordering", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return key.equals(OrderCenter.getInstance().getOrder().getSaasOrderKey());
        });
        // The place-order tab is accepted whether it reports itself as selected or as checked.
        assertTrue(home.findViewById(R.id.itb_place_order).isSelected()
                || ((android.widget.Checkable) home.findViewById(R.id.itb_place_order)).isChecked());
    }

    @Test
    public void theDateButtonShowsTheBillsOfThePickedDay() {
        HomeActivity home = openHome("001", "123456");
        order("A2", false);
        openBills(home, R.id.rb_bill_filter_unpaid);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        // The day a year back has no bills, so the list must empty; picking the current year again
        // brings back the single A2 bill.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        pickYear(home, year - 1);
        Await.until("no bills on that day a year ago", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 0;
        });
        // The date button's caption begins with the picked year and a slash, e.g. 2023/ when the
        // year is 2024.
        assertTrue(text(home.getWindow().getDecorView(), R.id.btn_bill_date).startsWith((year - 1) + "/"));
        pickYear(home, year);
        Await.until("today's bill again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void pullingUpPastTheLastBillLoadsTheNextPage() {
        HomeActivity home = openHome("001", "123456");
        String key = order("A2", false);
        // Together with the one made through the app, this gives 21 unpaid orders; each copy gets
        // its own key and a distinct saasOrderNo "90"…"919".
        synchronized (server.state()) {
            // twenty more unpaid orders, as other tills of the shop made them
            for (int i = 0; i < 20; i++) {
                JsonObject copy = ServerState.copy(server.state().orders.get(key));
                copy.addProperty("saasOrderKey", key + "-" + i);
                copy.addProperty("saasOrderNo", "9" + i);
                server.state().orders.put(key + "-" + i, copy);
            }
        }
        openBills(home, R.id.rb_bill_filter_unpaid);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        // Exactly 20 rows arrive first, which sets the page size; the 21st row can only come from
        // a second page.
        Await.until("the first page", () -> list.getAdapter().getItemCount() == 20);
        // The list is scrolled to its last row first, so the swipe layout sees the bottom and
        // reads the drag as a pull-up.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        View swipe = home.findViewById(R.id.swipe_bill_list);
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at y=400 and moves to y=100, an upward drag of 300 px dispatched to
        // the swipe layout over 100 ms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        Await.until("the second page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 21;
        });
    }

    @Test
    public void closedBillReprintsTakesAnInvoiceAndIsVoided() throws Exception {
        // The printer is started before openHome, and its port is then written into the front
        // printer settings by frontPrinterAt.
        mPrinter = NetworkPrinterStandIn.start(0);
        HomeActivity home = openHome("001", "123456");
        frontPrinterAt(mPrinter.port());
        OrderSession session = AppSession.orderOnTable("A1", "food-101", 2);
        // member card 8800001 pays 10 as the checkout's member page takes it, a bank card the rest
        AppSession.run("member card", DeDuctMoneyUseCase.class, new DeDuctMoneyUseCase.Params.Builder().cardID("1")
                .posOrderNo(session.getOrder().getSaasOrderKey()).deductMoneyAmount("10").isSaveCardPayIntoOrder("1").build());
        // The two dishes cost 76; the member card has already taken 10, so the bank card pays the
        // remaining 66.
        AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(new BigDecimal("66"), l));
        AppSession.<OrderModel>call("checkout", l -> session.checkout(l, false, false, false));
        String key = session.getOrder().getSaasOrderKey();
        session.dispose();
        openBills(home, R.id.rb_bill_filter_paid);
        View popup = detail(home, 0);
        assertEquals(str(key, "saasOrderNo"), text(popup, R.id.tv_bill_detail_order_number));
        // The detail shows the card number of the member deduction, 8800001, which was made with
        // cardID "1".
        assertEquals("8800001", text(popup, R.id.tv_bill_detail_member_card_number));

        Screens.tap(popup.findViewById(R.id.btn_bill_detail_print));
        Await.until("the reprint", () -> mPrinter.jobs() == 1);
        // The job bytes are decoded as GBK, and the print must contain the bill's saasOrderNo.
        String printed = new String(mPrinter.received(), Charset.forName("GBK"));
        assertTrue(printed, printed.contains(str(key, "saasOrderNo")));

        Screens.tap(popup.findViewById(R.id.btn_bill_detail_modify_invoice));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog invoice = ShadowDialog.getLatestDialog();
        Screens.type(invoice.findViewById(R.id.et_dialog_modify_invoice_title), "Acme Ltd");
        // The expected 4.56 is 6% of the 76 typed as the invoice amount, with the first rate
        // button picked.
        Screens.type(invoice.findViewById(R.id.et_dialog_modify_invoice_amount), "76");
        Screens.type(invoice.findViewById(R.id.et_dialog_modify_invoice_id_code), "91110000X");
        RadioGroup rates = invoice.findViewById(R.id.rg_dialog_modify_invoice_rate);
        Screens.tap(rates.getChildAt(0));
        Screens.tap(invoice.findViewById(R.id.mdbui_btn_partial_dialog_header_positive));
        Await.until("the invoice shown", () -> "Acme Ltd".equals(text(popup, R.id.tv_bill_detail_invoice_title)));
        assertFalse(invoice.isShowing());
        assertEquals("4.56", str(key, "invoiceTaxAmount"));

        Screens.tap(popup.findViewById(R.id.btn_bill_detail_dispose));
        Dialog confirm = Screens.awaitDialog(invoice);
        Screens.tap(confirm.findViewById(R.id.btn_dialog_header_positive));
        // Voiding is confirmed when the server's orderStatus for the order reads "30"; the detail
        // popup must then close on its own.
        Await.until("the bill voided", () -> "30".equals(str(key, "orderStatus")));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Await.until("the detail closed", () -> !window.isShowing());
    }

    @Test
    public void aDiscountOnTheHotDishesShowsAlikeOnTheOpenAndTheClosedBillAndComesOffThoseDishes() {
        HomeActivity home = openHome("001", "123456");
        OrderSession session = paidA3();
        // 九折 takes 10% off the rule's dishes (宫保鸡丁×2, 麻婆豆腐×1 = 98): 9.80 off, the bank card took 136.20
        openBills(home, R.id.rb_bill_filter_unpaid);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        // The session is not yet checked out, so row 0 of the unpaid list is this bill, and it
        // must already split off the 9.80 as a discount.
        View open = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ValueUtil.stripTrailingZeros(new BigDecimal("9.80")), text(open, R.id.tv_item_bill_discount_amount));
        assertEquals(ValueUtil.stripTrailingZeros(new BigDecimal("136.20")), text(open, R.id.tv_item_bill_paid_amount));

        AppSession.<OrderModel>call("checkout", l -> session.checkout(l, false, false, false));
        session.dispose();
        Screens.tap(home.findViewById(R.id.vg_bill_container).findViewById(R.id.rb_bill_filter_paid));
        String none = home.getString(R.string.caption_common_none);
        // Until the checkout has reached the list, the row's checkout time reads the "none"
        // caption; a real time shows that the closed bill is bound.
        Await.until("the closed bill", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && !none.equals(text(row.itemView, R.id.tv_item_bill_checkout_time));
        });
        View bill = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ValueUtil.stripTrailingZeros(new BigDecimal("9.80")), text(bill, R.id.tv_item_bill_discount_amount));
        assertEquals(ValueUtil.stripTrailingZeros(new BigDecimal("136.20")), text(bill, R.id.tv_item_bill_paid_amount));
        View popup = detail(home, 0);
        // The list rows strip trailing zeros, while the detail formats prices, so the same 9.80
        // and 136.20 are compared in both forms.
        assertEquals(ValueUtil.formatPrice(new BigDecimal("9.80")), text(popup, R.id.tv_bill_detail_discount_amount));
        assertEquals(ValueUtil.formatPrice(new BigDecimal("136.20")), text(popup, R.id.tv_bill_detail_paid_amount));
        assertEquals(home.getString(R.string.mdbui_caption_discount_range_food), text(popup, R.id.tv_bill_detail_discount_range));
        Map<String, View> rows = dishRows(popup);
        // the drinks keep their full price; the hot dishes paid 90% of theirs
        View cola = rows.get("可乐");
        assertEquals("2", text(cola, R.id.tv_item_bill_food_number));
        assertEquals(ValueUtil.formatPrice(new BigDecimal("12")), text(cola, R.id.tv_item_bill_food_price));
        assertEquals(ValueUtil.formatPrice(new BigDecimal("12")), text(cola, R.id.tv_item_bill_food_paid_amount));
        View tea = rows.get("柠檬茶");
        assertEquals(ValueUtil.formatPrice(new BigDecimal("36")), text(tea, R.id.tv_item_bill_food_price));
        assertEquals(ValueUtil.formatPrice(new BigDecimal("36")), text(tea, R.id.tv_item_bill_food_paid_amount));
        // 76 × 0.9 = 68.40 and 22 × 0.9 = 19.80; then 12 + 36 + 68.40 + 19.80 = 136.20, which the
        // loop below checks against the detail's paid amount.
        assertEquals(ValueUtil.formatPrice(new BigDecimal("68.40")), text(rows.get("宫保鸡丁"), R.id.tv_item_bill_food_paid_amount));
        assertEquals(ValueUtil.formatPrice(new BigDecimal("19.80")), text(rows.get("麻婆豆腐"), R.id.tv_item_bill_food_paid_amount));
        BigDecimal sum = BigDecimal.ZERO;
        for (View row : rows.values()) {
            sum = sum.add(amount(text(row, R.id.tv_item_bill_food_paid_amount)));
        }
        // compareTo is used instead of equals, so a different scale such as 136.2 and 136.20 still
        // counts as equal.
        assertEquals(0, amount(text(popup, R.id.tv_bill_detail_paid_amount)).compareTo(sum));
    }

    @Test
    // text measured as drawn, so the bills' rows lay out as a user sees them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closedBillReopensForAChangedCheckout() {
        HomeActivity home = openHome("001", "123456");
        // of the three dishes one went back and one was given free before the bill was paid
        OrderSession session = AppSession.orderOnTable("A1", "food-101", 3);
        AppSession.<OrderModel>call("return", l -> session.rejectFoodCloud(0, BigDecimal.ONE, "Too salty", false, l));
        AppSession.<OrderModel>call("free", l -> session.freeFoodCloud(0, BigDecimal.ONE, "birthday", l));
        AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(session.getOrder().getUnpaidAmount(), l));
        AppSession.<OrderModel>call("checkout", l -> session.checkout(l, false, false, false));
        String key = session.getOrder().getSaasOrderKey();
        session.dispose();
        // The unpaid A2 order is kept for the batch void later; it must never show the reopened
        // label.
        String voided = order("A2", false);
        openBills(home, R.id.rb_bill_filter_paid);
        View popup = detail(home, 0);
        Screens.tap(popup.findViewById(R.id.btn_bill_detail_modify_order));
        // Tapping modify order makes the home screen show its tv_home_fjz_msg banner, with this
        // bill loaded in OrderCenter and getFjz true.
        Await.until("the changed checkout", () -> home.findViewById(R.id.tv_home_fjz_msg).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.msg_home_fjz), text(home.getWindow().getDecorView(), R.id.tv_home_fjz_msg));
        assertEquals(key, OrderCenter.getInstance().getOrder().getSaasOrderKey());
        assertTrue(OrderCenter.getFjz());

        // checked out again from the checkout page, the bill is labelled free, returned and reopened in
        // the list, and its detail counts one reopening and shows each dish's category
        CheckoutScreens checkout = CheckoutScreens.on(server, mHome);
        // CheckoutScreens needs the home controller held in mHome to open the checkout page and to
        // return to home.
        ActivityController<CheckoutActivityV2> page = checkout.openCheckoutPage(R.id.btn_checkout_checkout_page);
        // The checkout button is enabled only once the page has loaded the order, so tapping any
        // earlier could do nothing.
        Await.until("the checkout button", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return page.get().findViewById(R.id.btn_checkout_page_checkout).isEnabled();
        });
        Screens.tap(page.get().findViewById(R.id.btn_checkout_page_checkout));
        checkout.returnToHome(page);
        synchronized (server.state()) {
            // the back office has charged the bill back since: its row takes the stamp
            server.state().orders.get(key).addProperty("chargeBackFlag", "1");
        }
        // and the A2 bill, never reopened, is voided by the bills tab's batch void of the unpaid bills
        AppSession.run("batch void", BatchCancelUnpaidOrderUseCase.class,
                new BatchCancelUnpaidOrderUseCase.Params.Builder().cancelType(3).build());
        // back on the bills tab, its paid list loads again
        openBills(home, R.id.rb_bill_filter_paid);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        Await.until("the reopened label", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bill_item_fjz).isShown();
        });
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(home.getString(R.string.caption_bill_item_label_fjz), text(row, R.id.tv_bill_item_fjz));
        for (int id : new int[]{R.id.tv_bill_item_free_food, R.id.tv_bill_item_reject_food, R.id.tv_bill_item_fjz,
                R.id.iv_bill_status}) {
            OrderingScreen.assertWhole(row, id);
        }
        popup = detail(home, 0);
        // One reopening is counted, and the free total of 38 is the single free unit of 宫保鸡丁 at
        // 38.
        assertEquals("1", text(popup, R.id.tv_bill_detail_fjz_count));
        assertEquals(ValueUtil.formatPrice(new BigDecimal("38")), text(popup, R.id.tv_bill_detail_food_free_total));
        assertEquals("热菜", text(dishRows(popup).get("宫保鸡丁"), R.id.tv_item_bill_food_category));

        // the voided bill's row, bound where the reopened one was, has no reopen word
        Screens.tap(popup.findViewById(R.id.btn_mdbui_partial_page_header_back));
        Screens.tap(home.findViewById(R.id.vg_bill_container).findViewById(R.id.rb_bill_filter_disposed));
        Await.until("the voided bill", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder voidedRow = list.findViewHolderForAdapterPosition(0);
            return voidedRow != null && str(voided, "saasOrderNo").equals(text(voidedRow.itemView, R.id.tv_item_bill_order_number));
        });
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bill_item_fjz).isShown());
    }

    @Test
    public void managerRefundsOneBillAndCancelsTheCheckoutOfAnother() {
        HomeActivity home = openHome("001", "123456");
        // Two closed bills are made: the refund is done on row 0, and the second bill is later
        // found at row 0 of the reloaded paid list.
        String refunded = order("A1", true);
        String reopened = order("A3", true);
        openBills(home, R.id.rb_bill_filter_paid);
        View popup = detail(home, 0);
        Screens.tap(popup.findViewById(R.id.btn_bill_detail_refund));
        Dialog reason = Screens.awaitDialog(null);
        Screens.type(reason.findViewById(R.id.et_reason), "Guest left");
        Screens.tap(reason.findViewById(R.id.btn_dialog_header_positive));
        // The refund is confirmed when orderStatus reads "30", and the reason dialog must then
        // close.
        Await.until("the refund", () -> "30".equals(str(refunded, "orderStatus")));
        Await.until("the refund dialog closed", () -> !reason.isShowing());

        Screens.tap(popup.findViewById(R.id.btn_mdbui_partial_page_header_back));
        // Switching to unpaid and back through openBills makes the paid list load again without
        // the refunded bill.
        Screens.tap(home.findViewById(R.id.vg_bill_container).findViewById(R.id.rb_bill_filter_unpaid));
        openBills(home, R.id.rb_bill_filter_paid);
        popup = detail(home, 0);
        assertEquals(str(reopened, "saasOrderNo"), text(popup, R.id.tv_bill_detail_order_number));
        Screens.tap(popup.findViewById(R.id.btn_bill_detail_cancel));
        // The reason dialog is passed in so that the wait is for the cancel dialog that follows
        // it.
        Dialog cancel = Screens.awaitDialog(reason);
        Screens.type(cancel.findViewById(R.id.et_reason), "Wrong payment");
        Screens.tap(cancel.findViewById(R.id.btn_dialog_header_positive));
        // Cancelling the checkout is confirmed when the server's orderStatus for that bill reads
        // "20".
        Await.until("the checkout cancelled", () -> "20".equals(str(reopened, "orderStatus")));
    }

    @Test
    public void billCheckedOutBeforeTheShopsWindowOnlyPrintsAndTakesAnInvoice() {
        HomeActivity home = openHome("001", "123456");
        // checkoutTime is written as yyyyMMddHHmmss at 48 × 60 × 60 × 1000 ms before now, which is
        // outside the 24-hour window the comment states.
        String key = order("A1", true);
        synchronized (server.state()) {
            // the shop allows changes for 24 hours after checkout; this bill is two days old
            server.state().orders.get(key).addProperty("checkoutTime",
                    new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(
                            new java.util.Date(System.currentTimeMillis() - 48L * 60 * 60 * 1000)));
        }
        openBills(home, R.id.rb_bill_filter_paid);
        View popup = detail(home, 0);
        // Only the invoice button stays enabled; void, refund and modify order are each disabled.
        assertTrue(popup.findViewById(R.id.btn_bill_detail_modify_invoice).isEnabled());
        for (int locked : new int[]{R.id.btn_bill_detail_dispose, R.id.btn_bill_detail_refund,
                R.id.btn_bill_detail_modify_order}) {
            assertFalse(popup.findViewById(locked).isEnabled());
        }
    }

    @Test
    public void waiterAsksASupervisorForEachChange() {
        // The session is opened as 003, so every changing button goes through a rights request
        // rather than acting directly.
        HomeActivity home = openHome("003", "3333");
        String key = order("A1", true);
        openBills(home, R.id.rb_bill_filter_paid);
        View popup = detail(home, 0);
        // before carries the last dialog seen, so each awaitDialog call is handed the previous
        // request dialog.
        Dialog before = null;
        for (int button : new int[]{R.id.btn_bill_detail_dispose, R.id.btn_bill_detail_refund,
                R.id.btn_bill_detail_cancel, R.id.btn_bill_detail_modify_order}) {
            Screens.tap(popup.findViewById(button));
            Dialog ask = Screens.awaitDialog(before);
            assertTrue(ask.getClass().getName(), ask instanceof RightRequestDialog);
            // the right dialog asks; nothing was changed on the bill
            assertEquals("40", str(key, "orderStatus"));
            Screens.tap(ask.findViewById(R.id.btn_dialog_header_negative));
            before = ask;
        }
        assertFalse(OrderCenter.getFjz());

        // the waiter asks a supervisor for the changed checkout: his own name is refused, the
        // manager's lends the right for this one action
        Screens.tap(popup.findViewById(R.id.btn_bill_detail_modify_order));
        Dialog ask = Screens.awaitDialog(before);
        Screens.tap(ask.findViewById(R.id.btn_dialog_header_positive));
        Dialog verify = Screens.awaitDialog(ask);
        Screens.type(verify.findViewById(R.id.et_dialog_login_username), "003");
        Screens.type(verify.findViewById(R.id.et_dialog_login_password), "3333");
        Screens.tap(verify.findViewById(R.id.btn_dialog_header_positive));
        // The refused 003 credentials bring up another dialog; tapping its positive button leaves
        // verify showing for the second try.
        Screens.tap(Screens.awaitDialog(verify).findViewById(R.id.btn_dialog_header_positive));
        assertTrue(verify.isShowing());
        Screens.type(verify.findViewById(R.id.et_dialog_login_username), "001");
        Screens.type(verify.findViewById(R.id.et_dialog_login_password), "123456");
        Screens.tap(verify.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the changed checkout", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return home.findViewById(R.id.tv_home_fjz_msg).getVisibility() == View.VISIBLE;
        });
        assertEquals(key, OrderCenter.getInstance().getOrder().getSaasOrderKey());
        // Success depends on the server's saas/checkRight.ajax call, so the test checks that it
        // was made.
        assertTrue(server.server().calls().contains("saas/checkRight.ajax 000"));
    }

    // ---- steps -------------------------------------------------------------------------------

    private HomeActivity openHome(String emp, String pwd) {
        // The controller is kept in mHome for tearDown and for the checkout helpers.
        mHome = Screens.openHome(server, emp, pwd);
        return mHome.get();
    }

    /** The home screen's bills tab, with the pay-status filter given. */
    public static void openBills(HomeActivity home, int payStatus) {
        Screens.tap(home.findViewById(R.id.itb_bill));
        // One second of idling lets the tab switch post its first page load; the wait then runs
        // until the swipe layout stops refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        SwipyRefreshLayout loading = home.findViewById(R.id.swipe_bill_list);
        Await.until("the first page", () -> !loading.isRefreshing());
        // the received-orders tab has a filter button of the same id: this one is the bills tab's
        Screens.tap(home.findViewById(R.id.vg_bill_container).findViewById(payStatus));
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        Await.until("the bills", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // At least one bill must show, so calling this for a filter with no bills makes the
            // wait run out.
            return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
    }

    /** The date button's picker: the year header, the year from its list, then OK. */
    private static void pickYear(HomeActivity home, int year) {
        Screens.tap(home.findViewById(R.id.btn_bill_date));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment found by the tag "tag_date_dialog"; its dialog holds the
        // library's views.
        Dialog picker = ((DialogFragment) home.getFragmentManager().findFragmentByTag("tag_date_dialog")).getDialog();
        Screens.tap(picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_date_picker_year));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewGroup pages = picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_animator);
        // The last ListView among the animator's children is taken as the year list.
        ListView years = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof ListView) {
                years = (ListView) pages.getChildAt(i);
            }
        }
        // Only visible rows are searched: the child index plus getFirstVisiblePosition gives the
        // adapter position, and row stays -1 if the year is off screen.
        int row = -1;
        for (int i = 0; i < years.getChildCount(); i++) {
            if (String.valueOf(year).equals(((TextView) years.getChildAt(i)).getText().toString())) {
                row = years.getFirstVisiblePosition() + i;
            }
        }
        Screens.tapItem(years, row);
        Screens.tap(picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        Screens.tap(list.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a closed bill; returns the detail popup's content once the bill has loaded. */
    private static View detail(HomeActivity home, int position) {
        clickRow(home, position);
        // The detail opens as a PopupWindow, and its content view is taken from the most recent
        // popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Await.until("the bill's detail", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // The print button becomes enabled once the bill has loaded, so it serves as the sign
            // of readiness.
            return popup.findViewById(R.id.btn_bill_detail_print).isEnabled();
        });
        return popup;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A field of the stand-in's order. */
    private String str(String key, String field) {
        // This takes the lock on server.state() that every edit of that state in these tests also
        // takes.
        synchronized (server.state()) {
            return ServerState.str(server.state().orders.get(key), field);
        }
    }

    /**
     * An order made as the ordering screens make it: table opened, two dishes sent, and when
     * closed, paid by bank card and checked out. Returns its key.
     */
    private static String order(String table, boolean closed) {
        // Each call sends two of food-101 (2 × 38 = 76), so a closed order is paid in full by the
        // 76 on the bank card before checkout.
        OrderSession session = AppSession.orderOnTable(table, "food-101", 2);
        if (closed) {
            AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(new BigDecimal("76"), l));
            AppSession.<OrderModel>call("checkout", l -> session.checkout(l, false, false, false));
        }
        String key = session.getOrder().getSaasOrderKey();
        session.dispose();
        return key;
    }

    /**
     * The A3 order (宫保鸡丁×2, 柠檬茶×3, 麻婆豆腐×1, 可乐×2 = 146) with the discount rule 九折
     * and the rest paid by bank card, not yet checked out; returns its session (the caller checks
     * out and disposes it).
     */
    private static OrderSession paidA3() {
        // The dishes are given as id and quantity pairs: food-101×2, food-201×3, food-102×1 and
        // food-202×2.
        OrderSession session = AppSession.orderOnTable("A3", "food-101", 2, "food-201", 3, "food-102", 1, "food-202", 2);
        DiscountRuleModel rule = AppSession.discountRule("九折");
        AppSession.<OrderModel>call("discount", l -> session.updateOrderDiscountSet(rule, l, false));
        // The bank card pays the unpaid amount after the discount, 146 − 9.80 = 136.20.
        AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(session.getOrder().getUnpaidAmount(), l));
        return session;
    }

    /** The bill detail's dish rows by dish name, once all are shown. */
    private static Map<String, View> dishRows(View popup) {
        RecyclerView list = popup.findViewById(R.id.rv_bill_detail_food_list);
        Await.until("the dish rows", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Every adapter item must be laid out as a child; otherwise dishes scrolled off screen
            // would be missing from the map.
            return list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount();
        });
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are keyed by dish name, so two rows with the same name would keep only the
            // later one.
            rows.put(text(list.getChildAt(i), R.id.tv_item_bill_food_name), list.getChildAt(i));
        }
        return rows;
    }

    /** The amount of a shown price (currency symbol and grouping left out). */
    private static BigDecimal amount(String shown) {
        // Every character other than digits and dots is dropped, so "¥1,234.50" becomes 1234.50; a
        // minus sign would be dropped too.
        return new BigDecimal(shown.replaceAll("[^0-9.]", ""));
    }

    /** The front (receipt) printer at the printer stand-in, as the printer settings set it. */
    private static void frontPrinterAt(int port) {
        PrinterConfigModel front = new PrinterConfigModel();
        front.setAddress("127.0.0.1");
        front.setPort(port);
        front.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        front.setPrinterType(1);
        PrintManager printManager = PrintManager.getInstance();
        printManager.setFrontNwPrinterConfig(front);
        // The config is set, the front printer is selected, and front printing is then enabled, so
        // a reprint has a target.
        printManager.setSelectedFrontPrinter(1);
        printManager.setFrontPrinterEnabled(true);
    }
}
