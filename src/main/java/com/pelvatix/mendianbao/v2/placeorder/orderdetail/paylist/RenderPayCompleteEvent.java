package com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * Posted when a payment or checkout has finished: the pay list closes and the pad goes back to
 * the order page.
 */
public class RenderPayCompleteEvent extends BasePlaceOrderEvent {
    public RenderPayCompleteEvent() {
    }
}
