/*
 * Drives the order screen's checkout buttons end to end, with each test starting from
 * CheckoutScreens.orderOnTable (or home) against the TestServer rule's back office. Actions go
 * through the screen: clicks, button-pad keys, scan-gun keys into the scanner popup, and taps in
 * dialogs. Results are then polled with Await in three places: the back office's order and pay
 * list, the app's OrderCenter, and the USB printer's captured output. Third-party payments stay
 * unpaid until a test calls ThirdPartyPay.markPaid. Those tests first wait for the push connection
 * and for the dialog's first unpaid check. tearDown closes whatever home screen the test opened.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.pelvatix.mendianbao.testing.UsbPrinterBus;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import com.pelvatix.mendianbao.v2.placeorder.checkout.misc.LoadOrderDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.ScanResultCheckingDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.WechatCodeResultCheckingDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode.QrCodeDisplayDialog;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order screen's checkout buttons (CheckOutPanel) from the launcher: table A1 seated with
 * 麻婆豆腐 (22) and 可乐 (6), 28 in all, against the back-office stand-in and a USB receipt printer
 * with its cash drawer. Cash typed on the pad with change, a bank card amount undone, quick cash,
 * submitting and the drawer button, holding and loading an order, a scanned pay code, the shop's
 * QR code, a WeChat pay code of a member (an auto-pay member's code is a third-party payment
 * only the test marks paid; another member's opens the checkout page on the card), the
 * whole-order discount picked on the flavour panel, and the fast-food bar's custom checkout buttons.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbPrinterBus.class)
public class CheckoutPanelJobTest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Set by each test; it stays null when orderOnTable throws, because orderOnTable already
     * closes its own screen in that case.
     */
    private CheckoutScreens mScreens;

    @After
    public void tearDown() {
        // A test that failed before assigning has no screen to close.
        if (mScreens != null) {
            mScreens.close();
        }
    }

    /**
     * Compares with compareTo, so the scale is ignored: "28" matches 28.00 and "2.2" matches 2.20.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    /**
     * 28 is due and 100 is typed, so the change is 100 - 28 = 72; it shows in both the cash remark
     * and the receipt.
     */
    @Test
    public void cashTypedOnThePadGivesChangeAndChecksTheOrderOut() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        UsbFrontPrinter.plugIn();
        // The count of bytes already sent, so text(sent) reads only what is printed after this
        // point.
        int sent = UsbFrontPrinter.sent();

        mScreens.click(R.id.btn_checkout_cash);
        mScreens.typeAndConfirm("100");

        // Status 40 is what these tests wait for as checked out; 20 s allows for the round trips.
        Await.until("the checkout", 20_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);
        // Index 0 is the cash line, as it is the order's only payment.
        JsonObject cash = mScreens.serverPays().get(0).getAsJsonObject();
        assertAmount("28", cash.get("debitAmount").getAsBigDecimal());
        assertTrue(cash.get("payRemark").getAsString(), cash.get("payRemark").getAsString().endsWith("change 72"));
        // After checkout the table's status is back to 0.
        assertEquals(0, mScreens.tableStatus());
        Await.until("the receipt", () -> UsbFrontPrinter.text(sent).contains("Total 28"));
        assertTrue(UsbFrontPrinter.text(sent), UsbFrontPrinter.text(sent).contains("change 72"));
    }

    /**
     * Scans a fresh copy of the back office's pay list and returns the first line with that
     * subject key, or null; callers poll until it is non-null.
     */
    private JsonObject line(String subjectKey) {
        for (com.google.gson.JsonElement e : mScreens.serverPays()) {
            if (subjectKey.equals(e.getAsJsonObject().get("paySubjectKey").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The undo button of the order bar, shown with the pay list (the cash button shows it). */
    private void clickUndo() {
        // the pay list shows the app's order: wait until the payment's answer has reached it
        Await.until("the payment on the screen", () -> !CheckoutScreens.orderCenter().getOrder().getPayList().isEmpty());
        // A click on the cash button with a payment already listed brings up the order bar that
        // holds the undo buttons.
        mScreens.click(R.id.btn_checkout_cash);
        View menuUndo = mScreens.activity().findViewById(R.id.btn_order_control_menu_undo);
        View tableUndo = mScreens.activity().findViewById(R.id.btn_order_control_table_undo);
        // The undo button has two forms, one in the menu bar and one in the table bar; whichever
        // becomes shown is tapped.
        Await.until("the undo button", () -> menuUndo.isShown() || tableUndo.isShown());
        Screens.tap(menuUndo.isShown() ? menuUndo : tableUndo);
        CheckoutScreens.idle();
    }

    /**
     * 10 of the 28 is paid by bank card, then the undo takes it back, so the full 28 is unpaid
     * again.
     */
    @Test
    public void bankCardTypedOnThePadIsUndoneWithTheLastPayment() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");

        mScreens.click(R.id.btn_checkout_bank_card);
        mScreens.typeAndConfirm("10");
        Await.until("the bank card payment", 20_000, () -> line("ps_10020001") != null);
        assertAmount("10", line("ps_10020001").get("debitAmount").getAsBigDecimal());

        clickUndo();
        // The undo reaches the back office first: its pay list empties.
        Await.until("the undone payment", 20_000, () -> mScreens.serverPays().size() == 0);
        // The app's order gets the answer later, so the test waits for it before reading the
        // unpaid amount.
        Await.until("the order on the screen", () -> CheckoutScreens.orderCenter().getOrder().getPayList().isEmpty());
        assertAmount("28", CheckoutScreens.orderCenter().getOrder().getUnpaidAmount());
    }

    /**
     * No amount is typed: the quick cash button pays the whole 28 itself.
     */
    @Test
    public void quickCashChecksOutInOneTap() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        UsbFrontPrinter.plugIn();
        int sent = UsbFrontPrinter.sent();

        mScreens.click(R.id.btn_checkout_cash_quick);
        Await.until("the checkout", 20_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);
        assertAmount("28", line("ps_10010001").get("debitAmount").getAsBigDecimal());
        assertEquals(0, mScreens.tableStatus());
        Await.until("the receipt", () -> UsbFrontPrinter.text(sent).contains("Total 28"));
    }

    @Test
    public void submitSendsTheDishesAndTheDrawerButtonOpensTheDrawer() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        UsbFrontPrinter.plugIn();

        mScreens.click(R.id.btn_checkout_submit_order);
        // Two entries in foodLst, one for each tapped dish.
        Await.until("the dishes on the server", 20_000, () -> mScreens.serverOrder().getAsJsonArray("foodLst").size() == 2);
        // The drawer is tried only once the app has no food left to send.
        Await.until("the dishes sent", 20_000, () -> !CheckoutScreens.orderCenter().getOrder().hasPendingFood());

        // Taken after the submit so that only a kick sent by the drawer button counts.
        int sent = UsbFrontPrinter.sent();
        mScreens.click(R.id.btn_checkout_open_cash_drawer);
        // The main looper is paused, so each poll runs it for a while to let the drawer command go
        // out.
        Await.until("the drawer kick", () -> {
            CheckoutScreens.idle();
            return UsbFrontPrinter.drawerOpenedAfter(sent);
        });
    }

    @Test
    public void heldOrderIsPutAsideAndLoadedAgain() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        // Kept because holding the order moves the order centre on to another key.
        String key = mScreens.orderKey();

        mScreens.click(R.id.btn_checkout_save_order);
        // A different key on the order centre is the sign that the order was put aside.
        Await.until("the order put aside", 20_000, () -> !key.equals(CheckoutScreens.orderCenter().getOrder().getSaasOrderKey()));
        // The held order keeps both dishes at the back office.
        assertEquals(2, mScreens.serverOrder().getAsJsonArray("foodLst").size());
        assertEquals(1, CheckoutScreens.orderCenter().getSavedOrders().size());

        mScreens.click(R.id.btn_checkout_load_order);
        LoadOrderDialog dialog = CheckoutScreens.awaitDialog(LoadOrderDialog.class);
        // A one-slot array lets the lambda hand the found view back out.
        View[] item = new View[1];
        Await.until("the held order", () -> (item[0] = dialog.findViewById(R.id.tv_load_order_content)) != null);
        Screens.tap(item[0]);
        // The order is loaded again when the order centre shows the old key.
        Await.until("the order loaded", 20_000, () -> key.equals(CheckoutScreens.orderCenter().getOrder().getSaasOrderKey()));
        assertEquals(2, CheckoutScreens.orderCenter().getOrder().getFoodList().size());
    }

    /**
     * The scanned code becomes a stored third-party payment; it is paid only when the test marks
     * it, and the checking dialog then closes the order.
     */
    @Test
    public void scannedPayCodeIsPaidByTheGuestAndTheWaitingDialogClosesTheOrder() throws Exception {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        // The paid notice arrives by push, so the connection must be up before it is sent.
        server.server().push().awaitEstablished(10_000);

        mScreens.click(R.id.btn_checkout_scan);
        CheckoutScreens.scanGun(CheckoutScreens.latestPopup(), "134567890123456789");
        ScanResultCheckingDialog dialog = CheckoutScreens.awaitDialog(ScanResultCheckingDialog.class);
        Await.until("the stored payment", () -> !server.state().thirdPartyPayments.isEmpty());
        // Takes the key of the only stored payment.
        String key = server.state().thirdPartyPayments.keySet().iterator().next();
        assertFalse(server.state().thirdPartyPayments.get(key).get("paid").getAsBoolean());
        // the first check finds the code unpaid
        CheckoutScreens.awaitFirstCheckUnpaid(ScanResultCheckingDialog.class);

        // Marked paid only after the first unpaid check, because only then does the dialog act on
        // the push.
        ThirdPartyPay.markPaid(server.server(), key);
        Await.until("the closed order", 30_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);
        Await.until("the dialog closed", 20_000, () -> !dialog.isShowing());
        assertEquals(0, mScreens.tableStatus());
        // The whole 28 is booked on the ps_11311010 line.
        assertAmount("28", line("ps_11311010").get("debitAmount").getAsBigDecimal());
    }

    @Test
    public void shopQrCodeShownFromTheScannerIsPaidByTheGuest() throws Exception {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        server.server().push().awaitEstablished(10_000);

        mScreens.click(R.id.btn_checkout_scan);
        PopupWindow popup = CheckoutScreens.latestPopup();
        // The popup's query-code button shows the shop's QR code instead of reading a code.
        Screens.tap(popup.getContentView().findViewById(R.id.btn_scanner_query_code_alipay));
        QrCodeDisplayDialog dialog = CheckoutScreens.awaitDialog(QrCodeDisplayDialog.class);
        // Both the stored payment and the drawn QR image must exist before the key is read.
        Await.until("the QR code", () -> !server.state().thirdPartyPayments.isEmpty()
                && ((ImageView) dialog.findViewById(R.id.iv_checkout_page_qr_code)).getDrawable() != null);
        String key = server.state().thirdPartyPayments.keySet().iterator().next();
        assertFalse(server.state().thirdPartyPayments.get(key).get("paid").getAsBoolean());
        // The table keeps status 1 while the QR payment is unpaid; it drops to 0 only after the
        // order closes.
        assertEquals(1, mScreens.tableStatus());

        ThirdPartyPay.markPaid(server.server(), key);
        Await.until("the closed order", 30_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);
        assertAmount("28", line("ps_11311020").get("debitAmount").getAsBigDecimal());
        assertEquals(0, mScreens.tableStatus());
    }

    /**
     * No push is awaited and nothing is marked paid: the manual result view records the 28 as a
     * ps_11311058 line by itself.
     */
    @Test
    public void shopQrCodePaymentTheCheckCantFindIsRecordedByHand() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");

        mScreens.click(R.id.btn_checkout_scan);
        PopupWindow popup = CheckoutScreens.latestPopup();
        Screens.tap(popup.getContentView().findViewById(R.id.btn_scanner_query_code_alipay));
        QrCodeDisplayDialog dialog = CheckoutScreens.awaitDialog(QrCodeDisplayDialog.class);
        Await.until("the QR code", () -> ((ImageView) dialog.findViewById(R.id.iv_checkout_page_qr_code)).getDrawable() != null);

        // the guest shows a paid screen the back office never heard of: the cashier records it by hand
        Screens.tap(dialog.findViewById(R.id.vg_checkout_page_qr_code_result_manual));
        Screens.tap(dialog.findViewById(R.id.btn_checkout_page_qr_code_manual_confirm));
        // Each poll runs the paused main looper so the manual confirm's requests go through.
        Await.until("the hand-recorded payment", 20_000, () -> {
            CheckoutScreens.idle();
            return line("ps_11311058") != null;
        });
        assertAmount("28", line("ps_11311058").get("debitAmount").getAsBigDecimal());
        // The dialog closes on the main looper as well, so idling goes on there too.
        Await.until("the dialog closed", () -> {
            CheckoutScreens.idle();
            return !dialog.isShowing();
        });
    }

    @Test
    public void wholeOrderDiscountPickedOnThePanelTakesTheRuleOffItsDishes() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");

        // the back office's rule 九折: 10% off the hot dishes (麻婆豆腐 22), not the drink
        mScreens.pickDiscount("九折");

        // The discount arrives as its own pay line, ps_51010503, worth 10% of 22 = 2.2.
        Await.until("the discount", 20_000, () -> line("ps_51010503") != null);
        assertAmount("2.2", line("ps_51010503").get("debitAmount").getAsBigDecimal());
        Await.until("the order on the screen", () -> !CheckoutScreens.orderCenter().getOrder().getPayList().isEmpty());
        // Only the discount is paid, so 28 - 2.2 = 25.8 is left unpaid.
        assertAmount("25.8", CheckoutScreens.orderCenter().getOrder().getUnpaidAmount());
    }

    /**
     * No table is seated here; a single dish is paid with the fast-food bar's own cash button.
     */
    @Test
    public void fastFoodBarCheckoutButtonsComeFromThePaySubjects() {
        // the back office set this device to fast food
        synchronized (server.state()) {
            // The first device record is copied, not edited, and the copy is added with this
            // device's uid and biz model "1".
            JsonObject device = server.state().records("devices").get(0).getAsJsonObject().deepCopy();
            device.addProperty("deviceKey", App.getDeviceHeader().getUid());
            device.addProperty("deviceBizModel", "1");
            server.state().records("devices").add(device);
        }
        // home is used in place of orderOnTable, so no order key is stored; closedOrder searches
        // all orders instead.
        mScreens = CheckoutScreens.home(server);
        mScreens.tapDish("麻婆豆腐");

        ViewGroup buttons = mScreens.activity().findViewById(R.id.ll_custom_button);
        // The buttons are built after the screen opens, so the test waits for the "现金" text before
        // looking.
        Await.until("the custom checkout buttons", () -> CheckoutScreens.texts(buttons).contains("现金"));
        assertTrue(CheckoutScreens.texts(buttons).toString(), CheckoutScreens.texts(buttons).contains("银行卡"));
        View cash = null;
        // Keeps the last child whose texts include "现金"; if none matches, cash stays null and the
        // tap fails.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (CheckoutScreens.texts(buttons.getChildAt(i)).contains("现金")) {
                cash = buttons.getChildAt(i);
            }
        }
        Screens.tap(cash);
        CheckoutScreens.idle();
        // 50 is handed over for the 22 dish, yet the pay line records only 22.
        mScreens.typeAndConfirm("50");
        Await.until("the fast-food order checked out", 20_000, () -> closedOrder() != null);
        JsonObject paid = closedOrder().getAsJsonArray("payLst").get(0).getAsJsonObject();
        assertEquals("ps_10010001", paid.get("paySubjectKey").getAsString());
        assertAmount("22", paid.get("debitAmount").getAsBigDecimal());
    }

    /**
     * Returns a copy of the first back-office order with status 40, read under the state's lock,
     * or null while none has one.
     */
    private JsonObject closedOrder() {
        synchronized (server.state()) {
            for (JsonObject o : server.state().orders.values()) {
                if (o.has("orderStatus") && o.get("orderStatus").getAsInt() == 40) {
                    return o.deepCopy();
                }
            }
        }
        return null;
    }

    @Test
    public void weChatPayCodeOfAnAutoPayMemberIsChargedAndTheWaitingDialogClosesTheOrder() throws Exception {
        // the shop looks members up by pay code; member 8800001 pays with this WeChat code by itself
        synchronized (server.state()) {
            // isAutoPayByQRAuthCode on card 1 is what sends its code to a charge rather than to
            // the member page of the next test.
            server.state().file("shopParams").getAsJsonObject("record").addProperty("paymentCodeQueryVip", "1");
            JsonObject card = server.state().find("members", "cardID", "1");
            card.addProperty("wechatPayCode", "134567890123450001");
            card.addProperty("isAutoPayByQRAuthCode", "1");
        }
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        server.server().push().awaitEstablished(10_000);

        mScreens.click(R.id.btn_checkout_scan);
        CheckoutScreens.scanGun(CheckoutScreens.latestPopup(), "134567890123450001");
        WechatCodeResultCheckingDialog dialog = CheckoutScreens.awaitDialog(WechatCodeResultCheckingDialog.class);
        Await.until("the stored payment", () -> !server.state().thirdPartyPayments.isEmpty());
        String key = server.state().thirdPartyPayments.keySet().iterator().next();
        // The stored payment carries the scanned code as its authCode.
        assertEquals("134567890123450001", server.state().thirdPartyPayments.get(key).get("authCode").getAsString());
        CheckoutScreens.awaitFirstCheckUnpaid(WechatCodeResultCheckingDialog.class);
        // The first check came back unpaid, so the order must still be open.
        assertTrue(mScreens.serverOrder().get("orderStatus").getAsInt() != 40);

        ThirdPartyPay.markPaid(server.server(), key);
        Await.until("the closed order", 30_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);
        Await.until("the dialog closed", 20_000, () -> !dialog.isShowing());
        assertEquals(0, mScreens.tableStatus());
    }

    /**
     * With no auto-pay flag on the card, the scanned code opens the checkout page instead of
     * charging it.
     */
    @Test
    public void weChatPayCodeOfAMemberOpensTheCheckoutPageOnTheMembersCard() {
        synchronized (server.state()) {
            server.state().file("shopParams").getAsJsonObject("record").addProperty("paymentCodeQueryVip", "1");
            server.state().find("members", "cardID", "1").addProperty("wechatPayCode", "134567890123450001");
        }
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");

        mScreens.click(R.id.btn_checkout_scan);
        CheckoutScreens.scanGun(CheckoutScreens.latestPopup(), "134567890123450001");
        // The next activity's intent is read and started by hand, and it must ask for the member
        // page first.
        Intent next = Screens.awaitNextActivity(mScreens.activity());
        assertEquals("dummy_key_member", next.getStringExtra(CheckoutActivityV2.EXTRA_INITIAL_PAGE));
        CheckoutActivityV2 page = Robolectric.buildActivity(CheckoutActivityV2.class, next).setup().get();
        View pane = page.findViewById(R.id.fl_checkout_page_payment_container);
        Await.until("the member's card", 20_000, () -> {
            CheckoutScreens.idle();
            TextView money = pane.findViewById(R.id.tv_customer_money);
            // The pane fills in after its requests come back, so each poll idles and looks up the
            // money text again until it shows 500.
            return money != null && money.getText().toString().contains("500");
        });
        // nothing was charged to the pay code
        assertTrue(server.state().thirdPartyPayments.isEmpty());
    }
}
