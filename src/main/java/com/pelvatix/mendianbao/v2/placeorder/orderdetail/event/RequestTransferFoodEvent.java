/*
 * Carries the order food that is to be moved to another table. It is built only through forFood
 * and keeps the food as given.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * Starts moving the given food to another table.
 */
public class RequestTransferFoodEvent extends BasePlaceOrderEvent {
    /**
     * Not checked for null.
     */
    private final OrderFoodModel mFood;

    private RequestTransferFoodEvent(OrderFoodModel food) {
        mFood = food;
    }

    public static RequestTransferFoodEvent forFood(OrderFoodModel food) {
        return new RequestTransferFoodEvent(food);
    }

    public OrderFoodModel getFood() {
        return mFood;
    }

    @Override
    public String toString() {
        return "RequestTransferFoodEvent(mFood=" + mFood + ")";
    }
}
