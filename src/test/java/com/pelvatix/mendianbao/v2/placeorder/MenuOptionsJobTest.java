/*
 * Checks how tapping menu tiles becomes order rows when a dish carries a unit, set-meal choices, a
 * weight or a typed name and price, and that the totals reach the server once sent. @Before
 * changes a shop parameter and adds a temporary dish built from an existing drink's record, then
 * opens the screen and seats A1 for two. The mOrderKey from that seat is what the totals are read
 * from, and the row helper finds a local order row by name.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.tempfood.TempFoodDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ComfirmFoodQuantityDialog;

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

/**
 * The options a dish takes when tapped in the menu: a unit (a dish with two has a tile each), a set meal's
 * choices (its popup), a confirmed weight (a dish sold by weight, when the shop asks for it) and a
 * temporary dish's name and price; the order sent keeps them. A set meal's choice is reworked with
 * the collocation key.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MenuOptionsJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;
    private String mOrderKey;

    @Before
    public void aSeatedTableWithATemporaryDishOnTheMenu() {
        ServerState state = server.state();
        synchronized (state) {
            // This shop parameter is changed before the screen opens; the weight test expects the
            // quantity confirm dialog when the dish sold by weight is tapped.
            state.file("shopParams").getAsJsonObject("record").addProperty("orderFoodConfirmNumberAfterPrintedIsActive", 2);
            state.touch("shopParams");
            // Starts from the drink's record through ServerState.copy and overrides key, ID, code,
            // name and the temporary flag; every other field comes from that record.
            JsonObject temp = ServerState.copy(state.find("foods", "foodName", "可乐"));
            temp.addProperty("foodKey", "food-901");
            temp.addProperty("foodID", "901");
            temp.addProperty("foodCode", "901");
            temp.addProperty("foodName", "时价菜");
            temp.addProperty("isTempFood", "1");
            state.records("foods").add(temp);
            state.touch("foods");
        }
        mScreen = OrderingScreen.open(server);
        mOrderKey = mScreen.seat("A1", 2);
    }

    @After
    public void tearDown() {
        mScreen.close();
    }

    private OrderFoodModel row(String name) {
        for (OrderFoodModel f : mScreen.orders().getFoodList()) {
            if (name.equals(f.getFoodName())) {
                return f;
            }
        }
        // Fails the test and lists the current rows, so a wrong name shows what the order held.
        throw new AssertionError("no " + name + " in " + mScreen.orders().getFoodList());
    }

    @Test
    public void aUnitAndASetMeal() {
        // A dish with two units shows a tile for each: the large one is tapped.
        Await.until("the large unit's tile", () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(mScreen.menu(), "48/大份") != null;
        });
        // Taps the inner food container of the tile rather than the tile itself.
        Screens.tap(OrderingScreen.itemOf(mScreen.menu(), "48/大份").findViewById(R.id.fl_food_container));
        Await.until("the dish in its unit", () -> OrderingScreen.shows(mScreen.detail(), "大份"));
        // The row takes the large unit's price of 48.
        assertEquals(0, new BigDecimal("48").compareTo(row("宫保鸡丁").getFoodPayPrice()));

        mScreen.tapDish("午市套餐A");
        PopupWindow set = OrderingScreen.popup();
        // Confirms the set with its default choices unchanged.
        Screens.tap(set.getContentView().findViewById(R.id.btn_food_set_confirm));
        Await.until("the set meal", () -> OrderingScreen.shows(mScreen.detail(), "午市套餐A"));
        mScreen.send();
        // The total of 106 includes the 48 dish, so 58 comes from the set meal.
        assertEquals(0, new BigDecimal("106").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
    }

    @Test
    public void aConfirmedWeightAndATemporaryDish() {
        mScreen.tapDish("基围虾");
        ComfirmFoodQuantityDialog weight = OrderingScreen.dialog(ComfirmFoodQuantityDialog.class);
        // A weight of 1.5 is typed into the number picker.
        Screens.type(weight.findViewById(R.id.et_number_picker_input), "1.5");
        Screens.tap(weight.findViewById(R.id.btn_dialog_header_positive));
        OrderingScreen.confirmTastes();
        Await.until("the weighed dish", () -> OrderingScreen.shows(mScreen.detail(), "基围虾"));
        // The weight becomes the row's quantity.
        assertEquals(0, new BigDecimal("1.5").compareTo(row("基围虾").getFoodNumber()));

        mScreen.tapDish("时价菜");
        TempFoodDialog temp = OrderingScreen.dialog(TempFoodDialog.class);
        Screens.type(temp.findViewById(R.id.et_menu_temp_food_name), "清蒸鱼");
        Screens.type(temp.findViewById(R.id.et_menu_temp_food_price), "66");
        Screens.type(temp.findViewById(R.id.et_menu_temp_food_unit), "条");
        Screens.tap(temp.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the temporary dish", () -> OrderingScreen.shows(mScreen.detail(), "清蒸鱼"));
        mScreen.send();
        // The total of 198 covers the temporary dish's typed 66 and the weighed dish at a quantity
        // of 1.5.
        assertEquals(0, new BigDecimal("198").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
    }

    @Test
    public void aSetMealReworked() {
        mScreen.tapDish("午市套餐A");
        PopupWindow set = OrderingScreen.popup();
        Screens.tap(set.getContentView().findViewById(R.id.btn_food_set_confirm));
        // Waits for a dish inside the set, since the set's own choices appear as rows of the
        // detail.
        Await.until("the set meal", () -> OrderingScreen.shows(mScreen.detail(), "宫保鸡丁"));

        // The set's main dish is swapped in the set popup the collocation key opens again.
        mScreen.selectRow("午市套餐A");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_COLLOCATION);
        Await.until("the set popup again", () -> {
            OrderingScreen.idle(100);
            // Requires a newly opened popup that is showing, since the first set popup is still
            // the one kept in set.
            return OrderingScreen.latestPopup() != set && OrderingScreen.latestPopup().isShowing();
        });
        View rework = OrderingScreen.latestPopup().getContentView();
        Await.until("the choices", () -> {
            OrderingScreen.idle(100);
            // The choices list fills after the popup opens, so the test waits for the replacement
            // dish.
            return OrderingScreen.itemOf(rework.findViewById(R.id.rv_food_set_detail), "麻婆豆腐") != null;
        });
        // Taps the choice's container, which is what picks it.
        Screens.tap(OrderingScreen.itemOf(rework.findViewById(R.id.rv_food_set_detail), "麻婆豆腐")
                .findViewById(R.id.cl_food_set_detail_container));
        OrderingScreen.idle(100);
        Screens.tap(rework.findViewById(R.id.btn_food_set_confirm));
        Await.until("the reworked set", () -> {
            OrderingScreen.idle(100);
            // Both must hold: the new dish is shown and the old main dish is gone, so the choice
            // is swapped rather than added.
            return OrderingScreen.shows(mScreen.detail(), "麻婆豆腐") && !OrderingScreen.shows(mScreen.detail(), "宫保鸡丁");
        });
    }
}
