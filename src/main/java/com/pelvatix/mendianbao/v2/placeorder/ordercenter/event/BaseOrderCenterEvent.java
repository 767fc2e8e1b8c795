/*
 * Common abstract parent for the order-center events; it adds nothing to BasePlaceOrderEvent.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public abstract class BaseOrderCenterEvent extends BasePlaceOrderEvent {
}
