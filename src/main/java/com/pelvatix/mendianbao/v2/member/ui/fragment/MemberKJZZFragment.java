/*
 * Moves cash, gift balance and points from a member card the user looks up (the operation card)
 * into the card passed to newInstance. The user types or scans a card number or mobile number, and
 * MemberManagerPresenter calls back either showMemberList with a list of cards or showMemberInfo
 * with one card. showMemberInfo fills the detail views and sets up the password and verify-code
 * inputs from the card's transSafeLevel. submit checks the amounts against the operation card's
 * balances, builds a string map and runs MemberMoneyTransferUseCase; a true result finishes the
 * host activity with the target card number. Requesting a verify code starts a Timer that ticks
 * into CheckCodeHandler once a second; search, submit and onDestroyView cancel that timer.
 */
package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.MemberMoneyTransferUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetTransPWDUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.presenter.MemberManagerPresenter;
import com.pelvatix.mendianbao.v2.member.ui.MemberManagerView;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardListAdapter;
import com.pelvatix.mendianbao.v2.member.ui.scaner.MemberCardCodePopup;
import com.pelvatix.mendianbao.v2.member.utils.KeyBoardUtils;
import com.pelvatix.mendianbao.v2.misc.DecimalDigitsInputFilter;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member.CipherUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for MemberManagerPresenter, which it creates itself and also hands to the card
 * list adapter as its operation listener.
 */
public class MemberKJZZFragment extends BaseFragment implements MemberManagerView, HasPresenter<MemberManagerPresenter> {

    @BindView(R.id.kjzz_member_list_view)
    RecyclerView mCardListRecyclerView;
    @BindView(R.id.kjzz_et_memberID)
    EditText mCardNoEditText;
    @BindView(R.id.kjzz_lin_member_info)
    LinearLayout mCardInfoView;

    // 会员信息
    @BindView(R.id.kjzz_tv_value_member_name)
    TextView tvValueMemberName;
    @BindView(R.id.kjzz_tv_value_member_cardno)
    TextView tvValueMemberCardNo;
    @BindView(R.id.kjzz_tv_value_member_level)
    TextView tvValueMemberLevel;
    @BindView(R.id.kjzz_tv_value_member_entertime)
    TextView tvValueMemberEntertime;
    @BindView(R.id.kjzz_tv_value_member_birthday)
    TextView tvValueMemberBirthday;
    @BindView(R.id.kjzz_tv_value_member_scoreindex)
    TextView tvValueMemberScoreindex;
    @BindView(R.id.kjzz_card_info_balance_key)
    TextView tvMoneyBalance;
    @BindView(R.id.kjzz_card_info_send_key)
    TextView tvSendBalance;
    @BindView(R.id.kjzz_card_info_point_key)
    TextView tvPointBalance;
    @BindView(R.id.kjzz_tv_value_member_mobilephone)
    TextView tvValueMemberMobilephone;

    // 操作金额内容
    @BindView(R.id.kjzz_option_view)
    LinearLayout mOptionView;
    @BindView(R.id.kjzz_option_money_balance_value)
    EditText mOptionMoneyBalanceValue;
    @BindView(R.id.kjzz_option_send_balance_value)
    EditText mOptionSendBalanceValue;
    @BindView(R.id.kjzz_option_point_balance_value)
    EditText mOptionPointBalanceValue;
    @BindView(R.id.kjzz_pwd_view)
    RelativeLayout kjzzpwdViewLayout;
    @BindView(R.id.kjzz_option_password_type_change_view)
    LinearLayout mModifyPasswordTypeView;
    @BindView(R.id.kjzz_option_password_type_change)
    TextView mChangePasswordTypeButton;
    @BindView(R.id.kjzz_option_send_verify_code)
    TextView mSendVerifyCode;
    @BindView(R.id.kzjj_option_password_value)
    EditText mOptionPasswordValue;
    // 转账按钮
    @BindView(R.id.kjzz_submit_button)
    Button mSubmitButton;

    private MemberMoneyTransferUseCase mMemberMoneyTransferUseCase;
    private GetTransPWDUseCase mGetTransPWDUseCase;
    /**
     * Card that receives the transfer. Only newInstance sets it, and submit and jumpAndReload read
     * it.
     */
    private MemberCardDetailModel mMemberCardDetailModel;
    /**
     * Card that the money leaves, set by each showMemberInfo call. getVerifyCode and submit need
     * it to be non-null.
     */
    private MemberCardDetailModel mOperationCardDetailModel;
    private MemberCardListAdapter mMemberCardListAdapter;
    private MemberManagerPresenter mMemberManagerPresenter;
    private MemberCardCodePopup mMemberCardCodePopup;

    /**
     * Timer for the verify-code countdown. It is null when no countdown is running, and several
     * places cancel and null it.
     */
    private Timer mSendVerifyCodeTimer;
    private Handler mHandler;
    /**
     * Seconds left in the countdown. startTimer resets it to 30 and CheckCodeHandler decrements it
     * once per tick.
     */
    private int mWaitTime;


    /**
     * Stores the target card in a field rather than in fragment arguments, so the value exists
     * only on this instance.
     */
    public static MemberKJZZFragment newInstance(MemberCardDetailModel memberCardDetailModel) {
        MemberKJZZFragment memberKJZZFragment = new MemberKJZZFragment();
        memberKJZZFragment.mMemberCardDetailModel = memberCardDetailModel;
        return memberKJZZFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_member_kjzz, container, false);
        return contentView;
    }

    /**
     * Cancels the timer and drops queued handler messages so no countdown tick reaches the
     * destroyed views. The models and use cases are cleared too, so a recreated view has no target
     * card until a new instance is made.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSendVerifyCodeTimer != null) {
            mSendVerifyCodeTimer.cancel();
            mSendVerifyCodeTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mGetTransPWDUseCase = null;
        mMemberMoneyTransferUseCase = null;
        mMemberCardDetailModel = null;
        mOperationCardDetailModel = null;
        mMemberCardListAdapter = null;
        mMemberManagerPresenter = null;
        mMemberCardCodePopup = null;
    }

    /**
     * Order matters: initPresenter must run before initCardRcv, because the adapter is given
     * mMemberManagerPresenter as its listener and would get null otherwise.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initPresenter();
        initCardRcv();
        initHandler();
    }

    private void initData() {
        mMemberMoneyTransferUseCase = App.getMdbService().create(MemberMoneyTransferUseCase.class);
        mGetTransPWDUseCase = App.getMdbService().create(GetTransPWDUseCase.class);
        // Starting value of the countdown, in seconds.
        mWaitTime = 30;
    }

    /**
     * Only puts focus on the card-number field. mHandler is created later, in startTimer.
     */
    private void initHandler() {
        mCardNoEditText.requestFocus();
    }

    private void initPresenter() {
        mMemberManagerPresenter = new MemberManagerPresenter();
        mMemberManagerPresenter.setView(this);
    }

    /**
     * Hides the list, card details, amount inputs, password toggle and submit button until a
     * lookup result arrives.
     */
    private void initView() {
        mCardListRecyclerView.setVisibility(View.GONE);
        mCardInfoView.setVisibility(View.GONE);
        mOptionView.setVisibility(View.GONE);
        mModifyPasswordTypeView.setVisibility(View.GONE);
        mSubmitButton.setVisibility(View.GONE);

        // setFilters replaces any filters set in the layout, so each amount field has just a
        // DecimalDigitsInputFilter.
        mOptionMoneyBalanceValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        mOptionSendBalanceValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        mOptionPointBalanceValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});

        // A hardware Enter key or the keyboard's search action starts a lookup. Other actions
        // return false so the default handling still runs.
        mCardNoEditText.setOnEditorActionListener((v, actionId, event) -> {

            if (((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()))
                    || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                // Keeps only the text before the first "$", so "12345$abc" becomes "12345". Index
                // 0 always exists after split, and text that starts with "$" becomes empty.
                if (mCardNoEditText.getText().toString().contains("$")) {
                    mCardNoEditText.setText(mCardNoEditText.getText().toString().split("\\$", -1)[0].toString());
                }
                mMemberManagerPresenter.getMemberInformation();
                return true;
            }

            return false;
        });
    }

    /**
     * The adapter is built only once per fragment instance. Taps on its cards go to the presenter,
     * which can then call showMemberInfo.
     */
    private void initCardRcv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mCardListRecyclerView.setLayoutManager(linearLayoutManager);
        if (mMemberCardListAdapter == null) {
            mMemberCardListAdapter = new MemberCardListAdapter();
            mMemberCardListAdapter.setMemberOperationListener(mMemberManagerPresenter);
            mCardListRecyclerView.setAdapter(mMemberCardListAdapter);
            mMemberCardListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops any running countdown before a new lookup, because the next card may need a fresh
     * code. mWaitTime is not reset here; startTimer resets it.
     */
    @OnClick(R.id.kjzz_btn_search)
    public void search(View view) {
        mCardNoEditText.clearFocus();
        KeyBoardUtils.hideSoftKeyboard(mCardNoEditText);
        if (mSendVerifyCodeTimer != null) {
            mSendVerifyCodeTimer.cancel();
            mSendVerifyCodeTimer = null;
        }
        mMemberManagerPresenter.getMemberInformation();
    }


    /**
     * 切换密码/验证码方式
     * @param view
     */
    @OnClick(R.id.kjzz_option_password_type_change)
    public void modifyPasswordType(View view) {
        // Decides the mode from the button's current label. If the label reads the verify-code
        // caption, the send-code button is shown and the label switches to the password caption,
        // and the reverse otherwise. submit uses the send-code button's visibility to choose
        // between dynamicPWD and cardPWD.
        if (mChangePasswordTypeButton.getText().toString().equals(getString(R.string.caption_member_change_mode_verify_code))) {
            mSendVerifyCode.setVisibility(View.VISIBLE);
            mChangePasswordTypeButton.setText(getString(R.string.caption_member_change_mode_password));
        } else {
            mSendVerifyCode.setVisibility(View.GONE);
            mChangePasswordTypeButton.setText(getString(R.string.caption_member_change_mode_verify_code));
        }
    }

    /**
     * 获取验证码
     * @param view
     */
    @OnClick(R.id.kjzz_option_send_verify_code)
    public void getVerifyCode(View view) {

        // Requests a code for the operation card by its ID and card type, so showMemberInfo must
        // have run first.
        GetTransPWDUseCase.Params params = new GetTransPWDUseCase.Params.Builder()
                .cardID(mOperationCardDetailModel.getCardID())
                .cardTypeID(mOperationCardDetailModel.getCardTypeID())
                .build();
        // Rebuilt on demand because submit and onDestroyView set this use case to null.
        if (mGetTransPWDUseCase == null) {
            mGetTransPWDUseCase = App.getMdbService().create(GetTransPWDUseCase.class);
        }
        mGetTransPWDUseCase.execute(new MemberVerifyCodeObservable(), params);
    }

    /**
     * Receives the code-request result. Success starts the countdown and errors are handed to
     * ErrorUtil for display.
     */
    private final class MemberVerifyCodeObservable extends DefaultObserver<GetTransPWDModel> {

        @Override
        public void onNext(GetTransPWDModel getTransPWDModel) {
            super.onNext(getTransPWDModel);
            startTimer();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }


    /**
     * 转账提交
     * @param view
     */
    @OnClick(R.id.kjzz_submit_button)
    public void submit(View view) {
        // A password or code is required only while the password block is visible; showMemberInfo
        // hides it when transSafeLevel is 0.
        if (kjzzpwdViewLayout.getVisibility() == View.VISIBLE) {
            if (mOptionPasswordValue.getText().length() == 0) {
                showMessage(R.string.caption_common_notice, R.string.caption_member_card_password_hint);
                return;
            }
        }

        // An empty field skips its check. For example, a cash balance of 100 and an input of "150"
        // shows the cash error and stops the submit. Cash is checked against getCardBalance, while
        // gift money and points are checked against their own balances below.
        if (mOptionMoneyBalanceValue.getText().length() > 0 && Double.valueOf(mOptionMoneyBalanceValue.getText().toString()) > mOperationCardDetailModel.getCardBalance().doubleValue()) {
            showMessage(R.string.caption_common_notice, R.string.msg_member_card_transfer_cash_balance_error);
            return;
        }

        if (mOptionPointBalanceValue.getText().length() > 0 && Double.valueOf(mOptionPointBalanceValue.getText().toString()) > mOperationCardDetailModel.getPointBalance().doubleValue()) {
            showMessage(R.string.caption_common_notice, R.string.msg_member_card_transfer_point_balance_error);
            return;
        }

        if (mOptionSendBalanceValue.getText().length() > 0 && Double.valueOf(mOptionSendBalanceValue.getText().toString()) > mOperationCardDetailModel.getGiveBalance().doubleValue()) {
            showMessage(R.string.caption_common_notice, R.string.msg_member_card_transfer_gift_balance_error);
            return;
        }

        // Every value is sent as a string, and an empty amount field is sent as "0". For example,
        // a blank points field gives transOutPoint "0".
        Map<String, String> params = new HashMap<>();
        params.put("transIntoCardId", mMemberCardDetailModel.getCardID());
        params.put("transIntoCardNO", mMemberCardDetailModel.getCardNO());
        params.put("transOutCardId", mOperationCardDetailModel.getCardID());
        params.put("transOutCardNO", mOperationCardDetailModel.getCardNO());
        params.put("transOutMoney", mOptionMoneyBalanceValue.getText().toString().length() > 0 ? mOptionMoneyBalanceValue.getText().toString() : "0");
        params.put("transOutPoint", mOptionPointBalanceValue.getText().toString().length() > 0 ? mOptionPointBalanceValue.getText().toString() : "0");
        params.put("transOutGiveMoney", mOptionSendBalanceValue.getText().toString().length() > 0 ? mOptionSendBalanceValue.getText().toString() : "0");
        params.put("customerMobile", mOperationCardDetailModel.getCustomerMobile());
        // There are three cases. A visible send-code button sends the typed text as dynamicPWD. A
        // hidden one sends the password, ciphered with the card number, as cardPWD. A hidden
        // password block sends both as empty strings.
        if (kjzzpwdViewLayout.getVisibility() == View.VISIBLE) {
            if (mSendVerifyCode.getVisibility() == View.VISIBLE) {
                params.put("dynamicPWD", mOptionPasswordValue.getText().toString());
                params.put("cardPWD", "");
            } else {
                params.put("dynamicPWD", "");
                String password = CipherUtil.cipherPassword(mOperationCardDetailModel.getCardNO(), mOptionPasswordValue.getText().toString());
                params.put("cardPWD", password);
            }
        } else {
            params.put("dynamicPWD", "");
            params.put("cardPWD", "");
        }

        // SaaS configurations add fixed source, password and transfer-way flags, plus the shop
        // that created each card.
        if (App.getMdbConfig().isSaas()) {
            params.put("sourceType", "12");
            params.put("isNeedPwd", "1");
            params.put("transWay", "0");
            params.put("transOutCardOwnShopId", mOperationCardDetailModel.getCreateShopID());
            params.put("transIntoCardOwnShopId", mMemberCardDetailModel.getCreateShopID());
        }
        // Stops the countdown and drops the code use case, so a later getVerifyCode builds a new
        // one.
        if (mSendVerifyCodeTimer != null) {
            mSendVerifyCodeTimer.cancel();
            mSendVerifyCodeTimer = null;
            mGetTransPWDUseCase = null;
        }

        mMemberMoneyTransferUseCase.execute(new MemberTransferObserver(), params);

    }

    /**
     * Handles the transfer result. Only a true value leaves the screen; false does nothing, and
     * errors go to ErrorUtil.
     */
    private final class MemberTransferObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            if (aBoolean) {
                jumpAndReload();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Holds the fragment through a WeakReference, so queued countdown messages do not keep a
     * destroyed fragment in memory. Ticks that arrive after the fragment is collected are ignored.
     */
    private static class CheckCodeHandler extends Handler {
        private final WeakReference<MemberKJZZFragment> mRef;

        CheckCodeHandler(MemberKJZZFragment ref) {
            mRef = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            MemberKJZZFragment ref = mRef.get();
            if (null == ref)
                return;

            // The label is built as the remaining-time caption, then the seconds, then the seconds
            // caption. Starting from 30, ticks show 30, 29, down to 0. The 0 tick cancels the
            // timer, shows the resend caption and enables the button again, so the run takes 31
            // ticks.
            StringBuilder textBuilder = new StringBuilder(ref.getString(R.string.caption_member_surplus));
            textBuilder.append(ref.mWaitTime);
            textBuilder.append(ref.getString(R.string.caption_member_second));
            ref.mSendVerifyCode.setText(textBuilder.toString());
            if (ref.mWaitTime <= 0) {
                if (ref.mSendVerifyCodeTimer != null) {
                    ref.mSendVerifyCodeTimer.cancel();
                }
                ref.mSendVerifyCodeTimer = null;
                ref.mSendVerifyCode.setText(ref.getString(R.string.caption_member_resend));
                ref.mSendVerifyCode.setEnabled(true);
            } else {
                ref.mWaitTime--;
            }
        }
    }

    /**
     * Each call creates a new handler bound to the calling thread's looper, resets the countdown
     * to 30 and disables the send button so codes cannot be requested again during the wait.
     */
    private void startTimer() {
        mHandler = new CheckCodeHandler(this);
        mWaitTime = 30;
        mSendVerifyCode.setEnabled(false);
        mSendVerifyCodeTimer = new Timer();
        // The first run is immediate and the rest follow every 1000 ms. The timer thread only
        // posts messages, so view updates happen on the handler's thread, each about 100 ms after
        // its tick.
        mSendVerifyCodeTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessageDelayed(0, 100);
            }
        }, 0, 1000);
    }

    /**
     * Returns RESULT_OK with the target card's number under "cardNO" and closes the activity.
     * Nothing happens if the fragment is no longer attached.
     */
    private void jumpAndReload() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cardNO", mMemberCardDetailModel.getCardNO());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public MemberManagerPresenter getPresenter() {
        return mMemberManagerPresenter;
    }

    /**
     * Left empty, like the other callbacks below it that this screen does not use.
     */
    @Override
    public void showMemberStore() {
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showMemberInfo(MemberCardDetailModel memberCardDetailModel) {
        mOperationCardDetailModel = memberCardDetailModel;
        mCardInfoView.setVisibility(View.VISIBLE);
        mModifyPasswordTypeView.setVisibility(View.VISIBLE);
        mOptionView.setVisibility(View.VISIBLE);
        mSubmitButton.setVisibility(View.VISIBLE);
        mCardListRecyclerView.setVisibility(View.GONE);
        tvValueMemberName.setText(memberCardDetailModel.getCustomerName());
        tvValueMemberCardNo.setText(memberCardDetailModel.getCardNO());
        tvValueMemberLevel.setText(memberCardDetailModel.getCardLevelName()
                + getResources().getString(R.string.caption_left_bracket)
                + memberCardDetailModel.getCardNotCanUsingNotes()
                + getResources().getString(R.string.caption_right_bracket));
        tvValueMemberEntertime.setText(memberCardDetailModel.getCreateStamp());
        tvValueMemberBirthday.setText(memberCardDetailModel.getCustomerBirthday());
        // toPlainString prints the point rate without an exponent, so a value stored as 1E+1 is
        // shown as 10.
        String shopPointRate = memberCardDetailModel.getCardDiscountParam().getShopPointRate().toPlainString();
        tvValueMemberScoreindex.setText(shopPointRate);
        tvMoneyBalance.setText(getString(R.string.caption_member_card_cash_calorific_value,
                ValueUtil.stripTrailingZeros(memberCardDetailModel.getMoneyBalance())));
        tvSendBalance.setText(getString(R.string.caption_member_card_gift_cash_calorific_value,
                ValueUtil.stripTrailingZeros(memberCardDetailModel.getGiveBalance())));
        tvPointBalance.setText(getString(R.string.caption_member_card_integral_balance,
                ValueUtil.stripTrailingZeros(memberCardDetailModel.getPointBalance())));
        tvValueMemberMobilephone.setText(memberCardDetailModel.getCustomerMobile());
        kjzzpwdViewLayout.setVisibility(View.VISIBLE);
        // Resets the send button's text and enabled state, because an earlier countdown may have
        // left it disabled or showing seconds.
        mSendVerifyCode.setText(R.string.caption_member_get_verify_code);
        mSendVerifyCode.setEnabled(true);

        // transSafeLevel controls the inputs. 1 shows only the password, 3 shows only the verify
        // code, and 0 hides the whole password block. Any other value shows the mode toggle and
        // the send-code button together.
        if (memberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel() == 1) {
            mChangePasswordTypeButton.setVisibility(View.GONE);
            mSendVerifyCode.setVisibility(View.GONE);
        } else if (memberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel() == 3) {
            mChangePasswordTypeButton.setVisibility(View.GONE);
            mSendVerifyCode.setVisibility(View.VISIBLE);
        } else if (memberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel() == 0) {
            mChangePasswordTypeButton.setVisibility(View.GONE);
            mSendVerifyCode.setVisibility(View.GONE);
            kjzzpwdViewLayout.setVisibility(View.GONE);
        } else {
            mChangePasswordTypeButton.setVisibility(View.VISIBLE);
            mSendVerifyCode.setVisibility(View.VISIBLE);
        }

        // Clears the inputs so amounts or a password typed for an earlier card are not submitted
        // against this one.
        mOptionMoneyBalanceValue.setText("");
        mOptionPointBalanceValue.setText("");
        mOptionSendBalanceValue.setText("");
        mOptionPasswordValue.setText("");
    }

    @Override
    public void showTransDetail() {

    }

    @Override
    public void showAddMember() {

    }

    @Override
    public void showMemberOperation() {

    }

    /**
     * Hides the single-card panels and shows the matching cards. The password block keeps whatever
     * visibility it had before.
     */
    @Override
    public void showMemberList(MemberCardListModel memberCardListModel) {
        mCardInfoView.setVisibility(View.GONE);
        mOptionView.setVisibility(View.GONE);
        mModifyPasswordTypeView.setVisibility(View.GONE);
        mSubmitButton.setVisibility(View.GONE);
        mCardListRecyclerView.setVisibility(View.VISIBLE);
        mMemberCardListAdapter.setCards(memberCardListModel.getRecords());
    }

    @Override
    public String getCardNoOrMobile() {
        // Trimmed, so surrounding spaces are not part of the lookup value.
        return mCardNoEditText.getText().toString().trim();
    }

    @Override
    public void setCardNoOrMobile(String cardNoOrMobile) {
        mCardNoEditText.setText(cardNoOrMobile);
    }

    /**
     * Needs camera permission, and shows an error and stops without it.
     */
    @OnClick(R.id.kjzz_iv_scan)
    public void showCodePopup(View view) {

        if (!ViewUtil.checkCameraPermission(getContext())) {
            ViewUtil.showError(getContext(), R.string.msg_camera_permission_not_granted);
            return;
        }

        // The current text is saved and the field cleared. The popup receives the field, and when
        // it closes, any text in the field starts a lookup, while an empty field gets the saved
        // text back.
        String temp = "";
        if (mCardNoEditText.getText().toString().length() > 0) {
            temp = mCardNoEditText.getText().toString();
        }
        final String cardNoBackup = temp;
        mCardNoEditText.setText("");
        mMemberCardCodePopup = new MemberCardCodePopup(getActivity(), mCardNoEditText);
        mMemberCardCodePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mMemberCardCodePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View anchor = getActivity().findViewById(R.id.partial_common_page_header);
        // A negative y offset lifts the popup over the page header, leaving one pixel of the
        // header visible. With a 120 px header the offset is -119.
        mMemberCardCodePopup.showAsDropDown(anchor, 0, (anchor.getHeight() - 1) * -1);
        mMemberCardCodePopup.setOnDismissListener(() -> {
            mMemberCardCodePopup = null;
            if (!TextUtils.isEmpty(mCardNoEditText.getText().toString())) {
                mMemberManagerPresenter.getMemberInformation();
            } else
                mCardNoEditText.setText(cardNoBackup);
        });
    }

    /**
     * Keeps only the text before the first "$", as on the keyboard path. If the popup is open,
     * dismissing it starts the lookup through its dismiss listener; otherwise the lookup runs
     * here, so each scan looks up only once.
     */
    public void onScanSuccess(String code) {
        mCardNoEditText.setText("");
        if (code.contains("$")) {
            mCardNoEditText.setText(code.split("\\$", -1)[0].toString());
        } else {
            mCardNoEditText.setText(code);
        }
        if(null!=mMemberCardCodePopup){
            mMemberCardCodePopup.dismiss();
        }else {
            mMemberManagerPresenter.getMemberInformation();
        }
    }
}
