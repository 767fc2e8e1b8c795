package com.pelvatix.mendianbao.v2.placeorder;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the order centre keeps for dishes not yet sent (quantity, price, free, hold and urge
 * change only the local order and its amount) and for held orders (at most six; the oldest goes).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCenterRulesTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderCenter mOrderCenter;
    private FoodModel mDish;

    @Before
    public void loggedIn() {
        AppSession.loginAsManager(server);
        mOrderCenter = OrderCenter.getInstance();
        mOrderCenter.init(new EventBus());
        mOrderCenter.clearSavedOrders();
        mOrderCenter.newOrder();
        mDish = OrderingFixture.plainFood(0);
    }

    private OrderFoodModel row() {
        return OrderingFixture.food(mOrderCenter.getOrder(), mDish.getFoodKey());
    }

    private int position() {
        return mOrderCenter.getFoodList().indexOf(row());
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " but was " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void pendingDishesChangeOnlyTheLocalOrder() {
        assertTrue(mOrderCenter.addFood(mDish, new BigDecimal("2")).isSuccess());
        BigDecimal price = row().getFoodPayPrice();
        assertAmount(price.multiply(new BigDecimal("2")).toPlainString(), mOrderCenter.getOrder().getTotalAmount());

        assertTrue(mOrderCenter.modifyFoodQuantity(position(), new BigDecimal("5")).isSuccess());
        assertAmount(price.multiply(new BigDecimal("5")).toPlainString(), mOrderCenter.getOrder().getTotalAmount());

        mOrderCenter.modifyFoodPrice(position(), new BigDecimal("8"), "regular");
        assertAmount("40", mOrderCenter.getOrder().getTotalAmount());

        mOrderCenter.freeFood(position(), new BigDecimal("2"), "birthday");
        assertAmount("2", row().getFoodSendNumber());
        assertAmount("24", mOrderCenter.getOrder().getTotalAmount());

        // Lowering the quantity below what was given free gives away no more than is ordered.
        assertTrue(mOrderCenter.modifyFoodQuantity(position(), BigDecimal.ONE).isSuccess());
        assertAmount("1", row().getFoodSendNumber());
        assertAmount("0", mOrderCenter.getOrder().getTotalAmount());

        mOrderCenter.holdFood(position());
        assertEquals(0, row().getMakeStatus());
        mOrderCenter.urgingFood(position());
        assertEquals(2, row().getMakeStatus());
        assertTrue(mOrderCenter.getOrder().isPending());
        assertTrue(server.state().orders.isEmpty());
    }

    @Test
    public void atMostSixOrdersAreHeldAndTheOldestGoes() {
        for (int i = 1; i <= 7; i++) {
            mOrderCenter.addFood(mDish, new BigDecimal(i));
            mOrderCenter.addToSavedOrder();
            assertTrue(mOrderCenter.getOrder().getFoodList().isEmpty());
        }
        assertEquals(6, mOrderCenter.getSavedOrders().size());
        assertAmount("2", mOrderCenter.getSavedOrders().get(0).getFoodList().get(0).getFoodNumber());
        assertAmount("7", mOrderCenter.getSavedOrders().get(5).getFoodList().get(0).getFoodNumber());

        OrderingFixture.Result recalled = new OrderingFixture.Result();
        mOrderCenter.loadSavedOrder(0, recalled);
        OrderModel order = recalled.await("recalling the held order");
        assertEquals(order, mOrderCenter.getOrder());
        assertAmount("2", row().getFoodNumber());
        assertEquals(5, mOrderCenter.getSavedOrders().size());

        mOrderCenter.loadSavedOrder(9, recalled);
        assertEquals(5, mOrderCenter.getSavedOrders().size());
        assertNull(OrderingFixture.order(server, "none"));
    }
}
