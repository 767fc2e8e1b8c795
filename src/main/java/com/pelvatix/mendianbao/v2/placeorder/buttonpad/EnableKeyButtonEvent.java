/*
 * Asks ButtonPad to enable or disable buttons by key; only the two return-or-delete keys have any
 * effect, and they act together.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class EnableKeyButtonEvent extends BasePlaceOrderEvent {
    int key = ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE;
    boolean enable = true;

    public EnableKeyButtonEvent(int k, boolean able) {
        key = k;
        enable = able;
    }
}
