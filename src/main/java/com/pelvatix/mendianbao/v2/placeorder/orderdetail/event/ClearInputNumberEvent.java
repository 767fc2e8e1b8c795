package com.pelvatix.mendianbao.v2.placeorder.orderdetail.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * Stateless singleton: tells OrderDetail to clear the number typed on the button pad.
 */
public class ClearInputNumberEvent extends BasePlaceOrderEvent {
    public static ClearInputNumberEvent getInstance() {
        return Holder.INSTANCE;
    }

    private ClearInputNumberEvent() {
    }

    private static class Holder {
        private final static ClearInputNumberEvent INSTANCE = new ClearInputNumberEvent();
    }
}
