package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetWeChatMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.ThirdVoucherPrepareConsumeNoFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou.ThirdVoucherVerifyNoFoodUseCase;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static com.pelvatix.mendianbao.testing.AppSession.call;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.orderOnTable;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.refused;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.subject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the checkout rests on: change, over- and under-payment, the refusals of a closed order
 * and of a card without the balance, and which pay subjects and channels may take money.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutRulesTest {

    @Rule
    public final TestServer server = new TestServer();

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    private static void assertRefusedWith(String code, Throwable e) {
        assertTrue(String.valueOf(e), e instanceof RequestFailedException);
        assertEquals(code, ((RequestFailedException) e).getCode());
    }

    private int tableStatus() {
        return server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt();
    }

    @Test
    public void changeIsWhatIsHandedOverBeyondThePayable() {
        assertEquals("Payable 76, received 100, change 24",
                ValueUtil.buildCashPaySetRemark(new BigDecimal("76"), new BigDecimal("100")));
        assertEquals("Payable 76, received 76, change 0",
                ValueUtil.buildCashPaySetRemark(new BigDecimal("76"), new BigDecimal("76.00")));
        assertNull(ValueUtil.buildCashPaySetRemark(new BigDecimal("76"), new BigDecimal("50")));
    }

    @Test
    public void underPaidOrderIsNotCheckedOutAndKeepsItsTable() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        AppSession.<OrderModel>call("cash", l -> session.updateCashPaySet(new BigDecimal("50"), null, l));

        Throwable e = CheckoutFixture.<OrderModel>refused("checkout", l -> session.checkout(l, true, false, false));

        assertRefusedWith("0101010400", e);
        assertTrue(e.getMessage(), e.getMessage().contains("26"));
        assertEquals(1, tableStatus());
        session.dispose();
    }

    @Test
    public void quickCashCheckoutPaysWhatIsLeftInCash() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(new BigDecimal("6"), l));

        OrderModel closed = call("quick cash checkout", l -> session.checkout(l, true, true, false));

        assertEquals(40, closed.getOrderStatus());
        OrderPayModel cash = null;
        for (OrderPayModel p : closed.getPayList()) {
            if (p.isCash()) {
                cash = p;
            }
        }
        assertAmount("70", cash.getDebitAmount());
        assertEquals(0, tableStatus());
        session.dispose();
    }

    @Test
    public void overPaymentAndPaymentsOnAClosedOrderAreRefused() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        assertRefusedWith("0101010400", CheckoutFixture.<OrderModel>refused("bank card over the unpaid",
                l -> session.updateBankCardPaySet(new BigDecimal("80"), l)));
        assertTrue(server.state().orders.get(session.getOrder().getSaasOrderKey()).getAsJsonArray("payLst").size() == 0);

        AppSession.<OrderModel>call("cash", l -> session.updateCashPaySet(new BigDecimal("76"), null, l));
        AppSession.<OrderModel>call("checkout", l -> session.checkout(l, true, false, false));
        assertRefusedWith("0101020133", CheckoutFixture.<OrderModel>refused("cash on a closed order",
                l -> session.updateCashPaySet(new BigDecimal("1"), null, l)));
        session.dispose();
    }

    @Test
    public void memberCardWithoutTheBalanceIsRefusedAndKeepsIt() {
        OrderSession session = orderOnTable(server, "food-401", 7);
        PaySubjectModel card = subject("ps_51010609");
        card.setMemberCardID("1");

        assertRefusedWith("0101010400", CheckoutFixture.<OrderModel>refused("member card",
                l -> session.updatePaySet(card, new BigDecimal("616"), l)));

        JsonObject member = server.state().find("members", "cardID", "1");
        assertAmount("500", new BigDecimal(ServerState.str(member, "cardBalance")));
        session.dispose();
    }

    @Test
    public void onlyActivePaySubjectsAndOfferedChannelsTakeMoney() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        synchronized (server.state()) {
            server.state().find("paySubjects", "subjectKey", "ps_10020001").addProperty("isActive", 0);
        }
        assertRefusedWith("0101010400", CheckoutFixture.<OrderModel>refused("inactive bank card",
                l -> session.updateBankCardPaySet(new BigDecimal("10"), l)));
        assertRefusedWith("0101010400", CheckoutFixture.<QrCodeModel>refused("union pay code",
                l -> session.applyPelvatixPay("UNIONPAY", "6212345678901234", false, l)));
        assertAmount("76", session.getOrder().getUnpaidAmount());
        session.dispose();
    }

    @Test
    public void partRefundIsAnEntryOfItsOwnAndNoMoreThanThePaymentHolds() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        OrderModel order = call("bank card", l -> session.updateBankCardPaySet(new BigDecimal("76"), l));
        OrderPayModel pay = order.getPayList().get(0);

        assertRefusedWith("0101010400", CheckoutFixture.<OrderModel>refused("refund over the payment",
                l -> session.partRefundPaySet(pay, new BigDecimal("80"), l)));
        order = call("part refund", l -> session.partRefundPaySet(pay, new BigDecimal("30"), l));
        // the refund is an entry of its own that names the payment
        assertAmount("76", order.getPayList().get(0).getDebitAmount());
        assertAmount("-30", order.getPayList().get(1).getDebitAmount());
        assertEquals(pay.getPaymentID(), order.getPayList().get(1).getRefundBy());
        assertAmount("30", order.getUnpaidAmount());
        // what is left of the payment is 46
        assertRefusedWith("0101010400", CheckoutFixture.<OrderModel>refused("refund over what is left",
                l -> session.partRefundPaySet(pay, new BigDecimal("50"), l)));
        session.dispose();
    }

    /** Runs a use case as the screens do; returns the back office's refusal, failing if it was taken. */
    private static <T, P, U extends MdbUseCase<T, P>> Throwable refusedRun(String what, Class<U> type, P params) {
        try {
            AppSession.run(what, type, params);
        } catch (AssertionError e) {
            return e.getCause();
        }
        throw new AssertionError(what + " was not refused");
    }

    @Test
    public void groupBuyVoucherIsRefusedWhenUnknownOrUsedUpAndTakesNoMoreThanItHolds() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        String key = session.getOrder().getSaasOrderKey();
        assertRefusedWith("0101010404", refusedRun("unknown code", ThirdVoucherPrepareConsumeNoFoodUseCase.class,
                ThirdVoucherPrepareConsumeNoFoodUseCase.Params.forPrepareConsume("GB00000000", key, 1)));
        assertRefusedWith("0101010400", refusedRun("three of two", ThirdVoucherVerifyNoFoodUseCase.class,
                ThirdVoucherVerifyNoFoodUseCase.Params.forPrepareConsume("GB88880001", key, "3", 1)));

        AppSession.run("both", ThirdVoucherVerifyNoFoodUseCase.class,
                ThirdVoucherVerifyNoFoodUseCase.Params.forPrepareConsume("GB88880001", key, "2", 1));
        assertRefusedWith("0101010400", refusedRun("used up", ThirdVoucherPrepareConsumeNoFoodUseCase.class,
                ThirdVoucherPrepareConsumeNoFoodUseCase.Params.forPrepareConsume("GB88880001", key, 1)));
        synchronized (server.state()) {
            JsonObject line = server.state().orders.get(key).getAsJsonArray("payLst").get(0).getAsJsonObject();
            assertEquals("ps_11310020", ServerState.str(line, "paySubjectKey"));
            assertAmount("20", new BigDecimal(ServerState.str(line, "debitAmount")));
        }
        session.dispose();
    }

    @Test
    public void weChatPayCodeOfNoMemberIsRefusedAndChargesNothing() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        assertRefusedWith("0101010404", refusedRun("no member", GetWeChatMemberCardUseCase.class,
                GetWeChatMemberCardUseCase.Params.forWeChatMember(session.getOrder(), false, false, "134567890123459999")));
        assertTrue(server.state().thirdPartyPayments.isEmpty());
        session.dispose();
    }
}
