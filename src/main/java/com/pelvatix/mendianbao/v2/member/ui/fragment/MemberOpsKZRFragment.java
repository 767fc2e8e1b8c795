/*
 * Changes a member card's mobile number using one verification code for the old number and one for
 * the new. Each get-code click checks that its number is non-empty, then sends a random five-digit
 * code through GetCodeUseCase. It also starts a 30-second countdown that disables that button.
 * When a code request completes, its observer stores the code and mobile returned by the server in
 * the mVerifyCode and mPhoneFromServer fields. submit compares the entered codes and new number
 * with those stored values before sending CardOptionUseCase. The Timer threads only post messages,
 * and CheckCodeHandler updates the buttons on the thread that created it. initHandler must run
 * before any countdown starts.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardOptionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

public class MemberOpsKZRFragment extends BaseFragment {

    private static final String ARG_PARAM2 = "param2";

    /**
     * These two constants tell the old-number and new-number flows apart. They are passed to
     * getVerifyCode and the timer, used as the Handler message what value, and kept by each
     * request observer to decide where its result is stored.
     */
    public static final int GET_CHECKCODE_OLD = 1;
    public static final int GET_CHECKCODE_NEW = 2;

    private MemberCardDetailModel memberModel;

    @BindView(R.id.tv_phone_old)
    TextView tvPhoneOld;

    @BindView(R.id.et_phone_new)
    EditText phoneNewEdit;

    @BindView(R.id.et_checkcode_old)
    EditText checkOldEdit;

    @BindView(R.id.et_checkcode_new)
    EditText checkNewEdit;

    @BindView(R.id.tv_get_checkcode_old)
    TextView tvGetCheckcodeOld;

    @BindView(R.id.tv_get_checkcode_new)
    TextView tvGetCheckcodeNew;

    /**
     * These start as a two-space placeholder. Until a code request for that number completes,
     * submit rejects any entered five-digit code.
     */
    private String mVerifyCodeOld = "  ";// 获取到验证码之后，改变此字段
    private String mVerifyCodeNew = "  ";// 获取到验证码之后，改变此字段
    private String mPhoneOldFromServer = "  ";// 服务器的老手机号
    private String mPhoneNewFromServer = "  ";// 服务器的新手机号

    /**
     * One timer and one remaining-seconds counter per button, so both countdowns can run at the
     * same time without affecting each other.
     */
    private Timer mSendVerifyCodeOldTimer;
    private Timer mSendVerifyCodeNewTimer;
    private int mWaitTimeOld;
    private int mWaitTimeNew;
    private Handler mHandler;


    public MemberOpsKZRFragment() {
        // Required empty public constructor
    }

    public static MemberOpsKZRFragment newInstance(MemberCardDetailModel model) {
        MemberOpsKZRFragment mFragment = new MemberOpsKZRFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM2, model);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * One handler serves three buttons; the view id picks the action.
     */
    @OnClick({R.id.btn_ok, R.id.tv_get_checkcode_new, R.id.tv_get_checkcode_old})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_get_checkcode_old:
                getVerifyCodeServer(GET_CHECKCODE_OLD);
                break;
            case R.id.tv_get_checkcode_new:
                getVerifyCodeServer(GET_CHECKCODE_NEW);
                break;
            case R.id.btn_ok:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {

        // oldPhone is the text init copied from the model, so it is empty only if the model has no
        // mobile.
        String oldPhone = tvPhoneOld.getText().toString();
        String newPhone = phoneNewEdit.getText().toString();
        String oldCode = checkOldEdit.getText().toString();
        String newCode = checkNewEdit.getText().toString();

        if (TextUtils.isEmpty(oldPhone)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_card_mobile_error);
            return;
        }
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_card_mobile_new_error);
            return;
        }
        if (TextUtils.isEmpty(oldCode)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_card_mobile_code_old_is_empty);
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_card_mobile_code_new_is_empty);
            return;
        }
        // The old code only has to match the code stored for the old-number request.
        if (!oldCode.equals(mVerifyCodeOld)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_member_card_mobile_code_error_old);
            return;
        }
        // The new number must also equal the mobile the server returned for the new-code request.
        // Requesting a code for one number and then editing the field makes this check fail.
        if (!newCode.equals(mVerifyCodeNew) || !newPhone.equals(mPhoneNewFromServer)) {
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.caption_member_card_mobile_code_error_new);
            return;
        }

        new ViewModel().submit();
    }

    /**
     * Returns the card number with RESULT_OK and closes the activity. It reads memberModel first,
     * then returns quietly if the fragment is detached.
     */
    public void complete() {
        Intent mIntent = new Intent();
        mIntent.putExtra("cardNO", memberModel.getCardNO());
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, mIntent);
        activity.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memberModel = (MemberCardDetailModel) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_ops_kzr, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

        // 初始化数据
        tvPhoneOld.setText(memberModel.getCustomerMobile());//老手机号
        // The handler must exist before a get-code click, since the timer tasks post to mHandler.
        initHandler();
    }

    /**
     * 请求获取验证码
     */
    private void getVerifyCodeServer(int CheckCodeType) {
        // A fresh ViewModel, with fresh use cases, is built for every request.
        new ViewModel().getVerifyCode(CheckCodeType);
    }

    /**
     * 获取验证码前检查手机号是否为空
     */
    private boolean VerifyCodeValidate(int CheckCodeType) {
        // Any type other than the two constants passes without a check.
        switch (CheckCodeType) {
            case GET_CHECKCODE_OLD:
                // 老手机号是否为空
                if (TextUtils.isEmpty(tvPhoneOld.getText().toString())) {
                    ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_card_mobile_error);
                    return false;
                }
                break;
            case GET_CHECKCODE_NEW:
                //获取新手机号码，检查是否为空
                if (TextUtils.isEmpty(phoneNewEdit.getText().toString())) {
                    ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_member_card_mobile_new_error);
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 线程计时
     */
    public void startgetVerifyCodeTimer(int CheckCodeType) {
        // Sets the counter to 30, disables the button, and ticks every 1000 ms starting at once.
        // Each tick shows the count and then decrements it: 30 at 0 s, 29 at 1 s, down to 1 at 29
        // s. At 30 s the count shows 0, and the handler cancels the timer and re-enables the
        // button.
        switch (CheckCodeType) {
            case GET_CHECKCODE_OLD:
                mWaitTimeOld = 30;
                tvGetCheckcodeOld.setEnabled(false);
                mSendVerifyCodeOldTimer = new Timer();
                mSendVerifyCodeOldTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread. It posts an empty message,
                        // with the flow type as its what value, delayed by 100 ms, so the view
                        // changes happen in the handler instead.
                        mHandler.sendEmptyMessageDelayed(CheckCodeType, 100);
                    }
                }, 0, 1000);
                break;
            case GET_CHECKCODE_NEW:
                mWaitTimeNew = 30;
                tvGetCheckcodeNew.setEnabled(false);
                mSendVerifyCodeNewTimer = new Timer();
                mSendVerifyCodeNewTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessageDelayed(CheckCodeType, 100);
                    }
                }, 0, 1000);
                break;
        }
    }

    /**
     * 获取老手机验证码成功
     */
    public void getVerifyCodeOldSuccess(MemberVerifyCodeModel mMemberVerifyCodeModel) {
        // Called from the observer's onComplete; submit compares entered values with these.
        this.mVerifyCodeOld = mMemberVerifyCodeModel.getSMSVerCode();
        this.mPhoneOldFromServer = mMemberVerifyCodeModel.getCustomerMobile();
    }


    /**
     * 获取新手机验证码成功
     */
    public void getVerifyCodeNewSuccess(MemberVerifyCodeModel mMemberVerifyCodeModel) {
        this.mVerifyCodeNew = mMemberVerifyCodeModel.getSMSVerCode();
        this.mPhoneNewFromServer = mMemberVerifyCodeModel.getCustomerMobile();
    }

    /**
     * 倒计时 Handler
     */
    private static class CheckCodeHandler extends Handler {
        /**
         * The weak reference keeps pending countdown messages from holding a closed fragment in
         * memory. A collected fragment makes handleMessage return early.
         */
        private final WeakReference<MemberOpsKZRFragment> mRef;

        CheckCodeHandler(MemberOpsKZRFragment fragment) {
            this.mRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MemberOpsKZRFragment fragment = mRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case GET_CHECKCODE_OLD:
                    // The button field is nulled when the view binding is cleared, so ticks
                    // arriving after the view is gone do nothing.
                    if (null == fragment.tvGetCheckcodeOld) {
                        return;
                    }
                    String waitTOld = fragment.getString(R.string.caption_member_surplus) + fragment.mWaitTimeOld + fragment.getString(R.string.caption_member_second);
                    fragment.tvGetCheckcodeOld.setText(waitTOld);
                    // The zero text is replaced within the same call, and the timer is nulled so
                    // the next click creates a new one.
                    if (fragment.mWaitTimeOld <= 0) {
                        if (fragment.mSendVerifyCodeOldTimer != null) {
                            fragment.mSendVerifyCodeOldTimer.cancel();
                        }
                        fragment.mSendVerifyCodeOldTimer = null;
                        fragment.tvGetCheckcodeOld.setText(fragment.getString(R.string.caption_member_resend));
                        fragment.tvGetCheckcodeOld.setEnabled(true);
                    } else {
                        fragment.mWaitTimeOld--;
                    }
                    break;
                case GET_CHECKCODE_NEW:
                    if (null == fragment.tvGetCheckcodeNew) {
                        return;
                    }
                    String waitTNew = fragment.getString(R.string.caption_member_surplus) + fragment.mWaitTimeNew + fragment.getString(R.string.caption_member_second);
                    fragment.tvGetCheckcodeNew.setText(waitTNew);
                    // Same countdown steps as the old-number case, using the new-number counter,
                    // timer and button.
                    if (fragment.mWaitTimeNew <= 0) {
                        if (fragment.mSendVerifyCodeNewTimer != null) {
                            fragment.mSendVerifyCodeNewTimer.cancel();
                        }
                        fragment.mSendVerifyCodeNewTimer = null;
                        fragment.tvGetCheckcodeNew.setText(fragment.getString(R.string.caption_member_resend));
                        fragment.tvGetCheckcodeNew.setEnabled(true);
                    } else {
                        fragment.mWaitTimeNew--;
                    }
                    break;
            }
        }
    }

    /**
     * 初始化 Handler
     */
    private void initHandler() {
        // A Handler built with no looper argument binds to the current thread. initHandler runs
        // from onViewCreated, so messages are handled where the views can be updated.
        mHandler = new CheckCodeHandler(this);
    }

    /**
     * Inner class holding both use cases. Its callbacks call the fragment's methods and write the
     * fragment's verification fields directly.
     */
    public class ViewModel {
        private GetCodeUseCase mGetCodeUseCase;
        private CardOptionUseCase optionUseCase;

        ViewModel() {
            mGetCodeUseCase = App.getMdbService().create(GetCodeUseCase.class);
            optionUseCase = App.getMdbService().create(CardOptionUseCase.class);

        }

        public void getVerifyCode(int checkCodeType) {
            if(VerifyCodeValidate(checkCodeType)){
                // This is the number the code is sent to: the old mobile from the text view or the
                // new one typed by the user.
                String customerPhone = "";
                switch (checkCodeType) {
                    case GET_CHECKCODE_OLD:
                        customerPhone = tvPhoneOld.getText().toString();
                        break;
                    case GET_CHECKCODE_NEW:
                        customerPhone = phoneNewEdit.getText().toString();
                        break;
                    default:
                        break;
                }
                // 五位数字验证码
                GetCodeUseCase.Params params = new GetCodeUseCase.Params.Builder()
                        .customerMobile(customerPhone)
                        .SMSVerCode(String.valueOf(10000 + new SecureRandom().nextInt(90000)))
                        .cardTypeID(memberModel.getCardTypeID())
                        .cardID(memberModel.getCardNO())
                        .cardTypeName(memberModel.getCardTypeName())
                        .build();
                // The params carry a code of 10000 + nextInt(90000), which ranges from 10000 to
                // 99999; a draw of 4321 gives "14321". The observer is told which flow it serves
                // so onComplete stores the right result.
                mGetCodeUseCase.execute(new MemberVerifyCodeObservable(checkCodeType), params);
                // The countdown starts as soon as the request is issued, without waiting for its
                // result, so the button stays disabled for the full 30 s even if the request
                // fails.
                startgetVerifyCodeTimer(checkCodeType);
            }
        }

        public void submit() {
            // customerMobile comes from the model, while the new number and both codes are read
            // again from the fields at submit time. The group and shop ids come from App's
            // configuration.
            CardOptionUseCase.Params params = new CardOptionUseCase.Params.Builder()
                    .groupID(App.getMdbConfig().getShopInfo().getGroupId())
                    .cardID(memberModel.getCardID())
                    .cardNO(memberModel.getCardNO())
                    .shopID(App.getMdbConfig().getShopInfo().getShopId())
                    .customerMobile(memberModel.getCustomerMobile())
                    .newMobile(phoneNewEdit.getText().toString())
                    .oldMobileAuthCode(checkOldEdit.getText().toString())
                    .newMobileAuthCode(checkNewEdit.getText().toString())
                    .optionType("50")
                    .build();
            showLoading();
            // Only onComplete calls complete() and finishes the activity. An error is reported and
            // the loading indicator is hidden, but the screen stays open.
            optionUseCase.execute(new DefaultObserver<CardOptionModel>() {
                @Override
                public void onNext(CardOptionModel cardOptionModel) {
                    super.onNext(cardOptionModel);
                    hideLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoading();
                    complete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorUtil.handle(getContext(), e);
                    hideLoading();
                }
            }, params);
        }

        /**
         * 验证码请求回调
         */
        private final class MemberVerifyCodeObservable extends DefaultObserver<MemberVerifyCodeModel> {
            /**
             * Keeps the value from onNext so onComplete can hand it on.
             */
            private MemberVerifyCodeModel mMemberVerifyCodeModel;
            private int CODETYPE = 0;

            MemberVerifyCodeObservable(int CODETYPE) {
                this.CODETYPE = CODETYPE;
            }

            @Override
            public void onNext(MemberVerifyCodeModel mMemberVerifyCodeModel) {
                super.onNext(mMemberVerifyCodeModel);
                this.mMemberVerifyCodeModel = mMemberVerifyCodeModel;
            }

            @Override
            public void onError(Throwable e) {
                // After an error the stored code and mobile stay as they were, so submit keeps
                // rejecting until a later request completes.
                super.onError(e);
                ErrorUtil.handle(getContext(), e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stores the result in the old or new fields according to the type given at
                // construction; any other type stores nothing.
                switch (CODETYPE) {
                    case GET_CHECKCODE_OLD:
                        getVerifyCodeOldSuccess(mMemberVerifyCodeModel);
                        break;
                    case GET_CHECKCODE_NEW:
                        getVerifyCodeNewSuccess(mMemberVerifyCodeModel);
                        break;
                }
            }
        }
    }
}
