/*
 * Contract for the card top-up screen. Getters supply the transaction type, amounts, payment
 * method and QR data, source, package or gift-card choice, remarks, payment subject, linked order
 * and invoice fields. Callbacks deliver the top-up result, a QR code, a failed pay-result query
 * and a gift-card lookup.
 */
package com.pelvatix.mendianbao.v2.member.ui;

import android.content.Context;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

public interface MemberStoreView extends LoadDataView, BaseView {

    public String getTransType();

    public String getCardTypeID();

    public String getTransAmount();

    public String getTransReturnPointAmount();

    public String getTransReturnMoneyAmount();

    public String getCardID();

    public String getPayWay();

    public String getQRAuthCode();

    public String getQRPayType();
    public String getQRCodeType();

    /**
     * Carries the top-up result model, whereas saveMoneySuccess takes no argument.
     */
    public void storeSuccess(CardSaveMoneyModel cardSaveMoneyModel);

    public void store();

    /**
     * A failed pay-result query arrives as the raw Throwable.
     */
    public void qureyPayResultFail(Throwable errors);

    public String getPosOrderNo();

    public String getSourceType();

    public String getSourceWay();

    public boolean isStoredPackage();

    public boolean isGiftCardStore();

    public String getSaveMoneySetID();

    public String getTransRemark();

    public String getEtMoneyValue();

    public void saveMoneySuccess();

    public String getSubjectCode();

    public String getSubjectName();

    public String getLinkOrderNo();

    public void getQrCodeSuccess(QrCodeModel qrCodeModel);

    Context getContext();

    public void showQrCodePopup();

    public void updateSetInfo();

    public void queryGiftCardSuccess(QueryGiftCardModel queryGiftCardModel);

    public String getGiftCardNo();
    public String getGiftCardPwd();

    public String getCardNO();

    public String getInvoiceFlag();
    public String getInvoiceTitle();
}
