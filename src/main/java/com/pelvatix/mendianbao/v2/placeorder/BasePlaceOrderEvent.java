/*
 * Empty common supertype for place-order events; PlaceOrderFragment.postEvent accepts only this
 * type and its subclasses.
 */
package com.pelvatix.mendianbao.v2.placeorder;

public class BasePlaceOrderEvent {

    public BasePlaceOrderEvent() {
    }

}
