/*
 * Drives the member card operations screen: it checks view input, then runs one of four use cases,
 * and each use case reports back to the view through its own observer. updateCustormer changes
 * customer details, cardOperation submits a card operation whose kind comes from getOptionType,
 * getVerifyCode requests an SMS code for one of three phone fields, and getMemberInformation
 * reloads the card. Three observers keep the model from onNext in a presenter field and pass it to
 * the view in onComplete. Three of them also hide the loading indicator that the calling method
 * showed.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardOptionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.UpdateCustormerUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.member.ui.MemberOperationView;

import java.math.BigDecimal;
import java.security.SecureRandom;

public class MemberOperationPresenter extends BasePresenter<MemberOperationView> {

    private static final String LOG_TAG = MemberManagerPresenter.class.getSimpleName();

    // 短信验证码生成用
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private CardOptionUseCase mCardOptionUseCase = App.getMdbService().create(CardOptionUseCase.class);
    private GetCodeUseCase mGetCodeUseCase = App.getMdbService().create(GetCodeUseCase.class);
    private UpdateCustormerUseCase mUpdateCustormerUseCase = App.getMdbService().create(UpdateCustormerUseCase.class);
    private GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);

    /**
     * Code types for getVerifyCode and MemberVerifyCodeObservable; getVerifyCode's own switch uses
     * the literal values 0, 1 and 2, so these numbers must stay in step.
     */
    public final int GET_CHECKCODE_NORMAL = 0;
    public final int GET_CHECKCODE_OLD = 1;
    public final int GET_CHECKCODE_NEW = 2;

    /**
     * Each field holds the model from its observer's onNext until onComplete passes it to the
     * view.
     */
    private MemberVerifyCodeModel mMemberVerifyCodeModel;
    private CardOptionModel mCardOperationModel;
    private UpdateCustomerModel mUpdateCustomerModel;

    public void init() {

    }

    // 更新客户Mobil 用
    public void updateCustormer() {
        if (updateCustormerValidate()) {
            // Sends the new mobile as customerMobile, together with the other profile fields read
            // from the view and a fixed souceWay value.
            final UpdateCustormerUseCase.Params params = new UpdateCustormerUseCase.Params.Builder()
                    .cardTypeID(mView.getCardID())
                    .customerName(mView.getCustomerName())
                    .customerMobile(mView.getCustomerMobileNew())
                    .customerSex(mView.getUserSex())
                    .customerID(mView.getCustomerID())
                    .customerBirthday(mView.getCustomerBirthday())
                    .souceWay("12")
                    .build();
            mView.showLoading();
            mUpdateCustormerUseCase.execute(new UpdateCustomerObservable(), params);
        }
    }

    /**
     * An empty new phone skips every check, so the other profile fields can be saved without SMS
     * codes. Otherwise four checks run in order, and the first to fail shows its message and stops
     * the update: new code, old phone, new phone, old code. Each check compares the typed value
     * with the one the view keeps for that step, and an empty kept value also fails.
     */
    private boolean updateCustormerValidate() {
        if (TextUtils.isEmpty(mView.getEtPhoneValueNew()))
            return true;
        if (TextUtils.isEmpty(mView.getVerifyCodeNew()) || !mView.getVerifyCodeNew().equals(mView.getEtCheckCodeNewValue())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_verification_code);
            return false;
        }
        if (TextUtils.isEmpty(mView.getPhoneFromOldServer()) || !mView.getPhoneFromOldServer().equals(mView.getTvPhoneValueOld())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_old_moblie);
            return false;
        }
        if (TextUtils.isEmpty(mView.getPhoneFromNewServer()) || !mView.getPhoneFromNewServer().equals(mView.getEtPhoneValueNew())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_new_mobile);
            return false;
        }
        if (TextUtils.isEmpty(mView.getVerifyCodeOld()) || !mView.getVerifyCodeOld().equals(mView.getEtCheckCodeOldValue())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_verification_code);
            return false;
        }
        return true;
    }

    /**
     * Keeps the update result and reports success on completion; errors hide loading and go to
     * ErrorUtil.
     */
    private final class UpdateCustomerObservable extends DefaultObserver<UpdateCustomerModel> {

        @Override
        public void onNext(UpdateCustomerModel model) {
            super.onNext(model);
            mUpdateCustomerModel = model;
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
            mView.updateCustomerSuccess(mUpdateCustomerModel);
        }
    }


    // 操作会员卡用
    public void cardOperation() {
        if (cardOperationValidate()) {
            // Refund amounts go as the raw strings from the view; cardOperationValidate compares
            // them with the balances only for option type 32.
            final CardOptionUseCase.Params params = new CardOptionUseCase.Params.Builder()
                    .cardID(mView.getCardID())
                    .newMobile(mView.getNewCardNoOrMobile())
                    .optionType(mView.getOptionType())
                    .cardSerialNumber(mView.getRemark())
                    .newMobileAuthCode(mView.getNewMobileAuthCode())
                    .remark(mView.getRemark())
                    .refundGiveAmount(mView.getCardGiftMoney())
                    .refundMoneyAmount(mView.getCardMoney())
                    .refundPointAmount(mView.getCardPoint())
                    .newCardNO(mView.getRemark())
                    .build();
            mView.showLoading();
            mCardOptionUseCase.execute(new CardOperationObservable(), params);
        }
    }

    /**
     * Only option types "41" and "32" are checked, and any other type passes. For 41 the new
     * mobile must be 11 characters after trimming and equal the phone the view kept, and the typed
     * code must match. For 32 no refund amount may exceed its balance.
     */
    private boolean cardOperationValidate() {
        if (mView.getOptionType().equals("41")) {
            if (TextUtils.isEmpty(mView.getPhoneFromNormalServer()) || mView.getEtPhoneValueNormal().toString().trim().length() != 11 || !mView.getPhoneFromNormalServer().equals(mView.getEtPhoneValueNormal())) {
                mView.showMessage(R.string.caption_common_error, R.string.hint_member_please_input_new_mobile);
                return false;
            }
            if (TextUtils.isEmpty(mView.getVerifyCodeNormal()) || !mView.getVerifyCodeNormal().equals(mView.getEtCheckCodeNormalValue())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_verification_code);
                return false;
            }
        } else if (mView.getOptionType().equals("32")) {
            Log.v(LOG_TAG, "mView.getCardMoney(): " + mView.getCardMoney() + ", " + mView.getMemberCardDetailModel().getMoneyBalance());
            Log.v(LOG_TAG, "mView.getCardGiftMoney(): " + mView.getCardGiftMoney() + ", " + mView.getMemberCardDetailModel().getGiveBalance());
            Log.v(LOG_TAG, "mView.getCardPoint(): " + mView.getCardPoint() + ", " + mView.getMemberCardDetailModel().getPointBalance());
            // compareTo above 0 means the entry exceeds the balance: with a money balance of 50,
            // entering 50 passes and 50.01 fails. Text that is not a number makes the BigDecimal
            // constructor throw NumberFormatException instead of showing the message.
            if (
                    new BigDecimal(mView.getCardMoney()).compareTo(mView.getMemberCardDetailModel().getMoneyBalance()) > 0 ||
                            new BigDecimal(mView.getCardGiftMoney()).compareTo(mView.getMemberCardDetailModel().getGiveBalance()) > 0 ||
                            new BigDecimal(mView.getCardPoint()).compareTo(mView.getMemberCardDetailModel().getPointBalance()) > 0
                    ) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_money_or_point);
                return false;
            }
        }
        return true;
    }

    /**
     * Same pattern as UpdateCustomerObservable, ending in cardOperationSuccess.
     */
    private final class CardOperationObservable extends DefaultObserver<CardOptionModel> {
        @Override
        public void onNext(CardOptionModel model) {
            super.onNext(model);
            mCardOperationModel = model;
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
            mView.cardOperationSuccess(mCardOperationModel);
        }
    }


    // 获取验证码用
    public void getVerifyCode(int type) {
        // Validation runs first, so the phone picked below is known to be 11 characters for the
        // three known types.
        if (VerifyCodeValidate(type)) {
            String mobile = "";
            // The cases match VerifyCodeValidate's by value; any other type validates without a
            // check and sends an empty mobile.
            switch (type) {
                case 0:
                    mobile = mView.getEtPhoneValueNormal();
                    break;
                case 1:
                    mobile = mView.getTvPhoneValueOld();
                    break;
                case 2:
                    mobile = mView.getEtPhoneValueNew();
                    break;
            }
            final GetCodeUseCase.Params params = new GetCodeUseCase.Params.Builder()
                    .customerMobile(mobile)
                    .SMSVerCode(String.valueOf(10000 + SECURE_RANDOM.nextInt(90000)))
                    .cardTypeID(mView.getCardTypeID())
                    .cardID(mView.getCardNO())
                    .cardTypeName(mView.getCardTypeName())
                    .build();
            mGetCodeUseCase.execute(new MemberVerifyCodeObservable(type), params);
            // The timer starts as soon as the request is sent, without waiting for the response,
            // and the observer's onError does not touch it.
            mView.startgetVerifyCodeTimer(type);
        }
    }

    /**
     * Unlike the list screen, this sends the same view text as both cardNoOrMobile and
     * cardSerialNumber in one request, with no empty-input check.
     */
    public void getMemberInformation() {
        final GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .cardNoOrMobile(mView.getCardNoOrMobile())
                .cardSerialNumber(mView.getCardNoOrMobile())
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .sourceWay("0")
                .source("PC")
                .build();
        mView.showLoading();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
    }

    /**
     * All four use cases are disposed after the base cleanup, so their pending requests end with
     * the presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        mCardOptionUseCase.dispose();
        mGetCodeUseCase.dispose();
        mUpdateCustormerUseCase.dispose();
        mGetMemberCardUseCase.dispose();
    }

    /**
     * Each type needs its phone to be non-empty and exactly 11 characters. The new phone must also
     * differ from the old one shown, so asking for a new code for the unchanged number fails.
     * Unknown types fall through and return true.
     */
    private boolean VerifyCodeValidate(int type) {
        String mobile;
        switch (type) {
            case GET_CHECKCODE_NORMAL:
                mobile = mView.getEtPhoneValueNormal();
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_mobile_phone_first);
                    return false;
                }
                break;
            case GET_CHECKCODE_OLD:
                mobile = mView.getTvPhoneValueOld();
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_old_moblie);
                    return false;
                }
                break;
            case GET_CHECKCODE_NEW:
                mobile = mView.getEtPhoneValueNew();
                if (TextUtils.isEmpty(mobile) || mobile.equals(mView.getTvPhoneValueOld()) || mobile.length() != 11) {
                    mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_new_mobile);
                    return false;
                }
                break;
        }
        return true;
    }

    private final class MemberVerifyCodeObservable extends DefaultObserver<MemberVerifyCodeModel> {

        /**
         * Records which phone field the request was for, so onComplete can call the matching
         * success method.
         */
        private int CODETYPE = 0;

        MemberVerifyCodeObservable(int type) {
            this.CODETYPE = type;
        }

        @Override
        public void onNext(MemberVerifyCodeModel model) {
            super.onNext(model);
            mMemberVerifyCodeModel = model;
        }

        /**
         * Loading is not hidden here because getVerifyCode never shows it.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            switch (CODETYPE) {
                case GET_CHECKCODE_NEW:
                    mView.getVerifyCodeNewSuccess(mMemberVerifyCodeModel);
                    break;
                case GET_CHECKCODE_NORMAL:
                    mView.getVerifyCodeNormalSuccess(mMemberVerifyCodeModel);
                    break;
                case GET_CHECKCODE_OLD:
                    mView.getVerifyCodeOldSuccess(mMemberVerifyCodeModel);
                    break;
            }
        }
    }

    private final class MemberManagerObservable extends DefaultObserver<MemberCardListModel> {

        @Override
        public void onNext(MemberCardListModel model) {
            super.onNext(model);
            // Only the first record is used; a null model or an empty record list sends null to
            // refreshMemberCard.
            MemberCardDetailModel memberModel = null;
            if (model != null && !model.getRecords().isEmpty()) {
                memberModel = model.getRecords().get(0);
            }
            mView.refreshMemberCard(memberModel);
        }

        /**
         * Failures only hide loading; no error message is shown.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
        }
    }
}
