/*
 * Carries the order food whose row in the order detail list was selected. It is built only through
 * forFood and keeps the food as given.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * A row of the order detail list was selected.
 */
public class OnOrderDetailItemSelectEvent extends BasePlaceOrderEvent {
    /**
     * Not checked for null; forFood passes through whatever it receives.
     */
    private final OrderFoodModel mFood;

    private OnOrderDetailItemSelectEvent(OrderFoodModel food) {
        mFood = food;
    }

    public static OnOrderDetailItemSelectEvent forFood(OrderFoodModel food) {
        return new OnOrderDetailItemSelectEvent(food);
    }

    public OrderFoodModel getFood() {
        return mFood;
    }

    @Override
    public String toString() {
        return "OnOrderDetailItemSelectEvent(mFood=" + mFood + ")";
    }
}
