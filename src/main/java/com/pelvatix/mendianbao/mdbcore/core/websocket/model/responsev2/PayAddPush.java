/*
 * Same shape as OrderPaidPush plus a payStatus field: MsgData is the BasePushData payload, and
 * isPaid reads its orderStatus.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class PayAddPush extends BasePushData<PayAddPush.MsgData> {

    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String orderKey;

        private int orderStatus;

        private int payStatus;

        private int msgEvent;
    }

    /**
     * Tests orderStatus against COMPLETED and ignores payStatus, so a set payStatus alone never
     * makes this true.
     */
    public boolean isPaid() {
        return getMsgData().getOrderStatus() == Const.Order.OrderStatus.COMPLETED;
    }

}
