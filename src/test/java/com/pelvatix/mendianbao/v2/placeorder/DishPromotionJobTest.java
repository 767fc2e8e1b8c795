/*
 * Checks that a dish promotion picked in the flavour panel reaches both the local order model and
 * the server's copy of the order, and that the return key undoes it. Each test turns food
 * promotions on through the Config singleton, opens the screen, seats table A2 for two, sends one
 * dish, then selects that dish's row and opens the promotion tab. Every later step polls with
 * short idle passes, because the promotion list, the popup's choices and the server's state all
 * arrive after background work. Both tests set mScreen and mOrderKey, which the serverDish and
 * priceIs helpers read, so those helpers work only after seat has returned.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect.PromotionFoodSelectPopup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A dish promotion (promotions.json: 宫保鸡丁特价30元) offered for the selected dish in the flavour
 * panel's promotion tab, applied (the stand-in's dish takes the promotion's price) and cancelled
 * with the return key (the dish has its price back). A promotion that gives a dish away
 * (点麻婆豆腐送饮品一份) opens the food select popup; the drink picked joins the order at price 0.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DishPromotionJobTest {
    /**
     * The dish and promotion names are matched against item text in the panel, so they must equal
     * the shown titles exactly.
     */
    private static final String DISH = "宫保鸡丁";
    private static final String PROMOTION = "宫保鸡丁特价30元";

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Each test assigns this before using it, and tearDown closes it.
     */
    private OrderingScreen mScreen;
    /**
     * The order key returned by seat, used to fetch the server's copy of this order.
     */
    private String mOrderKey;

    @After
    public void tearDown() {
        mScreen.close();
    }

    /**
     * Reads only the first entry of foodLst, so it holds only while the promoted dish is the first
     * dish; the present-promotion test adds a second dish and uses the by-name overload instead.
     */
    private JsonObject serverDish() {
        return mScreen.serverOrder(mOrderKey).getAsJsonArray("foodLst").get(0).getAsJsonObject();
    }

    /**
     * Uses compareTo rather than equals so scale is ignored: "30" matches a server value of
     * "30.00", which BigDecimal.equals would reject because the scales differ.
     */
    private boolean priceIs(String price) {
        return new BigDecimal(price).compareTo(new BigDecimal(OrderingScreen.str(serverDish(), "foodPayPrice"))) == 0;
    }

    @Test
    public void aDishPromotionAppliesAndIsCancelled() {
        // the shop's setting "food promotions" (basic shop info) is on
        com.pelvatix.mendianbao.v2.misc.Config.getInstance().setFoodPromotionEnabled(true);
        // The setting is changed before the screen opens, so the screen starts with promotions
        // already on.
        mScreen = OrderingScreen.open(server);
        mOrderKey = mScreen.seat("A2", 2);
        mScreen.tapDish(DISH);
        // Sending first puts the order on the server, so the later checks read the price the
        // server saved rather than only the local one.
        mScreen.send();

        mScreen.selectRow(DISH);
        Screens.tap(mScreen.view(R.id.rb_flavor_panel_promotion));
        View promotions = mScreen.view(R.id.fpv_flavor_panel_food_promotion);
        // Polls for up to 20 seconds, idling the paused looper 100 ms a pass, because the
        // promotion list fills only after the dish's promotions have been looked up.
        Await.until("the dish's promotion offered", 20_000, () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(promotions, PROMOTION) != null;
        });
        Screens.tap(OrderingScreen.itemOf(promotions, PROMOTION));
        Await.until("the promotion's price", 20_000, () -> {
            OrderingScreen.idle(100);
            // Requires both sides together: the server price of 30 and the local dish's promotion
            // flag, since either one may lag behind the other.
            return priceIs("30") && mScreen.orders().getOrder().getFoodList().get(0).hasAnyPromotion();
        });
        assertEquals("promo-gbjd-30", OrderingScreen.str(serverDish(), "promotionIDLst"));
        // The order total also reads 30, so the sum follows the single dish's promoted price and
        // not its list price.
        assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
        OrderingScreen.settle();

        mScreen.selectRow(DISH);
        // On a promoted dish the return-or-delete key removes the promotion, not the dish: the
        // wait below expects the price back at 38 and the flag cleared.
        mScreen.key(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE);
        Await.until("the promotion cancelled", 20_000, () -> {
            OrderingScreen.idle(100);
            return priceIs("38") && !mScreen.orders().getOrder().getFoodList().get(0).hasAnyPromotion();
        });
        // An empty promotionIDLst string is how the server copy shows a dish without a promotion.
        assertTrue(OrderingScreen.str(serverDish(), "promotionIDLst").isEmpty());
        assertEquals(0, new BigDecimal("38").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
    }

    /** The stand-in order's dish with this name, or null. */
    private JsonObject serverDish(String name) {
        // Scans every dish so the given drink can be found wherever it lands; an unknown name
        // yields null, which the waits use to tell whether the drink is present or gone.
        for (JsonElement e : mScreen.serverOrder(mOrderKey).getAsJsonArray("foodLst")) {
            if (name.equals(OrderingScreen.str(e.getAsJsonObject(), "foodName"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aPresentPromotionGivesThePickedDish() {
        com.pelvatix.mendianbao.v2.misc.Config.getInstance().setFoodPromotionEnabled(true);
        mScreen = OrderingScreen.open(server);
        mOrderKey = mScreen.seat("A2", 2);
        mScreen.tapDish("麻婆豆腐");
        mScreen.send();

        mScreen.selectRow("麻婆豆腐");
        Screens.tap(mScreen.view(R.id.rb_flavor_panel_promotion));
        View promotions = mScreen.view(R.id.fpv_flavor_panel_food_promotion);
        Await.until("the present promotion offered", 20_000, () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(promotions, "点麻婆豆腐送饮品一份") != null;
        });
        Screens.tap(OrderingScreen.itemOf(promotions, "点麻婆豆腐送饮品一份"));
        // Tapping a present promotion opens a popup instead of applying at once, and the assertion
        // pins its type.
        PopupWindow popup = OrderingScreen.popup();
        assertTrue(popup instanceof PromotionFoodSelectPopup);
        View candidates = popup.getContentView().findViewById(R.id.rv_promotion_food_select_candidate_list);
        // Both candidates must be listed before one is tapped, since the list fills in the
        // background.
        Await.until("the candidates shown", 20_000, () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(candidates, "可乐") != null && OrderingScreen.itemOf(candidates, "柠檬茶") != null;
        });
        Screens.tap(OrderingScreen.itemOf(candidates, "可乐"));
        // Lets the pick register before the confirm button is tapped.
        OrderingScreen.idle(300);
        Screens.tap(popup.getContentView().findViewById(R.id.btn_promotion_food_select_confirm));
        Await.until("the drink given", 20_000, () -> {
            OrderingScreen.idle(100);
            // Size 2 means the main dish plus the given drink, and the server copy must hold the
            // drink as well.
            return serverDish("可乐") != null && mScreen.orders().getOrder().getFoodList().size() == 2;
        });
        JsonObject drink = serverDish("可乐");
        assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(OrderingScreen.str(drink, "foodPayPrice"))));
        assertEquals("promo-mpdf-drink", OrderingScreen.str(drink, "promotionIDLst"));
        // The same promotion ID sits on both the main dish and the drink, which ties the gift to
        // the dish that earned it.
        assertEquals("promo-mpdf-drink", OrderingScreen.str(serverDish("麻婆豆腐"), "promotionIDLst"));
        // The total is 22 with the drink at 0, so all of it comes from the main dish.
        assertEquals(0, new BigDecimal("22").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
        // Index 1 because the given drink is added after the main dish.
        OrderFoodModel given = mScreen.orders().getOrder().getFoodList().get(1);
        assertEquals("可乐", given.getFoodName());
        assertEquals(0, BigDecimal.ZERO.compareTo(given.getFoodPayPrice()));
        assertTrue(given.hasAnyPromotion());
        OrderingScreen.settle();

        mScreen.selectRow("麻婆豆腐");
        // Returning the promotion on the main dish also takes back the drink, leaving one dish
        // with an empty promotion ID list.
        mScreen.key(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE);
        Await.until("the drink taken back", 20_000, () -> {
            OrderingScreen.idle(100);
            return serverDish("可乐") == null && mScreen.orders().getOrder().getFoodList().size() == 1;
        });
        assertTrue(OrderingScreen.str(serverDish("麻婆豆腐"), "promotionIDLst").isEmpty());
    }
}
