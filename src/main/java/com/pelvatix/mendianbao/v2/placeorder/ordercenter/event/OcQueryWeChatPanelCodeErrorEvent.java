/*
 * Signals a failed WeChat panel-code query and holds the auth code string given at construction.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OcQueryWeChatPanelCodeErrorEvent extends BasePlaceOrderEvent {

    private String authCode;
    public OcQueryWeChatPanelCodeErrorEvent(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
