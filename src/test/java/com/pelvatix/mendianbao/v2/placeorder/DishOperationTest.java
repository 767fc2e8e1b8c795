package com.pelvatix.mendianbao.v2.placeorder;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.TablePresenter;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Operations on dishes already sent, as the order detail's keys run them through the order
 * centre: quantity, price, free and its cancel, return, the making list, hold and wake of a saved
 * dish; then the
 * refusals they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DishOperationTest {
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mKitchen;
    private TablePresenter mPresenter;
    private final OrderingFixture.RecordingTableView mView = new OrderingFixture.RecordingTableView();
    private final OrderingFixture.Results mResults = new OrderingFixture.Results();
    private OrderCenter mOrderCenter;
    private String mOrderKey;
    private FoodModel mDish;

    @Before
    public void aSentOrderOnA2() throws IOException {
        mKitchen = NetworkPrinterStandIn.start(0);
        OrderingFixture.loginWithKitchenAt(server, mKitchen);
        EventBus bus = new EventBus();
        bus.register(mResults);
        mOrderCenter = OrderCenter.getInstance();
        mOrderCenter.init(bus);
        mOrderCenter.newOrder();
        mPresenter = new TablePresenter();
        mPresenter.setView(mView);
        mPresenter.setEventBus(bus);
        mPresenter.init();
        mOrderKey = OrderingFixture.seat(mPresenter, mView, "A2", 2);
        mDish = OrderingFixture.plainFood(0);
        OrderingFixture.send(mDish, "3");
    }

    @After
    public void tearDown() throws IOException {
        mPresenter.destroy();
        mKitchen.close();
    }

    private int position() {
        OrderModel order = mOrderCenter.getOrder();
        return order.getFoodList().indexOf(OrderingFixture.food(order, mDish.getFoodKey()));
    }

    private JsonObject serverDish() {
        return OrderingFixture.order(server, mOrderKey).getAsJsonArray("foodLst").get(0).getAsJsonObject();
    }

    private BigDecimal serverAmount() {
        return new BigDecimal(OrderingFixture.order(server, mOrderKey).get("foodAmount").getAsString());
    }

    @Test
    public void quantityPriceFreeReturnHoldWakeAndMakingList() {
        mOrderCenter.modifyFoodQuantity(position(), new BigDecimal("4"));
        assertTrue(mResults.next(3003).isSuccess());
        assertEquals(0, new BigDecimal("4").compareTo(OrderingFixture.food(mOrderCenter.getOrder(), mDish.getFoodKey()).getFoodNumber()));

        mOrderCenter.modifyFoodPrice(position(), new BigDecimal("10"), "regular");
        assertTrue(mResults.next(3004).isSuccess());
        assertEquals(0, new BigDecimal("40").compareTo(serverAmount()));

        mOrderCenter.freeFood(position(), BigDecimal.ONE, "birthday");
        assertTrue(mResults.next(3000).isSuccess());
        assertEquals(0, new BigDecimal("30").compareTo(serverAmount()));
        mOrderCenter.cancelFreeFood(position());
        assertTrue(mResults.next(3000).isSuccess());
        assertEquals(0, new BigDecimal("40").compareTo(serverAmount()));

        mOrderCenter.rejectFood(position(), BigDecimal.ONE, "cold", false);
        assertTrue(mResults.next(3001).isSuccess());
        assertEquals("1", serverDish().get("foodCancelNumber").getAsString());
        assertEquals(0, new BigDecimal("30").compareTo(serverAmount()));

        OrderFoodModel row = OrderingFixture.food(mOrderCenter.getOrder(), mDish.getFoodKey());
        mOrderCenter.printMakingList(row);
        assertTrue(mResults.next(3005).isSuccess());
        Await.until("the making list", () -> mKitchen.jobs() >= 1);
        String printed = new String(mKitchen.received(), GBK);
        assertTrue(printed, printed.contains("MAKE A2") && printed.contains(mDish.getFoodName() + " x3"));
    }

    @Test
    public void aSavedDishIsHeldAndWokenUp() {
        FoodModel second = OrderingFixture.plainFood(1);
        assertTrue(mOrderCenter.addFood(second, BigDecimal.ONE).isSuccess());
        OrderingFixture.Result saved = new OrderingFixture.Result();
        mOrderCenter.saveOrder(saved);
        saved.await("saving the order");
        OrderModel order = mOrderCenter.getOrder();
        int held = order.getFoodList().indexOf(OrderingFixture.food(order, second.getFoodKey()));

        mOrderCenter.holdFood(held);
        assertTrue(mResults.next(3006).isSuccess());
        JsonObject dish = OrderingFixture.order(server, mOrderKey).getAsJsonArray("foodLst").get(1).getAsJsonObject();
        assertEquals(0, dish.get("makeStatus").getAsInt());

        mOrderCenter.wakeUpFood(held);
        assertTrue(mResults.next(3007).isSuccess());
        dish = OrderingFixture.order(server, mOrderKey).getAsJsonArray("foodLst").get(1).getAsJsonObject();
        assertEquals(1, dish.get("makeStatus").getAsInt());
        Await.until("the start ticket", () -> mKitchen.jobs() >= 1);
        String printed = new String(mKitchen.received(), GBK);
        assertTrue(printed, printed.contains("START A2") && printed.contains(second.getFoodName() + " x1"));
    }

    @Test
    public void returningMoreThanIsLeftOrWakingADishNotHeldIsRefused() {
        mOrderCenter.rejectFood(position(), new BigDecimal("4"), "cold", false);
        OcOrderOperationResultEvent tooMany = mResults.next(3001);
        assertFalse(tooMany.isSuccess());
        assertEquals("0", serverDish().get("foodCancelNumber").getAsString());

        mOrderCenter.wakeUpFood(position());
        assertFalse(mResults.next(3007).isSuccess());

        mOrderCenter.freeFood(position(), new BigDecimal("4"), "too many");
        assertFalse(mResults.next(3000).isSuccess());
        assertEquals(0, serverAmount().compareTo(new BigDecimal(serverDish().get("foodPayPrice").getAsString())
                .multiply(new BigDecimal("3"))));
    }

    @Test
    public void preCheckoutBill() {
        // The pre-checkout bill as the order detail asks for it.
        PrintContentModel bill = AppSession.run("the pre-checkout bill", GetPrintContentUseCase.class,
                GetPrintContentUseCase.Params.forPreCheckoutPrint(mOrderKey, 80, "1", "0"));
        String text = bill.getPrintContent().get(0);
        assertTrue(text, text.contains("PRE-CHECKOUT BILL") && text.contains("Table A2")
                && text.contains("Guests 2") && text.contains(mDish.getFoodName() + " x3")
                && text.contains("To pay " + serverAmount().stripTrailingZeros().toPlainString()));
    }

    @Test
    public void appendingADishAddsItToTheSentOrder() {
        FoodModel second = OrderingFixture.plainFood(1);
        assertTrue(mOrderCenter.addFood(second, new BigDecimal("2")).isSuccess());
        mOrderCenter.appendOrder();
        assertTrue(mResults.next(1003).isSuccess());
        JsonObject order = OrderingFixture.order(server, mOrderKey);
        assertEquals(2, order.getAsJsonArray("foodLst").size());
        assertFalse(mOrderCenter.getOrder().hasPendingFood());
        assertEquals(0, serverAmount().compareTo(OrderingFixture.food(mOrderCenter.getOrder(), second.getFoodKey())
                .getFoodPayPrice().multiply(new BigDecimal("2")).add(mOrderCenter.getOrder().getFoodList().get(0)
                        .getFoodPayPrice().multiply(new BigDecimal("3")))));
    }
}
