/*
 * Declares the BasePushData payload MsgData, whose six fields match the first six of
 * RecvNewOrderPush.MsgData by name and type, with Lombok accessors only.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class OrderStatusChangePush extends BasePushData<OrderStatusChangePush.MsgData> {

    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String orderKey;

        private int orderSubType;

        private String channelKey;

        private int orderStatus;

        private int orderTransformStatus;

        private int payStatus;
    }
}
