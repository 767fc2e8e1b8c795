/*
 * Immutable event with one flag telling listeners whether abnormal orders should be shown; the
 * static ShowAbnormalEvent factory is the only way to build it.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

import lombok.ToString;

@ToString
public class ShowAbnormalOrderEvent extends BaseRecvOrderEvent{
    public boolean isShowAbnormalOrder() {
        return isShowAbnormalOrder;
    }

    private final boolean isShowAbnormalOrder;

    private ShowAbnormalOrderEvent(boolean isShowAbnormalOrder){
        this.isShowAbnormalOrder = isShowAbnormalOrder;
    }

    public static ShowAbnormalOrderEvent ShowAbnormalEvent(boolean isShowAbnormalOrder){
        return new ShowAbnormalOrderEvent(isShowAbnormalOrder);
    }
}
