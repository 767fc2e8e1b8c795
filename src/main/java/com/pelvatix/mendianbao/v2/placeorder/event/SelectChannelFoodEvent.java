/*
 * A place-order event that carries an int order subtype. The value is fixed at construction and
 * read back unchanged.
 */
package com.pelvatix.mendianbao.v2.placeorder.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class SelectChannelFoodEvent extends BasePlaceOrderEvent {
    private final int orderSubType;

    public SelectChannelFoodEvent(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    public int getOrderSubType() {
        return orderSubType;
    }
}
