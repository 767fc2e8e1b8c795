/*
 * Tests the order centre's local rules against a test server, with a manager logged in. Before
 * each test, the shared order centre gets a fresh event bus, loses its held orders and starts an
 * empty order, and the first plain dish on the menu is picked. Order-centre calls take a row
 * index, which position() finds by matching the dish's food key in the order. Held orders are
 * recalled through a listener that the Result class polls until it is called.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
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

    /**
     * Runs before each test, so every test starts with no held orders and an empty current order,
     * whatever an earlier test left behind.
     */
    @Before
    public void loggedIn() {
        AppSession.loginAsManager(server);
        mOrderCenter = OrderCenter.getInstance();
        mOrderCenter.init(new EventBus());
        mOrderCenter.clearSavedOrders();
        mOrderCenter.newOrder();
        mDish = plainFood();
    }

    /** The first plain dish (no set, no garnish, with a unit) of the shop's menu. */
    private static FoodModel plainFood() {
        for (FoodModel food : AppSession.run("the menu", GetFoodListUseCase.class, CacheParam.USE_CACHE).getFoodList()) {
            // Sets, garnishes and dishes without a unit are skipped, so that addFood needs no
            // choice dialog and the row's pay price is the unit price.
            if (!food.isSetFood() && food.getAllDishes() == null && food.getUnits() != null && !food.getUnits().isEmpty()) {
                return food;
            }
        }
        throw new AssertionError("the menu has no plain dish");
    }

    /** Waits for an order centre result. */
    private static final class Result implements OnResultListener<OrderModel> {
        OrderModel mOrder;
        Throwable mError;
        boolean mDone;

        @Override
        public void onSuccess(OrderModel result) {
            mOrder = result;
            mDone = true;
        }

        @Override
        public void onError(Throwable e) {
            mError = e;
            mDone = true;
        }

        /**
         * Polls for up to 20 seconds until either callback has run, then rethrows a reported error
         * as the test's failure with its cause kept.
         */
        OrderModel await(String what) {
            Await.until(what, 20_000, () -> mDone);
            if (mError != null) {
                throw new AssertionError(what + " failed", mError);
            }
            return mOrder;
        }
    }

    /**
     * Returns the first row whose food key matches the chosen dish; the tests add only that dish,
     * so there is only one such row.
     */
    private OrderFoodModel row() {
        for (OrderFoodModel f : mOrderCenter.getOrder().getFoodList()) {
            if (mDish.getFoodKey().equals(f.getFoodKey())) {
                return f;
            }
        }
        throw new AssertionError("no dish " + mDish.getFoodName() + " on the order");
    }

    private int position() {
        return mOrderCenter.getFoodList().indexOf(row());
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // Uses compareTo instead of equals so that amounts differing only in scale, such as 24 and
        // 24.00, still match.
        assertEquals(expected + " but was " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void pendingDishesChangeOnlyTheLocalOrder() {
        assertTrue(mOrderCenter.addFood(mDish, new BigDecimal("2")).isSuccess());
        BigDecimal price = row().getFoodPayPrice();
        assertAmount(price.multiply(new BigDecimal("2")).toPlainString(), mOrderCenter.getOrder().getTotalAmount());

        assertTrue(mOrderCenter.modifyFoodQuantity(position(), new BigDecimal("5")).isSuccess());
        assertAmount(price.multiply(new BigDecimal("5")).toPlainString(), mOrderCenter.getOrder().getTotalAmount());

        // From here the price is fixed at 8 for 5 dishes, so the total is 5 × 8 = 40.
        mOrderCenter.modifyFoodPrice(position(), new BigDecimal("8"), "regular");
        assertAmount("40", mOrderCenter.getOrder().getTotalAmount());

        // Two of the five are free, so the payable part is (5 − 2) × 8 = 24.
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
        // Hold and urge set the make status to 0 and 2, but the order stays pending and the server
        // still holds no orders.
        assertTrue(mOrderCenter.getOrder().isPending());
        assertTrue(server.state().orders.isEmpty());
    }

    @Test
    public void atMostSixOrdersAreHeldAndTheOldestGoes() {
        // Each round holds an order of i dishes, so seven orders of 1 to 7 are held in turn; the
        // cap of six drops the first (quantity 1), which leaves 2 at the front and 7 at the back.
        for (int i = 1; i <= 7; i++) {
            mOrderCenter.addFood(mDish, new BigDecimal(i));
            mOrderCenter.addToSavedOrder();
            assertTrue(mOrderCenter.getOrder().getFoodList().isEmpty());
        }
        assertEquals(6, mOrderCenter.getSavedOrders().size());
        assertAmount("2", mOrderCenter.getSavedOrders().get(0).getFoodList().get(0).getFoodNumber());
        assertAmount("7", mOrderCenter.getSavedOrders().get(5).getFoodList().get(0).getFoodNumber());

        Result recalled = new Result();
        // Recalling index 0 makes it the current order and takes it off the held list, which goes
        // from 6 to 5.
        mOrderCenter.loadSavedOrder(0, recalled);
        OrderModel order = recalled.await("recalling the held order");
        assertEquals(order, mOrderCenter.getOrder());
        assertAmount("2", row().getFoodNumber());
        assertEquals(5, mOrderCenter.getSavedOrders().size());

        // Index 9 is beyond the five held orders; the list stays at 5, and recalled is not awaited
        // again because it already reports done.
        mOrderCenter.loadSavedOrder(9, recalled);
        assertEquals(5, mOrderCenter.getSavedOrders().size());
    }

    /** The refusal of a table operation, as the table screen runs it. */
    private static String refusal(String action, String from, String to) {
        // The destination table is set only for operations that take one, passed as a non-null to.
        TableOperationUseCase.Params.Builder b = new TableOperationUseCase.Params.Builder(action).fromTableName(from);
        if (to != null) {
            b.toTableName(to);
        }
        try {
            AppSession.run(action, TableOperationUseCase.class, b.build());
        } catch (AssertionError e) {
            // AppSession.run reports a refused call as an AssertionError, and the server's refusal
            // text is its cause's message.
            return e.getCause().getMessage();
        }
        throw new AssertionError(action + " " + from + " was not refused");
    }

    @Test
    public void tableOperationsOnTakenOrEmptyTablesAreRefused() {
        // Seats A2 and A4 with two guests each, so both have orders, while A1 stays without one
        // for the last two operations.
        AppSession.run("open A2", OpenTableUseCase.class, OpenTableUseCase.Params.forInfo(
                new OrderHeaderInfoModel.Builder().tableName("A2").person(2).build()));
        AppSession.run("open A4", OpenTableUseCase.class, OpenTableUseCase.Params.forInfo(
                new OrderHeaderInfoModel.Builder().tableName("A4").person(2).build()));
        assertTrue(refusal("QT", "A4", null).contains("has an order"));
        assertTrue(refusal("HT", "A2", "A4").contains("is taken"));
        assertTrue(refusal("SCCFXT", "A1", null).contains("no free split table"));
        assertTrue(refusal("CPHT", "A1", "A2").contains("has no order"));
    }
}
