/*
 * Declares the BasePushData payload MsgData: an order key, a list of OrderPrintItemModel, a
 * printer key and a String orderStatus, all through Lombok accessors.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class RecvSeparatePrintPush extends BasePushData<RecvSeparatePrintPush.MsgData> {
    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String orderKey;


        /**
         * Same element type as RecvNewOrderPush.MsgData.separatePrints.
         */
        private List<OrderPrintItemModel> separatePrints;

        private String printerKey;

        private String orderStatus;
    }
}
