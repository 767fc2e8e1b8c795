/*
 * Wraps the food model that was clicked as a place-order event. toString reads the food's name,
 * key and units, so logging it needs a non-null food.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OnFoodClickEvent extends BasePlaceOrderEvent {

    private final FoodModel mFood;

    public FoodModel getFood() {
        return mFood;
    }

    public OnFoodClickEvent(FoodModel food) {
        mFood = food;
    }

    @Override
    public String toString() {
        return "OnFoodClickEvent{" +
                "FoodName=" + mFood.getFoodName() +
                ", FoodKey=" + mFood.getFoodKey() +
                ", Units=" + mFood.getUnits() +
                '}';
    }
}
