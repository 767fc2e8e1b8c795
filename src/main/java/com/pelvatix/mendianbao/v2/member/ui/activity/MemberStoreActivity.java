/*
 * Takes a top-up to a member card's stored value in one of three modes: a typed amount, a preset
 * package, or a gift card. Each top-up is paid with a subject the user picks from radio buttons,
 * which are built from the pay-subject list. On start it reads the card from the intent, keeps
 * only the packages the card allows, registers on EventBus and loads the pay subjects
 * asynchronously. Submitting goes through store(): a non-scan subject calls the presenter's
 * saveMoney at once. The scan subject opens a QR popup instead, or, when there is no camera or no
 * permission, shows a panel where a hardware scan gun can still deliver a code. The
 * MemberStoreView getters build request values from the checked mode and the fields at call time,
 * and both success callbacks show a toast, set RESULT_OK and finish.
 */
package com.pelvatix.mendianbao.v2.member.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GiftListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.event.MemberQrcodeResultEvent;
import com.pelvatix.mendianbao.v2.member.presenter.MemberStorePresenter;
import com.pelvatix.mendianbao.v2.member.ui.MemberStoreView;
import com.pelvatix.mendianbao.v2.member.ui.adapter.SaveMoneySetAdapter;
import com.pelvatix.mendianbao.v2.member.ui.scaner.MemberQrCodePayPopup;
import com.pelvatix.mendianbao.v2.member.ui.scaner.MemberScanner;
import com.pelvatix.mendianbao.v2.member.ui.view.FlowRadioGroup;
import com.pelvatix.mendianbao.v2.member.utils.ValueFilter;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.PaySubjectUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2.CameraProvider;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员储值
 */
public class MemberStoreActivity extends BaseActivity implements MemberStoreView, HasPresenter<MemberStorePresenter>, MemberScanner.ScanResultListener {

    /**
     * Form panel; store() and the back button swap it with the no-permission and no-camera panels.
     */
    @BindView(R.id.ll_menber_store)
    LinearLayout llMenberStore;
    @BindView(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    /**
     * Shown only together with the no-permission or no-camera panel; a click asks the presenter to
     * check the pay result.
     */
    @BindView(R.id.btn_check_pay_status)
    Button mBtnCheckPayStatus;
    @BindView(R.id.ll_no_camera)
    LinearLayout llNoCamera;
    @BindView(R.id.rb_need_invoice)
    RadioButton rbNeedInvoice;
    @BindView(R.id.rb_not_invoice)
    RadioButton rbNotInvoice;
    @BindView(R.id.et_invoice)
    EditText etInvoice;
    /**
     * Holds the pay-subject radio buttons that PaySubjectObserver creates; each button's id is its
     * index in paySubjectModels.
     */
    @BindView(R.id.radio_payment)
    FlowRadioGroup mRadioPayment;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_space1)
    TextView tvSpace1;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.v_header)
    FrameLayout vHeader;
    @BindView(R.id.tv_card_number_title)
    TextView tvCardNumberTitle;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Gift-card mode option; getEtMoneyValue and isGiftCardStore branch on it.
     */
    @BindView(R.id.rb_member_gift_value)
    RadioButton rbMemberGiftValue;
    @BindView(R.id.rb_member_stored_value)
    RadioButton rbMemberStoredValue;
    /**
     * Package mode option; the amount, return, point and set-ID getters branch on it.
     */
    @BindView(R.id.rb_member_stored_value_package)
    RadioButton rbMemberStoredValuePackage;
    @BindView(R.id.rg_member_stored)
    RadioGroup rgMemberStored;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_space2)
    TextView tvSpace2;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_space3)
    TextView tvSpace3;
    @BindView(R.id.et_gift_money)
    EditText etGiftMoney;
    @BindView(R.id.tv_space4)
    TextView tvSpace4;
    @BindView(R.id.et_gift_point)
    EditText etGiftPoint;
    @BindView(R.id.lin_store)
    LinearLayout linStore;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    @BindView(R.id.v_line_up_voucher)
    View vLineUpVoucher;
    @BindView(R.id.lin_moneyset_title)
    LinearLayout linMoneysetTitle;
    @BindView(R.id.lin_money_set)
    LinearLayout linMoneySet;
    @BindView(R.id.rel_voucher)
    RelativeLayout relVoucher;
    @BindView(R.id.et_gift_number)
    EditText etGiftNumber;
    @BindView(R.id.tv_gift_money)
    TextView tvGiftMoney;
    @BindView(R.id.et_gift_password)
    EditText etGiftPassword;
    @BindView(R.id.tv_gift_point)
    TextView tvGiftPoint;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.lin_gift)
    LinearLayout linGift;
    @BindView(R.id.lv_money_set)
    ListView lvMoneySet;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_gift_total)
    TextView tvGiftTotal;
    @BindView(R.id.et_gift_store_money)
    EditText etGiftStoreMoney;
    /**
     * Declared as a TextView; store() is started from its touch listener in initView, not from
     * onViewClicked.
     */
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private SaveMoneySetAdapter mMoneySetAdapter;
    /**
     * Header view that showQrCodePopup positions the popup against.
     */
    private View mViewPopupAnchor;
    /**
     * Card read from the intent extra "mMemberModel" in initMemberStore; it must be set before
     * initView, which reads it.
     */
    private MemberCardDetailModel mMemberModel;
    private MemberStorePresenter mMemberStorePresenter;
    private EventBus mEventBus;
    /**
     * Packages left after showMemberStoreInfo drops those whose ID is not in the card's allowed
     * IDs; an empty list blocks package mode.
     */
    private List<SaveMoneySetItemModel> mSaveMoneySetItemModels;
    private static final String LOG_TAG = MemberStoreActivity.class.getSimpleName();
    /**
     * Subject used for the next submit; it stays null until the subject list arrives, and store()
     * refuses to run while it is null.
     */
    private PaySubjectModel currentPaySubjectModel;
    /**
     * Filtered subjects in radio order; RadioButtonOnCheckedListener relies on each radio's id
     * being its index here.
     */
    private List<PaySubjectModel> paySubjectModels = new ArrayList<>();
    /**
     * Keys skipped by the general subject loop in PaySubjectObserver; read once when the class
     * loads.
     */
    private static Set<String> sExcludePaySubjectKeys = PaySubjectUtil.getExcludeSubjectKeys();
    /**
     * Non-null only while the QR popup is showing, because its dismiss listener resets it;
     * onScanSuccess and decodeNext test it.
     */
    private MemberQrCodePayPopup mMemberPayPopup;
    /**
     * True while the no-permission or no-camera panel replaces the form; back then restores the
     * form instead of finishing.
     */
    private boolean isShowPermission = false;
    private RadioButtonOnCheckedListener radioButtonOnCheckedListener = new RadioButtonOnCheckedListener();
    /**
     * Read once in initView; store() checks it together with the camera permission.
     */
    private boolean mCameraExistence;
    /**
     * QR pay type, code type and auth code are recorded by getQrCode and scanResult; their getters
     * report them only in scan mode.
     */
    private int mQRPayType;
    private String mQRCodeType = "";
    private String mQRAuthCode = "";
    /**
     * Created on first use by getPosOrderNo in scan mode and kept for the rest of the activity.
     */
    private String mPosOrderNo = "";
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;
    /**
     * Pay type that onScanSuccess passes for codes read by the scan gun.
     */
    public static final int PAYTYPE_SCAN = 20; //扫码
    /**
     * Fed every key event from the content view's key listener; reports a finished code through
     * the listener set in initScanGun.
     */
    private ScanGun mScanGun = new ScanGun();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the window is then set to fill the screen in both directions.
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.activity_menber_store, null);
        setContentView(contentView);
        this.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // 获取焦点，以便接收扫码枪的按键事件
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        // Every key goes to the scan gun; returning false leaves the event unconsumed, so normal
        // key handling still runs.
        contentView.setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            return false;
        });
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initEventBus has run.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            this.mEventBus.unregister(this);
        }
        // Releases the subject-list use case that init creates first.
        mGetPaySubjectListUseCase.dispose();
    }

    /**
     * Order matters. The use case exists before anything else, because onDestroy disposes it.
     * initMemberStore and initListView must run before initView, because initView reads
     * mMemberModel and showMemberStoreInfo fills mMoneySetAdapter. initSubjectList runs last; its
     * observer fills the payment radios later.
     */
    private void init() {
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        initScanGun();
        initPresenter();
        initTitle();
        initRadioGroup();
        initListView();
        initMemberStore();
        initView();
        initEventBus();
        initSubjectList();
    }

    private void initSubjectList() {
        // With CacheParam.USE_CACHE the list may come from cache; PaySubjectObserver builds the
        // radios and picks the default subject.
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }

    private void initView() {
        // Submit runs on ACTION_UP; returning false lets the click still reach onViewClicked,
        // whose btn_submit branch does nothing.
        btnSubmit.setOnTouchListener((v, event) ->{
            if(event.getAction() == MotionEvent.ACTION_UP) {
                store();
            }
            return false;
        });
        // While a no-permission or no-camera panel is up, back restores the form and print button
        // and hides the pay-status button instead of closing the screen.
        btnLeft.setOnTouchListener((v, event) ->{
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if (isShowPermission) {
                    llMenberStore.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.GONE);
                    llNoCamera.setVisibility(View.GONE);
                    btnRight.setVisibility(View.VISIBLE);
                    mBtnCheckPayStatus.setVisibility(View.GONE);
                    isShowPermission = false;
                } else {
                    finishView();
                }
            }
            return false;
        });
        // Camera presence is read once here; store() does not read it again.
        mCameraExistence = CameraProvider.hasCamera();
        llMenberStore.setVisibility(View.VISIBLE);
        llNoPermission.setVisibility(View.GONE);
        llNoCamera.setVisibility(View.GONE);
        mBtnCheckPayStatus.setVisibility(View.GONE);
        // ValueFilter is set on the three typed amount fields; etGiftStoreMoney, used in gift-card
        // mode, gets no filter here.
        etMoney.setFilters(new InputFilter[]{new ValueFilter()});
        etGiftPoint.setFilters(new InputFilter[]{new ValueFilter()});
        etGiftMoney.setFilters(new InputFilter[]{new ValueFilter()});
        // Invoice defaults to not needed, so getInvoiceFlag returns "0" and getInvoiceTitle
        // returns "" until the user switches.
        rbNotInvoice.setChecked(true);
        // Shows card number and mobile joined by the caption_back_slant string.
        this.tvCardNumber
                .setText(new StringBuffer(this.mMemberModel.getCardNO())
                        .append(getResources()
                                .getString(R.string.caption_back_slant))
                        .append(this.mMemberModel.getCustomerMobile()));
        // Fills the package list and picks the starting mode, so it needs the adapter from
        // initListView and the card from initMemberStore.
        this.showMemberStoreInfo();
    }

    private void initMemberStore() {
        this.mMemberModel = (MemberCardDetailModel) getIntent()
                .getSerializableExtra("mMemberModel");
    }

    private void initListView() {
        this.mMoneySetAdapter = new SaveMoneySetAdapter(this);
        this.lvMoneySet.setAdapter(this.mMoneySetAdapter);
    }

    private void initRadioGroup() {
        rgMemberStored
                .setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        // Gift-card mode keeps the amount fields editable but swaps the store
                        // panel for the gift panel.
                        case R.id.rb_member_gift_value:
                            showOrHideMoneySet(false, true);
                            break;
                        case R.id.rb_member_stored_value:
                            showOrHideMoneySet(false, false);
                            break;
                        // Package mode is allowed only when filtered packages exist. Otherwise a
                        // toast shows and the stored-value option is checked, which fires this
                        // listener again and shows the typed-amount form.
                        case R.id.rb_member_stored_value_package:
                            if (mSaveMoneySetItemModels != null
                                    && mSaveMoneySetItemModels
                                    .size() > 0) {
                                showOrHideMoneySet(true, false);
                            } else {
                                Toast.makeText(
                                        MemberStoreActivity.this,
                                        getResources()
                                                .getString(
                                                        R.string.caption_member_have_not_store_package),
                                        Toast.LENGTH_SHORT).show();
                                rbMemberStoredValue.setChecked(true);
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Same action as the presenter's pay check triggered after scanning; usable while the
     * no-permission or no-camera panel is showing.
     */
    @OnClick(R.id.btn_check_pay_status)
    void onCheckPayStatusClick() {
        this.checkPayResult();
    }

    private void initTitle() {
        // Anchor used by showQrCodePopup; the popup's y offset is computed from this view's
        // height.
        mViewPopupAnchor = findViewById(
                R.id.v_header);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(getResources().getColor(
                R.color.colorAccent));
        btnLeft.setText(getResources().getString(
                R.string.caption_member_back));
        tvTitle.setText(getResources().getString(
                R.string.caption_member_member_store));
        btnRight.setVisibility(View.VISIBLE);
        // Right button prints the card information through onViewClicked; it is hidden while a
        // no-permission or no-camera panel is up.
        btnRight.setText(R.string.caption_member_print_card_information);
        btnRight.setTextColor(getResources().getColor(
                R.color.colorAccent));
    }

    @Override
    public MemberStorePresenter getPresenter() {
        return this.mMemberStorePresenter;
    }

    private void initPresenter() {
        // The presenter gets this activity as its view; its results come back through the
        // MemberStoreView callbacks below.
        this.mMemberStorePresenter = new MemberStorePresenter();
        this.mMemberStorePresenter.setView(this);
    }

    public void showMemberStoreInfo() {
        // 展示会员卡储值信息
        mSaveMoneySetItemModels = mMemberModel.getSaveMoneySets();
        // Removes in place, so i-- after a removal keeps the index on the element that slid down.
        // For [A, B, C] with B not allowed: at i=1 B is removed, i drops to 0, the loop raises it
        // to 1, and C is checked next.
        for (int i = 0; i < mSaveMoneySetItemModels.size(); i++) {
            if (!mMemberModel
                    .getSaveMoneySetIDs()
                    .contains(mSaveMoneySetItemModels
                            .get(i)
                            .getSaveMoneySetID())) {
                mSaveMoneySetItemModels.remove(i);
                i--;
            }
        }
        // The adapter shows only the filtered packages; its current set feeds updateSetInfo and
        // getSaveMoneySetID.
        this.mMoneySetAdapter
                .setMoneySets(mSaveMoneySetItemModels);
        this.mMoneySetAdapter.notifyDataSetChanged();

        // Starts in package mode when any package is left, otherwise in typed-amount mode. Each
        // branch also calls showOrHideMoneySet itself, besides setting the radio.
        if (mSaveMoneySetItemModels != null
                && mSaveMoneySetItemModels.size() > 0) {
            rbMemberStoredValuePackage.setChecked(true);
            showOrHideMoneySet(true, false);
        } else {
            rbMemberStoredValue.setChecked(true);
            showOrHideMoneySet(false, false);
        }
    }

    /**
     * packageMode selects package mode: the set's fixed amounts appear as text and the editable amount
     * fields are hidden. giftCard selects the gift-card panel instead of the store panel. updateSetInfo
     * runs only in package mode.
     */
    private void showOrHideMoneySet(boolean packageMode, boolean giftCard) {
        // tvSpace1 and tvSpace2 are hidden in every mode.
        tvSpace1.setVisibility(View.GONE);
        tvSpace2.setVisibility(View.GONE);
        tvSpace3.setVisibility(packageMode ? View.GONE : View.VISIBLE);
        tvSpace4.setVisibility(packageMode ? View.GONE : View.VISIBLE);
        etMoney.setVisibility(packageMode ? View.GONE : View.VISIBLE);
        etGiftPoint.setVisibility(packageMode ? View.GONE : View.VISIBLE);
        etGiftMoney.setVisibility(packageMode ? View.GONE : View.VISIBLE);
        // Package mode swaps the editable amount fields for read-only texts that updateSetInfo
        // fills.
        relVoucher.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        linMoneySet.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        linMoneysetTitle.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        tvGiftPoint.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        tvGiftMoney.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        tvMoney.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        tvTip1.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        tvTip2.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        tvTip3.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        vLineUpVoucher.setVisibility(packageMode ? View.VISIBLE : View.GONE);
        // Only package mode needs the current set's values; updateSetInfo reads the adapter's
        // current set.
        if (packageMode) {
            updateSetInfo();
        }
        // Panel choice is separate from packageMode: gift-card mode shows the gift panel, the
        // other modes show the store panel.
        if (giftCard) {
            linStore.setVisibility(View.GONE);
            linGift.setVisibility(View.VISIBLE);
        } else {
            linStore.setVisibility(View.VISIBLE);
            linGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSetInfo() {
        // Copies the adapter's current set into the read-only texts, which getTransAmount and the
        // return getters read back in package mode.
        SaveMoneySetItemModel set = mMoneySetAdapter.getCurSet();
        tvMoney.setText(set.getSetSaveMoney().toPlainString());
        tvGiftPoint.setText(set.getReturnPoint().toPlainString());
        tvGiftMoney.setText(set.getReturnMoney().toPlainString());
        StringBuilder stringBuilder = new StringBuilder();
        // Each gift becomes one line: its name, the caption_member_gift_number_x text, its count,
        // a space and a newline. With two gifts the text has two lines and ends with a newline;
        // with none it is empty.
        if (set.getGiftList() != null && set.getGiftList().size() > 0) {
            for (GiftListItemModel giftListItemModel : set.getGiftList()) {
                stringBuilder.append(giftListItemModel.getGiftName())
                        .append(getResources().getString(
                                R.string.caption_member_gift_number_x))
                        .append(giftListItemModel.getGiftCount()).append(" ");
                stringBuilder.append("\n");
            }
        }
        tvVoucher.setText(stringBuilder.toString());
    }

    @Override
    public void store() {
        // With no subject chosen, nothing is sent and a toast tells the user.
        if (currentPaySubjectModel == null) {
            ToastUtil.showNegativeIconToast(this, R.string.caption_member_store_custom_has_no_payment);
            return;
        }
        // Scan mode needs a camera. A missing permission or a missing camera replaces the form
        // with a panel instead of opening the popup; other subjects go straight to the presenter.
        if (isScan()) {
            if (!ViewUtil.checkCameraPermission(getContext()) || !mCameraExistence) {
                if (!ViewUtil.checkCameraPermission(getContext())) {
                    llMenberStore.setVisibility(View.GONE);
                    llNoPermission.setVisibility(View.VISIBLE);
                    llNoCamera.setVisibility(View.GONE);
                    btnRight.setVisibility(View.GONE);
                    mBtnCheckPayStatus.setVisibility(View.VISIBLE);
                    isShowPermission = true;
                }
                // When both the permission and the camera are missing, this block runs last, so
                // the no-camera panel is the one left visible.
                if (!mCameraExistence) {
                    llMenberStore.setVisibility(View.GONE);
                    llNoPermission.setVisibility(View.GONE);
                    llNoCamera.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.GONE);
                    mBtnCheckPayStatus.setVisibility(View.VISIBLE);
                    isShowPermission = true;
                }
            } else {
                isShowPermission = false;
                // Clears the panel flag so back closes the screen again, then opens the QR popup.
                showQrCodePopup();
            }

        } else {
            mMemberStorePresenter.saveMoney();
        }
    }

    public void queryGiftCard() {
        mMemberStorePresenter.queryGiftCard();
    }

    @Override
    public void queryGiftCardSuccess(QueryGiftCardModel giftCardModel) {
        // Shows the gift card balance in the caption, with the currency symbol from ValueUtil.
        tvGiftTotal.setText(getString(R.string.caption_member_store_gift_card_balance,
                ValueUtil.getCurrencySymbol(), giftCardModel.getMoneyBalance().toPlainString()));
    }

    @Override
    public void storeSuccess(CardSaveMoneyModel cardSaveMoneyModel) {
        // The cash drawer opens only when the current subject's key is "ps_10010001"; the null
        // check covers a subject that was never set.
        if (currentPaySubjectModel != null && currentPaySubjectModel.getSubjectKey().equals("ps_10010001")) {
            PosUtil.openCashDrawer();
        }
        Toast.makeText(this,
                getString(R.string.caption_member_store_success),
                Toast.LENGTH_SHORT)
                .show();
        // RESULT_OK tells the caller the top-up succeeded before the screen closes.
        this.setResult(RESULT_OK);
        this.finishView();
    }

    @Override
    public String getPayWay() {
        return this.payWay();
    }

    private String payWay() {
        // Empty string when no subject has been chosen.
        if (currentPaySubjectModel == null)
            return "";
        return currentPaySubjectModel.getSubjectName();
    }

    /**
     * Package mode reports the set's displayed amount; otherwise it reports the typed amount (the
     * gift-card amount in gift-card mode).
     */
    @Override
    public String getTransAmount() {
        if (rbMemberStoredValuePackage.isChecked()) {
            return this.getFormatContext(this.tvMoney.getText().toString());
        }
        return this.getFormatContext(getEtMoneyValue());
    }

    @Override
    public String getTransReturnMoneyAmount() {
        // Package mode reads the text set by updateSetInfo, otherwise the typed field;
        // getFormatContext then turns either into two decimals, or "0" when empty.
        if (rbMemberStoredValuePackage.isChecked()) {
            return this.getFormatContext(this.tvGiftMoney
                    .getText().toString());
        }
        return this.getFormatContext(etGiftMoney.getText().toString());
    }

    @Override
    public String getTransReturnPointAmount() {
        // Same split as the return money: the set's point text in package mode, otherwise the
        // typed points.
        if (rbMemberStoredValuePackage.isChecked()) {
            return this.getFormatContext(tvGiftPoint
                    .getText().toString());
        }
        return this.getFormatContext(etGiftPoint.getText().toString());
    }

    @Override
    public String getSaveMoneySetID() {
        // Only package mode sends a set ID; other modes, or a missing current set, send "".
        if (rbMemberStoredValuePackage.isChecked()) {
            return mMoneySetAdapter
                    .getCurSet() == null ? ""
                    : String.valueOf(mMoneySetAdapter.getCurSet()
                    .getSaveMoneySetID());
        }
        return "";
    }

    @Override
    public String getTransRemark() {
        return etRemark.getText().toString();
    }

    @Override
    public String getEtMoneyValue() {
        // Gift-card mode reads the gift panel's amount field; both other modes read etMoney.
        return (rbMemberGiftValue.isChecked() ? etGiftStoreMoney : etMoney).getText().toString();
    }

    @Override
    public void qureyPayResultFail(Throwable e) {
        // After the error dialog closes, decodeNext returns an open popup to its scanner page so
        // another code can be read.
        ErrorUtil.handle(getContext(), e, dialog -> {
            decodeNext();
        });
    }

    private void decodeNext() {
        // Does nothing when the popup has already been dismissed.
        if (mMemberPayPopup != null) {
            mMemberPayPopup.mScanner.showScannerPage();
        }
    }

    @Override
    public void saveMoneySuccess() {
        Toast.makeText(this,
                getString(R.string.caption_member_store_success),
                Toast.LENGTH_SHORT)
                .show();
        this.setResult(RESULT_OK);
        this.finishView();
    }

    @Override
    public boolean isStoredPackage() {
        return this.rbMemberStoredValuePackage.isChecked();
    }

    @Override
    public boolean isGiftCardStore() {
        return this.rbMemberGiftValue.isChecked();
    }

    @Override
    public String getSubjectName() {
        return getPayWay();
    }

    /**
     * Checking a radio sets the current subject to the paySubjectModels entry at the button's id.
     * This works because PaySubjectObserver gives each button its list index as id; unchecking
     * changes nothing.
     */
    class RadioButtonOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int i = buttonView.getId();
                currentPaySubjectModel = paySubjectModels.get(i);
            }
        }
    }

    /**
     * Turns the raw subject list into the payment radio buttons and picks the default subject.
     */
    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {
        @SuppressLint("WrongConstant")
        @Override
        public void onNext(List<PaySubjectModel> paySubjectList) {
            super.onNext(paySubjectList);
            List<PaySubjectModel> dbPaySubjectList = new ArrayList<>();

            // Each of the first three loops prepends at most one built subject, when a shown,
            // active entry in group "扫码支付" has one of the listed names; break stops at the first
            // match.
            for (int i = 0; i < paySubjectList.size(); i++) {
                if (paySubjectList.get(i).isShowInPos() && paySubjectList.get(i).isActive() && paySubjectList.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectList.get(i).getSubjectName().equals("微信支付") || paySubjectList.get(i).getSubjectName().equals("哗啦啦微信"))) {
                    dbPaySubjectList.add(0, PaySubjectUtil.buildWechatPaySubject());
                    break;
                }
            }

            for (int i = 0; i < paySubjectList.size(); i++) {
                if (paySubjectList.get(i).isShowInPos() && paySubjectList.get(i).isActive() && paySubjectList.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectList.get(i).getSubjectName().equals("支付宝支付") || paySubjectList.get(i).getSubjectName().equals("哗啦啦支付宝"))) {
                    dbPaySubjectList.add(0, PaySubjectUtil.buildAlipaySubject());
                    break;
                }
            }
            // Accepts any of the listed names, so when it matches, its built subject ends at index
            // 0, ahead of those the first two loops added.
            for (int i = 0; i < paySubjectList.size(); i++) {
                if (paySubjectList.get(i).isShowInPos() && paySubjectList.get(i).isActive() && paySubjectList.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectList.get(i).getSubjectName().equals("微信支付") || paySubjectList.get(i).getSubjectName().equals("哗啦啦微信")
                        || paySubjectList.get(i).getSubjectName().equals("支付宝支付") || paySubjectList.get(i).getSubjectName().equals("哗啦啦支付宝") || paySubjectList.get(i).getSubjectName().equals("哗啦啦银联"))) {
                    dbPaySubjectList.add(0, PaySubjectUtil.buildScanPaySubject());
                    break;
                }
            }

            // Every shown, active subject whose key is not excluded is appended after the
            // prepended ones.
            for (PaySubjectModel paySubjectModel : paySubjectList) {
                if (paySubjectModel.isShowInPos() && paySubjectModel.isActive() && !sExcludePaySubjectKeys.contains(paySubjectModel.getSubjectKey())) {
                    dbPaySubjectList.add(paySubjectModel);
                }
            }
            // With nothing to show, the radios and the current subject are left as they were.
            if (dbPaySubjectList.isEmpty()) {
                return;
            }
            // The first entry is taken out and re-added after the rest, so it becomes the last
            // radio. If all three loops matched, the list starts with the scan, alipay and wechat
            // subjects: the alipay and wechat subjects and other CRM-active subjects come first,
            // and the scan subject comes last.
            PaySubjectModel receivedPayType = dbPaySubjectList.get(0);
            List<PaySubjectModel> subJectList = dbPaySubjectList.subList(1, dbPaySubjectList.size());
            paySubjectModels.clear();

            // Apart from the first entry, only subjects with getIsCrmActive() == 1 get a radio.
            for (int i = 0; i < subJectList.size(); i++) {
                if (subJectList.get(i).getIsCrmActive() == 1) {
                    paySubjectModels.add(subJectList.get(i));
                }
            }

            // A first entry keyed "dummy_key_scan" is kept without the CRM check; any other first
            // entry needs getIsCrmActive() == 1.
            if (receivedPayType.getSubjectKey().equals("dummy_key_scan")) {
                paySubjectModels.add(receivedPayType);
            } else if (receivedPayType.getIsCrmActive() == 1) {
                paySubjectModels.add(receivedPayType);
            }

            for (int i = 0; i < paySubjectModels.size(); i++) {
                RadioButton paySubJectRadioButton = new RadioButton(MemberStoreActivity.this);
                paySubJectRadioButton.setText(paySubjectModels.get(i).getSubjectName());
                paySubJectRadioButton.setButtonDrawable(null);
                paySubJectRadioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MemberStoreActivity.this, R.drawable.member_checkbox_bg), null, null, null);
                paySubJectRadioButton.setCompoundDrawablePadding(10);
                paySubJectRadioButton.setTextColor(ContextCompat.getColor(MemberStoreActivity.this, R.color.transparent_black_80));
                // The first button is checked before the listener is attached, so the listener
                // does not fire for it; the current subject is set separately after the loop.
                if (i == 0) {
                    paySubJectRadioButton.setChecked(true);
                }
                // The id equals the index in paySubjectModels, which RadioButtonOnCheckedListener
                // reads.
                paySubJectRadioButton.setId(i);
                paySubJectRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                paySubJectRadioButton.setOnCheckedChangeListener(radioButtonOnCheckedListener);
                paySubJectRadioButton.setPadding(0, ViewUtil.dpToPxInt(5), ViewUtil.dpToPxInt(15), ViewUtil.dpToPxInt(5));
                mRadioPayment.addView(paySubJectRadioButton);
            }
            // Default subject matches the pre-checked first radio; with no radios,
            // currentPaySubjectModel keeps its old value.
            if (!paySubjectModels.isEmpty())
                currentPaySubjectModel = paySubjectModels.get(0);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only the error is shown; no radios are added, so store() keeps refusing with the
            // no-payment toast.
            ErrorUtil.handle(getContext(), e);
        }
    }

    private void initScanGun() {
        // Each complete code read by the scan gun goes to onScanSuccess.
        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);
            onScanSuccess(result);
        });
    }

    private void onScanSuccess(String authCode) {
        // Empty codes are ignored.
        if(!TextUtils.isEmpty(authCode)) {
            // Scan-gun codes are used only while the QR popup is open or a no-camera or
            // no-permission panel is showing; at other times they are dropped.
            if (this.mMemberPayPopup != null || llNoCamera.getVisibility() == View.VISIBLE || llNoPermission.getVisibility() == View.VISIBLE) {
                scanResult(this.getMemberStoreChannel(authCode), authCode, PAYTYPE_SCAN);
            }
        }
    }

    @Override
    public String getPosOrderNo() {
        // In scan mode every call returns the same UUID for the rest of the activity; other
        // subjects get a new UUID on each call.
        if (isScan()) {
            if (TextUtils.isEmpty(mPosOrderNo)) {
                mPosOrderNo = UUID.randomUUID().toString();
            }
            return mPosOrderNo;
        } else {
            return UUID.randomUUID().toString();
        }
    }

    @Override
    public String getCardTypeID() {
        return mMemberModel.getCardTypeID();
    }

    @Override
    public String getQRCodeType() {
        // Outside scan mode the QR fields are reported as empty, even if an earlier scan set them.
        return isScan() ? mQRCodeType : "";
    }

    @Override
    public String getQRAuthCode() {
        return isScan() ? mQRAuthCode : "";
    }

    @Override
    public String getQRPayType() {
        return isScan() ? String.valueOf(mQRPayType) : "";
    }

    @Override
    public String getTransType() {
        return "";
    }

    @Override
    public String getLinkOrderNo() {
        return "";
    }

    @Override
    public String getSubjectCode() {
        // Empty when no subject has been chosen.
        return currentPaySubjectModel != null ? currentPaySubjectModel.getSubjectCode() : "";
    }

    @Override
    public String getCardID() {
        return mMemberModel.getCardID();
    }

    public String getFormatContext(String value) {
        // Empty text gives "0", not "0.00". Other text is rounded half-up to two places: "12.345"
        // gives "12.35" and "5" gives "5.00". Text that BigDecimal cannot parse throws
        // NumberFormatException.
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only btn_right acts here, printing the card's customer text; back and submit are handled
        // by the touch listeners in initView.
        switch (view.getId()) {
            case R.id.btn_right:
                PrintManager.getInstance().print(this.mMemberModel.getCustomerPrnTxt());
                break;
            case R.id.btn_left:
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @SuppressLint("WrongConstant")
    private Boolean isScan() {
        // Scan mode means the current subject's key equals "dummy_key_scan"; with no subject it is
        // never scan mode.
        if (currentPaySubjectModel == null) {
            return false;
        } else return currentPaySubjectModel.getSubjectKey().equals("dummy_key_scan");
    }

    @Override
    public void showQrCodePopup() {
        // Both sizes are MATCH_PARENT. The y offset lifts the popup over the header, leaving its
        // top 1 px below the anchor's top; for an 80 px header the offset is -79. On dismiss the
        // field is cleared, and onScanSuccess and decodeNext test that field.
        this.mMemberPayPopup = new MemberQrCodePayPopup(this, 0);
        this.mMemberPayPopup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.mMemberPayPopup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.mMemberPayPopup.showAsDropDown(mViewPopupAnchor, 0,
                (mViewPopupAnchor.getHeight() - 1) * -1);
        this.mMemberPayPopup.setOnDismissListener(() -> MemberStoreActivity.this.mMemberPayPopup = null);
    }

    @Override
    public void checkPayResult() {
        // Delegates to the presenter; reached from the pay-status button.
        this.mMemberStorePresenter.checkPayResult();
    }

    @Override
    public void getQrCode(String code, int qrPayType) {
        // Code type and pay type are recorded before the presenter request, so getQRCodeType and
        // getQRPayType report them in scan mode.
        mQRCodeType = code;
        mQRPayType = qrPayType;
        mMemberStorePresenter.getQrcode();
    }

    @Override
    public void getQrCodeSuccess(QrCodeModel qrCode) {
        // The QR result is posted on the default EventBus to whichever subscribers are registered.
        mEventBus.post(new MemberQrcodeResultEvent(qrCode));
    }

    @Override
    public void scanResult(String code, String scanResult, int qrPayType) {
        // The scan values are set before saveMoney, so the QR getters report this scan while scan
        // mode is selected.
        mQRAuthCode = scanResult;
        mQRCodeType = code;
        mQRPayType = qrPayType;
        mMemberStorePresenter.saveMoney();
    }

    private String getMemberStoreChannel(String scanResult) {
        // Maps the channel from QrCodeUtil: "WECHAT" and "ALIPAY" get their own labels, and
        // anything else gives "UNKNOWN".
        if (QrCodeUtil.getChannel(scanResult).equals("WECHAT")) {
            return "PELVATIX_WEIXIN";
        } else if (QrCodeUtil.getChannel(scanResult).equals("ALIPAY")) {
            return "PELVATIX_ALIPAY";
        } else {
            return "UNKNOWN";
        }
    }

    @Override
    public String getGiftCardNo() {
        return etGiftNumber.getText().toString();
    }

    @Override
    public String getGiftCardPwd() {
        return etGiftPassword.getText().toString();
    }

    @Override
    public String getCardNO() {
        return mMemberModel.getCardNO();
    }

    @Override
    public String getInvoiceFlag() {
        // "1" when an invoice is needed, otherwise "0".
        return rbNeedInvoice.isChecked() ? "1" : "0";
    }

    @Override
    public String getInvoiceTitle() {
        // The title is sent only when an invoice is needed; otherwise it is "".
        return rbNeedInvoice.isChecked() ? etInvoice.getText().toString() : "";
    }

    @Override
    public String getSourceWay() {
        return "0";
    }

    @Override
    public String getSourceType() {
        return "12";
    }

    /**
     * The search icon asks for the gift card's balance; the result arrives in
     * queryGiftCardSuccess.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        queryGiftCard();
    }
}
