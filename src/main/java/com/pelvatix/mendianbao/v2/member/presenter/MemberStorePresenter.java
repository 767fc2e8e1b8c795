/*
 * Drives a member card top-up screen: it checks the view's input, builds requests from the view's
 * getters, runs four use cases and reports results back to the view, printing receipts on success.
 * A gift card lookup and a QR code fetch each cache the value from onNext and hand it to the view
 * in onComplete. A top-up reports success at once when the view has neither a QR code type nor a
 * QR auth code, or when the response's pay status is 1. Otherwise it runs a follow-up result query
 * keyed by the same POS order number. The saved top-up response is shared state, because
 * printStoreText reads its receipt text even when success is confirmed later by the result query.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardSaveMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberStoreQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryCardSaveMoneyResultUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryGiftCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyResultModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.member.ui.MemberStoreView;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

public class MemberStorePresenter extends BasePresenter<MemberStoreView> {
    private static final String LOG_TAG = MemberManagerPresenter.class.getSimpleName();

    /**
     * Each use case is created once per presenter from the app's service, and destroy disposes all
     * four together.
     */
    private QueryGiftCardUseCase mMQueryGiftCardUseCase = App.getMdbService().create(QueryGiftCardUseCase.class);
    private CardSaveMoneyUseCase mCardSaveMoneyUseCase = App.getMdbService().create(CardSaveMoneyUseCase.class);
    private QueryCardSaveMoneyResultUseCase mQueryCardSaveMoneyResultUseCase = App.getMdbService().create(QueryCardSaveMoneyResultUseCase.class);
    private GetMemberStoreQrCodeUseCase mGetMemberStoreQrCodeUseCase = App.getMdbService().create(GetMemberStoreQrCodeUseCase.class);

    /**
     * These fields hold the latest onNext value so onComplete can pass it on; mCardSaveMoneyModel
     * is also where printStoreText gets receipt text.
     */
    private QueryGiftCardModel mQueryGiftCardModel;
    private CardSaveMoneyModel mCardSaveMoneyModel;
    private CardSaveMoneyResultModel mCardSaveMoneyResultModel;
    private QrCodeModel mQrCodeModel;

    @Override
    public void destroy() {
        super.destroy();
        // Disposing each use case after the base teardown stops pending requests from calling back
        // into a view that is gone.
        mMQueryGiftCardUseCase.dispose();
        mCardSaveMoneyUseCase.dispose();
        mQueryCardSaveMoneyResultUseCase.dispose();
        mGetMemberStoreQrCodeUseCase.dispose();
    }


    /**
     * Query the gift card.
     */
    public void queryGiftCard() {
        // The request is sent only when both card number and password are non-empty; otherwise the
        // validator shows a message and no loading indicator starts.
        if (qureyGiftCardvalidate()) {
            QueryGiftCardUseCase.Params params = new QueryGiftCardUseCase.Params.Builder()
                    .cardNO(mView.getGiftCardNo())
                    .queryCard("Y")
                    .giftPWD(mView.getGiftCardPwd()).build();
            // Loading is shown before execute and hidden by the observer in onError or onComplete.
            mView.showLoading();
            mMQueryGiftCardUseCase.execute(new QueryGiftCardObservable(), params);
        }
    }


    public void saveMoney() {
        if (validate()) {
            // Gift card number and password are sent only when the view reports a gift-card
            // top-up; otherwise both go as empty strings.
            CardSaveMoneyUseCase.Params params = new CardSaveMoneyUseCase.Params.Builder()
                    .subjectName(mView.getSubjectName())
                    .subjectCode(mView.getSubjectCode())
                    .invoiceFlag(mView.getInvoiceFlag())
                    .invoiceTitle(mView.getInvoiceTitle())
                    .saveMoneySetID(mView.getSaveMoneySetID())
                    .transAmount(mView.getTransAmount())
                    .transRemark(mView.getTransRemark())
                    .transReturnMoneyAmount(mView.getTransReturnMoneyAmount())
                    .transReturnPointAmount(mView.getTransReturnPointAmount())
                    .transWay("0")
                    .cardID(mView.getCardID())
                    .giftCardNO(mView.isGiftCardStore() ? mView.getGiftCardNo() : "")
                    .giftPWD(mView.isGiftCardStore() ? mView.getGiftCardPwd() : "")
                    .cardTypeID(mView.getCardTypeID())
                    .posOrderNo(mView.getPosOrderNo())
                    .transType(mView.getTransType())
                    .invoiceNO("")
                    .sourceType(mView.getSourceType())
                    .sourceWay(mView.getSourceWay())
                    .linkOrderNo(mView.getLinkOrderNo())
                    .QRCodeType(mView.getQRCodeType())
                    .QRAuthCode(mView.getQRAuthCode())
                    .QRPayType(mView.getQRPayType())
                    .localPrint(PrintManager.getInstance().getPrintWay())
                    .build();
            mView.showLoading();
            mCardSaveMoneyUseCase.execute(new CardSaveMoneyObservable(), params);
        }
    }


    /**
     * get Qrcode data
     */
    public void getQrcode() {
        // No validation and no loading indicator come before this request; the observer shows
        // loading in onNext and hides it in onComplete or onError.
        GetMemberStoreQrCodeUseCase.Params params = new GetMemberStoreQrCodeUseCase.Params.Builder()
                .orderType("2")
                .saasOrderKey(mView.getPosOrderNo())
                .QRPayType(mView.getQRPayType())
                .QRCodeType(mView.getQRCodeType())
                .payAmount(mView.getTransAmount())
                .cardID(mView.getCardID())
                .build();

        mGetMemberStoreQrCodeUseCase.execute(new GetMemberStoreQrCodeObservable(), params);
    }

    /**
     * check pay result
     */
    public void checkPayResult() {
        // Uses the same POS order number and card ID as saveMoney, which ties this query to that
        // top-up.
        QueryCardSaveMoneyResultUseCase.Params savemoneyparams = new QueryCardSaveMoneyResultUseCase.Params.Builder()
                .posOrderNo(mView.getPosOrderNo())
                .cardID(mView.getCardID())
                .cardNO(mView.getCardNO())
                .defualtRetry()
                .build();
        mQueryCardSaveMoneyResultUseCase.execute(new MemberSaveMoneyPayResultObservable(), savemoneyparams);
    }


    /**
     * Stored packages skip the amount check; otherwise the amount text must be non-empty and, once
     * trimmed, not exactly "0", so " 0 " is rejected while "0.00" passes.
     */
    private boolean validate() {
        if (mView.isStoredPackage()) {
            return true;
        }
        if (TextUtils.isEmpty(mView.getEtMoneyValue()) || mView.getEtMoneyValue().trim().equals("0")) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_money);
            return false;
        }
        return true;
    }

    private boolean qureyGiftCardvalidate() {
        // The card number is checked before the password, so only the first missing field's
        // message is shown.
        if (TextUtils.isEmpty(mView.getGiftCardNo())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_gift_card_number);
            return false;
        }
        if (TextUtils.isEmpty(mView.getGiftCardPwd())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_gift_card_password);
            return false;
        }
        return true;
    }


    /**
     * onComplete hands over whatever mQueryGiftCardModel holds, so if onNext never ran the view
     * gets null or an earlier query's result.
     */
    private final class QueryGiftCardObservable extends DefaultObserver<QueryGiftCardModel> {


        @Override
        public void onNext(QueryGiftCardModel queryGiftCardModel) {
            super.onNext(queryGiftCardModel);
            mQueryGiftCardModel = queryGiftCardModel;

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView, e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.queryGiftCardSuccess(mQueryGiftCardModel);
        }
    }

    private final class CardSaveMoneyObservable extends DefaultObserver<CardSaveMoneyModel> {


        @Override
        public void onNext(CardSaveMoneyModel cardSaveMoneyModel) {
            super.onNext(cardSaveMoneyModel);
            mCardSaveMoneyModel = cardSaveMoneyModel;
            // A null response prints nothing and does not notify the view.
            if (mCardSaveMoneyModel != null) {
                // With neither QR code type nor QR auth code set, the save response alone counts
                // as success; if either is set, pay status must equal 1.
                if (TextUtils.isEmpty(mView.getQRCodeType()) && TextUtils.isEmpty(mView.getQRAuthCode())) {
                    printStoreText();
                    mView.storeSuccess(mCardSaveMoneyModel);
                } else {
                    if (mCardSaveMoneyModel.getPayStatus() == 1) {
                        printStoreText();
                        mView.storeSuccess(mCardSaveMoneyModel);
                    } else {
                        // Loading is not hidden here; the result query's observer hides it.
                        checkPayResult();
                    }
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // Save failures go to qureyPayResultFail instead of the ErrorUtil path the other
            // observers use.
            mView.qureyPayResultFail(e);
        }
    }

    private final class GetMemberStoreQrCodeObservable extends DefaultObserver<QrCodeModel> {


        @Override
        public void onNext(QrCodeModel pay) {
            super.onNext(pay);
            mQrCodeModel = pay;
            // Loading is shown again when the QR data arrives and hidden in onComplete.
            mView.showLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView, e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.getQrCodeSuccess(mQrCodeModel);
        }
    }

    private final class MemberSaveMoneyPayResultObservable extends DefaultObserver<CardSaveMoneyResultModel> {

        @Override
        public void onNext(CardSaveMoneyResultModel pay) {
            super.onNext(pay);
            mCardSaveMoneyResultModel = pay;
            mView.showLoading();
            mView.hideLoading();
            // On pay status 1 the receipt text comes from the earlier save response, and the view
            // gets saveMoneySuccess, not storeSuccess; any other status gives the same message as
            // a request error.
            if (mCardSaveMoneyResultModel.getPayStatus() == 1) {
                printStoreText();
                mView.saveMoneySuccess();
            } else {
                mView.qureyPayResultFail(new Throwable(App.getContext().getResources().getString(R.string.caption_member_no_pay_result)));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            mView.qureyPayResultFail(new Throwable(App.getContext().getResources().getString(R.string.caption_member_no_pay_result)));

        }
    }

    private void printStoreText() {
        // The shop setting picks the receipts: 0 prints the first text, 1 prints the first and
        // then the second, 2 prints only the second, and any other value prints nothing.
        int isPrintCustomerTransCer = App.getMdbConfig().getShopParam().getIsPrintCustomerTransCer();
        // Returns before printing when no top-up response has been stored yet.
        if (mCardSaveMoneyModel == null) {
            return;
        }
        String transReceiptsTxt = mCardSaveMoneyModel.getTransReceiptsTxt();
        String transReceiptsTxt2 = mCardSaveMoneyModel.getTransReceiptsTxt2();

        if (isPrintCustomerTransCer == 0) {
            // A null or empty receipt text is skipped, so it never reaches the printer.
            if (transReceiptsTxt != null && !transReceiptsTxt.isEmpty()) {
                PrintManager.getInstance().print(transReceiptsTxt, 1);
            }
        } else if (isPrintCustomerTransCer == 1) {
            if (transReceiptsTxt != null && !transReceiptsTxt.isEmpty()) {
                PrintManager.getInstance().print(transReceiptsTxt, 1);
            }
            if (transReceiptsTxt2 != null && !transReceiptsTxt2.isEmpty()) {
                PrintManager.getInstance().print(transReceiptsTxt2, 1);
            }
        } else if (isPrintCustomerTransCer == 2) {

            if (transReceiptsTxt2 != null && !transReceiptsTxt2.isEmpty()) {
                PrintManager.getInstance().print(transReceiptsTxt2, 1);
            }
        }

    }
}
