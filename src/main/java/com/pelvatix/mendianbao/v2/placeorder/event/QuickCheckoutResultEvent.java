/*
 * A place-order event with no fields; toString returns fixed text for logging.
 */
package com.pelvatix.mendianbao.v2.placeorder.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class QuickCheckoutResultEvent extends BasePlaceOrderEvent {
    @Override
    public String toString() {
        return "QuickCheckoutResultEvent()";
    }
}
