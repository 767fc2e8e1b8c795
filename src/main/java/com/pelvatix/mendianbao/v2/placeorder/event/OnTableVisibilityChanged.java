/*
 * A place-order event that carries whether a table view is visible. getInstance returns one of two
 * shared instances, but the public constructor also allows new ones, so compare events by
 * isVisible rather than by identity.
 */
package com.pelvatix.mendianbao.v2.placeorder.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OnTableVisibilityChanged extends BasePlaceOrderEvent {

    public static OnTableVisibilityChanged sVisible = new OnTableVisibilityChanged(true);
    public static OnTableVisibilityChanged sInvisible = new OnTableVisibilityChanged(false);

    private final boolean mVisible;

    public OnTableVisibilityChanged(boolean visible) {
        this.mVisible = visible;
    }

    public static OnTableVisibilityChanged getInstance(boolean visible) {
        return visible ? sVisible : sInvisible;
    }

    public boolean isVisible() {
        return mVisible;
    }

}
