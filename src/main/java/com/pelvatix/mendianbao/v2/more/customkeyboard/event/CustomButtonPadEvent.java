/*
 * Marker event type that adds nothing to BasePlaceOrderEvent.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class CustomButtonPadEvent extends BasePlaceOrderEvent {
}
