package com.pelvatix.mendianbao.v2.placeorder;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish.TasteMethodGarnishFoodDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A dish with taste and method groups and side dishes (foods.json: 基围虾) opens the taste dialog
 * when tapped in the menu: a taste, a priced method and a side dish picked there reach the order
 * sent to the back office.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TasteMethodGarnishJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;

    @After
    public void tearDown() {
        mScreen.close();
    }

    /** Taps a choice of the dialog's taste and method groups (the list of its group, in the dialog's header row). */
    private static void pick(View window, String choice) {
        View groups = OrderingScreen.itemOf(window, choice);
        Screens.tap(OrderingScreen.itemOf(groups, choice).findViewById(R.id.set_food_require));
        OrderingScreen.idle(100);
    }

    @Test
    public void aTasteAMethodAndASideDish() {
        mScreen = OrderingScreen.open(server);
        String key = mScreen.seat("A1", 2);
        // one jin of the prawns (sold by weight, from 0.1 jin)
        mScreen.type("1");
        mScreen.tapDish("基围虾");
        TasteMethodGarnishFoodDialog dialog = OrderingScreen.dialog(TasteMethodGarnishFoodDialog.class);
        View window = dialog.getWindow().getDecorView();
        Await.until("the side dishes", () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(window, "蒜蓉酱") != null;
        });
        pick(window, "微辣");
        pick(window, "椒盐(+5)");
        Screens.tap(OrderingScreen.itemOf(window, "蒜蓉酱").findViewById(R.id.btn_emenu_quantity_selector_add));
        OrderingScreen.idle(100);
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the side dish in the order", () -> OrderingScreen.shows(mScreen.detail(), "蒜蓉酱"));

        mScreen.send();
        JsonObject order = mScreen.serverOrder(key);
        Map<String, JsonObject> lines = new HashMap<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            lines.put(OrderingScreen.str(e.getAsJsonObject(), "foodName"), e.getAsJsonObject());
        }
        String prawns = OrderingScreen.str(lines.get("基围虾"), "itemKey");
        assertTrue(OrderingScreen.str(lines.get("基围虾"), "foodRemark").contains("微辣"));
        assertEquals(prawns, OrderingScreen.str(lines.get("椒盐"), "parentFoodFromItemKey"));
        assertEquals(0, new BigDecimal("5").compareTo(new BigDecimal(OrderingScreen.str(lines.get("椒盐"), "foodPayPrice"))));
        assertEquals(prawns, OrderingScreen.str(lines.get("蒜蓉酱"), "parentFoodFromItemKey"));
        assertFalse(lines.containsKey("姜醋汁"));
        // the prawns 88, salt and pepper 5, the garlic sauce 3
        assertEquals(0, new BigDecimal("96").compareTo(new BigDecimal(OrderingScreen.str(order, "foodAmount"))));
    }
}
