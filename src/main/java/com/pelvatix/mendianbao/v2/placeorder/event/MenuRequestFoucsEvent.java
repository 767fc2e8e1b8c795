/*
 * A place-order event with no data. A single shared instance is created lazily in Holder on the
 * first getInstance call, and class initialization makes that creation thread-safe.
 */
package com.pelvatix.mendianbao.v2.placeorder.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class MenuRequestFoucsEvent extends BasePlaceOrderEvent {
    private static class Holder {
        private static final MenuRequestFoucsEvent INSTANCE = new MenuRequestFoucsEvent();
    }

    public static MenuRequestFoucsEvent getInstance() {
        return MenuRequestFoucsEvent.Holder.INSTANCE;
    }
}
