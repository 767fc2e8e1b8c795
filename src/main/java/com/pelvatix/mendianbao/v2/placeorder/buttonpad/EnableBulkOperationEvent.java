/*
 * Carries one flag that ButtonPad applies only to the bulk-operation label button, enabling or
 * disabling it.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class EnableBulkOperationEvent extends BasePlaceOrderEvent {
    public boolean enable = true;

    public EnableBulkOperationEvent(boolean able) {
        enable = able;
    }
}
