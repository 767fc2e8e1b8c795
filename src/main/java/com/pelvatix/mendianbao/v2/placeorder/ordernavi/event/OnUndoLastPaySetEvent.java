/*
 * Another place-order event with no data, kept as one shared instance in sInstance, which
 * getInstance returns instead of building a new object.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordernavi.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OnUndoLastPaySetEvent extends BasePlaceOrderEvent {

    public static OnUndoLastPaySetEvent sInstance = new OnUndoLastPaySetEvent();

    public static OnUndoLastPaySetEvent getInstance() {
        return sInstance;
    }
}
