/*
 * Pairs a three-field MsgData payload with isPaid, which reads the orderStatus of the payload held
 * through BasePushData.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class OrderPaidPush extends BasePushData<OrderPaidPush.MsgData> {

    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String orderKey;

        private int orderStatus;

        private int msgEvent;
    }

    /**
     * True only when orderStatus equals Const.Order.OrderStatus.COMPLETED; any other status gives
     * false.
     */
    public boolean isPaid() {
        return getMsgData().getOrderStatus() == Const.Order.OrderStatus.COMPLETED;
    }
}
