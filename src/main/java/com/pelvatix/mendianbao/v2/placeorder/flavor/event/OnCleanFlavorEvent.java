/*
 * Posted to request clearing flavors; it carries no data, so one shared instance is reused for
 * every post.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * <pre>
 *     desc   :清除口味事件
 * </pre>
 */
public class OnCleanFlavorEvent extends BasePlaceOrderEvent {

    private static final OnCleanFlavorEvent sInstance = new OnCleanFlavorEvent();

    public static OnCleanFlavorEvent getInstance() {
        return sInstance;
    }

}
