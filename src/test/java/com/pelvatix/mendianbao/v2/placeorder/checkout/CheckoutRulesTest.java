/*
 * Checks the checkout rules through OrderSession directly, with no screens: each call is made
 * through AppSession.call, or through CheckoutFixture.refused when a failure is expected.
 * CheckoutFixture.orderOnTable seats an order of two food-101 against the TestServer back office.
 * Its total is 76, as the quick cash test's 6 + 70 shows. Table status and refusals are read from
 * the back office after each checkout.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static com.pelvatix.mendianbao.testing.AppSession.call;
import static com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutFixture.orderOnTable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the checkout rests on: the change in the cash remark, a quick cash checkout paying what
 * is left, and an under-paid checkout refused by the back office, which keeps the table.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutRulesTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * compareTo ignores scale, so "70" matches 70.00.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    /**
     * A refusal must be a RequestFailedException that carries the back office's code.
     */
    private static void assertRefusedWith(String code, Throwable e) {
        assertTrue(String.valueOf(e), e instanceof RequestFailedException);
        assertEquals(code, ((RequestFailedException) e).getCode());
    }

    /**
     * Reads the status of the fixture's table straight from the back office's table records.
     */
    private int tableStatus() {
        return server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt();
    }

    /**
     * 100 - 76 = 24 change; "76.00" still reads "received 76", so the scale is dropped; 50 is
     * below 76 and gives null.
     */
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
        // Only 50 of the 76 is set in cash before the checkout.
        AppSession.<OrderModel>call("cash", l -> session.updateCashPaySet(new BigDecimal("50"), null, l));

        // refused returns what the failed callback reported, instead of the model.
        Throwable e = CheckoutFixture.<OrderModel>refused("checkout", l -> session.checkout(l, true, false, false));

        assertRefusedWith("0101010160", e);
        // The message names the shortfall, 76 - 50 = 26.
        assertTrue(e.getMessage(), e.getMessage().contains("26"));
        // A refused checkout leaves the table at status 1.
        assertEquals(1, tableStatus());
        session.dispose();
    }

    /**
     * 6 is paid by bank card; the quick cash checkout, whose only different flag is the third one,
     * adds cash for the 76 - 6 = 70 left.
     */
    @Test
    public void quickCashCheckoutPaysWhatIsLeftInCash() {
        OrderSession session = orderOnTable(server, "food-101", 2);
        AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(new BigDecimal("6"), l));

        OrderModel closed = call("quick cash checkout", l -> session.checkout(l, true, true, false));

        assertEquals(40, closed.getOrderStatus());
        OrderPayModel cash = null;
        // Keeps the last cash line of the closed order's pay list.
        for (OrderPayModel p : closed.getPayList()) {
            if (p.isCash()) {
                cash = p;
            }
        }
        assertAmount("70", cash.getDebitAmount());
        assertEquals(0, tableStatus());
        session.dispose();
    }
}
