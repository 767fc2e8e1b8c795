/*
 * A flag event: true puts ButtonPad into bulk mode, and false takes it out again.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class BulkOperationEvent extends BasePlaceOrderEvent {
    boolean openBulkOperationFlag = false;

    public BulkOperationEvent(boolean openFlag) {
        openBulkOperationFlag = openFlag;
    }
}
