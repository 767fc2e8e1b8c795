/*
 * Posted when the custom-requirement entry is clicked; it has no payload, so a single shared
 * instance serves all posts.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * <pre>
 *     desc   : 点击菜品自定义要求事件
 * </pre>
 */
public class OnCustomRequirementClickEvent extends BasePlaceOrderEvent {

    private static final OnCustomRequirementClickEvent sInstance = new OnCustomRequirementClickEvent();

    public static OnCustomRequirementClickEvent getInstance() {
        return sInstance;
    }
}
