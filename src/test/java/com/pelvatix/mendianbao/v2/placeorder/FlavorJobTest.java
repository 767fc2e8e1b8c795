/*
 * Checks that notes picked in the flavour panel and the custom requirement dialog end up in the
 * selected dish's remark and price, locally, on the server and, in the first test, on a kitchen
 * ticket. Each test starts its own printer listener and the screen, and tearDown closes both. The
 * dishes and tapNote helpers work together: dishes renders the local food list as text, and
 * tapNote keeps tapping a note until that text changes.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.flavor.custom.CustomRequirementDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Notes on the selected dish from the flavour panel: a flavour, a priced recipe note and a custom
 * requirement typed in its dialog; the order sent carries them to the back office and the kitchen
 * ticket.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FlavorJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;
    /**
     * A network printer listener; each test starts one, and tearDown closes it.
     */
    private NetworkPrinterStandIn mKitchen;

    @After
    public void tearDown() throws IOException {
        mScreen.close();
        mKitchen.close();
    }

    /**
     * Taps the note until the order takes it: the panel lists the shop's notes at once, but a tap
     * counts only once the selected dish's own notes have come back from their search (in the
     * background), so a tap before that changes nothing and is taken again.
     */
    private void tapNote(String name) {
        View panel = mScreen.view(R.id.view_place_order_flavor_panel);
        // The snapshot taken before tapping; any later difference means the note took effect.
        String before = dishes();
        Await.until("note " + name + " on the dish", () -> {
            OrderingScreen.idle(100);
            // The note may not be listed yet, so it is tapped only once it is found.
            if (OrderingScreen.itemOf(panel, name) != null) {
                Screens.tap(OrderingScreen.itemOf(panel, name));
                OrderingScreen.idle(300);
            }
            // A change anywhere counts, whether to a name, remark or price of any dish.
            return !dishes().equals(before);
        });
    }

    /** The order's dishes with their remarks and prices. */
    private String dishes() {
        // Builds "name:remark:price;" for each dish in order, so a note added or a price changed
        // alters the string.
        StringBuilder out = new StringBuilder();
        for (OrderFoodModel food : mScreen.orders().getFoodList()) {
            out.append(food.getFoodName()).append(':').append(food.getFoodRemark()).append(':')
                    .append(food.getFoodPayPrice()).append(';');
        }
        return out.toString();
    }

    @Test
    public void aFlavourARecipeNoteAndACustomRequirement() throws IOException {
        // Port 0 lets the system pick a free port, and the server then points the printers at that
        // port.
        mKitchen = NetworkPrinterStandIn.start(0);
        server.pointPrintersAt(mKitchen.port());
        mScreen = OrderingScreen.open(server);
        String key = mScreen.seat("A1", 2);
        mScreen.tapDish("麻婆豆腐");
        mScreen.selectRow("麻婆豆腐");
        tapNote("微辣");
        tapNote("加花生");

        Screens.tap(mScreen.view(R.id.btn_flavor_panel_custom_flavor));
        CustomRequirementDialog custom = OrderingScreen.dialog(CustomRequirementDialog.class);
        Screens.type(custom.findViewById(R.id.et_order_op_reason), "不要葱");
        Screens.tap(custom.findViewById(R.id.btn_dialog_header_positive));
        OrderingScreen.idle(300);
        String remark = mScreen.orders().getFoodList().get(0).getFoodRemark();
        // The remark is the message, so a failure shows what it held.
        assertTrue(remark, remark.contains("微辣") && remark.contains("不要葱"));

        mScreen.send();
        JsonObject dish = null;
        // Keeps the last dish with the name; dish stays null if none matches.
        for (JsonElement e : mScreen.serverOrder(key).getAsJsonArray("foodLst")) {
            if ("麻婆豆腐".equals(OrderingScreen.str(e.getAsJsonObject(), "foodName"))) {
                dish = e.getAsJsonObject();
            }
        }
        assertTrue(OrderingScreen.str(dish, "foodRemark").contains("微辣"));
        // The total of 25 is read from the server, so the priced note's charge must reach the
        // server's sum.
        assertEquals(0, new BigDecimal("25").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(key), "foodAmount"))));
        // The ticket bytes are decoded as GBK before the custom text is searched for.
        Await.until("the kitchen ticket", () -> new String(mKitchen.received(), Charset.forName("GBK")).contains("不要葱"));
    }

    @Test
    public void aRecipeOfTheDishItselfInTheCustomRequirement() throws IOException {
        mKitchen = NetworkPrinterStandIn.start(0);
        mScreen = OrderingScreen.open(server);
        mScreen.seat("A1", 2);
        mScreen.tapDish("基围虾");
        OrderingScreen.confirmTastes();
        mScreen.selectRow("基围虾");

        Screens.tap(mScreen.view(R.id.btn_flavor_panel_custom_flavor));
        CustomRequirementDialog custom = OrderingScreen.dialog(CustomRequirementDialog.class);
        ViewGroup recipes = custom.findViewById(R.id.single_food_op_recipe);
        // A one-element array, so the lambda can store the match while the variable stays
        // effectively final.
        View[] own = new View[1];
        Await.until("the dish's own recipes", () -> {
            OrderingScreen.idle(100);
            // Scans all recipe children on every pass and keeps the last one showing the recipe.
            for (int i = 0; i < recipes.getChildCount(); i++) {
                if (OrderingScreen.shows(recipes.getChildAt(i), "椒盐")) {
                    own[0] = recipes.getChildAt(i);
                }
            }
            return own[0] != null;
        });
        Screens.tap(own[0]);
        Screens.tap(custom.findViewById(R.id.btn_dialog_header_positive));
        OrderingScreen.idle(300);
        // The dishes string is the message, so a failure shows each dish's remark and price.
        assertTrue(dishes(), dishes().contains("椒盐"));
    }
}
