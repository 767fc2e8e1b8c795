/*
 * An event subtype that adds no fields or methods to BasePlaceOrderEvent.
 */
package com.pelvatix.mendianbao.v2.home;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class BackTableEvent extends BasePlaceOrderEvent {
}
