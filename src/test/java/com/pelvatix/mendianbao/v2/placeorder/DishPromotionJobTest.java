package com.pelvatix.mendianbao.v2.placeorder;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;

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
 * with the return key (the dish has its price back).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DishPromotionJobTest {
    private static final String DISH = "宫保鸡丁";
    private static final String PROMOTION = "宫保鸡丁特价30元";

    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;
    private String mOrderKey;

    @After
    public void tearDown() {
        mScreen.close();
    }

    private JsonObject serverDish() {
        return mScreen.serverOrder(mOrderKey).getAsJsonArray("foodLst").get(0).getAsJsonObject();
    }

    private boolean priceIs(String price) {
        return new BigDecimal(price).compareTo(new BigDecimal(OrderingScreen.str(serverDish(), "foodPayPrice"))) == 0;
    }

    @Test
    public void aDishPromotionAppliesAndIsCancelled() {
        // the shop's setting "food promotions" (basic shop info) is on
        com.pelvatix.mendianbao.v2.misc.Config.getInstance().setFoodPromotionEnabled(true);
        mScreen = OrderingScreen.open(server);
        mOrderKey = mScreen.seat("A2", 2);
        mScreen.tapDish(DISH);
        mScreen.send();

        mScreen.selectRow(DISH);
        mScreen.view(R.id.rb_flavor_panel_promotion).performClick();
        View promotions = mScreen.view(R.id.fpv_flavor_panel_food_promotion);
        Await.until("the dish's promotion offered", 20_000, () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(promotions, PROMOTION) != null;
        });
        OrderingScreen.itemOf(promotions, PROMOTION).performClick();
        Await.until("the promotion's price", 20_000, () -> {
            OrderingScreen.idle(100);
            return priceIs("30") && mScreen.orders().getOrder().getFoodList().get(0).hasAnyPromotion();
        });
        assertEquals("promo-gbjd-30", OrderingScreen.str(serverDish(), "promotionIDLst"));
        assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
        OrderingScreen.settle();

        mScreen.selectRow(DISH);
        mScreen.key(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE);
        Await.until("the promotion cancelled", 20_000, () -> {
            OrderingScreen.idle(100);
            return priceIs("38") && !mScreen.orders().getOrder().getFoodList().get(0).hasAnyPromotion();
        });
        assertTrue(OrderingScreen.str(serverDish(), "promotionIDLst").isEmpty());
        assertEquals(0, new BigDecimal("38").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "foodAmount"))));
    }
}
