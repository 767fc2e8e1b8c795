package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.List;

import standin.NetworkPrinterStandIn;

import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.call;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.orderOnTable;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.subject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checkout jobs on an order with dishes on table A1 (Kung Pao Chicken 38 x2 = 76), through
 * the order session the checkout screens work on, with the back-office stand-in behind it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutJobTest {

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mPrinter;

    @After
    public void tearDown() throws IOException {
        if (mPrinter != null) {
            mPrinter.close();
        }
    }

    private static BigDecimal amount(String s) {
        return new BigDecimal(s);
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, amount(expected).compareTo(actual));
    }

    private JsonObject table() {
        return server.state().find("tables", "tableName", CheckoutFixture.TABLE);
    }

    private OrderPayModel line(OrderModel order, String subjectKey) {
        for (OrderPayModel p : order.getPayList()) {
            if (subjectKey.equals(p.getPaySubjectKey())) {
                return p;
            }
        }
        throw new AssertionError("No " + subjectKey + " line in " + order.getPayList());
    }

    @Test
    public void cashWithChangeThenFinishClosesTheOrderFreesTheTableAndPrintsTheReceipt() throws IOException {
        mPrinter = NetworkPrinterStandIn.start(0);
        OrderSession session = orderOnTable(server, "food-101", 2);
        CheckoutFixture.frontPrinterAt(mPrinter.port());
        assertAmount("76", session.getOrder().getUnpaidAmount());
        assertEquals(1, table().get("tableStatus").getAsInt());

        // 100 handed over: the order screen records what is owed and notes the change.
        OrderModel order = session.getOrder();
        String remark = ValueUtil.buildCashPaySetRemark(order.getTotalAmount(), amount("100").add(order.getTotalDebitAmount()));
        order = call("cash", l -> session.updateCashPaySet(ValueUtil.min(amount("100"), session.getOrder().getUnpaidAmount()), remark, l));
        assertAmount("0", order.getUnpaidAmount());
        assertAmount("76", line(order, "ps_10010001").getDebitAmount());
        assertTrue(line(order, "ps_10010001").getPayRemark(), line(order, "ps_10010001").getPayRemark().contains("24"));

        // As the checkout page calls it: local print on, not the one-tap quick checkout.
        OrderModel closed = call("checkout", l -> session.checkout(l, true, false, false));
        assertEquals(40, closed.getOrderStatus());
        assertEquals(40, server.state().orders.get(closed.getSaasOrderKey()).get("orderStatus").getAsInt());
        assertEquals(0, table().get("tableStatus").getAsInt());

        PrintManager.getInstance().printOrder(closed);
        Await.until("the receipt", () -> mPrinter.jobs() == 1);
        String printed = new String(mPrinter.received(), Charset.forName("GBK"));
        assertTrue(printed, printed.contains("Total 76") && printed.contains("x2"));
        session.dispose();
    }

    @Test
    public void bankCardRecordsTheAmount() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        OrderModel order = call("bank card", l -> session.updateBankCardPaySet(amount("50"), l));
        assertAmount("50", line(order, "ps_10020001").getDebitAmount());
        assertAmount("26", order.getUnpaidAmount());
        session.dispose();
    }

    @Test
    public void memberCardPaysFromTheBalanceAndRemovingThePaymentGivesItBack() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        PaySubjectModel card = subject("ps_51010609");
        card.setMemberCardID("1");
        card.setMemberCardNo("8800001");
        OrderModel order = call("member card", l -> session.updatePaySet(card, amount("76"), l));
        assertAmount("0", order.getUnpaidAmount());
        JsonObject member = server.state().find("members", "cardID", "1");
        assertAmount("424", amount(ServerState.str(member, "cardBalance")));

        String itemId = line(order, "ps_51010609").getItemId();
        order = call("remove the payment", l -> session.removePaySet(itemId, l));
        assertTrue(order.getPayList().isEmpty());
        assertAmount("76", order.getUnpaidAmount());
        assertAmount("500", amount(ServerState.str(member, "cardBalance")));
        session.dispose();
    }

    @Test
    public void partRefundTakesTheAmountOffThePayment() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        OrderModel order = call("bank card", l -> session.updateBankCardPaySet(amount("76"), l));
        OrderPayModel pay = line(order, "ps_10020001");
        order = call("part refund", l -> session.partRefundPaySet(pay, amount("30"), l));
        assertAmount("46", line(order, "ps_10020001").getDebitAmount());
        assertAmount("30", order.getUnpaidAmount());
        session.dispose();
    }

    @Test
    public void couponIsOfferedForItsNumberThenPaysAndIsUsedUp() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        // The checkout page asks for the promotions of the typed coupon number (fetchPromotion) and
        // the coupon page applies the voucher it is offered (fetchPromotionSuccess).
        List<ExecuteV2Model> offers = AppSession.run("the coupon's promotion", PromotionExecuteV2UseCase.class,
                new PromotionExecuteV2UseCase.Params.Builder(session.getOrder()).giftPWDs("EV20260001")
                        .crmChannelID(1).promotionType("VOUCHER").source("PC").isFjz(false).build());
        ExecuteV2Model voucher = offers.get(0);
        assertEquals(30, voucher.getProgramType());
        voucher.setVoucherNO("EV20260001");
        voucher.setChecked(true);

        OrderModel order = call("apply the coupon", l -> session.executePromotionV2(voucher, 1, "EV20260001", l));
        assertAmount("56", order.getUnpaidAmount());
        assertTrue(server.state().find("vouchers", "voucherNO", "EV20260001").get("used").getAsBoolean());

        OrderPayModel line = line(order, "ps_51010507");
        order = call("cancel the coupon", l -> session.cancelPromotionV2(line, l));
        assertAmount("76", order.getUnpaidAmount());
        assertFalse(server.state().find("vouchers", "voucherNO", "EV20260001").get("used").getAsBoolean());
        session.dispose();
    }
}
