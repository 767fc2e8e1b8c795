/*
 * Runs operations on one member card, whose model arrives in the launching intent under
 * "mMemberModel": changing customer details, binding a mobile, reporting or cancelling a loss,
 * freezing, thawing, reissuing, writing off, partial and whole refunds, plus options handed to
 * fragments. A radio group picks the operation; its listener stores a numeric option-type code,
 * shows the matching input section and re-checks whether the OK button may be enabled for the
 * card's status. The activity is the MemberOperationView of a MemberOperationPresenter: the
 * presenter pulls form values and stored verification data through the getters and reports back
 * through callbacks such as cardOperationSuccess, updateCustomerSuccess and refreshMemberCard.
 * Requesting a verification code starts a per-kind countdown: a Timer thread posts messages to
 * CheckCodeHandler, which rewrites the button text on the main thread until it reaches zero. The
 * caller gets the resulting card number back as a "cardNO" result extra.
 */
package com.pelvatix.mendianbao.v2.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;
import com.pelvatix.mendianbao.v2.member.event.MemberRefreshCardEvent;
import com.pelvatix.mendianbao.v2.member.presenter.MemberOperationPresenter;
import com.pelvatix.mendianbao.v2.member.ui.MemberOperationView;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberOpsNewFragment;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberRefundFragment;
import com.pelvatix.mendianbao.v2.member.utils.DateTimePickDialogUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;
import com.pelvatix.mendianbao.v2.right.RightType;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the view contract the presenter calls into and HasPresenter, so shared base code
 * can reach the presenter through getPresenter.
 */
public class MemberOperationActivity extends BaseActivity implements MemberOperationView,
        HasPresenter<MemberOperationPresenter> {


    /**
     * Verification-code kinds; each value is both the argument to the presenter's getVerifyCode
     * and startgetVerifyCodeTimer and the Handler message "what", so the three values must stay
     * distinct.
     */
    public static final int GET_CHECKCODE_NORMAL = 0;
    public static final int GET_CHECKCODE_OLD = 1;
    public static final int GET_CHECKCODE_NEW = 2;
    /**
     * ButterKnife view bindings; init() dereferences them straight after setContentView, so
     * binding must be complete by then.
     */
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rg_option)
    RadioGroup rgOption;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_checkcode)
    TextView tvCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.lin_phone)
    LinearLayout linPhone;
    @BindView(R.id.rel_remark)
    RelativeLayout relRemark;
    @BindView(R.id.rb_change)
    RadioButton rbChange;
    @BindView(R.id.rb_bdxg)
    RadioButton rbBdxg;
    @BindView(R.id.rb_kysbb)
    RadioButton rbKysbb;
    @BindView(R.id.rb_bbstk)
    RadioButton rbBbstk;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.lin_birthday)
    LinearLayout linBirthday;
    @BindView(R.id.tv_birthday_value)
    TextView tvBirthdayValue;
    @BindView(R.id.lin_change_moblie)
    LinearLayout linChangeMoblie;
    @BindView(R.id.tv_phone_old)
    TextView tvPhoneOld;
    @BindView(R.id.et_checkcode_old)
    EditText etCheckcodeOld;
    @BindView(R.id.tv_get_checkcode_old)
    TextView tvGetCheckcodeOld;
    @BindView(R.id.et_phone_new)
    EditText etPhoneNew;
    @BindView(R.id.et_checkcode_new)
    EditText etCheckcodeNew;
    @BindView(R.id.tv_get_checkcode_new)
    TextView tvGetCheckcodeNew;
    @BindView(R.id.rel_refund_all)
    RelativeLayout relRefundAll;
    @BindView(R.id.rb_gs)
    RadioButton rbGs;
    @BindView(R.id.lin_change_msg)
    LinearLayout linChangeMsg;
    @BindView(R.id.rb_jfbg)
    RadioButton rbJfbg;
    @BindView(R.id.et_card_money)
    EditText etCardMoney;
    @BindView(R.id.et_card_gift_money)
    EditText etCardGiftMoney;
    @BindView(R.id.et_card_point)
    EditText etCardPoint;
    @BindView(R.id.rb_zx)
    RadioButton rbZx;
    /**
     * Shown only when the app config reports SaaS mode (see initView); choosing it loads
     * MemberRefundFragment instead of the shared form.
     */
    @BindView(R.id.rb_refund_online)
    RadioButton rbRefundOnLine;
    @BindView(R.id.rb_tk)
    RadioButton rbTk;
    /**
     * Holds the original per-operation form; hidden when one of the options served by
     * MemberOpsNewFragment is chosen.
     */
    @BindView(R.id.ago_left_container)
    View agoLeftContainer;
    /**
     * dataContainer and vgContainer are shown alternately: the form lives in dataContainer, the
     * online-refund fragment in vgContainer.
     */
    @BindView(R.id.container)
    ConstraintLayout dataContainer;
    @BindView(R.id.vg_container)
    FrameLayout vgContainer;
    @BindView(R.id.rel_refund)
    RelativeLayout relRefund;
    @BindView(R.id.rb_jcgs)
    RadioButton rbJcgs;
    @BindView(R.id.rb_dj)
    RadioButton rbDj;
    @BindView(R.id.rb_jd)
    RadioButton rbJd;
    @BindView(R.id.tv_card_money_detail)
    TextView tvCardMoneyDetail;
    @BindView(R.id.tv_card_gift_money_detail)
    TextView tvCardGiftMoneyDetail;
    @BindView(R.id.tv_card_gift_deposit_detail)
    TextView tvCardGiftDepositDetail;
    @BindView(R.id.tv_card_gift_point_detail)
    TextView tvCardGiftPointDetail;
    @BindView(R.id.tv_card_gift_point_notice)
    TextView tvCardGiftPointNotice;
    @BindView(R.id.tv_card_gift_money_notice)
    TextView tvCardGiftMoneyNotice;
    @BindView(R.id.tv_card_money_notice)
    TextView tvCardMoneyNotice;
    @BindView(R.id.tv_operation_name)
    TextView tvOperationName;
    /**
     * Container for MemberOpsNewFragment; visible only while one of the fragment-served options is
     * checked.
     */
    @BindView(R.id.member_ops_new)
    View memberOpsNew;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_operation_introduce)
    TextView tvOperationIntroduce;

    /**
     * Code passed to the presenter through getOptionType and parsed with Integer.valueOf in
     * cardOperationSuccess, so it must stay numeric; the rb_change and fragment-based branches
     * leave it untouched, which is harmless because OK with rbChange checked calls updateCustormer
     * instead.
     */
    private String mOptionType = "41";//操作类型，唯一标示== 默认41变更信息操作
    /**
     * The two-space strings are placeholders until the matching getVerifyCode*Success callback
     * stores what the server returned; the presenter reads them through the getVerifyCode* and
     * getPhoneFrom*Server getters.
     */
    private String mVerifyCodeNormal = "  ";//正常验证码
    private String mVerifyCodeOld = "  ";//原绑定手机卡验证码
    private String mVerifyCodeNew = "  ";//新手机卡验证码
    private String mPhoneNormalFromServer = "  ";//手机号码
    private String mPhoneOldFromServer = "  ";//原绑定手机卡手机号码
    private String mPhoneNewFromServer = "  ";//新手机卡手机号码

    /**
     * Created and attached in iniPresenter, the first step of init, before any listener can fire.
     */
    private MemberOperationPresenter mMemberOperationPresenter;

    /**
     * Read from the intent in initMemberStore and replaced by refreshMemberCard; most methods
     * dereference it without a null check, so the extra must be supplied.
     */
    private MemberCardDetailModel mMemberModel;

    /**
     * A CheckCodeHandler created on the main thread, so its messages are handled there even though
     * the Timer threads post them.
     */
    private Handler mHandler;

    /**
     * Seconds left for each countdown; set to 30 when a timer starts and decremented by
     * CheckCodeHandler once per tick.
     */
    private int mWaitTimeNormal;
    private int mWaitTimeOld;
    private int mWaitTimeNew;

    /**
     * Each Timer owns a background thread; it is cancelled when its countdown reaches zero or in
     * onDestroy.
     */
    private Timer mSendVerifyCodeNormalTimer;
    private Timer mSendVerifyCodeOldTimer;
    private Timer mSendVerifyCodeNewTimer;

    /**
     * 1 for male, 0 for female, kept in step with rgSex by its listener and returned to the
     * presenter by getUserSex.
     */
    private int mCustomerSex;

    private DateTimePickDialogUtil dateTimePickDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_operation);
        // Makes the window fill the screen in both dimensions regardless of the theme's default
        // window size.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timers first stops new tick messages; removing pending ones afterwards
        // also drops ticks already queued with their 100 ms delay, so nothing touches the views
        // after destruction.
        if (mSendVerifyCodeNormalTimer != null) {
            mSendVerifyCodeNormalTimer.cancel();
            mSendVerifyCodeNormalTimer = null;
        }
        if (mSendVerifyCodeOldTimer != null) {
            mSendVerifyCodeOldTimer.cancel();
            mSendVerifyCodeOldTimer = null;
        }
        if (mSendVerifyCodeNewTimer != null) {
            mSendVerifyCodeNewTimer.cancel();
            mSendVerifyCodeNewTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Order matters: initMemberStore must precede initRadioGruop because rbChange.setChecked fires
     * the listener, which reads mMemberModel; initView runs after the sex listener exists, so
     * checking rbMale or rbFemale there also sets mCustomerSex.
     */
    private void init() {
        iniPresenter();
        initMemberStore();
        initTitle();
        initRadioGruop();
        initView();
        initHandler();
    }

    private void initHandler() {
        mHandler = new CheckCodeHandler(this);
    }

    /**
     * Remembers the card number from the event so leaving the screen reports it, then asks the
     * presenter to reload the member information.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberRefreshCardEvent event) {
        currentCardNo = event.getMemberModel().getCardNO();
        mMemberOperationPresenter.getMemberInformation();
    }

    /**
     * 处理单选框选择事件
     */
    private void initRadioGruop() {
        // Maps the sex buttons to the numeric code sent to the server; other ids leave the value
        // unchanged.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_female:
                    mCustomerSex = 0;
                    break;
                case R.id.rb_male:
                    mCustomerSex = 1;
                    break;
            }
        });
        // Each selection first restores the shared form (old container shown, fragment containers
        // hidden), then the branch picks the sections to show, and the remark is cleared and the
        // OK state re-checked afterwards.
        rgOption.setOnCheckedChangeListener((group, checkedId) -> {
            agoLeftContainer.setVisibility(View.VISIBLE);
            memberOpsNew.setVisibility(View.GONE);
            hideVgContainer();
            switch (checkedId) {
                case R.id.rb_gs:
                    // Codes by option: 10 report loss, 11 cancel loss, 20 freeze, 21 thaw, 30
                    // write off, 32 refund, 33 whole-card refund, 40 lost-card reissue, 41 bind
                    // mobile, 42 reissue physical card.
                    mOptionType = "10";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_report));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_report_explain));
                    break;
                case R.id.rb_jcgs:
                    mOptionType = "11";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_reporting_loss));
                    tvOperationIntroduce.setText(getString(R.string
                            .caption_member_reporting_loss_explain));
                    break;
                case R.id.rb_dj:
                    mOptionType = "20";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_freeze));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_freeze_explain));
                    break;
                case R.id.rb_jd:
                    mOptionType = "21";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_thaw));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_thaw_explain));
                    break;
                case R.id.rb_bbstk:
                    mOptionType = "42";
                    linPhone.setVisibility(View.GONE);
                    // The remark field doubles as the new card number input here;
                    // getNewCardNoOrMobile returns its text for codes 42 and 40, and
                    // cardOperationSuccess returns it as the new "cardNO".
                    relRemark.setVisibility(View.VISIBLE);
                    linChangeMoblie.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_reissue_entity_card));
                    tvOperationIntroduce.setText(getString(R.string
                            .caption_member_reissue_card_explain));
                    tvRemarkName.setText("卡号");
                    break;
                case R.id.rb_kysbb:
                    mOptionType = "40";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.VISIBLE);
                    linChangeMoblie.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    tvRemarkName.setText(getString(R.string.caption_member_new_card));
                    tvOperationName.setText(getString(R.string
                            .caption_member_card_lost_reissue));
                    tvOperationIntroduce.setText(getString(R.string
                            .caption_member_card_lost_reissue_explain));
                    break;
                case R.id.rb_zx:
                    mOptionType = "30";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_written_off));
                    tvOperationIntroduce.setText(getString(R.string
                            .caption_member_written_off_explain));
                    break;
                case R.id.rb_tk:
                    mOptionType = "32";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    // Partial refund: the amounts typed into the relRefund fields are what
                    // getCardMoney, getCardGiftMoney and getCardPoint return.
                    relRefund.setVisibility(View.VISIBLE);
                    relRefundAll.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_refunds));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_refunds_explain));
                    break;
                case R.id.rb_bdxg:
                    // Binding a mobile uses the etPhone and etCheckcode inputs; initBtnOK disables
                    // OK for this option when the customer already has a mobile.
                    mOptionType = "41";
                    linPhone.setVisibility(View.VISIBLE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_change_number));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_change_number_explain));
                    break;
                case R.id.rb_pay_back_all:
                    mOptionType = "33";
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    linChangeMoblie.setVisibility(View.GONE);
                    linChangeMsg.setVisibility(View.GONE);
                    // Making relRefundAll visible is the signal the getCard* getters check to
                    // return the full balances instead of typed amounts.
                    relRefundAll.setVisibility(View.VISIBLE);
                    relRefund.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_refunds_all));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_refunds_explain));
                    break;
                case R.id.rb_change:
                    // The old/new mobile section is offered only when the customer already has a
                    // mobile, since it starts with verifying the old one.
                    if (!TextUtils.isEmpty(mMemberModel.getCustomerMobile())) {
                        linChangeMoblie.setVisibility(View.VISIBLE);
                    }
                    linChangeMsg.setVisibility(View.VISIBLE);
                    linPhone.setVisibility(View.GONE);
                    relRemark.setVisibility(View.GONE);
                    relRefund.setVisibility(View.GONE);
                    relRefundAll.setVisibility(View.GONE);
                    tvOperationName.setText(getString(R.string
                            .caption_member_change_customer));
                    tvOperationIntroduce.setText(getString(R.string.caption_member_change_customer_explain));
                    break;
                case R.id.rb_refund_online:
                    // Online refund swaps in the fragment container; naviToFragment reuses the
                    // fragment if it was added before, so it keeps the model it was created with.
                    vgContainer.setVisibility(View.VISIBLE);
                    dataContainer.setVisibility(View.GONE);
                    naviToFragment("refund_on_line", MemberRefundFragment.newInstance(mMemberModel));
                    break;
                // All these options are served by one MemberOpsNewFragment that switches its mode
                // by the checked id.
                case R.id.rb_czkpjl:
                case R.id.rb_kzr:
                case R.id.rb_jfbg:
                case R.id.rb_czmm:
                case R.id.rb_kjzz:
                case R.id.rb_xgmm:
                    agoLeftContainer.setVisibility(View.GONE);
                    memberOpsNew.setVisibility(View.VISIBLE);
                    switchMemberOpsWithType(checkedId);
                    break;
                default:
                    break;
            }
            // Clears the remark so a card number typed for one reissue option does not carry over
            // into another operation.
            etRemark.setText("");
            initBtnOK();
        });
        // Checking a button inside the group fires the listener above once at start-up, so the
        // form opens in the customer-change layout with the OK state evaluated.
        rbChange.setChecked(true);
    }

    private void hideVgContainer() {
        // Undoes the online-refund swap; called on every selection so leaving that option brings
        // the shared form back.
        dataContainer.setVisibility(View.VISIBLE);
        vgContainer.setVisibility(View.GONE);
    }

    /**
     * Fragment currently shown in vgContainer; hidden before another one is shown.
     */
    private Fragment currentFragment;

    /**
     * Hides the current fragment, then shows an existing fragment with the same tag or adds the
     * given one; when a tagged fragment exists the argument is discarded. commitAllowingStateLoss
     * lets the commit run even after the state has been saved, without throwing.
     */
    private void naviToFragment(String tag, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment tempFrag = getSupportFragmentManager().findFragmentByTag(tag);
        if (tempFrag != null) {
            transaction.show(tempFrag);
            fragment = tempFrag;
        } else {
            transaction.add(R.id.vg_container, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private MemberOpsNewFragment memberOpsNewFragment;

    /**
     * The fragment is created once with the first checked id and later told to switch modes, so
     * its instance and the model it was given are kept across switches.
     */
    private void switchMemberOpsWithType(int checkedId) {
        if (memberOpsNewFragment == null) {
            memberOpsNewFragment = MemberOpsNewFragment.newInstance(mMemberModel, checkedId);
            loadFragment(R.id.member_ops_new, memberOpsNewFragment);
        } else {
            memberOpsNewFragment.switchMemberOpsType(checkedId);
        }
    }

    /**
     * Replaces whatever is in the container, tagging the fragment with its simple class name.
     */
    private void loadFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * 根据卡状态设置确定按钮是否可用
     */
    private void initBtnOK() {
        // Card status decides which options may run: 40 disables OK for all; 10 disables thaw and
        // cancel-loss; 20 disables report-loss, freeze and thaw; 30 disables freeze, report-loss
        // and cancel-loss; any other status leaves the previous enabled state. For example status
        // 20 with rbJcgs checked enables OK.
        switch (mMemberModel.getCardStatus()) {
            case 40:
                btnOk.setEnabled(false);
                break;
            case 10:
                if (rbJd.isChecked()) {
                    btnOk.setEnabled(false);
                } else if (rbJcgs.isChecked()) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
                break;
            case 20:
                if (rbGs.isChecked() || rbDj.isChecked() || rbJd.isChecked()) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
                break;
            case 30:
                if (rbDj.isChecked() || rbGs.isChecked() || rbJcgs.isChecked()) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
                break;
        }
        // Applied after the status switch so it wins: with status 10 and rbBdxg checked, OK is
        // first enabled, then disabled again if a mobile is already bound.
        if (rbBdxg.isChecked()) {
            if (!TextUtils.isEmpty(mMemberModel.getCustomerMobile())) {
                btnOk.setEnabled(false);
            }
        }
    }

    /**
     * 初始化需要的会员卡信息
     */
    private void initMemberStore() {
        // The caller must put a serialized MemberCardDetailModel under this key; a missing extra
        // leaves mMemberModel null for the methods that follow.
        mMemberModel = (MemberCardDetailModel) getIntent().getSerializableExtra("mMemberModel");
    }

    /**
     * 初始化标题等显示情况
     */
    private void initTitle() {
        btnLeft.setText(R.string.caption_member_back);
        btnLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.caption_member_member_card_operation);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.caption_member_print_card_information);
        btnRight.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    private void initView() {
        // Online refund is offered only in SaaS mode.
        if (App.getMdbConfig().isSaas()) {
            rbRefundOnLine.setVisibility(View.VISIBLE);
        } else {
            rbRefundOnLine.setVisibility(View.GONE);
        }
        // Notice text is the prompt, the plain balance and a closing bracket; toPlainString avoids
        // exponent notation, so a balance stored as 1E+2 prints as "100".
        tvCardMoneyNotice.setText(new StringBuffer(getResources().getString(R.string
                .caption_member_notice_input_card_money))
                .append(mMemberModel.getMoneyBalance().toPlainString())
                .append(getResources().getString(R.string.caption_right_bracket)));
        tvCardGiftMoneyNotice.setText(new StringBuffer(getResources().getString(R.string
                .caption_member_notice_input_card_gift_money))
                .append(mMemberModel.getGiveBalance().toPlainString())
                .append(getResources().getString(R.string.caption_right_bracket)));
        tvCardGiftPointNotice.setText(new StringBuffer(getResources().getString(R.string
                .caption_member_notice_input_card_point))
                .append(mMemberModel.getPointBalance().toPlainString())
                .append(getResources().getString(R.string.caption_right_bracket)));
        // Detail values go through the caption_member_yuan format string and are rendered as HTML;
        // the point balance uses the same template as the money amounts.
        ViewUtil.renderHtml(tvCardGiftMoneyDetail, String.format(App.
                getContext().getString(R.string.caption_member_yuan), ValueUtil.
                stripTrailingZeros(mMemberModel.getGiveBalance())));
        ViewUtil.renderHtml(tvCardGiftPointDetail, String.format(App.
                getContext().getString(R.string.caption_member_yuan), ValueUtil.
                stripTrailingZeros(mMemberModel.getPointBalance())));
        ViewUtil.renderHtml(tvCardMoneyDetail, String.format(App.
                getContext().getString(R.string.caption_member_yuan), ValueUtil.
                stripTrailingZeros(mMemberModel.getMoneyBalance())));
        ViewUtil.renderHtml(tvCardGiftDepositDetail, String.format(App.
                getContext().getString(R.string.caption_member_yuan), ValueUtil.
                stripTrailingZeros(mMemberModel.getDeposit())));
        dateTimePickDialogUtil = new DateTimePickDialogUtil(this);
        // Shows card number and mobile joined by the separator resource.
        tvCardNumber.setText(new StringBuffer(mMemberModel.getCardNO())
                .append(getResources().getString(R.string.caption_back_slant))
                .append(mMemberModel.getCustomerMobile()));
        tvBirthdayValue.setText(mMemberModel.getCustomerBirthday());
        etName.setText(mMemberModel.getCustomerName());
        tvPhoneOld.setText(mMemberModel.getCustomerMobile());
        // Any sex value other than 1 selects female; because the rgSex listener is already
        // registered, this also seeds mCustomerSex.
        if (mMemberModel.getCustomerSex() == 1) {
            rbMale.setChecked(true);
        } else {
            rbFemale.setChecked(true);
        }
        // Matches the rb_change branch of the option listener, so the initial layout is that of
        // the customer-change option checked in initRadioGruop.
        if (TextUtils.isEmpty(mMemberModel.getCustomerMobile())) {
            linChangeMoblie.setVisibility(View.GONE);
        } else {
            linChangeMoblie.setVisibility(View.VISIBLE);
        }
        linChangeMsg.setVisibility(View.VISIBLE);
        linPhone.setVisibility(View.GONE);
        relRemark.setVisibility(View.GONE);
        relRefund.setVisibility(View.GONE);
    }

    private void iniPresenter() {
        // The view is attached straight away so the presenter can call back through this activity.
        mMemberOperationPresenter = new MemberOperationPresenter();
        mMemberOperationPresenter.setView(this);
    }

    /**
     * 会员卡操作
     * 退款（32）和整卡退款（33）需先申请退款权限
     */
    private void cardOperationServer() {
        // Refund and whole-card refund first request the MEMBER_CARD_REFUND right; the operation
        // runs only when the callback grants it, and a denial does nothing further here.
        if (mOptionType.equals("32") || mOptionType.equals("33")) {
            List<RightType> rightTypes = new LinkedList<>();
            rightTypes.add(RightType.MEMBER_CARD_REFUND);
            RightRequestManger.requestRight(getContext(), rightTypes, access -> {
                if (access) {
                    mMemberOperationPresenter.cardOperation();
                }
            });
        } else {
            mMemberOperationPresenter.cardOperation();
        }
    }

    /**
     * 更新会员资料
     */
    private void updateCustormerServer() {
        mMemberOperationPresenter.updateCustormer();
    }

    /**
     * 获取验证码
     *
     * @param checkCodeType 验证码类型
     */
    private void getVerifyCodeServer(int checkCodeType) {
        mMemberOperationPresenter.getVerifyCode(checkCodeType);
    }

    @Override
    public MemberOperationPresenter getPresenter() {
        return mMemberOperationPresenter;
    }

    @Override
    public String getCardID() {
        return mMemberModel.getCardID();
    }

    @Override
    public String getRemark() {
        return etRemark.getText().toString();
    }

    /**
     * Which field carries the new value depends on the option: the phone input for binding, the
     * remark input for both reissue options, and an empty string otherwise.
     */
    @Override
    public String getNewCardNoOrMobile() {
        if (rbBdxg.isChecked()) {
            return etPhone.getText().toString();
        } else if (rbBbstk.isChecked() || rbKysbb.isChecked()) {
            return etRemark.getText().toString();
        }
        return "";
    }

    /**
     * Reads the same input as getEtPhoneValueNormal; getNewMobileAuthCode likewise reads the same
     * input as getEtCheckCodeNormalValue.
     */
    @Override
    public String getCustomerMobile() {
        return etPhone.getText().toString();
    }

    @Override
    public String getNewMobileAuthCode() {
        return etCheckcode.getText().toString();
    }

    @Override
    public String getOptionType() {
        return mOptionType;
    }

    @Override
    public String getCardTypeID() {
        return mMemberModel.getCardTypeID();
    }

    @Override
    public String getCardNO() {
        return mMemberModel.getCardNO();
    }

    @Override
    public String getCardTypeName() {
        return mMemberModel.getCardTypeName();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Return the mobiles the server reported with each code, or the placeholders if no code was
     * requested yet.
     */
    @Override
    public String getPhoneFromNormalServer() {
        return mPhoneNormalFromServer;
    }

    @Override
    public String getPhoneFromOldServer() {
        return mPhoneOldFromServer;
    }

    @Override
    public String getPhoneFromNewServer() {
        return mPhoneNewFromServer;
    }

    @Override
    public String getVerifyCodeNormal() {
        return mVerifyCodeNormal;
    }

    @Override
    public String getVerifyCodeOld() {
        return mVerifyCodeOld;
    }

    @Override
    public String getVerifyCodeNew() {
        return mVerifyCodeNew;
    }

    @Override
    public String getEtCheckCodeNormalValue() {
        return etCheckcode.getText().toString();
    }

    @Override
    public String getEtCheckCodeNewValue() {
        return etCheckcodeNew.getText().toString();
    }

    @Override
    public String getEtCheckCodeOldValue() {
        return etCheckcodeOld.getText().toString();
    }

    @Override
    public String getEtPhoneValueNormal() {
        return etPhone.getText().toString();
    }

    @Override
    public String getEtPhoneValueNew() {
        return etPhoneNew.getText().toString();
    }

    @Override
    public String getTvPhoneValueOld() {
        return tvPhoneOld.getText().toString();
    }

    @Override
    public int getUserSex() {
        return mCustomerSex;
    }

    @Override
    public String getCustomerName() {
        return etName.getText().toString();
    }

    /**
     * An empty new-mobile field falls back to the currently stored mobile, so customer updates
     * without a mobile change still send one.
     */
    @Override
    public String getCustomerMobileNew() {
        if (TextUtils.isEmpty(etPhoneNew.getText().toString())) {
            return mMemberModel.getCustomerMobile();
        }
        return etPhoneNew.getText().toString();
    }

    @Override
    public String getCustomerID() {
        return mMemberModel.getCustomerID();
    }

    @Override
    public String getCustomerBirthday() {
        return tvBirthdayValue.getText().toString();
    }

    /**
     * Result "cardNO" depends on the option: 40 and 42 return the new number typed in the remark,
     * 30 returns an empty string, every other option the current card number; then the screen
     * closes.
     */
    @Override
    public void cardOperationSuccess(CardOptionModel cardOptionModel) {
        Toast.makeText(this, getString(R.string.caption_member_operation_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        switch (Integer.valueOf(mOptionType)) {
            case 40:
            case 42:
                intent.putExtra("cardNO", etRemark.getText().toString());
                break;
            case 30:
                intent.putExtra("cardNO", "");
                break;
            default:
                intent.putExtra("cardNO", mMemberModel.getCardNO());
                break;
        }
        setResult(RESULT_OK, intent);
        finishView();
    }

    @Override
    public void getVerifyCodeNormalSuccess(MemberVerifyCodeModel verifyCodeModel) {
        // Stores the code and mobile the server reported so the presenter can read them back
        // through getVerifyCodeNormal and getPhoneFromNormalServer.
        mVerifyCodeNormal = verifyCodeModel.getSMSVerCode();
        mPhoneNormalFromServer = verifyCodeModel.getCustomerMobile();
    }

    @Override
    public void getVerifyCodeOldSuccess(MemberVerifyCodeModel verifyCodeModel) {
        mVerifyCodeOld = verifyCodeModel.getSMSVerCode();
        mPhoneOldFromServer = verifyCodeModel.getCustomerMobile();
    }

    @Override
    public void getVerifyCodeNewSuccess(MemberVerifyCodeModel verifyCodeModel) {
        mVerifyCodeNew = verifyCodeModel.getSMSVerCode();
        mPhoneNewFromServer = verifyCodeModel.getCustomerMobile();
    }

    @Override
    public void startgetVerifyCodeTimer(int checkCodeType) {
        switch (checkCodeType) {
            case GET_CHECKCODE_NORMAL:
                mWaitTimeNormal = 30;
                tvGetCheckcode.setEnabled(false);
                mSendVerifyCodeNormalTimer = new Timer();
                mSendVerifyCodeNormalTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessageDelayed(GET_CHECKCODE_NORMAL, 100);
                    }
                }, 0, 1000);
                break;
            case GET_CHECKCODE_OLD:
                mWaitTimeOld = 30;
                tvGetCheckcodeOld.setEnabled(false);
                mSendVerifyCodeOldTimer = new Timer();
                mSendVerifyCodeOldTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessageDelayed(GET_CHECKCODE_OLD, 100);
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
                        mHandler.sendEmptyMessageDelayed(GET_CHECKCODE_NEW, 100);
                    }
                }, 0, 1000);
                break;
        }
    }

    @Override
    public void updateCustomerSuccess(UpdateCustomerModel updateCustomerModel) {
        Toast.makeText(this, getString(R.string.caption_member_operation_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("cardNO", mMemberModel.getCardNO());
        setResult(RESULT_OK, intent);
        finishView();
    }

    @Override
    public MemberCardDetailModel getMemberCardDetailModel() {
        return mMemberModel;
    }

    /**
     * With the whole-card refund section visible the full money balance is returned, e.g. "120.50"
     * for a balance of 120.50; otherwise the trimmed input, or "0" when the field is empty. Input
     * of only spaces passes the empty check and trims to an empty string.
     */
    @Override
    public String getCardMoney() {
        if (relRefundAll.getVisibility() == View.VISIBLE) {
            return mMemberModel.getMoneyBalance().toPlainString();
        } else {
            if (TextUtils.isEmpty(etCardMoney.getText().toString())) {
                return "0";
            }
            return etCardMoney.getText().toString().trim();
        }
    }

    @Override
    public String getCardGiftMoney() {
        if (relRefundAll.getVisibility() == View.VISIBLE) {
            return mMemberModel.getGiveBalance().toPlainString();
        } else {
            if (TextUtils.isEmpty(etCardGiftMoney.getText().toString())) {
                return "0";
            }
            return etCardGiftMoney.getText().toString().trim();
        }
    }

    @Override
    public String getCardPoint() {
        if (relRefundAll.getVisibility() == View.VISIBLE) {
            return mMemberModel.getPointBalance().toPlainString();
        } else {
            if (TextUtils.isEmpty(etCardPoint.getText().toString())) {
                return "0";
            }
            return etCardPoint.getText().toString().trim();
        }
    }

    /**
     * A picked date later than now is rejected with an error; otherwise it is written as
     * yyyy-MM-dd, which is what getCustomerBirthday sends.
     */
    private void showDatePicker() {
        AlertDialog dialog = dateTimePickDialogUtil.dateTimePicKDialog(new
                DateTimePickDialogUtil.Listener() {
                    @Override
                    public void onDateSet(Date date) {
                        // Date.compareTo returns 1 only when the picked date is later than the
                        // current time.
                        if (date.compareTo(new Date()) == 1) {
                            showError(R.string.caption_common_error,
                                    R.string.msg_member_birthday_need_small);
                        } else {
                            tvBirthdayValue.setText(new SimpleDateFormat("yyyy-MM-dd", Locale
                                    .getDefault()).format(date));
                        }
                    }

                    @Override
                    public void canceled() {

                    }
                });
        dateTimePickDialogUtil.setOnShow(false, true);
        dialog.show();
    }

    /**
     * Routes every clickable view of the form; the verification buttons differ only in the code
     * kind they pass.
     */
    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_ok, R.id.tv_get_checkcode_new, R.id
            .tv_get_checkcode_old, R.id.tv_get_checkcode, R.id.lin_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // A result is set only after a refresh event recorded a card number; otherwise the
                // screen closes without setting one.
                if(!currentCardNo.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("cardNO", currentCardNo);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.btn_right:
                // Prints the customer text carried by the current model.
                PrintManager.getInstance().print(mMemberModel.getCustomerPrnTxt());
                break;
            case R.id.btn_ok:
                // Customer details go through updateCustormer; every other option checked on the
                // form goes through cardOperation with the current mOptionType.
                if (rbChange.isChecked()) {//会员资料变更
                    updateCustormerServer();
                } else { //会员卡操作
                    cardOperationServer();
                }
                break;
            case R.id.tv_get_checkcode:
                getVerifyCodeServer(GET_CHECKCODE_NORMAL);
                break;
            case R.id.tv_get_checkcode_old:
                getVerifyCodeServer(GET_CHECKCODE_OLD);
                break;
            case R.id.tv_get_checkcode_new:
                getVerifyCodeServer(GET_CHECKCODE_NEW);
                break;
            case R.id.lin_birthday:
                showDatePicker();
                break;
        }
    }

    /**
     * Unlike the other getters, this one tolerates a null model and then returns an empty string.
     */
    @Override
    public String getCardNoOrMobile() {
        return mMemberModel != null ? mMemberModel.getCardNO() : "";
    }

    /**
     * Empty until a MemberRefreshCardEvent arrives; non-empty means the caller should learn the
     * latest card number.
     */
    private String currentCardNo = "";

    /**
     * Same result handling as the back button in the title bar.
     */
    @Override
    public void onBackPressed() {
        if(!currentCardNo.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("cardNO", currentCardNo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    //更新会员数据
    @Override
    public void refreshMemberCard(MemberCardDetailModel model) {
        // A null model is ignored; otherwise it replaces the stored model and re-renders only the
        // balance notices and details, with the same formatting as initView, leaving name, mobile
        // and birthday fields as typed.
        if (model != null) {
            this.mMemberModel = model;
            tvCardMoneyNotice.setText(new StringBuffer(getResources().getString(R.string
                    .caption_member_notice_input_card_money))
                    .append(mMemberModel.getMoneyBalance().toPlainString())
                    .append(getResources().getString(R.string.caption_right_bracket)));
            tvCardGiftMoneyNotice.setText(new StringBuffer(getResources().getString(R.string
                    .caption_member_notice_input_card_gift_money))
                    .append(mMemberModel.getGiveBalance().toPlainString())
                    .append(getResources().getString(R.string.caption_right_bracket)));
            tvCardGiftPointNotice.setText(new StringBuffer(getResources().getString(R.string
                    .caption_member_notice_input_card_point))
                    .append(mMemberModel.getPointBalance().toPlainString())
                    .append(getResources().getString(R.string.caption_right_bracket)));
            ViewUtil.renderHtml(tvCardGiftMoneyDetail, String.format(App.
                    getContext().getString(R.string.caption_member_yuan), ValueUtil.
                    stripTrailingZeros(mMemberModel.getGiveBalance())));
            ViewUtil.renderHtml(tvCardGiftPointDetail, String.format(App.
                    getContext().getString(R.string.caption_member_yuan), ValueUtil.
                    stripTrailingZeros(mMemberModel.getPointBalance())));
            ViewUtil.renderHtml(tvCardMoneyDetail, String.format(App.
                    getContext().getString(R.string.caption_member_yuan), ValueUtil.
                    stripTrailingZeros(mMemberModel.getMoneyBalance())));
            ViewUtil.renderHtml(tvCardGiftDepositDetail, String.format(App.
                    getContext().getString(R.string.caption_member_yuan), ValueUtil.
                    stripTrailingZeros(mMemberModel.getDeposit())));
        }
    }

    /**
     * Static and holding only a weak reference, so queued tick messages do not keep a finished
     * activity in memory.
     */
    private static class CheckCodeHandler extends Handler {
        private final WeakReference<MemberOperationActivity> mRef;

        CheckCodeHandler(MemberOperationActivity activity) {
            mRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MemberOperationActivity activity = mRef.get();
            // The activity has been collected; the tick is dropped.
            if (activity == null) return;

            switch (msg.what) {
                case GET_CHECKCODE_NORMAL:
                    // Guards against views that are no longer bound when a late tick arrives.
                    if (activity.tvGetCheckcode == null) {
                        return;
                    }
                    String strValueNormal = activity.getString(R.string.caption_member_surplus) + activity
                            .mWaitTimeNormal + activity.getString(R.string.caption_member_second);
                    activity.tvGetCheckcode.setText(strValueNormal);
                    // At zero the timer is cancelled and cleared, and the button shows the resend
                    // text and is re-enabled; above zero the counter just decreases, so the next
                    // tick shows one second less.
                    if (activity.mWaitTimeNormal <= 0) {
                        if (activity.mSendVerifyCodeNormalTimer != null) {
                            activity.mSendVerifyCodeNormalTimer.cancel();
                        }
                        activity.mSendVerifyCodeNormalTimer = null;
                        activity.tvGetCheckcode.setText(activity.getString(R.string.caption_member_resend));
                        activity.tvGetCheckcode.setEnabled(true);
                    } else {
                        activity.mWaitTimeNormal--;
                    }
                    break;

                case GET_CHECKCODE_OLD:
                    // Same countdown as the normal kind, for the old-mobile verification button.
                    if (activity.tvGetCheckcodeOld == null) {
                        return;
                    }
                    String strValueOld = activity.getString(R.string.caption_member_surplus) + activity.mWaitTimeOld +
                            activity.getString(R.string.caption_member_second);
                    activity.tvGetCheckcodeOld.setText(strValueOld);
                    if (activity.mWaitTimeOld <= 0) {
                        if (activity.mSendVerifyCodeOldTimer != null) {
                            activity.mSendVerifyCodeOldTimer.cancel();
                        }
                        activity.mSendVerifyCodeOldTimer = null;
                        activity.tvGetCheckcodeOld.setText(activity.getString(R.string.caption_member_resend));
                        activity.tvGetCheckcodeOld.setEnabled(true);
                    } else {
                        activity.mWaitTimeOld--;
                    }
                    break;

                case GET_CHECKCODE_NEW:
                    // Same countdown again, for the new-mobile verification button.
                    if (activity.tvGetCheckcodeNew == null) {
                        return;
                    }
                    String strValueNew = activity.getString(R.string.caption_member_surplus) + activity.mWaitTimeNew
                            + activity.getString(R.string.caption_member_second);
                    activity.tvGetCheckcodeNew.setText(strValueNew);
                    if (activity.mWaitTimeNew <= 0) {
                        if (activity.mSendVerifyCodeNewTimer != null) {
                            activity.mSendVerifyCodeNewTimer.cancel();
                        }
                        activity.mSendVerifyCodeNewTimer = null;
                        activity.tvGetCheckcodeNew.setText(activity.getString(R.string.caption_member_resend));
                        activity.tvGetCheckcodeNew.setEnabled(true);
                    } else {
                        activity.mWaitTimeNew--;
                    }
                    break;
            }
        }
    }
}
