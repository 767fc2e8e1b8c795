/*
 * Declares the BasePushData payload MsgData, which carries a raw RecvOrderDetailRecord and derives
 * a RecvOrderModel from it on demand through CloudRecvOrderDetailModelMapperUtil.transform and
 * then RecvOrderModelMapper.fromDetail.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper.CloudRecvOrderDetailModelMapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Without callSuper, Lombok lists only fields declared in this class, and it declares none.
 */
@ToString
public class RecvNewOrderPush extends BasePushData<RecvNewOrderPush.MsgData> {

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

        private RecvOrderDetailRecord orderDetail;

        private String printContent58;

        private String printContent80;

        private RecvOrderModel recvOrder;

        private List<OrderPrintItemModel> separatePrints;

        /**
         * Lombok generates no getter here since this one exists. Each call with a non-null
         * orderDetail rebuilds recvOrder, overwriting anything set through setRecvOrder; with
         * orderDetail null it returns whatever was stored. Lombok's toString uses getters when
         * present, so printing MsgData also runs the mapping.
         */
        public RecvOrderModel getRecvOrder() {
            if (orderDetail != null) {
                recvOrder = RecvOrderModelMapper.fromDetail(CloudRecvOrderDetailModelMapperUtil.transform(orderDetail));
            }
            return recvOrder;
        }
    }
}
