/*
 * Screen for creating a member card: staff enter the customer's details, pick a card type, level
 * and opening fee, and submit through AddMemberPresenter. The presenter reads every value back
 * through the AddMemberView getters and reports results through the callbacks here. Pressing
 * finish validates the form and may first check whether the phone number already holds a card of
 * the chosen type. It then either submits directly or, when QR-scan payment is chosen and the fee
 * plus deposit is above zero, swaps the form for a payment panel. Payment codes come from the
 * camera scanner or from a scan gun whose keystrokes reach the focused content view, and NFC tags
 * fill the card number field.
 */
package com.pelvatix.mendianbao.v2.member.ui.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.PopupUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.presenter.AddMemberPresenter;
import com.pelvatix.mendianbao.v2.member.ui.AddMemberView;
import com.pelvatix.mendianbao.v2.member.ui.adapter.CardTypeAdapter;
import com.pelvatix.mendianbao.v2.member.ui.adapter.MemberLevelAdapter;
import com.pelvatix.mendianbao.v2.member.ui.view.MemberInputView;
import com.pelvatix.mendianbao.v2.member.utils.DateTimePickDialogUtil;
import com.pelvatix.mendianbao.v2.misc.NFCUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2.CameraProvider;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 新建会员
 */
public class AddMemberActivity extends BaseActivity implements AddMemberView, HasPresenter<AddMemberPresenter> {

    private static final String LOG_TAG = AddMemberActivity.class.getSimpleName();
    @BindView(R.id.lin_member_type)
    LinearLayout linMemberType;
    @BindView(R.id.lin_member_level)
    LinearLayout linMemberLevel;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_bank_card)
    RadioButton rbBankCard;
    @BindView(R.id.rb_scan)
    RadioButton rbScan;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.lv_member_level)
    ListView lvMemberLevel;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_male)
    CheckBox cbMale;
    @BindView(R.id.cb_female)
    CheckBox cbFemale;
    @BindView(R.id.et_phone_value)
    EditText etPhoneValue;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_birthday_value)
    TextView tvBirthdayValue;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_level_value)
    TextView tvLevelValue;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_type_value)
    TextView tvTypeValue;
    @BindView(R.id.rcv_card_type)
    RecyclerView rcvCardType;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    private MemberLevelAdapter mMemberLevelAdapter;
    @BindView(R.id.rg_pay_subject)
    RadioGroup rgPaySubject;
    @BindView(R.id.rg_card_make_fee)
    RadioGroup rgCardMakeFee;
    @BindView(R.id.dbv_pelvatix_scanner)
    DecoratedBarcodeView dbvScanner;
    @BindView(R.id.lin_scan)
    LinearLayout linScan;
    @BindView(R.id.lin_no_camera)
    LinearLayout linNoCamera;
    @BindView(R.id.lin_no_permission)
    LinearLayout linNoPermission;
    @BindView(R.id.scr_detail)
    ScrollView scrDetail;
    @BindView(R.id.btn_check_pay_status)
    Button btnCheckPayStatus;
    private AddMemberPresenter mAddMemberPresenter;
    /**
     * Card type parameters loaded by the presenter. Card type clicks index into its item list, so
     * it must be set before a type can be chosen.
     */
    private CardTypeParamsModel mMemberParamsModel;
    /**
     * The chosen card type, null until the first type is clicked. The deposit, the level list, the
     * type id and the fee list all come from it.
     */
    private CardTypeParamsItemModel mCardTypeParamsItemModel;
    private CardLevelListItemModel mCardLevelListItemModel;
    private CardTypeAdapter mCardTypeAdapter;
    private DateTimePickDialogUtil dateTimePickDialogUtil;
    private String mVerifyCode;
    /**
     * Index of the chosen level within the chosen type's level list. It is set by the default
     * selection in updateMemberLevel or by a tap on the level list, and getCardLevelID reads it.
     */
    private int mClickIndex;
    private String subjectName;
    private String subjectCode;
    private Timer mSendVerifyCodeTimer;
    /**
     * Seconds left on the verification code countdown. CheckCodeHandler shows it and then
     * decrements it once per timer tick.
     */
    private int mWaitTime;
    private Handler mHandler;
    private String mPhoneFromServer;
    private View contentView;
    /**
     * Random order key created for each accepted payment code and returned by both getSassOrderKey
     * and getPosOrderNo. It is cleared when the back button leaves the payment panel.
     */
    private String sassOrderKey;
    private boolean mAllowWechat;
    private boolean mAllowAplipay;
    private boolean mAllowUnionpay;
    private String QRCodeType;
    private String QRAuthCode;
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    private BigDecimal payAmount;
    /**
     * Both camera flags are read once in init. mCameraPermissionGranted then gates every scanner
     * resume, pause and decode.
     */
    private boolean mCameraExistence;
    private ScanGun mScanGun = new ScanGun();
    private boolean mCameraPermissionGranted;
    @BindView(R.id.view_card_serialnumber_input)
    MemberInputView viewCardSerialnumberInput;
    @BindView(R.id.view_verify_code_input)
    MemberInputView viewVerifyCodeInput;
    @BindView(R.id.view_name_input)
    MemberInputView viewNameInput;
    @BindView(R.id.view_card_no_input)
    MemberInputView viewCardNoInput;
    @BindView(R.id.view_password_input)
    MemberInputView viewPasswordInput;
    @BindView(R.id.view_personalID_input)
    MemberInputView viewPersonalIDInput;
    @BindView(R.id.view_note_input)
    MemberInputView viewNoteInput;
    /**
     * Tag of the checked opening fee button, kept as a decimal string because getPayAmount and
     * isNeedPay parse it with BigDecimal. It is "0" when the chosen type has no fee list.
     */
    private String mSelectedFee = "0";
    protected NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent ;
    @BindView(R.id.lin_deposit)
    LinearLayout linDeposit;
    /**
     * Text of the checked payment subject button. When it is empty, getSubjectName substitutes the
     * cash caption.
     */
    private String mSelectedPayType ="";

    @BindView(R.id.btn_select_country_code)
    Button mBtnCountryCode;
    private List<String> countrycods;
    /**
     * Area code sent with the mobile number. It keeps this initial value until an entry is picked
     * from the country code popup.
     */
    private String countrycod = "86";

    @BindView(R.id.lin_params)
    LinearLayout linParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand so the root view can be kept in contentView. addMember
        // later refocuses it so scan gun keystrokes keep arriving.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_add_member, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        // The root must be focusable in touch mode and focused, or the key listener below receives
        // no key events from the scan gun.
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        contentView.setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            // Returning false leaves the key event unconsumed, so normal key handling (for example
            // typing into a focused field) still takes place after the scan gun sees it.
            return false;
        });
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The PendingIntent targets this same activity class. With foreground dispatch on, a
        // scanned NFC tag is delivered back here through onNewIntent instead of starting another
        // app.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch may only be enabled while the activity is resumed, so it is switched
        // on here and off again in onPause.
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        // The camera preview is resumed only when permission was granted at startup; otherwise the
        // scanner view is never started.
        if (mCameraPermissionGranted) {
            dbvScanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null)
            mNfcAdapter.disableForegroundDispatch(this);

        if (mCameraPermissionGranted) {
            dbvScanner.pause();
        }
    }

    private void initSelectCountryCode() {
        countrycods = Arrays.asList(getResources().getStringArray(R.array.inttel_code));
        AddMemberActivity scannerActivity = this;
        PopupUtil.OnItemClickListener onItemClickListener = new PopupUtil.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Each array entry is split on "-" and the part after the first dash is kept as
                // the code. For an entry of the form name-86 this yields 86, which is also
                // appended to the button caption.
                scannerActivity.countrycod = scannerActivity.countrycods.get(position).split("-")[1];
                mBtnCountryCode.setText(getResources().getText(R.string.caption_hint_member_intlecode_cost) + scannerActivity.countrycod);
            }
        };
        mBtnCountryCode.setOnClickListener(v -> {
            // The popup is three times as wide as the country code button so that full entries
            // fit.
            PopupWindow window = PopupUtil.buildPopupWindow(scannerActivity, countrycods,
                    mBtnCountryCode.getWidth() * 3,
                    onItemClickListener);
            window.showAsDropDown(mBtnCountryCode);
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The tag id read from the NFC intent replaces whatever is in the card number field.
        viewCardNoInput.setKeyValue(NFCUtil.readTagId(intent));
    }

    private void init() {
        // Order matters: the presenter must exist before initPaySubjectPermission and initParams
        // call it. The level adapter must also exist before a card type click calls
        // updateMemberLevel.
        initCameraPermission();
        initScanGun();
        initPresenter();
        initPaySubjectPermission();
        initTitle();
        initView();
        initMemberLevelView();
        initParams();
        initHandler();
    }

    private void initCameraPermission() {
        mCameraExistence = CameraProvider.hasCamera();
        mCameraPermissionGranted = ViewUtil.checkCameraPermission(getContext());
    }

    private void initPaySubjectPermission() {
        // The answer arrives later through checkPaySubjectPermission and decides which QR payment
        // channels onScanSuccess accepts.
        mAddMemberPresenter.getPaySubjectPermission();
    }

    private void initHandler() {
        mHandler = new CheckCodeHandler(this);
    }

    private void initParams() {
        // The result comes back through getCardParamsSuccess or getCardParamsFail.
        mAddMemberPresenter.getCardParams();
    }

    private void initTitle() {
        btnLeft.setText(getString(R.string.caption_member_back));
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        tvTitle.setText(getString(R.string.caption_member_add_member_title));
    }

    private void initView() {
        AddMemberActivity scannerActivity = this;
        btnFinish.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // If the presenter rejects the form, nothing is submitted. With a mobile number,
                // the presenter first looks for existing cards and answers through
                // getCardListSuccess or getCardListFail.
                if (!mAddMemberPresenter.addMemberValidate()) {
                    return false;
                }
                if (TextUtils.isEmpty(getCustomerMobile())) {
                    scannerActivity.addMember();
                } else {
                    scannerActivity.checkMemberCardMoblie();
                }
            }

            // The touch is never consumed, so the button still gets its normal press feedback.
            return false;
        });

        btnLeft.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A hidden detail scroll view means the payment panel is showing. In that case
                // back restores the form and clears every payment field so a later scan starts
                // fresh; otherwise back closes the screen.
                if (scrDetail.getVisibility() == View.GONE) {
                    linScan.setVisibility(View.GONE);
                    linNoCamera.setVisibility(View.GONE);
                    linNoPermission.setVisibility(View.GONE);
                    scrDetail.setVisibility(View.VISIBLE);
                    linParams.setVisibility(View.VISIBLE);
                    btnCheckPayStatus.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.VISIBLE);
                    sassOrderKey = "";
                    subjectName = "";
                    subjectCode = "";
                    QRCodeType = "";
                    QRAuthCode = "";
                } else {
                    scannerActivity.finishView();
                }
            }

            return false;
        });

        dbvScanner.setStatusText("");
        mCardTypeAdapter = new CardTypeAdapter(this);
        mCardTypeAdapter.setOperationListener(new CardTypeAdapter.OperationListener() {
            @Override
            public void onCardTypeItemClick(int position) {
                // The clicked position indexes the same list given to the adapter in
                // getCardParamsSuccess. Choosing a type resets the levels, default level and fee
                // buttons to that type's data.
                mCardTypeParamsItemModel = mMemberParamsModel.getCardTypeParamsItemModels().get(position);
                updateMemberLevel(mCardTypeParamsItemModel);
                updateOpenFeeList(mCardTypeParamsItemModel.getOpenFeeLst());
                tvTypeValue.setText(mCardTypeParamsItemModel.getCardTypeName());
            }
        });
        rcvCardType.setLayoutManager(new LinearLayoutManager(this));
        rcvCardType.setAdapter(mCardTypeAdapter);
        dateTimePickDialogUtil = new DateTimePickDialogUtil(this);

        viewNameInput.setKeyName(getString(R.string.caption_member_name));
        viewVerifyCodeInput.setKeyName(getString(R.string.caption_member_verify_code));
        viewCardNoInput.setKeyName(getString(R.string.caption_member_card_id));
        viewCardSerialnumberInput.setKeyName(getString(R.string.caption_member_card_serialnumber));
        // Serial number, verification code, card number and password fields accept digits only.
        // The password is also capped at 32 characters and starts with a default value.
        viewCardSerialnumberInput.getValueEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        viewVerifyCodeInput.getValueEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        viewCardNoInput.getValueEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        viewPasswordInput.setKeyName(getString(R.string.caption_member_password));
        viewPasswordInput.getValueEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        viewPasswordInput.getValueEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        viewPasswordInput.setKeyValue(getString(R.string.caption_member_password_default));
        viewPersonalIDInput.setKeyName(getString(R.string.caption_member_personal_id));
        viewNoteInput.setKeyName(getString(R.string.caption_member_create_tips));


        // Cash is the initial payment subject. Because the change listener is attached afterwards,
        // mSelectedPayType stays empty here and getSubjectName supplies the cash caption instead.
        rbCash.setChecked(true);

        // This listener is replaced by the one set in updateOpenFeeList once a card type with fees
        // is chosen. Both store the checked button's text.
        rgPaySubject.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) findViewById(rgPaySubject.getCheckedRadioButtonId());
            rb.setChecked(true);
            mSelectedPayType = rb.getText().toString();
        });

        initSelectCountryCode();
    }

    private void initMemberLevelView() {
        mMemberLevelAdapter = new MemberLevelAdapter(getApplicationContext());
        lvMemberLevel.setAdapter(mMemberLevelAdapter);
        AddMemberActivity scannerActivity = this;
        lvMemberLevel.setOnItemClickListener((parent, view, position, id) -> {
            mClickIndex = position;
            // The tapped position is applied to the current type's level list, so the list adapter
            // must hold that same list, as set in updateMemberLevel.
            mCardLevelListItemModel = mCardTypeParamsItemModel.getCardLevelList().get(mClickIndex);
            mMemberLevelAdapter.setSelectedIndex(mClickIndex);
            mMemberLevelAdapter.notifyDataSetChanged();
            tvLevelValue.setText(scannerActivity.getDisplayText(mCardLevelListItemModel));
            // The deposit shown belongs to the card type, not the level, so it is the same for
            // every level of a type.
            ViewUtil.renderHtml(tvDeposit, String.format(App.getContext().getString(R.string.caption_member_yuan), mCardTypeParamsItemModel.getDeposit().toPlainString()));
        });
    }

    /**
     * Builds the level caption as name, then in parentheses an optional member price label, the
     * discount description, the points label and the point rate. A level without member price
     * gives, for example, Gold (description label rate).
     */
    public String getDisplayText(CardLevelListItemModel item) {
        StringBuilder sb = new StringBuilder();
        sb.append(item.getCardLevelName());
        sb.append(" (");
        if (item.isVipPrice()) {
            sb.append(getString(R.string.caption_member_price));
            sb.append(" ");
        }
        sb.append(item.getDiscountDescription())
                .append(" ")
                .append(getString(R.string.caption_member_score_index))
                .append(item.getPointRate())
                .append(")");
        return sb.toString();
    }

    private void initPresenter() {
        mAddMemberPresenter = new AddMemberPresenter();
        mAddMemberPresenter.setView(this);
    }

    @OnClick({R.id.rb_scan,R.id.rb_bank_card,
            R.id.iv_date, R.id.tv_get_verify_code, R.id.lin_member_type, R.id.iv_select_level, R.id.lin_member_level,
            R.id.btn_check_pay_status, R.id.cb_male, R.id.cb_female})
    public void onViewClicked(View view) {
        // rb_scan and rb_bank_card are bound here but reach the default branch. Only their checked
        // state matters, and addMember reads rbScan from it.
        switch (view.getId()) {
            case R.id.iv_date:
                showDatePicker();
                break;
            case R.id.tv_get_verify_code: {
                mAddMemberPresenter.getVerifyCode();
            }
            break;
            case R.id.lin_member_type:
                showCardTypeList();
                break;
            case R.id.iv_select_level:
            case R.id.lin_member_level:
                showCardevelList();
                break;
            case R.id.btn_check_pay_status:
                // Checking the pay status only makes sense after a payment code produced an order
                // key, so the click is ignored while the key is empty.
                if (!TextUtils.isEmpty(sassOrderKey)) mAddMemberPresenter.checkPayStatus();
                break;
            case R.id.cb_male:
                // The two boxes act as a pair: checking either one unchecks the other, so at most
                // one is checked after a click.
                cbMale.setChecked(true);
                cbFemale.setChecked(false);
                break;
            case R.id.cb_female:
                cbMale.setChecked(false);
                cbFemale.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void showCardevelList() {
        // The shared picker area switches to levels only when a type is chosen and that type has
        // at least one level.
        if (mCardTypeParamsItemModel != null) {
            if (mCardTypeParamsItemModel.getCardLevelList() != null && mCardTypeParamsItemModel.getCardLevelList().size() > 0) {
                tvLevel.setText(R.string.caption_member_choose_member_level);
                rcvCardType.setVisibility(View.GONE);
                lvMemberLevel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showCardTypeList() {
        // Nothing changes until a card type has been chosen.
        if (mCardTypeParamsItemModel != null) {
            tvLevel.setText(R.string.caption_member_choose_member_type);
            rcvCardType.setVisibility(View.VISIBLE);
            lvMemberLevel.setVisibility(View.GONE);
        }
    }

    private void showDatePicker() {
        Dialog dateTimePicKDialog = dateTimePickDialogUtil.dateTimePicKDialog(new DateTimePickDialogUtil.Listener() {
            @Override
            public void onDateSet(Date date) {
                // 生日格式 yyyy-MM-dd
                tvBirthdayValue.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
            }

            @Override
            public void canceled() {

            }
        });
        dateTimePickDialogUtil.setOnShow(false, true);
        dateTimePicKDialog.show();
    }

    @Override
    public AddMemberPresenter getPresenter() {
        return this.mAddMemberPresenter;
    }


    @Override
    public void getCardParamsFail(String message) {
        // Without card parameters no type can be picked, so the screen closes after showing the
        // message.
        Toast.makeText(AddMemberActivity.this, message, Toast.LENGTH_SHORT).show();
        finishView();
    }

    @Override
    public void getCardParamsSuccess(CardTypeParamsModel model) {
        mMemberParamsModel = model;
        // Only the adapter is filled here; no type or level is chosen until the user clicks one.
        mCardTypeAdapter.setCardTypeParams(mMemberParamsModel.getCardTypeParamsItemModels());
    }

    @Override
    public void AddMemberSuccess(AddMemberModel addMemberModel) {
        Toast.makeText(AddMemberActivity.this, getString(R.string.caption_member_add_member_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // Both values go under the same key, so a non-empty card number replaces the mobile number
        // in the result.
        if (!TextUtils.isEmpty(getCustomerMobile())) {
            intent.putExtra("cardNO", getCustomerMobile());
        }
        if (!TextUtils.isEmpty(getCardNO())) {
            intent.putExtra("cardNO", getCardNO());
        }
        setResult(RESULT_OK, intent);
        finishView();
    }

    @Override
    public String getBirthdayType() {
        // A fixed value is always reported as the birthday type.
        return "0";
    }

    @Override
    public void getVerifyCodeSuccess(MemberVerifyCodeModel model) {
        // Both values are kept as returned by the server. getVerifyCode hands the stored code to
        // the presenter.
        mVerifyCode = model.getSMSVerCode();
        mPhoneFromServer = model.getCustomerMobile();
    }

    @Override
    public String getCustomerSex() {

        // Returns "1" only when the male box is checked; the female box and the case where neither
        // box is checked both give "0".
        return cbMale.isChecked() ? "1" : "0";

    }

    @Override
    public String getCustomerName() {
        return viewNameInput.getKeyValue();
    }

    @Override
    public Context getContext() {
        return AddMemberActivity.this;
    }

    @Override
    public String getAreaCode() {
        return this.countrycod;
    }

    @Override
    public String getCustomerMobile() {
        return etPhoneValue.getText().toString();
    }

    @Override
    public String getCustomerBirthday() {
        return tvBirthdayValue.getText().toString();
    }

    @Override
    public String getCardPWD() {
        return viewPasswordInput.getKeyValue();
    }

    @Override
    public String getCardNO() {
        return viewCardNoInput.getKeyValue();
    }

    @Override
    public String getCardSerialNumber() {
        return viewCardSerialnumberInput.getKeyValue();
    }

    @Override
    public String getEtPhoneValue() {
        return etPhoneValue.getText().toString();
    }

    @Override
    public String getSMSverCode() {
        return viewVerifyCodeInput.getKeyValue();
    }

    @Override
    public String getCardTypeID() {
        if (mCardTypeParamsItemModel != null) {
            return mCardTypeParamsItemModel.getCardTypeID();
        }
        return "";
    }

    @Override
    public String getCardTypeName() {
        if (mCardTypeParamsItemModel != null) {
            return mCardTypeParamsItemModel.getCardTypeName();
        }
        return "";
    }

    @Override
    public String getVerifyCode() {
        return mVerifyCode;
    }

    @Override
    public String getCardLevelID() {
        if (mCardTypeParamsItemModel != null && mCardTypeParamsItemModel.getCardLevelList() != null && mCardTypeParamsItemModel.getCardLevelList().size() > 0) {
            // Uses mClickIndex, which points at the default level after a type is chosen, so a
            // level id is sent even if the user never opens the level list.
            return mCardTypeParamsItemModel.getCardLevelList().get(mClickIndex).getCardLevelID();
        }
        return "";
    }

    @Override
    public String getCardFee() {
        return mSelectedFee;
    }

    @Override
    public String getSubjectName() {
        // Falls back to the cash caption and stores it, so later calls return the same value
        // without checking again.
        if(mSelectedPayType.equals("")){
            mSelectedPayType = getString(R.string.caption_checkout_cash);
        }
        return this.mSelectedPayType;
    }

    @Override
    public void startgetVerifyCodeTimer() {
        // Shows 30 on the first tick. Since the first tick fires at once and then every second,
        // the counter goes 30, 29 ... 0, which is 31 ticks, before the button re-enables.
        mWaitTime = 30;
        tvGetVerifyCode.setEnabled(false);
        mSendVerifyCodeTimer = new Timer();
        mSendVerifyCodeTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so it only posts a message. The
                // handler, created on the main thread in onCreate, updates the views, and the
                // message code itself is not inspected.
                mHandler.sendEmptyMessage(100);
            }
        }, 0, 1000);
    }

    @Override
    public String getSubjectCode() {

        return TextUtils.isEmpty(subjectCode) ? "" : subjectCode;
    }

    @Override
    public String getSassOrderKey() {
        return TextUtils.isEmpty(sassOrderKey) ? "" : sassOrderKey;
    }

    @Override
    public String getPayAmount() {
        // Sum of the selected opening fee and the type's deposit. For example, a fee of "10" with
        // a deposit of 5 gives 15.
        payAmount = new BigDecimal(mSelectedFee).add(mCardTypeParamsItemModel.getDeposit());
        return payAmount.toPlainString();
    }

    private boolean isNeedPay() {
        payAmount = new BigDecimal(mSelectedFee).add(mCardTypeParamsItemModel.getDeposit());
        // BigDecimal.compareTo returns 1 only when the sum is above zero. A "0" fee with zero
        // deposit gives false, so the member is created without the payment panel.
        return payAmount.compareTo(BigDecimal.ZERO) == 1;
    }

    @Override
    public String getQRCodeType() {
        // These getters and getPosOrderNo turn null or empty fields into "" before the presenter
        // reads them.
        return TextUtils.isEmpty(QRCodeType) ? "" : QRCodeType;
    }

    @Override
    public String getQRAuthCode() {
        return TextUtils.isEmpty(QRAuthCode) ? "" : QRAuthCode;
    }

    @Override
    public String getOrderType() {
        // The order type, subtype and QR pay type are fixed codes passed to the presenter as they
        // stand.
        return "2";
    }

    @Override
    public String getOrderSubtype() {
        return "43";
    }

    @Override
    public String getQRPayType() {
        return "20";
    }

    @Override
    public String getPosOrderNo() {
        return TextUtils.isEmpty(sassOrderKey) ? "" : sassOrderKey;
    }

    @Override
    public String getDeposit() {
        // Reports "0" when no card type is chosen, matching the absence of a deposit.
        if(mCardTypeParamsItemModel!= null ) {
            return mCardTypeParamsItemModel.getDeposit().toPlainString();
        }
        return "0";
    }

    @Override
    public String getCardReMark() {
        return viewNoteInput.getKeyValue();
    }

    @Override
    public void checkPayStatusFail() {
        // Keeps the check button visible so the user can query the payment again after a failed
        // check.
        btnCheckPayStatus.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
    }

    @Override
    public void checkPaySubjectPermission(boolean wechat, boolean alipay, boolean unionpay) {
        // The three flags are read by onScanSuccess, which refuses codes from a channel that is
        // not enabled.
        mAllowAplipay = alipay;
        mAllowWechat = wechat;
        mAllowUnionpay = unionpay;

    }

    /**
     * Static and holding only a weak reference, so pending countdown messages do not keep a
     * finished activity in memory.
     */
    private static class CheckCodeHandler extends Handler {
        private final WeakReference<AddMemberActivity> mRef;

        CheckCodeHandler(AddMemberActivity activity) {
            mRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddMemberActivity activity = mRef.get();
            // Skips the tick if the activity has been collected or its views are no longer bound.
            if (activity == null) return;
            if (activity.tvGetVerifyCode == null) return;
            String time = activity.getString(R.string.caption_member_surplus) + activity.mWaitTime + activity
                    .getString(R.string.caption_member_second);
            activity.tvGetVerifyCode.setText(time);
            // At zero the timer is cancelled and cleared, and the resend caption replaces the
            // countdown text in the same tick. Above zero the shown value is decremented for the
            // next tick.
            if (activity.mWaitTime <= 0) {
                if (activity.mSendVerifyCodeTimer != null) {
                    activity.mSendVerifyCodeTimer.cancel();
                }
                activity.mSendVerifyCodeTimer = null;
                activity.tvGetVerifyCode.setText(activity.getString(R.string.caption_member_resend));
                activity.tvGetVerifyCode.setEnabled(true);
            } else
                activity.mWaitTime--;
        }
    }

    private void updateMemberLevel(CardTypeParamsItemModel cardTypeParamsItemModel) {
        List<CardLevelListItemModel> dataList = cardTypeParamsItemModel.getCardLevelList();
        mMemberLevelAdapter.setData(dataList);
        // If no level is flagged as default, the last level is marked default in the model itself.
        // For levels A, B and C with none flagged, C becomes default and mClickIndex is 2. If B is
        // flagged, the flag stops the marking and B is selected.
        if (dataList.size() > 0) {
            boolean hasDefault = false;
            for (int i = 0; i < cardTypeParamsItemModel.getCardLevelList().size(); i++) {
                if (cardTypeParamsItemModel.getCardLevelList().get(i).isDefaultLevel()) {
                    hasDefault = true;
                }
                if (!hasDefault) {
                    if (i == cardTypeParamsItemModel.getCardLevelList().size() - 1) {
                        cardTypeParamsItemModel.getCardLevelList().get(i).setDefaultLevel(true);
                    }
                }
            }
            // Selects the first level flagged as default and shows its caption and the type
            // deposit. If several are flagged, the lowest index wins.
            for (int i = 0; i < cardTypeParamsItemModel.getCardLevelList().size(); i++) {
                final CardLevelListItemModel itemModel = cardTypeParamsItemModel.getCardLevelList().get(i);
                if (itemModel.isDefaultLevel()) {
                    mClickIndex = i;
                    mMemberLevelAdapter.setSelectedIndex(i);
                    mMemberLevelAdapter.notifyDataSetChanged();
                    tvLevelValue.setText(getDisplayText(itemModel));
                    ViewUtil.renderHtml(tvDeposit, String.format(App.getContext().getString(R.string.caption_member_yuan), mCardTypeParamsItemModel.getDeposit().toPlainString()));
                    break;
                }
            }
        } else {
            // A type without levels leaves the level caption blank. mClickIndex keeps its old
            // value, but getCardLevelID returns "" for such a type.
            tvLevelValue.setText("");
        }
    }

    private void updateOpenFeeList(String openFeeLst) {
        if(TextUtils.isEmpty(openFeeLst)){
            // An empty or null list means no card fee, and the fee buttons are cleared.
            rgCardMakeFee.removeAllViews();
            mSelectedFee = "0";
            return;
        }

        // Fees are a comma-separated list. For example "0,10,20" gives three buttons: a free
        // caption for "0", the yuan caption for the others, and the first one checked with
        // mSelectedFee set to "0".
        String[] feeArray = openFeeLst.split(",");
        if (feeArray.length <= 0) {
            rgCardMakeFee.removeAllViews();
            mSelectedFee = "0";
            return;
        }else{
            rgCardMakeFee.removeAllViews();
            for (int i = 0; i < feeArray.length; i++) {
                String openFee = feeArray[i];
                RadioButton radioButton = new RadioButton(this);
                if("0".equals(openFee)){
                    radioButton.setText(R.string.caption_member_make_fee_free);
                }else {
                    ViewUtil.renderHtml(radioButton, String.format(App.getContext().getString(R.string.caption_member_yuan),openFee));
                }
                // The button must be added before its layout params are read. The group supplies
                // LinearLayout params and an id on add, and the cast below and the check call both
                // depend on them.
                rgCardMakeFee.addView(radioButton);

                radioButton.setBackgroundResource(R.drawable.selector_bg_member_paysubject_rb);
                radioButton.setButtonDrawable(null);
                radioButton.setTextColor(getResources().getColorStateList(R.color.selector_text_common_border_button_accent));
                radioButton.setPadding(20, 10, 20, 10);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                params.gravity = Gravity.CENTER;
                // Every button after the first gets a left margin to space the row.
                if (i > 0) {
                    params.setMargins(20, 0, 0, 0);
                }
                radioButton.setLayoutParams(params);
                // The raw fee text is kept in the tag because the button caption is formatted and
                // cannot be parsed back into a number.
                radioButton.setTag(openFee);
                if (i == 0) {
                    rgCardMakeFee.check(radioButton.getId());
                    mSelectedFee = (String) radioButton.getTag();
                }
            }

            // The listener is attached after the loop, so the first button's initial check does
            // not pass through it; mSelectedFee was already set directly above.
            rgCardMakeFee.setOnCheckedChangeListener((group, checkedId) -> {
                RadioButton rb = (RadioButton) findViewById(rgCardMakeFee.getCheckedRadioButtonId());
                rb.setChecked(true);
                mSelectedFee = (String)rb.getTag();
            });

            rgPaySubject.setOnCheckedChangeListener((group, checkedId) -> {
                RadioButton rb = (RadioButton) findViewById(rgPaySubject.getCheckedRadioButtonId());
                rb.setChecked(true);
                mSelectedPayType = (String)rb.getText();

            });
        }
    }

    private void onScanSuccess(String result) {
        // Codes are accepted only while a payment panel (scanner, no camera or no permission) is
        // showing. The scan gun therefore still works in the latter two, but input on the plain
        // form is ignored.
        if (linScan.getVisibility() != View.VISIBLE && linNoCamera.getVisibility() != View.VISIBLE && linNoPermission.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!mAddMemberPresenter.addMemberValidate()) {
            return;
        }
        // Each accepted code gets a new random order key, so a rescan after a failed payment
        // starts a new order.
        sassOrderKey = UUID.randomUUID().toString();

        String channel = QrCodeUtil.getChannel(result);
        // 判断是否开启支付宝支付
        if (channel.equals("ALIPAY") && !mAllowAplipay) {
            Dialog dialog = new ErrorDialog.Builder(getContext())
                    .setTitle(R.string.caption_common_error)
                    .setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "支付宝支付"))
                    .create();
            dialog.setOnDismissListener(dialogInterface -> AddMemberActivity.this.decodeNext());
            dialog.show();
            return;
        }
        // 判断是否开启微信支付
        if (channel.equals("WECHAT") && !mAllowWechat) {
            Dialog dialog = new ErrorDialog.Builder(getContext())
                    .setTitle(R.string.caption_common_error)
                    .setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "微信支付"))
                    .create();
            dialog.setOnDismissListener(dialogInterface -> AddMemberActivity.this.decodeNext());
            dialog.show();
            return;
        }
        // 判断是否开启银联支付
        if (channel.equals("UNIONPAY") && !mAllowUnionpay) {
            Dialog dialog = new ErrorDialog.Builder(getContext())
                    .setTitle(R.string.caption_common_error)
                    .setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "哗啦啦银联"))
                    .create();
            dialog.setOnDismissListener(dialogInterface -> AddMemberActivity.this.decodeNext());
            dialog.show();
            return;
        }

        // A code from a channel other than the three checked keeps the subject fields from any
        // earlier scan, which are empty after going back, and is still submitted.
        QRAuthCode = result;

        if (channel.equals("WECHAT")) {
            subjectName = "微信支付";
            subjectCode = "11311010";
            QRCodeType = "PELVATIX_WEIXIN";
        } else if (channel.equals("ALIPAY")) {
            subjectName = "支付宝支付";
            subjectCode = "11311020";
            QRCodeType = "PELVATIX_ALIPAY";
        } else if (channel.equals("UNIONPAY")) {
            subjectName = "哗啦啦银联";
            subjectCode = "11311059";
            QRCodeType = "PELVATIX_UNIONPAY";
        }

        mAddMemberPresenter.addMember();
    }

    private void initScanGun() {
        AddMemberActivity activity = this;
        // The scan gun listener shares onScanSuccess with the camera, so both input paths follow
        // the same checks.
        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);
            activity.onScanSuccess(result);
        });
    }

    @Override
    public void decodeNext() {
        // decodeSingle reports one result and then stops. This method is called after each panel
        // switch or error dialog, and it is also available to the presenter through the view
        // interface, to wait for the next code.
        if (mCameraPermissionGranted) {
            dbvScanner.decodeSingle(mDecodeSuccessListener);
        }
    }

    @Override
    public void getCardListSuccess(MemberCardListModel memberCardListModel) {
        for (MemberCardDetailModel cardDetailModel : memberCardListModel.getRecords()) {
            // Warns only when an existing record has the same mobile number as the form and the
            // same card type as the one chosen. Records without a mobile number are skipped.
            if (!TextUtils.isEmpty(cardDetailModel.getCustomerMobile()) && cardDetailModel.getCustomerMobile().equals(getEtPhoneValue()) && cardDetailModel.getCardTypeID().equals(getCardTypeID())) {
                showWarningDialog();
                return;
            }
        }
        addMember();
    }

    @Override
    public void getCardListFail(Throwable throwable) {
        // A failed lookup does not block creation; the member is added as if no matching card
        // existed.
        addMember();
    }

    private void showWarningDialog() {
        AddMemberActivity activity = this;
        new MessageDialog.Builder(this)
                .setTitle(R.string.caption_member_notice)
                .setCancelBtnVisible(true)
                .setMessage(getString(R.string.msg_member_has_card_need_ohter_card))
                .setPositiveButton(dialog -> {
                    activity.addMember();
                    dialog.dismiss();
                })
                .show();
    }

    private void checkMemberCardMoblie() {
        mAddMemberPresenter.checkMemberCardMoblie();
    }

    private void addMember() {
        // The payment panel is used only when scan payment is chosen and there is an amount to
        // pay; any other case submits straight away.
        if (rbScan.isChecked() && isNeedPay()) {
            // Refocusing the root view lets scan gun keystrokes reach its key listener, which may
            // have lost focus to an input field.
            contentView.requestFocus();
            if (mCameraExistence) {
                if (mCameraPermissionGranted) {
                    linScan.setVisibility(View.VISIBLE);
                    linNoPermission.setVisibility(View.GONE);
                    linNoCamera.setVisibility(View.GONE);
                    scrDetail.setVisibility(View.GONE);
                    linParams.setVisibility(View.GONE);
                    decodeNext();
                } else {
                    linNoPermission.setVisibility(View.VISIBLE);
                    linScan.setVisibility(View.GONE);
                    linNoCamera.setVisibility(View.GONE);
                    scrDetail.setVisibility(View.GONE);
                    linParams.setVisibility(View.GONE);
                }
            } else {
                linNoCamera.setVisibility(View.VISIBLE);
                linNoPermission.setVisibility(View.GONE);
                linScan.setVisibility(View.GONE);
                scrDetail.setVisibility(View.GONE);
                linParams.setVisibility(View.GONE);
            }
            // In every panel the finish button gives way to the pay status check, which stays
            // usable until back restores the form.
            btnCheckPayStatus.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
        } else {
            mAddMemberPresenter.addMember();
        }
    }

    private class DecodeSuccessListener implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Forwards the decoded text to onScanSuccess, which accepts or rejects it and re-arms
            // the scanner when needed.
            onScanSuccess(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // Ignore
        }
    }
}
