/*
 * Drives the add-member screen. Each public method reads input from AddMemberView, validates it,
 * builds Params for a use case taken from App.getMdbService() and runs it with an inner observer.
 * That observer caches the result in a field and reports back to the view. Adding a member runs
 * addMember, then AddMemberObservable, then either AddMemberSuccess or checkPayStatus with
 * CheckPayStatusObservable, and mAddMemberModel is shared along that path. Separate calls load
 * card types, work out which scan-pay subjects are usable, send an SMS verify code and look up
 * existing cards by mobile. Observers call mView directly, and destroy disposes all six use cases.
 */
package com.pelvatix.mendianbao.v2.member.presenter;

import android.text.TextUtils;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.AddMemberUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CheckDepositPayStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCardTypeParamsUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CheckDepositPayStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.member.ui.AddMemberView;

import java.security.SecureRandom;
import java.util.List;

public class AddMemberPresenter extends BasePresenter<AddMemberView> {

    private static final String LOG_TAG = AddMemberPresenter.class.getSimpleName();
    /**
     * Compared with the view's area code in addMemberValidate; only when they match is a non-empty
     * mobile required to be 11 characters starting with 1.
     */
    private final String CHINESE_AREACODE = "86";

    private GetCardTypeParamsUseCase mGetCardTypeParamsUseCase;
    /**
     * Result caches written in an observer's onNext and handed to the view later, typically in
     * onComplete; each keeps its last value until the next result overwrites it.
     */
    private MemberCardListModel mMemberCardListModel;
    private CardTypeParamsModel mMemberParamsModel;
    /**
     * Set by AddMemberObservable.onNext. checkPayStatus takes the link order number from it, using
     * an empty string while it is null, and CheckPayStatusObservable passes it to
     * AddMemberSuccess.
     */
    private AddMemberModel mAddMemberModel;
    private GetCodeUseCase mGetCodeUseCase;
    private MemberVerifyCodeModel mMemberVerifyCodeModel;
    private CheckDepositPayStatusUseCase mCheckDepositPayStatusUseCase;

    //check paysubjectpermission
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;

    //check memberCardMoblie
    private GetMemberCardUseCase mGetMemberCardUseCase;

    private AddMemberUseCase mAddMemberUseCase;

    /**
     * Each use case comes from App.getMdbService().create and is kept for the presenter's
     * lifetime, which is why destroy disposes them all.
     */
    public AddMemberPresenter() {
        mGetCardTypeParamsUseCase = App.getMdbService().create(GetCardTypeParamsUseCase.class);
        mAddMemberUseCase = App.getMdbService().create(AddMemberUseCase.class);
        mGetCodeUseCase = App.getMdbService().create(GetCodeUseCase.class);
        mCheckDepositPayStatusUseCase = App.getMdbService().create(CheckDepositPayStatusUseCase.class);
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
    }

    @Override
    public void destroy() {
        // Disposes each of the six use cases created in the constructor, so pending observers stop
        // calling into mView after teardown.
        super.destroy();
        mGetCardTypeParamsUseCase.dispose();
        mAddMemberUseCase.dispose();
        mGetCodeUseCase.dispose();
        mCheckDepositPayStatusUseCase.dispose();
        mGetPaySubjectListUseCase.dispose();
        mGetMemberCardUseCase.dispose();
    }

    public void getPaySubjectPermission() {
        // Reads the pay subject list with USE_CACHE; PaySubjectObserver reduces it to three flags
        // for the view.
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    public void getCardParams() {
        // Asks for active card types with card levels for the shop id from App.getMdbConfig(); the
        // result reaches the view only in MemberParamsObservable.onComplete.
        GetCardTypeParamsUseCase.Params params = new GetCardTypeParamsUseCase.Params.Builder()
                .needCardLevel("1")
                .shopIDs(App.getMdbConfig().getShopInfo().getShopId())
                .isActive("1")
                .build();
        mGetCardTypeParamsUseCase.execute(new MemberParamsObservable(), params);
    }

    public void getVerifyCode() {
        // When validation fails, VerifyCodeValidate has already shown the message, and no request
        // is sent and no timer started.
        if (VerifyCodeValidate()) {
            // The SMS code is generated here. nextDouble in [0,1) is scaled to [10000, 100000) and
            // truncated to 10000..99999. For example, 0.5 gives 5.5 * 10000 = 55000, so
            // substring(0, 5) keeps all five digits.
            GetCodeUseCase.Params params = new GetCodeUseCase.Params.Builder()
                    .customerMobile(mView.getCustomerMobile())
                    .areaCode(mView.getAreaCode())
                    .SMSVerCode(String.valueOf((int) ((new SecureRandom().nextDouble() * 9 + 1) * 10000)).substring(0, 5))
                    .cardTypeID(mView.getCardTypeID())
                    .cardID(mView.getCardNO())
                    .cardTypeName(mView.getCardTypeName())
                    .build();
            mGetCodeUseCase.execute(new MemberVerifyCodeObservable(), params);
            // The timer starts as soon as the request is dispatched, not when the server answers,
            // so it runs even if MemberVerifyCodeObservable reports an error.
            mView.startgetVerifyCodeTimer();
        }
    }

    /**
     * Requires a card type, and rejects a card number shaped like a mobile: 11 characters starting
     * with 1, such as 12345678901. An empty card number passes, as does 1234567890 (10
     * characters).
     */
    private boolean VerifyCodeValidate() {
        if (TextUtils.isEmpty(mView.getCardTypeID())) {
            mView.showMessage(R.string.caption_common_error, R.string.caption_member_please_choose_card_type_first);
            return false;
        }
        if (TextUtils.isEmpty(mView.getCardTypeID())) {
            mView.showMessage(R.string.caption_common_error, R.string.caption_member_please_choose_card_type_first);
            return false;
        }
        if (TextUtils.isEmpty(mView.getCardNO())) {
        } else if (mView.getCardNO().length() == 11 && mView.getCardNO().startsWith("1")) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_card_number_can_not_moblie);
            return false;
        }
        return true;
    }

    /**
     * Validation shows its own message and stops here. Otherwise loading is shown and the request
     * is sent, and AddMemberObservable decides between reporting success and checking the pay
     * status.
     */
    public void addMember() {
        if (!addMemberValidate())
            return;

        // sourceType and sourceWay are fixed values; every other field is read from the view at
        // this moment, so edits made after the call are not sent.
        AddMemberUseCase.Params params = new AddMemberUseCase.Params.Builder()
                .cardTypeID(mView.getCardTypeID())
                .sourceType("12")
                .sourceWay("0")
                .customerSex(mView.getCustomerSex())
                .customerName(mView.getCustomerName())
                .areaCode(mView.getAreaCode())
                .customerMobile(mView.getCustomerMobile())
                .customerBirthday(mView.getCustomerBirthday())
                .cardPWD(mView.getCardPWD())
                .cardLevelID(mView.getCardLevelID())
                .cardNO(mView.getCardNO())
                .cardSerialNumber(mView.getCardSerialNumber())
                .cardFee(mView.getCardFee())
                .birthdayType(mView.getBirthdayType())
                .sassOrderKey(mView.getSassOrderKey())
                .QRCodeType(mView.getQRCodeType())
                .QRPayType(mView.getQRPayType())
                .QRAuthCode(mView.getQRAuthCode())
                .orderType(mView.getOrderType())
                .posOrderNo(mView.getPosOrderNo())
                .payAmount(mView.getPayAmount())
                .deposit(mView.getDeposit())
                .orderSubtype(mView.getOrderSubtype())
                .payAmount(mView.getPayAmount())
                .cardRemark(mView.getCardReMark())
                .subjectName(mView.getSubjectName())
                .build();

        mView.showLoading();
        mAddMemberUseCase.execute(new AddMemberObservable(), params);
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. The order
     * is: card type, card number or mobile, serial number needing both, card number not
     * mobile-shaped, mobile format for the area code, the shop phone rule, verify code match, then
     * password.
     */
    public boolean addMemberValidate() {
        if (TextUtils.isEmpty(mView.getCardTypeID())) {
            mView.showMessage(R.string.caption_common_error, R.string.caption_member_please_choose_card_type_first);
            return false;
        }
        // At least one of card number and mobile must be present.
        if (TextUtils.isEmpty(mView.getCardNO()) && TextUtils.isEmpty(mView.getCustomerMobile())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_card_number_first_or_moblie);
            return false;
        }

        // A card serial number is accepted only when both card number and mobile are filled in.
        if (!TextUtils.isEmpty(mView.getCardSerialNumber()) && (TextUtils.isEmpty(mView.getCardNO()) || TextUtils.isEmpty(mView.getCustomerMobile()))) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_card_number_first_and_moblie);
            return false;
        }

        if (TextUtils.isEmpty(mView.getCardNO())) {
        } else if (mView.getCardNO().length() == 11 && mView.getCardNO().startsWith("1")) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_card_number_can_not_moblie);
            return false;
        }

        // Applies only for the area code constant with a non-empty mobile: a 10-character mobile,
        // or one starting with 2, fails here.
        if (mView.getAreaCode().equals(CHINESE_AREACODE) && !TextUtils.isEmpty(mView.getCustomerMobile())) {
            if (!(mView.getCustomerMobile().length() == 11 && mView.getCustomerMobile().startsWith("1"))) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_mobile_phone_first);
                return false;
            }
        }
        // When the shop parameter checkPhone is "1", the phone field and a verify code become
        // mandatory; an empty or any other value skips this block.
        String checkPhone = App.getMdbConfig().getShopParam().getCheckPhone();
        if (!TextUtils.isEmpty(checkPhone) && checkPhone.equals("1")) {
            if (TextUtils.isEmpty(mView.getEtPhoneValue())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_mobile_phone_first);
                return false;
            } else if (TextUtils.isEmpty(mView.getVerifyCode())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_verification_code);
                return false;
            }
        }

        // An entered verify code must equal the view's getSMSverCode value. When it does, the
        // method returns true here, and the password and trailing card type checks are not run.
        if (!TextUtils.isEmpty(mView.getVerifyCode())) {
            if (TextUtils.isEmpty(mView.getEtPhoneValue())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_mobile_phone_first);
                return false;
            } else if (TextUtils.isEmpty(mView.getSMSverCode())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_verification_code);
                return false;
            } else if (!mView.getSMSverCode().equals(mView.getVerifyCode())) {
                mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_right_verification_code);
                return false;
            }
            return true;
        }

        // Reached only when no verify code was entered, so a password is required in that case.
        if (TextUtils.isEmpty(mView.getCardPWD())) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_member_please_input_password);
            return false;
        }

        if (TextUtils.isEmpty(mView.getCardTypeID())) {
            mView.showMessage(R.string.caption_common_error, R.string.caption_member_please_choose_card_type_first);
            return false;
        }
        return true;
    }

    public void checkPayStatus() {
        // Loading is hidden by CheckPayStatusObservable. The link order number comes from the
        // stored add result, or is empty when there is none.
        mView.showLoading();
        mCheckDepositPayStatusUseCase.execute(new CheckPayStatusObservable(), new CheckDepositPayStatusUseCase
                .Params.Builder()
                .cardNO(mView.getCardNO())
                .posOrderNo(mView.getPosOrderNo())
                .linkOrderNo(mAddMemberModel == null ? "" : mAddMemberModel.getLinkOrderNo())
                .subjectCode(mView.getSubjectCode())
                .defualtRetry()
                .build());
    }

    /**
     * 查询会员卡是否在账户中，手机号是否被录入过
     */
    public void checkMemberCardMoblie() {
        // Looks up by the entered mobile, not by card number, and asks for full card detail except
        // card interest; the source values are fixed.
        GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .cardNoOrMobile(mView.getCustomerMobile())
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
        mGetMemberCardUseCase.execute(new CheckMemberCardMoblieObservable(), params);
    }

    /**
     * Hands the stored list to the view in onNext; loading is hidden only in onComplete or
     * onError.
     */
    private class CheckMemberCardMoblieObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            AddMemberPresenter.this.mMemberCardListModel = memberCardListModel;
            mView.getCardListSuccess(mMemberCardListModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            mView.getCardListFail(e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
        }
    }

    /**
     * Reports success only when payFlag is 1; any other value, or any error, calls
     * checkPayStatusFail.
     */
    private final class CheckPayStatusObservable extends DefaultObserver<CheckDepositPayStatusModel> {
        @Override
        public void onNext(CheckDepositPayStatusModel checkDepositPayStatusModel) {
            super.onNext(checkDepositPayStatusModel);
            mView.hideLoading();
            if (checkDepositPayStatusModel.getPayFlag() == 1) {
                mView.AddMemberSuccess(mAddMemberModel);
            } else {
                mView.checkPayStatusFail();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            mView.checkPayStatusFail();
            // Error code "000" shows a toast asking to check again, and other
            // RequestFailedException codes go to ErrorUtil. Errors of any other type get nothing
            // beyond checkPayStatusFail.
            if (e instanceof RequestFailedException) {
                if (((RequestFailedException) e).getCode().equals("000")) {
                    ToastUtil.showNegativeIconToast(mView.getContext(), R.string.caption_member_no_pay_result_check_again_please);
                } else {
                    ErrorUtil.handle(mView.getContext(), e);
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
        }
    }

    /**
     * onNext only stores the result; onComplete then decides what the view sees.
     */
    private final class AddMemberObservable extends DefaultObserver<AddMemberModel> {
        @Override
        public void onNext(AddMemberModel addMemberModel) {
            super.onNext(addMemberModel);
            mAddMemberModel = addMemberModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The callback given to ErrorUtil.handle calls decodeNext only when a sass order key
            // is present.
            ErrorUtil.handle(mView.getContext(), e, di -> {
                if (!TextUtils.isEmpty(mView.getSassOrderKey())) {
                    mView.decodeNext();
                }
            });
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();

            // Without a sass order key, the add counts as done. With one, payFlag 1 means paid,
            // and any other value triggers checkPayStatus, which reuses mAddMemberModel for the
            // link order number.
            if (TextUtils.isEmpty(mView.getSassOrderKey())) {
                mView.AddMemberSuccess(mAddMemberModel);
            } else {
                if (mAddMemberModel.getPayFlag() == 1) {
                    mView.AddMemberSuccess(mAddMemberModel);
                } else {
                    checkPayStatus();
                }
            }
        }
    }

    /**
     * Makes three passes over the list. Each pass sets one flag and stops at the first subject
     * that is shown in POS, active, in the fixed group name and named with one of that flag's
     * fixed subject names. An empty list gives three false flags.
     */
    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {
        @Override
        public void onNext(List<PaySubjectModel> paySubjectModelList) {
            super.onNext(paySubjectModelList);
            boolean APP_MicroMessage = false;
            boolean APP_AliPay = false;
            boolean bankUnion = false;
            for (int i = 0; i < paySubjectModelList.size(); i++) {
                PaySubjectModel paySubjectModel = paySubjectModelList.get(i);
                if (paySubjectModel.isShowInPos()
                        && paySubjectModel.isActive()
                        && paySubjectModel.getSubjectGroupName().equals("\u626b\u7801\u652f\u4ed8")
                        && (paySubjectModel.getSubjectName().equals("\u5fae\u4fe1\u652f\u4ed8")
                        || paySubjectModel.getSubjectName().equals("\u54d7\u5566\u5566\u5fae\u4fe1"))) {
                    APP_MicroMessage = true;
                    break;
                }
            }
            for (int i = 0; i < paySubjectModelList.size(); i++) {
                PaySubjectModel paySubjectModel = paySubjectModelList.get(i);
                if (paySubjectModel.isShowInPos()
                        && paySubjectModel.isActive()
                        && paySubjectModel.getSubjectGroupName().equals("\u626b\u7801\u652f\u4ed8")
                        && (paySubjectModel.getSubjectName().equals("\u652f\u4ed8\u5b9d\u652f\u4ed8")
                        || paySubjectModel.getSubjectName().equals("\u54d7\u5566\u5566\u652f\u4ed8\u5b9d"))) {
                    APP_AliPay = true;
                    break;
                }
            }
            // This pass accepts a single subject name, while each earlier pass accepts either of
            // two names.
            for (int i = 0; i < paySubjectModelList.size(); i++) {
                PaySubjectModel paySubjectModel = paySubjectModelList.get(i);
                if (paySubjectModel.isShowInPos()
                        && paySubjectModel.isActive()
                        && paySubjectModel.getSubjectGroupName().equals("\u626b\u7801\u652f\u4ed8")
                        && (paySubjectModel.getSubjectName().equals("\u54d7\u5566\u5566\u94f6\u8054"))) {
                    bankUnion = true;
                    break;
                }
            }
            mView.checkPaySubjectPermission(APP_MicroMessage, APP_AliPay, bankUnion);
        }

        @Override
        public void onError(Throwable e) {
            // Errors only reach the base observer, and checkPaySubjectPermission is not called.
            super.onError(e);
        }
    }

    /**
     * Stores the card type parameters in onNext and delivers them to the view only in onComplete,
     * after hiding loading.
     */
    private final class MemberParamsObservable extends DefaultObserver<CardTypeParamsModel> {
        @Override
        public void onNext(CardTypeParamsModel memberParamsModel) {
            super.onNext(memberParamsModel);
            mMemberParamsModel = memberParamsModel;
            mView.showLoading();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The view receives only the exception's message text, which Throwable.getMessage can
            // return as null.
            mView.getCardParamsFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.getCardParamsSuccess(mMemberParamsModel);
        }
    }

    /**
     * Passes the stored result to getVerifyCodeSuccess in onComplete; errors are shown through
     * ErrorUtil, and the timer started in getVerifyCode is not touched here.
     */
    private final class MemberVerifyCodeObservable extends DefaultObserver<MemberVerifyCodeModel> {
        @Override
        public void onNext(MemberVerifyCodeModel memberVerifyCodeModel) {
            super.onNext(memberVerifyCodeModel);
            mMemberVerifyCodeModel = memberVerifyCodeModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.getVerifyCodeSuccess(mMemberVerifyCodeModel);
        }
    }

}
