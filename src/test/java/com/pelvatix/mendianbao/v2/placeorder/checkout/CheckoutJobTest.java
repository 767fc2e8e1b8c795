package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.List;

import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.call;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.orderOnTable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checkout pages' pay jobs on an order with dishes on table A1 (Kung Pao Chicken 38 x2 = 76),
 * through the order session the checkout page gives its pages, with the back-office stand-in
 * behind it: bank card, member card balance, coupon, removing a payment and a part refund.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutJobTest {

    @Rule
    public final TestServer server = new TestServer();

    private static BigDecimal amount(String s) {
        return new BigDecimal(s);
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, amount(expected).compareTo(actual));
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
    public void bankCardRecordsTheAmount() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        OrderModel order = call("bank card", l -> session.updateBankCardPaySet(amount("50"), l));
        assertAmount("50", line(order, "ps_10020001").getDebitAmount());
        assertAmount("26", order.getUnpaidAmount());
        session.dispose();
    }

    @Test
    public void memberCardPaysFromTheBalanceAndRevokingThePaymentGivesItBack() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        String key = session.getOrder().getSaasOrderKey();
        // As the member page's presenter pays from the card (the card's pay saved into the order),
        // then reloads the order.
        AppSession.run("card payment", DeDuctMoneyUseCase.class, new DeDuctMoneyUseCase.Params.Builder()
                .cardID("1").cardNO("8800001").transType("30").transWay("0").isSaveCardPayIntoOrder("1")
                .posOrderNo(key).consumptionAmount("76").deductMoneyAmount("76").deductPointAmount("").build());
        OrderModel order = call("reload", l -> session.load(key, PrintManager.getInstance().getPrintWay(), l));
        assertAmount("0", order.getUnpaidAmount());
        JsonObject member = server.state().find("members", "cardID", "1");
        assertAmount("424", amount(ServerState.str(member, "cardBalance")));

        // Removing a member-card payment on the checkout page revokes the card transaction.
        OrderPayModel line = line(order, "ps_51010609");
        CheckoutFixture.<MemberTransRevokeModel>call("revoke", l -> session.transRevoke(line, l));
        order = call("reload", l -> session.load(key, PrintManager.getInstance().getPrintWay(), l));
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
