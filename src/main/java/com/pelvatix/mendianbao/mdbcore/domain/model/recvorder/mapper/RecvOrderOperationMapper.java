/*
 * Copies the reply data of a received-order operation into a model the caller supplies. Each
 * operation's mapper passes its own subclass and gets that same object back, filled.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.BaseRecvOrderOperationData;

/**
 * Fills a received-order operation model from the operation's reply.
 */
public class RecvOrderOperationMapper {

    private RecvOrderOperationMapper() {
    }

    /**
     * Returns the model passed in. When the reply or its data is null the model is untouched, so
     * callers get defaults such as payStatus 0 and an empty print list rather than null.
     */
    public static <M extends BaseRecvOrderOperationModel> M transform(
            BaseResponse<BaseRecvOrderOperationData> response, M model) {
        BaseRecvOrderOperationData data = response != null ? response.getData() : null;
        if (data == null) {
            return model;
        }
        model.setOrderKey(data.getOrderKey());
        model.setSaasOrderKey(data.getSaasOrderKey());
        model.setSaasOrderNo(data.getSaasOrderNo());
        model.setOrderStatus(data.getOrderStatus());
        model.setTakeoutConfirmTime(data.getTakeoutConfirmTime());
        model.setTakeoutDeliveryTime(data.getTakeoutDeliveryTime());
        model.setPayStatus(MapperUtil.mapInt(data.getPayStatus()));
        model.setPrintText(data.getPrintText());
        // The print list is replaced only when the reply has one; otherwise the empty default
        // stays.
        if (data.getPrintLst() != null) {
            model.setPrintList(OrderModelMapper.transformPrint(data.getPrintLst()));
        }
        return model;
    }
}
