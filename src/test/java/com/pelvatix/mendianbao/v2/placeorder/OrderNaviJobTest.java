package com.pelvatix.mendianbao.v2.placeorder;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The order bar and the append key: the clear button drops the dishes not sent; a dish appended to
 * a sent order reaches the back office; going back to the tables with an unsent dish asks to save
 * it first; the menu button needs a table, then shows the menu for the table entered.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderNaviJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;

    @After
    public void tearDown() {
        mScreen.close();
    }

    private int serverDishes(String key) {
        return mScreen.serverOrder(key).getAsJsonArray("foodLst").size();
    }

    @Test
    public void appendClearBackToTablesAndToTheMenu() {
        mScreen = OrderingScreen.open(server);
        String key = mScreen.seat("A1", 2);
        mScreen.tapDish("可乐");
        mScreen.send();

        mScreen.tapDish("麻婆豆腐");
        Screens.tap(mScreen.view(R.id.btn_order_control_clear));
        Await.until("the unsent dish dropped", () -> {
            OrderingScreen.idle(100);
            return !OrderingScreen.shows(mScreen.detail(), "麻婆豆腐");
        });
        assertTrue(OrderingScreen.shows(mScreen.detail(), "可乐"));

        mScreen.tapDish("柠檬茶");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_APPEND_ORDER);
        Await.until("the appended dish", () -> serverDishes(key) == 2);
        Await.until("the order sent", () -> {
            OrderingScreen.idle(100);
            return !mScreen.orders().getOrder().hasPendingFood();
        });
        assertTrue(OrderingScreen.shows(mScreen.view(R.id.view_place_order_order_control), "18.00"));

        // An unsent dish is saved before going back to the tables.
        mScreen.tapDish("麻婆豆腐");
        Screens.tap(mScreen.view(R.id.btn_order_control_navi_to_table));
        OrderingScreen.confirm(null);
        Await.until("the table map", () -> {
            OrderingScreen.idle(100);
            return mScreen.tables().isShown();
        });
        assertEquals(3, serverDishes(key));
        OrderingScreen.settle();

        // The menu needs a table first.
        Screens.tap(mScreen.view(R.id.btn_order_control_navi_to_menu));
        OrderingScreen.idle(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        mScreen.enter("A1");
        Screens.tap(mScreen.view(R.id.btn_order_control_navi_to_menu));
        Await.until("the menu", () -> {
            OrderingScreen.idle(100);
            return mScreen.menu().isShown() && !mScreen.tables().isShown();
        });
        assertEquals(key, mScreen.orders().getOrder().getSaasOrderKey());
    }
}
