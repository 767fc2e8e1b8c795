/*
 * Carries no data; a single shared instance from getInstance signals that the order changed.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import lombok.ToString;

@ToString
public class OcOrderChangedEvent extends BaseOrderCenterEvent {

    private static final OcOrderChangedEvent sInstance = new OcOrderChangedEvent();

    public static OcOrderChangedEvent getInstance() {
        return sInstance;
    }
}
