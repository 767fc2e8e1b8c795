/*
 * Drives the member-card part of the checkout page: it looks up a member card, fetches and applies
 * member promotions, redeems vouchers, requests SMS transaction codes, and deducts card balance or
 * points, reporting each step back to CheckoutPageMemberView. Each request goes through a use case
 * or through the view's order session. An inner observer answers each request: it hides the
 * loading indicator, updates the view and sometimes chains the next call. The loaded card in
 * mMemberCardDetailModel is shared state that fetchPromotion, onVerify, dedectMoney and
 * getTransPWD read, so a card has to be loaded first. A successful deduction reloads the order by
 * key, and a voucher redemption queries the member again.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetTransPWDUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ExecuteByPromotionV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the member pay subject; as the onVerifyOperationListener it receives
 * voucher-redemption requests through onVerify.
 */
public class CheckoutPageMemberPresenter extends BasePresenter<CheckoutPageMemberView> implements onVerifyOperationListener {

    private GetMemberCardUseCase mGetMemberCardUseCase;
    /**
     * Result of the last card query, read in GetCardObservable.onComplete to choose between a
     * picker list and a single card.
     */
    private MemberCardListModel mMemberCardListModel;
    /**
     * Card that every later step reads; it is set from a single-record query result or through
     * refreshMemberCardDetailModel.
     */
    private MemberCardDetailModel mMemberCardDetailModel;
    /**
     * Guards getMemberCard against overlapping queries; it is set when a query starts and cleared
     * in GetCardObservable.onNext or onError.
     */
    private boolean mIsLoadingMember = false;
    private final PrintManager mPrintManager = PrintManager.getInstance();
    private DeDuctMoneyUseCase mDeDuctMoneyUseCase;
    private PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;
    private GetTransPWDUseCase mGetTransPWDUseCase;
    private ExecuteByPromotionV2UseCase mExecuteByPromotionV2UseCase;
    /**
     * True when the next query searches by card number or mobile; false only for the one retry
     * that searches by card serial number after the first lookup fails.
     */
    private boolean isFirstgetMember = true;

    /**
     * Each use case comes from the app's service factory, and all five are released in destroy.
     */
    CheckoutPageMemberPresenter() {
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
        mDeDuctMoneyUseCase = App.getMdbService().create(DeDuctMoneyUseCase.class);
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);
        mGetTransPWDUseCase = App.getMdbService().create(GetTransPWDUseCase.class);
        mExecuteByPromotionV2UseCase = App.getMdbService().create(ExecuteByPromotionV2UseCase.class);
    }

    @Override
    public void destroy() {

        // Releases each use case created in the constructor, after the base teardown.
        super.destroy();
        mDeDuctMoneyUseCase.dispose();
        mGetMemberCardUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();
        mGetTransPWDUseCase.dispose();
        mExecuteByPromotionV2UseCase.dispose();
    }

    void refreshMemberCardDetailModel(MemberCardDetailModel memberCardDetailModel) {
        // Replaces the card that the promotion, voucher, deduction and SMS-code calls read.
        mMemberCardDetailModel = memberCardDetailModel;
    }

    void getMemberCard(boolean isVerify, boolean isRecordZero) {
        // While a query is in flight, a second call returns here without doing anything; this
        // includes the query made again after a voucher redemption.
        if (mIsLoadingMember) {
            return;
        }
        if (validate(isVerify)) {
            // On the first attempt the view's text goes out as cardNoOrMobile with an empty serial
            // number; on the retry the roles swap, so only one of the two lookup keys is ever
            // filled.
            GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                    .cardNoOrMobile(isFirstgetMember ? mView.getCardNo() : "")
                    .cardSerialNumber(isFirstgetMember ? "" : mView.getCardNo())
                    .needCardDiscountParam("1")
                    .needCardAdditional("1")
                    .needCustomerDetailInfo("1")
                    .needSaveMoneySetIDs("1")
                    .needCardTypeCrmParams("1")
                    .needVoucherList("1")
                    .needCardInterest("0")
                    .sourceType("20")
                    .sourceWay("0")
                    .trdPlatformID(mView.getTrdPlatformID())
                    .trdCardNo(mView.getTrdCardNo())
                    .source("PC")
                    .build();
            // The flag is set only after validation passes, so a failed validation leaves later
            // queries unblocked.
            mView.showLoading();
            mIsLoadingMember = true;
            // The observer carries isRecordZero through to showMemberList or showMemberInfo.
            mGetMemberCardUseCase.execute(new GetCardObservable(isVerify, isRecordZero), params);
        }
    }

    /**
     * 券核销
     */
    @Override
    public void onVerify(int vouch, BigDecimal count) {
        // Exchange vouchers come before cash vouchers in this list, the reverse of the order
        // fetchPromotion uses; the combined list is sent as JSON with the promotion.
        List<Object> voucherListModels = new ArrayList<>();
        //可兑换券
        if (mMemberCardDetailModel.getExchangeVoucherLst() != null
                && mMemberCardDetailModel.getExchangeVoucherLst().size() > 0) {
            voucherListModels.addAll(mMemberCardDetailModel.getExchangeVoucherLst());
        }
        //代金券
        if (mMemberCardDetailModel.getCashVoucherLst() != null
                && mMemberCardDetailModel.getCashVoucherLst().size() > 0) {
            voucherListModels.addAll(mMemberCardDetailModel.getCashVoucherLst());
        }
        // vouch is an index into the view's promotion list, so it must lie within that list's
        // bounds.
        ExecuteV2Model exe = mView.getEXecuteV2List().get(vouch);
        // A zero count stops here with a message before any loading indicator shows; compareTo is
        // used, so both 0 and 0.00 match.
        if (count.compareTo(BigDecimal.ZERO) == 0) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_used_verfy_count);
            return;
        }
        // The count is written onto the model before it is serialized, so the JSON sent below
        // carries the used count.
        exe.setUsedCount(count);
        mView.showLoading();
        // The order key, the channel, the order session's isFjz flag and the app config go along
        // with the JSON; onVerifyObservable applies the order that comes back.
        mExecuteByPromotionV2UseCase.execute(new onVerifyObservable(exe), ExecuteByPromotionV2UseCase.Params.forPromotions(mView.getOrderKey(),
                mView.getChannelID(),
                new Gson().toJson(exe),
                OrderCenter.getInstance().getOrderSession().isFjz(),
                new Gson().toJson(voucherListModels),
                App.getMdbConfig()));
    }

    /**
     * 扣款
     */
    void dedectMoney(boolean needVerify, boolean isOnlyPay) {
        //稍后扣卡元
        if (mView.getOrder().hasMemberInformation()&&mView.getOrder().getPayList()!=null&&!mView.getOrder().getPayList().isEmpty()){
            // When the order already holds a member-card payment for this same card with a zero
            // debit amount, that entry is revoked first, with printing off. TransRevokeObserver
            // then drops the entry from the pay list and re-enters dedectMoney(true, true),
            // whatever the original arguments were. The deduction itself therefore runs only on
            // that second pass.
            for (OrderPayModel payModel:mView.getOrder().getPayList()){
                if (payModel.isMemberCard()&&payModel.getDebitAmount().compareTo(BigDecimal.ZERO)==0&&payModel.getMemberCardNO().equals(mView.getMemberCardDetailModel().getCardNO())){
                    mView.showLoading();
                    mView.getOrderSession().transRevoke(payModel,new TransRevokeObserver(false));
                    return;
                }
            }
        }
        if (dedectMoneyValidate(needVerify)) {
            String cardPwd = "";
            String DynamicPwd = "";
            // The card type's trans safe level picks the secret to send: 0 sends none, 1 sends the
            // encrypted password, 2 depends on the chosen input mode, and 3 sends the raw input as
            // a dynamic code. Any other level leaves both empty.
            switch (mMemberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel()) {
                case 0://无需校验
                    cardPwd = "";
                    DynamicPwd = "";
                    break;
                case 1://密码(密文)
                    cardPwd = mView.getEncryptPassword();
                    DynamicPwd = "";
                    break;
                case 2://密码-短信验证(判断手机密码方式)
                    // If the mode label equals the caption_member_change_mode_verify_code string,
                    // the encrypted password goes as cardPwd; otherwise the raw input is sent as
                    // DynamicPwd.
                    if (mView.getPWDMode().equals(mView.getContext().getString(R.string.caption_member_change_mode_verify_code))) {
                        cardPwd = mView.getEncryptPassword();
                        DynamicPwd = "";
                    } else {
                        cardPwd = "";
                        DynamicPwd = mView.getPassword();
                    }
                    break;
                case 3://密码-短信验证
                    cardPwd = "";
                    DynamicPwd = mView.getPassword();
                    break;
            }
            // Without verification both secrets are blanked after the switch, so the level only
            // matters when needVerify is true.
            if (!needVerify) {
                cardPwd = "";
                DynamicPwd = "";
            }
            //更新会员-卡优惠前端请求接口扣款。
            DeDuctMoneyUseCase.Params params = new DeDuctMoneyUseCase.Params.Builder()
                    .cardID(mMemberCardDetailModel.getCardID())
                    .promotionLst("")
                    .transType("30")
                    .transWay("0")
                    .dynamicPWD(DynamicPwd)
                    .isSaveCardPayIntoOrder("1")
                    .customerName(mMemberCardDetailModel.getCustomerName())
                    .customerMobile(mMemberCardDetailModel.getCustomerMobile())
                    .cardPWD(cardPwd)
                    .customerID(mMemberCardDetailModel.getCustomerID())
                    .cardNO(mMemberCardDetailModel.getCardNO())
                    .crmChannelID(mMemberCardDetailModel.getCardTypeCrmParam().getCrmChannelID())
                    .EGiftItemIDList("")
                    .exchangeItemIDList("")
                    .posOrderNo(mView.getOrder().getSaasOrderKey())
                    .deductGiftAmount("")
                    .deductGiftFaceValueAmount("")
                    .consumptionAmount(mView.getOrder().getTotalAmount().toPlainString())
                    .deductMoneyAmount(mView.getMemberDeductMoney())
                    .deductPointAmount(mView.getMemberDeductPoint())
                    .build();
            // The amounts to deduct come from the view as strings, while the consumption amount is
            // the order's whole total in plain notation; the SaaS order key ties the card
            // transaction to this order.
            mView.showLoading();
            // isOnlyPay becomes the observer's print switch, so receipts print only when the
            // caller asks for them.
            mDeDuctMoneyUseCase.execute(new DeductMoneyObservable(isOnlyPay), params);
        }
    }

    /**
     * Returns false after showing a message when no card is loaded or a required secret is
     * missing; with needVerify false, only the card is checked.
     */
    private boolean dedectMoneyValidate(boolean needVerify) {
        if (mMemberCardDetailModel == null ) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_checkout_need_no_member_card_number);
            return false;
        }
        if(!needVerify){
            return true;
        }
        switch (mMemberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel()) {
            case 0://无需校验
                return true;
            case 1://密码
                // Level 1 needs raw input, and a non-empty encrypted form must also equal the
                // card's stored password, so a mismatch stops here before any request is sent.
                if (TextUtils.isEmpty(mView.getPassword())) {
                    mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_password);
                    return false;
                }
                if (!TextUtils.isEmpty(mView.getEncryptPassword())) {
                    if (!mView.getEncryptPassword().equals(mMemberCardDetailModel.getCardPWD())) {
                        mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_password);
                        return false;
                    }
                }
                break;
            case 2://密码-验证码
                // Levels 2 and 3 only require non-empty input; no local comparison is made.
                if (TextUtils.isEmpty(mView.getPassword())) {
                    mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_password);
                    return false;
                }
                break;
            case 3://验证码
                if (TextUtils.isEmpty(mView.getPassword())) {
                    mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_password);
                    return false;
                }
                break;
        }
        // Levels outside 0 to 3 pass without any check.
        return true;
    }

    /**
     * 会员卡业务完成之后，根据订单Key重新获取订单。
     */
    private void getOrderByKey() {
        // Reloads the order after a card transaction, passing the printer manager's print way.
        // Loading is hidden here on both outcomes, which is why DeductMoneyObservable leaves the
        // indicator on until this finishes.
        mView.getOrderSession().load(mView.getOrder().getSaasOrderKey(),
                PrintManager.getInstance().getPrintWay(),
                new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel order) {
                        mView.hideLoading();
                        mView.getOrderByKeySuccess();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mView.hideLoading();
                        ErrorUtil.handle(mView.getContext(), error);
                        mView.getOrderByKeyFail();
                    }
                });
    }

    /**
     * Requires a loaded card, because the card model, its discount param and its CRM param are all
     * dereferenced directly.
     */
    void fetchPromotion() {
        // Cash vouchers come before exchange vouchers here, and the combined list goes out as JSON
        // alongside the card's discount settings.
        List<Object> voucherListModels = new ArrayList<>();
        if (mMemberCardDetailModel.getCashVoucherLst() != null
                && mMemberCardDetailModel.getCashVoucherLst().size() > 0) {
            voucherListModels.addAll(mMemberCardDetailModel.getCashVoucherLst());
        }
        if (mMemberCardDetailModel.getExchangeVoucherLst() != null
                && mMemberCardDetailModel.getExchangeVoucherLst().size() > 0) {
            voucherListModels.addAll(mMemberCardDetailModel.getExchangeVoucherLst());
        }
        mView.showLoading();
        // The shop discount rate and discount range are sent through toPlainString, so a value
        // scaled as 1E+1 goes out as 10. The VIP price flag becomes "1" or "0".
        PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(mView.getOrder())
                .customerVoucherLst(new Gson().toJson(voucherListModels))
                .cardID(mMemberCardDetailModel.getCardID())
                .cardNO(mMemberCardDetailModel.getCardNO())
                .shopDiscountRate(mMemberCardDetailModel.getCardDiscountParam().getShopDiscountRate().toPlainString())
                .discountRange(mMemberCardDetailModel.getCardDiscountParam().getDiscountRange().toPlainString())
                .isVipPrice(mMemberCardDetailModel.getCardDiscountParam().isViPPrice() ? "1" : "0")
                .cardCreateShopID(mMemberCardDetailModel.getCreateShopID())
                .promotionType("REDUCE")
                .crmChannelID(mMemberCardDetailModel.getCardTypeCrmParam().getCrmChannelID())
                .source("PC")
                .isFjz(OrderCenter.getInstance().getOrderSession().isFjz())
                .build();
        // PromotionListObserver hands the available promotions to fetchPromotionSuccess.
        mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), params);
    }

    void getTransPWD() {
        // The check reads the presenter's card for a mobile number, while the request reads the
        // card ID and type from the view's card.
        if (validategetTransPWD()) {
            GetTransPWDUseCase.Params params = new GetTransPWDUseCase.Params.Builder()
                    .cardID(mView.getMemberCardDetailModel().getCardID())
                    .cardTypeID(mView.getMemberCardDetailModel().getCardTypeID())
                    .build();
            mView.showLoading();
            // The verify-code timer starts as soon as the request is sent, before its result is
            // known.
            mView.startgetVerifyCodeTimer();
            mGetTransPWDUseCase.execute(new GetTransPWDObservable(), params);
        }
    }

    private boolean validategetTransPWD() {
        if (TextUtils.isEmpty(mMemberCardDetailModel.getCustomerMobile())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_card_have_no_moblie);
            return false;
        }
        return true;
    }


    /**
     * isVerify chooses which view field must be non-empty: the search box when true, the card
     * number otherwise. Loading is hidden on failure because the retry from
     * GetCardObservable.onError arrives here while the first query's indicator is still showing.
     */
    private boolean validate(boolean isVerify) {
        if (isVerify) {
            if (TextUtils.isEmpty(mView.getSerchCardNo())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_card_number_or_moblie);
                mView.hideLoading();
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mView.getCardNo())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_card_number_or_moblie);
                mView.hideLoading();
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the selected promotion through the order session; ExecutePromotionObserver hides the
     * member promotion list only on success.
     */
    void executePromotionMember(ExecuteV2Model model) {
        mView.showLoading();
        mView.getOrderSession().executePromotionV2(model,new ExecutePromotionObserver());
    }

    private class ExecutePromotionObserver implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel order) {
            mView.hideLoading();
            mView.executePromotionMemberSuccess();
            mView.hideRcvMemberPromotion();
        }

        @Override
        public void onError(Throwable error) {
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), error);
            mView.executePromotionMemberFail();
        }
    }

    /**
     * Receives one card query; on failure it retries once by serial number before it reports the
     * error.
     */
    private final class GetCardObservable extends DefaultObserver<MemberCardListModel> {
        boolean isRecordZero = false;

        GetCardObservable(boolean isVerify, boolean isRecordZero) {
            this.isRecordZero = isRecordZero;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.startQueryMember();
        }

        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            // Clearing the flag and resetting isFirstgetMember here means the next query starts
            // again from card number or mobile.
            mIsLoadingMember = false;
            mMemberCardListModel = memberCardListModel;
            isFirstgetMember = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The flag must be cleared before the retry, or getMemberCard would return at its
            // guard.
            mIsLoadingMember = false;
            // On the first failure, isFirstgetMember flips to false and the query is retried with
            // the padded serial number under isVerify false. If that retry also fails, the flag
            // flips back and the error goes to getCardFailed. The transformed value is written to
            // the view before the retry, which reads the card number from the view again.
            if (isFirstgetMember) {
                isFirstgetMember = false;
                mView.setCardNoOrMobile(transformCardSerialNumber(mView.getCardNo()));
                getMemberCard(false, isRecordZero);
            } else {
                isFirstgetMember = true;
                mView.hideLoading();
                mView.getCardFailed(e);

            }
        }

        //不够长度补0
        private String transformCardSerialNumber(String cardNoOrMobile) {
            // Leading zeros are stripped, then zeros are appended up to 30 characters: "00123"
            // becomes "123" followed by 27 zeros. Input that is 30 characters or longer after
            // stripping is only stripped.
            cardNoOrMobile = cardNoOrMobile.replaceAll("^(0+)", "");
            cardNoOrMobile = addSymbol(cardNoOrMobile, 30, "0");
            return cardNoOrMobile;
        }

        /**
         * Appends symbol until the length reaches a; with a one-character symbol, the result is
         * exactly a characters long.
         */
        private String addSymbol(String num, int a, String symbol) {
            int l = num.length();
            while (l < a) {
                num = new StringBuffer().append(num).append(symbol).toString();
                l = num.length();
            }
            return num;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            // More than one record goes to the picker; otherwise the first record becomes the
            // current card, so the result is expected to hold at least one record.
            if (mMemberCardListModel.getRecords().size() > 1) {
                //搜索出多个会员卡
                mView.showMemberList(mMemberCardListModel, isRecordZero);
            } else {
                //搜索出一个会员卡
                mMemberCardDetailModel = mMemberCardListModel.getRecords().get(0);
                mView.showMemberInfo(mMemberCardDetailModel, isRecordZero);
            }

        }
    }

    /**
     * Handles a deduction result: receipts may print first, then the order is reloaded.
     */
    private final class DeductMoneyObservable extends DefaultObserver<DeductMoneyModel> {

        private boolean isPrint;

        DeductMoneyObservable(boolean isPrint) {
            this.isPrint = isPrint;
        }

        @Override
        public void onNext(DeductMoneyModel deductMoneyModel) {
            super.onNext(deductMoneyModel);
            if (deductMoneyModel != null&&isPrint) {
                // The shop parameter selects the receipts: 0 prints the first text, 1 prints both,
                // and 2 prints the second; any other value prints nothing.
                int isprint = App.getMdbConfig().getShopParam().getIsPrintCustomerTransCer();
                if (isprint == 0)
                    mPrintManager.print(deductMoneyModel.getTransReceiptsTxt(), 1);
                else if (isprint == 1) {
                    mPrintManager.print(deductMoneyModel.getTransReceiptsTxt(), 1);
                    mPrintManager.print(deductMoneyModel.getTransReceiptsTxt2(), 1);
                } else if (isprint == 2) {
                    mPrintManager.print(deductMoneyModel.getTransReceiptsTxt2(), 1);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Loading stays visible until getOrderByKey finishes and hides it.
            getOrderByKey();
        }
    }

    /**
     * Hides loading on success, after the list is handed over, and on error.
     */
    private class PromotionListObserver extends DefaultObserver<List<ExecuteV2Model>> {
        @Override
        protected void onStart() {
            super.onStart();

        }

        @Override
        public void onNext(List<ExecuteV2Model> executeV2Models) {
            super.onNext(executeV2Models);
            mView.fetchPromotionSuccess(executeV2Models);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);

        }
    }

    /**
     * onNext ignores the result; loading is hidden on completion or on error.
     */
    private final class GetTransPWDObservable extends DefaultObserver<GetTransPWDModel> {
        @Override
        public void onNext(GetTransPWDModel getTransPWDModel) {
            super.onNext(getTransPWDModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
        }
    }

    /**
     * 券核销回调
     */
    private final class onVerifyObservable extends DefaultObserver<OrderModel> {

        /**
         * The promotion model sent for redemption, kept by the observer.
         */
        private ExecuteV2Model executeV2Model;

        onVerifyObservable(ExecuteV2Model executeV2Model) {
            this.executeV2Model = executeV2Model;
        }

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            // The returned order replaces the session's order before the view refreshes, so
            // onOrderChanged sees the redeemed state.
            mView.getOrderSession().setOrder(orderModel);
            mView.hideLoading();
            mView.setVouchOnClick();
            mView.onOrderChanged();
            // The new query passes isVerify true, so the search box must still hold text; it is
            // also skipped if a card query is already running.
            getMemberCard(true, false);//券核销之后执行一次会员查询，用以更新可兑换信息等
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Handles a revoke; the no-argument form prints receipts, while dedectMoney uses the form that
     * turns printing off.
     */
    private class TransRevokeObserver implements OnResultListener<MemberTransRevokeModel>{
        private boolean isPrint = true;
        TransRevokeObserver() {
        }

        TransRevokeObserver(boolean isPrint) {
            this.isPrint = isPrint;
        }

        @Override
        public void onSuccess(MemberTransRevokeModel order) {
            mView.hideLoading();
            // Receipts follow the same shop print setting as a deduction.
            if (order != null&&isPrint) {
                int isprint = App.getMdbConfig().getShopParam().getIsPrintCustomerTransCer();
                if (isprint == 0)
                    mPrintManager.print(order.getTransReceiptsTxt(), 1);
                else if (isprint == 1) {
                    mPrintManager.print(order.getTransReceiptsTxt(), 1);
                    mPrintManager.print(order.getTransReceiptsTxt2(), 1);
                } else if (isprint == 2) {
                    mPrintManager.print(order.getTransReceiptsTxt2(), 1);
                }
            }
            // The same search as in dedectMoney finds the revoked zero-debit entry, removes it and
            // retries the deduction with verification and printing. Returning right after the
            // removal stops the loop from going on over the modified list.
            if (mView.getOrder().hasMemberInformation()&&mView.getOrder().getPayList()!=null&&!mView.getOrder().getPayList().isEmpty()){
                for (OrderPayModel payModel:mView.getOrder().getPayList()){
                    if (payModel.isMemberCard()&&payModel.getDebitAmount().compareTo(BigDecimal.ZERO)==0&&payModel.getMemberCardNO().equals(mView.getMemberCardDetailModel().getCardNO())){
                        mView.getOrder().getPayList().remove(payModel);
                        dedectMoney(true,true);
                        return;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // On failure the entry stays in the pay list and no deduction is attempted.
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), error);
        }
    }
}
