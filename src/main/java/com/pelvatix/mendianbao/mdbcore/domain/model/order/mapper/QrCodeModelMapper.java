/*
 * Copies the checkout QR code fields of a response's data into a new QrCodeModel, one field at a
 * time, and returns null when Precondition.isDataNotNull(response) is false.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.GetOrderCheckOutQrCodeResponse;

public class QrCodeModelMapper {
    /**
     * Private, so the class only offers static methods and is never instantiated.
     */
    private QrCodeModelMapper() {
    }

    public static QrCodeModel transform(GetOrderCheckOutQrCodeResponse response) {
        // Stays null unless the data check passes, so callers must handle a null model.
        QrCodeModel model = null;
        if (Precondition.isDataNotNull(response)) {
            GetOrderCheckOutQrCodeResponse.Data data = response.getData();
            model = new QrCodeModel();
            model.setSaasOrderKey(data.getSaasOrderKey());
            model.setGroupId(data.getGroupID());
            model.setShopId(data.getShopID());
            model.setRemark(data.getRemark());
            model.setTitle(data.getTitle());
            // The four amounts go through MapperUtil.mapDecimal, and every other field is copied
            // unchanged.
            model.setPromotionAmount(MapperUtil.mapDecimal(data.getPromotionAmount()));
            model.setPaidAmount(MapperUtil.mapDecimal(data.getPaidAmount()));
            model.setPayableAmount(MapperUtil.mapDecimal(data.getPayableAmount()));
            model.setPayAmount(MapperUtil.mapDecimal(data.getPayAmount()));
            model.setQrCodeType(data.getQRCodeType());
            model.setQrCodeTxt(data.getQRCodeTxt());
            model.setQrExpireTime(data.getQRExpireTime());
            model.setOrderStatus(data.getOrderStatus());
        }
        return model;
    }
}
