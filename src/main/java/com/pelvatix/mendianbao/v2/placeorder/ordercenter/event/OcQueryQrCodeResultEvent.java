/*
 * Carries the QR code model that a query produced; it is set once at construction and read through
 * getQrCodeModel.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;

public class OcQueryQrCodeResultEvent extends BaseOrderCenterEvent {

    private final QrCodeModel mQrCodeModel;

    public OcQueryQrCodeResultEvent(QrCodeModel qrCodeModel) {
        mQrCodeModel = qrCodeModel;
    }

    public QrCodeModel getQrCodeModel() {
        return mQrCodeModel;
    }
}
