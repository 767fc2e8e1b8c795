/*
 * Checks the ordering screen on a device that the server's records list in fast-food mode, using a
 * TestServer rule whose state is seeded before the screen opens. The @Before method registers this
 * device's record and two checked-out orders and only then opens the screen, so every test starts
 * from a screen that has read that state; tearDown closes it. The tests drive the keypad, the hold
 * and recall buttons and the earlier/later order buttons, then read the outcome from the detail
 * view, the pay list and the local order model, waiting where the work finishes in the background.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.checkout.misc.LoadOrderDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ordering screen of a device the back office runs in fast-food mode: no table map, dishes
 * go straight into the order; orders are held and recalled (at most six held, the oldest goes),
 * and the order bar browses the shop's earlier (checked-out) orders.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FastFoodJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;

    @Before
    public void aFastFoodDeviceWithTwoEarlierOrders() {
        // Holds the state's lock while several records change, so any other code that locks the
        // same object never sees a half-written device or order set.
        synchronized (server.state()) {
            JsonObject device = new JsonObject();
            // The device key is this app's own device UID, so the record describes the device
            // under test.
            device.addProperty("deviceKey", App.getDeviceHeader().getUid());
            device.addProperty("deviceName", "Fast food pad");
            device.addProperty("deviceType", "2");
            device.addProperty("siteBizModel", "1");
            device.addProperty("deviceBizModel", "1");
            device.addProperty("orderType", "0");
            device.addProperty("deviceStatus", "1");
            device.addProperty("groupID", "100");
            device.addProperty("shopID", "1001");
            server.state().records("devices").add(device);
            server.state().touch("devices");
            // The order bar test expects order-new to come first when stepping back and order-old
            // second.
            closedOrder("order-old", "101", "宫保鸡丁", "38");
            closedOrder("order-new", "201", "柠檬茶", "12");
        }
        mScreen = OrderingScreen.open(server);
    }

    /**
     * Builds a single-dish order paid in full: foodAmount and paidAmount both equal the dish price
     * and payLst is empty. Keys derive from the arguments, e.g. key order-old and code 101 give
     * item order-old-1 and food food-101.
     */
    private void closedOrder(String key, String code, String dish, String price) {
        JsonObject food = new JsonObject();
        food.addProperty("itemKey", key + "-1");
        food.addProperty("foodKey", "food-" + code);
        food.addProperty("foodName", dish);
        food.addProperty("foodNumber", "1");
        food.addProperty("foodCancelNumber", "0");
        food.addProperty("foodSendNumber", "0");
        food.addProperty("foodPayPrice", price);
        food.addProperty("foodProPrice", price);
        food.addProperty("unit", "份");
        food.addProperty("orderStatus", 20);
        JsonArray foods = new JsonArray();
        foods.add(food);
        JsonObject order = new JsonObject();
        order.addProperty("saasOrderKey", key);
        order.addProperty("saasOrderNo", key);
        order.addProperty("orderStatus", 40);
        order.addProperty("person", 1);
        order.addProperty("foodAmount", price);
        order.addProperty("paidAmount", price);
        order.add("foodLst", foods);
        order.add("payLst", new JsonArray());
        // Goes straight into the orders map under its key, so the app sees it only by asking the
        // server.
        server.state().orders.put(key, order);
    }

    @After
    public void tearDown() {
        mScreen.close();
    }

    @Test
    public void dishesGoStraightIntoTheOrderAndSixOrdersAreHeld() {
        // Fast-food mode shows neither the table map nor the button that leads to it.
        assertFalse(mScreen.tables().isShown());
        assertFalse(mScreen.view(R.id.btn_order_control_navi_to_table).isShown());
        // Holds seven orders, typing i before the dish each time, so held order i holds i units of
        // the drink.
        for (int i = 1; i <= 7; i++) {
            mScreen.type(String.valueOf(i));
            mScreen.tapDish("可乐");
            Await.until("the dish in the order", () -> OrderingScreen.shows(mScreen.detail(), "可乐"));
            Screens.tap(mScreen.view(R.id.btn_checkout_save_order));
            OrderingScreen.idle(300);
            // Saving clears the current order, so every pass starts on an empty one.
            assertTrue(mScreen.orders().getOrder().getFoodList().isEmpty());
        }

        // The held orders: six; the first one held went.
        Screens.tap(mScreen.view(R.id.btn_checkout_load_order));
        LoadOrderDialog dialog = OrderingScreen.dialog(LoadOrderDialog.class);
        RecyclerView list = dialog.findViewById(R.id.rv_load_order);
        // Seven held but six kept: the first order held, with quantity 1, is gone.
        assertEquals(6, list.getAdapter().getItemCount());
        OrderingScreen.idle(100);
        // The first row is the oldest order kept, which is order 2.
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_load_order_content));
        Await.until("the recalled order", () -> {
            OrderingScreen.idle(100);
            return !mScreen.orders().getOrder().getFoodList().isEmpty();
        });
        // A quantity of 2 confirms that the first row was order 2, so order 1 was the one dropped.
        assertEquals(0, new BigDecimal("2").compareTo(mScreen.orders().getOrder().getFoodList().get(0).getFoodNumber()));
        // Recalling takes the order out of the held list, so six become five.
        assertEquals(5, mScreen.orders().getSavedOrders().size());
    }

    @Test
    public void theOrderBarBrowsesEarlierOrders() {
        // Each tap on load-previous steps one order further back, starting from the newest.
        Screens.tap(mScreen.view(R.id.btn_order_control_load_previous));
        Await.until("the newest earlier order", () -> OrderingScreen.shows(mScreen.detail(), "柠檬茶"));
        Screens.tap(mScreen.view(R.id.btn_order_control_load_previous));
        Await.until("the order before it", () -> OrderingScreen.shows(mScreen.detail(), "宫保鸡丁"));
        // The local model holds the older order itself, not just its dishes on screen.
        assertEquals("order-old", mScreen.orders().getOrder().getSaasOrderKey());
        Screens.tap(mScreen.view(R.id.btn_order_control_load_next));
        Await.until("the newer one again", () -> OrderingScreen.shows(mScreen.detail(), "柠檬茶"));
    }

    @Test
    public void theOrderBarShowsThePayListOfTheOrderItLoads() {
        // The pay list view is captured once and read again after each order loads.
        View payList = mScreen.view(R.id.cod_order_detail_pay_list);
        OrderingScreen.settle();
        Screens.tap(mScreen.view(R.id.btn_order_control_load_previous));
        Await.until("the newest earlier order", () -> OrderingScreen.shows(mScreen.detail(), "柠檬茶"));
        Screens.tap(mScreen.view(R.id.btn_order_control_load_previous));
        Await.until("the order before it", () -> OrderingScreen.shows(mScreen.detail(), "宫保鸡丁"));
        // The pay list's texts are the assertion message, so a failure shows what it held.
        assertTrue(OrderingScreen.texts(payList).toString(), OrderingScreen.shows(payList, "38"));

        Screens.tap(mScreen.view(R.id.btn_order_control_load_next));
        Await.until("the newer one again", () -> OrderingScreen.shows(mScreen.detail(), "柠檬茶"));
        OrderingScreen.idle(300);
        // Also checks that 38 is gone, so loading the newer order replaces the pay list rather
        // than adding to it.
        assertTrue(OrderingScreen.texts(payList).toString(),
                OrderingScreen.shows(payList, "12") && !OrderingScreen.shows(payList, "38"));
    }

    @Test
    public void aBarePointTypedBeforeADishOrdersOneOfIt() {
        // A point typed alone before the dish counts as a quantity of one.
        mScreen.type(".");
        mScreen.tapDish("可乐");
        Await.until("the dish in the order", () -> OrderingScreen.shows(mScreen.detail(), "可乐"));
        assertEquals(0, BigDecimal.ONE.compareTo(mScreen.orders().getOrder().getFoodList().get(0).getFoodNumber()));
    }
}
