/*
 * Carries one QrCodeModel as an event payload, set once in the constructor and read back through
 * its single getter.
 */
package com.pelvatix.mendianbao.v2.member.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;

public class MemberQrcodeResultEvent {

    private final QrCodeModel mQrCodeModel;

    public MemberQrcodeResultEvent(QrCodeModel qrCodeModel) {
        this.mQrCodeModel = qrCodeModel;
    }

    public QrCodeModel getQrCodeModel() {
        return mQrCodeModel;
    }
}
