/*
 * Runs the checkout screen for one order: the order taken from OrderCenter is wrapped in an
 * OrderSession, and payment, refund, promotion and checkout calls go through that session. Pay
 * subjects load asynchronously and are laid out either as a flat grid or as a group list with a
 * child list. The chosen subject opens a matching fragment in the payment container, and
 * mCurrentFragment then decides how promotions are queried and where NFC tags and promotion
 * results go. Order changes end in onOrderChanged, which re-renders totals and the pay list and
 * fetches promotions again. Checking out, or a completed order reported by the server, prints the
 * order and returns the result through OrderCenter and the activity result.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.v2.base.ui.dialog.CheckAuthorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.KeyboardUtil;
import com.pelvatix.mendianbao.v2.misc.NFCUtil;
import com.pelvatix.mendianbao.v2.misc.PinYinUtil;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.dialog.CoucherVoucherDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.partrefund.PartRefundDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.bankcard.CheckoutPageBankCardFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.cash.CheckoutPageCashFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.coupon.CheckoutPageCouponFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.CheckoutPagePelvatixFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.WechatCodeResultCheckingDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan.CheckoutPageMeituanGroupDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.meituan.CheckoutPageMeituanGroupFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member.CheckoutPageMemberFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.other.CheckoutPageOtherFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.promotion.VoucherDetailDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode.CheckoutPageQrCodeFragment;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatCheckoutCodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands the shared session to others through getOrderSession (OrderProvider), and takes
 * order-changed and checked-out notifications through onOrderChanged and onOrderCheckedOut
 * (OnOrderChangedListener).
 */
public class CheckoutActivityV2 extends BaseActivity implements OrderProvider, OnOrderChangedListener {

    /**
     * Intent extra with the pay subject key to focus first. When it is absent, onCreate uses the
     * key that showPaySubjectPage maps to the cash page.
     */
    public static String EXTRA_INITIAL_PAGE = "extra_initial_page";

    /**
     * Boolean intent extra copied into the session with setFjz. It changes which refund flow a pay
     * row gets, skips the promotion reset, and stops renderOrder from finishing a completed order
     * by itself.
     */
    public static String EXTRA_FJZ = "extra_fjz";

    /**
     * Result extra that setOrderResult sets to true only on the checked-out path and to false on
     * back or cancel.
     */
    public static String RESULT_EXTRA_CHECKOUT_COMPLETE = "result_extra_checkout_complete";

    /**
     * Result extra that echoes the session's fjz flag back to the caller on every exit path of
     * setOrderResult.
     */
    public static String RESULT_EXTRA_FJZ = "result_extra_fjz";

    /**
     * Read in onCreate as an incoming extra, not written as a result here. It preselects a member
     * card for the member page.
     */
    public static String RESULT_EXTRA_MEMBER = "result_extra_member";

    public static String RESULT_EXTRA_ORDER = "result_extra_order";

    private static final String LOG_TAG = "CheckoutActivityV2";

    /**
     * Created in onCreate from the OrderCenter order and disposed in onDestroy. Renders read its
     * current order, so each server call that changes the order must be followed by a render.
     */
    OrderSession mOrderSession;
    @BindView(R.id.tv_mdbui_partial_page_header_back_title)
    TextView mTvTitle;
    @BindView(R.id.tv_checkout_page_table_name)
    TextView mTvTableName;

    /**
     * Toggles the tax QR code print flag kept in Config and in the app MdbConfig; initView seeds
     * it and onDestroy restores the shop default.
     */
    @BindView(R.id.sw_checkout_page_enable_invoice_qr_code)
    Switch mSwitch;

    @BindView((R.id.tv_checkout_page_order_info))
    TextView mTvOrderInfo;
    @BindView(R.id.tv_checkout_page_total)
    TextView mTvTotal;
    @BindView(R.id.tv_checkout_page_paid)
    TextView mTvPaid;
    @BindView(R.id.tv_checkout_page_unpaid)
    TextView mTvUnpaid;
    @BindView(R.id.rv_checkout_page_payment)
    RecyclerView mRvPayment;

    @BindView(R.id.ll_checkout_page_pay_subject)
    LinearLayout llCheckoutPaySubject;
    @BindView(R.id.lv_checkout_page_pay_subject)
    ListView lvPaySubject;
    @BindView(R.id.lv_checkout_page_pay_subject_group)
    ListView lvPaySubjectGroup;
    @BindView(R.id.rv_checkout_page_pay_subject)
    RecyclerView mRvPaySubject;
    @BindView(R.id.et_paysubject_search)
    EditText mEtPaysubjectSearch;
    @BindView(R.id.btn_paysubject_search_clear)
    ImageButton mBtnPaysubjectSearchClear;
    @BindView(R.id.rv_checkout_page_search_pay_subject)
    RecyclerView mRvSearchPaySubject;


    @BindView(R.id.rv_checkout_page_order_promotion_list)
    RecyclerView mRvPromotion;
    @BindView(R.id.et_promotion_search)
    EditText mEtPromotionSearch;
    @BindView(R.id.btn_promotion_search_clear)
    ImageButton mBtnPromotionSearchClear;
    @BindView(R.id.btn_checkout_page_print_pre_checkout)
    Button mBtnPreCheckout;
    @BindView(R.id.btn_checkout_page_checkout)
    Button mBtnCheckout;
    @BindView(R.id.pb_checkout_page_order_promotion)
    ProgressBar mPbPromotion;
    @BindView(R.id.tv_search_empty)
    TextView tvSearchEmpty;

    @BindView(R.id.tv_search_promotion_empty)
    TextView tvSearchPromotionEmpty;

    /**
     * Ordered subject list built by PaySubjectObserver, with synthetic entries first and filtered
     * server subjects after them. It stays empty until the first emission.
     */
    private List<PaySubjectModel> mPaySubjects = Collections.emptyList();

    /**
     * Replaced as a whole by PromotionListObserver once program types 20, 30 and 40 are taken out;
     * the promotion search filters this list.
     */
    private List<ExecuteV2Model> mPromotionList = new ArrayList<>(); // 优惠券

    /**
     * Filled by PaySubjectObserver and used by the flat grid, by focusIndex in grid mode and by
     * the pay subject search.
     */
    private List<PaySubjectModel> mPaySubjectList = new ArrayList<>(); // 所有支付方式

    private List<PaySubjectModel> mPaySubjectSearchResultList = new ArrayList<>(); // 搜索支付方式结果

    private List<ExecuteV2Model> mPromotionSearchResultList = new ArrayList<>(); // 搜索优惠券结果

    /**
     * Shows the order's pay list; its modify callback, set in initPaymentList, starts the revoke,
     * cancel and refund flows.
     */
    private final PaymentAdapter mPaymentAdapter = new PaymentAdapter();

    private final PaySubjectAdapter mPaySubjectListAdapter = new PaySubjectAdapter(); // 支付方式列表

    private final PaySubjectAdapter mSeachPaySubjectListAdapter = new PaySubjectAdapter(); //支付方式搜索列表

    private final PromotionAdapter mPromotionAdapter = new PromotionAdapter();

    private final PrintManager mPrintManager = PrintManager.getInstance();

    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;

    private GetPrintContentUseCase mGetPrintContentUseCase;

    private PromotionExecuteUseCase mPromotionExecuteUseCase;

    private PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;

    private String mInitialPage; // 当前选中的支付子类

    private PendingIntent mPendingIntent;

    protected NfcAdapter mNfcAdapter;

    /**
     * Stops a second promotion tap while one is being applied. executePromotion sets it; a voucher
     * dialog's dismiss or either PromotionListObserver callback clears it.
     */
    private boolean mProcessingPromotion;

    /**
     * True until the first page is committed in showPaySubjectPage, so resetPromotion runs at most
     * once per activity instance.
     */
    private boolean isResetPromotion;

    /**
     * Page currently placed in the payment container. fetchPromotion, onNewIntent,
     * PromotionListObserver and the result observers branch on its type, and it stays null until
     * the first page is shown.
     */
    private BasePaySubjectFragment mCurrentFragment;

    /**
     * 1 selects the flat grid of pay subjects; any other value selects the group list plus child
     * list. initPaySubjectList reads it from the shop params.
     */
    private int checkmodedisplay = 0;

    /**
     * Keys skipped when PaySubjectObserver copies server subjects into the display list. Computed
     * once, when the class loads.
     */
    private static Set<String> sExcludePaySubjectKeys = PaySubjectUtil.getExcludeSubjectKeys();

    /**
     * Index inside the selected group whose page opens in initPaySubjectAdapter. focusIndex sets
     * it to the matching child, and a group click resets it to 0.
     */
    private int initChildSelectPosition = 0;// 默认第一个子类被选中

    private PaySubjectV2Adapter mPaySubjectV2Adapter;
    private PaySubjectGroupAdapter mPaySubjectGroupAdapter;
    private EventBus mEventBus;

    /**
     * Card handed to the member page. It comes from the intent or from a WeChat code event, and
     * showPaySubjectPage clears it whenever a non-member page is shown.
     */
    private MemberCardListModel currentMemberCard;

    List<String> mPaySubjectGroup = new ArrayList<>(); //所有支付的组名
    List<String> mGroupName = new ArrayList<>();       //所有支付组名去重
    HashMap<String, List<PaySubjectModel>> mPaySubjectMap = new HashMap<>(); //支付方式组名对应的子类

    /**
     * Set by PaySubjectObserver when an active, POS-visible subject belongs to the member card
     * group. focusIndex uses it to warn when the member page is requested but not offered.
     */
    private boolean memberIsShow = false;

    /**
     * Kept so OrderChangeObserver can close it once the refund call ends and onDestroy can close
     * it if it is still showing.
     */
    private PartRefundDialog partRefundDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_v2);

        // The order comes from the OrderCenter singleton, so it must already hold the order to
        // check out before this activity starts.
        OrderModel order = OrderCenter.getInstance().getOrder();
        boolean fjz = getIntent().getBooleanExtra(EXTRA_FJZ, false);
        mInitialPage = getIntent().getStringExtra(EXTRA_INITIAL_PAGE);
        currentMemberCard = (MemberCardListModel) getIntent().getSerializableExtra(RESULT_EXTRA_MEMBER);
        // Without an initial page, focusIndex looks for the key that showPaySubjectPage maps to
        // CheckoutPageCashFragment.
        if (mInitialPage == null) {
            mInitialPage = "ps_10010001";
        }

        Log.v(LOG_TAG, "onCreate(): order = " + order);

        // init and the renders it triggers read mOrderSession, so the session has to exist before
        // init runs.
        mOrderSession = OrderSession.fromOrder(App.getMdbService(), order);
        mOrderSession.setFjz(fjz);

        // init only starts the pay subject load; the first page opens later, when
        // PaySubjectObserver calls focusIndex.
        init();

        // Registering last means a bus event can't reach onMessageEvent before the views, the use
        // cases and the session exist.
        initEventBus();
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OcQueryWeChatCheckoutCodeResultEvent) {
            MemberCardListModel wechatCodeModel = ((OcQueryWeChatCheckoutCodeResultEvent) event).getWechatCodeModel();
            if (App.getMdbConfig().isSaas()) {
                // A null model is ignored only in SaaS mode; outside SaaS, the null is stored as
                // the current card and the member page is still focused.
                if (wechatCodeModel!=null) {
                    boolean isAutoPay = false;
                    // One flagged record is enough. For records flagged 0, 1, 0 the loop stops at
                    // the second one and the dialog path is chosen.
                    for (int i = 0; i < wechatCodeModel.getRecords().size(); i++) {
                        if (wechatCodeModel.getRecords().get(i).getIsAutoPayByQRAuthCode() == 1) {
                            isAutoPay = true;
                            break;
                        }
                    }

                    if (!isAutoPay) {
                        currentMemberCard = wechatCodeModel;
                        // showPaySubjectPage maps this key to CheckoutPageMemberFragment, which
                        // receives currentMemberCard when it is created.
                        mInitialPage = "dummy_key_member";
                        focusIndex();
                    }else{
                        buildWechatCodeResultCheckingDialog().show();
                    }
                }
            } else {
                currentMemberCard = wechatCodeModel;
                mInitialPage = "dummy_key_member";
                focusIndex();
            }
        }
    }

    /**
     * On success this follows onCheckoutClick's success path: it opens the drawer for cash
     * payments, shows a success toast, posts RenderPayCompleteEvent and finishes through
     * onOrderCheckedOut. On failure it only renders the order again.
     */
    private WechatCodeResultCheckingDialog buildWechatCodeResultCheckingDialog() {
        WechatCodeResultCheckingDialog wechatCodeResultCheckingDialog = new WechatCodeResultCheckingDialog(this, mOrderSession);
        wechatCodeResultCheckingDialog.setOnScanResultListener(new WechatCodeResultCheckingDialog.OnScanResultListener() {
            @Override
            public void onSuccess(OrderModel order) {
                if (order.hasCashPaySubject()) {
                    Log.v(LOG_TAG, "handleOperationResultEvent(): Opening cash drawer");
                    PosUtil.openCashDrawer();
                }
                ToastUtil.showPositiveIconToast(CheckoutActivityV2.this, R.string.msg_oc_check_out_success);
                // 更新支付流水、会员、大单显示
                EventBus.getDefault().post(new RenderPayCompleteEvent());
                onOrderCheckedOut();
            }

            @Override
            public void onFail() {
                renderOrder();
            }
        });
        return wechatCodeResultCheckingDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The PendingIntent targets this activity's own class, so tags read while it is in front
        // come back through onNewIntent rather than opening another screen.
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch with null filters and null tech lists takes every tag while this
        // activity is resumed; a failure is only logged, and NFC input is then lost.
        if (mNfcAdapter != null) {
            try {
                mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, (IntentFilter[]) null, (String[][]) null);
            } catch (Exception e) {
                Log.i(LOG_TAG, "mNfcAdapter.enableForegroundDispatch() Failed");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: dispatch is turned off before the activity leaves the foreground,
        // and a failure is only logged.
        if (mNfcAdapter != null) {
            try {
                mNfcAdapter.disableForegroundDispatch(this);
            } catch (Exception e) {
                Log.i(LOG_TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Tag IDs are forwarded only while the member page is showing; on any other page the
        // intent is dropped.
        if (mCurrentFragment != null && mCurrentFragment instanceof CheckoutPageMemberFragment) {
            ((CheckoutPageMemberFragment) mCurrentFragment).onNewIntent(NFCUtil.readTagId(intent));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        mEventBus.unregister(this);
        // Puts the QR print flag back to the shop's tax QR setting, or false when there are no
        // shop params, and copies it into both configs. This drops any toggle made on this screen.
        Config.getInstance().setQrCodePrint(false);
        if (App.getMdbConfig() != null) {
            if (App.getMdbConfig().getShopParam() != null) {
                Config.getInstance().setQrCodePrint(App.getMdbConfig().getShopParam().getIsPrintTaxQRCode());
            }
        }
        App.getMdbConfig().setQrCodePrint(Config.getInstance().getQrCodePrint());
        MdbConfigStores.getInstance().getCurrentMdbConfig().setQrCodePrint(Config.getInstance().getQrCodePrint());
        // The four use cases created in init and the session are disposed, so results still
        // pending after the activity is gone are not handled.
        mGetPaySubjectListUseCase.dispose();
        mGetPrintContentUseCase.dispose();
        mPromotionExecuteUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();

        mOrderSession.dispose();

        // Dialogs still showing would otherwise outlive the activity window.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (partRefundDialog != null && partRefundDialog.isShowing()) {
            partRefundDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // setOrderResult sets the result and finishes the activity itself, so the caller receives it.
        setOrderResult(false);
    }

    @OnClick(R.id.btn_mdbui_checkout_buttons_open_cash_drawer)
    void onOpenCashDrawerClick() {
        PosUtil.openCashDrawer();
    }

    @OnClick(R.id.btn_checkout_page_print_pre_checkout)
    void onPrintPreCheckoutClick() {
        // Asks the server for pre-checkout print content for this order, using the front printer's
        // page size, the print way and the server-print setting. PrintContentObserver prints what
        // comes back.
        mGetPrintContentUseCase.execute(
                new PrintContentObserver(),
                GetPrintContentUseCase.Params.forPreCheckoutPrint(
                        mOrderSession.getOrder().getSaasOrderKey(),
                        mPrintManager.getSelectedFrontPrinterPageSize(),
                        mPrintManager.getPrintWay(),
                        mPrintManager.getIsServerPrint()
                )
        );
    }

    @OnClick(R.id.btn_checkout_page_checkout)
    void onCheckoutClick() {
        // The button is enabled only when unpaid is exactly zero (see renderPayment). On success,
        // a cash payment opens the drawer, RenderPayCompleteEvent refreshes listeners and
        // onOrderCheckedOut prints the order and returns the result.
        showLoading();
        // The arguments after the listener are whether the front printer is enabled, a fixed
        // false, and the shop's quick kitchen-print-after-checkout setting.
        mOrderSession.checkout(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel order) {
                hideLoading();

                if (order.hasCashPaySubject()) {
                    Log.v(LOG_TAG, "handleOperationResultEvent(): Opening cash drawer");
                    PosUtil.openCashDrawer();
                }
                // 更新支付流水、会员、大单显示
                EventBus.getDefault().post(new RenderPayCompleteEvent());

                onOrderCheckedOut();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
            }
        }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
    }

    @OnClick(R.id.btn_mdbui_partial_page_header_back)
    void onBackClick() {
        setOrderResult(false);
    }

    @OnClick((R.id.btn_checkout_page_order_header_edit))
    void onEditHeader() {

        // Header edits are sent through the session; OrderHeaderUpdateListener hides the loading
        // dialog, renders again and tells the current page.
        OrderModel order = mOrderSession.getOrder();

        OrderHeaderInfoDialog dialog = new OrderHeaderInfoDialog(this, order);
        dialog.setOnConfirmListener(orderHeaderInfo -> {
            showLoading();
            mOrderSession.updateOrderHeaderInfo(orderHeaderInfo, new OrderHeaderUpdateListener());
        });
        dialog.show();
    }

    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    @Override
    public void onOrderChanged() {
        renderOrder();
        fetchPromotion();
    }

    @Override
    public void onOrderCheckedOut() {
        PrintManager.getInstance().printOrder(mOrderSession.getOrder());
        setOrderResult(true);
        finish();
    }

    private void init() {
        isResetPromotion = true; // 重置优惠券
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
        mPromotionExecuteUseCase = App.getMdbService().create(PromotionExecuteUseCase.class);
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);

        // Views and adapters are wired before onOrderChanged, so the first render and the first
        // promotion result have their targets ready.
        initView();
        initPaymentList();
        initPromotionList();
        initPaySubjectList();

        onOrderChanged();// 更新支付方式、优惠券等信息
    }

    private void initView() {

        mTvTitle.setText(R.string.caption_checkout_checkout);

        // Each time the screen opens, the print flag starts again from the shop's tax QR setting,
        // or false when there are no shop params.
        Config.getInstance().setQrCodePrint(false);
        if (App.getMdbConfig() != null) {
            if (App.getMdbConfig().getShopParam() != null) {
                Config.getInstance().setQrCodePrint(App.getMdbConfig().getShopParam().getIsPrintTaxQRCode());
            }
        }
        mSwitch.setChecked(Config.getInstance().getQrCodePrint());
        // The switch flips both flags from the current Config value rather than from isChecked, so
        // the two stay equal to each other.
        mSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (Config.getInstance().getQrCodePrint()) {
                Config.getInstance().setQrCodePrint(false);
                App.getMdbConfig().setQrCodePrint(false);
            } else {
                Config.getInstance().setQrCodePrint(true);
                App.getMdbConfig().setQrCodePrint(true);
            }
        });
        // The first device param overrides the config. A biz model equal to "0" means not fast
        // food; any other value, null included, means fast food, which hides the pre-checkout
        // print button.
        boolean isFastFoodMode = App.getMdbConfig().isFastFoodMode();

        List<DeviceParamModel> deviceParams = App.getMdbConfig().getDeviceParams();
        if (deviceParams != null && !deviceParams.isEmpty()) {
            isFastFoodMode = !TextUtils.equals(deviceParams.get(0).getDeviceBizModel(), "0");
        }

        if (isFastFoodMode) {
            mBtnPreCheckout.setVisibility(View.GONE);
        } else {
            mBtnPreCheckout.setVisibility(View.VISIBLE);
        }
    }

    private Boolean isScanPayment(String paySubjectKey) {

        return paySubjectKey.equals("ps_11311000") || paySubjectKey.equals("ps_11311001")
                || paySubjectKey.equals("ps_11311002") || paySubjectKey.equals("ps_11311010") ||
                paySubjectKey.equals("ps_11311020") || paySubjectKey.equals("ps_11311059");

    }


    private void initPaymentList() {

        // Decides how a tapped pay row is undone. Rows in the member card group are revoked, rows
        // with a positive program type are cancelled as promotions, and all other rows are removed
        // or partly refunded.
        mPaymentAdapter.setOnModifyListener(position -> {
            List<OrderPayModel> list = mOrderSession.getOrder().getPayList();

            // The position is checked against the session's current pay list, not the list the
            // adapter was bound with.
            if (list.size() > 0) {
                if (list.size() > position) {
                    // Member card rows are found by a group name equal to the
                    // caption_checkout_member_card string resource, compared in the current
                    // locale.
                    if (list.get(position).getPaySubjectGroupName().equals(getResources().getString(R.string.caption_checkout_member_card))) { //会员退款
                        showLoading();
                        mOrderSession.transRevoke(list.get(position), new transRevokeObserver(list.get(position).getProgramType()));
                    } else if (list.get(position).getProgramType() > 0) {
                        showLoading();
                        mOrderSession.cancelPromotionV2(list.get(position), new OrderChangeObserver(list.get(position).getProgramType()));
                    } else {
                        String paySubjectKey = list.get(position).getPaySubjectKey();

                        // The partial refund choice exists only for non-cloud fjz orders whose row
                        // uses one of the scan keys.
                        if (!App.getMdbConfig().isCloud() && mOrderSession.isFjz() && isScanPayment(paySubjectKey)) { // 非云端

                            boolean partReFund = false;
                            // A row counts as partly refunded when the refundBy of any pay row
                            // contains this row's payment ID, including the row's own refundBy.
                            for (int i = 0; i < mOrderSession.getOrder().getPayList().size(); i++) { // 如果被部分退款
                                if (mOrderSession.getOrder().getPayList().get(i).getRefundBy().contains(list.get(position).getPaymentID())) {
                                    partReFund = true;
                                }
                            }
                            // A full removal still applies when nothing is owed or the overpayment
                            // covers the row. Unpaid -30 with a row debit of 20 gives 30 ≥ 20, so
                            // the row is fully refunded; unpaid -10 with a row of 20 goes to
                            // partRefund.
                            if (!partReFund &&
                                    (mOrderSession.getOrder().getUnpaidAmount().compareTo(BigDecimal.ZERO) >= 0 ||
                                            mOrderSession.getOrder().getUnpaidAmount().abs().compareTo(list.get(position).getDebitAmount()) >= 0)) { //未付金额 大于等于0 || 未付金额绝对值 大于等于 当前行的金额

                                allRefund(list, position, true);
                            } else {
                                partRefund(list, position);
                            }
                        } else if (isScanPayment(paySubjectKey)) {
                            allRefund(list, position, true);
                        } else {
                            allRefund(list, position, false);
                        }
                    }

                }
            }

        });
        mRvPayment.setAdapter(mPaymentAdapter);
        mRvPayment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_common_split_line));
        mRvPayment.addItemDecoration(decoration);
    }

    /**
     * 部分退款
     */
    private void partRefund(List<OrderPayModel> list, int position) {

        // The dialog either turns into a full removal or confirms a partRefundPaySet with the
        // typed amount. OrderChangeObserver closes it when that call ends.
        partRefundDialog = new PartRefundDialog(CheckoutActivityV2.this, mOrderSession.getOrder(), list.get(position));
        partRefundDialog.show();
        partRefundDialog.setOnRefundListener(new PartRefundDialog.OnRefundListener() {
            @Override
            public void onAllRefund() {

                allRefund(list, position, true);
            }

            @Override
            public void onPartRefund(BigDecimal inputAmount) {

                // Stored in messageDialog so onDestroy can close it. It shares that field with
                // allRefund's dialog, so only the latest one is tracked.
                messageDialog = new MessageDialog.Builder(CheckoutActivityV2.this)
                        .setTitle(getResources().getString(R.string.caption_checkout_part_refund_commit_message))
                        .setMessage(getResources().getString(R.string.caption_checkout_refund_notice))
                        .setCancelButton(Dialog::dismiss)
                        .setPositiveButton((dialog) -> {
                            dialog.dismiss();
                            showLoading();
                            mOrderSession.partRefundPaySet(list.get(position), inputAmount, new OrderChangeObserver(list.get(position).getProgramType()));
                        })
                        .show();
            }
        });
    }

    /**
     * 全部退款
     */
    final void allRefund(List<OrderPayModel> list, int position, Boolean needShowDialog) {
        // Both branches remove the row by its item ID with an OrderChangeObserver; needShowDialog
        // only adds a confirmation step in front of it.
        if (needShowDialog) {
            messageDialog = new MessageDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.caption_checkout_part_refund_commit_message))
                    .setMessage(getResources().getString(R.string.caption_checkout_refund_notice))
                    .setCancelButton(Dialog::dismiss)
                    .setPositiveButton((dialog) -> {
                        dialog.dismiss();
                        showLoading();
                        mOrderSession.removePaySet(list.get(position).getItemId(), new OrderChangeObserver(list.get(position).getProgramType()));
                    })
                    .show();
        } else {
            showLoading();
            mOrderSession.removePaySet(list.get(position).getItemId(), new OrderChangeObserver(list.get(position).getProgramType()));
        }

    }

    /**
     * 优惠券 初始化
     */
    private void initPromotionList() {
        mPromotionAdapter.setOnSelectListener(promotion -> {
            Log.v(LOG_TAG, "setOnSelectListener(): mProcessingPromotion = " + mProcessingPromotion);
            // Taps are ignored while a promotion is being applied, so a double tap can't apply it
            // twice.
            if (mProcessingPromotion) {
                return;
            }
            //点选后清空键盘
            if (mEtPromotionSearch.getText().toString() != null) {
                if (!mEtPromotionSearch.getText().toString().trim().isEmpty()) {
                    mEtPromotionSearch.setText("");
                    KeyboardUtil.hideKeyboard(mEtPromotionSearch);
                }
            }
            UserModel userModel = App.getMdbConfig().getUser();
            if (verifyUserCanPromotion(userModel, promotion)) { //如果权限满足直接执行优惠,不满足则弹出验证框
                executePromotion(promotion);
            } else {
                // After a successful authorisation the same promotion runs; the role check is not
                // done again.
                CheckAuthorDialog checkAuthorDialog = new CheckAuthorDialog(CheckoutActivityV2.this, promotion);
                checkAuthorDialog.setOnLoginSuccessListener(loginModel -> executePromotion(promotion));
                checkAuthorDialog.show();
            }
        });
        mRvPromotion.setAdapter(mPromotionAdapter);
        // Promotions are laid out in two rows that scroll sideways.
        mRvPromotion.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));

        mBtnPromotionSearchClear.setOnClickListener(v -> mEtPromotionSearch.setText(""));
        //优惠券列表绑定搜索，当键盘输入时，实现筛选逻辑
        mEtPromotionSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the raw length, so a field holding only spaces shows
                // the button while the full list is displayed.
                if (s.length() == 0) {
                    mBtnPromotionSearchClear.setVisibility(View.INVISIBLE);
                } else {
                    mBtnPromotionSearchClear.setVisibility(View.VISIBLE);
                }

                String keyword = s.toString().trim();

                Log.v(LOG_TAG, "onTextChanged(): s = " + s + ", keyword = " + keyword);

                if (TextUtils.isEmpty(keyword)) {
                    tvSearchPromotionEmpty.setVisibility(View.GONE);
                    mPromotionAdapter.setPromotions(mPromotionList);
                } else {
                    mPromotionSearchResultList.clear();
                    for (ExecuteV2Model search : mPromotionList) {
                        // Matches the keyword against the promotion name, its pinyin and its
                        // initials, case-sensitively. The results are rebuilt from mPromotionList
                        // on every keystroke.
                        if (search.getPromotion().getPromotionName().contains(keyword)
                                || PinYinUtil.getHanziPinYin(search.getPromotion().getPromotionName()).contains(keyword)
                                || PinYinUtil.getHanziInitials(search.getPromotion().getPromotionName()).contains(keyword)) {
                            mPromotionSearchResultList.add(search);
                        }
                    }
                    mPromotionAdapter.setPromotions(mPromotionSearchResultList);
                    if (mPromotionSearchResultList.size() == 0) {
                        tvSearchPromotionEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvSearchPromotionEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 验证优惠所需的权限
     */
    private boolean verifyUserCanPromotion(UserModel userModel, ExecuteV2Model promotion) {
        // An empty role list on either side grants access. Otherwise whitespace is stripped and
        // the two comma lists must share at least one ID: user "1, 3" and promotion "3,5" share
        // "3" and pass, while "1" and "2,5" fail.
        if (TextUtils.isEmpty(userModel.getRoleIDLst()) || TextUtils.isEmpty(promotion.getRoleIDLst())) {
            return true;
        } else {
            return !Collections.disjoint(Arrays.asList(userModel.getRoleIDLst().replaceAll("\\s*", "").split(",")),
                    Arrays.asList(promotion.getRoleIDLst().replaceAll("\\s*", "").split(",")));
        }
    }


    /**
     * 执行优惠券
     */
    private void executePromotion(ExecuteV2Model promotion) {
        // Set before branching. For voucher verify values 0 and 1 the dialog's dismiss clears it;
        // on the direct path the promotion fetch that follows clears it, whether the call succeeds
        // or fails.
        mProcessingPromotion = true;
        if (promotion.getPromotion().getVouchGroup() != null) {
            // Verify value 0 opens VoucherDetailDialog and 1 opens CoucherVoucherDialog. Each one
            // refreshes the activity and the current page after a voucher is applied.
            switch (promotion.getPromotion().getVouchGroup().getVoucherVerify()) {
                case 0: {
                    VoucherDetailDialog voucherDialog = new VoucherDetailDialog(this, mOrderSession, promotion);
                    voucherDialog.setOnVoucherApplyListener(voucherResult -> {
                        onOrderChanged();
                        if (mCurrentFragment != null) {
                            mCurrentFragment.onOrderChanged();
                        }
                    });
                    voucherDialog.setOnDismissListener(dialog -> mProcessingPromotion = false);
                    voucherDialog.show();
                    break;
                }
                case 1:
                    String promotionName = promotion.getPromotion().getPromotionName();
                    CoucherVoucherDialog coucherVoucherDialog = new CoucherVoucherDialog(this, promotionName, promotion, mOrderSession);
                    coucherVoucherDialog.setOnVoucherListener((voucherResult) -> {
                        onOrderChanged();
                        if (mCurrentFragment != null) {
                            mCurrentFragment.onOrderChanged();
                        }
                    });
                    coucherVoucherDialog.setOnDismissListener(dialog -> mProcessingPromotion = false);
                    coucherVoucherDialog.show();
                    break;
            }
        } else {
            // A promotion with no voucher group runs straight away. ExecutePromotionObserver
            // refreshes the order and, through fetchPromotion, the promotion list.
            showLoading();
            mOrderSession.executePromotionV2(promotion, new ExecutePromotionObserver(0));
        }
    }

    /**
     * 初始化支付方式列表
     */
    private void initPaySubjectList() {

        checkmodedisplay = App.getMdbConfig().getShopParam().getCheckmodedisplay();

        if (checkmodedisplay == 1) {
            llCheckoutPaySubject.setVisibility(View.GONE);
            mRvPaySubject.setVisibility(View.VISIBLE);
        } else {
            llCheckoutPaySubject.setVisibility(View.VISIBLE);
            mRvPaySubject.setVisibility(View.GONE);
        }
        // The search grid stays hidden until a keyword is typed.
        mRvSearchPaySubject.setVisibility(View.GONE);

        mPaySubjectListAdapter.setOnSelectListener(paySubject -> showPaySubjectPage(paySubject));

        //支付方式搜索列表点选事件
        mSeachPaySubjectListAdapter.setOnSelectListener((paySubject -> {
            // A non-blank search is cleared, which restores the normal list, and the tapped
            // subject is then selected there: by adapter in grid mode, or through its group and
            // child lists otherwise.
            if (mEtPaysubjectSearch.getText().toString() != null) {
                if (!mEtPaysubjectSearch.getText().toString().trim().isEmpty()) {
                    mEtPaysubjectSearch.setText("");
                    KeyboardUtil.hideKeyboard(mEtPaysubjectSearch);

                    if (checkmodedisplay == 1) {
                        mPaySubjectListAdapter.setSelectedPaySubjectModel(paySubject);
                    } else {
                        selectSearchPaySubject(paySubject, mGroupName, mPaySubjectMap);
                    }
                }
            }
            // The page opens even when the search text was already blank and nothing was
            // reselected.
            showPaySubjectPage(paySubject);
        }));
        mRvSearchPaySubject.setAdapter(mSeachPaySubjectListAdapter);
        mRvSearchPaySubject.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        ((SimpleItemAnimator) mRvPaySubject.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvPaySubject.setAdapter(mPaySubjectListAdapter);
        mRvPaySubject.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        ((SimpleItemAnimator) mRvPaySubject.getItemAnimator()).setSupportsChangeAnimations(false);

        // Subjects may come from the cache. PaySubjectObserver builds all the lists and then calls
        // focusIndex, which opens the first page.
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
        mBtnPaysubjectSearchClear.setOnClickListener(v -> mEtPaysubjectSearch.setText(""));
        //支付方式绑定搜索，当键盘输入时，实现筛选逻辑
        mEtPaysubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mBtnPaysubjectSearchClear.setVisibility(View.INVISIBLE);
                } else {
                    mBtnPaysubjectSearchClear.setVisibility(View.VISIBLE);
                }

                String keyword = s.toString().trim();

                Log.v(LOG_TAG, "onTextChanged(): s = " + s + ", keyword = " + keyword);

                // An empty keyword brings back the layout chosen by checkmodedisplay. Any keyword
                // hides both normal lists behind the search grid.
                if (TextUtils.isEmpty(keyword)) {
                    mRvSearchPaySubject.setVisibility(View.GONE);
                    tvSearchEmpty.setVisibility(View.GONE);
                    if (checkmodedisplay == 1) {
                        llCheckoutPaySubject.setVisibility(View.GONE);
                        mRvPaySubject.setVisibility(View.VISIBLE);
                    } else {
                        llCheckoutPaySubject.setVisibility(View.VISIBLE);
                        mRvPaySubject.setVisibility(View.GONE);
                    }
                } else {
                    llCheckoutPaySubject.setVisibility(View.GONE);
                    mRvPaySubject.setVisibility(View.GONE);
                    mRvSearchPaySubject.setVisibility(View.VISIBLE);
                    mPaySubjectSearchResultList.clear();
                    // Searches the flat list, so group structure is ignored and matches from
                    // different groups appear together.
                    for (PaySubjectModel search : mPaySubjectList) {
                        if (search.getSubjectName().contains(keyword)
                                || PinYinUtil.getHanziPinYin(search.getSubjectName()).contains(keyword)
                                || PinYinUtil.getHanziInitials(search.getSubjectName()).contains(keyword)) {
                            mPaySubjectSearchResultList.add(search);
                        }
                    }
                    if (mPaySubjectSearchResultList.size() > 0) {
                        tvSearchEmpty.setVisibility(View.GONE);
                    } else {
                        tvSearchEmpty.setVisibility(View.VISIBLE);
                    }
                    mSeachPaySubjectListAdapter.setPaySubjects(mPaySubjectSearchResultList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 渲染整个订单内容
     */
    private void renderOrder() {
        renderOrderInfo();
        renderPayment();
        // Also sends the order to the secondary screen.
        SecScreenUtil.renderOrder(mOrderSession.getOrder(), true, 0);

        // A non-fjz order that the session reports as COMPLETED is finished here without the
        // checkout button: drawer for cash, fetch of print content, RenderPayCompleteEvent, then
        // onOrderCheckedOut.
        if (!mOrderSession.isFjz() && mOrderSession.getOrder().getOrderStatus() == Const.Order.OrderStatus.COMPLETED) {
            if (mOrderSession.getOrder().hasCashPaySubject()) {
                Log.v(LOG_TAG, "handleOperationResultEvent(): Opening cash drawer");
                PosUtil.openCashDrawer();
            }
            // 获取打印内容
            OrderCenter.getInstance().getPrintContent(mOrderSession.getOrder());

            // 更新支付流水、会员、大单显示
            EventBus.getDefault().post(new RenderPayCompleteEvent());

            onOrderCheckedOut();
        }
    }

    /**
     * 渲染订单信息
     */
    private void renderOrderInfo() {

        OrderModel order = mOrderSession.getOrder();

        String tableName = order.getTableName();
        // An order with no table name shows the caption_checkout_pay_table_none string in place of
        // the name.
        if (TextUtils.isEmpty(tableName)) {
            tableName = getString(R.string.caption_checkout_pay_table_none);
        }

        mTvTableName.setText(String.format(getString(R.string.caption_checkout_table_name), tableName));
        mTvOrderInfo.setText(String.format(
                getString(R.string.caption_checkout_order_info), order.getSaasOrderNo(), order.getPerson()));
    }

    /**
     * 渲染支付类
     */
    private void renderPayment() {
        OrderModel order = mOrderSession.getOrder();

        BigDecimal total = order.getTotalAmount();
        mTvTotal.setText(ValueUtil.formatPrice(total));

        BigDecimal paid = order.getTotalDebitAmount();
        mTvPaid.setText(ValueUtil.formatPrice(paid));

        // Unpaid is worked out as total minus debited amount, and checkout is enabled only when it
        // is exactly zero. Total 100.00 with 100.00 paid enables it; 120.00 paid gives -20.00 and
        // keeps it disabled.
        BigDecimal unpaid = total.subtract(paid);
        mTvUnpaid.setText(ValueUtil.formatPrice(unpaid));
        mBtnCheckout.setEnabled(unpaid.compareTo(BigDecimal.ZERO) == 0);

        mPaymentAdapter.setPayList(order.getPayList());
    }

    /**
     * 拉取优惠券
     */
    private void fetchPromotion() {
        // Builds the promotion query from the current page. A member page with loaded card details
        // sends the card's vouchers and discount settings, a coupon page sends its coupon number,
        // and any other page asks for plain REDUCE promotions.
        OrderModel order = mOrderSession.getOrder();
        if (mCurrentFragment instanceof CheckoutPageMemberFragment && ((CheckoutPageMemberFragment) mCurrentFragment).getMemberCardDetailModel() != null) {
            MemberCardDetailModel memberCardDetailModel = ((CheckoutPageMemberFragment) mCurrentFragment).getMemberCardDetailModel();
            List<Object> voucherList = new ArrayList<>();
            // Cash and exchange vouchers are merged and sent as one JSON array; with neither
            // present, the array is empty.
            if (memberCardDetailModel.getCashVoucherLst() != null && memberCardDetailModel.getCashVoucherLst().size() > 0) {
                voucherList.addAll(memberCardDetailModel.getCashVoucherLst());
            }
            if (memberCardDetailModel.getExchangeVoucherLst() != null && memberCardDetailModel.getExchangeVoucherLst().size() > 0) {
                voucherList.addAll(memberCardDetailModel.getExchangeVoucherLst());
            }
            PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(order)
                    .promotionType("REDUCE")
                    .customerVoucherLst(new Gson().toJson(voucherList))
                    .cardID(memberCardDetailModel.getCardID())
                    .cardNO(memberCardDetailModel.getCardNO())
                    .crmChannelID(memberCardDetailModel.getCardTypeCrmParam().getCrmChannelID())
                    .shopDiscountRate(memberCardDetailModel.getCardDiscountParam().getShopDiscountRate().toPlainString())
                    .discountRange(memberCardDetailModel.getCardDiscountParam().getDiscountRange().toPlainString())
                    .isVipPrice(memberCardDetailModel.getCardDiscountParam().isViPPrice() ? "1" : "0")
                    .cardCreateShopID(memberCardDetailModel.getCreateShopID()).source("PC")
                    .isFjz(mOrderSession.isFjz()).build();
            // Only this branch shows the loading dialog; PromotionListObserver hides it in both
            // outcomes.
            showLoading();
            mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), params);
        } else if (mCurrentFragment instanceof CheckoutPageCouponFragment) {
            // The CRM channel is 5 when the coupon page's subject key is ps_11310090 and 1
            // otherwise. The promotion type becomes VOUCHER once a coupon number has been entered.
            mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), new PromotionExecuteV2UseCase.Params.Builder(order)
                    .giftPWDs(((CheckoutPageCouponFragment) mCurrentFragment).getCouponNumber())
                    .crmChannelID((((CheckoutPageCouponFragment) mCurrentFragment).getPaySubject() != null && ((CheckoutPageCouponFragment) mCurrentFragment).getPaySubject().getSubjectKey().equals("ps_11310090")) ? 5 : 1)
                    .promotionType(TextUtils.isEmpty(((CheckoutPageCouponFragment) mCurrentFragment).getCouponNumber()) ? "REDUCE" : "VOUCHER")
                    .source("PC")
                    .isFjz(mOrderSession.isFjz())
                    .build());
        } else {
            mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), new PromotionExecuteV2UseCase.Params.Builder(order)
                    .promotionType("REDUCE")
                    .source("PC")
                    .isFjz(mOrderSession.isFjz())
                    .build());
        }

    }

    /**
     * Creates a new page for the subject key and swaps it into the container; any key not listed
     * gets CheckoutPageOtherFragment.
     */
    private void showPaySubjectPage(PaySubjectModel paySubject) {
        Log.v(LOG_TAG, "showPaySubjectPage(): paySubject = " + paySubject);
        BasePaySubjectFragment previousFragment = mCurrentFragment;

        switch (paySubject.getSubjectKey()) {
            case "ps_11310090":
                mCurrentFragment = CheckoutPageCouponFragment.newInstance(paySubject);
                break;
            case "ps_10010001":
                mCurrentFragment = CheckoutPageCashFragment.newInstance(paySubject);
                break;
            case "ps_10020001":
                mCurrentFragment = CheckoutPageBankCardFragment.newInstance(paySubject);
                break;
            case "dummy_key_scan":
                mCurrentFragment = CheckoutPagePelvatixFragment.newInstance(paySubject);
                break;
            case "dummy_key_alipay":
                mCurrentFragment = CheckoutPageQrCodeFragment.newInstance("ALIPAY");
                break;
            case "dummy_key_wechat":
                mCurrentFragment = CheckoutPageQrCodeFragment.newInstance("WECHAT");
                break;
            case "ps_11311059":
                mCurrentFragment = CheckoutPageQrCodeFragment.newInstance("UNIONPAY");
                break;
            case "dummy_key_member":
                mCurrentFragment = CheckoutPageMemberFragment.newInstance(paySubject, mOrderSession.getOrder().getSaasOrderKey(), currentMemberCard);
                break;
            case "ps_51010507":
                mCurrentFragment = CheckoutPageCouponFragment.newInstance(paySubject);
                break;
            case "ps_11310020":
                // For the SaaS service type this key also opens the group-buy dialog next to its
                // page; other service types get the generic page.
                if (App.getMdbConfig().getServiceType() == MdbConfig.SERVICE_TYPE_SAAS) { //团购
                    executeGroupPromotion(paySubject);
                    mCurrentFragment = CheckoutPageMeituanGroupFragment.newInstance(paySubject);
                } else {
                    mCurrentFragment = CheckoutPageOtherFragment.newInstance(paySubject);
                }
                break;
            default:
                mCurrentFragment = CheckoutPageOtherFragment.newInstance(paySubject);
                break;
        }

        if (mCurrentFragment != null) {
            // The scan page can't open when nothing is unpaid. A toast is shown, the previous page
            // stays in place and no transaction is made.
            if (mCurrentFragment instanceof CheckoutPagePelvatixFragment &&
                    mOrderSession.getOrder().getUnpaidAmount().compareTo(BigDecimal.ZERO) == 0) {

                ToastUtil.showNegativeIconToast(this, R.string.msg_checkout_unpaid_is_zero);
                mCurrentFragment = previousFragment;
                return;
            } else {
                if (!(mCurrentFragment instanceof CheckoutPageMemberFragment)) {  //非会员页时清除当前会员卡
                    currentMemberCard = null;
                }
            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fl_checkout_page_payment_container, mCurrentFragment);

            // commit throws once the state has been saved; the error is only logged and the new
            // page is not shown.
            try {
                ft.commit();
            } catch (Exception e) {
                Log.i(LOG_TAG, e.getMessage());
            }

            // Runs only for the first page that is shown, after it has been added, so the reset's
            // refresh also reaches that page.
            if (isResetPromotion) {
                resetPromotion();
                isResetPromotion = false;
            }
        }
    }

    private void executeGroupPromotion(PaySubjectModel paySubject) {
        CheckoutPageMeituanGroupDialog meituanGroupDialog = new CheckoutPageMeituanGroupDialog(this, paySubject, mOrderSession);
        // The dialog's listener refreshes the order whatever success flag it gets.
        meituanGroupDialog.setListener(success -> {
            this.onOrderChanged();
        });
        meituanGroupDialog.show();

    }

    /**
     * Last confirmation dialog created by partRefund or allRefund; onDestroy closes it if it is
     * still showing.
     */
    MessageDialog messageDialog = null;

    /**
     * Every path puts the session's order back into OrderCenter, returns RESULT_OK with the fjz
     * and completion extras, and finishes. Outside fast-food mode, a cancel first asks for the
     * table's order through getOrderOnTable and finishes the same way whether that succeeds or
     * fails.
     */
    private void setOrderResult(boolean checkoutComplete) {
        if (checkoutComplete) {
            Intent intent = new Intent();
            OrderCenter.getInstance().setOrder(mOrderSession.getOrder(), mOrderSession.isFjz());
            intent.putExtra(RESULT_EXTRA_FJZ, mOrderSession.isFjz());
            intent.putExtra(RESULT_EXTRA_CHECKOUT_COMPLETE, checkoutComplete);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Reads only the config's fast-food flag, not the device param that initView also
            // checks.
            if (App.getMdbConfig().isFastFoodMode()) {
                Intent intent = new Intent();
                OrderCenter.getInstance().setOrder(mOrderSession.getOrder(), mOrderSession.isFjz());
                intent.putExtra(RESULT_EXTRA_FJZ, mOrderSession.isFjz());
                intent.putExtra(RESULT_EXTRA_CHECKOUT_COMPLETE, checkoutComplete);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                getOrderSession().getOrderOnTable(new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel orderModel) {
                        OrderCenter.getInstance().setOrder(mOrderSession.getOrder(), mOrderSession.isFjz());
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_EXTRA_FJZ, mOrderSession.isFjz());
                        intent.putExtra(RESULT_EXTRA_CHECKOUT_COMPLETE, checkoutComplete);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                        OrderCenter.getInstance().setOrder(mOrderSession.getOrder(), mOrderSession.isFjz());
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_EXTRA_FJZ, mOrderSession.isFjz());
                        intent.putExtra(RESULT_EXTRA_CHECKOUT_COMPLETE, checkoutComplete);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }, mOrderSession.getOrder().getTableName(), mOrderSession.getOrder().getAreaName());
            }
        }
    }

    /**
     * 支付记录中有 programType 为 10 或 20 的优惠时重置优惠
     * 微信渠道的订单和反结账订单不重置
     */
    private void resetPromotion() {

        // Orders whose channel key contains "weixin" and fjz orders keep their promotions; the
        // channel key must not be null.
        if (mOrderSession.getOrder().getChannelKey().contains("weixin") || mOrderSession.isFjz()) {
            return;
        } else {
            List<OrderPayModel> orderPayModels = mOrderSession.getOrder().getPayList();
            boolean isReset = false;
            if (orderPayModels != null && !orderPayModels.isEmpty()) {
                for (OrderPayModel orderPayModel : orderPayModels) {
                    if (orderPayModel.getProgramType() == 10
                            || orderPayModel.getProgramType() == 20) {
                        isReset = true;
                        break;
                    }
                }
            }
            // ResetPromotionObserver hides the loading dialog and refreshes both the activity and
            // the current page.
            if (isReset) {
                showLoading();
                mOrderSession.resetPromotion(new ResetPromotionObserver());
            }
        }

    }

    /**
     * Shows the children of the group at tPosition and highlights that group.
     * initPaySubjectAdapter also opens the child at initChildSelectPosition, so callers set that
     * index first.
     */
    private void selectPaySubject(int tPosition, List<String> mGroupName, HashMap<String, List<PaySubjectModel>> mPaySubjectMap) {

        String groupName = mGroupName.get(tPosition);
        List<PaySubjectModel> list = mPaySubjectMap.get(groupName);
        initPaySubjectAdapter(list, false);
        mPaySubjectGroupAdapter.setSelectItem(tPosition);
        mPaySubjectGroupAdapter.notifyDataSetChanged();
    }

    private void selectSearchPaySubject(PaySubjectModel paySubjectModel, List<String> mGroupName, HashMap<String, List<PaySubjectModel>> mPaySubjectMap) {
        // Falls back to group 0 when the subject's group name is not in mGroupName. Unlike
        // selectPaySubject it opens no page; the search click handler opens it after this call.
        int tPosition = 0;
        for (int j = 0; j < mGroupName.size(); j++) {
            if (paySubjectModel.getSubjectGroupName().equals(mGroupName.get(j))) {
                tPosition = j;
                break;
            }
        }
        String groupName = mGroupName.get(tPosition);
        List<PaySubjectModel> list = mPaySubjectMap.get(groupName);
        mPaySubjectGroupAdapter.setSelectItem(tPosition);
        mPaySubjectGroupAdapter.notifyDataSetChanged();
        initPaySubjectAdapter(list, true);
        mPaySubjectV2Adapter.setSelectedPaySubjectModel(paySubjectModel);
    }

    private void initPaySubjectAdapter(List<PaySubjectModel> paySubjects, boolean isSearch) {
        // An empty group returns early, leaving the previous child list and adapter in place. Each
        // call builds a new adapter, and the click handler is bound to this group's list.
        if (paySubjects.size() == 0)
            return;
        mPaySubjectV2Adapter = new PaySubjectV2Adapter();
        mPaySubjectV2Adapter.setPaySubjects(paySubjects);
        // This first selection is overwritten below by initChildSelectPosition. Only a non-search
        // call opens the page of the subject at initChildSelectPosition.
        mPaySubjectV2Adapter.setSelectedPosition(0);
        //如果是搜索了，那么用点选取代第一个
        if (!isSearch) {
            showPaySubjectPage(paySubjects.get(initChildSelectPosition));
        }
        lvPaySubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PaySubjectModel paySubject = paySubjects.get(position);
                mPaySubjectV2Adapter.setSelectedPosition(position);
                showPaySubjectPage(paySubject);

            }
        });
        mPaySubjectV2Adapter.setSelectedPosition(initChildSelectPosition);
        lvPaySubject.setAdapter(mPaySubjectV2Adapter);
    }

    /**
     * 选中 mInitialPage 对应的支付方式，未找到时选中第一个
     */
    private void focusIndex() {
        // Warns when the member page is requested but PaySubjectObserver found no member group;
        // selection then falls back as below.
        if (mInitialPage.equals("dummy_key_member") && !memberIsShow) {
            ToastUtil.showNegativeIconToast(this, getResources().getString(R.string.msg_checkout_member_not_open));
        }
        boolean isSelect = false;
        // Grid mode only sets the adapter's selected index, falling back to 0 when no key matches.
        if (checkmodedisplay == 1) {
            for (int i = 0; i < mPaySubjectList.size(); i++) {
                if (mInitialPage.equals(mPaySubjectList.get(i).getSubjectKey())) {
                    mPaySubjectListAdapter.setSelectedPosition(i);
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                mPaySubjectListAdapter.setSelectedPosition(0);
            }
        } else {
            // Group mode walks each group's children in order. The first key match sets the group,
            // the child index and the page through selectPaySubject.
            for (int i = 0; i < mGroupName.size(); i++) {
                List<PaySubjectModel> paySubjectModels = mPaySubjectMap.get(mGroupName.get(i));
                if (paySubjectModels != null && !paySubjectModels.isEmpty()) {
                    for (int j = 0; j < paySubjectModels.size(); j++) {
                        String subjectKey = paySubjectModels.get(j).getSubjectKey();
                        if (subjectKey.equals(mInitialPage)) {
                            mPaySubjectGroupAdapter.setSelectItem(i);
                            initChildSelectPosition = j;
                            //传递下标和一级菜单
                            selectPaySubject(i, mGroupName, mPaySubjectMap);
                            isSelect = true;
                            break;
                        }
                    }
                    if (isSelect) {
                        break;
                    }
                }
            }
            // mPaySubjectGroupAdapter is null and mGroupName empty until the first subject
            // emission, so an earlier call from a WeChat code event selects nothing.
            if (!isSelect && mPaySubjectGroupAdapter != null && !mGroupName.isEmpty()) {
                initChildSelectPosition = 0;
                mPaySubjectGroupAdapter.setSelectItem(0);
                selectPaySubject(0, mGroupName, mPaySubjectMap);
            }
        }

    }


    /**
     * Shared result handler for pay-row and promotion changes. It refreshes the activity and the
     * current page on success, and closes any open part-refund dialog in both outcomes.
     */
    class OrderChangeObserver implements OnResultListener<OrderModel> {

        private int programType;

        OrderChangeObserver(int programType) {
            this.programType = programType;
        }

        @Override
        public void onSuccess(OrderModel orderModel) {
            Log.v(LOG_TAG, "onSuccess(): mCurrentFragment = " + mCurrentFragment);
            hideLoading();
            onOrderChanged();
            if (mCurrentFragment != null) {
                mCurrentFragment.onOrderChanged();
            }
            if (partRefundDialog != null && partRefundDialog.isShowing()) {
                partRefundDialog.dismiss();
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
            if (partRefundDialog != null && partRefundDialog.isShowing()) {
                partRefundDialog.dismiss();
            }
        }
    }

    /**
     * After a member transaction revoke, prints receipts according to the shop setting, then loads
     * the order again from the server and refreshes a second time.
     */
    private class transRevokeObserver implements OnResultListener<MemberTransRevokeModel> {

        private int programType;

        transRevokeObserver(int programType) {
            this.programType = programType;
        }

        @Override
        public void onSuccess(MemberTransRevokeModel memberTransRevokeModel) {

            hideLoading();
            // This first refresh uses the session's current order; the load below renders again
            // once it returns.
            onOrderChanged();

            if (memberTransRevokeModel != null) {
                // Setting 0 prints the first receipt text, 1 prints both texts and 2 prints only
                // the second; any other value prints nothing.
                int isPrintCustomerTransCer = App.getMdbConfig().getShopParam().getIsPrintCustomerTransCer();
                if (isPrintCustomerTransCer == 0) {
                    mPrintManager.print(memberTransRevokeModel.getTransReceiptsTxt(), 1);
                } else if (isPrintCustomerTransCer == 1) {
                    mPrintManager.print(memberTransRevokeModel.getTransReceiptsTxt(), 1);
                    mPrintManager.print(memberTransRevokeModel.getTransReceiptsTxt2(), 1);
                } else if (isPrintCustomerTransCer == 2) {
                    mPrintManager.print(memberTransRevokeModel.getTransReceiptsTxt2(), 1);
                }

            }

            mOrderSession.load(mOrderSession.getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(),
                    new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel order) {
                            hideLoading();
                            fetchPromotion();
                            renderOrder();
                            if (mCurrentFragment != null) {
                                mCurrentFragment.onOrderChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
                        }
                    }
            );
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
        }
    }

    /**
     * Result handler for header edits: hides the loading dialog, refreshes the activity and tells
     * the current page.
     */
    private class OrderHeaderUpdateListener implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel orderModel) {
            hideLoading();
            onOrderChanged();
            Log.v(LOG_TAG, "onSuccess(): mCurrentFragment = " + mCurrentFragment);
            if (mCurrentFragment != null) {
                mCurrentFragment.onOrderChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
        }
    }

    /**
     * Runs the base handling first. On success it calls onOrderChanged once more; on error it
     * fetches promotions again, which also clears mProcessingPromotion.
     */
    private class ExecutePromotionObserver extends OrderChangeObserver {

        ExecutePromotionObserver(int programType) {
            super(programType);
        }

        @Override
        public void onSuccess(OrderModel orderModel) {
            super.onSuccess(orderModel);
            onOrderChanged();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fetchPromotion();
        }
    }

    /**
     * Result handler for resetPromotion: hides the loading dialog, refreshes the activity and
     * tells the current page.
     */
    private class ResetPromotionObserver implements OnResultListener<OrderModel> {

        @Override
        public void onSuccess(OrderModel orderModel) {
            hideLoading();
            onOrderChanged();
            Log.v(LOG_TAG, "onSuccess(): mCurrentFragment = " + mCurrentFragment);
            if (mCurrentFragment != null) {
                mCurrentFragment.onOrderChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
        }
    }

    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {

        @Override
        public void onNext(List<PaySubjectModel> paySubjects) {
            super.onNext(paySubjects);

            // Synthetic wechat, alipay and scan entries are each inserted at index 0, so they end
            // up ordered scan, alipay, wechat. The union-pay subject, the member entry and every
            // remaining allowed subject follow. If only an alipay name matches, the start is scan,
            // alipay.
            List<PaySubjectModel> paySubjectModels = new ArrayList<>();

            // Group data is rebuilt from scratch on each emission.
            mPaySubjectGroup.clear();
            mGroupName.clear();
            mPaySubjectMap.clear();

            for (int i = 0; i < paySubjects.size(); i++) { //added wxpay at first
                // Needs a POS-visible, active subject in the fixed scan group with one of two
                // fixed names. A synthetic subject is added in its place, not the server subject.
                if (paySubjects.get(i).isShowInPos() && paySubjects.get(i).isActive()
                        && paySubjects.get(i).getSubjectGroupName().equals("扫码支付") &&
                        (paySubjects.get(i).getSubjectName().equals("微信支付") || paySubjects.get(i).getSubjectName().equals("哗啦啦微信"))) {
                    paySubjectModels.add(0, PaySubjectUtil.buildWechatPaySubject());
                    break;
                }
            }

            for (int i = 0; i < paySubjects.size(); i++) { //added alipay at first
                if (paySubjects.get(i).isShowInPos() && paySubjects.get(i).isActive()
                        && paySubjects.get(i).getSubjectGroupName().equals("扫码支付") &&
                        (paySubjects.get(i).getSubjectName().equals("支付宝支付") || paySubjects.get(i).getSubjectName().equals("哗啦啦支付宝"))) {
                    paySubjectModels.add(0, PaySubjectUtil.buildAlipaySubject());
                    break;
                }
            }

            for (int i = 0; i < paySubjects.size(); i++) { //added scanpay at first
                if (paySubjects.get(i).isShowInPos() && paySubjects.get(i).isActive()
                        && paySubjects.get(i).getSubjectGroupName().equals("扫码支付") &&
                        (paySubjects.get(i).getSubjectName().equals("微信支付") || paySubjects.get(i).getSubjectName().equals("哗啦啦微信")
                                || paySubjects.get(i).getSubjectName().equals("支付宝支付") || paySubjects.get(i).getSubjectName().equals("哗啦啦支付宝")
                                || paySubjects.get(i).getSubjectName().equals("哗啦啦银联"))) {
                    paySubjectModels.add(0, PaySubjectUtil.buildScanPaySubject());
                    break;
                }
            }

            for (int i = 0; i < paySubjects.size(); i++) { //added union at end
                if (paySubjects.get(i).isShowInPos() && paySubjects.get(i).isActive()
                        && paySubjects.get(i).getSubjectKey().equals("ps_11311059")) {
                    // Union pay keeps the server's own subject rather than a synthetic one.
                    paySubjectModels.add(paySubjectModels.size(), paySubjects.get(i));
                    break;
                }
            }
            // num fixes the member entry's slot right after the entries added above.
            int num = paySubjectModels.size();
            for (int i = 0; i < paySubjects.size(); i++) {
                if (paySubjects.get(i).isShowInPos() && paySubjects.get(i).isActive()
                        && "会员卡".equals(paySubjects.get(i).getSubjectGroupName())) {
                    paySubjectModels.add(num, PaySubjectUtil.buildMemberPaySubject());
                    memberIsShow = true;
                    break;
                }
                // Ends false when no subject matches. With an empty input list the loop doesn't
                // run and the flag keeps its earlier value.
                memberIsShow = false;
            }

            for (PaySubjectModel paySubject : paySubjects) {
                // Subjects with excluded keys never enter the list, whatever their flags.
                if (paySubject.isShowInPos() && paySubject.isActive() && !sExcludePaySubjectKeys.contains(paySubject.getSubjectKey())) {
                    paySubjectModels.add(paySubject);
                }
            }
            for (int i = 0; i < paySubjectModels.size(); i++) {
                if (paySubjectModels.get(i).getSubjectKey().equals("ps_10010001")) {
                    break;
                }
            }
            mPaySubjects = paySubjectModels;
            // With nothing to show, the groups stay empty and focusIndex is not called, so no page
            // opens.
            if (mPaySubjects.size() == 0) {
                return;
            }
            //按顺序取一级类型
            for (PaySubjectModel paySubjectModel : mPaySubjects) {
                mPaySubjectGroup.add(paySubjectModel.getSubjectGroupName());
            }
            //一级不能有重复
            for (String v : mPaySubjectGroup) {
                // Group order is the order in which each group name first appears in mPaySubjects.
                if (!mGroupName.contains(v)) {
                    mGroupName.add(v);
                }
            }
            //子类和一级对应存入集合
            for (PaySubjectModel paySubject : mPaySubjects) {
                // Each group's children keep their order from mPaySubjects.
                String groupName = paySubject.getSubjectGroupName();
                List<PaySubjectModel> paySubjectList = mPaySubjectMap.get(groupName);
                if (paySubjectList == null) {
                    paySubjectList = new ArrayList<>();
                    mPaySubjectMap.put(groupName, paySubjectList);
                }
                paySubjectList.add(paySubject);
            }
            //初始化一级支付适配器
            mPaySubjectGroupAdapter = new PaySubjectGroupAdapter();
            mPaySubjectGroupAdapter.setList(mGroupName);
            lvPaySubjectGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    initChildSelectPosition = 0;//切换一级不保留原有状态
                    selectPaySubject(position, mGroupName, mPaySubjectMap);
                }
            });
            lvPaySubjectGroup.setAdapter(mPaySubjectGroupAdapter);
            //初始化所有支付方式，其实和 初始化一级没有区别，都是放在集合里面，但是不用按照类别处理
            for (PaySubjectModel model : mPaySubjects) {
                // Subjects named with the caption_checkout_scan string go to the front of the flat
                // list.
                if (model.getSubjectName().equals(App.getContext().getString(R.string.caption_checkout_scan))) {
                    mPaySubjectList.add(0, model);
                } else {
                    mPaySubjectList.add(model);
                }
            }
            mPaySubjectListAdapter.setPaySubjects(mPaySubjectList);

            // Selection runs only after all lists and adapters exist, since focusIndex reads them.
            focusIndex();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
        }
    }

    /**
     * Hands the raw list to a member or coupon page before program types 20, 30 and 40 are removed
     * in place for the shared promotion grid.
     */
    private class PromotionListObserver extends DefaultObserver<List<ExecuteV2Model>> {

        @Override
        protected void onStart() {
            super.onStart();
            // A small progress bar shows for every fetch; only the member branch of fetchPromotion
            // also shows the loading dialog.
            mPbPromotion.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNext(List<ExecuteV2Model> searchV2Models) {
            super.onNext(searchV2Models);
            hideLoading();
            mPbPromotion.setVisibility(View.GONE);

            if (mCurrentFragment instanceof CheckoutPageMemberFragment) {
                ((CheckoutPageMemberFragment) mCurrentFragment).fetchPromotionSuccess(searchV2Models);
            }
            if (mCurrentFragment instanceof CheckoutPageCouponFragment) {
                ((CheckoutPageCouponFragment) mCurrentFragment).fetchPromotionSuccess(searchV2Models);
            }
            for (Iterator<ExecuteV2Model> it = searchV2Models.iterator(); it.hasNext(); ) {
                int programType = it.next().getProgramType();
                if (programType == 20
                        || programType == 30
                        || programType == 40) {
                    it.remove();
                }
            }
            mPromotionList = searchV2Models;
            mPromotionAdapter.setPromotions(mPromotionList);
            // Clearing the flag here ends the lock that executePromotion set for direct
            // promotions.
            mProcessingPromotion = false;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            mPbPromotion.setVisibility(View.GONE);
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
            mProcessingPromotion = false;
        }
    }

    /**
     * Prints the pre-checkout content returned by the server as one copy, with the loading dialog
     * shown while the request runs.
     */
    private class PrintContentObserver extends DefaultObserver<PrintContentModel> {

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(PrintContentModel printContentModel) {
            super.onNext(printContentModel);
            hideLoading();
            PrintManager.getInstance().print(printContentModel.getPrintContent(), 1);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle((Context) CheckoutActivityV2.this, e);
        }
    }
}
