/*
 * Runs the member-card step of checkout. A card number arrives from the number pad, a hardware
 * scan gun, the camera scanner or the order header, and the presenter looks the card up. The
 * presenter then calls back showMemberList or showMemberInfo, and the latter prefills how much
 * card balance, points and vouchers to deduct against the order's unpaid amount. State shared
 * across the methods (the selected card, mUnpaid, the two exclusion flags, the voucher totals and
 * the first-read flags) is read by initDecuct, deductLimit and the can-choose checks, and is
 * handed back to the presenter through the view getters when dedectMoney runs. With auto checkout
 * on, a card that covers the debt is charged at once, and an order whose unpaid amount reaches
 * zero after a card payment is checked out.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberStoreActivity;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberCardListAdapter;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.KeyboardUtil;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 快捷结帐今日 -> 会员画面
 */
public class CheckoutPageMemberFragment extends BasePaySubjectFragment implements CheckoutPageMemberView, HasPresenter<CheckoutPageMemberPresenter> {

    private static final String LOG_TAG = "CheckoutPageMemberFragment";
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_voucher_notice)
    TextView tvVoucherNotice;
    @BindView(R.id.et_checkout_page_member_number)
    EditText etCheckoutPageMemberNumber;
    @BindView(R.id.rel_member_info)
    RelativeLayout relMemberInfo;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_level)
    TextView tvCustomerLevel;
    @BindView(R.id.tv_customer_moblie)
    TextView tvCustomerMoblie;
    @BindView(R.id.tv_customer_money)
    TextView tvCustomerMoney;
    @BindView(R.id.tv_customer_point)
    TextView tvCustomerPoint;
    @BindView(R.id.btn_change_pwd_mode)
    Button btnChangePWDMode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.fl_pwd)
    FrameLayout fl_pwd;
    @BindView(R.id.tv_customer_last_pay)
    TextView tvCustomerLastPay;
    @BindView(R.id.et_checkout_page_member_password)
    EditText etCheckoutPageMemberPassword;
    @BindView(R.id.et_checkout_page_member_value)
    EditText etCheckoutPageMemberValue;
    @BindView(R.id.et_checkout_page_member_point)
    EditText etCheckoutPageMemberPoint;
    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;
    @BindView(R.id.lin_scan)
    LinearLayout linScan;
    @BindView(R.id.dbv_checkout_page_member_scanner)
    DecoratedBarcodeView mDbvScanner;
    @BindView(R.id.np_checkout_page_member_pad)
    NumberPad mNpPad;
    @BindView(R.id.rg_card_type)
    RadioGroup rgCardType;
    @BindView(R.id.radio_balance)
    RadioGroup radioBalance;
    @BindView(R.id.ll_mutual_exclusion)
    LinearLayout ll_mutual_exclusion;
    @BindView(R.id.ll_normal)
    LinearLayout ll_member_normal;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_card_point)
    TextView tv_card_point;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.rb_point)
    RadioButton rb_point;
    @BindView(R.id.rb_card)
    RadioButton rb_card;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_search_card)
    TextView tvSearchCard;
    @BindView(R.id.tv_search_scan)
    TextView tvSearchScan;
    @BindView(R.id.tv_card_password)
    TextView tvCardPassword;

    /**
     * Read once in initScanGun. It gates resuming and pausing the camera scanner, showing the scan
     * button and starting a decode.
     */
    private boolean mCameraPermissionGranted;
    /**
     * Shop parameter. When true, showMemberInfo may deduct as soon as a card is shown, and
     * renderOrder checks out once a card payment leaves nothing unpaid.
     */
    private boolean isAutoCheckOut;
    /**
     * Copied from the order session in init. renderOrder clears it when the pay list has no card
     * payment, and while it is true both auto-checkout paths are skipped.
     */
    private boolean isFjz;
    Unbinder unbinder;
    /**
     * Drives the verify-code countdown. It is created in startgetVerifyCodeTimer and cancelled by
     * the handler at zero or in onDestroy.
     */
    private Timer mSendVerifyCodeNormalTimer;
    private MemberCardListAdapter mMemberCardListAdapter;
    private VoucherAdapter mVoucherAdapter;
    private CheckoutPageMemberPresenter mPresenter;
    private MemberCardListModel mMemberCardListModel;
    @BindView(R.id.rcv_voucher)
    RecyclerView rcvVoucher;
    private BigDecimal mUnpaid = BigDecimal.ZERO;//单据欠款
    private BigDecimal mVouchersValue;//套餐代金券合计
    /**
     * Reset to zero by initView and onOrderChanged. deductLimit adds it to the balance and points
     * before comparing against mUnpaid, so it must not be null when a card is loaded.
     */
    private BigDecimal mVouchersDeduct;//本次扣款
    /**
     * Vouchers shown in the voucher list. The adapter callback replaces this list with its own
     * list carrying the chosen use counts.
     */
    private List<ExecuteV2Model.Voucher> mVouchers = new ArrayList<>();
    /**
     * Promotions of program type 30 or 40 that carry a voucher, collected in fetchPromotionSuccess
     * and returned by getEXecuteV2List.
     */
    private List<ExecuteV2Model> mExecuteV2Models = new ArrayList<>();
    /**
     * Comma-separated voucher item ids with one id per voucher unit in use, built in the voucher
     * change callback and read through getEGiftItemIDList.
     */
    private String mEGiftItemIDList = "";
    /**
     * Built in the field initializer, so it posts to the looper of the thread that constructs the
     * fragment; the timer thread only sends messages to it.
     */
    private CheckCodeHandler mHandler = new CheckCodeHandler(this);
    /**
     * Seconds left on the verify-code countdown. Only the handler decrements it, one step per
     * message.
     */
    private int mWaitTimeNormal;
    /**
     * Program type 20 promotions that have VIP info; shown in the promotion panel when non-empty.
     */
    private List<ExecuteV2Model> mVips = new ArrayList<>();
    private MemberCardDetailModel mMemberCardDetailModel;
    /**
     * Static, so newInstance sets it before any instance exists and getOrderKey reads it back for
     * every instance.
     */
    private static String mOrderKey;
    /**
     * Turns the timer ticks into countdown text on the verify-code button. It holds the fragment
     * only weakly, so queued messages do not keep a destroyed fragment alive.
     */
    private static class CheckCodeHandler extends Handler {
        private final WeakReference<CheckoutPageMemberFragment> mRef;

        CheckCodeHandler(CheckoutPageMemberFragment fragment) {
            mRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops when the fragment has been collected or its views have been unbound, because
            // the button reference is cleared by unbind.
            CheckoutPageMemberFragment fragment = mRef.get();
            if (fragment == null) {
                return;
            }
            if (null == fragment.btnGetVerifyCode) {
                return;
            }
            // Builds the caption from the remaining-time text, the current count and the seconds
            // text, for example the remaining-time caption followed by 12 and then the seconds
            // caption.
            StringBuffer buffer = new StringBuffer(App.getContext().getString(R.string.caption_member_surplus));
            buffer.append(fragment.mWaitTimeNormal).append(App.getContext().getString(R.string.caption_member_second));

            fragment.btnGetVerifyCode.setText(buffer);
            // With a start of 30 the button shows 30 down to 0, one step a second. At 0 the timer
            // stops, the label becomes the resend caption and the button is enabled again.
            if (fragment.mWaitTimeNormal <= 0) {
                if (fragment.mSendVerifyCodeNormalTimer != null) fragment.mSendVerifyCodeNormalTimer.cancel();
                fragment.mSendVerifyCodeNormalTimer = null;
                fragment.btnGetVerifyCode.setText(fragment.getString(R.string.caption_member_resend));
                fragment.btnGetVerifyCode.setEnabled(true);
            } else {
                fragment.mWaitTimeNormal--;
            }
        }
    }

    /**
     * All promotions from the last fetch. getPromotionLst prunes it in place, so removed types
     * stay removed until the next fetch.
     */
    private List<ExecuteV2Model> mPromotionLst = new ArrayList<>();
    @BindView(R.id.rcv_member_promotion)
    RecyclerView rcvMemberPromotion;
    private MemberPromotionAdapter mMemberPromotionAdapter = new MemberPromotionAdapter();
    /**
     * Receives the raw key events forwarded by the root view's key listener and reports a complete
     * scan through setOnScanSuccessListener.
     */
    private ScanGun mScanGun = new ScanGun();


    /**
     * Stores the order key statically and passes the pay subject and any preloaded member cards to
     * the base class, where init reads them back as mOrderSession and mCurrentMemberCard.
     */
    public static CheckoutPageMemberFragment newInstance(PaySubjectModel paySubjectModel, String orderKey, MemberCardListModel memberCardListModel) {
        mOrderKey = orderKey;
        CheckoutPageMemberFragment fragment = new CheckoutPageMemberFragment();
        fragment.putPaySubject(paySubjectModel);
        fragment.putMemberCard(memberCardListModel);
        return fragment;
    }

    /**
     * Binds the annotated views to this inflated layout. The unbinder is kept so onDestroyView can
     * release the bindings.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkout_page_member, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    /**
     * Makes the root view focusable and focused so that hardware key input, including the scan gun
     * typing like a keyboard, reaches the key listener. Returning false leaves each event for
     * normal handling as well. init then wires everything up.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            return false;
        });
        init();
    }

    /**
     * Input delivered from outside the fragment is handled exactly like a scan.
     */
    public void onNewIntent(String input) {
        onScanSuccess(input);
    }

    /**
     * The camera scanner runs only while the fragment is resumed and only when permission was
     * granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume()");
        if(mCameraPermissionGranted) {
            mDbvScanner.resume();
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
        if(mCameraPermissionGranted) {
            mDbvScanner.pause();
        }
    }

    /**
     * Order matters. The presenter is created first because initVoucherList passes it as the
     * verify listener and the callbacks call it. renderOrder sets mUnpaid and the exclusion state
     * before initCurrentMember or initOrderHeaderMember can show a card, because initDecuct reads
     * mUnpaid. initView clears the fields before a preloaded card fills them in.
     */
    private void init() {
        isAutoCheckOut = App.getMdbConfig().getShopParam().isCheckoutHotkeyByMembersCard();

        isMembershipCheckoutByBonusPointsFirst = App.getMdbConfig().getShopParam().isMembershipCheckoutByBonusPointsFirst();
        // isFjz stays false when no order session was supplied.
        if(null != mOrderSession) {
            isFjz = mOrderSession.isFjz();
        }

        initPresenter();
        initPad();
        initPaySubject();
        initCardList();
        initVoucherList();
        initPromotionList();

        renderOrder();
        initScanGun();
        initView();
        initCurrentMember();
        initOrderHeaderMember();
        initListener();
    }

    /**
     * Switching between card and point payment relabels the amount and runs initDecuct again, so
     * etBalance is refilled for the newly chosen source.
     */
    private void initListener() {
        radioBalance.setOnCheckedChangeListener((group, checkedId) ->
        {
            switch (checkedId) {
                case R.id.rb_card:
                    tvBalance.setText(getActivity().getResources().getString(R.string.caption_member_card_payment));
                    initDecuct();
                    break;
                case R.id.rb_point:
                    tvBalance.setText(getActivity().getResources().getString(R.string.caption_member_card_point_payment));
                    initDecuct();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Hides the camera-scan button when permission is missing. The scan gun is wired regardless of
     * camera permission, since it needs only key events.
     */
    private void initScanGun() {
        mCameraPermissionGranted = ViewUtil.checkCameraPermission(getContext());

        mDbvScanner.setStatusText("");
        if(!mCameraPermissionGranted) {
            tvSearchScan.setVisibility(View.GONE);
        }

        // A complete scan-gun read goes through the same path as a camera scan or typed input.
        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);
            onScanSuccess(result);
        });
    }
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    /**
     * Receives camera decode results started by decodeSingle in onViewClicked. A result that
     * arrives after the scan panel was hidden, for example by the back button, is ignored.
     */
    private class DecodeSuccessListener implements BarcodeCallback{
        @Override
        public void barcodeResult(BarcodeResult result) {
            if(!(CheckoutPageMemberFragment.this.linScan.getVisibility()==View.VISIBLE)){
                return;
            }
            onScanSuccess(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    }

    /**
     * Parses the input into the number and password fields and hides the scanner. A new lookup is
     * flagged: index -1 makes showMemberList show the list instead of reopening a card,
     * isFirstReadCard makes the getters read the typed number and card-type radio, and
     * needRecordMemberInformation allows one member-info recording.
     */
    private void onScanSuccess(String input) {
        initMemberCard(input);
        linScan.setVisibility(View.GONE);
        mSelectCardindex = -1;
        isFirstReadCard = true;
        needRecordMemberInformation = true;
        getMemberInformation(false);
    }

    /**
     * Removes every ';' and '?' and then splits on '$' and '='. For example "12345=6789$888" gives
     * number "12345" and password "888", and "12345=6789" gives "12345". With "12345$" the split
     * has no second part, so the index throws. The catch then overwrites the number with the
     * stripped input "12345$", because input was reassigned before the throw.
     */
    private void initMemberCard(String input) {
        try {
            input = input.replaceAll(";","");
            input = input.replaceAll("\\?","");
            if(input.contains("$")){
                String cardNo = input.split("\\$")[0].toString();
                if(cardNo.contains("="))
                {
                    cardNo = cardNo.split("\\=")[0].toString();
                }
                etCheckoutPageMemberNumber.setText(cardNo);
                etCheckoutPageMemberPassword.setText(input.split("\\$")[1].toString());
            }else{
                if(input.contains("=")){
                    etCheckoutPageMemberNumber.setText(input.split("\\=")[0].toString());
                }else{
                    etCheckoutPageMemberNumber.setText(input);
                }
            }
        }catch (Exception ex)
        {
            etCheckoutPageMemberNumber.setText(input);
        }
    }

    /**
     * The presenter talks back through the CheckoutPageMemberView methods that this fragment
     * implements.
     */
    private void initPresenter() {
        mPresenter = new CheckoutPageMemberPresenter();
        mPresenter.setView(this);
    }

    /**
     * Stops the countdown so its thread posts no more ticks, and detaches the scan-gun listener so
     * late scans do not reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mSendVerifyCodeNormalTimer != null) {
            mSendVerifyCodeNormalTimer.cancel();
        }
        mScanGun.setOnScanSuccessListener(null);
    }

    /**
     * Rereads the unpaid amount and clears all typed amounts and the password. When the promotion
     * panel is GONE, as set by hideRcvMemberPromotion or by an empty VIP list, the card is fetched
     * again behind a loading indicator. initDecuct then refills the defaults from the new debt,
     * provided a card is still selected.
     */
    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");
        renderOrder();
        mVouchersValue = BigDecimal.ZERO;
        mVouchersDeduct = BigDecimal.ZERO;
        etCheckoutPageMemberValue.setText("0");
        etCheckoutPageMemberPoint.setText("0");
        etBalance.setText("0");
        etCheckoutPageMemberPassword.setText("");
        if(null!=rcvMemberPromotion &&   rcvMemberPromotion.getVisibility() == View.GONE){
            showLoading();
            mPresenter.getMemberCard(false,false);
        }
        initDecuct();
    }

    /**
     * Resets the panel to its no-member look. It leaves mMemberCardDetailModel alone, so tv_reset
     * and getOrderByKeySuccess clear that field themselves before calling it.
     */
    private void initView() {
        mNpPad.setValue("");

        mVouchersValue = BigDecimal.ZERO;
        mVouchersDeduct = BigDecimal.ZERO;
        rcvVoucher.setVisibility(View.GONE);//代金券
        rcvMember.setVisibility(View.GONE);//CRM卡List
        relMemberInfo.setVisibility(View.INVISIBLE);//CRM信息面板
        btnGetVerifyCode.setVisibility(View.GONE);//验证码按钮
        btnChangePWDMode.setVisibility(View.GONE);//切换密码模式按钮
        etCheckoutPageMemberNumber.setText("");//账号
        etCheckoutPageMemberValue.setText("0");//付金额
        etCheckoutPageMemberPoint.setText("0");//付积分
        etBalance.setText("0");
        etCheckoutPageMemberPassword.setText("");//密码
        btnChangePWDMode.setText(getString(R.string.caption_member_change_mode_password));
        etCheckoutPageMemberNumber.requestFocus();

        ll_mutual_exclusion.setVisibility(View.GONE);
        ll_member_normal.setVisibility(View.GONE);
        tvNotice.setVisibility(View.GONE);
        tvVoucherNotice.setVisibility(View.GONE);
        if(null!=mVouchers){
            mVouchers.clear();
        }
    }

    /**
     * A preloaded result with several records shows the card list, keyed by the first record's
     * mobile. With a single record that card is selected directly and shown without a new lookup.
     */
    private void initCurrentMember() {
        if (mCurrentMemberCard != null && !mCurrentMemberCard.getRecords().isEmpty()) {
            MemberCardDetailModel memberCardDetailModel = mCurrentMemberCard.getRecords().get(0);
            if(mCurrentMemberCard.getRecords().size() > 1){
                // mSelectCardindex is still -1 here, so showMemberList shows the list rather than
                // opening a card.
                etCheckoutPageMemberNumber.setText(memberCardDetailModel.getCustomerMobile());
                showMemberList(mCurrentMemberCard,false);
            }else{
                mMemberCardDetailModel = memberCardDetailModel;
                etCheckoutPageMemberNumber.setText(memberCardDetailModel.getCardNO());
                mPresenter.refreshMemberCardDetailModel(mMemberCardDetailModel);
                showMemberInfo(memberCardDetailModel,false);
            }
        }
    }

    /**
     * Used only when no card was preloaded. It looks up the card number stored on the order,
     * flagged as a new lookup like a scan, and does nothing when the number is null or empty.
     */
    private void initOrderHeaderMember(){
        if ((mCurrentMemberCard == null || mCurrentMemberCard.getRecords().isEmpty())) {
            String cardNo = mOrderSession.getOrder().getCardNo();
            if(null == cardNo || cardNo.isEmpty()){
                return;
            }
            mSelectCardindex = -1;
            isFirstReadCard = true;
            needRecordMemberInformation = true;
            etCheckoutPageMemberNumber.setText(cardNo);
            getMemberInformation(false);
        }
    }

    /**
     * The pad works in raw text mode for the number and password fields and in numeric mode for
     * the amount fields; the focus listeners in initPaySubject switch between the two. On a
     * numeric change the value goes to whichever amount field has focus, and deductLimit then
     * resets the amounts if the entry overshoots.
     */
    private void initPad() {
        mNpPad.setRaw(true);
        mNpPad.setValue("");
        // Card numbers and passwords typed on the pad are limited to 30 characters.
        mNpPad.setMaxLength(30);
        mNpPad.setBtnConfirmTextRead();
        mNpPad.setOnInputListener(new NumberPad.OnInputListener() {
            @Override
            public void onChanged(String input) {
                if (etCheckoutPageMemberValue.isFocused()) {
                    etCheckoutPageMemberValue.setText(input);
                } else if (etCheckoutPageMemberPoint.isFocused()) {
                    etCheckoutPageMemberPoint.setText(input);
                } else if(etBalance.isFocused()){
                    etBalance.setText(input);
                }
                deductLimit();
            }

            @Override
            public void onConfirmed(BigDecimal value) {

            }
        });
        mNpPad.setmOnRawInputListener(new NumberPad.OnRawInputListener() {
            // Confirm without a card runs a lookup of the typed number. With a card, it refuses
            // when nothing is unpaid and otherwise deducts, with auto set and a password required.
            @Override
            public void onConfirmed(String value) {
                if (mMemberCardDetailModel == null) {
                    mSelectCardindex = -1;
                    isFirstReadCard = true;
                    needRecordMemberInformation = true;
                    getMemberInformation(false);
                    return;
                }
                if (mUnpaid.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cash_unpaid_is_zero);
                } else {
                    dedectMoney(true, true);
                }
            }

            @Override
            public void onChanged(String value) {
                // In raw mode only the password field is fed from here; the number field is fed
                // through the pad's proxy.
                if (etCheckoutPageMemberPassword.isFocused()) {
                    etCheckoutPageMemberPassword.setText(value);
                }
            }
        });
    }

    /**
     * Tapping a row stores its index in both mSelectCardindex and mSelectCardindexRecord.
     * getCardFailed can then restore the choice after a failed reload, and a later reload reopens
     * the same card in showMemberList.
     */
    private void initCardList() {
        rcvMember.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mMemberCardListAdapter == null) {
            mMemberCardListAdapter = new MemberCardListAdapter();
            mMemberCardListAdapter.showPoint(false);
            mMemberCardListAdapter.setMemberOperationListener(memberIndex -> {
                mSelectCardindex = memberIndex;
                mSelectCardindexRecord = memberIndex;
                mMemberCardDetailModel = mMemberCardListModel.getRecords().get(memberIndex);
                mPresenter.refreshMemberCardDetailModel(mMemberCardDetailModel);
                showMemberInfo(mMemberCardDetailModel,false);
            });
        }
        rcvMember.setAdapter(mMemberCardListAdapter);
    }

    /**
     * -1 means no card was picked from the list, so the next list result is displayed. Any other
     * value makes showMemberList open that record directly.
     */
    private int mSelectCardindex=-1;
    private int mSelectCardindexRecord = -1;
    /**
     * Returns zero for text that is not a number, so empty fields count as 0. For example "" gives
     * 0 and "12.5" gives 12.5.
     */
    private BigDecimal getBigDecimalValue(String bigDecimalStr){
        try{
            return new BigDecimal(bigDecimalStr);
        }catch (Exception ex){
            return BigDecimal.ZERO;
        }

    }

    /**
     * Third-party platform id saved by setRealTrdPlatformID from the card-type radio during the
     * first read of a card.
     */
    private String trdPlatformID = "";
    /**
     * True from the start of a new lookup until setRealTrdPlatformID consumes it. While it is
     * true, getCardNo, getTrdPlatformID and getTrdCardNo read the typed number and the radio
     * instead of the loaded card.
     */
    private boolean isFirstReadCard = false;
    /**
     * Set while a zero-amount deduction is recording member information. getOrderByKeySuccess then
     * reloads the card with checkout finishing instead of resetting the panel.
     */
    private boolean isRecordMemberInformationing = false;
    /**
     * Allows one recording of member information per lookup. It is cleared as soon as recording
     * starts or is found not to apply.
     */
    private boolean needRecordMemberInformation = false;

    /**
     * Both exclusion flags are set from the card type in showMemberInfo only in SaaS mode and only
     * when the card has CRM params; otherwise they keep the previous card's values.
     */
    private boolean pointCouponExclusionStatus = false;
    private boolean pointMoneyExclusionStatus = false;
    private boolean isMembershipCheckoutByBonusPointsFirst;

    /**
     * Wires the five input fields to the pad. Watchers keep the pad in step with typed text, and a
     * change to points recomputes the balance share. The soft keyboard is suppressed on all five
     * fields, so text comes from the pad, the scan gun or hardware keys.
     */
    private void initPaySubject() {
        etCheckoutPageMemberPassword.addTextChangedListener(textWatcher);
        etCheckoutPageMemberValue.addTextChangedListener(textWatcher);
        etBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the text into the pad only while this field has focus, so programmatic
                // fills from initDecuct do not hijack the pad, and keeps the cursor at the end.
                if(etBalance.isFocused()){
                    mNpPad.setValue(etBalance.getText().toString(),false);
                    etBalance.setSelection(etBalance.getText().length());
                }
                // A change to the exclusive amount can switch vouchers on or off, since
                // voucherCanChoose looks at this field when points are checked.
                if(mMemberCardDetailModel!=null){
                    renderVoucher();
                }
            }
        });
        etCheckoutPageMemberPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing points refills the money field with the rest of the debt, capped by the
                // card balance. With unpaid 100 and points 30: balance 50 gives money 50, balance
                // 80 gives 70, and points of 120 leave a negative remainder, so money is 0.
                String point  = etCheckoutPageMemberPoint.getText().toString();
                mNpPad.setValue(point,false);
                etCheckoutPageMemberPoint.setSelection(etCheckoutPageMemberPoint.getText().length());
                if(mMemberCardDetailModel!=null){
                    BigDecimal pointAmount  =  getBigDecimalValue(point);
                    BigDecimal remaining = mUnpaid.subtract(pointAmount);
                    if(mMemberCardDetailModel!=null
                            && remaining.compareTo(mMemberCardDetailModel.getCardBalance())
                            > 0){
                        BigDecimal cardBalance = mMemberCardDetailModel.getCardBalance();
                        if(cardBalance.compareTo(BigDecimal.ZERO)> 0){
                            etCheckoutPageMemberValue.setText(cardBalance.toPlainString());
                        }else{
                            etCheckoutPageMemberValue.setText("0");
                        }
                    }else if(remaining.compareTo(BigDecimal.ZERO)>0){
                        etCheckoutPageMemberValue.setText(remaining.toPlainString());
                    }else{
                        etCheckoutPageMemberValue.setText("0");
                    }
                    renderVoucher();
                }

            }
        });

        KeyboardUtil.disableShowSoftInput(etCheckoutPageMemberPassword);
        KeyboardUtil.disableShowSoftInput(etCheckoutPageMemberNumber);
        KeyboardUtil.disableShowSoftInput(etCheckoutPageMemberPoint);
        KeyboardUtil.disableShowSoftInput(etCheckoutPageMemberValue);
        KeyboardUtil.disableShowSoftInput(etBalance);

        // Enter or the search action on the number field starts a fresh lookup exactly as a scan
        // does, after splitting off any password part.
        etCheckoutPageMemberNumber.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                initMemberCard(etCheckoutPageMemberNumber.getText().toString());
                mSelectCardindex = -1;
                isFirstReadCard = true;
                needRecordMemberInformation = true;
                getMemberInformation(false);
                linScan.setVisibility(View.GONE);
                return true;
            }
            return false;
        });

        // Amount fields switch the pad to numeric mode with no proxy and load it with the field's
        // value, using 0 when empty. Only the number field uses the pad's proxy; the password
        // field is fed by the raw listener instead.
        etCheckoutPageMemberPoint.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mNpPad.setRaw(false);
                mNpPad.setProxy(null);
                if (TextUtils.isEmpty(etCheckoutPageMemberPoint.getText())) {
                    mNpPad.setValue(new BigDecimal(0));
                } else {
                    mNpPad.setValue(new BigDecimal(etCheckoutPageMemberPoint.getText().toString()));
                }
            }
        });

        etCheckoutPageMemberNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mNpPad.setRaw(true);
                mNpPad.setProxy(etCheckoutPageMemberNumber);
                if (TextUtils.isEmpty(etCheckoutPageMemberNumber.getText())) {
                    mNpPad.setValue("");
                } else {
                    mNpPad.setValue(etCheckoutPageMemberNumber.getText().toString());
                }
            } else {
                if(null!=mNpPad){
                    mNpPad.setProxy(null);
                }
            }
        });

        etCheckoutPageMemberPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mNpPad.setRaw(true);
                mNpPad.setProxy(null);
                if (TextUtils.isEmpty(etCheckoutPageMemberPassword.getText())) {
                    mNpPad.setValue("");
                } else {
                    mNpPad.setValue(etCheckoutPageMemberPassword.getText().toString());
                }
            }
        });

        etCheckoutPageMemberValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mNpPad.setRaw(false);
                mNpPad.setProxy(null);
                if (TextUtils.isEmpty(etCheckoutPageMemberValue.getText())) {
                    mNpPad.setValue(new BigDecimal(0));
                } else {
                    mNpPad.setValue(new BigDecimal(etCheckoutPageMemberValue.getText().toString()));
                }
            }
        });
        etBalance.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mNpPad.setRaw(false);
                mNpPad.setProxy(null);
                if (TextUtils.isEmpty(etBalance.getText())) {
                    mNpPad.setValue(new BigDecimal(0));
                } else {
                    mNpPad.setValue(new BigDecimal(etBalance.getText().toString()));
                }
            }
        });
    }

    /**
     * Created only once, so rebinding the view reuses the same adapter and its listeners. Voucher
     * verification is delegated to the presenter.
     */
    private void initVoucherList() {
        rcvVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mVoucherAdapter == null) {
            mVoucherAdapter = new VoucherAdapter(getActivity());
            mVoucherAdapter.setOnVerifyListener(mPresenter);
            // Recomputes the voucher total and the id list from the chosen use counts. A voucher
            // worth 10 used twice with item ids [a, b, c] adds 20 and "a,b", and the trailing
            // comma is cut. Each voucher needs at least as many item ids as its use count.
            mVoucherAdapter.setVoucherChangeListener(vouchers -> {
                        mVouchers = vouchers;
                        mVouchersValue = BigDecimal.ZERO;
                        mEGiftItemIDList = "";
                        StringBuffer mEGiftItemIDListBuffer = new StringBuffer(mEGiftItemIDList);
                        for (ExecuteV2Model.Voucher voucher : mVouchers) {
                            mVouchersValue = mVouchersValue.add(voucher.getGiftValue().multiply(voucher.getUseNumber()));
                            for(int i= 0;i<voucher.getUseNumber().intValue();i++){
                                mEGiftItemIDListBuffer.append(voucher.getItemID().get(i)).append(",");
                            }
                        }
                        mEGiftItemIDList = mEGiftItemIDListBuffer.toString();
                        if (!TextUtils.isEmpty(mEGiftItemIDList)) mEGiftItemIDList = mEGiftItemIDList.substring(0, mEGiftItemIDList.length() - 1);
            });
            rcvVoucher.setAdapter(mVoucherAdapter);
        }
    }

    /**
     * Tapping a VIP promotion makes the presenter apply it; the result returns through
     * executePromotionMemberSuccess or executePromotionMemberFail. The grid has one horizontal
     * row.
     */
    private void initPromotionList() {
        mMemberPromotionAdapter.setOnSelectListener(executeV2Model -> {
            mPresenter.executePromotionMember(executeV2Model);
        });
        rcvMemberPromotion.setAdapter(mMemberPromotionAdapter);
        rcvMemberPromotion.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.HORIZONTAL,false));
    }

    /**
     * Shared by the password and money fields. It mirrors the focused field into the pad without
     * acting on unfocused changes, and keeps the cursor at the end.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etCheckoutPageMemberPassword.isFocused()) {
                mNpPad.setValue(etCheckoutPageMemberPassword.getText().toString(),false);
                etCheckoutPageMemberPassword.setSelection(etCheckoutPageMemberPassword.getText().length());
            } else  if (etCheckoutPageMemberValue.isFocused()) {
                mNpPad.setValue(etCheckoutPageMemberValue.getText().toString(),false);
                etCheckoutPageMemberValue.setSelection(etCheckoutPageMemberValue.getText().length());
            }
        }
    };

    /**
     * Rather than clamping, any overshoot throws the entry away and restores the initDecuct
     * defaults. In exclusive mode only etBalance counts, as money or points depending on the
     * radio. Example: with unpaid 100 and balance 200, typing 150 as money exceeds the debt and
     * resets money to 100.
     */
    private void deductLimit(){
        if(mMemberCardDetailModel != null){
            BigDecimal deductBalance = BigDecimal.ZERO;
            BigDecimal deductPoint = BigDecimal.ZERO;
            if(pointMoneyExclusionStatus){
                switch (radioBalance.getCheckedRadioButtonId()) {
                    case R.id.rb_card:
                        if(!TextUtils.isEmpty(etBalance.getText().toString())){
                            deductBalance = new BigDecimal(etBalance.getText().toString());
                        }
                        deductPoint = BigDecimal.ZERO;
                        break;
                    case R.id.rb_point:
                        deductBalance = BigDecimal.ZERO;
                        if(!TextUtils.isEmpty(etBalance.getText().toString())){
                            deductPoint = new BigDecimal(etBalance.getText().toString());
                        }
                        break;
                    default:
                        break;
                }
            }else{
                deductBalance = getBigDecimalValue(etCheckoutPageMemberValue.getText().toString());
                deductPoint = getBigDecimalValue(etCheckoutPageMemberPoint.getText().toString());
            }
            if(
                    deductBalance.add(deductPoint).add(mVouchersDeduct).compareTo(mUnpaid) > 0 ||//总和不允许超过欠款
                            deductBalance.compareTo(mMemberCardDetailModel.getCardBalance()) > 0 ||//卡内余额
                            deductPoint.compareTo(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney()) > 0//积分余额
                    ){
                initDecuct();
            }
        }
    }

    /**
     * A voucher payment is any pay-list entry of program type 30 or 40, the same types
     * fetchPromotionSuccess treats as vouchers.
     */
    private Boolean hasVoucherPayment(){
        List<OrderPayModel> paylist = mOrderSession.getOrder().getPayList();
        Boolean result = false;
        for(int i = 0 ;i<paylist.size() ; i++){
            if(paylist.get(i).getProgramType() == 30
                    || paylist.get(i).getProgramType() == 40){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A balance payment is any pay-list entry with either of the two subject keys checked here.
     */
    private Boolean hasCardBalancePayment(){
        List<OrderPayModel> paylist = mOrderSession.getOrder().getPayList();
        Boolean result = false;
        for(int i = 0 ;i<paylist.size() ; i++){
            if(paylist.get(i).getPaySubjectKey().equals("ps_51010609")
                    || paylist.get(i).getPaySubjectKey().equals("ps_51010611")
                    ){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A points payment is a pay-list entry with the single subject key checked here.
     */
    private Boolean hasPointPayment(){
        List<OrderPayModel> paylist = mOrderSession.getOrder().getPayList();
        Boolean result = false;
        for(int i = 0 ;i<paylist.size() ; i++){
            if(paylist.get(i).getPaySubjectKey().equals("ps_51010613")
                    ){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Points are blocked when they exclude money and a balance payment is already on the order, or
     * when they exclude vouchers and a voucher payment is already on the order.
     */
    private Boolean pointCanChoose(){
        Boolean result = true;
        if(pointMoneyExclusionStatus && hasCardBalancePayment()){
            result = false;
        }else if(pointCouponExclusionStatus && hasVoucherPayment()){
            result = false;
        }else {
            result = true;
        }
        return result;
    }

    /**
     * Card balance is blocked only when it excludes points and a points payment is already on the
     * order.
     */
    private Boolean cardBalanceCanChoose(){
        Boolean result = true;
        if(pointMoneyExclusionStatus && hasPointPayment()){
            result = false;
        }else {
            result = true;
        }
        return result;
    }

    /**
     * Vouchers are blocked by a points payment already on the order, or by points in the current
     * entry: etBalance above 0 with points checked in exclusive mode, or the points field above 0
     * otherwise.
     */
    private Boolean voucherCanChoose(){
        Boolean result = true;
        if(pointCouponExclusionStatus && hasPointPayment()){
            result = false;
        }else if(pointCouponExclusionStatus && pointMoneyExclusionStatus && rb_point.isChecked() && getBigDecimalValue(etBalance.getText().toString()).compareTo(BigDecimal.ZERO)>0){
            result = false;
        }else if(pointCouponExclusionStatus && !pointMoneyExclusionStatus && getBigDecimalValue(etCheckoutPageMemberPoint.getText().toString()).compareTo(BigDecimal.ZERO) > 0){
            result = false;
        }else{
            result = true;
        }
        return result;
    }

    /**
     * The notice shows only when a card is loaded, vouchers exist and they are blocked; the
     * adapter is told either way.
     */
    private void renderVoucher(){
        if(!voucherCanChoose() && mMemberCardDetailModel!=null && null!=mVouchers && !mVouchers.isEmpty()){
            tvVoucherNotice.setVisibility(View.VISIBLE);
            tvVoucherNotice.setText(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_point));
        }else{
            tvVoucherNotice.setVisibility(View.GONE);
        }
        mVoucherAdapter.setVoucherCanUse(voucherCanChoose());
    }


    /**
     * An allowed option is clickable with the accent background. A blocked one is unclickable and
     * painted with the member_card_enable color.
     */
    private void renderButtonState(RadioButton radioButton,Boolean mutualExclusionStatus){
        radioButton.setClickable(mutualExclusionStatus);
        if(mutualExclusionStatus) {
            radioButton.setBackgroundResource(R.drawable.selector_bg_common_button_no_border_accent);
        }else{
            radioButton.setBackgroundResource(R.color.member_card_enable);
        }
    }

    /**
     * Locks the field to 0 only when points exclude vouchers but not money and points are blocked;
     * tapping it then explains why. Otherwise the field is editable again.
     */
    private void renderEditState(EditText editText){
        if(pointCouponExclusionStatus
                && !pointMoneyExclusionStatus
                && !pointCanChoose()){
            editText.setText("0");
            editText.setBackgroundResource(R.color.member_card_enable);
            editText.setFocusableInTouchMode(false);
            editText.setOnClickListener(v -> {
                if(hasVoucherPayment() && !pointCanChoose()){
                    ToastUtil.showNegativeIconToast(getActivity(),getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_voucher));
                }
            });
        }else{
            editText.setFocusableInTouchMode(true);
            editText.setBackgroundResource(R.drawable.selector_bg_member_pay_item_edittext);
        }
    }

    /**
     * Fills the default deduction for the loaded card; it needs a card. Exclusive mode fills
     * etBalance with the smaller of unpaid and the chosen source. Blocked points put everything on
     * balance. Otherwise points-first takes points up to unpaid and then balance for the rest,
     * while balance-first does the reverse.
     */
    private void initDecuct() {
        if(mMemberCardDetailModel == null){
            return;
        }
        if(pointMoneyExclusionStatus){
            if(rb_point.isChecked()){
                // With points checked and points worth 50: unpaid 80 gives 50 and unpaid 30 gives
                // "30". When unpaid is not above zero, etBalance keeps its current text.
                if(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().compareTo(BigDecimal.ZERO) > 0){
                    if (mUnpaid.compareTo(BigDecimal.ZERO) > 0){
                        if(mUnpaid.compareTo(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney()) > 0){
                            etBalance.setText(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().toPlainString());
                        }else{
                            etBalance.setText(ValueUtil.stripTrailingZeros(mUnpaid));
                        }
                    }
                }else{
                    etBalance.setText("0");
                }
            }else if(rb_card.isChecked()) {
                if(mMemberCardDetailModel.getCardBalance().compareTo(BigDecimal.ZERO) > 0 ){
                    if(mUnpaid.compareTo(mMemberCardDetailModel.getCardBalance()) > 0){
                        etBalance.setText(mMemberCardDetailModel.getCardBalance().toPlainString());
                    }else{
                        etBalance.setText(ValueUtil.stripTrailingZeros(mUnpaid));
                    }
                }else{
                    etBalance.setText("0");
                }
            }
            if(etBalance.isFocused()){
                mNpPad.setValue(etBalance.getText().toString());
            }
            return;
        }

        // Points are unusable, so money is the smaller of unpaid and the balance, for example
        // unpaid 40 with balance 100 gives 40, and points are forced to 0.
        if(!pointCanChoose()){
            if(mMemberCardDetailModel.getCardBalance().compareTo(BigDecimal.ZERO) > 0){
                if(mUnpaid.compareTo(mMemberCardDetailModel.getCardBalance()) > 0){
                    etCheckoutPageMemberValue.setText(mMemberCardDetailModel.getCardBalance().toPlainString());
                }else{
                    etCheckoutPageMemberValue.setText(ValueUtil.stripTrailingZeros(mUnpaid));
                }
            }else{
                etCheckoutPageMemberValue.setText("0");
            }
            etCheckoutPageMemberPoint.setText("0");
            if (etCheckoutPageMemberPoint.isFocused()) {
                mNpPad.setValue(etCheckoutPageMemberPoint.getText().toString());
            } else if (etCheckoutPageMemberValue.isFocused()) {
                mNpPad.setValue(etCheckoutPageMemberValue.getText().toString());
            }
            return;
        }

        // Points-first example: unpaid 100, points worth 30 and balance 50 give points 30 and then
        // money of the remaining 70, capped at 50. compareTo == 1 is the same test as > 0.
        if(isMembershipCheckoutByBonusPointsFirst){
            if(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().compareTo(BigDecimal.ZERO) == 1){
                if(mUnpaid.compareTo(BigDecimal.ZERO) == 1){
                    if(mUnpaid.compareTo(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney()) == 1){
                        etCheckoutPageMemberPoint.setText(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().toPlainString());
                    }else{
                        etCheckoutPageMemberPoint.setText(ValueUtil.stripTrailingZeros(mUnpaid));
                    }
                }
            }else{
                etCheckoutPageMemberPoint.setText("0");
            }
            if(mMemberCardDetailModel.getCardBalance().compareTo(BigDecimal.ZERO) == 1){
                if(mUnpaid.subtract(new BigDecimal(etCheckoutPageMemberPoint.getText().toString())).compareTo(mMemberCardDetailModel.getCardBalance()) == 1){
                    etCheckoutPageMemberValue.setText(mMemberCardDetailModel.getCardBalance().toPlainString());
                }else{
                    etCheckoutPageMemberValue.setText(ValueUtil.stripTrailingZeros(mUnpaid.subtract(new BigDecimal(etCheckoutPageMemberPoint.getText().toString()))));
                }
            }else{
                etCheckoutPageMemberValue.setText("0");
            }
        }else {
            // Balance-first example: unpaid 100, balance 80 and points worth 40 give money 80 and
            // then points of the remaining 20, which is under 40.
            if(mMemberCardDetailModel.getCardBalance().compareTo(BigDecimal.ZERO) == 1){
                if(mUnpaid.compareTo(mMemberCardDetailModel.getCardBalance()) == 1){
                    etCheckoutPageMemberValue.setText(mMemberCardDetailModel.getCardBalance().toPlainString());
                }else{
                    etCheckoutPageMemberValue.setText(ValueUtil.stripTrailingZeros(mUnpaid));
                }
            }else{
                etCheckoutPageMemberValue.setText("0");
            }
            if(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().compareTo(BigDecimal.ZERO) == 1){
                if(mUnpaid.subtract(new BigDecimal(etCheckoutPageMemberValue.getText().toString())).compareTo(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney()) == 1){
                    etCheckoutPageMemberPoint.setText(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().toPlainString());
                }else{
                    etCheckoutPageMemberPoint.setText(ValueUtil.stripTrailingZeros(mUnpaid.subtract(new BigDecimal(etCheckoutPageMemberValue.getText().toString()))));
                }
            }else{
                etCheckoutPageMemberPoint.setText("0");
            }
        }

        // Pushes the refilled value into the pad when one of these fields has focus; the watchers
        // do not do this for unfocused fields.
        if (etCheckoutPageMemberPoint.isFocused()) {
            mNpPad.setValue(etCheckoutPageMemberPoint.getText().toString());
        } else if (etCheckoutPageMemberValue.isFocused()) {
            mNpPad.setValue(etCheckoutPageMemberValue.getText().toString());
        }
    }

    /**
     * Rereads the unpaid amount. Checks out automatically once a card payment, meaning any of the
     * four subject keys listed here, has brought the debt to zero and the order is not flagged
     * isFjz. Then refreshes which payment options the pay list still allows.
     */
    private void renderOrder() {
        if (mOrderSession == null) {
            return;
        }
        mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
        List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
        boolean hasCardPayment = false;

        for (OrderPayModel item : mOrderSession.getOrder().getPayList()) {
            if (item.getPaySubjectKey().equals("ps_51010609")|| item.getPaySubjectKey().equals("ps_51010611")
                    || item.getPaySubjectKey().equals("ps_51010613")
                    || item.getPaySubjectKey().equals("ps_51010615")
                    ){
                hasCardPayment = true;
                break;
            }
        }

        // isFjz is cleared when the pay list has no card payment, so only card-paid orders keep
        // the flag that blocks auto checkout.
        if(!hasCardPayment){
            isFjz = false;
        }
        if (isAutoCheckOut && mUnpaid.compareTo(BigDecimal.ZERO) == 0 && hasCardPayment && !isFjz) {
            checkOut();
        }
        Log.v(LOG_TAG, "renderOrder(): mUnpaid = " + mUnpaid + ", " + mUnpaid.stripTrailingZeros().toPlainString());

        initMutualExclusionState();//刷新互斥逻辑事件
    }

    /**
     * Checks out through the session. On success it opens the cash drawer when the order has a
     * cash pay subject, posts RenderPayCompleteEvent and notifies the host. Front-printer and
     * kitchen quick-print settings are passed through.
     */
    private void checkOut() {
        showLoading();
        mOrderSession.checkout(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                hideLoading();
                if (model.hasCashPaySubject()) {
                    Log.v(LOG_TAG, "handleOperationResultEvent(): Opening cash drawer");
                    PosUtil.openCashDrawer();
                }
                EventBus.getDefault().post(new RenderPayCompleteEvent());
                notifyOrderCheckedOut();
            }

            @Override
            public void onError(Throwable t) {
                hideLoading();
                ErrorUtil.handle(getContext(), t);
            }
        }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
    }

    @OnClick({R.id.btn_change_pwd_mode, R.id.btn_get_verify_code,R.id.btn_back, R.id.tv_search_scan, R.id.tv_reset,R.id.tv_search_card,R.id.btn_member_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // While the label is the password caption the get-code button is visible; while it is
            // the verify-code caption the button is hidden. getPWDMode hands this label to the
            // presenter.
            case R.id.btn_change_pwd_mode:
                if (btnChangePWDMode.getText().toString().equals(getString(R.string.caption_member_change_mode_verify_code))) {
                    btnGetVerifyCode.setVisibility(View.VISIBLE);
                    btnChangePWDMode.setText(getString(R.string.caption_member_change_mode_password));
                } else {
                    btnChangePWDMode.setText(getString(R.string.caption_member_change_mode_verify_code));
                    btnGetVerifyCode.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.btn_get_verify_code:
                mPresenter.getTransPWD();
                break;
            case R.id.btn_back:
                linScan.setVisibility(View.GONE);
                break;
            // Opens the scan panel and waits for one camera decode, which DecodeSuccessListener
            // receives. Focus goes back to the number field either way.
            case R.id.tv_search_scan:
                if(mCameraPermissionGranted) {
                    linScan.setVisibility(View.VISIBLE);
                    mDbvScanner.decodeSingle(mDecodeSuccessListener);
                } else {
                    ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_camera_permission_not_granted);
                }
                etCheckoutPageMemberNumber.requestFocus();
                break;
            // Looks up the typed number as a fresh lookup, the same as a scan.
            case R.id.tv_search_card:{
                mSelectCardindex = -1;
                isFirstReadCard = true;
                needRecordMemberInformation = true;
                getMemberInformation(false);
                break;
            }
            // Clears the selected card and list and hides the promotions, then returns the panel
            // to its empty state.
            case R.id.tv_reset:
                mMemberCardListModel = null;
                mMemberCardDetailModel = null;
                mNpPad.setBtnConfirmTextRead();
                rcvMemberPromotion.setVisibility(View.INVISIBLE);
                initView();
                break;
            // Only cards whose status is 10 may open the store screen. Its OK result reloads the
            // card in onActivityResult.
            case R.id.btn_member_store:{
                if(mMemberCardDetailModel.getCardStatus() != 10){
                    showError(R.string.caption_common_error, R.string.msg_member_card_type_not_normal);
                    return;
                }
                Intent intent = new Intent(getActivity(), MemberStoreActivity.class);
                intent.putExtra("mMemberModel",mMemberCardDetailModel);
                startActivityForResult(intent,INTENT_STORE_BACK);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Every lookup goes through the presenter with false as its first argument; finishCheckOut is
     * true only when reloading after member information was recorded.
     */
    private void getMemberInformation(boolean finishCheckOut){
        mPresenter.getMemberCard(false, finishCheckOut);
    }

    @Override
    public CheckoutPageMemberPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * In exclusive mode a source must be checked before the presenter is asked to deduct; the
     * amounts are read back through the getters below.
     */
    private void dedectMoney(boolean isAuto, boolean isNeedPassword) {
        if(pointMoneyExclusionStatus && !rb_point.isChecked() && !rb_card.isChecked()){
            ToastUtil.showNegativeIconToast(getActivity(),getResources().getString(R.string.caption_member_mutual_exclusion_consume_no));
            return;
        }
        mPresenter.dedectMoney(isAuto,isNeedPassword);
    }

    /**
     * Returns the text as typed. getEncryptPassword returns the ciphered form.
     */
    @Override
    public String getPassword() {
        return String.valueOf(etCheckoutPageMemberPassword.getText());
    }

    @Override
    public String getEGiftItemIDList() {
        return mEGiftItemIDList;
    }

    /**
     * Presenter-facing getters return plain strings, so values such as 1E+2 are sent as "100".
     */
    @Override
    public String getVouchersDeduct() {
        //手动扣款套餐代金券金额
        return mVouchersDeduct.toPlainString();
    }

    @Override
    public String getVouchersValue() {
        return mVouchersValue.toPlainString();
    }

    /**
     * In exclusive mode money is the etBalance text only while card is checked, and otherwise the
     * empty string. Example: etBalance "50" with points checked sends money "" and points "50".
     */
    @Override
    public String getMemberDeductMoney() {
        if(pointMoneyExclusionStatus){
            if(rb_card.isChecked()){
                return String.valueOf(etBalance.getText());
            }else{
                return "";
            }
        }
        return String.valueOf(etCheckoutPageMemberValue.getText());
    }

    @Override
    public String getMemberDeductPoint() {
        if(pointMoneyExclusionStatus){
            if(rb_point.isChecked()){
                return String.valueOf(etBalance.getText());
            }else{
                return "";
            }
        }
        return String.valueOf(etCheckoutPageMemberPoint.getText());
    }

    @Override
    public OrderModel getOrder() {
        return mOrderSession.getOrder();
    }

    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    /**
     * Called after the order is reloaded. After a recording run, the card is fetched again with
     * finishCheckOut true and the host is notified. Otherwise the selected card is dropped and the
     * panel reset, because the reloaded order is treated as a fresh start.
     */
    @Override
    public void getOrderByKeySuccess() {
        if(isRecordMemberInformationing){
            isRecordMemberInformationing = false;
            getMemberInformation(true);
            notifyOrderChanged();
        }else{
            mMemberCardDetailModel = null;
            mMemberCardListModel = null;
            mNpPad.setBtnConfirmTextRead();
            rcvMemberPromotion.setVisibility(View.INVISIBLE);
            relMemberInfo.setVisibility(View.INVISIBLE);
            initView();
            renderOrder();
            notifyOrderChanged();
        }
    }

    @Override
    public void getOrderByKeyFail() {
        isRecordMemberInformationing = false;
    }


    /**
     * Ignored when the card was cleared while the fetch was in flight. A promotion of type 30 or
     * 40 with a voucher goes to the voucher list, and one of type 20 with VIP info goes to the
     * recommendation panel.
     */
    @Override
    public void fetchPromotionSuccess(List<ExecuteV2Model> vouchers) {
        if(mMemberCardDetailModel==null){
            return;
        }
        mPromotionLst.clear();
        mVouchers.clear();
        mExecuteV2Models.clear();
        mVips.clear();
        mPromotionLst.addAll(vouchers);
        for(ExecuteV2Model executeV2Model:vouchers){
            if(executeV2Model.getProgramType()==30 && executeV2Model.getVoucher() != null){
                mVouchers.add(executeV2Model.getVoucher());
                mExecuteV2Models.add(executeV2Model);
            }
            if(executeV2Model.getProgramType()==40 && executeV2Model.getVoucher() != null){
                mVouchers.add(executeV2Model.getVoucher());
                mExecuteV2Models.add(executeV2Model);
            }
            if(executeV2Model.getProgramType()==20 && executeV2Model.getVipInfo() != null){
                mVips.add(executeV2Model);
            }
        }

        mVoucherAdapter.setmVouchers(mVouchers);
        mVoucherAdapter.setVouchOnClick(true);
        renderVoucher();
        // renderVoucher may have shown the notice from the exclusion state, so an empty list hides
        // it again.
        if(mVouchers == null || mVouchers.isEmpty()){
            tvVoucherNotice.setVisibility(View.GONE);
        }

        rcvVoucher.setVisibility(View.VISIBLE);

        //推荐面板
        if(mVips.size() > 0){
            mMemberPromotionAdapter.setPromotions(mVips);
            rcvMemberPromotion.setVisibility(View.VISIBLE);
        }else{
            rcvMemberPromotion.setVisibility(View.GONE);
        }
    }


    /**
     * Success and failure refresh the same way: the debt is reread and the host notified before
     * initDecuct refills amounts for any debt the promotion changed.
     */
    @Override
    public void executePromotionMemberSuccess() {
        hideLoading();
        renderOrder();
        notifyOrderChanged();
        initDecuct();
    }

    @Override
    public void executePromotionMemberFail() {
        hideLoading();
        renderOrder();
        notifyOrderChanged();
        initDecuct();
    }

    @Override
    public void hideRcvMemberPromotion() {
        if(null!=rcvMemberPromotion){
            rcvMemberPromotion.setVisibility(View.GONE);
        }
    }

    /**
     * Drops promotions whose type is not 20, 30 or 40 from mPromotionLst itself. Then builds one
     * record for each voucher promotion whose gift id matches a voucher in use, parsed from the
     * promotion's raw JSON. For a gift worth 15 used 2 times: count "2", the first 2 item ids and
     * amount "30". Type 20 never yields a record, and no match gives "[]".
     */
    @Override
    public String getPromotionLst() {
        for(Iterator<ExecuteV2Model> it = mPromotionLst.iterator(); it.hasNext();)
        {
            ExecuteV2Model exeV2Model = it.next();
            if(exeV2Model.getProgramType()!=20
                    &&exeV2Model.getProgramType()!=30
                    &&exeV2Model.getProgramType()!=40
                    ) {
                it.remove();
            }
        }
        List<ExecuteV2Record> executeV2Records = new ArrayList<>();
        for(ExecuteV2Model executeV2Model : mPromotionLst){
            for(ExecuteV2Model.Voucher voucher : mVouchers){
                if( (executeV2Model.getProgramType()==30
                        || executeV2Model.getProgramType()==40
                        )
                        && executeV2Model.getVoucher()!=null
                        && executeV2Model.getVoucher().getGiftID().equals(voucher.getGiftID())
                        && voucher.getUseNumber().compareTo(BigDecimal.ZERO) == 1
                        ){
                    ExecuteV2Record executeV2Record = new Gson().fromJson(executeV2Model.getRawPromotionJson(),ExecuteV2Record.class);
                    executeV2Record.getVoucher().setGiftCount(voucher.getUseNumber().toPlainString());
                    executeV2Record.getVoucher().setItemID(voucher.getItemID().subList(0,Integer.valueOf(voucher.getUseNumber().toPlainString())));
                    executeV2Record.setPromotionAmount(executeV2Model.getVoucher().getGiftValue().multiply(voucher.getUseNumber()).toPlainString());
                    executeV2Records.add(executeV2Record);
                }
            }
        }
        return new Gson().toJson(executeV2Records);
    }

    @Override
    public String getOrderKey() {
        return mOrderKey;
    }

    /**
     * Falls back to channel 1 when the card has no CRM params; a card must be selected.
     */
    @Override
    public int getChannelID() {
        if(mMemberCardDetailModel.getCardTypeCrmParam() != null){
           return mMemberCardDetailModel.getCardTypeCrmParam().getCrmChannelID();
        }
        return 1;
    }

    @Override
    public void showErrorToastMessage(int messageID) {
        ToastUtil.showNegativeIconToast(getContext(),messageID);
    }

    @Override
    public List<ExecuteV2Model> getEXecuteV2List() {
        return mExecuteV2Models;
    }

    @Override
    public void setVouchOnClick() {
        mVoucherAdapter.setVouchOnClick(false);
    }

    @Override
    public String getPWDMode() {
        return String.valueOf(btnChangePWDMode.getText());
    }

    /**
     * Counts down from 30. The timer thread posts a message every second, each delayed by 100 ms,
     * and the handler updates the label and the count on its own thread. The button stays disabled
     * until the handler reaches 0.
     */
    @Override
    public void startgetVerifyCodeTimer() {
        mWaitTimeNormal = 30;
        btnGetVerifyCode.setEnabled(false);
        mSendVerifyCodeNormalTimer = new Timer();
        mSendVerifyCodeNormalTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessageDelayed((0), 100);
            }
        }, 0, 1000L);
    }

    /**
     * During a fresh lookup the typed text is returned. Once a card is loaded, a card chosen from
     * a list returns the customer mobile, because the list was found by mobile, and a card found
     * directly returns its number.
     */
    @Override
    public String getCardNo() {
        if(!isFirstReadCard && mMemberCardDetailModel!=null){
            if(mMemberCardListModel != null){
                return mMemberCardDetailModel.getCustomerMobile();
            }
            return mMemberCardDetailModel.getCardNO();

        }else{
            return String.valueOf(etCheckoutPageMemberNumber.getText());
        }
    }

    @Override
    public String getSerchCardNo() {

        return String.valueOf(etCheckoutPageMemberNumber.getText());
    }

    @Override
    public void setCardNoOrMobile(String mobileNumber) {

        etCheckoutPageMemberNumber.setText(mobileNumber);
    }

    @Override
    public MemberCardDetailModel getMemberCardDetailModel() {
        return mMemberCardDetailModel;
    }

    /**
     * Requires a loaded card, since the card number is combined with the typed password by
     * CipherUtil.
     */
    @Override
    public String getEncryptPassword() {
        return CipherUtil.cipherPassword(mMemberCardDetailModel.getCardNO(), etCheckoutPageMemberPassword.getText().toString());
    }

    /**
     * During a fresh lookup the card-type radio picks "40", "30" or the empty string. An unmatched
     * radio, or a call after the first read, returns the value saved by setRealTrdPlatformID.
     */
    @Override
    public String getTrdPlatformID() {
        if(isFirstReadCard){
            switch (rgCardType.getCheckedRadioButtonId()) {
                case R.id.rb_alipay_member_type:
                    return "40";
                case R.id.rb_hll_member_type:
                    return "";
                case R.id.rb_wechat_member_type:
                    return "30";
                default:
                    break;
            }
        }
        return trdPlatformID;
    }

    /**
     * During a fresh lookup the typed number is sent only when one of the two third-party radios
     * is checked; otherwise the result is empty. After the first read the result depends on the
     * trdPlatformID saved then.
     */
    @Override
    public String getTrdCardNo() {
        if(isFirstReadCard){
            switch (rgCardType.getCheckedRadioButtonId()) {
                case R.id.rb_alipay_member_type:
                    return String.valueOf(etCheckoutPageMemberNumber.getText());
                case R.id.rb_hll_member_type:
                    return "";
                case R.id.rb_wechat_member_type:
                    return String.valueOf(etCheckoutPageMemberNumber.getText());
                default:
                    break;
            }
            return "";
        }else if(trdPlatformID == ""){
            return "";
        }
        return String.valueOf(etCheckoutPageMemberNumber.getText());
    }

    /**
     * Clears the first-read flag and restores the last index picked from the list. A reload that
     * fails after a selection can then reopen that card the next time the list arrives.
     */
    @Override
    public void getCardFailed(Throwable t) {
        ll_member_normal.setVisibility(View.GONE);
        ll_mutual_exclusion.setVisibility(View.GONE);
        isFirstReadCard = false;
        mSelectCardindex = mSelectCardindexRecord;
        ErrorUtil.handle(getContext(), t);
    }

    /**
     * Hides the payment panels and the password controls while a lookup is in progress;
     * showMemberInfo decides again which of them to show.
     */
    @Override
    public void startQueryMember() {
        ll_member_normal.setVisibility(View.GONE);
        ll_mutual_exclusion.setVisibility(View.GONE);

        fl_pwd.setVisibility(View.GONE);

        btnChangePWDMode.setVisibility(View.GONE);
        tvVoucherNotice.setVisibility(View.GONE);
        tvNotice.setVisibility(View.GONE);
    }

    /**
     * A set index means this is a reload after a card was chosen, for example after the store
     * screen or a recording, so that record is reopened. A fresh lookup has index -1 and shows the
     * list for the cashier to pick from.
     */
    @Override
    public void showMemberList(MemberCardListModel model,boolean isFromOrder) {
        if(this.mSelectCardindex != -1){
            mMemberCardDetailModel = model.getRecords().get(mSelectCardindex);
            mPresenter.refreshMemberCardDetailModel(mMemberCardDetailModel);
            showMemberInfo(mMemberCardDetailModel,isFromOrder);
        }else{
            setRealTrdPlatformID();
            mMemberCardListModel = model;
            mMemberCardListAdapter.setCards(model.getRecords());
            rcvMember.setVisibility(View.VISIBLE);//CRMList Panel
            relMemberInfo.setVisibility(View.GONE);//CRMInfo Panel
            notifyOrderChanged();
        }
    }

    /**
     * Card notices show only while a card is loaded, so calls made from renderOrder before a
     * lookup stay hidden.
     */
    private void renderCardNotice(String strResource){
        if(mMemberCardDetailModel == null){
            tvNotice.setVisibility(View.GONE);
        }else{
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(strResource);
        }
    }

    private void renderVoucherNotice(String strResource){
        if(mMemberCardDetailModel!= null && null!=mVouchers && !mVouchers.isEmpty()) {
            tvVoucherNotice.setVisibility(View.VISIBLE);
            tvVoucherNotice.setText(strResource);
        }else{
            tvVoucherNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Enables or blocks the balance and point options from what the pay list already holds, then
     * picks the first matching notice, most specific cases first. Example: both exclusions on and
     * only a points payment present fails every earlier case and reaches the last one, which sets
     * both the voucher notice and the card notice.
     */
    private void initMutualExclusionState(){
        renderButtonState(rb_card, cardBalanceCanChoose());
        renderButtonState(rb_point, pointCanChoose());
        renderEditState(etCheckoutPageMemberPoint);

        if(!cardBalanceCanChoose() && !pointCanChoose()){
            etBalance.setFocusableInTouchMode(false);
            etBalance.setBackgroundResource(R.color.mdbui_main_bg_page_title);
        }else{
            etBalance.setFocusableInTouchMode(true);
            etBalance.setBackgroundResource(R.drawable.selector_bg_member_pay_item_edittext);
        }
        if(!hasPointPayment() && !hasCardBalancePayment() && !hasVoucherPayment() && pointMoneyExclusionStatus && pointCouponExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_both_empty));
        }else if(!hasPointPayment() && !hasCardBalancePayment() && pointMoneyExclusionStatus && !pointCouponExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_card_and_point));
        }else if(!hasPointPayment() && !hasVoucherPayment() && pointCouponExclusionStatus && !pointMoneyExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher));
        }else if(hasPointPayment() && hasCardBalancePayment() && hasVoucherPayment() && pointMoneyExclusionStatus && pointCouponExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_all));
        }else if(hasPointPayment() && hasVoucherPayment() && pointMoneyExclusionStatus && pointCouponExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_both_point_voucher));
        }else if(hasCardBalancePayment() && hasPointPayment() && pointMoneyExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_card_and_point_card_point));
        }else if(hasCardBalancePayment() && hasVoucherPayment() && pointMoneyExclusionStatus && pointCouponExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_both_card_voucher));
        }else if(hasCardBalancePayment() && pointMoneyExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_both_card));
        }else if(hasVoucherPayment() && pointCouponExclusionStatus){
            renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_voucher));
        }else if(hasPointPayment()){
            if(pointCouponExclusionStatus){
                renderVoucherNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_point));
            }
            if(pointMoneyExclusionStatus){
                renderCardNotice(getActivity().getResources().getString(R.string.caption_member_mutual_exclusion_both_point));
            }
        }
    }
    /**
     * In exclusive mode only one source may pay, so auto deduction needs that single source to
     * cover the whole debt (compareTo != -1 means at least equal). Otherwise the cashier is warned
     * and member information may be recorded.
     */
    private void initMutualExclusionAutoCheckout(){
        if((rb_card.isChecked() && mMemberCardDetailModel.getCardBalance().compareTo(mUnpaid) != -1)
                ||(rb_point.isChecked() && mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().compareTo(mUnpaid) != -1)){
            dedectMoney(true, true);
        }else{
            ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_card_card_banlance_not_enough_to_checkout);
            if(recordMemberInformationValidate()){
                recordMemberInformation();
            }else{
                needRecordMemberInformation = false;
            }
        }
    }

    /**
     * Exclusive mode shows the single-amount layout and checks the preferred source when allowed,
     * otherwise the other one, otherwise nothing. Checking a radio fires initListener's handler,
     * which runs initDecuct for the chosen source.
     */
    private void initMutualExclusion(){
        if(pointMoneyExclusionStatus){
            ll_member_normal.setVisibility(View.GONE);
            ll_mutual_exclusion.setVisibility(View.VISIBLE);
            if(isMembershipCheckoutByBonusPointsFirst){
                if(pointCanChoose()){
                    rb_point.setChecked(true);
                    tvBalance.setText(getActivity().getResources().getString(R.string.caption_member_card_point_payment));
                }else if(cardBalanceCanChoose()){
                    rb_card.setChecked(true);
                    tvBalance.setText(getActivity().getResources().getString(R.string.caption_member_card_payment));
                }else{
                    radioBalance.clearCheck();
                }
            }else {
                if(cardBalanceCanChoose()){
                    rb_card.setChecked(true);
                    tvBalance.setText(getActivity().getResources().getString(R.string.caption_member_card_payment));
                }else if(pointCanChoose()){
                    rb_point.setChecked(true);
                    tvBalance.setText(getActivity().getResources().getString(R.string.caption_member_card_point_payment));
                }else{
                    radioBalance.clearCheck();
                }
            }
        }else{
            ll_member_normal.setVisibility(View.VISIBLE);
            ll_mutual_exclusion.setVisibility(View.GONE);
        }
        initMutualExclusionState();
    }

    /**
     * Order matters. The exclusion flags and platform id are set before the card is stored, the
     * amounts are filled, and the host is notified. Only then does initMutualExclusion pick the
     * exclusive source, and finally auto deduction or member-info recording runs.
     */
    @Override
    public void showMemberInfo(MemberCardDetailModel model,boolean isFromOrder) {
        if(App.getMdbConfig().isSaas() && model.getCardTypeCrmParam() != null){
            pointMoneyExclusionStatus = MapperUtil.mapBoolean(model.getCardTypeCrmParam().getPointMoneyExclusionStatus());
            pointCouponExclusionStatus = MapperUtil.mapBoolean(model.getCardTypeCrmParam().getPointCouponExclusionStatus());
        }

        setRealTrdPlatformID();
        mNpPad.setBtnConfirmTextConfirm();
        mEGiftItemIDList = "";
        mMemberCardDetailModel = model;

        rcvMember.setVisibility(View.GONE);
        relMemberInfo.setVisibility(View.VISIBLE);

        tvCustomerName.setText(mMemberCardDetailModel.getCustomerName());
        // The level is shown as the level name followed by the card's not-usable notes in
        // brackets.
        tvCustomerLevel.setText(String.format("%s%s%s%s", mMemberCardDetailModel.getCardLevelName(), getString(R.string.caption_left_bracket), mMemberCardDetailModel.getCardNotCanUsingNotes(), getString(R.string.caption_right_bracket)));
        tvCustomerMoblie.setText(mMemberCardDetailModel.getCustomerMobile());
        tvCustomerMoney.setText(mMemberCardDetailModel.getCardBalance().toPlainString());

        tvCustomerPoint.setText(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney().toPlainString());
        tvCustomerLastPay.setText(mMemberCardDetailModel.getCardAdditionalInfo().getLastTransTime());

        // Safe level 0 shows no password, 1 a password only, 2 a password with the mode toggle and
        // code button, and 3 a password with the code button but no toggle. A missing CRM param
        // (-1) or any other level leaves the controls as they were.
        switch (mMemberCardDetailModel.getCardTypeCrmParam() == null ? -1 : mMemberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel()) {
            case 0:
                fl_pwd.setVisibility(View.GONE);
                tvCardPassword.setVisibility(View.GONE);
                btnChangePWDMode.setVisibility(View.GONE);
                btnGetVerifyCode.setVisibility(View.GONE);
                etCheckoutPageMemberPassword.setVisibility(View.GONE);
                break;
            case 1:
                fl_pwd.setVisibility(View.VISIBLE);
                tvCardPassword.setVisibility(View.VISIBLE);
                btnChangePWDMode.setVisibility(View.GONE);
                btnGetVerifyCode.setVisibility(View.GONE);
                etCheckoutPageMemberPassword.setVisibility(View.VISIBLE);
                break;
            case 2:
                fl_pwd.setVisibility(View.VISIBLE);
                tvCardPassword.setVisibility(View.VISIBLE);
                btnChangePWDMode.setVisibility(View.VISIBLE);
                btnGetVerifyCode.setVisibility(View.VISIBLE);
                etCheckoutPageMemberPassword.setVisibility(View.VISIBLE);
                break;
            case 3:
                fl_pwd.setVisibility(View.VISIBLE);
                tvCardPassword.setVisibility(View.VISIBLE);
                btnChangePWDMode.setVisibility(View.GONE);
                btnGetVerifyCode.setVisibility(View.VISIBLE);
                etCheckoutPageMemberPassword.setVisibility(View.VISIBLE);
                break;
        }

        // Keeps the code button in step with the toggle label, which survives from the previous
        // card because initView sets it only on reset.
        if (btnChangePWDMode.getVisibility() == View.VISIBLE) {
            if (btnChangePWDMode.getText().toString().equals(getString(R.string.caption_member_change_mode_verify_code))) {
                btnGetVerifyCode.setVisibility(View.INVISIBLE);
            }
            if (btnChangePWDMode.getText().toString().equals(getString(R.string.caption_member_change_mode_password))) {
                btnGetVerifyCode.setVisibility(View.VISIBLE);
            }
        }

        initDecuct();
        notifyOrderChanged();

        initMutualExclusion();

        // Automatic deduction needs auto checkout on, safe level 0 (no password to ask) and no
        // isFjz flag. Exclusive mode skips it when the card came from the order.
        if (isAutoCheckOut && mMemberCardDetailModel.getCardTypeCrmParam() != null && mMemberCardDetailModel.getCardTypeCrmParam().getTransSafeLevel() == 0 && !isFjz) {
            if(pointMoneyExclusionStatus){
                if(!isFromOrder){
                    initMutualExclusionAutoCheckout();
                }
            }else{
                // Non-exclusive mode charges right away when balance plus points cover the debt,
                // for example balance 60 and points worth 50 against unpaid 100.
                if ((mMemberCardDetailModel.getCardBalance().add(mMemberCardDetailModel.getCardDiscountParam().getCardPointAsMoney()).compareTo(mUnpaid) != -1)) {
                    dedectMoney(true, true);
                } else {
                    if(recordMemberInformationValidate()){
                        recordMemberInformation();
                    }else{
                        needRecordMemberInformation = false;
                        ToastUtil.showNegativeIconToast(getActivity(), R.string.msg_checkout_card_card_banlance_not_enough_to_checkout);
                    }
                }
            }

        } else {
            if(recordMemberInformationValidate()){
                recordMemberInformation();
            }else{
                needRecordMemberInformation = false;
            }
        }
        // Closes the scan panel so later camera decodes are ignored.
        linScan.setVisibility(View.GONE);
    }

    /**
     * Hides any loading indicator and releases the view bindings; later callbacks see null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        unbinder.unbind();
    }

    /**
     * Request code for the member store screen, matched in onActivityResult.
     */
    private final int INTENT_STORE_BACK = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case INTENT_STORE_BACK:
                    getMemberInformation(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Saves the platform id for the card-type radio and ends the first-read phase. Afterwards the
     * getters rely on the loaded card and the saved id.
     */
    private void setRealTrdPlatformID(){
        if(isFirstReadCard) {
            switch (rgCardType.getCheckedRadioButtonId()) {
                case R.id.rb_alipay_member_type:
                    trdPlatformID = "40";
                    break;
                case R.id.rb_hll_member_type:
                    trdPlatformID = "";
                    break;
                case R.id.rb_wechat_member_type:
                    trdPlatformID = "30";
                    break;
                default:
                    break;
            }
            isFirstReadCard = false;
        }

    }

    /**
     * Zeroes every amount and sends a deduction with no password. The flag makes
     * getOrderByKeySuccess reload the card with checkout finishing. needRecordMemberInformation is
     * cleared first so this runs once per lookup.
     */
    private void recordMemberInformation(){
        isRecordMemberInformationing = true;
        needRecordMemberInformation = false;
        if(pointMoneyExclusionStatus){
            etBalance.setText("0");
        }else{
            etCheckoutPageMemberPoint.setText("0");
            etCheckoutPageMemberValue.setText("0");
        }
        dedectMoney(false, false);
    }

    /**
     * Recording applies only once per lookup, only when the config enables it, and only while the
     * order has no member information yet.
     */
    private boolean recordMemberInformationValidate(){
        return needRecordMemberInformation && Config.getInstance().isRecordMemberPayInformation() && !getOrder().hasMemberInformation();
    }
}
