/*
 * Declares the BasePushData payload MsgData: an order key, two print-content strings, status
 * fields and a RecvOrderDetailRecord, with Lombok accessors only.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class OrderRefreshListPush extends BasePushData<OrderRefreshListPush.MsgData> {

    @Getter
    @Setter
    @ToString
    public static class MsgData {
        private String orderKey;

        private String printContent58;

        private String printContent80;

        /**
         * A String here, whereas OrderPaidPush, PayAddPush and OrderStatusChangePush keep
         * orderStatus as an int.
         */
        private String orderStatus;

        private int orderSubtype;

        private int payStatus;

        private RecvOrderDetailRecord orderDetail;
    }
}
