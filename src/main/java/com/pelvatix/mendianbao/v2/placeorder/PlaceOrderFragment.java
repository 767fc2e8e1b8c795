/*
 * Hosts the ordering screen: a menu child fragment, a table child fragment in dine-in mode, and
 * views for order detail, navigation, button pad, flavors and checkout. All of them talk over the
 * default EventBus, which this fragment registers on and gives out through HasEventBus. It listens
 * for table and OrderCenter events and switches the table container on or off. For OrderCenter
 * operations it shows and hides a loading indicator, toasts results, handles errors and opens the
 * cash drawer. The singleton OrderCenter holds the current order, which the second screen and
 * table lock also read.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.home.BackTableEvent;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPad;
import com.pelvatix.mendianbao.v2.placeorder.checkout.panel.CheckOutPanel;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.event.PlaceOrderFragmentReadyEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.QuickCheckoutResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.FlavorView;
import com.pelvatix.mendianbao.v2.placeorder.menu.MenuFragment;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.BaseOrderCenterEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationStartEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.OrderDetail;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.OrderNavi;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.RequestShowTableEvent;
import com.pelvatix.mendianbao.v2.placeorder.secscreen.SecScreenController;
import com.pelvatix.mendianbao.v2.placeorder.table.TableFragment;
import com.pelvatix.mendianbao.v2.placeorder.table.event.OnTableOpenEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderFragment extends BaseFragment implements HasEventBus {

    /**
     * mEventBus here shadows nothing in BaseFragment; it stays null until initEventBus, so
     * postEvent calls made earlier are dropped.
     */
    private static final String LOG_TAG = PlaceOrderFragment.class.getSimpleName();

    private static final String TAG_MENU_FRAGMENT = "tag_menu_fragment";

    private static final String TAG_TABLE_FRAGMENT = "tag_table_fragment";

    @BindView(R.id.fl_container_menu)
    ViewGroup mMenuContainer;

    @BindView(R.id.fl_container_table)
    ViewGroup mTableContainer;

    @BindView(R.id.view_place_order_order_detail)
    OrderDetail mOrderDetail;

    @BindView(R.id.view_place_order_order_control)
    OrderNavi mOrderNavi;

    @BindView(R.id.view_place_order_button_pad)
    ButtonPad mButtonPad;

    @BindView(R.id.view_place_order_flavor_panel)
    FlavorView mFlavorView;

    @BindView(R.id.view_place_order_check_out_panel)
    CheckOutPanel mCheckOutPanel;

    @BindView(R.id.fl_anchor_scanner)
    ViewGroup mVgScannerAnchor;

    /**
     * Stays null in fast-food mode, because initFragments creates it only for dine-in.
     */
    private TableFragment mTableFragment;

    private MenuFragment mMenuFragment;

    /**
     * Set only when the attached context implements OnFjzCompleteListener.
     */
    private OnFjzCompleteListener mListener;

    private EventBus mEventBus;

    private LoadingDialog mPelvatixPayChecking;

    /**
     * Chosen once in onCreateView and selects which of the two layouts to inflate.
     */
    private boolean mIsLongLayout;

    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;

    /**
     * True only between onResume and onPause; success toasts and error handling are shown only
     * while it is set.
     */
    private boolean mShowProgressAndError;
    /**
     * Fixed in init: dine-in hides no tables and returns to them after checkout, while fast food
     * never creates or shows the table fragment.
     */
    private boolean mIsFastFoodMode;
    private SecScreenController mSecScreenController;

    OrderCenter mOrderCenter = OrderCenter.getInstance();

    public PlaceOrderFragment() {
    }

    public static PlaceOrderFragment newInstance() {
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        return fragment;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFjzCompleteListener) {
            this.mListener = (OnFjzCompleteListener)context;
        }

    }

    /**
     * When hidden, the second screen falls back to shop info. When shown again, the menu is
     * refreshed and the second screen renders the current order without a payment amount.
     */
    public void onHiddenChanged(boolean hidden) {
        Log.i(LOG_TAG, "onHiddenChanged()->" + hidden);
        if(hidden){
            SecScreenUtil.renderShopInfo();
        }else{
            if(null!=mMenuFragment){
                mMenuFragment.requestFo(true);
                mMenuFragment.refreshMenuGrid();
            }
            SecScreenUtil.renderOrder(mOrderCenter.getOrder(),false,0);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mIsLongLayout = ViewUtil.isLongScreen(getActivity());
        View view = this.mIsLongLayout ? inflater.inflate(R.layout.fragment_place_order_long, container, false) :inflater.inflate(R.layout.fragment_place_order, container, false);
        return view;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.init();
        Log.v(LOG_TAG, "onViewCreated()");
    }

    /**
     * A completed order found on return sends the button pad back to its order page before results
     * are re-enabled.
     */
    public void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume()");
        if(mOrderCenter.getOrder().getOrderStatus() == Const.Order.OrderStatus.COMPLETED){
            mButtonPad.showOrderPage();
        }
        this.mShowProgressAndError = true;
        this.postEvent(new QuickCheckoutResultEvent());
    }

    public void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
        this.mShowProgressAndError = false;
    }

    /**
     * The second-screen controller exists only when the POS reported a second screen, hence the
     * null check.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.mSecScreenController != null) {
            this.mSecScreenController.destroy();
        }

        this.mGetOrderByKeyUseCase.dispose();
    }

    public void onDetach() {
        super.onDetach();
        this.mListener = null;
        this.mEventBus.unregister(this);
    }

    public EventBus getEventBus() {
        return this.mEventBus;
    }

    /**
     * Taking Object means that, with EventBus's default event inheritance, every event posted on
     * the bus is delivered here on the main thread, including this fragment's own. Types not
     * matched below are ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(Object event) {
        if (event instanceof OnTableOpenEvent) {
            this.showTableFragment(false);
        }else if (event instanceof RequestShowTableEvent) {
            this.showTableFragment(((RequestShowTableEvent)event).isShow());
        }else if (event instanceof BaseOrderCenterEvent) {
            this.processOrderCenterEvent((BaseOrderCenterEvent)event);
        }
    }

    /**
     * With isFjzMode false, an already checked-out order, and dine-in, the tables are shown and
     * OrderCenter starts a fresh order. Any other combination hides the tables and posts a
     * pay-list render for the given order.
     */
    public void setOrder(OrderModel order, boolean isFjzMode) {
        Log.v(LOG_TAG, "setOrder(): order = " + order + ", isFjz = " + isFjzMode);
        mOrderCenter.setOrder(order, isFjzMode);
        if (!isFjzMode && order.isCheckedOut() && !this.mIsFastFoodMode) {
            this.showTableFragment(true);
            mOrderCenter.newOrder();
        } else {
            this.showTableFragment(false);
            this.postEvent(RenderPayListEvent.forOrder(order, false));
        }
    }

    /**
     * Same as the two-argument form, except the caller's checkout flag replaces
     * order.isCheckedOut() when deciding whether to return to the tables.
     */
    public void setOrder(OrderModel order, boolean isFjzMode, boolean checkout) {
        Log.v(LOG_TAG, "setOrder(): order = " + order + ", isFjz = " + isFjzMode +", isCheckout = "+checkout);
        mOrderCenter.setOrder(order, isFjzMode);
        if (!isFjzMode && checkout && !this.mIsFastFoodMode) {
            this.showTableFragment(true);
            mOrderCenter.newOrder();
        } else {
            this.showTableFragment(false);
            this.postEvent(RenderPayListEvent.forOrder(order, false));
        }
    }

    /**
     * The order of steps matters. The mode must be known before initFragments and
     * showTableFragment. The bus must exist before components, the second screen and OrderCenter
     * receive it, and before showTableFragment posts anything. OrderCenter starts with history
     * loaded and a new empty order.
     */
    private void init() {

        //判断是否是快餐模式
        if(App.getMdbConfig().getDeviceParams() != null
                && !App.getMdbConfig().getDeviceParams().isEmpty()
                && App.getMdbConfig().getDeviceParams().size()>0){
            // Only the first device parameter counts. "0" means dine-in; any other value,
            // including null, means fast food. Without device parameters the app config decides.
            String deviceBizModel = App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel();
            Log.v(LOG_TAG, "getDeviceParams(): DeviceParamModel: deviceBizModel: " + deviceBizModel);
            if(TextUtils.equals(deviceBizModel, "0")){//堂吃
                mIsFastFoodMode = false;
            }else{//快餐
                mIsFastFoodMode = true;
            }
        } else{
            mIsFastFoodMode = App.getMdbConfig().isFastFoodMode();
        }


        this.mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        this.initView();
        this.initEventBus();
        this.initComponents();
        this.initFragments();
        this.initSecScreenController();
        this.showTableFragment(!this.mIsFastFoodMode);

        mOrderCenter.init(mEventBus);
        mOrderCenter.updateHistoryOrders();
        mOrderCenter.newOrder();

        // The child fragment commit in initFragments is asynchronous. The ready event is therefore
        // posted 100 ms later on this thread's Handler instead of at once.
        new Handler().postDelayed(() -> this.postEvent(PlaceOrderFragmentReadyEvent.getInstance()), 100L);
    }

    private void initSecScreenController() {
        if (App.getMdbPos() != null && App.getMdbPos().getSecScreen() != null) {
            this.mSecScreenController = new SecScreenController(this.mEventBus);
        }

    }

    private void initView() {
        this.mPelvatixPayChecking = new LoadingDialog(getContext());
        this.mPelvatixPayChecking.setMessage(R.string.msg_pelvatix_pay_checking);
    }


    private void initEventBus() {
        this.mEventBus = EventBus.getDefault();
        this.mEventBus.register(this);
    }

    private void initComponents() {
        this.mButtonPad.setEventBus(this.mEventBus);
        this.mButtonPad.showOrderPage();
        this.mOrderDetail.setEventBus(this.mEventBus);
        this.mOrderNavi.setEventBus(this.mEventBus);
        this.mFlavorView.setEventBus(this.mEventBus);
        this.mCheckOutPanel.setEventBus(this.mEventBus);
        // The anchor has no size until layout has run, so the popup size is taken in the first
        // global layout callback. The listener then removes itself so this happens once.
        this.mVgScannerAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                ViewTreeObserver treeObserver = mVgScannerAnchor.getViewTreeObserver();
                mCheckOutPanel.setPopupSize(mVgScannerAnchor.getWidth(), mVgScannerAnchor.getHeight());
                Log.v(LOG_TAG, "onGlobalLayout(): " + mVgScannerAnchor.getWidth() + ", " + mVgScannerAnchor.getHeight());
                treeObserver.removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The table fragment is added only in dine-in mode; both children go in one commit.
     */
    private void initFragments() {
        this.mMenuFragment = MenuFragment.newInstance();
        if (!this.mIsFastFoodMode) {
            this.mTableFragment = TableFragment.newInstance();
        }

        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container_menu, this.mMenuFragment, "tag_menu_fragment");
        if (this.mTableFragment != null) {
            transaction.add(R.id.fl_container_table, this.mTableFragment, "tag_table_fragment");
        }

        transaction.commit();
    }

    /**
     * Besides toggling the container, this announces the new visibility. When showing, it also
     * posts BackTableEvent and unlocks the table of the current order, if that order has a table
     * name.
     */
    private void showTableFragment(boolean show) {
        this.mTableContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        this.postEvent(OnTableVisibilityChanged.getInstance(show));
        if (show) {
            this.postEvent(new BackTableEvent());
        }

        //显示桌台时解锁当前订单的桌台
        if(show&& OrderCenter.getInstance().getOrder().getTableName()!=null){
            TableClockManger.unClockTable(getContext(), OrderCenter.getInstance().getOrder().getTableName(),null);
        }
    }

    /**
     * Restricted to BasePlaceOrderEvent subtypes and a no-op before the bus exists.
     */
    final void postEvent(BasePlaceOrderEvent event) {
        if (this.mEventBus != null) {
            this.mEventBus.post(event);
        }

    }

    private void processOrderCenterEvent(BaseOrderCenterEvent event) {
        Log.v(LOG_TAG, "processOrderCenterEvent(): event = " + event);
        if (event instanceof OcOrderOperationStartEvent) {
            this.handleOperationStartEvent((OcOrderOperationStartEvent)event);
        } else if (event instanceof OcOrderOperationResultEvent) {
            this.handleOperationResultEvent((OcOrderOperationResultEvent)event);
        }

    }

    @SuppressLint("SwitchIntDef")
    private void handleOperationResultEvent(OcOrderOperationResultEvent event) {
        Log.v(LOG_TAG, "handleOperationResultEvent(): event = " + event + ", mIsFastFoodMode = " + this.mIsFastFoodMode);
        // The loading state is always cleared first, matching the show done by
        // handleOperationStartEvent for the same operation.
        this.showLoadingForOperation(event.getOperation(), false);
        Log.v(LOG_TAG, "handleOperationResultEvent(): mShowProgressAndError = " + this.mShowProgressAndError);
        // A successful checkout toasts, opens the drawer if cash was among the payments, and
        // leaves Fjz mode while notifying the host. It then returns to the tables in dine-in mode
        // and refreshes the menu.
        if (event.getOperation() == OcConst.OP_ORDER_CHECKOUT && event.isSuccess()) {
            ToastUtil.showPositiveIconToast(this.getContext(), R.string.msg_oc_check_out_success);
            if (mOrderCenter.getOrder().hasCashPaySubject()) {
                Log.v(LOG_TAG, "handleOperationResultEvent(): Opening cash drawer");
                PosUtil.openCashDrawer();
            }

            if (this.mOrderCenter.isFjzMode()) {
                this.mOrderCenter.setFjzMode(false);
                if (this.mListener != null) {
                    this.mListener.onFjzCompleted();
                }
            }

            if (!this.mIsFastFoodMode) {
                this.showTableFragment(true);
            }

            if (this.mMenuFragment != null) {
                this.mMenuFragment.requestFo(true);
                this.mMenuFragment.refreshMenuGrid();
            }
        } else {
            // Failures are reported only while resumed, and never for the WeChat panel member
            // request. Anything that falls through goes to the else branch below.
            if (this.mShowProgressAndError && !event.isSuccess() && event.getOperation() != OcConst.OP_WECHAT_PANNEL_REQUEST_MEMBER) {
                ErrorUtil.handle(this.getContext(), event.getThrowable(), di -> {
                    // Reload the order if the server reports it as already completed or disposed
                    if (!TextUtils.isEmpty(event.getThrowable().getMessage()) && (event.getThrowable().getMessage().contains(PlaceOrderFragment.this.getString(R.string.mdbui_caption_order_status_completed)) || event.getThrowable().getMessage().contains(PlaceOrderFragment.this.getString(R.string.mdbui_caption_order_status_disposed)))) {
                        // The order is reloaded by its SaaS order key. If the server copy is
                        // checked out or disposed, it replaces the local order. A synthesised
                        // checkout success then goes through the checkout branch above, and
                        // QuickCheckoutResultEvent goes to the default bus, which is the same bus
                        // as mEventBus. A failed reload changes nothing.
                        PlaceOrderFragment.this.mOrderCenter.getOrderSession().load(PlaceOrderFragment.this.mOrderCenter.getOrderSession().getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                            public void onSuccess(OrderModel model) {
                                if (model.isCheckedOut() || model.isDisposed()) {
                                    PlaceOrderFragment.this.mOrderCenter.setOrder(model);
                                    PlaceOrderFragment.this.postEvent(new RenderPayCompleteEvent());
                                    PlaceOrderFragment.this.postEvent(OcOrderOperationResultEvent.forSuccess(OcConst.OP_ORDER_CHECKOUT));
                                    EventBus.getDefault().post(new QuickCheckoutResultEvent());
                                }

                            }

                            public void onError(Throwable t) {
                            }
                        });
                    }

                });
            } else {
                // This branch handles successful non-checkout results and anything not reported
                // above. Only the four listed operations toast, and only while resumed.
                if (this.mShowProgressAndError) {
                    switch(event.getOperation()) {
                        case OcConst.OP_ORDER_SUBMIT:
                            ToastUtil.showPositiveIconToast(this.getContext(), R.string.msg_oc_submit_success);
                            break;
                        case OcConst.OP_ORDER_APPEND:
                            ToastUtil.showPositiveIconToast(this.getContext(), R.string.msg_oc_append_success);
                            break;
                        case OcConst.OP_FOOD_URGING:
                            ToastUtil.showPositiveIconToast(this.getContext(), R.string.msg_oc_food_urging_success);
                            break;
                        case OcConst.OP_FOOD_HOLD:
                            ToastUtil.showPositiveIconToast(this.getContext(), R.string.msg_oc_food_hold_success);
                            break;
                    }
                }

            }
        }
    }

    /**
     * Start and result events both pass through here, so every show is later matched by a hide for
     * the same operation.
     */
    @SuppressLint("SwitchIntDef")
    private void showLoadingForOperation(int operation, boolean show) {
        switch(operation) {
            // The pay check has its own dialog with a pay-checking message; the QR-code query
            // shows no indicator.
            case OcConst.OP_PELVATIX_PAY_CHECK:
                if (show) {
                    this.mPelvatixPayChecking.show();
                } else {
                    this.mPelvatixPayChecking.dismiss();
                }
                break;
            case OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE:
                break;
            // All other operations use the fragment's general loading indicator.
            default:
                if (show) {
                    this.showLoading();
                } else {
                    this.hideLoading();
                }
        }

    }

    private void handleOperationStartEvent(OcOrderOperationStartEvent event) {
        this.showLoadingForOperation(event.getOperation(), true);
    }
}
