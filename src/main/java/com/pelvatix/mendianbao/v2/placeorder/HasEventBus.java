/*
 * Implemented by hosts that share one EventBus with child views and BaseEventFragment children,
 * which look it up from their parent.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import org.greenrobot.eventbus.EventBus;

public interface HasEventBus {

    EventBus getEventBus();
}
