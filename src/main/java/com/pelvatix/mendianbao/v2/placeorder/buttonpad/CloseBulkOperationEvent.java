/*
 * A marker event with no fields; its type alone carries the message.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class CloseBulkOperationEvent extends BasePlaceOrderEvent {}
