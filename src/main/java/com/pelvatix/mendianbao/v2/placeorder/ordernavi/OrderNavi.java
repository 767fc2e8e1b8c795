/*
 * Navigation bar of the place-order screen that shows the order total and routes button presses
 * into EventBus events and calls on the shared OrderCenter. It learns the store mode once in init
 * and hides either the table button or the previous/next order buttons to match. It reacts to
 * events from the bus injected by setEventBus, updating the total, the undo buttons and which
 * buttons are enabled. Events are posted only after setEventBus has supplied a bus. Every click
 * handler first posts CloseBulkOperationEvent, then does its own work.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordernavi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.CloseBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCleanFlavorEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.event.OnFoodClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.misc.SecScreenUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcFoodItemChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.OnOrderDetailItemSelectEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.OnRequestClearOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.OnUndoLastPaySetEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.RequestShowTableEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.orderremark.OrderRemarkDialog;
import com.pelvatix.mendianbao.v2.placeorder.table.event.OnTableSelectEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderNavi extends FrameLayout {
    private static final String LOG_TAG = OrderNavi.class.getSimpleName();
    private Context mContext;
    private EventBus mEventBus;

    private TextView mTvTotal;

    private Button mBtnClear;

    private Button mBtnMenuUndo;
    private Button mBtnTableUndo;
    private Button mBtnNaviToTable;
    private Button mBtnNaviToMenu;
    private Button mBtnLoadPrevious;
    private Button mBtnLoadNext;
    private Button mBtnNote;

    private ViewGroup mVgTablePageContainer;

    /**
     * Shared singleton that holds the current order, so the totals here and the order other views
     * edit are the same object.
     */
    private OrderCenter mOrderCenter = OrderCenter.getInstance();

    /**
     * Set only in init. True hides the table navigation button and keeps previous/next loading.
     * False does the reverse.
     */
    private boolean mIsFastFoodMode;
    private LoadingDialog mLoadingDialog;

    public OrderNavi(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_order_navi, this, true);
        mTvTotal = view.findViewById(R.id.tv_order_control_total);
        mBtnClear = view.findViewById(R.id.btn_order_control_clear);
        mBtnMenuUndo = view.findViewById(R.id.btn_order_control_menu_undo);
        mBtnTableUndo = view.findViewById(R.id.btn_order_control_table_undo);
        mBtnNaviToTable = view.findViewById(R.id.btn_order_control_navi_to_table);
        mBtnNaviToMenu = view.findViewById(R.id.btn_order_control_navi_to_menu);
        mBtnLoadPrevious = view.findViewById(R.id.btn_order_control_load_previous);
        mBtnLoadNext = view.findViewById(R.id.btn_order_control_load_next);
        mBtnNote = view.findViewById(R.id.btn_order_control_note);
        mVgTablePageContainer = view.findViewById(R.id.ll_order_control_table_page_container);
        mLoadingDialog = new LoadingDialog(getContext());
        init();
    }

    public OrderNavi(Context context) {
        // Delegates to the two-argument constructor, so layout inflation and init run here as
        // well.
        this(context, null);
        mContext = context;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops event delivery to a view that has left the window.
        mEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OnTableVisibilityChanged) {
            boolean visible = ((OnTableVisibilityChanged) event).isVisible();
            mVgTablePageContainer.setVisibility(visible ? VISIBLE : GONE);
            // A shown or hidden table page clears the undo buttons, which appear only after a pay
            // list is rendered.
            showUndo(false);
        } else if (event instanceof RenderPayListEvent) {
            showUndo(true);
        } else if (event instanceof OnTableSelectEvent
                || event instanceof OnFoodClickEvent
                || event instanceof OnOrderDetailItemSelectEvent) {
            showUndo(false);
            // Of these three events, only a food click changes the order contents, so only it
            // refreshes the total.
            if (event instanceof OnFoodClickEvent) renderTotal();
        } else if (event instanceof OcOrderChangedEvent || event instanceof OcFoodItemChangedEvent) {
            renderTotal();
            // In fast-food mode the table button is hidden, so its enabled state is left alone.
            if (!mIsFastFoodMode) {
                mBtnNaviToTable.setEnabled(!mOrderCenter.isFjzMode());
            }
            mBtnLoadPrevious.setEnabled(!mOrderCenter.isFjzMode());
            mBtnLoadNext.setEnabled(!mOrderCenter.isFjzMode());
        }
    }

    public void setEventBus(EventBus eventBus) {
        // Unregisters from any earlier bus first, so that replacing the bus does not leave this
        // view subscribed to two buses.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        mEventBus = eventBus;
        mEventBus.register(this);
    }

    private void init() {
        //检测门店模式
        if (App.getMdbConfig().getDeviceParams() != null && !App.getMdbConfig().getDeviceParams()
                        .isEmpty() && App.getMdbConfig().getDeviceParams().size() > 0){
            // Only the first device parameter entry is read. Its biz model "0" selects table mode.
            // Any other value, including null (TextUtils.equals(null, "0") is false), selects
            // fast-food mode.
            String deviceBizModel = App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel();
            Log.v(LOG_TAG, "getDeviceParams(): DeviceParamModel: deviceBizModel: " + deviceBizModel);
            if (TextUtils.equals(deviceBizModel, "0")) {
                mIsFastFoodMode = false;
            } else {
                mIsFastFoodMode = true;
            }
        } else {
            // With no device parameters available, the app-level config decides the mode.
            mIsFastFoodMode = App.getMdbConfig().isFastFoodMode();
        }
        if (mIsFastFoodMode){
            mBtnNaviToTable.setVisibility(GONE);
        }else {
            mBtnLoadPrevious.setVisibility(GONE);
            mBtnLoadNext.setVisibility(GONE);
        }

        mBtnNote.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            OrderModel order = mOrderCenter.getOrder();
            // A checked-out order cannot take a note. In table mode a pending order, which has no
            // table yet, is also rejected before the remark dialog opens.
            if (order.isCheckedOut()) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cannot_save_checkouted_order);
                return;
            }

            if (!mIsFastFoodMode && order.isPending()) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_navi_open_table_before_add_note);
                return;
            }

            OrderRemarkDialog dialog = new OrderRemarkDialog(getContext());
            dialog.show();
        });

        mBtnLoadPrevious.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            // Returns false when no earlier order exists. The current order is then left as it is
            // and only a toast is shown.
            boolean result = mOrderCenter.loadPreviousOrder();
            if (!result) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_navi_reached_first_order);
                return;
            }
            // After switching orders, the pay list is re-rendered for the newly loaded order.
            postEvent(RenderPayListEvent.forOrder(mOrderCenter.getOrder(), false));
        });

        mBtnLoadNext.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            boolean result = mOrderCenter.loadNextOrder();
            if (!result) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_navi_reached_last_order);
                return;
            }
            postEvent(RenderPayListEvent.forOrder(mOrderCenter.getOrder(), false));
        });

        mBtnNaviToMenu.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            // A pending order has no table selected yet, so going to the menu is refused with an
            // error.
            if (mOrderCenter.getOrder().isPending()) {
                showError(R.string.msg_order_navi_need_select_table);
                return;
            }
            requestNaviToMenu();
        });

        mBtnClear.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            // Clearing is only requested here. A subscriber to OnRequestClearOrderEvent performs
            // it.
            postEvent(OnRequestClearOrderEvent.getInstance());
        });

        mBtnNaviToTable.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            OrderModel order = mOrderCenter.getOrder();

            // Unsaved food triggers a save prompt before leaving. Both save success and save
            // failure go on to the table page. On the success path the dialog is also dismissed.
            if (order.hasPendingFood()) {
                new MessageDialog.Builder(getContext())
                        .setTitle(R.string.caption_order_navi_need_save)
                        .setMessage(R.string.msg_order_navi_need_save)
                        .setPositiveButton(dialog -> mOrderCenter.saveOrder(new OnResultListener<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel data) {
                                requestNaviToTable();
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorUtil.handle(getContext(), e);
                                requestNaviToTable();
                            }
                        }))
                        .show();
                return;
            }

            requestNaviToTable();
        });

        // Both undo buttons post the same undo event. Only one of them is laid out in each view,
        // and showUndo toggles both together.
        mBtnMenuUndo.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            onUndoLastPaySetClick();
        });

        mBtnTableUndo.setOnClickListener(v -> {
            postEvent(new CloseBulkOperationEvent());
            onUndoLastPaySetClick();
        });

        // Renders the total once at construction, before any change event arrives.
        renderTotal();
    }

    private void renderTotal() {
        OrderModel order = mOrderCenter.getOrder();
        List<OrderFoodModel> foodList = mOrderCenter.getFoodList();
        // The format receives the currency symbol, the real total pay price and the food count.
        // stripTrailingZeros().toPlainString() turns a count of 2.00 into "2" and 1.50 into "1.5".
        mTvTotal.setText(String.format(mContext.getString(R.string.caption_order_navi_some_dish),
                ValueUtil.getCurrencySymbol(),
                order.getTotalPayPriceReal(),
                order.filterFoodCount(foodList).stripTrailingZeros().toPlainString()));
        // Mirrors the same order on the secondary screen each time the total is refreshed.
        SecScreenUtil.renderOrder(order, false, 0);
    }

    private void onUndoLastPaySetClick() {
        postEvent(OnUndoLastPaySetEvent.getInstance());
    }


    private void showUndo(boolean show) {
        mBtnMenuUndo.setVisibility(show ? VISIBLE : GONE);
        mBtnTableUndo.setVisibility(show ? VISIBLE : GONE);
    }

    private void requestNaviToMenu() {
        // Flavor state is cleaned first, then the table page is hidden so that the menu shows.
        OnCleanFlavorEvent event = new OnCleanFlavorEvent();
        postEvent(event);

        RequestShowTableEvent event1 = RequestShowTableEvent.forHide();
        postEvent(event1);
    }

    final void requestNaviToTable() {
        // The table name is read before newOrder replaces the current order. Reversing these two
        // steps would unclock the new order's table, not the old one.
        if (OrderCenter.getInstance().getOrder().getTableName() != null){
            TableClockManger.unClockTable(getContext(), OrderCenter.getInstance().getOrder().getTableName(),null);
        }
        mOrderCenter.newOrder();

        // Shows the table page only after a fresh order is in place.
        RequestShowTableEvent event = RequestShowTableEvent.forShow();
        postEvent(event);
    }

    private void showError(int resId) {
        ViewUtil.showError(getContext(), resId);
    }

    private void postEvent(BasePlaceOrderEvent event) {
        // Events raised before setEventBus are dropped silently.
        if (mEventBus != null) mEventBus.post(event);
    }
}
