/*
 * Runs dish operations on the ordering screen in Robolectric and checks each result on the
 * TestServer's order and on the bytes received by a network printer. Before each test, the printer
 * is started once for the class and its received byte count is noted. The server's printers are
 * pointed at its port and table A2 is seated; printed() decodes, as GBK, only the bytes received
 * since that mark. Each step selects a row, presses a ButtonPadKeyEvent key, fills any dialog,
 * then waits on server amounts or ticket text, calling OrderingScreen.settle between operations.
 * The last test also goes through the bills tab and a quick cash checkout.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.BillsTabTest;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.FreeFoodReasonDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ModifyFoodPriceDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ModifyFoodQuantityDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.RejectFoodReasonDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Operations on a dish of the order, from the order detail's selected row and the button pad's
 * keys: on a sent dish price, free and its cancel, return, urge and the making list (the kitchen
 * printer stand-in gets the tickets); on a dish not yet sent quantity up and down, pack and hold
 * (the send ticket marks it held), then wake the held dish once sent. A dish sold by weight is sent
 * with its quantity to confirm, which the change-quantity key confirms; the bills tab lists the open
 * order, which its row opens again for the checkout.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DishOperationTest {
    /**
     * printed() decodes ticket bytes with this charset, so dish names in the assertions match only
     * GBK-encoded tickets.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public final TestServer server = new TestServer();

    /**
     * One kitchen printer for the class: the app keeps a printer it has printed on at its address
     * for the life of the process, so the tests of the class share it.
     */
    private static NetworkPrinterStandIn sKitchen;
    /**
     * Bytes the printer had before this test; printed() skips them so that tickets from earlier
     * tests never match.
     */
    private int mPrintedBefore;
    private OrderingScreen mScreen;
    /**
     * Key of the order seated at A2, used by serverDish and amountIs to fetch it from the server.
     */
    private String mOrderKey;

    @Before
    public void aTableWithGuests() throws IOException {
        // Started on the first test and kept static, so every test of the class reaches the same
        // printer port; closeThePrinter ends it after the class.
        if (sKitchen == null) {
            sKitchen = NetworkPrinterStandIn.start(0);
        }
        // If 1200 bytes had arrived so far, printed() decodes from byte 1200 on.
        mPrintedBefore = sKitchen.received().length;
        server.pointPrintersAt(sKitchen.port());
        mScreen = OrderingScreen.open(server);
        mOrderKey = mScreen.seat("A2", 2);
    }

    @After
    public void tearDown() throws IOException {
        mScreen.close();
    }

    @AfterClass
    public static void closeThePrinter() throws IOException {
        // Null when no test got far enough to start the printer.
        if (sKitchen != null) {
            sKitchen.close();
        }
    }

    private JsonObject serverDish() {
        // Takes the first foodLst entry; the dishes that each test adds to the order share one
        // name.
        return mScreen.serverOrder(mOrderKey).getAsJsonArray("foodLst").get(0).getAsJsonObject();
    }

    private boolean amountIs(String amount) {
        // compareTo ignores scale, so "15" matches a stored "15.00" where equals would not.
        return new BigDecimal(amount).compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))) == 0;
    }

    private String printed() {
        byte[] all = sKitchen.received();
        // Decodes from mPrintedBefore to the current end, so each poll sees bytes that arrived
        // since the last one.
        return new String(all, mPrintedBefore, all.length - mPrintedBefore, GBK);
    }

    @Test
    public void priceFreeReturnUrgeAndMakingListOfASentDish() {
        // Typing 3 before the tap orders the dish with quantity 3, which the amounts below build
        // on.
        mScreen.type("3");
        mScreen.tapDish("可乐");
        mScreen.send();

        mScreen.selectRow("可乐");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_PRICE);
        ModifyFoodPriceDialog price = OrderingScreen.dialog(ModifyFoodPriceDialog.class);
        Screens.type(price.findViewById(R.id.et_modify_price_new_price), "5");
        ViewGroup reasons = price.findViewById(R.id.single_modify_price_reason);
        Await.until("the price reasons", () -> {
            OrderingScreen.idle(100);
            return reasons.getChildCount() > 0;
        });
        Screens.tap(reasons.getChildAt(0));
        Screens.tap(price.findViewById(R.id.btn_dialog_header_positive));
        // Three at the new price of 5 make 15.
        Await.until("the new price", () -> amountIs("15"));
        // Lets the refreshes that follow the change come back before the row is selected again.
        OrderingScreen.settle();

        mScreen.selectRow("可乐");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_FREE);
        Dialog free = OrderingScreen.dialog(FreeFoodReasonDialog.class);
        Screens.type(free.findViewById(R.id.et_order_op_reason), "birthday");
        Screens.tap(free.findViewById(R.id.btn_dialog_header_positive));
        // One of the three given free leaves 2 × 5 = 10, and the reason typed is stored as
        // sendReason.
        Await.until("one given free", () -> amountIs("10"));
        assertEquals("birthday", OrderingScreen.str(serverDish(), "sendReason"));
        OrderingScreen.settle();

        // The return key on a dish given free takes the gift back.
        mScreen.selectRow("可乐");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE);
        // Taking the gift back restores 3 × 5 = 15.
        Await.until("the gift taken back", () -> amountIs("15"));
        OrderingScreen.settle();

        mScreen.selectRow("可乐");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE);
        Dialog reject = OrderingScreen.dialog(RejectFoodReasonDialog.class);
        // The picker is stepped down, down, up, down; the wait below requires a cancel count of 1.
        Screens.tap(reject.findViewById(R.id.btn_number_picker_decrease));
        Screens.tap(reject.findViewById(R.id.btn_number_picker_decrease));
        Screens.tap(reject.findViewById(R.id.btn_number_picker_increase));
        Screens.tap(reject.findViewById(R.id.btn_number_picker_decrease));
        Screens.reachable(reject.findViewById(R.id.btn_dialog_header_negative));
        ViewGroup rejectReasons = reject.findViewById(R.id.single_food_op_reason);
        Await.until("the return reasons", () -> {
            OrderingScreen.idle(100);
            return rejectReasons.getChildCount() > 0;
        });
        Screens.tap(rejectReasons.getChildAt(0));
        Screens.tap(reject.findViewById(R.id.btn_dialog_header_positive));
        Await.until("one returned", () -> "1".equals(OrderingScreen.str(serverDish(), "foodCancelNumber")));
        // One of three returned leaves 2 × 5 = 10.
        assertTrue(amountIs("10"));
        OrderingScreen.settle();

        mScreen.selectRow("可乐");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_URGENT);
        // The urge ticket is matched by its header and table; the making list then has to show the
        // 2 units left after the return.
        Await.until("the urge ticket", () -> printed().contains("URGE A2"));
        OrderingScreen.settle();
        mScreen.selectRow("可乐");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST);
        Await.until("the making list", () -> printed().contains("MAKE A2"));
        assertTrue(printed(), printed().contains("可乐 x2"));
    }

    @Test
    public void quantityPackAndHoldBeforeSendingThenWake() {
        mScreen.tapDish("柠檬茶");
        mScreen.selectRow("柠檬茶");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_INCREASE);
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_INCREASE);
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_DECREASE);
        // One tap plus up, up, down gives 1 + 1 + 1 − 1 = 2, compared on the local order before
        // the send.
        assertEquals(0, new BigDecimal("2").compareTo(mScreen.orders().getFoodList().get(0).getFoodNumber()));
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_PACK);
        // The pack key writes a remark on the local dish, kept to compare with the server's
        // foodRemark and the ticket line.
        String packed = mScreen.orders().getFoodList().get(0).getFoodRemark();
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_HOLD);
        mScreen.send();
        // makeStatus 0 on the server for the held dish; waking it must change it to 1.
        assertEquals(0, serverDish().get("makeStatus").getAsInt());
        assertTrue(packed, packed != null && !packed.isEmpty() && packed.equals(OrderingScreen.str(serverDish(), "foodRemark")));
        // Two units must come to 24, which puts this dish at 12 each.
        assertTrue(amountIs("24"));
        Await.until("the send ticket", () -> printed().contains("柠檬茶 x2 (" + packed + ")"));
        // The send ticket lists the dish as name x2 (remark) followed by [HOLD].
        assertTrue(printed(), printed().contains("KITCHEN A2") && printed().contains("柠檬茶 x2 (" + packed + ") [HOLD]"));

        mScreen.selectRow("柠檬茶");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_WAKE_UP);
        Await.until("the dish woken", () -> serverDish().get("makeStatus").getAsInt() == 1);
        Await.until("the start ticket", () -> printed().contains("START A2")
                && printed().substring(printed().indexOf("START A2")).contains("柠檬茶 x2"));
        // Text from the first START A2 on, so the [HOLD] on the earlier send ticket is not
        // counted.
        String start = printed().substring(printed().indexOf("START A2"));
        assertTrue(start, !start.contains("[HOLD]"));
    }

    @Test
    public void aWeighedDishSentUnconfirmedHasItsQuantityConfirmedThenChecksOut() {
        mScreen.tapDish("基围虾");
        // confirmTastes runs before waiting for the weighed dish to show in the detail.
        OrderingScreen.confirmTastes();
        Await.until("the weighed dish", () -> OrderingScreen.shows(mScreen.detail(), "基围虾"));
        mScreen.send();
        // After sending, the local order reports a dish whose quantity still needs confirming.
        assertTrue(mScreen.orders().getOrder().hasNeedConfirmNumberFood());

        mScreen.selectRow("基围虾");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_QUANTITY);
        ModifyFoodQuantityDialog quantity = OrderingScreen.dialog(ModifyFoodQuantityDialog.class);
        Screens.type(quantity.findViewById(R.id.et_number_picker_input), "1.6");
        Screens.tap(quantity.findViewById(R.id.btn_dialog_header_positive));
        // Done when the server's foodNumber equals 1.6 by BigDecimal comparison and the local
        // order no longer needs a confirmation.
        Await.until("the quantity confirmed", () -> {
            OrderingScreen.idle(100);
            return new BigDecimal("1.6").compareTo(new BigDecimal(OrderingScreen.str(serverDish(), "foodNumber"))) == 0
                    && !mScreen.orders().getOrder().hasNeedConfirmNumberFood();
        });

        // the bills tab's unpaid list holds the open order (1.6 dishes); its row opens it again
        BillsTabTest.openBills(mScreen.mActivity, R.id.rb_bill_filter_unpaid);
        RecyclerView bills = (RecyclerView) mScreen.view(R.id.rv_bill_list);
        Await.until("the open order in the unpaid list", () -> {
            OrderingScreen.idle(100);
            // Exactly one row, and it shows this order's saasOrderNo from the server.
            return bills.getChildCount() == 1
                    && OrderingScreen.shows(bills, OrderingScreen.str(mScreen.serverOrder(mOrderKey), "saasOrderNo"));
        });
        Screens.tap(bills.getChildAt(0));
        // Tapping the row loads the same order back into ordering, checked by its saas order key
        // and the menu being shown.
        Await.until("the order in ordering", () -> {
            OrderingScreen.idle(100);
            return mOrderKey.equals(mScreen.orders().getOrder().getSaasOrderKey()) && mScreen.menu().isShown();
        });

        Screens.tap(mScreen.view(R.id.btn_checkout_cash_quick));
        // Waits with a longer 20_000 limit until the server's orderStatus equals 40.
        Await.until("the checkout", 20_000, () -> {
            OrderingScreen.idle(100);
            return mScreen.serverOrder(mOrderKey).get("orderStatus").getAsInt() == 40;
        });
    }
}
