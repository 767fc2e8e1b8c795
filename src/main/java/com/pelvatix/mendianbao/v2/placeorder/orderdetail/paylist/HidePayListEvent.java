package com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * Stateless singleton: hides the pay list and returns the button pad to its home page.
 */
public class HidePayListEvent extends BasePlaceOrderEvent {
    public static HidePayListEvent getInstance() {
        return Holder.INSTANCE;
    }

    private HidePayListEvent() {
    }

    private static class Holder {
        private final static HidePayListEvent INSTANCE = new HidePayListEvent();
    }
}
