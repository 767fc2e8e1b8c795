/*
 * Checkout button panel for the place-order screen: it picks one of four layouts from a styled
 * attribute and the fast-food or dinner mode, wires the buttons, and turns clicks into operations
 * on the OrderCenter singleton. Payment clicks follow one chain: an active-subject flag set by
 * PaySubjectObserver, a permission request through RightRequestManger, order validation, an
 * optional table-name dialog, an optional table-merge prompt, a server update of pending food, and
 * then keypad entry, the scan popup or the checkout activity. Keypad keys arrive as
 * ButtonPadKeyEvent on the EventBus and build up in mInput until a confirm key writes a cash or
 * bank-card pay set. OrderCenter results come back as events handled in onMessageEvent, so
 * setEventBus must be called before anything flows, and detaching unregisters the panel and
 * disposes the session.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.panel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnMergeListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderUnionTablesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.common.ui.util.RepeatClickProxy;
import com.pelvatix.mendianbao.v2.more.customkeyboard.PaySubjectCenter;
import com.pelvatix.mendianbao.v2.more.customkeyboard.event.CustomCheckoutButtonPadEvent;
import com.pelvatix.mendianbao.v2.more.customkeyboard.ui.view.CustomCheckoutImageButton;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyPage;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.CloseBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.misc.CustomImageButton;
import com.pelvatix.mendianbao.v2.placeorder.checkout.misc.LoadOrderDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.ScanResultCheckingDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix.WechatCodeResultCheckingDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode.QrCodeDisplayDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.OnQrPayScannerDismissEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2.ScannerPopup;
import com.pelvatix.mendianbao.v2.placeorder.event.QuickCheckoutResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnDiscountClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.pelvatix.mendianbao.v2.placeorder.misc.TableInputDialog;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcPelvatixPayResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatPanelCodeErrorEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatPanelCodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.ClearInputNumberEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayListInputEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.OnUndoLastPaySetEvent;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;
import com.pelvatix.mendianbao.v2.right.RightType;
import com.nex3z.notificationbadge.NotificationBadge;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The inflated layout becomes this FrameLayout's children, so every findViewById below searches
 * that layout; ids absent from the chosen layout return null, which is why several buttons are
 * null-checked.
 */
public class CheckOutPanel extends FrameLayout {

  private static final String LOG_TAG = CheckOutPanel.class.getSimpleName();

  /**
   * Values of the attribute read at index 0 of R.styleable.CheckOutPanel; any value other than
   * LAYOUT_TYPE_BAR is treated as the grid layout.
   */
  private static final int LAYOUT_TYPE_GIRD = 1;
  private static final int LAYOUT_TYPE_BAR = 2;

  /**
   * Which keypad entry is in progress: NONE makes processButtonPadKeyEvent ignore keys, CASH and
   * BANK_CARD are set by showCashInput and showBankCardInput, and confirmPaySetUpdate sets it back
   * to NONE.
   */
  private static final int INPUT_TYPE_NONE = 0;
  private static final int INPUT_TYPE_CASH = 1;
  private static final int INPUT_TYPE_BANK_CARD = 2;

  private OrderCenter mOrderCenter;

  /**
   * Decimal text typed on the keypad; showCashInput and showBankCardInput reset it to "0", and
   * processNumberKey never leaves it empty.
   */
  private String mInput = "";

  private int mInputType = INPUT_TYPE_NONE;

  /**
   * Type of the last confirmed entry, kept after mInputType returns to NONE; undoLastPaySet only
   * logs it.
   */
  private int mLastInputType = INPUT_TYPE_NONE;

  /**
   * Size given to ScannerPopup; setPopupSize replaces the MATCH_PARENT defaults, and the height
   * also sets how far the popup is moved up.
   */
  private int mPopupHeight = LayoutParams.MATCH_PARENT;
  private int mPopupWidth = LayoutParams.MATCH_PARENT;
  /**
   * View the scan popup is placed against, looked up in init.
   */
  private View mViewPopupAnchor;
  private NotificationBadge mNbLoadOrderNumber;
  private Button mBtnSaveOrder;
  private Button mBtnLoadOrder;

  /**
   * Used only when isCustomCheckoutMenu is true, to fetch the subjects for the custom buttons.
   */
  private PaySubjectCenter paySubjectCenter = PaySubjectCenter.getInstance();
  /**
   * Subjects for the custom buttons, set asynchronously by PaySubjectResultListener; null until
   * that result arrives.
   */
  private List<PaySubjectModel> payLst = null;

  private EventBus mEventBus;

  /**
   * True only for the bar layout in fast-food mode; then the payment buttons are built from payLst
   * instead of the fixed cash, bank card, scan and member buttons.
   */
  private boolean isCustomCheckoutMenu = false;

  /**
   * Subject key that openCheckout passes as the initial page; each entry point sets it before its
   * flow starts, and otherwise it keeps its last value.
   */
  private String currentJumpSubjectKey = "ps_10010001";

  /**
   * Session from the most recent checkout page opening; showCheckOutPage replaces it and detaching
   * disposes it.
   */
  private OrderSession mOrderSession;

  /**
   * Decided once in the constructor; it chooses the layout, changes the validateOrder rules and
   * adds pay-list rendering after order operations.
   */
  private final boolean mIsFastFoodMode;

  private GetPaySubjectListUseCase mGetPaySubjectListUseCase;
  /**
   * Availability flags computed by PaySubjectObserver; they start false, so until the subject list
   * arrives the matching click paths show the cannot-use toast.
   */
  private boolean mScanIsActive;
  private boolean mAllowWechat;
  private boolean mAllowAplipay;
  private boolean mAllowUnionpay;
  private boolean mMemberIsActive;
  private boolean mCashIsActive;
  private boolean mBankIsActive;

  /**
   * Receives the custom-button subject list; on error nothing is stored or rendered.
   */
  private class PaySubjectResultListener implements OnResultListener<List<PaySubjectModel>> {

    @Override
    public void onSuccess(List<PaySubjectModel> payList) {
      // Stored before initCheckoutMenus because that method reads payLst rather than taking the
      // list as an argument.
      payLst = payList;
      initCheckoutMenus();
    }

    @Override
    public void onError(Throwable throwable) {

    }
  }


  /**
   * Code-only constructor; with null attributes the layout type falls back to the grid.
   */
  public CheckOutPanel(Context context) {
    this(context, null);
  }

  /**
   * The mode has to be settled before inflation because it picks the layout, and
   * isCustomCheckoutMenu has to be set before init reads it.
   */
  public CheckOutPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    int layoutType;

    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.CheckOutPanel,
        0, 0);
    try {
      // A missing attribute gives the grid layout.
      layoutType = a.getInt(0, LAYOUT_TYPE_GIRD);
    } finally {
      // Recycled in finally so the TypedArray is returned even if reading throws.
      a.recycle();
    }
    // Device params take priority over the config: the first entry's biz model decides the mode,
    // and any value other than "0", including null, means fast food; with no device params the
    // config flag is used.
    if(App.getMdbConfig().getDeviceParams() != null && !App.getMdbConfig().getDeviceParams().isEmpty() && App.getMdbConfig().getDeviceParams().size() > 0) {
      DeviceParamModel deviceParamLst = App.getMdbConfig().getDeviceParams().get(0);
      String deviceBizModel = deviceParamLst.getDeviceBizModel();
      Log.v(LOG_TAG, "getDeviceParams(): DeviceParamModel: deviceBizModel: " + deviceBizModel);
      // '模式;0正餐；1快餐'
      if (TextUtils.equals(deviceBizModel,"0")){
        mIsFastFoodMode = false;
      } else {
        mIsFastFoodMode = true;
      }
    } else {
      mIsFastFoodMode = App.getMdbConfig().isFastFoodMode();
    }
    Log.v(LOG_TAG, "CheckOutPanel(): mIsFastFoodMode = " + mIsFastFoodMode);

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Only the bar layout in fast-food mode switches on the custom menu; the dinner bar and both
    // grid layouts use the fixed buttons.
    if (layoutType == LAYOUT_TYPE_BAR) {
      if (mIsFastFoodMode) {
        isCustomCheckoutMenu = true;
        inflater.inflate(R.layout.view_checkout_panel_bar_fast_food, this, true);
      } else {
        inflater.inflate(R.layout.view_checkout_panel_bar_dinner, this, true);
      }
    } else { // LAYOUT_TYPE_GIRD
      if (mIsFastFoodMode) {
        inflater.inflate(R.layout.view_checkout_panel_grid_fast_food, this, true);
      } else {
        inflater.inflate(R.layout.view_checkout_panel_grid_dinner, this, true);
      }
    }

    // Runs after inflation because it looks up the inflated buttons.
    init();
  }

  /**
   * Consumes every ENTER key event, down and up alike, so it never reaches the child views.
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Log.v(LOG_TAG, "onDetachedFromWindow()");
    mEventBus.unregister(this);
    if (mOrderSession != null) {
      mOrderSession.dispose();
    }
  }

  /**
   * Runs on the main thread and handles one branch per event: the else-if chain stops at the first
   * matching type, and other subclasses of BasePlaceOrderEvent are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BasePlaceOrderEvent event) {
    if (event instanceof OnDiscountClickEvent) {
      OnDiscountClickEvent e = (OnDiscountClickEvent) event;
      updateOrderDiscountSet(e.getDiscount());
    } else if (event instanceof QuickCheckoutResultEvent) {
      Button btnCheckOutQuick = (Button) findViewById(R.id.btn_checkout_cash_quick);
      // Re-reads the config so the quick-cash button follows the current setting.
      btnCheckOutQuick.setEnabled(Config.getInstance().isCheckoutQuickEnabled());
    } else if (event instanceof ButtonPadKeyEvent) {
      ButtonPadKeyEvent e = (ButtonPadKeyEvent) event;
      processButtonPadKeyEvent(e);
    } else if (event instanceof OcOrderOperationResultEvent) {
      processOcOrderOperationEvent((OcOrderOperationResultEvent) event);
    } else if (event instanceof OnUndoLastPaySetEvent) {
      // Payments on a completed order can't be undone, except in Fjz mode.
      if (mOrderCenter.getOrder().getOrderStatus() == Const.Order.OrderStatus.COMPLETED && !mOrderCenter.isFjzMode()) {
        ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_order_is_already_checked_out);
      } else {
        undoLastPaySet();
      }
    } else if (mBtnLoadOrder != null && mBtnSaveOrder != null && event instanceof OcOrderChangedEvent) {
      mBtnLoadOrder.setEnabled(!mOrderCenter.isFjzMode());
      mBtnSaveOrder.setEnabled(!mOrderCenter.isFjzMode());
    } else if (event instanceof CustomCheckoutButtonPadEvent) {
      // Custom buttons are re-rendered from the current payLst when the custom keyboard changes.
      if (isCustomCheckoutMenu) {
        initCheckoutMenus();
      }
    } else if (event instanceof OcQueryWeChatPanelCodeResultEvent) {
      OcQueryWeChatPanelCodeResultEvent e = (OcQueryWeChatPanelCodeResultEvent) event;
      MemberCardListModel wechatCodeModel = e.getWechatCodeModel();
      // In Saas mode the checkout page opens on the member page with the found member unless some
      // record has the auto-pay flag equal to 1, in which case a dialog checks the payment result;
      // a null model does nothing. Outside Saas the member page always opens.
      if (App.getMdbConfig().isSaas()) {
        if (wechatCodeModel != null) {
          boolean haveMember = false;
          for (int i = 0; i < wechatCodeModel.getRecords().size(); i++) {
            if (wechatCodeModel.getRecords().get(i).getIsAutoPayByQRAuthCode() == 1) {
              haveMember = true;
              break;
            }
          }
          if (!haveMember) {
            currentJumpSubjectKey = "dummy_key_member";
            Intent intent = new Intent(getContext(), CheckoutActivityV2.class);
            intent.putExtra(CheckoutActivityV2.RESULT_EXTRA_MEMBER, wechatCodeModel);
            intent.putExtra(CheckoutActivityV2.EXTRA_FJZ, mOrderCenter.isFjzMode());
            intent.putExtra(CheckoutActivityV2.EXTRA_INITIAL_PAGE, currentJumpSubjectKey);
            ((Activity) getContext()).startActivityForResult(intent, 1001);
          } else {
            WechatCodeResultCheckingDialog wechatCodeResultCheckingDialog = buildWechatCodeResultCheckingDialog();
            wechatCodeResultCheckingDialog.show();
          }
        }
      } else {
        currentJumpSubjectKey = "dummy_key_member";
        Intent intent = new Intent(getContext(), CheckoutActivityV2.class);
        intent.putExtra(CheckoutActivityV2.RESULT_EXTRA_MEMBER, wechatCodeModel);
        intent.putExtra(CheckoutActivityV2.EXTRA_FJZ, mOrderCenter.isFjzMode());
        intent.putExtra(CheckoutActivityV2.EXTRA_INITIAL_PAGE, currentJumpSubjectKey);
        ((Activity) getContext()).startActivityForResult(intent, 1001);
      }
    } else if (event instanceof OcQueryWeChatPanelCodeErrorEvent) {
      // The member lookup failed, so the same auth code is charged as an ordinary scan payment on
      // the channel derived from it.
      OcQueryWeChatPanelCodeErrorEvent e = (OcQueryWeChatPanelCodeErrorEvent) event;
      String authCode = e.getAuthCode();
      String channel = QrCodeUtil.getChannel(authCode);
      mOrderCenter.applyPelvatixPay(channel, PrintManager.getInstance().isFrontPrinterEnabled(), authCode);
    } else if (event instanceof OcPelvatixPayResultEvent) {
      OcPelvatixPayResultEvent e = (OcPelvatixPayResultEvent) event;
      // Only a successful pay request opens the dialog that checks the final payment state; a
      // failed request does nothing here.
      if (e.isSuccess()) {
        ScanResultCheckingDialog dialog = buildScanResultCheckingDialog(e.getQrCodeModel().getQrCodeType());
        dialog.show();
      }
    }
  }

  /**
   * Must be called after construction: postEvent drops events until then, and onDetachedFromWindow
   * unregisters from the bus given here.
   */
  public void setEventBus(EventBus eventBus) {
    mEventBus = eventBus;
    mEventBus.register(this);
  }

  /**
   * Read by showQrCodePopup for the popup size and its upward offset, so it has to be called
   * before the popup opens to take effect.
   */
  public void setPopupSize(int width, int height) {
    mPopupWidth = width;
    mPopupHeight = height;
  }

  /**
   * Starts both subject fetches and wires the buttons. The custom-menu fetch fills payLst, while
   * GetPaySubjectListUseCase, asked to use its cache, sets the availability flags through
   * PaySubjectObserver; both finish asynchronously, so clicks can arrive before either.
   */
  private void init() {
    mOrderCenter = OrderCenter.getInstance();

    if (isCustomCheckoutMenu) {
      paySubjectCenter.init();
      paySubjectCenter.getPayLst(new PaySubjectResultListener());
    }
    mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
    mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);

    Button btnSubmit = (Button) findViewById(R.id.btn_checkout_submit_order);
    if (btnSubmit != null) {
      // Each action button first posts CloseBulkOperationEvent and then runs its action.
      btnSubmit.setOnClickListener(new RepeatClickProxy(v -> {
        postEvent(new CloseBulkOperationEvent());
        submitOrder();
      }));
    }

    mBtnSaveOrder = (Button) findViewById(R.id.btn_checkout_save_order);
    if (mBtnSaveOrder != null) {
      mBtnSaveOrder.setOnClickListener(v -> {
        postEvent(new CloseBulkOperationEvent());
        saveOrder();
      });
    }

    mBtnLoadOrder = (Button) findViewById(R.id.btn_checkout_load_order);
    if (mBtnLoadOrder != null) {
      mBtnLoadOrder.setOnClickListener(v -> {
        postEvent(new CloseBulkOperationEvent());
        loadOrder();
      });
    }

    mNbLoadOrderNumber = (NotificationBadge) findViewById(R.id.nb_checkout_load_order_count);

    // Looked up without a null check, so every layout must contain this button and the quick-cash
    // button; the checkout button always opens on the cash subject key.
    Button btnCheckOut = (Button) findViewById(R.id.btn_checkout_checkout_page);
    btnCheckOut.setOnClickListener(
        new RepeatClickProxy(v -> {
          currentJumpSubjectKey = "ps_10010001";
          onCheckOutClick();
        }));

    Button btnCheckOutQuick = (Button) findViewById(R.id.btn_checkout_cash_quick);
    btnCheckOutQuick.setEnabled(Config.getInstance().isCheckoutQuickEnabled());
    btnCheckOutQuick.setOnClickListener(new RepeatClickProxy(v -> {
      // The must-taste-method check runs here before the permission request and again inside
      // validateOrder.
      if (!mOrderCenter.checkOrderMustTasterMethodFood().isEmpty()) {
        ToastUtil.showNegativeIconToast(getContext(),
                String.format(App.getContext().getString(R.string.msg_checkout_submit_not_allowed_by_master_taste_method),
                mOrderCenter.checkOrderMustTasterMethodFood()));
        return;
      }
      postEvent(new CloseBulkOperationEvent());
      quickCashCheckOut();
    }));

    // Fixed payment buttons are wired only without the custom menu; then the cash, bank card and
    // scan buttons must exist in the layout, while both member buttons are optional.
    if (!isCustomCheckoutMenu) {
      CustomImageButton btnCash = (CustomImageButton) findViewById(R.id.btn_checkout_cash);
      btnCash.setOnClickListener(new RepeatClickProxy(v -> onCashClick()));

      CustomImageButton btnBankCard = (CustomImageButton) findViewById(R.id.btn_checkout_bank_card);
      btnBankCard.setOnClickListener(new RepeatClickProxy(v -> onBankCardClick()));

      CustomImageButton btnScan = (CustomImageButton) findViewById(R.id.btn_checkout_scan);
      btnScan.setOnClickListener(new RepeatClickProxy(v -> onScanCodeClick()));

      // Either member button sets the member subject key before starting the member flow.
      CustomImageButton btnBankVipCard = (CustomImageButton) findViewById(R.id.btn_checkout_bank_vip_card);
      if (btnBankVipCard != null) {
        btnBankVipCard.setOnClickListener(new RepeatClickProxy(v -> {
          currentJumpSubjectKey = "dummy_key_member";
          onMemberCardClick();
        }));
      }

      Button btnMemberCard = (Button) findViewById(R.id.btn_checkout_member_card);
      if (btnMemberCard != null) {
        btnMemberCard.setOnClickListener(new RepeatClickProxy(v -> {
          currentJumpSubjectKey = "dummy_key_member";
          onMemberCardClick();
        }));
      }
    }

    Button btnOpenCashDrawer = (Button) findViewById(R.id.btn_checkout_open_cash_drawer);
    if (btnOpenCashDrawer != null) {
      btnOpenCashDrawer.setOnClickListener(v -> openCashDrawer());
    }

    mViewPopupAnchor = findViewById(R.id.view_checkout_popup_anchor);
  }

  @SuppressLint("SwitchIntDef")
  private void processButtonPadKeyEvent(ButtonPadKeyEvent event) {
    if (event.getKey() >= ButtonPadKeyEvent.BUTTON_CHECKOUT_0
        && event.getKey() <= ButtonPadKeyEvent.BUTTON_CHECKOUT_100
        &&
        mInputType != INPUT_TYPE_NONE) {
      processNumberKey(event.getKey());
    } else if (event.getKey() == ButtonPadKeyEvent.BUTTON_CHECKOUT_CONFIRM && mInputType != INPUT_TYPE_NONE) {
      confirmPaySetUpdate();
    }
  }

  /**
   * Turns mInput into a pay set and ends the entry; processButtonPadKeyEvent calls it only while
   * mInputType is not NONE.
   */
  private void confirmPaySetUpdate() {
    OrderModel order = mOrderCenter.getOrder();

    // A food whose number still needs confirming blocks the payment and leaves the entry active.
    if (!validateFoodNumber(order)) {
      return;
    }

    BigDecimal amount = new BigDecimal(mInput);

    switch (mInputType) {
      case INPUT_TYPE_CASH: {
        // The remark is built from the order total and the amount tendered plus earlier debits,
        // before capping; the stored amount is then capped at the unpaid amount. Example: unpaid
        // 35.50 and 50 typed store a 35.50 pay set, while the remark uses 50 plus prior debits.
        BigDecimal amountOrder = order.getTotalAmount();
        BigDecimal totalAmountConsumed = amount
            .add(order.getTotalDebitAmount());
        BigDecimal unpaidAmount = order.getUnpaidAmount();
        String remark = ValueUtil.buildCashPaySetRemark(amountOrder, totalAmountConsumed);
        amount = ValueUtil.min(amount, unpaidAmount);
        mOrderCenter.updateCashPaySet(amount, remark, true);
        // Setting NONE ends the entry, so later keypad keys are ignored until a new entry starts.
        mLastInputType = mInputType;
        mInputType = INPUT_TYPE_NONE;
        break;
      }
      // No cap is needed here because processNumberKey already clamps bank-card input to the
      // unpaid amount.
      case INPUT_TYPE_BANK_CARD: {
        mOrderCenter.updateBankCardPaySet(amount, true);
        mLastInputType = mInputType;
        mInputType = INPUT_TYPE_NONE;
        break;
      }
      default: {
        // Ignore.
      }

    }
  }

  /**
   * OrderCenter decides which payment is removed; mLastInputType is only logged.
   */
  private void undoLastPaySet() {
    Log.v(LOG_TAG, "undoLastPaySet(): mLastInputType = " + mLastInputType);
    mOrderCenter.removeLastBankOrCashPayment();
  }

  @SuppressLint("SwitchIntDef")
  private void processOcOrderOperationEvent(OcOrderOperationResultEvent event) {
    switch (event.getOperation()) {
      case OcConst.OP_ORDER_CHECKOUT: {
        break;
      }
      case OcConst.OP_UPDATE_DISCOUNT_SET:
      case OcConst.OP_UPDATE_PAY_SET: {
        postEvent(RenderPayListEvent.forOrder(OrderCenter.getInstance().getOrder(), true));
        break;
      }
      default: {
        return;
      }
    }
    if (mIsFastFoodMode) {
      postEvent(RenderPayListEvent.forOrder(OrderCenter.getInstance().getOrder(), true));
    }
  }
  /**
   * Adds the current order to the saved-orders list after clearing the temporary authorized user.
   * Checked-out and empty orders are refused with a toast. An order with a server key and pending
   * food is first pushed to the server and saved only if that push succeeds; any other order is
   * saved locally at once, and the badge is refreshed after each save.
   */
  private void saveOrder() {
    // 清除请求授权 UserId
    RightRequestManger.clearTempUser();
    OrderModel order = mOrderCenter.getOrder();

    // TODO 确认业务逻辑
    if (order.isCheckedOut()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cannot_save_checkouted_order);
    } else if (order.getFoodList().isEmpty()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cannot_save_empty_order);
    } else {

      if (!TextUtils.isEmpty(order.getSaasOrderKey()) && order.hasPendingFood()) {
        mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
          @Override
          public void onSuccess(OrderModel order) {
            mOrderCenter.addToSavedOrder();
            updateLoadOrderNumber();
          }

          @Override
          public void onError(Throwable throwable) {
            ErrorUtil.handle(getContext(), throwable);
          }
        });
      } else {
        mOrderCenter.addToSavedOrder();
        updateLoadOrderNumber();
      }
    }
  }

  /**
   * Opens the saved-order picker after clearing the temporary authorized user; the badge count is
   * refreshed whenever the dialog closes.
   */
  private void loadOrder() {
    // 清除请求授权 UserId
    RightRequestManger.clearTempUser();
    LoadOrderDialog dialog = new LoadOrderDialog(getContext());
    dialog.setOnDismissListener(dialog1 -> { updateLoadOrderNumber(); });
    dialog.show();
  }

  /**
   * Layouts without the badge skip the update.
   */
  private void updateLoadOrderNumber() {
    if (mNbLoadOrderNumber != null) {
      mNbLoadOrderNumber.setNumber(mOrderCenter.getSavedOrders().size());
    }
  }

  /**
   * Submits only when the order has pending or saved food and no food lacks a required taste
   * method; each failure shows its own toast.
   */
  private void submitOrder() {
    // 清除请求授权 UserId
    RightRequestManger.clearTempUser();
    if (!mOrderCenter.getOrder().hasPendingAndSavedFood()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_submit_not_needed);
    } else if (!mOrderCenter.checkOrderMustTasterMethodFood().isEmpty()) {
      ToastUtil.showNegativeIconToast(getContext(),
              String.format(App.getContext().getString(R.string.msg_checkout_submit_not_allowed_by_master_taste_method),
                      mOrderCenter.checkOrderMustTasterMethodFood()));
    } else {
      mOrderCenter.submitOrder();
    }
  }

  /**
   * Cash entry gate: the flag from PaySubjectObserver is checked first, then the checkout right is
   * requested, plus the change-order right when the session is Fjz; _onCashClick runs only when
   * the rights are granted.
   */
  private void onCashClick() {
    postEvent(new CloseBulkOperationEvent());
    if (!mCashIsActive) {
      ToastUtil.showNegativeIconToast(App.getContext(), App.getContext().getString(R.string.caption_checkout_pay_subject_can_not_use));
      return;
    }
    List<RightType> rightCodeList = new LinkedList<>();
    rightCodeList.add(RightType.PLACEORDER_CHECKOUT_ORDER);
    if (OrderCenter.getInstance().getOrderSession().isFjz()) {
      rightCodeList.add(RightType.PLACEORDER_CHANGE_ORDER);
    }
    RightRequestManger.requestRight(getContext(), rightCodeList, success -> {
      if (success) {
        _onCashClick();
      }
    });
  }

  /**
   * Validation, the table-name step and the merge step run in that order before cash entry opens.
   * If a table name is needed this returns, and the method runs again from the top once the server
   * accepts the name. On the unmerged path pending food is pushed to the server first, and if that
   * push fails the entry never opens.
   */
  private void _onCashClick() {
    hideOrderDetailInput();
    OrderModel order = mOrderCenter.getOrder();
    if (!validateOrder(order)) {
      return;
    }

    if (needInputTableName(tableName -> _onCashClick())) {
      return;
    }

    merge(order, new OnMergeListener() {
      @Override
      public void mergeSuccess() {
        showCashInput();
      }

      @Override
      public void unMerge() {
        if (order.hasPendingFood()) {
          mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel order) {
              showCashInput();
            }

            @Override
            public void onError(Throwable throwable) { }
          });
        } else {
          showCashInput();
        }
      }
    });
  }

  /**
   * Starts a cash entry: the second screen shows the unpaid amount, mInput starts at "0" so the
   * first digit replaces it, and the input row starts at zero amount and zero change.
   */
  private void showCashInput() {
    renderUnPaidAmountSecscreen(1);
    mInputType = INPUT_TYPE_CASH;
    mInput = "0";
    postEvent(RenderPayListEvent.forOrder(OrderCenter.getInstance().getOrder(), false));
    postEvent(RenderPayListInputEvent.forCashInput(BigDecimal.ZERO, BigDecimal.ZERO));
  }

  /**
   * Same gate as onCashClick, for bank card; RenderPayCompleteEvent is posted even when the flag
   * check then refuses.
   */
  private void onBankCardClick() {
    postEvent(new CloseBulkOperationEvent());
    postEvent(new RenderPayCompleteEvent());
    if (!mBankIsActive) {
      ToastUtil.showNegativeIconToast(App.getContext(), App.getContext().getString(R.string.caption_checkout_pay_subject_can_not_use));
      return;
    }
    List<RightType> rightCodeList = new LinkedList<>();
    rightCodeList.add(RightType.PLACEORDER_CHECKOUT_ORDER);
    if (OrderCenter.getInstance().getOrderSession().isFjz()) {
      rightCodeList.add(RightType.PLACEORDER_CHANGE_ORDER);
    }
    RightRequestManger.requestRight(getContext(), rightCodeList, success -> {
      if (success) {
        _onBankCardClick();
      }
    });
  }

  /**
   * Same sequence as _onCashClick, ending in the bank-card entry.
   */
  private void _onBankCardClick() {
    hideOrderDetailInput();
    OrderModel order = mOrderCenter.getOrder();
    if (!validateOrder(order)) {
      return;
    }

    if (needInputTableName(tableName -> _onBankCardClick())) {
      return;
    }

    merge(order, new OnMergeListener() {
      @Override
      public void mergeSuccess() {
        showBankCardInput();
      }

      @Override
      public void unMerge() {
        if (order.hasPendingFood()) {
          mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel order) {
              showBankCardInput();
            }

            @Override
            public void onError(Throwable throwable) { }
          });
        } else {
          showBankCardInput();
        }
      }
    });
  }

  /**
   * Starts a bank-card entry; the second-screen type is 2 here, 1 for cash and 0 for scan.
   */
  private void showBankCardInput() {
    renderUnPaidAmountSecscreen(2);
    mInputType = INPUT_TYPE_BANK_CARD;
    mInput = "0";
    postEvent(RenderPayListEvent.forOrder(OrderCenter.getInstance().getOrder(), false));
    postEvent(RenderPayListInputEvent.forBankCardInput(BigDecimal.ZERO));
  }

  /**
   * Checks the order out with cash in one step. It is refused when cash is inactive or when Saas
   * mode runs in Fjz mode. After a table name is entered the checkout runs at once without the
   * merge prompt; otherwise either merge outcome checks out, and pending food is not pushed here.
   */
  private void _quickCashCheckOut() {
    postEvent(new RenderPayCompleteEvent());
    if (!mCashIsActive || (App.getMdbConfig().isSaas() && mOrderCenter.isFjzMode())) {
      ToastUtil.showNegativeIconToast(App.getContext(), App.getContext().getString(R.string.caption_checkout_pay_subject_can_not_use));
      return;
    }
    hideOrderDetailInput();
    OrderModel order = mOrderCenter.getOrder();
    if (!validateOrder(order)) {
      return;
    }

    if (needInputTableName(tableName -> mOrderCenter.checkOut(true))) {
      return;
    }

    merge(order, new OnMergeListener() {
      @Override
      public void mergeSuccess() {
        mOrderCenter.checkOut(true);
      }

      @Override
      public void unMerge() {
        mOrderCenter.checkOut(true);
      }
    });
  }

  /**
   * Permission gate for quick cash; the cash flag is checked only after the rights are granted,
   * inside _quickCashCheckOut.
   */
  private void quickCashCheckOut() {
    postEvent(new CloseBulkOperationEvent());
    List<RightType> rightCodeList = new LinkedList<>();
    rightCodeList.add(RightType.PLACEORDER_CHECKOUT_ORDER);
    if (OrderCenter.getInstance().getOrderSession().isFjz()) {
      rightCodeList.add(RightType.PLACEORDER_CHANGE_ORDER);
    }
    RightRequestManger.requestRight(getContext(), rightCodeList, success -> {
      if (success) {
        _quickCashCheckOut();
      }
    });
  }

  /**
   * A selected discount is applied only to an order that passes validateOrder.
   */
  private void updateOrderDiscountSet(DiscountRuleModel discount) {
    if (validateOrder(mOrderCenter.getOrder())) {
      mOrderCenter.updateOrderDiscountSet(discount);
    }
  }

  /**
   * The scan path adds two checks to validateOrder: no food awaiting number confirmation, and a
   * non-empty food list, which validateOrder itself checks only in fast-food mode.
   */
  private void _onScanCodeClick() {
    hideOrderDetailInput();
    OrderModel order = mOrderCenter.getOrder();
    if (!validateOrder(order)) {
      return;
    }

    if (!validateFoodNumber(order)) {
      return;
    }

    if (!validateFoodList(order)) {
      return;
    }

    if (needInputTableName(tableName -> _onScanCodeClick())) {
      return;
    }

    merge(order, new OnMergeListener() {
      @Override
      public void mergeSuccess() {
        showQrCodePopup();
      }

      @Override
      public void unMerge() {
        if (order.hasPendingFood()) {
          mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel order) {
              showQrCodePopup();
            }

            @Override
            public void onError(Throwable throwable) { }
          });
        } else {
          showQrCodePopup();
        }
      }
    });
  }

  /**
   * Same gate as onCashClick, using the scan flag.
   */
  private void onScanCodeClick() {
    postEvent(new CloseBulkOperationEvent());
    postEvent(new RenderPayCompleteEvent());
    if (!mScanIsActive) {
      ToastUtil.showNegativeIconToast(App.getContext(), App.getContext().getString(R.string.caption_checkout_pay_subject_can_not_use));
      return;
    }

    List<RightType> rightCodeList = new LinkedList<>();
    rightCodeList.add(RightType.PLACEORDER_CHECKOUT_ORDER);
    if (OrderCenter.getInstance().getOrderSession().isFjz()) {
      rightCodeList.add(RightType.PLACEORDER_CHANGE_ORDER);
    }
    RightRequestManger.requestRight(getContext(), rightCodeList, success -> {
      if (success) {
        _onScanCodeClick();
      }
    });
  }

  /**
   * Opens the scanner popup above the anchor; the second screen is updated before the unpaid
   * check, so it changes even when nothing is due.
   */
  private void showQrCodePopup() {
    renderUnPaidAmountSecscreen(0);
    if (!mOrderCenter.getOrder().needPay()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_unpaid_is_zero);
      return;
    }

    ScannerPopup popup = new ScannerPopup(getContext());
    popup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
      @Override
      public void onScanSuccess(String code) {
        String channelFromCode = QrCodeUtil.getChannel(code);
        if (channelFromCode.equals("ALIPAY") && !mAllowAplipay) {
          ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "支付宝支付"));
          return;
        }
        if (channelFromCode.equals("WECHAT") && !mAllowWechat) {
          ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "微信支付"));
          return;
        }
        if (channelFromCode.equals("UNIONPAY") && !mAllowUnionpay) {
          ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "哗啦啦银联"));
          return;
        }

        Log.v(LOG_TAG, "onScanSuccess()");
        Log.v(LOG_TAG, "onScanSuccess(): channelFromCode = " + channelFromCode);

        if (isGetByWeChatPayCode() && channelFromCode.equals("WECHAT")) {
          mOrderCenter.getByWeChatPayCode(code, PrintManager.getInstance().isFrontPrinterEnabled(), OcConst.OP_WECHAT_PANNEL_REQUEST_MEMBER);
        } else {
          mOrderCenter.applyPelvatixPay(channelFromCode, PrintManager.getInstance().isFrontPrinterEnabled(), code);
        }
      }

      @Override
      public void onRequestQrCode(String channel) {
        if (channel.equals("ALIPAY") && !mAllowAplipay) {
          ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "支付宝支付"));
          return;
        }
        if (channel.equals("WECHAT") && !mAllowWechat) {
          ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "微信支付"));
          return;
        }
        if (channel.equals("UNIONPAY") && !mAllowUnionpay) {
          ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "哗啦啦银联"));
          return;
        }
        buildQrCodeDisplayDialog(channel).show();
      }
    });
    popup.setWidth(mPopupWidth);
    popup.setHeight(mPopupHeight);
    // A negative y offset of popup height plus anchor height moves the popup from below the anchor
    // to just above it. Example: height 600 and anchor height 40 give -640, so the popup's bottom
    // meets the anchor's top.
    popup.showAsDropDown(mViewPopupAnchor, 0, (mPopupHeight + mViewPopupAnchor.getHeight()) * -1);
    // The dismiss event is posted for every close of the popup.
    popup.setOnDismissListener(() -> {
      postEvent(OnQrPayScannerDismissEvent.getInstance());
    });
  }

  /**
   * Member lookup by WeChat code applies only when the shop parameter enables it and the order's
   * card number is null or empty.
   */
  private boolean isGetByWeChatPayCode() {
    return App.getMdbConfig().getShopParam().isPaymentCodeQueryVip()
        && (mOrderCenter.getOrder().getCardNo() == null || mOrderCenter.getOrder().getCardNo().isEmpty());
  }

  /**
   * On success the order is printed, a success toast shown and the current order status refreshed;
   * a failure does nothing.
   */
  private WechatCodeResultCheckingDialog buildWechatCodeResultCheckingDialog() {
    WechatCodeResultCheckingDialog dialog = new WechatCodeResultCheckingDialog(getContext(), mOrderCenter.getOrderSession());
    dialog.setOnScanResultListener(new WechatCodeResultCheckingDialog.OnScanResultListener() {
      @Override
      public void onSuccess(OrderModel order) {
        PrintManager.getInstance().printOrder(order);
        ToastUtil.showPositiveIconToast(getContext(), R.string.msg_pelvatix_pay_success);
        mOrderCenter.updateCurrentOrderStatus();
      }

      @Override
      public void onFail() {

      }
    });
    return dialog;
  }

  /**
   * A manual result refreshes the status, re-renders the pay list and checks out with false,
   * unlike the true passed by quick cash.
   */
  private ScanResultCheckingDialog buildScanResultCheckingDialog(String channel) {
    ScanResultCheckingDialog dialog = new ScanResultCheckingDialog(getContext(), mOrderCenter.getOrderSession(), channel);
    dialog.setOnScanResultListener(new ScanResultCheckingDialog.OnScanResultListener() {
      @Override
      public void onSuccess(OrderModel order) {
        PrintManager.getInstance().printOrder(order);
        ToastUtil.showPositiveIconToast(getContext(), R.string.msg_pelvatix_pay_success);
        mOrderCenter.updateCurrentOrderStatus();
      }

      @Override
      public void onManual(OrderModel order) {
        mOrderCenter.updateCurrentOrderStatus();
        postEvent(RenderPayListEvent.forOrder(mOrderCenter.getOrder(), false));
        mOrderCenter.checkOut(false);
      }
    });
    return dialog;
  }

  /**
   * Unlike the scan dialog, manual and order-changed results skip the status refresh in Fjz mode,
   * and a manual result checks out only an order that is not yet completed; a completed one has
   * its print content fetched instead.
   */
  private QrCodeDisplayDialog buildQrCodeDisplayDialog(String channel) {
    QrCodeDisplayDialog dialog = new QrCodeDisplayDialog(getContext(), mOrderCenter.getOrderSession(), channel);
    dialog.setOnScanResultListener(new QrCodeDisplayDialog.OnScanResultListener() {
      @Override
      public void onSuccess(OrderModel order) {
        PrintManager.getInstance().printOrder(order);
        ToastUtil.showPositiveIconToast(getContext(), R.string.msg_pelvatix_pay_success);
        mOrderCenter.updateCurrentOrderStatus();
      }

      @Override
      public void onManual(OrderModel order) {
        if (!mOrderCenter.isFjzMode()) {
          mOrderCenter.updateCurrentOrderStatus();
        }
        postEvent(RenderPayListEvent.forOrder(mOrderCenter.getOrder(), false));
        // 40: order already checked out
        if (order.getOrderStatus() != Const.Order.OrderStatus.COMPLETED) {
          mOrderCenter.checkOut(false);
        } else {
          mOrderCenter.getPrintContent(order);
        }

      }

      @Override
      public void onOrderChanged(OrderModel order) {
        if (!mOrderCenter.isFjzMode()) {
          mOrderCenter.updateCurrentOrderStatus();
        }
      }
    });
    return dialog;
  }

  /**
   * Calls at most one of the listener's methods; after a confirmed merge that fails, neither is
   * called. Cloud config and orders without union tables go straight to unMerge. The prompt
   * appears only when the union tables span more than one distinct order key: keys A, A, B form a
   * set of two and prompt, while A, A form one and skip.
   */
  private void merge(OrderModel order, OnMergeListener listener) {
    if (App.getMdbConfig().isCloud()) {
      listener.unMerge();
      return;
    }

    List<OrderUnionTablesModel> tables = order.getUnionTables();
    if (tables == null || tables.isEmpty()) {
      listener.unMerge();
      return;
    }

    Set<String> orderKeySet = new HashSet<>();
    for (int i = 0; i < tables.size(); i++) {
      orderKeySet.add(tables.get(i).getOrderKey());
    }

    if (orderKeySet.size() > 1) {
      new MessageDialog.Builder(getContext())
          .setTitle(getContext().getString(R.string.caption_checkout_merge_title))
          .setMessage(getContext().getString(R.string.caption_checkout_merge_message))
          .setCancelBtnVisible(true)
          .setPositiveBtnVisible(true)
          .setPositiveButton(getContext().getString(R.string.caption_checkout_merge_yes), dialog -> {
            dialog.dismiss();
            mOrderCenter.mergeOrderToServer(new MergeOrderResultListener(CheckOutPanel.this, listener));
          })
          .setCancelButton(getContext().getString(R.string.caption_checkout_merge_no), dialog -> {
            dialog.dismiss();
            listener.unMerge();
          })
          .show();
    } else {
      listener.unMerge();
    }
  }

  /**
   * Opens the checkout page, first pushing pending food to the server; if that push fails the page
   * stays closed.
   */
  private void checkOut(OrderModel order) {
    if (order.hasPendingFood()) {
      mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
        @Override
        public void onSuccess(OrderModel order) {
          showCheckOutPage();
        }

        @Override
        public void onError(Throwable throwable) { }
      });
    } else {
      showCheckOutPage();
    }
  }

  /**
   * General checkout path; after a successful merge the page opens at once, otherwise through
   * checkOut so pending food is pushed first.
   */
  private void _onCheckOutClick() {
    hideOrderDetailInput();
    OrderModel order = mOrderCenter.getOrder();
    if (!validateOrder(order)) {
      return;
    }

    if (!validateFoodNumber(order)) {
      return;
    }

    if (needInputTableName(tableName -> _onCheckOutClick())) {
      return;
    }

    merge(order, new OnMergeListener() {
      @Override
      public void mergeSuccess() {
        showCheckOutPage();
      }

      @Override
      public void unMerge() {
        checkOut(order);
      }
    });
  }

  /**
   * Same permission gate as the payment buttons, but with no active-subject check.
   */
  private void onCheckOutClick() {
    postEvent(new CloseBulkOperationEvent());
    List<RightType> rightCodeList = new LinkedList<>();
    rightCodeList.add(RightType.PLACEORDER_CHECKOUT_ORDER);
    if (OrderCenter.getInstance().getOrderSession().isFjz()) {
      rightCodeList.add(RightType.PLACEORDER_CHANGE_ORDER);
    }
    RightRequestManger.requestRight(getContext(), rightCodeList, success -> {
      if (success) {
        _onCheckOutClick();
      }
    });
  }

  /**
   * Each call releases the previous session and creates a new one, which is released on detach.
   * The order is reloaded from the server before opening; if that fails, the page opens with the
   * local order.
   */
  private void showCheckOutPage() {
    if (mOrderSession != null) {
      mOrderSession.dispose();
    }
    mOrderSession = OrderSession.fromOrder(App.getMdbService(), mOrderCenter.getOrder());
    mOrderSession.load(mOrderCenter.getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
      @Override
      public void onSuccess(OrderModel order) {
        // The server copy replaces the order center's order before the page opens; on error the
        // local order is used as it is.
        mOrderCenter.updateOrder(order);
        openCheckout();
      }

      @Override
      public void onError(Throwable throwable) {
        openCheckout();
      }
    });
  }

  /**
   * The panel's context must be an Activity; the page opens on currentJumpSubjectKey and reports
   * back under request code 1001, the same code used by the WeChat member path.
   */
  private void openCheckout() {
    Intent intent = new Intent(getContext(), CheckoutActivityV2.class);
    intent.putExtra(CheckoutActivityV2.EXTRA_FJZ, mOrderCenter.isFjzMode());
    intent.putExtra(CheckoutActivityV2.EXTRA_INITIAL_PAGE, currentJumpSubjectKey);
    ((Activity) getContext()).startActivityForResult(intent, 1001);
  }

  /**
   * Same sequence as _onCheckOutClick, and callers have already set currentJumpSubjectKey to the
   * member key, so the page opens on the member page.
   */
  private void _onMemberCardClick() {
    hideOrderDetailInput();
    OrderModel order = mOrderCenter.getOrder();
    if (!validateOrder(order)) {
      return;
    }

    if (!validateFoodNumber(order)) {
      return;
    }

    if (needInputTableName(tableName -> _onMemberCardClick())) {
      return;
    }

    merge(order, new OnMergeListener() {
      @Override
      public void mergeSuccess() {
        showCheckOutPage();
      }

      @Override
      public void unMerge() {
        if (order.hasPendingFood()) {
          mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel order) {
              showCheckOutPage();
            }

            @Override
            public void onError(Throwable throwable) { }
          });
        } else {
          showCheckOutPage();
        }
      }
    });
  }

  /**
   * Same gate as onCashClick, using the member flag.
   */
  private void onMemberCardClick() {
    postEvent(new CloseBulkOperationEvent());
    postEvent(new RenderPayCompleteEvent());
    if (!mMemberIsActive) {
      ToastUtil.showNegativeIconToast(App.getContext(), App.getContext().getString(R.string.caption_checkout_pay_subject_can_not_use));
      return;
    }
    List<RightType> rightCodeList = new LinkedList<>();
    rightCodeList.add(RightType.PLACEORDER_CHECKOUT_ORDER);
    if (OrderCenter.getInstance().getOrderSession().isFjz()) {
      rightCodeList.add(RightType.PLACEORDER_CHANGE_ORDER);
    }
    RightRequestManger.requestRight(getContext(), rightCodeList, success -> {
      if (success) {
        _onMemberCardClick();
      }
    });
  }

  /**
   * Opens the drawer directly, with no permission request or order check.
   */
  private void openCashDrawer() {
    postEvent(new CloseBulkOperationEvent());
    PosUtil.openCashDrawer();
  }

  /**
   * Events posted before setEventBus are dropped.
   */
  private void postEvent(BasePlaceOrderEvent event) {
    if (mEventBus != null) {
      mEventBus.post(event);
    }
  }

  /**
   * Returns true when a table-name dialog was opened, telling the caller to stop. After
   * confirmation the name goes to the server, and TableNameResultListener passes the table name
   * from the returned order to the listener, which re-runs the caller's step; a failed update
   * leaves the flow stopped.
   */
  private boolean needInputTableName(TableInputDialog.OnConfirmListener listener) {
    if (mOrderCenter.needInputTableName()) {
      // Set before the dialog opens, so it stays set even if no name is ever confirmed.
      mOrderCenter.setHasManualInputTableName(true);
      TableInputDialog dialog = new TableInputDialog(getContext());
      dialog.setOnConfirmListener(tableName -> {
        mOrderCenter.updateTableName(tableName, new TableNameResultListener(CheckOutPanel.this, listener));
      });
      dialog.show();

      return true;
    }

    return false;
  }

  /**
   * Shows the first failing rule as a toast: a pending order in dinner mode needs a table, an
   * empty order is refused in fast-food mode, a checked-out order is refused unless in Fjz mode,
   * and any food lacking a required taste method blocks it.
   */
  private boolean validateOrder(OrderModel order) {
    if (order.isPending() && !mIsFastFoodMode) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_select_table);
      return false;
    }

    if (order.getFoodList().isEmpty() && mIsFastFoodMode) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_food_list_is_empty);
      return false;
    }

    if (order.isCheckedOut() && !mOrderCenter.isFjzMode()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_order_is_already_checked_out);
      return false;
    }

    if (!mOrderCenter.checkOrderMustTasterMethodFood().isEmpty()) {
      ToastUtil.showNegativeIconToast(getContext(),
              String.format(App.getContext().getString(R.string.msg_checkout_submit_not_allowed_by_master_taste_method),
                      mOrderCenter.checkOrderMustTasterMethodFood()));
      return false;
    }

    return true;
  }

  private boolean validateFoodNumber(OrderModel order) {
    if (order.hasNeedConfirmNumberFood()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_confirm_number);
      return false;
    }
    return true;
  }

  private boolean validateFoodList(OrderModel order) {
    if (order.getFoodList().isEmpty()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_food_list_is_empty);
      return false;
    }
    return true;
  }

  /**
   * Edits mInput for one key, then posts the amount and change to the input row. Examples: "0"
   * then 5 gives "5"; "5", dot, 2 gives "5.2"; "12.34" ignores further digits because length 5
   * minus dot index 2 is 3, more than 2; backspace on "5" gives "0"; the 20, 50 and 100 keys
   * replace the whole input.
   */
  private void processNumberKey(int key) {
    if (key >= ButtonPadKeyEvent.BUTTON_CHECKOUT_0 && key <= ButtonPadKeyEvent.BUTTON_CHECKOUT_9) {
      int indexOfDot = mInput.indexOf(".");
      // 已经输入过小数点，并且位于小数点后面的小数已经有两个了
      if (indexOfDot >= 0 && mInput.length() - indexOfDot > 2) {
        return;
      }

      if (mInput.equals("0")) {
        mInput = String.valueOf(key - ButtonPadKeyEvent.BUTTON_CHECKOUT_0);
      } else {
        mInput += (key - ButtonPadKeyEvent.BUTTON_CHECKOUT_0);
      }
    } else if (key == ButtonPadKeyEvent.BUTTON_CHECKOUT_DOT) {
      if (mInput.contains(".")) {
        // Ignore.
      } else {
        mInput += ".";
      }
    } else if (key == ButtonPadKeyEvent.BUTTON_CHECKOUT_BACKSPACE) {
      if (mInput.length() > 0) {
        mInput = mInput.substring(0, mInput.length() - 1);
        if (mInput.isEmpty()) {
          mInput = "0";
        }
      }
    } else if (key == ButtonPadKeyEvent.BUTTON_CHECKOUT_20) {
      mInput = "20";
    } else if (key == ButtonPadKeyEvent.BUTTON_CHECKOUT_50) {
      mInput = "50";
    } else if (key == ButtonPadKeyEvent.BUTTON_CHECKOUT_100) {
      mInput = "100";
    }

    BigDecimal amount;
    try {
      amount = new BigDecimal(mInput);
    } catch (NumberFormatException e) {
      Log.e(LOG_TAG, "processNumberKey(): Failed to parse input " + mInput, e);
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
      return;
    }

    // Bank-card input is clamped to the unpaid amount and mInput rewritten to match, so later
    // digits append to the clamped value; cash may exceed it and produce change.
    BigDecimal unpaidAmount = OrderCenter.getInstance().getOrder().getUnpaidAmount();
    if (mInputType == INPUT_TYPE_BANK_CARD) {
      if (amount.compareTo(unpaidAmount) > 0) {
        amount = unpaidAmount;
        mInput = ValueUtil.stripTrailingZeros(amount);
      }
    }

    // Change is only the excess over the unpaid amount and never negative: 50 against 35.50 gives
    // 14.50, while 20 gives 0. For bank card it is always zero after the clamp.
    BigDecimal change =
        amount.compareTo(unpaidAmount) > 0 ?
            amount.subtract(unpaidAmount) :
            BigDecimal.ZERO;
    renderInput(amount, change);
  }

  /**
   * Cash rows show amount and change, bank-card rows amount only; with no entry active nothing is
   * posted.
   */
  private void renderInput(BigDecimal amount, BigDecimal change) {
    switch (mInputType) {
      case INPUT_TYPE_CASH: {
        postEvent(RenderPayListInputEvent.forCashInput(amount, change));
        break;
      }
      case INPUT_TYPE_BANK_CARD: {
        postEvent(RenderPayListInputEvent.forBankCardInput(amount));
        break;
      }
      default: {
        // Ignore.
        break;
      }
    }
  }

  /**
   * Clears the order-detail number input before a payment flow starts.
   */
  private void hideOrderDetailInput() {
    postEvent(ClearInputNumberEvent.getInstance());
  }

  /**
   * Fills the buttons in ll_custom_button from payLst in order; children beyond the page's key
   * count are left as they are, and every child must be a CustomCheckoutImageButton.
   */
  private void initCheckoutMenus() {
    ButtonPadKeyPage page = ButtonPadKeyPage.forCheckoutMenuPage(payLst);

    LinearLayout parentLayout = (LinearLayout) findViewById(R.id.ll_custom_button);

    Log.i("==> checkout", "page.size = " + page.getKeys().size() + " container.size = " + parentLayout.getChildCount());

    for (int i = 0; i < parentLayout.getChildCount(); i++) {
      CustomCheckoutImageButton childButt = (CustomCheckoutImageButton) parentLayout.getChildAt(i);
      if (i < page.getKeys().size()) {
        renderButton(childButt, page.getKeyEventAt(i));
      }
    }
  }


  /**
   * The tag carries the subject model that onKeyClick reads; an event without a model gets an
   * empty name, icon 0 and a null tag, which onKeyClick ignores.
   */
  private void renderButton(CustomCheckoutImageButton button, ButtonPadKeyEvent event) {
    PaySubjectModel model = event.getPaySubjectModel();
    String name = "";
    int logoRes = 0;
    if (model != null) {
      name = model.getSubjectName();
      logoRes = setCheckoutMenuLogo(model);
    }
    button.setText(name);
    button.setImageDrawable(logoRes);
    button.setTag(event.getPaySubjectModel());
    button.setOnClickListener(new RepeatClickProxy(v -> onKeyClick(v)));
  }

  /**
   * Each of the four known subject keys gets its built-in icon; any other subject gets 0.
   */
  private int setCheckoutMenuLogo(PaySubjectModel model) {
    int subjectResourceID = 0;
    if (model.getSubjectKey().equals("ps_10010001")) {
      subjectResourceID = R.drawable.ic_place_order_checkout_cash;
    } else if (model.getSubjectKey().equals("dummy_key_scan".toString())) {
      subjectResourceID = R.drawable.ic_place_order_checkout_scan;
    } else if (model.getSubjectKey().equals("dummy_key_member".toString())) {
      subjectResourceID = R.drawable.ic_place_order_checkout_vip_card;
    } else if (model.getSubjectKey().equals("ps_10020001")) {
      subjectResourceID = R.drawable.ic_place_order_checkout_bank_card;
    }
    return subjectResourceID;
  }

  /**
   * The subject key is stored before dispatch so openCheckout later opens on that subject; keys
   * without their own path go to the general checkout with that key as the initial page.
   */
  public void onKeyClick(View view) {
    PaySubjectModel paySubjectModel = (PaySubjectModel) view.getTag();
    if (paySubjectModel != null) {
      currentJumpSubjectKey = paySubjectModel.getSubjectKey();
      switch (currentJumpSubjectKey){
        case "dummy_key_member"://会员卡
          onMemberCardClick();
          break;
        case "ps_10010001"://现金
          onCashClick();
          break;
        case "dummy_key_scan"://扫码支付
          onScanCodeClick();
          break;
        case "ps_10020001"://银行卡
          onBankCardClick();
          break;
        default:
          onCheckOutClick();
          break;
      }
    }
  }

  /**
   * The type tells the second screen which entry is in progress: 0 from the scan popup, 1 for
   * cash, 2 for bank card.
   */
  private void renderUnPaidAmountSecscreen(int type) {
    SecScreenUtil.renderOrder(mOrderCenter.getOrderSession().getOrder(), true, type);
  }

  /**
   * Turns the subject list into the availability flags checked by the click paths; flags are only
   * ever set true here, never back to false.
   */
  private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {
    @Override
    public void onNext(List<PaySubjectModel> paySubjectModels) {
      super.onNext(paySubjectModels);
      // Subjects that are both shown in the POS and active; the scan, member, cash and bank flags
      // read this list.
      List<PaySubjectModel> shouPaySubjectList = new ArrayList<>();
      for (PaySubjectModel paySubjectModel : paySubjectModels) {
        if (paySubjectModel.isShowInPos() && paySubjectModel.isActive()) {
          shouPaySubjectList.add(paySubjectModel);
        }
      }

      // Scan counts as active when any such subject in the scan-payment group has one of the
      // listed names.
      for (int i = 0; i < shouPaySubjectList.size(); i++) {
        if (shouPaySubjectList.get(i).getSubjectGroupName().equals("扫码支付") && (shouPaySubjectList.get(i).getSubjectName().equals("微信支付") || shouPaySubjectList.get(i).getSubjectName().equals("哗啦啦微信") || shouPaySubjectList.get(i).getSubjectName().equals("支付宝支付") || shouPaySubjectList.get(i).getSubjectName().equals("哗啦啦支付宝") || shouPaySubjectList.get(i).getSubjectName().equals("哗啦啦银联"))) {
          mScanIsActive = true;
          break;
        }
      }

      // The per-channel flags test the same shown-and-active conditions directly on the full list;
      // each one gates its channel in the scan popup.
      for (int i = 0; i < paySubjectModels.size(); i++) {
        if (paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive() && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectModels.get(i).getSubjectName().equals("微信支付") || paySubjectModels.get(i).getSubjectName().equals("哗啦啦微信"))) {
          mAllowWechat = true;
          break;
        }
      }
      for (int i = 0; i < paySubjectModels.size(); i++) {
        if (paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive() && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectModels.get(i).getSubjectName().equals("支付宝支付") || paySubjectModels.get(i).getSubjectName().equals("哗啦啦支付宝"))) {
          mAllowAplipay = true;
          break;
        }
      }
      for (int i = 0; i < paySubjectModels.size(); i++) {
        if (paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive() && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && paySubjectModels.get(i).getSubjectName().equals("哗啦啦银联")) {
          mAllowUnionpay = true;
          break;
        }
      }
      // Member follows the member-card group name, while cash and bank card follow the same
      // subject keys that pick the custom button icons.
      for (int i = 0; i < shouPaySubjectList.size(); i++) {
        if ("会员卡".equals(shouPaySubjectList.get(i).getSubjectGroupName())) {
          mMemberIsActive = true;
          break;
        }
      }
      for (int i = 0; i < shouPaySubjectList.size(); i++) {
        if (shouPaySubjectList.get(i).getSubjectKey().equals("ps_10010001")) {
          mCashIsActive = true;
          break;
        }
      }
      for (int i = 0; i < shouPaySubjectList.size(); i++) {
        if (shouPaySubjectList.get(i).getSubjectKey().equals("ps_10020001")) {
          mBankIsActive = true;
          break;
        }
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
    }
  }
}
