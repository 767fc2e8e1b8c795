/*
 * A data-less place-order event. getInstance returns one shared instance, created lazily and
 * thread-safely when Holder is first loaded.
 */
package com.pelvatix.mendianbao.v2.placeorder.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class PlaceOrderFragmentReadyEvent extends BasePlaceOrderEvent {
    private static class Holder {
        private static final PlaceOrderFragmentReadyEvent INSTANCE = new PlaceOrderFragmentReadyEvent();
    }

    public static PlaceOrderFragmentReadyEvent getInstance() {
        return Holder.INSTANCE;
    }
}
