/*
 * Pairs the QR code model from a pay attempt with whether that attempt succeeded; both values are
 * fixed at construction.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;

/**
 * Result of a Pelvatix pay attempt, with its QR code model.
 */
public class OcPelvatixPayResultEvent extends BaseOrderCenterEvent {

    private final QrCodeModel mQrCodeModel;
    private final Boolean mIsSuccess;

    public OcPelvatixPayResultEvent(QrCodeModel qrCodeModel, boolean isSuccess) {
        mQrCodeModel = qrCodeModel;
        mIsSuccess = isSuccess;
    }

    public QrCodeModel getQrCodeModel() {
        return mQrCodeModel;
    }

    /**
     * The flag is stored boxed but set from a primitive, so it is never null.
     */
    public Boolean isSuccess() {
        return mIsSuccess;
    }
}
