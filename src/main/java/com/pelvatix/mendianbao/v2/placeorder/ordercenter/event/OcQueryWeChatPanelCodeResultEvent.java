/*
 * Carries the member card list model from a WeChat panel-code query. Like the other WeChat query
 * events, it extends BasePlaceOrderEvent rather than BaseOrderCenterEvent.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OcQueryWeChatPanelCodeResultEvent extends BasePlaceOrderEvent {

    private final MemberCardListModel mWechatCodeModel;
    public OcQueryWeChatPanelCodeResultEvent(MemberCardListModel wechatCode) {
        mWechatCodeModel = wechatCode;
    }

    public MemberCardListModel getWechatCodeModel () {
        return mWechatCodeModel;
    }
}
