/*
 * A place-order event with no data. getInstance returns one instance, which is created when the
 * class loads.
 */
package com.pelvatix.mendianbao.v2.placeorder.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class SoldOutChangedEvent extends BasePlaceOrderEvent {

    private static SoldOutChangedEvent sEvent = new SoldOutChangedEvent();

    public static SoldOutChangedEvent getInstance() {
        return sEvent;
    }

}
