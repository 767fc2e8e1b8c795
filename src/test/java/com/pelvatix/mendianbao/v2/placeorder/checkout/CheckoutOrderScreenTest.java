package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetDiscountRuleListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pay jobs of the order screen's checkout buttons (CheckOutPanel), through OrderCenter as the
 * panel drives it: a bank card amount undone, cash typed in full that checks the order out, and the
 * whole-order discount.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutOrderScreenTest {

    @Rule
    public final TestServer server = new TestServer();

    private OrderCenter mOrderCenter;
    private String mOrderKey;
    private NetworkPrinterStandIn mPrinter;

    @Before
    public void orderOnTheScreen() throws IOException {
        mPrinter = NetworkPrinterStandIn.start(0);
        OrderSession session = CheckoutFixture.orderOnTable(server, "food-101", 2, "food-401", 1);
        CheckoutFixture.frontPrinterAt(mPrinter.port());
        mOrderKey = session.getOrder().getSaasOrderKey();
        mOrderCenter = OrderCenter.getInstance();
        mOrderCenter.init(new EventBus());
        mOrderCenter.setOrder(session.getOrder());
        session.dispose();
    }

    @After
    public void tearDown() throws IOException {
        mPrinter.close();
    }

    private JsonObject serverOrder() {
        synchronized (server.state()) {
            return server.state().orders.get(mOrderKey).deepCopy();
        }
    }

    private JsonArray pays() {
        return serverOrder().getAsJsonArray("payLst");
    }

    @Test
    public void bankCardUndoneThenCashTypedInFullChecksTheOrderOut() {
        mOrderCenter.updateBankCardPaySet(new BigDecimal("30"), true);
        Await.until("the bank card payment", () -> mOrderCenter.getOrder().getPayList().size() == 1);
        assertEquals(1, pays().size());

        mOrderCenter.removeLastBankOrCashPayment();
        Await.until("the undo", () -> mOrderCenter.getOrder().getPayList().isEmpty());
        assertEquals(0, pays().size());

        // 200 typed against 164 owed: the panel records 164 and notes the change of 36.
        BigDecimal owed = mOrderCenter.getOrder().getUnpaidAmount();
        String remark = ValueUtil.buildCashPaySetRemark(mOrderCenter.getOrder().getTotalAmount(), new BigDecimal("200"));
        mOrderCenter.updateCashPaySet(ValueUtil.min(new BigDecimal("200"), owed), remark, true);
        Await.until("the checkout", () -> serverOrder().get("orderStatus").getAsInt() == 40);
        JsonObject cash = pays().get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal("164").compareTo(cash.get("debitAmount").getAsBigDecimal()));
        assertTrue(cash.get("payRemark").getAsString(), cash.get("payRemark").getAsString().endsWith("change 36"));
        assertEquals(0, server.state().find("tables", "tableName", CheckoutFixture.TABLE).get("tableStatus").getAsInt());
        Await.until("the receipt", () -> mPrinter.jobs() >= 1);
        String printed = new String(mPrinter.received(), Charset.forName("GBK"));
        assertTrue(printed, printed.contains("Total 164") && printed.contains("change 36"));
    }

    @Test
    public void wholeOrderDiscountTakesTheRuleOffItsDishes() {
        DiscountRuleModel rule = AppSession.run("discount rules", GetDiscountRuleListUseCase.class, CacheParam.INVALIDATE_CACHE).get(0);

        mOrderCenter.updateOrderDiscountSet(rule);
        Await.until("the discount", () -> pays().size() == 1);

        // 10% off the hot dishes (76), the prawns (88) excepted.
        JsonObject discount = pays().get(0).getAsJsonObject();
        assertEquals("ps_51010503", discount.get("paySubjectKey").getAsString());
        assertEquals(0, new BigDecimal("7.60").compareTo(discount.get("debitAmount").getAsBigDecimal()));
        Await.until("the order on the screen", () -> !mOrderCenter.getOrder().getPayList().isEmpty());
        assertEquals(0, new BigDecimal("156.40").compareTo(mOrderCenter.getOrder().getUnpaidAmount()));
    }
}
