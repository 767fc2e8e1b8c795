package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.pelvatix.mendianbao.testing.UsbPrinterBus;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.partrefund.PartRefundDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.ScanResultCheckingDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode.QrCodeDisplayDialog;
import com.pelvatix.mendianbao.v2.billv2.BillFragmentV2;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.placeorder.OrderingScreen;
import com.pelvatix.mendianbao.v2.member.MemberScreens;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import android.support.v7.widget.RecyclerView;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan.CheckoutPageMeituanGroupDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checkout page (CheckoutActivityV2) as the order screen's buttons open it, from the launcher:
 * table A1 seated with 麻婆豆腐 (22) and 可乐 (6), 28 in all, against the back-office stand-in and
 * a USB receipt printer with its cash drawer; the page's result goes back to the home screen.
 * Cash and the checkout, bank card and another pay subject with a payment removed, the page's
 * tools (pre-checkout bill, order header, tax-invoice QR switch, drawer, leaving the page), the
 * member card with its password (its payment in the member's transactions), an e-voucher, a
 * group-buy voucher, a pay code scanned on the page, and a paid bill opened again for a changed
 * checkout (its discount line shown) with its QR payment refunded in full or in part.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbPrinterBus.class)
public class CheckoutPageJobTest {
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Set by each test's first step and closed in tearDown; it stays null if a test fails before
     * that step.
     */
    private CheckoutScreens mScreens;

    @After
    public void tearDown() {
        // Only screens that a test actually opened are closed.
        if (mScreens != null) {
            mScreens.close();
        }
    }

    /**
     * Compares with compareTo rather than equals, so an expected "20.8" matches a stored 20.80;
     * BigDecimal.equals also compares scale and would fail there.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    private JsonObject line(String subjectKey) {
        for (com.google.gson.JsonElement e : mScreens.serverPays()) {
            if (subjectKey.equals(ServerState.str(e.getAsJsonObject(), "paySubjectKey"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void cashOnTheCheckoutPageThenCheckoutClosesTheOrderBackOnTheHomeScreen() {
        // One of each dish: 22 plus 6 makes the 28 that the page's figures below are worked from.
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        UsbFrontPrinter.plugIn();
        // A mark taken before the page opens, so the receipt and drawer checks below only look at
        // what the printer got after it.
        int sent = UsbFrontPrinter.sent();
        ActivityController<CheckoutActivityV2> controller = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page);
        CheckoutActivityV2 page = controller.get();

        // the cash page opens first; 100 handed over against 28
        Screens.tap(page.findViewById(R.id.mdbui_btn_number_pad_100));
        // 100 handed over against 28 leaves 72 change; the expected text goes through
        // ValueUtil.formatPrice, so the shown string is compared rather than a bare number.
        assertEquals(ValueUtil.formatPrice(new BigDecimal("72")),
                ((TextView) page.findViewById(R.id.tv_checkout_page_cash_change)).getText().toString());
        Screens.tap(page.findViewById(R.id.mdbui_btn_number_pad_confirm));
        Await.until("the cash payment", () -> line("ps_10010001") != null);
        // The checkout button is tapped only once it is enabled, since a tap on a disabled view
        // does nothing.
        Await.until("the checkout button", page.findViewById(R.id.btn_checkout_page_checkout)::isEnabled);

        Screens.tap(page.findViewById(R.id.btn_checkout_page_checkout));
        mScreens.returnToHome(controller);
        assertEquals(40, mScreens.serverOrder().get("orderStatus").getAsInt());
        assertEquals(0, mScreens.tableStatus());
        // Both the receipt and the drawer kick are polled rather than asserted at once, and both
        // are judged only on output after the mark.
        Await.until("the receipt", () -> UsbFrontPrinter.text(sent).contains("Total 28"));
        Await.until("the drawer kick", () -> UsbFrontPrinter.drawerOpenedAfter(sent));
        // the order screen is back on the table map with a new order
        Await.until("the table map", () -> mScreens.activity().findViewById(R.id.fl_container_table).isShown());
    }

    @Test
    public void backKeyOnTheCheckoutPageHandsThePaidPartBackToTheOrderScreen() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        ActivityController<CheckoutActivityV2> controller = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page);
        CheckoutActivityV2 page = controller.get();

        // 10 in cash on the cash page, then the device's back key
        CheckoutScreens.pageKeys(page, "10");
        // 10 of 28 is paid in cash on the cash page, which should leave 18.
        Await.until("the cash payment", () -> line("ps_10010001") != null);
        // The device's back key is used instead of the checkout button, so the order is left
        // unfinished.
        Screens.key(page, android.view.KeyEvent.KEYCODE_BACK);
        mScreens.returnToHome(controller);
        // the order screen holds the order with the payment: 18 left to pay
        assertEquals(mScreens.orderKey(), CheckoutScreens.orderCenter().getOrder().getSaasOrderKey());
        assertAmount("18", CheckoutScreens.orderCenter().getOrder().getUnpaidAmount());
    }

    @Test
    public void bankCardAndAnotherSubjectPayAndARemovedPaymentIsUnpaidAgain() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        CheckoutActivityV2 page = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page).get();

        CheckoutScreens.choose(page, "银行卡");
        CheckoutScreens.pageKeys(page, "<<10");
        Await.until("the bank card payment", () -> line("ps_10020001") != null);
        // The bank card line is stored under its own key with the 10 typed.
        assertAmount("10", line("ps_10020001").get("debitAmount").getAsBigDecimal());

        CheckoutScreens.choose(page, "减免");
        CheckoutScreens.pageKeys(page, "3");
        Await.until("the other payment", () -> line("ps_51010505") != null);
        assertAmount("3", line("ps_51010505").get("debitAmount").getAsBigDecimal());
        // 28 less 10 by card and 3 by the other subject leaves 15.
        Await.until("the unpaid on the page", () -> ((TextView) page.findViewById(R.id.tv_checkout_page_unpaid))
                .getText().toString().contains("15"));
        // the page's and the pane's unpaid, each beside its caption
        String unpaid = page.getString(R.string.caption_checkout_page_unpaid);
        // Each unpaid figure is read as the texts of its parent view, so the caption and the 15
        // must be the only texts there, in that order.
        assertEquals(Arrays.asList(unpaid, ValueUtil.formatPrice(new BigDecimal("15"))),
                Screens.texts((android.view.View) page.findViewById(R.id.tv_checkout_page_unpaid).getParent()));
        assertEquals(Arrays.asList(unpaid, ValueUtil.formatPrice(new BigDecimal("15"))),
                Screens.texts((android.view.View) page.findViewById(R.id.tv_checkout_page_other_unpaid).getParent()));

        CheckoutScreens.removePayment(page, "银行卡");
        Await.until("the removed payment", () -> line("ps_10020001") == null);
        assertEquals(1, mScreens.serverPays().size());
        assertFalse(page.findViewById(R.id.btn_checkout_page_checkout).isEnabled());
    }

    @Test
    public void pageToolsPreBillHeaderTaxQrDrawerAndCancel() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        UsbFrontPrinter.plugIn();
        int sent = UsbFrontPrinter.sent();
        ActivityController<CheckoutActivityV2> controller = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page);
        CheckoutActivityV2 page = controller.get();

        // the pre-checkout bill prints on the front printer
        Screens.tap(page.findViewById(R.id.btn_checkout_page_print_pre_checkout));
        // The dish name appearing in output after the mark shows that the pre-checkout bill
        // reached the printer.
        Await.until("the pre-checkout bill", () -> UsbFrontPrinter.text(sent).contains("麻婆豆腐"));

        // the order header: three guests
        Screens.tap(page.findViewById(R.id.btn_checkout_page_edit_order_header));
        Await.until("the header dialog", () -> ShadowDialog.getLatestDialog() instanceof OrderHeaderInfoDialog);
        OrderHeaderInfoDialog header = (OrderHeaderInfoDialog) ShadowDialog.getLatestDialog();
        Screens.type(header.findViewById(R.id.et_table_info_person), "3");
        Screens.tap(header.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the new header", () -> mScreens.serverOrder().get("person").getAsInt() == 3);

        // the tax-invoice QR switch flips the device's setting
        CompoundButton qr = page.findViewById(R.id.sw_checkout_page_enable_invoice_qr_code);
        // Read before the tap, so the test holds whatever the setting was at the start; the tap
        // must flip it either way.
        boolean before = App.getMdbConfig().getQrCodePrint();
        Screens.tap(qr);
        assertEquals(!before, App.getMdbConfig().getQrCodePrint());

        // the cash drawer
        int printed = UsbFrontPrinter.sent();
        Screens.tap(page.findViewById(R.id.btn_checkout_page_open_cash_drawer));
        // the drawer opens 200 ms after the tap
        Await.until("the drawer kick", () -> {
            // Running the paused looper inside the poll lets the delayed drawer kick fire.
            CheckoutScreens.idle();
            return UsbFrontPrinter.drawerOpenedAfter(printed);
        });

        // leaving the page keeps the order open on the order screen
        Screens.tap(page.findViewById(R.id.btn_mdbui_partial_page_header_back));
        mScreens.returnToHome(controller);
        // Leaving by the header's back button keeps the order open: its status is not 40, the
        // table stays at 1, and the order screen holds the same order key.
        assertTrue(mScreens.serverOrder().get("orderStatus").getAsInt() != 40);
        assertEquals(1, mScreens.tableStatus());
        assertEquals(mScreens.orderKey(), CheckoutScreens.orderCenter().getOrder().getSaasOrderKey());
    }

    @Test
    public void clearedPointsOfAMemberLeaveTheUnpaidToTheCardBalance() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        // The member-card key is scrolled into view before the page is opened from it.
        Screens.scrollTo(mScreens.activity().findViewById(R.id.btn_checkout_member_card));
        CheckoutActivityV2 page = mScreens.openCheckoutPage(R.id.btn_checkout_member_card).get();
        android.view.View pane = page.findViewById(R.id.fl_checkout_page_payment_container);
        // The member pane fills in after the page opens, so its number field is waited for rather
        // than looked up at once.
        Await.until("the member page", () -> pane.findViewById(R.id.et_checkout_page_member_number) != null);
        // Card 8800001 is looked up until its balance of 500 shows.
        lookUpTheCard(pane, "8800001", "500");

        // the points to pay with are cleared: the card's balance pays all 28
        Screens.type(pane.findViewById(R.id.et_checkout_page_member_point), "");
        CheckoutScreens.idle();
        // With no points used, the member value field must carry the whole 28.
        assertAmount("28", new BigDecimal(((TextView) pane.findViewById(R.id.et_checkout_page_member_value)).getText().toString()));
    }

    /** Looks a member card up by its number on the page's member pane; waits for its balance to show. */
    private static void lookUpTheCard(android.view.View pane, String cardNumber, String balance) {
        // Types the number and taps search, then polls the balance text, running the looper on
        // each try so the lookup's result can reach the view.
        Screens.type(pane.findViewById(R.id.et_checkout_page_member_number), cardNumber);
        Screens.tap(pane.findViewById(R.id.tv_search_card));
        TextView money = pane.findViewById(R.id.tv_customer_money);
        Await.until("the card", () -> {
            CheckoutScreens.idle();
            return money.getText().toString().contains(balance);
        });
    }

    private String balance(String cardId) {
        synchronized (server.state()) {
            return ServerState.str(server.state().find("members", "cardID", cardId), "cardBalance");
        }
    }

    /** Fails unless the empty field's hint fits in the room for text, so none of it is cut off. */
    private static void assertHintFits(TextView field) {
        // room is the width left for text inside the padding; the check also fails if the field
        // already holds text, since the hint only shows while it is empty.
        float room = field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight();
        assertTrue(field.getHint() + " cut off in its field", field.getText().length() == 0
                && field.getPaint().measureText(field.getHint().toString()) <= room);
    }

    @Test
    // text measured as drawn, so the fields' hints are as wide as a user sees them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberCardPaysFromItsBalanceWithItsPasswordAndARemovedPaymentGoesBackOnTheCard() throws InterruptedException {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        // 5 in cash on the panel and the discount 九折 (2.2) first: the card pays the rest
        mScreens.click(R.id.btn_checkout_cash);
        mScreens.typeAndConfirm("5");
        Await.until("the cash payment", () -> line("ps_10010001") != null);
        mScreens.pickDiscount("九折");
        // Cash of 5 and the 九折 discount of 2.2 leave 28 - 5 - 2.2 = 20.8 for the card to pay.
        Await.until("the discount", () -> line("ps_51010503") != null);
        // the checkout bar scrolls sideways: its member-card key is swiped into view
        Screens.scrollTo(mScreens.activity().findViewById(R.id.btn_checkout_member_card));
        ActivityController<CheckoutActivityV2> controller = mScreens.openCheckoutPage(R.id.btn_checkout_member_card);
        CheckoutActivityV2 page = controller.get();
        android.view.View pane = page.findViewById(R.id.fl_checkout_page_payment_container);
        Await.until("the member page", () -> pane.findViewById(R.id.et_checkout_page_member_number) != null);
        assertHintFits(Screens.reachable(pane.findViewById(R.id.et_checkout_page_member_number)));

        lookUpTheCard(pane, "8800001", "500");

        // a wrong password is refused on the device, which says so
        assertHintFits(Screens.reachable(pane.findViewById(R.id.et_checkout_page_member_password)));
        // A wrong password is entered first, and a dialog carrying the message to enter the right
        // password must appear.
        Screens.type(pane.findViewById(R.id.et_checkout_page_member_password), "111111");
        Screens.tap(pane.findViewById(R.id.mdbui_btn_number_pad_confirm));
        Await.until("the refusal", () -> {
            CheckoutScreens.idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && CheckoutScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(page.getString(R.string.msg_member_please_input_right_password));
        });
        // Still only the cash and discount lines: the refused password stored no payment.
        assertEquals(2, mScreens.serverPays().size());
        CheckoutScreens.confirmDialog();
        Thread.sleep(600); // the pad takes one confirm each half second

        Screens.type(pane.findViewById(R.id.et_checkout_page_member_password), "123456");
        Screens.tap(pane.findViewById(R.id.mdbui_btn_number_pad_confirm));
        Await.until("the card payment", () -> {
            CheckoutScreens.idle();
            return line("ps_51010609") != null;
        });
        assertAmount("20.8", line("ps_51010609").get("debitAmount").getAsBigDecimal());
        assertAmount("479.2", new BigDecimal(balance("1")));
        // the bill's three pay lines show whole at once, the card number apart from its caption
        RecyclerView pays = page.findViewById(R.id.rv_checkout_page_payment);
        // Cash, discount and the card payment make three pay lines; each line's price, and the
        // card line's card number, must show whole.
        Await.until("the three pay lines", () -> {
            CheckoutScreens.idle();
            return pays.getChildCount() == 3;
        });
        for (String name : new String[]{"现金", "折扣", "会员卡现金"}) {
            OrderingScreen.assertWhole(CheckoutScreens.itemOf(pays, name), R.id.tv_item_checkout_page_pay_list_price);
        }
        android.view.View card = CheckoutScreens.itemOf(pays, "会员卡现金");
        OrderingScreen.assertWhole(card, R.id.tv_item_checkout_page_pay_list_card_no);
        assertEquals("Card number 8800001",
                ((TextView) card.findViewById(R.id.tv_item_checkout_page_pay_list_card_no)).getText().toString());

        CheckoutScreens.removePayment(page, "会员卡现金");
        Await.until("the revoked payment", () -> line("ps_51010609") == null);
        assertAmount("500", new BigDecimal(balance("1")));
        assertTrue(server.server().calls().contains("crm/card/transRevoke 000"));
        // the order, loaded again, no longer names the card
        OrderModel again = AppSession.run("the order again", GetOrderByKeyUseCase.class,
                GetOrderByKeyUseCase.Params.forOrder(mScreens.orderKey()));
        // The order is loaded again through the use case, so the check sees what the back office
        // holds rather than the page's copy.
        assertTrue(TextUtils.isEmpty(again.getCardNo()));

        // off the page, the member's transactions list the payment and, newer, the money given back
        Screens.tap(page.findViewById(R.id.btn_mdbui_partial_page_header_back));
        mScreens.returnToHome(controller);
        // On the home screen's member tab the same card is searched and its transaction detail
        // opened; the list must show exactly two entries.
        android.view.View tab = MemberScreens.memberTab(mScreens.mHome);
        MemberScreens.search(tab, "8800001");
        Screens.tap(tab.findViewById(R.id.btn_trade_detail));
        RecyclerView list = CheckoutScreens.latestPopup().getContentView().findViewById(R.id.rv_trans_detail_list);
        Await.until("the transactions", () -> {
            CheckoutScreens.idle();
            return list.getChildCount() == 2;
        });
        // The list is newest first, so the payment sits at index 1 below the money given back, and
        // it must show the consume caption and -20.8.
        android.view.View payment = list.getChildAt(1);
        assertEquals(page.getString(R.string.caption_member_consume),
                ((TextView) payment.findViewById(R.id.tv_consume_money_type)).getText().toString());
        assertTrue(((TextView) payment.findViewById(R.id.tv_consume_money)).getText().toString().contains("-20.8"));
    }

    @Test
    public void couponNumberIsOfferedItsVoucherWhichPaysAndIsUsedUp() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        CheckoutActivityV2 page = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page).get();
        CheckoutScreens.choose(page, "代金券");
        android.view.View pane = page.findViewById(R.id.fl_checkout_page_payment_container);
        Await.until("the coupon page", () -> pane.findViewById(R.id.et_checkout_page_coupon_number) != null);

        Screens.type(pane.findViewById(R.id.et_checkout_page_coupon_number), "EV20260001");
        Screens.tap(pane.findViewById(R.id.tv_search_coupon));
        Await.until("the voucher used", () -> {
            CheckoutScreens.idle();
            return line("ps_51010507") != null;
        });
        synchronized (server.state()) {
            assertTrue(server.state().find("vouchers", "voucherNO", "EV20260001").get("used").getAsBoolean());
        }
        Await.until("the unpaid on the page", () -> ((TextView) page.findViewById(R.id.tv_checkout_page_unpaid))
                .getText().toString().contains("8"));
    }

    @Test
    public void groupBuyVoucherIsLookedUpAndVerifiedAgainstTheOrder() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        CheckoutActivityV2 page = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page).get();
        CheckoutScreens.choose(page, "团购");
        CheckoutPageMeituanGroupDialog dialog = CheckoutScreens.awaitDialog(CheckoutPageMeituanGroupDialog.class);

        Screens.type(dialog.findViewById(R.id.edit_checkout_promotion_coupon_number), "GB88880001");
        Screens.tap(dialog.findViewById(R.id.tv_checkout_promotion_coupon_query));
        TextView deal = dialog.findViewById(R.id.tv_coupon_name);
        // The deal name returned for GB88880001 is waited for before confirming, so the confirm
        // acts on a voucher that has been looked up.
        Await.until("the deal", () -> {
            CheckoutScreens.idle();
            return "双人午餐代金券".equals(deal.getText().toString());
        });
        Screens.tap(dialog.findViewById(R.id.number_pad_view).findViewById(R.id.mdbui_btn_number_pad_confirm));
        Await.until("the verified voucher", () -> {
            CheckoutScreens.idle();
            // The wait ends only when the voucher's line is stored and the dialog has closed; the
            // line is for 10, which leaves 18, and the voucher's usedCount becomes 1.
            return line("ps_11310020") != null && !dialog.isShowing();
        });
        assertAmount("10", line("ps_11310020").get("debitAmount").getAsBigDecimal());
        synchronized (server.state()) {
            assertEquals(1, server.state().find("vouchers", "couponCode", "GB88880001").get("usedCount").getAsInt());
        }
        Await.until("the unpaid on the page", () -> ((TextView) page.findViewById(R.id.tv_checkout_page_unpaid))
                .getText().toString().contains("18"));
    }

    /**
     * The guest pays the shop's QR code for the whole order, which closes it; then the bill is
     * opened again for a changed checkout from the home screen's bills tab.
     */
    private void paidByQrCodeThenOpenedForAChangedCheckout() throws InterruptedException {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        // Waits up to 10 s for the push connection to be established before the payment is
        // started, so the paid mark sent later has a channel to reach the device by.
        server.server().push().awaitEstablished(10_000);
        mScreens.click(R.id.btn_checkout_scan);
        Screens.tap(CheckoutScreens.latestPopup().getContentView().findViewById(R.id.btn_scanner_query_code_alipay));
        CheckoutScreens.awaitDialog(QrCodeDisplayDialog.class);
        Await.until("the QR payment", () -> !server.state().thirdPartyPayments.isEmpty());
        ThirdPartyPay.markPaid(server.server(), server.state().thirdPartyPayments.keySet().iterator().next());
        Await.until("the closed order", 30_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);

        HomeActivity home = mScreens.activity();
        Screens.tap(home.findViewById(R.id.itb_bill));
        CheckoutScreens.idle();
        android.view.View bills = null;
        // The bills tab's view is taken from the home screen's fragments; if more than one
        // BillFragmentV2 is present, the last one found is used.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BillFragmentV2) {
                bills = f.getView();
            }
        }
        RecyclerView list = bills.findViewById(R.id.rv_bill_list);
        android.view.View filters = bills;
        long[] asked = {0};
        // asked starts at 0, so the first poll that finds no rows switches the filter to unpaid
        // and back to paid at once; after that it retries every 5 s until a row is laid out or 30
        // s pass.
        Await.until("the paid bill", 30_000, () -> {
            CheckoutScreens.idle();
            if (list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0) {
                return true;
            }
            // the paid filter, chosen again while the list has not come
            if (System.currentTimeMillis() - asked[0] > 5_000) {
                Screens.tap(filters.findViewById(R.id.rb_bill_filter_unpaid));
                Screens.tap(filters.findViewById(R.id.rb_bill_filter_paid));
                asked[0] = System.currentTimeMillis();
            }
            return false;
        });
        // The first row of the paid list is opened, and its modify button is waited for until
        // enabled.
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        android.view.View popup = CheckoutScreens.latestPopup().getContentView();
        Await.until("the bill's detail", () -> {
            CheckoutScreens.idle();
            return popup.findViewById(R.id.btn_bill_detail_modify_order).isEnabled();
        });
        Screens.tap(popup.findViewById(R.id.btn_bill_detail_modify_order));
        // The changed checkout is ready when the order centre holds this order's key and reports
        // isFjzMode.
        Await.until("the changed checkout", 20_000, () -> {
            CheckoutScreens.idle();
            return mScreens.orderKey().equals(CheckoutScreens.orderCenter().getOrder().getSaasOrderKey())
                    && CheckoutScreens.orderCenter().isFjzMode();
        });
    }

    @Test
    public void changedCheckoutRefundsTheGuestsQrPaymentInFull() throws Exception {
        paidByQrCodeThenOpenedForAChangedCheckout();

        // on the checkout page the QR payment is removed: the guest gets it back in full
        CheckoutActivityV2 page = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page).get();
        CheckoutScreens.removePayment(page, "支付宝支付");
        CheckoutScreens.confirmDialog();
        Await.until("the refund", 20_000, () -> line("ps_11311020") == null);
        Await.until("the unpaid on the page", () -> ((TextView) page.findViewById(R.id.tv_checkout_page_unpaid))
                .getText().toString().contains("28"));
    }

    @Test
    public void changedCheckoutWithADiscountRefundsPartOfTheQrPayment() throws Exception {
        paidByQrCodeThenOpenedForAChangedCheckout();
        // the changed checkout gives the whole-order discount on the flavour panel: the order is
        // now paid over
        mScreens.pickDiscount("九折");
        Await.until("the discount", 20_000, () -> line("ps_51010503") != null);
        BigDecimal off = line("ps_51010503").get("debitAmount").getAsBigDecimal();

        // on the checkout page the discount line shows its category; removing the QR payment
        // offers a part refund of what was paid over
        Await.until("the discount on the screen", () -> {
            CheckoutScreens.idle();
            // The page is opened only once the order centre holds two pay lines, the QR payment
            // and the discount, so the page starts with both.
            return CheckoutScreens.orderCenter().getOrder().getPayList().size() == 2;
        });
        CheckoutActivityV2 page = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page).get();
        RecyclerView pays = page.findViewById(R.id.rv_checkout_page_payment);
        android.view.View row = CheckoutScreens.itemOf(pays, "折扣");
        assertEquals(page.getString(R.string.caption_checkout_pay_category_discount),
                ((TextView) row.findViewById(R.id.tv_item_checkout_page_pay_list_category)).getText().toString());
        CheckoutScreens.removePayment(page, "支付宝支付");
        // With the order overpaid, removing the QR payment opens a part refund dialog instead of
        // refunding in full.
        PartRefundDialog refund = CheckoutScreens.awaitDialog(PartRefundDialog.class);
        android.view.View pad = refund.findViewById(R.id.npv_cpc_pad);
        // Three backspaces are tapped on the pad before the amount is typed.
        for (int i = 0; i < 3; i++) {
            Screens.tap(pad.findViewById(R.id.mdbui_btn_number_pad_backspace));
        }
        // off is typed key by key: stripTrailingZeros and toPlainString turn, for example, 2.80
        // into "2.8", which taps 2, the dot key and 8.
        for (char c : off.stripTrailingZeros().toPlainString().toCharArray()) {
            Screens.tap(pad.findViewById(c == '.' ? R.id.mdbui_btn_number_pad_dot : NUMBER_KEYS[c - '0']));
        }
        Screens.tap(pad.findViewById(R.id.mdbui_btn_number_pad_confirm));
        CheckoutScreens.confirmDialog();
        // The part refund is stored as a third pay line: its debitAmount is off negated, refundBy
        // names the QR line's paymentID, and the QR line itself keeps its 28.
        Await.until("the refund entry", 20_000, () -> mScreens.serverPays().size() == 3);
        JsonObject entry = mScreens.serverPays().get(2).getAsJsonObject();
        assertAmount(off.negate().toPlainString(), entry.get("debitAmount").getAsBigDecimal());
        assertEquals(line("ps_11311020").get("paymentID").getAsString(), entry.get("refundBy").getAsString());
        assertAmount("28", line("ps_11311020").get("debitAmount").getAsBigDecimal());
    }

    @Test
    public void payCodeScannedOnThePageIsPaidByTheGuestAndThePageHandsTheClosedOrderBack() throws Exception {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        server.server().push().awaitEstablished(10_000);
        ActivityController<CheckoutActivityV2> controller = mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page);
        CheckoutActivityV2 page = controller.get();
        // The scan subject is chosen by its caption string from the app's resources.
        CheckoutScreens.choose(page, page.getString(R.string.caption_checkout_scan));
        android.view.ViewGroup pane = page.findViewById(R.id.fl_checkout_page_payment_container);
        Await.until("the scan page", () -> pane.findViewById(R.id.tv_checkout_page_pelvatix_unpaid) != null);

        // scanGun feeds the pay code to the page as a scanner would.
        CheckoutScreens.scanGun(page, "284567890123456789");
        Await.until("the scan checked", 20_000, () -> {
            CheckoutScreens.idle();
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof ErrorDialog && shown.isShowing()) {
                // scanned before the page had read its pay subjects: the user closes the message and scans again
                Screens.tap(shown.findViewById(R.id.btn_dialog_header_positive));
                CheckoutScreens.scanGun(page, "284567890123456789");
            }
            // The poll ends once the scan-result checking dialog is showing.
            return shown instanceof ScanResultCheckingDialog && shown.isShowing();
        });
        Await.until("the stored payment", () -> !server.state().thirdPartyPayments.isEmpty());
        String key = server.state().thirdPartyPayments.keySet().iterator().next();
        assertEquals("ALIPAY", server.state().thirdPartyPayments.get(key).get("channel").getAsString());
        CheckoutScreens.awaitFirstCheckUnpaid(ScanResultCheckingDialog.class);
        // While the checking dialog first finds the payment unpaid, the table stays occupied at 1.
        assertEquals(1, mScreens.tableStatus());

        // Marking the payment paid must end the page without a tap, close the order (status 40),
        // free the table (0) and bring the table map back.
        ThirdPartyPay.markPaid(server.server(), key);
        Await.until("the page's end", 30_000, () -> {
            CheckoutScreens.idle();
            return page.isFinishing();
        });
        mScreens.returnToHome(controller);
        assertEquals(40, mScreens.serverOrder().get("orderStatus").getAsInt());
        assertEquals(0, mScreens.tableStatus());
        Await.until("the table map", () -> mScreens.activity().findViewById(R.id.fl_container_table).isShown());
    }

    /**
     * Index i holds the pad key for digit i, so the part refund loop finds a digit's key with c -
     * '0'.
     */
    private static final int[] NUMBER_KEYS = {R.id.mdbui_btn_number_pad_0, R.id.mdbui_btn_number_pad_1,
            R.id.mdbui_btn_number_pad_2, R.id.mdbui_btn_number_pad_3, R.id.mdbui_btn_number_pad_4,
            R.id.mdbui_btn_number_pad_5, R.id.mdbui_btn_number_pad_6, R.id.mdbui_btn_number_pad_7,
            R.id.mdbui_btn_number_pad_8, R.id.mdbui_btn_number_pad_9};
}
