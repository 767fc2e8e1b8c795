/*
 * A place-order event that carries no data; getInstance returns the one shared instance held in
 * sEvent, created when the class loads.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordernavi.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OnRequestClearOrderEvent extends BasePlaceOrderEvent {

  public static OnRequestClearOrderEvent sEvent = new OnRequestClearOrderEvent();

  public static OnRequestClearOrderEvent getInstance() {
    return sEvent;
  }
}
