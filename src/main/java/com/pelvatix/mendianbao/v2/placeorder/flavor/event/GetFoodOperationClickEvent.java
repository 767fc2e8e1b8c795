/*
 * Event posted when a food's operation entry is clicked, carrying the affected ordered food for
 * subscribers to act on.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * <pre>
 *     desc   : 点击增菜、退菜、催菜、划菜事件
 * </pre>
 */
public class GetFoodOperationClickEvent extends BasePlaceOrderEvent {

    private final OrderFoodModel mFood;

    public OrderFoodModel getFood() {
        return mFood;
    }

    /**
     * Public constructor
     */
    public GetFoodOperationClickEvent(OrderFoodModel food) {
        mFood = food;
    }

    /**
     * Returns the same food as getFood; either accessor may be used.
     */
    public OrderFoodModel getOrderFoodModel() {
        return mFood;
    }
}
