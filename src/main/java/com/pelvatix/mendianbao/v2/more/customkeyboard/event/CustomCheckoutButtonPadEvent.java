/*
 * Posted by the checkout keyboard setup popup after saving; it carries no data.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class CustomCheckoutButtonPadEvent extends BasePlaceOrderEvent {
}
