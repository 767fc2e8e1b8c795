/*
 * Provides one shared, reusable table-open event object through getInstance, so posting it
 * allocates nothing new.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * 开台确认
 */
public class OnTableOpenEvent extends BasePlaceOrderEvent {

    public static OnTableOpenEvent sOnTableOpenEvent = new OnTableOpenEvent();

    public static OnTableOpenEvent getInstance() {
        return sOnTableOpenEvent;
    }

}
