/*
 * Checks how an OrderSession keeps the sold-out limits of the service's sold-out manager while
 * dishes are only added or changed locally. The setup logs the manager in against the TestServer,
 * picks a plain food with a unit from the menu and caps that food and unit at 2. Each test then
 * opens a new session on the same MdbService and reads the remaining quantity back from that
 * manager, so the session and the manager share one count. Every test disposes its session at the
 * end.
 */
package com.pelvatix.mendianbao.mdbcore;

import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.LocalOperationResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.RemoveFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.SingleFoodOperationResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The local order rules an order session keeps before anything is sent: a sold-out limit holds
 * back what can be ordered, removing a dish gives its quantity back, and an operation on a position
 * the order has not got is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSessionTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * The logged-in service; the sessions draw from the sold-out manager reached through it.
     */
    private MdbService mService;
    /**
     * First menu food that is not a set food, has no garnish list and has a unit; the limits are
     * keyed on it and on its first unit.
     */
    private FoodModel mFood;
    private FoodUnitModel mUnit;

    @Before
    public void loggedInWithFoods() {
        // Emptied before login, since the login loads the base data that the menu read below comes
        // from.
        MdbTestSupport.clearLocalStore();
        AppSession.loginAsManager(server);
        mService = App.getMdbService();
        for (FoodModel food : AppSession.run("the menu", GetFoodListUseCase.class, CacheParam.USE_CACHE)
                .getFoodList()) {
            // If no food passes this check, mFood stays null and the unit lookup after the loop
            // throws.
            if (!food.isSetFood() && food.getAllDishes() == null && food.getUnits() != null
                    && !food.getUnits().isEmpty()) {
                mFood = food;
                break;
            }
        }
        mUnit = mFood.getUnits().get(0);
        SoldOutModel limit = new SoldOutModel();
        limit.setFoodKey(mFood.getFoodKey());
        limit.setUnitKey(mUnit.getUnitKey());
        limit.setQty(new BigDecimal("2"));
        // A limit of 2 on this food and unit, set before any session exists.
        mService.getSoldOutManager().setSoldOut(Collections.singletonList(limit));
    }

    @Test
    public void soldOutLimitHoldsAndRemovingGivesTheQuantityBack() {
        OrderSession session = OrderSession.newOrder(mService, 0);

        // 3 is over the limit of 2, so the add is refused as sold out and nothing enters the
        // order.
        AddFoodResult tooMany = session.addFood(mFood, mUnit, new BigDecimal("3"));
        assertTrue(tooMany.isSoldout());
        assertTrue(session.getFoodList().isEmpty());

        AddFoodResult two = session.addFood(mFood, mUnit, new BigDecimal("2"));
        assertTrue(two.isSuccess());
        // After 2 of 2 the remaining count is 0 (signum 0), so even 1 more is refused.
        assertEquals(0, mService.getSoldOutManager().getRemainingQuantity(mFood.getFoodUnitKey(mUnit)).signum());
        assertFalse(session.addFood(mFood, mUnit, BigDecimal.ONE).isSuccess());

        // Removing position 0, the only dish, hands its 2 back: remaining goes from 0 to 2,
        // checked with compareTo so scale does not matter.
        RemoveFoodResult removed = session.removeFoodLocal(0);
        assertTrue(removed.isSuccess());
        assertTrue(session.getFoodList().isEmpty());
        assertEquals(0, new BigDecimal("2").compareTo(
                mService.getSoldOutManager().getRemainingQuantity(mFood.getFoodUnitKey(mUnit))));
        session.dispose();
    }

    @Test
    public void aSoldOutGarnishGivesBackWhatTheFoodHeld() {
        FoodModel garnish = null;
        for (FoodModel food : AppSession.run("the menu", GetFoodListUseCase.class, CacheParam.USE_CACHE)
                .getFoodList()) {
            if (!food.getFoodKey().equals(mFood.getFoodKey()) && food.getUnits() != null
                    && !food.getUnits().isEmpty()) {
                garnish = food;
                break;
            }
        }
        // One garnish per dish, so each mFood ordered also takes one garnish.
        garnish.setDishesNumber(BigDecimal.ONE);
        mFood.setAllDishes(Collections.singletonList(garnish));
        SoldOutModel foodLimit = new SoldOutModel();
        foodLimit.setFoodKey(mFood.getFoodKey());
        foodLimit.setUnitKey(mUnit.getUnitKey());
        foodLimit.setQty(new BigDecimal("2"));
        SoldOutModel garnishGone = new SoldOutModel();
        garnishGone.setFoodKey(garnish.getFoodKey());
        garnishGone.setUnitKey(garnish.getUnits().get(0).getUnitKey());
        garnishGone.setQty(BigDecimal.ZERO);
        // The food keeps a limit of 2, but its garnish is limited to 0.
        mService.getSoldOutManager().setSoldOut(Arrays.asList(foodLimit, garnishGone));
        OrderSession session = OrderSession.newOrder(mService, 0);

        // One mFood is refused because its garnish has 0 left, even though the food itself has 2.
        assertTrue(session.addFood(mFood, mUnit, BigDecimal.ONE).isSoldout());

        assertTrue(session.getFoodList().isEmpty());
        // Nothing is added and the food's count is still 2, so any quantity held for it during the
        // refused add was given back.
        assertEquals(0, new BigDecimal("2").compareTo(
                mService.getSoldOutManager().getRemainingQuantity(mFood.getFoodUnitKey(mUnit))));
        session.dispose();
    }

    @Test
    public void operationOnAMissingPositionIsRefused() {
        OrderSession session = OrderSession.newOrder(mService, 0);
        session.addFood(mFood, mUnit, BigDecimal.ONE);

        // Position 5 does not exist in this one-dish order; only position 0 does.
        SingleFoodOperationResult result = session.setFoodRemarkLocal(5, "少辣");

        assertEquals(LocalOperationResult.ERROR_FOOD_NOT_FOUND, result.getError());
        // The result names the position that was asked for, not the last valid one.
        assertEquals(5, result.getPosition());
        session.dispose();
    }
}
