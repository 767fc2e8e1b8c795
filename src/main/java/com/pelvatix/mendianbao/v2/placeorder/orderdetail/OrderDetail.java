/*
 * Custom view that shows the current order's header (table, order number, elapsed time), its food
 * rows and a typed quantity, and turns button-pad keys and food clicks into edits on the shared
 * OrderCenter singleton. Input arrives as place-order events on an injected EventBus and is
 * dispatched in onMessageEvent. Each row action checks the adapter's selected position against
 * mFoods, then calls OrderCenter, often after a right check or a confirmation dialog.
 * OcOrderChangedEvent and OcFoodItemChangedEvent then reload mFoods and notify the adapter, so
 * positions are only meaningful against the list last loaded. setEventBus must be called before
 * events flow, and onDetachedFromWindow unregisters and disposes the two use cases.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.ModifyFoodQuantityResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.BulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.CloseBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.EnableKeyButtonEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.flavor.custom.CustomRequirementDialog;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.GetFoodOperationClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCleanFlavorEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCustomRequirementClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnFlavorClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.event.OnFoodClickEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset.FoodSetPopup;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish.TasteMethodGarnishFoodDialog;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcFoodItemChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.BulkRejectFoodDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.FreeFoodReasonDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ModifyFoodPriceDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ModifyFoodQuantityDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.RejectFoodReasonDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.ClearInputNumberEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.OnOrderDetailItemSelectEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.RequestTransferFoodEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.HidePayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.PayList;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.OnRequestClearOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.event.OnTableSelectEvent;
import com.pelvatix.mendianbao.v2.right.RightRequestManger;
import com.pelvatix.mendianbao.v2.right.RightType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetail extends FrameLayout {
    static final String LOG_TAG = OrderDetail.class.getSimpleName();

    /**
     * Shared static parser for order start times in the compact yyyyMMddHHmmss form; renderOrder
     * is its only user and runs from main-thread event handling.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyyMMddHHmmss");
    private static final BigDecimal SHOW_REMAINING_TOAST_THREADHOLD = BigDecimal.valueOf(5);

    private ConstraintLayout mClHeaderContainer;
    private TextView mTvTableName;
    private TextView mSerial;
    private TextView mTvTime;
    private RecyclerView mRvFood;
    private ProgressBar mPbDetailLoading;
    private TextView mTvInputNumber;
    private PayList mPlPayList;
    private OrderDetailFoodAdapter mAdapter;
    /**
     * Digits typed on the button pad, kept as text so a trailing point can be shown; an empty
     * string means no quantity has been typed. processNumberKey edits it and addFood consumes it.
     */
    private String mCurrentNumber = "";
    /**
     * Food list last loaded from OrderCenter by updateOrderFood; every row action indexes it with
     * the adapter's selected position after a bounds check.
     */
    private List<OrderFoodModel> mFoods;
    private EventBus mEventBus;

    /**
     * Shared order state; edits go through its methods, except the collocation paths, which
     * re-insert copied rows straight into its food list.
     */
    final OrderCenter mOrderCenter = OrderCenter.getInstance();
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();
    private Gson gson = new Gson();
    private String foodType = "0";
    private ConstraintLayout mBulkOperationConstraintLayout;
    private ImageView iv_all_choose;//全选
    private TextView bulk_operation_has_selected_text;//批量已经操作数量
    private TextView bulk_select_all_mark;//全选
    private View bulk_select_all_click_view;//全选
    /**
     * True while the list is in multi-select mode; rejectFood then acts on OrderCenter's bulk
     * selection instead of the single selected row.
     */
    private boolean isBulkOperation = false;
    private GetPrintContentUseCase mGetPrintContentUseCase;
    private SearchFoodUseCase mSearchFoodUseCase;

    /**
     * 快餐模式
     */
    private boolean mFastFoodMode;
    /**
     * Fast-food flag used by the print methods to choose between the select-table and select-food
     * hints. It is derived in the constructor and can differ from mFastFoodMode, which
     * onOrderInfoClick reads.
     */
    private boolean mIsFastFoodMode;

    /**
     * Sets the flag and broadcasts it as BulkOperationEvent; it posts on mEventBus directly rather
     * than through postEvent, so setEventBus must have been called first.
     */
    public void setBulkOperation(boolean bulkOperation) {
        isBulkOperation = bulkOperation;
        mEventBus.post(new BulkOperationEvent(isBulkOperation));
    }

    public OrderDetail(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout and looks up child views; the adapter and listeners are only set up
     * later in init. Also creates the two use cases that onDetachedFromWindow disposes.
     */
    public OrderDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this frame and lookups on
        // either this view or the returned view find them.
        View view = inflater.inflate(R.layout.view_order_detail, this, true);
        mClHeaderContainer = findViewById(R.id.cl_container_order_detail_table_info);
        mTvTableName = view.findViewById(R.id.tv_order_detail_table_name);
        mSerial = view.findViewById(R.id.tv_order_detail_serial);
        mTvTime = view.findViewById(R.id.tv_order_detail_time);
        mRvFood = view.findViewById(R.id.rv_order_detail_food);
        mPbDetailLoading = view.findViewById(R.id.pb_order_detail_loading);
        mTvInputNumber = view.findViewById(R.id.tv_order_detail_input_number);
        mPlPayList = view.findViewById(R.id.cod_order_detail_pay_list);
        mBulkOperationConstraintLayout = view.findViewById(R.id.bulk_operation_container);
        iv_all_choose = view.findViewById(R.id.iv_all_choose);
        bulk_operation_has_selected_text = view.findViewById(R.id.bulk_operation_has_selected_text);
        bulk_select_all_mark = view.findViewById(R.id.bulk_select_all_mark);
        bulk_select_all_click_view = view.findViewById(R.id.bulk_select_all_click_view);
        mFastFoodMode = App.getMdbConfig().isFastFoodMode();

        mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
        mSearchFoodUseCase = App.getMdbService().create(SearchFoodUseCase.class);

        // With at least one device parameter, the first one decides: a biz model equal to "0"
        // clears mIsFastFoodMode, and any other value, null included, sets it. Without device
        // parameters it falls back to the config flag, the same source as mFastFoodMode.
        if (App.getMdbConfig().getDeviceParams() != null && !App.getMdbConfig().getDeviceParams().isEmpty() && App.getMdbConfig().getDeviceParams().size() > 0) {
            String deviceBizModel = App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel();
            Log.v(LOG_TAG, "getDeviceParams(): DeviceParamModel: deviceBizModel: " + deviceBizModel);
            if (TextUtils.equals(deviceBizModel, "0")) {
                mIsFastFoodMode = false;
            } else {
                mIsFastFoodMode = true;
            }
        } else {
            mIsFastFoodMode = App.getMdbConfig().isFastFoodMode();
        }
    }

    /**
     * init runs here, after the view has been inflated from XML, because it needs the RecyclerView
     * and click targets found in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /**
     * Undoes setEventBus: this view is unregistered only if it was registered, the pay list loses
     * its bus, and both use cases are disposed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        mPlPayList.setEventBus(null);
        if (mGetPrintContentUseCase != null) {
            mGetPrintContentUseCase.dispose();
        }
        if (mSearchFoodUseCase != null) {
            mSearchFoodUseCase.dispose();
        }
    }

    /**
     * Single main-thread subscriber for every place-order event, dispatched by concrete type; most
     * actions that change food or the table finish with dealBulkStatus so OrderCenter can update
     * its bulk-selection state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OnFoodClickEvent) {
            // The static fjz-and-order-food flag is set before the add, so it is already set when
            // OrderCenter handles the new food.
            OrderCenter.setFjzAndOrderFood(true);
            addFood(((OnFoodClickEvent) event).getFood());
            dealBulkStatus();
        } else if (event instanceof OcOrderChangedEvent) {
            Log.v(LOG_TAG, "onMessageEvent(): OcOrderChangedEvent");
            // Full reload: hides the spinner that a table selection may have shown, then redraws
            // rows and header.
            hideDetailLoading();
            updateOrderFood();
            dealBulkStatus();
        } else if (event instanceof OcFoodItemChangedEvent) {
            Log.v(LOG_TAG, "onMessageEvent(): OcFoodItemChangedEvent " + ((OcFoodItemChangedEvent) event).getPosition());
            processOcFoodItemChangedEvent((OcFoodItemChangedEvent) event);
        } else if (event instanceof OnFlavorClickEvent) {
            addOrderNote(((OnFlavorClickEvent) event).getOrderNote());
        } else if (event instanceof OnCustomRequirementClickEvent) {
            addCustomRequirement();
        } else if (event instanceof OnTableSelectEvent) {
            // The spinner is shown only for tables that are not free; it stays until the next
            // OcOrderChangedEvent hides it.
            if (!((OnTableSelectEvent) event).getTable().isFree()) {
                showDetailLoading();
            }
            dealBulkStatus();
        } else if (event instanceof OnRequestClearOrderEvent) {
            postEvent(new OnCleanFlavorEvent());
            OrderModel order = mOrderCenter.getOrder();
            // Clearing is refused on a checked-out order and on a promotion order whose food is
            // all saved. Without a SaaS order key only pending rows are dropped; with one, saved
            // rows go too and the pay list is hidden.
            if (order.isCheckedOut()) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cannot_save_checkouted_order);
            } else if(order.hasAnyPromotion() && !order.hasPendingFood() && order.hasSavedFood()) {
                //带有促销的订单不支持清空，当未保存的菜品为空并且已保存的菜品不为空时
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cannot_clear_order_with_promotion);
            }else if (TextUtils.isEmpty(order.getSaasOrderKey())) {
                mOrderCenter.dropPendingFood();
            } else {
                mOrderCenter.dropPendingAndSavedFood();
                //清空订单列表也需要清空收款列表
                postEvent(HidePayListEvent.getInstance());
            }
            dealBulkStatus();
        } else if (event instanceof ButtonPadKeyEvent) {
            processButtonPadKeyEvent((ButtonPadKeyEvent) event);
            dealBulkStatus();
        } else if (event instanceof OnTableVisibilityChanged) {
            clearInputNumber();
        } else if (event instanceof ClearInputNumberEvent) {
            clearInputNumber();
        } else if (event instanceof CloseBulkOperationEvent) {
            clearBulkOperation();
        }
    }

    private void dealBulkStatus() {
        mOrderCenter.dealBulkStatus();
    }

    /**
     * Does nothing when bulk mode is already off; otherwise turns it off in this view and the
     * adapter and hides the bulk bar.
     */
    private void clearBulkOperation() {
        if (!isBulkOperation) {
            return;
        }
        setBulkOperation(false);
        mAdapter.setBulkOperation(isBulkOperation);
        mBulkOperationConstraintLayout.setVisibility(GONE);
    }

    /**
     * Maps item-change types onto adapter notifications. Type 1 with count 1 at position 0 gets an
     * insert notification; any other type-1 event refreshes every row, and both scroll to position
     * 0. Types 2 and 3 update or remove the row at the event's position, type 4 refreshes all,
     * anything else is ignored.
     */
    private void processOcFoodItemChangedEvent(OcFoodItemChangedEvent event) {
        switch (event.getType()) {
            case 1:
                if (event.getCount() == 1) {
                    if (event.getPosition() == 0) {
                        mAdapter.notifyFoodAdded();
                    } else {
                        mAdapter.notifyFoodChanged();
                    }
                } else {
                    mAdapter.notifyFoodChanged();
                }
                mRvFood.scrollToPosition(0);
                break;
            case 2:
                mAdapter.notifyFoodChanged(event.getPosition());
                break;
            case 3:
                mAdapter.notifyFoodRemoved(event.getPosition());
                break;
            case 4:
                mAdapter.notifyFoodChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Number keys edit mCurrentNumber and return; every other key is dispatched to a row or order
     * action after the typed number is dropped.
     */
    @SuppressLint("SwitchIntDef")
    private void processButtonPadKeyEvent(ButtonPadKeyEvent event) {
        // Digit, point and clear keys edit the input number
        if (event.getKey() >= ButtonPadKeyEvent.BUTTON_ORDER_0 && event.getKey() <= ButtonPadKeyEvent.BUTTON_ORDER_BACKSPACE) {
            // Typing on a checked-out order outside fjz mode starts a new order and hides a
            // visible pay list first, so the number applies to the next sale.
            if (mOrderCenter.getOrder().isCheckedOut()) { //结账的处理
                if (!mOrderCenter.isFjzMode()) {
                    if (mPlPayList != null && mPlPayList.getVisibility() == View.VISIBLE) {
                        mPlPayList.setVisibility(View.GONE);
                    }
                    mOrderCenter.newOrder();
                }
            }
            processNumberKey(event.getKey());
            return;
        } else {
            // Any other key except the more/back navigation keys and BUTTON_UNDEFINED discards the
            // typed number, so a quantity has to be typed right before the food is tapped.
            if (event.getKey() != ButtonPadKeyEvent.BUTTON_MORE_BACK
                    && event.getKey() != ButtonPadKeyEvent.BUTTON_ORDER_MORE
                    && event.getKey() != ButtonPadKeyEvent.BUTTON_TABLE_MORE
                    && event.getKey() != ButtonPadKeyEvent.BUTTON_UNDEFINED
            ) {
                clearInputNumber();
            }
        }

        switch (event.getKey()) {
            case ButtonPadKeyEvent.BUTTON_COMMON_OPEN_CASH_DRAWER:
                openCashBox();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_APPEND_ORDER:
                appendOrder();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_PRINT_MAKING_LIST:
                printMakingList();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_HOLD:
                holdFood();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_WAKE_UP:
                // In cloud configuration the wake-up key urges the food instead of waking it.
                if (App.getMdbConfig().isCloud()) {
                    urgingFood();
                } else {
                    wakeUpFood();
                }
                break;
            case ButtonPadKeyEvent.BUTTON_ORDER_FREE:
            case ButtonPadKeyEvent.BUTTON_COMMON_FREE:
                freeFood();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_PRICE:
                modifyFoodPrice(false);
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL:
                printDetail();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_URGENT:
                urgingFood();
                break;
            case ButtonPadKeyEvent.BUTTON_ORDER_PACK:
            case ButtonPadKeyEvent.BUTTON_COMMON_PACK:
                packFood();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_COLLOCATION:
                getOriginalFood();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_INCREASE:
                modifyFoodQuantityByOne(true);
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_DECREASE:
                modifyFoodQuantityByOne(false);
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_CHANGE_QUANTITY:
                modifyFoodQuantity();
                break;
            case ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE:
            case ButtonPadKeyEvent.BUTTON_COMMON_RETURN_OR_DELETE:
                rejectFood();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_TRANSFER_FOOD:
                requestTransferFood();
                break;
            case ButtonPadKeyEvent.BUTTON_COMMON_PRINT_PRE_CHECKOUT:
                printPreCheckout();
                break;
            case ButtonPadKeyEvent.BUTTON_ORDER_DISCOUNT:
                modifyFoodPrice(true);
                break;
            case ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL:
                bulkOpertion();
                break;
        }
    }

    /**
     * Entering bulk mode saves the order first; only on success is the flag flipped, the bulk bar
     * shown, the adapter switched and the return/delete key disabled until a row is picked. A
     * failed save shows a toast and leaves bulk mode off. Leaving needs no save: the key is
     * re-enabled and the bar hidden.
     */
    private void bulkOpertion() {
        if (!isBulkOperation) {
            postEvent(HidePayListEvent.getInstance());
            mOrderCenter.saveOrder(new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel result) {
                    setBulkOperation(!isBulkOperation);
                    mBulkOperationConstraintLayout.setVisibility(VISIBLE);
                    mAdapter.setBulkOperation(isBulkOperation);
                    refreshBulkView();
                    //操作菜品不可用
                    postEvent(new EnableKeyButtonEvent(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE, false));
                }

                @Override
                public void onError(Throwable e) {
                    showErrorInfo(R.string.msg_promotion_save_failed);
                }
            });
        } else {
            postEvent(new EnableKeyButtonEvent(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE, true));
            setBulkOperation(!isBulkOperation);
            mAdapter.setBulkOperation(isBulkOperation);
            mBulkOperationConstraintLayout.setVisibility(GONE);
        }
    }

    /**
     * The select-all icon has three states: disabled when OrderCenter does not allow select-all,
     * otherwise selected or unselected depending on whether every food of the currently chosen
     * status is selected. The counter shows OrderCenter's count of selected same-status foods
     * inside the bulk mark string.
     */
    private void refreshBulkView() {
        if (mOrderCenter.enableBulkOperationAllSelect()) {
            if (mOrderCenter.isBulkOperationCurrentSelectedTypeHasAllSelect()) {
                iv_all_choose.setImageResource(R.drawable.ic_bulk_selected_image);
            } else {
                iv_all_choose.setImageResource(R.drawable.ic_bulk_unselected_image);
            }
            bulk_select_all_click_view.setEnabled(true);
        } else {
            bulk_select_all_click_view.setEnabled(false);
            iv_all_choose.setImageResource(R.drawable.ic_bulk_disenable_image);

        }
        int bulkOperationSelectedAllSameStatusCount = mOrderCenter.bulkOperationSelectedAllSameStatusCount();
        bulk_operation_has_selected_text.setText(String.format(getContext().getString(R.string.c_palce_order_food_detail_bulk_mark), "" + bulkOperationSelectedAllSameStatusCount));
    }

    /**
     * Registers this view and hands the same bus to the pay list; until this runs, postEvent drops
     * everything.
     */
    public void setEventBus(EventBus bus) {
        mEventBus = bus;
        mEventBus.register(this);
        mPlPayList.setEventBus(mEventBus);
    }

    /**
     * The select-all tap and the adapter's bulk callback both re-derive the return/delete key's
     * enabled state from whether OrderCenter holds any selected bulk food. A row tap hides the pay
     * list, and the header opens the order info dialog.
     */
    private void init() {
        bulk_select_all_click_view.setOnClickListener(v -> {
            mOrderCenter.bulkOperationSelectAllSameStatusFood();
            mAdapter.notifyDataSetChanged();
            refreshBulkView();
            boolean hasSelectedBulkFood = mOrderCenter.hasSelectedBulkFood();
            postEvent(new EnableKeyButtonEvent(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE, hasSelectedBulkFood));
        });
        mClHeaderContainer.setOnClickListener(v -> onOrderInfoClick());
        mAdapter = new OrderDetailFoodAdapter();
        mAdapter.setOnFoodSelectListener(new OrderDetailFoodAdapter.OnFoodSelectListener() {
            @Override
            public void onSelectFoodChanged(OrderFoodModel food) {
                Log.v(LOG_TAG, "onSelectFoodChanged(): food = " + food);
                // A null selection posts nothing; a real one broadcasts the selected row and a
                // request for its flavor operations.
                if (food != null) {
                    OnOrderDetailItemSelectEvent event = OnOrderDetailItemSelectEvent.forFood(food);
                    postEvent(event);
                    GetFoodOperationClickEvent event1 = new GetFoodOperationClickEvent(food);
                    postEvent(event1);
                }
            }

            @Override
            public void onFoodClick(OrderFoodModel food) {
                postEvent(HidePayListEvent.getInstance());
            }
        });
        mAdapter.setBulkOperationListener(new OrderDetailFoodAdapter.BulkOperationListener() {
            @Override
            public void onChange() {
                refreshBulkView();
                boolean hasSelectedBulkFood = mOrderCenter.hasSelectedBulkFood();
                postEvent(new EnableKeyButtonEvent(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE, hasSelectedBulkFood));
            }
        });
        mRvFood.setAdapter(mAdapter);
        // The item animator's change animation is switched off next, so row-change notifications
        // redraw rows in place without the default cross-fade.
        mRvFood.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) mRvFood.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Resets OrderCenter's history position, makes sure there is an open order, works out the
     * quantity and adds one food.
     */
    private void addFood(FoodModel food) {
        mOrderCenter.resetHistoryOrderPosition();
        OrderModel order = mOrderCenter.getOrder();
        // A checked-out or disposed order is replaced by a new one first, unless OrderCenter is in
        // fjz mode, where the existing order keeps receiving food.
        if ((order.isCheckedOut() || order.isDisposed()) && !mOrderCenter.isFjzMode()) {
            mOrderCenter.newOrder();
        }
        // Quantity starts at one, or at the food's minimum order count when that differs from one.
        // A typed number overrides both, unless it is empty or a bare ".", which new BigDecimal
        // would reject. Example: minimum 2 and nothing typed gives 2; typing "3" gives 3.
        BigDecimal quantity = BigDecimal.ONE;
        if (food.getMinOrderCount().compareTo(BigDecimal.ONE) != 0) {
            quantity = food.getMinOrderCount();
        }
        if (!mCurrentNumber.isEmpty() && !mCurrentNumber.equals(".")) {
            quantity = new BigDecimal(mCurrentNumber);
        }
        //无论是否称重菜品都需要对选择该菜品小数点精度进行判断
        if (food.getIncrementUnit().compareTo(BigDecimal.ONE) >= 0 && !ValueUtil.isIntegerValue(quantity)) {
            // Example: a food whose increment unit is 1 with "1.5" typed lands here and nothing is
            // added; the typed number is kept.
            showErrorInfo(R.string.msg_order_fraction_not_allowed);
        } else {

            // The typed number is cleared only after a successful add; error code 2 is the only
            // failure that gets a message, the sold-out one.
            AddFoodResult result = mOrderCenter.addFood(food, quantity);
            if (result.isSuccess()) {
                clearInputNumber();
                if (result.isQuantityLimited()) {
                    showSoldOutInfo(result.getRemaining());
                }
            } else if (result.getError() == 2) {
                showErrorInfo(R.string.msg_order_detail_food_is_sold_out);
            }
        }


    }

    /**
     * Applies a flavor note to the selected row. Submitted rows, which do not allow local
     * modification, get an error; recipe rows are skipped without a message.
     */
    private void addOrderNote(OrderNoteModel orderNote) {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        // The stored selection can point past the current list, so out-of-range positions return
        // silently; the other row actions repeat this check.
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (!food.allowLocalModify()) {
            showErrorInfo(R.string.msg_order_detail_requirement_not_allowed_on_submitted_food);
        } else if (!food.isRecipe()) {
            mOrderCenter.addOrderNote(position, orderNote);
        }
    }

    private void addCustomRequirement() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (!food.allowLocalModify()) {
            showErrorInfo(R.string.msg_order_detail_requirement_not_allowed_on_submitted_food);
        } else if (!food.isRecipe()) {
            CustomRequirementDialog dialog = new CustomRequirementDialog(getContext(), food);
            // The dialog can return a free-text remark, a preset note or both. The remark is
            // toggled on the row, with the last flag true only when no note came back; a note then
            // goes through addOrderNote, which repeats the selection and modifiability checks.
            dialog.setOnConfirmListener((remark, orderNote) -> {
                if (!TextUtils.isEmpty(remark)) {
                    mOrderCenter.toggleFoodRemark(position, remark, (orderNote == null));
                }
                if (orderNote != null) {
                    addOrderNote(orderNote);
                }
            });
            dialog.show();
        }
    }

    /**
     * In bulk mode acts on OrderCenter's bulk selection and returns; otherwise acts on the single
     * selected row. The collocation methods also call this to take the selected row out before
     * their dialogs open.
     */
    private void rejectFood() {
        if (isBulkOperation) {
            final List<OrderFoodModel> orderFoodModels = mOrderCenter.bulkFoodOperationFoods();
            if (orderFoodModels.size() > 0) {
                //验证有券的商品不可以退单
                for (OrderFoodModel foodModel : orderFoodModels) {
                    // Each selected food is checked in turn and the first failing check stops the
                    // whole request with its message. A food with any promotion stops it whenever
                    // no earlier check fires: canCancelPromotion shows its own message, or the
                    // promotion check below does.
                    if (foodModel.hasAnyPromotion() && !canCancelPromotion(foodModel)) {
                        return;
                    }
                    if (foodModel.hasSend()) {
                        showErrorInfo(R.string.m_ovm_food_operation_not_allow_on_food_has_send_food_promotion);
                        return;
                    }
                    if (mOrderCenter.getOrder().isDisposed()) {
                        showErrorInfo(R.string.m_ovm_order_is_disposed);
                        return;
                    }
                    if (mOrderCenter.getOrder().isCheckedOut() && !OrderCenter.getFjz()) {
                        showErrorInfo(R.string.msg_checkout_order_is_already_checked_out);
                        return;
                    }
                    if (foodModel.hasAnyPromotion()) {
                        showErrorInfo(R.string.m_ovm_food_operation_not_allow_on_food_with_promotion);
                        return;
                    }
                    if (foodModel.hasFoodCancelNumber()) {
                        showErrorInfo(R.string.m_ovm_operation_not_allowed_on_rejected_food);
                        return;
                    }
                    if (foodModel.hasFoodDiscount()) {
                        showErrorInfo(R.string.m_ovm_operation_not_allowed_on_discount);
                        return;
                    }
                }
                //请求批量退单
                final boolean savedFood = orderFoodModels.get(0).isSavedFood();
                //批量退已经保存的菜品
                if (savedFood) {
                    // Whether the first selected food is saved decides the path for the whole
                    // batch: saved foods go straight to bulkRejectSavedFood, unsaved ones need the
                    // reject right and a reason from BulkRejectFoodDialog.
                    mOrderCenter.bulkRejectSavedFood(orderFoodModels);
                } else {
                    RightRequestManger.requestRight(getContext(), rejectRight(), hasRight -> {
                        if (hasRight) {
                            BulkRejectFoodDialog rejectFoodDialog = new BulkRejectFoodDialog(getContext());
                            rejectFoodDialog.setRejectOperationListener(reason -> {
                                mOrderCenter.bulkRejectFood(orderFoodModels, reason);
                            });
                            rejectFoodDialog.show();
                        }
                    });
                }
            } else {
                showErrorInfo(R.string.msg_order_no_selected_food);
            }
            return;
        }
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        // One path per row: promotion rows have the promotion cancelled when allowed; free rows
        // have the free status cancelled after the free-food right check, except set-food details;
        // other non-recipe set-food details are refused; unsubmitted rows are rejected in full at
        // once with an empty reason; submitted rows need the reject right and a reason dialog that
        // also chooses the quantity.
        if (food.hasAnyPromotion()) {
            if (canCancelPromotion(food)) {
                mOrderCenter.cancelPromotionV2(food, null);
            }
        } else if (food.hasSend()) {
            //已经赠送过
            if (food.isSfDetail()) {
                showErrorInfo(R.string.msg_order_detail_reject_not_allowed_on_child_food);
            } else {
                RightRequestManger.requestRight(getContext(), freeRight(), hasRight -> {
                    if (hasRight) {
                        mOrderCenter.cancelFreeFood(position);
                        postEvent(new OnCleanFlavorEvent());
                    }
                });
            }
        } else if (food.isSfDetail() && !food.isRecipe()) {
            showErrorInfo(R.string.msg_order_detail_reject_not_allowed_on_child_food);
        } else if (food.allowLocalModify()) {
            mOrderCenter.rejectFood(position, food.getFoodNumber(), "", false);
            postEvent(new OnCleanFlavorEvent());
        } else {
            RightRequestManger.requestRight(getContext(), rejectRight(), hasRight -> {
                if (hasRight) {
                    RejectFoodReasonDialog dialog = new RejectFoodReasonDialog(getContext(), food);
                    dialog.setOnConfirmListener((rejectNumber, reason, isOrderFoodCanReject) ->
                            mOrderCenter.rejectFood(position, rejectNumber, reason, isOrderFoodCanReject));
                    dialog.show();
                }
            });
        }

    }

    /**
     * Refusals come in order: promotion, set-food detail, already free, child of a set food,
     * recipe, then any must-choose taste or method still missing, whose names OrderCenter returns
     * as a string. Passing all of them, the free-food right is requested before the reason dialog.
     */
    private void freeFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (hasAnyPromotion(food)) {
            return;
        }
        if (food.isSfDetail()) {
            showErrorInfo(R.string.msg_order_detail_free_not_allowed_on_set_food_detail);
        } else if (food.hasSend()) {
            showErrorInfo(R.string.msg_order_detail_free_not_allowed_on_free_food);
        } else if (isSetFoodNote(food, mFoods)) {
            showErrorInfo(R.string.msg_order_detail_free_note_not_allowed_on_free_food_note);
        } else if (food.isRecipe()) {
            //如果选择的是配方菜品 提示不允许赠去
            showErrorInfo(R.string.msg_order_detail_free_note_not_allowed_on_free_food_note);
        }else if(!mOrderCenter.checkFoodMustTasterMethodFinish(food).isEmpty()){
            // The check runs twice, once to test and once to get the names for the message.
            showErrorMsg(mOrderCenter.checkFoodMustTasterMethodFinish(food));
            return;

        }  else {
            RightRequestManger.requestRight(getContext(), freeRight(), hasRight -> {
                if (hasRight) {
                    freeFood(food, position);
                }
            });
        }
    }

    /**
     * Single-entry right lists for RightRequestManger; each call builds a fresh list.
     */
    private List<RightType> freeRight() {
        List<RightType> list = new LinkedList<>();
        list.add(RightType.PLACEORDER_FREE_FOOD);
        return list;
    }

    private List<RightType> rejectRight() {
        List<RightType> list = new LinkedList<>();
        list.add(RightType.PLACEORDER_REJECT_FOOD);
        return list;
    }

    /**
     * On confirm, frees at the given position when the row and its children are all saved;
     * otherwise saves the order first and frees afterwards.
     */
    private void freeFood(OrderFoodModel food, int position) {

        FreeFoodReasonDialog dialog = new FreeFoodReasonDialog(getContext(), food);
        dialog.setOnConfirmListener((requestFreeNumber, reason) -> {
            boolean isPending = false;
            // Is any sub item of this food still pending?
            final String itemKey = food.getItemKey();
            // Scans from the row downward for children whose parent key is this row's item key and
            // stops at the first pending one. Example: a saved parent with one pending child
            // counts as pending, so the order is saved before freeing.
            for (final ListIterator<OrderFoodModel> iter = mFoods.listIterator(position);
                 iter.hasNext(); ) {
                final OrderFoodModel fm = iter.next();
                final String parentKey = fm.getParentFoodFromItemKey();
                if (parentKey != null && parentKey.equals(itemKey)) {
                    if (fm.isPending()) {
                        isPending = true;
                        break;
                    }
                }
            }

            if (food.isPending() || isPending) {
                Log.v(LOG_TAG, "freeFood(): Food is pending, save first");
                mOrderCenter.saveOrder(new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel order) {
                        // After the save, the row is found again by item key in OrderCenter's
                        // current list instead of reusing the old position; if it is not found, or
                        // the save fails, nothing is freed and no message is shown here.
                        final List<OrderFoodModel> foods = mOrderCenter.getFoodList();
                        for (int i = 0; i < foods.size(); i++) {
                            if (foods.get(i).getItemKey().equals(food.getItemKey())) {
                                Log.v(LOG_TAG, "freeFood(): Found food at " + i);
                                mOrderCenter.freeFood(i, requestFreeNumber, reason);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            } else {
                mOrderCenter.freeFood(position, requestFreeNumber, reason);
            }
        });
        dialog.show();
    }

    /**
     * Only unsubmitted rows can be packed; submitted ones get an error.
     */
    private void packFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);

        if (food.allowLocalModify()) {
            mOrderCenter.packFood(position);
        } else {
            showErrorInfo(R.string.msg_order_detail_operation_not_available_on_submitted_food);
        }
    }

    /**
     * validateSelection only ensures the position is not negative; it then goes straight to
     * OrderCenter.urgingFood.
     */
    private void urgingFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        mOrderCenter.urgingFood(position);
    }

    /**
     * Holding, like packing, is limited to unsubmitted rows.
     */
    private void holdFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (food.allowLocalModify()) {
            mOrderCenter.holdFood(position);
        } else {
            showErrorInfo(R.string.msg_order_detail_requirement_not_allowed_on_submitted_food);
        }
    }

    private void wakeUpFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        // Wake-up applies only to rows whose make status is WAIT; others get the holding-only
        // message.
        if (food.getMakeStatus() == Const.Order.MakeStatus.WAIT) {
            mOrderCenter.wakeUpFood(position);
        } else {
            showErrorInfo(R.string.msg_order_detail_operation_only_allowed_on_holding_food);
        }
    }

    /**
     * Besides unsubmitted rows, this also accepts submitted rows that need their number confirmed.
     * Set-food details and free rows are refused; the new quantity comes from the dialog.
     */
    private void modifyFoodQuantity() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (hasAnyPromotion(food)) {
            return;
        }
        if (food.allowLocalModify() || food.isNeedConfirmFoodNumber()) {
            if (food.isSfDetail()) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_not_allowed_on_child_food);
            } else if (food.hasSend()) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_not_allowed_on_free_food);
            } else {
                ModifyFoodQuantityDialog dialog = new ModifyFoodQuantityDialog(getContext(), food);
                dialog.setOnConfirmListener(quantity -> mOrderCenter.modifyFoodQuantity(position, quantity));
                dialog.show();
            }
        } else {
            showErrorInfo(R.string.msg_order_detail_cannot_modify_quantity_on_submitted_food);
        }
    }

    /**
     * Steps the quantity by one. A decrease is refused at 1 or below, so the result stays above 0;
     * an increase is refused at 9999 or above. Example: 1.5 can drop to 0.5, but 0.5 cannot drop
     * further.
     */
    private void modifyFoodQuantityByOne(boolean add) {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (hasAnyPromotion(food)) {
            return;
        }
        if (food.allowLocalModify()) {
            if (food.isSfDetail()) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_not_allowed_on_child_food);
            } else if (food.hasSend()) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_not_allowed_on_free_food);
            } else if (food.getFoodNumber().doubleValue() <= 1 && !add) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_cannot_below_zero);
            } else if (food.getFoodNumber().compareTo(new BigDecimal(9999)) >= 0 && add) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_cannot_high_max);
            } else {
                ModifyFoodQuantityResult result = null;
                if (add) { // Increase food quantity
                    // Stock comes from SoldOutManager; a null remaining skips both the check and
                    // the remaining toast. Example: with 3 left the increase goes through and the
                    // toast shows 2; with 0.5 left it is refused as sold out.
                    BigDecimal remaining = App.getMdbService().getSoldOutManager().getRemainingQuantity(food);
                    if (remaining != null && remaining.compareTo(BigDecimal.ONE) < 0) {
                        showErrorInfo(R.string.msg_order_detail_food_is_sold_out);
                    } else {
                        // Got enough quantity remaining
                        result = mOrderCenter.modifyFoodQuantity(position,
                                food.getFoodNumber().add(BigDecimal.ONE), false);
                        if (remaining != null) {
                            BigDecimal newRemain = remaining.subtract(BigDecimal.ONE);
                            showSoldOutInfo(newRemain);
                        }
                    }
                } else { // Decrease food quantity
                    // Decreases skip the stock lookup entirely.
                    result = mOrderCenter.modifyFoodQuantity(position,
                            food.getFoodNumber().subtract(BigDecimal.ONE), false);
                    // No need to show sold out info
                }

                // result stays null when the increase was refused above. Otherwise OrderCenter can
                // still report a quantity limit, shown as remaining stock, or error code 2, shown
                // as sold out.
                if (result != null) {
                    if (result.isSuccess() && result.isQuantityLimited()) {
                        showSoldOutInfo(result.getRemaining());
                    } else if (result.getError() == 2) {
                        showErrorInfo(R.string.msg_order_detail_food_is_sold_out);
                    }
                }
            }
        } else {
            showErrorInfo(R.string.msg_order_detail_requirement_not_allowed_on_submitted_food);
        }
    }

    /**
     * Shared by the change-price and discount keys; discount picks the dialog mode and the
     * free-row message. Promotion and free rows are refused; otherwise the dialog's price and
     * reason go to OrderCenter.
     */
    private void modifyFoodPrice(boolean discount) {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (hasAnyPromotion(food)) {
            showErrorInfo(R.string.msg_order_detail_modify_price_not_allowed_on_promotion_food);
        } else if (food.hasSend()) {
            if (discount) {
                showErrorInfo(R.string.msg_order_detail_rate_price_not_allowed_on_free_food);
            } else {
                showErrorInfo(R.string.msg_order_detail_modify_price_not_allowed_on_free_food);
            }
        } else {
            ModifyFoodPriceDialog dialog = new ModifyFoodPriceDialog(getContext(), food, discount);
            dialog.setOnConfirmListener((price, reason) ->
                    mOrderCenter.modifyFoodPrice(position, price, reason));
            dialog.show();
        }
    }

    /**
     * Only submitted rows can be transferred. The transfer is not done here:
     * RequestTransferFoodEvent carries the row to whichever subscriber handles it.
     */
    private void requestTransferFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (food.allowLocalModify()) {
            showErrorInfo(R.string.msg_order_detail_cannot_transfer_pending_food);
        } else {
            RequestTransferFoodEvent event = RequestTransferFoodEvent.forFood(food);
            postEvent(event);
        }
    }

    /**
     * Reached from FoodObserver once the row's original food has been looked up. Requires an
     * unsubmitted row, then sends set foods to the set popup and eligible single foods to the
     * taste, method and garnish dialog, each after its own refusals.
     */
    private void collocationFood() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (!food.allowLocalModify()) {
            showErrorInfo(R.string.msg_order_detail_requirement_not_allowed_on_submitted_food);
            return;
        }
        // Set-food branch: promotion rows, set-food details, free rows and set-food children are
        // refused before the popup.
        if (food.isSetFood()) {
            if (hasAnyPromotion(food)) {
                return;
            }
            if (food.isSfDetail()) {
                showErrorInfo(R.string.msg_order_detail_modify_quantity_not_allowed_collocation);
            } else if (food.hasSend()) {
                showErrorInfo(R.string.msg_order_detail_free_not_allowed_collocation);
            } else if (isSetFoodNote(food, mFoods)) {
                showErrorInfo(R.string.msg_order_detail_free_note_not_allowed_collocation);
            } else {
                // original setFood模式配菜
                collocationSetFood();
            }
        } else if (food.getOriginalFood() != null
                && food.getOriginalFood().getBatchingFoodTagId() > 0 && !food.getOriginalFood().isTempFood()
                || !food.getOriginalFood().getTasteGroupList().isEmpty()
                || !food.getOriginalFood().getMakingMethodGroupList().isEmpty()) {
            // Single-food branch: the original food is a non-temporary batching food or has taste
            // or making-method groups. Batching rows, free rows and set-food children are refused.
            if (hasAnyPromotion(food)) {
                return;
            }
            if (food.isBatching()) {
                showErrorInfo(R.string.msg_order_detail_batch_not_allowed_collocation);
            } else if (food.hasSend()) {
                showErrorInfo(R.string.msg_order_detail_free_not_allowed_collocation);
            } else if (isSetFoodNote(food, mFoods)) {
                showErrorInfo(R.string.msg_order_detail_batch_note_not_allowed_collocation);
            } else {
                collocationTasteMethodGarnishFood();
            }
        } else {
            // Anything else cannot be collocated.
            showErrorInfo(R.string.msg_order_detail_food_not_allowed_collocation);
        }

    }

    /**
     * Rebuilds a set food in FoodSetPopup: copies the set row and its related rows, takes the row
     * out with rejectFood, then re-inserts the copies on cancel or adds the newly configured set
     * on confirm.
     */
    private void collocationSetFood() {
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        List<OrderFoodModel> collocationFood = new ArrayList<>();
        // Copies are Gson round-trips, so they are separate objects from the rows in mFoods. The
        // scan starts at the selected row and collects the set row plus non-recipe children whose
        // parent key is the set's item key.
        for (ListIterator<OrderFoodModel> iter = mFoods.listIterator(position); iter.hasNext(); ) {
            OrderFoodModel fm = iter.next();
            String itemKey = fm.getItemKey();
            String parentKey = fm.getParentFoodFromItemKey();

            boolean isRecipe = fm.isRecipe();
            if (itemKey.equals(food.getItemKey())
                    || (parentKey != null && parentKey.equals(food.getItemKey()) && !isRecipe)) {
                OrderFoodModel orderFm = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                collocationFood.add(orderFm);
            }
        }
        //添加配方子项
        for (ListIterator<OrderFoodModel> iter = mFoods.listIterator(position); iter.hasNext(); ) {
            OrderFoodModel fm = iter.next();
            String parentKey = fm.getParentFoodFromItemKey();
            boolean isRecipe = fm.isRecipe();

            // A second pass adds recipe rows whose parent is any collected row; the inner loop
            // reads the growing list, so recipe copies appended here are compared against too.
            if (isRecipe) {
                for (int j = 0; j < collocationFood.size(); j++) {
                    OrderFoodModel childFm = collocationFood.get(j);

                    if ((parentKey != null && parentKey.equals(childFm.getItemKey()))) {
                        OrderFoodModel recipeFm = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                        collocationFood.add(recipeFm);
                    }
                }
            }
        }

        // Saved state is read before rejectFood changes the list, so both callbacks know whether
        // to save again afterwards.
        boolean savedFood = mOrderCenter.getOrderSession().isFoodSaved(position);
        rejectFood();
        FoodSetPopup set = new FoodSetPopup(getContext(), collocationFood, mSoldOutManager);
        set.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        set.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Cancel puts the copies back at the original position, reloads rows, reselects the row
        // and asks for a full refresh.
        set.setOnCannelLister(() -> {
            mOrderCenter.getFoodList().addAll(position, collocationFood);
            updateOrderFood();
            mAdapter.setAndUpdateSelectedPosition(position);
            postEvent(OcFoodItemChangedEvent.forRefresh());
            if (savedFood) mOrderCenter.saveOrder(null);
        });
        set.setOnConfirmListener(foodSet -> {
            // Child rows built from the chosen set use its first unit, the original row's quantity
            // and the order's sale price; here they are used only to match recipe copies.
            List<OrderFoodModel> childFood = OrderFoodModel.fromFoodSetModel(foodSet,
                    foodSet.getUnits().get(0), food.getFoodNumber(),
                    mOrderCenter.getOrder().getFoodSalePrice());
            //添加配方
            List orderNotes = new ArrayList<>();

            for (OrderFoodModel child : childFood) {
                String itemKey = child.getItemKey();
                for (int j = 0; j < collocationFood.size(); j++) {
                    OrderFoodModel collocationFm = collocationFood.get(j);
                    // 当是配方的时候
                    if (collocationFm.isRecipe()) {
                        // A recipe copy belongs to a child when its food key ends with the child's
                        // item key; matches are copied again and attached to the set as order
                        // notes before it is added.
                        if (collocationFm.getFoodKey().endsWith(itemKey)) {
                            OrderFoodModel recipeFm = gson.fromJson(gson.toJson(collocationFm), OrderFoodModel.class);
                            orderNotes.add(recipeFm);
                        }
                    }
                }
            }
            foodSet.setOrderNotes(orderNotes);


            AddFoodResult addFoodResult = mOrderCenter.addFood(foodSet, food.getFoodNumber());
            if (addFoodResult.isSuccess()) {
                mAdapter.notifyFoodAdded();
                if (addFoodResult.isQuantityLimited()) {
                    showSoldOutInfo(addFoodResult.getRemaining());
                }
            } else if (addFoodResult.getError() == 2) {
                // On sold-out (code 2) the new set is not added and the copied rows are put back,
                // as on cancel.
                showErrorInfo(R.string.msg_order_detail_food_is_sold_out_collocation_failed);
                mOrderCenter.getFoodList().addAll(position, collocationFood);
                updateOrderFood();
            }

            // A previously saved order is saved again with no listener, whatever the add result.
            if (savedFood) mOrderCenter.saveOrder(null);
        });
        set.showAtLocation(mClHeaderContainer, Gravity.FILL, 0, 0);
    }

    /**
     * Same flow as collocationSetFood for single foods. totalFoodList keeps every copied row for
     * restoring, collocationFood is merged and shown in the dialog, and recipeChildFoodList holds
     * recipe copies for item-key matching.
     */
    private void collocationTasteMethodGarnishFood() {
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        List<OrderFoodModel> totalFoodList = new ArrayList<>();//包含配方菜单
        List<OrderFoodModel> collocationFood = new ArrayList<>();
        List<OrderFoodModel> recipeChildFoodList = new ArrayList<>();

        totalFoodList.add(gson.fromJson(gson.toJson(food), OrderFoodModel.class));
        collocationFood.add(gson.fromJson(gson.toJson(food), OrderFoodModel.class));
        // Non-recipe children of the row go into both lists; recipe rows hanging off any of them
        // are added by the second pass.
        for (ListIterator<OrderFoodModel> iter = mFoods.listIterator(position); iter.hasNext(); ) {
            OrderFoodModel fm = iter.next();
            String parentKey = fm.getParentFoodFromItemKey();

            if (parentKey != null && parentKey.equals(food.getItemKey()) && !fm.isRecipe()) {
                OrderFoodModel recipeFm = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                totalFoodList.add(recipeFm);
                OrderFoodModel fm1 = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                collocationFood.add(fm1);
            }
        }

        for (ListIterator<OrderFoodModel> iter = mFoods.listIterator(position); iter.hasNext(); ) {
            OrderFoodModel fm = iter.next();
            String parentKey = fm.getParentFoodFromItemKey();
            boolean isRecipe = fm.isRecipe();

            if (isRecipe) {
                for (int j = 0; j < totalFoodList.size(); j++) {
                    OrderFoodModel childFm = totalFoodList.get(j);

                    if ((parentKey != null && parentKey.equals(childFm.getItemKey()))) {
                        OrderFoodModel recipeFm = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                        recipeChildFoodList.add(recipeFm);
                        OrderFoodModel recipeFm2 = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                        totalFoodList.add(recipeFm2);
                        OrderFoodModel recipeFm1 = gson.fromJson(gson.toJson(fm), OrderFoodModel.class);
                        collocationFood.add(recipeFm1);
                    }
                }
            }
        }

        // Any copied row with a send reason stops collocation here, before rejectFood runs, so the
        // order is untouched.
        for (OrderFoodModel hasFreeFood : totalFoodList) {
            if (!TextUtils.isEmpty(hasFreeFood.getSendReason())) {
                showErrorInfo(R.string.msg_order_detail_contain_free_not_allowed_collocation);
                return;
            }
        }
        // Merge entries of the same food and unit into one
        for (int j = 0; j < collocationFood.size(); j++) {
            // Row j is merged into the first other non-recipe row with the same food and unit but
            // a different item key: its quantity is added there, row j is removed and j steps back
            // to revisit the shifted index. Example: rows of quantity 1 and 2 become one row of 3.
            // If a recipe copy's food key ends with row j's item key, the survivor takes that item
            // key so the recipe still matches it.
            for (OrderFoodModel orderFoodModel : collocationFood) {
                if (!orderFoodModel.isRecipe() && orderFoodModel.getFoodKey().equals(collocationFood.get(j).getFoodKey())
                        && orderFoodModel.getUnitKey().equals(collocationFood.get(j).getUnitKey())
                        && !(orderFoodModel.getItemKey().equals(collocationFood.get(j).getItemKey()))) {
                    for (OrderFoodModel recipe : recipeChildFoodList) {
                        if (recipe.getFoodKey().endsWith(collocationFood.get(j).getItemKey())) {
                            orderFoodModel.setItemKey(collocationFood.get(j).getItemKey());
                        }
                    }
                    orderFoodModel.setFoodNumber(orderFoodModel.getFoodNumber().add(collocationFood.get(j).getFoodNumber()));
                    collocationFood.remove(j);
                    j--;
                    break;
                }
            }
        }


        boolean savedFood = this.mOrderCenter.getOrderSession().isFoodSaved(position);
        rejectFood();
        TasteMethodGarnishFoodDialog garnishFood = new TasteMethodGarnishFoodDialog(getContext(), collocationFood);
        // Cancel re-inserts totalFoodList rather than the merged dialog list, so recipe rows come
        // back as they were.
        garnishFood.setOnCannelListener(() -> {
            mOrderCenter.getFoodList().addAll(position, totalFoodList);
            updateOrderFood();
            postEvent(OcFoodItemChangedEvent.forRefresh());
            mAdapter.setAndUpdateSelectedPosition(position);

            if (savedFood) {
                mOrderCenter.saveOrder(null);
            }

        });
        // Confirm adds the dialog's result with the original quantity; a sold-out failure restores
        // every copied row, recipes included.
        garnishFood.setOnConfirmListener(foodSet -> {

            AddFoodResult addFoodResult = mOrderCenter.addFood(foodSet, food.getFoodNumber());
            if (addFoodResult.isSuccess()) {
                mAdapter.notifyFoodAdded();

                if (addFoodResult.isQuantityLimited()) {
                    showSoldOutInfo(addFoodResult.getRemaining());
                }

            } else if (addFoodResult.getError() == 2) {
                showErrorInfo(R.string.msg_order_detail_food_is_sold_out_collocation_failed);
                mOrderCenter.getFoodList().addAll(position, totalFoodList);
                updateOrderFood();
            }

            if (savedFood) {
                mOrderCenter.saveOrder(null);
            }

        });
        garnishFood.show();
    }

    /**
     * Pending rows are saved first and the method calls itself from the success callback; that
     * second call finds none and fetches detail print content for the order key with the front
     * printer's page size, print way and server-print flag. A still-pending order gets a
     * select-table or select-food hint depending on mIsFastFoodMode.
     */
    private void printDetail() {
        if (isCheckedout()) {
            return;
        }
        OrderModel order = mOrderCenter.getOrder();
        if (order.hasPendingFood()) {
            mOrderCenter.saveOrder(new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel result) {
                    printDetail();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorUtil.handle(getContext(), e);
                }
            });
        } else if (!order.isPending()) {
            mGetPrintContentUseCase.execute(new GetPrintContentObserver()
                    , GetPrintContentUseCase.Params.forDetailPrint(order.getSaasOrderKey(),
                            PrintManager.getInstance().getSelectedFrontPrinterPageSize(),
                            PrintManager.getInstance().getPrintWay(),
                            PrintManager.getInstance().getIsServerPrint()));
        } else {
            if (!mIsFastFoodMode){
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_select_table);
            }else {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_select_food);
            }
        }
    }

    /**
     * Same retry flow as printDetail, but pending food is pushed with updateOrderToServer instead
     * of saveOrder before the pre-checkout content is fetched.
     */
    private void printPreCheckout() {
        OrderModel order = mOrderCenter.getOrder();
        if (isCheckedout()) {
            return;
        }
        if (order.hasPendingFood()) {
            mOrderCenter.updateOrderToServer(new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel result) {
                    printPreCheckout();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorUtil.handle(getContext(), e);
                }
            });
        } else if (!order.isPending()) {
            mGetPrintContentUseCase.execute(new GetPrintContentObserver()
                    , GetPrintContentUseCase.Params.forPreCheckoutPrint(order.getSaasOrderKey(),
                            PrintManager.getInstance().getSelectedFrontPrinterPageSize(),
                            PrintManager.getInstance().getPrintWay(),
                            PrintManager.getInstance().getIsServerPrint()));
        } else {
            if (!mIsFastFoodMode) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_select_table);
            } else {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_need_select_food);
            }
        }
    }

    /**
     * Only rows that are no longer pending can have their making list printed.
     */
    private void printMakingList() {
        if (!validateSelection()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }
        OrderFoodModel food = mFoods.get(position);
        if (food.isPending()) {
            showErrorInfo(R.string.msg_order_detail_requirement_not_allowed_on_pending_food);
        } else {
            mOrderCenter.printMakingList(food);
        }

    }

    private void appendOrder() {
        if (isCheckedout()) {
            return;
        }
        if (isCheckedout()) {
            return;
        }
        if (mOrderCenter.getOrder().hasPendingAndSavedFood()) {    //订单中有已保存或者未保存的菜品才允许加一单
            // A non-empty result lists the unfinished must-choose taste or method items; the check
            // runs again to build the message.
            if (mOrderCenter.checkOrderMustTasterMethodFood().isEmpty()) {

                mOrderCenter.appendOrder();
            } else {
                showErrorMsg(mOrderCenter.checkOrderMustTasterMethodFood());
            }

        } else {
            showErrorInfo(R.string.msg_order_detail_append_no_pending_food);
        }
    }

    /**
     * Digits are limited to four before the point and three after it. The digit value is the key
     * code minus BUTTON_ORDER_0, which relies on the ten digit keys having consecutive codes.
     */
    private void processNumberKey(int key) {
        if (key >= ButtonPadKeyEvent.BUTTON_ORDER_0 && key <= ButtonPadKeyEvent.BUTTON_ORDER_9) {
            int indexOfPoint = mCurrentNumber.indexOf(".");
            // With "1.23" the point is at index 1 and 4 - 1 = 3, so a third fraction digit is
            // accepted to give "1.234"; then the difference is 4 and further digits are ignored
            // without a message.
            if (indexOfPoint >= 0 && mCurrentNumber.length() - indexOfPoint > 3) {
                // Allow at most 3 fraction chars
                return;
            }
            // Without a point, "1234" has length 4, so another digit shows the too-large toast
            // instead of being added.
            if (indexOfPoint < 0 && mCurrentNumber.length() >= 4) {
                // Allow at most 4 integer chars
                showErrorInfo(R.string.msg_order_input_too_large);
                return;
            }
            // A lone "0" is replaced rather than extended, so 0 then 5 gives "5", not "05".
            if (mCurrentNumber.equals("0")) {
                mCurrentNumber = String.valueOf(key - ButtonPadKeyEvent.BUTTON_ORDER_0);
            } else {
                mCurrentNumber = mCurrentNumber + (key - ButtonPadKeyEvent.BUTTON_ORDER_0);
            }
        } else if (key == ButtonPadKeyEvent.BUTTON_ORDER_DOT && !mCurrentNumber.contains(".")) {
            // A point is added only if none is present; an input of just "." is possible, and
            // addFood treats it as no input.
            mCurrentNumber = mCurrentNumber + ".";
        } else if (key == ButtonPadKeyEvent.BUTTON_ORDER_BACKSPACE && mCurrentNumber.length() > 0) {
            // Backspace on an empty input does nothing; once the text becomes empty the render
            // call hides the label.
            mCurrentNumber = mCurrentNumber.substring(0, mCurrentNumber.length() - 1);
        }
        renderInputNumber(mCurrentNumber);
    }

    private void clearInputNumber() {
        mCurrentNumber = "";
        renderInputNumber(mCurrentNumber);
    }

    /**
     * The header tap first closes bulk mode through the bus, which this view's own handler
     * receives. No dialog opens for checked-out orders outside fjz mode, completed orders, or
     * pending orders unless mFastFoodMode is set; confirmed changes go to updateOrderHeaderInfo.
     */
    private void onOrderInfoClick() {
        //清除批量操作模式
        postEvent(new CloseBulkOperationEvent());
        if (isCheckedout()) {
            return;
        }
        OrderModel order = mOrderCenter.getOrder();
        if (order.getOrderStatus() == Const.Order.OrderStatus.COMPLETED
                || (!mFastFoodMode && order.isPending())) {
            return;
        }
        OrderHeaderInfoDialog dialog = new OrderHeaderInfoDialog(getContext(), order);
        dialog.setOnConfirmListener(mOrderCenter::updateOrderHeaderInfo);
        dialog.show();
    }

    /**
     * Reloads mFoods, starts original-food lookups for saved rows, then redraws rows and header;
     * positions used by row actions match only after this has run.
     */
    private void updateOrderFood() {
        mFoods = mOrderCenter.getFoodList();
        addAllOriginalFood();
        renderFoods(mFoods);
        renderOrder(mOrderCenter.getOrder());
    }

    private void renderFoods(List<OrderFoodModel> foods) {
        mAdapter.setFoods(foods);
    }

    private void renderInputNumber(String inputNumber) {
        if (TextUtils.isEmpty(inputNumber)) {
            mTvInputNumber.setVisibility(GONE);
        } else {
            mTvInputNumber.setVisibility(VISIBLE);
            mTvInputNumber.setText(inputNumber);
        }
    }

    /**
     * An empty table name, order number or start time shows the shared empty caption. An
     * unparseable start time is only logged, so the time label keeps its previous text.
     */
    private void renderOrder(OrderModel order) {
        if (TextUtils.isEmpty(order.getTableName())) {
            mTvTableName.setText(R.string.caption_order_detail_info_empty);
        } else {
            mTvTableName.setText(order.getTableName());
        }

        if (TextUtils.isEmpty(order.getSaasOrderNo())) {
            mSerial.setText(R.string.caption_order_detail_info_empty);
        } else {
            mSerial.setText(order.getSaasOrderNo());
        }

        if (TextUtils.isEmpty(order.getStartTime())) {
            mTvTime.setText(R.string.caption_order_detail_info_empty);
        } else {
            try {
                Date startTime = FORMATTER.parse(order.getStartTime());
                mTvTime.setText(TimeUtil.getElapseTime(getContext(), startTime));
            } catch (ParseException e) {
                Log.e(LOG_TAG, "renderOrder(): Failed to parse startTime " + order.getStartTime(), e);
            }
        }
    }

    private void openCashBox() {
        PosUtil.openCashDrawer();
    }

    /**
     * INVISIBLE keeps the list's space in the layout while the spinner shows.
     */
    private void showDetailLoading() {
        mPbDetailLoading.setVisibility(VISIBLE);
        mRvFood.setVisibility(INVISIBLE);
    }

    private void hideDetailLoading() {
        mPbDetailLoading.setVisibility(INVISIBLE);
        mRvFood.setVisibility(VISIBLE);
    }

    /**
     * The guard helpers show the refusal toast themselves and return a verdict, so callers just
     * return on failure.
     */
    private boolean validateSelection() {
        if (mAdapter.getSelectedPosition() < 0) {
            showErrorInfo(R.string.msg_order_no_selected_food);
            return false;
        }
        return true;
    }

    /**
     * A checked-out order blocks editing unless OrderCenter is in fjz mode.
     */
    private boolean isCheckedout() {
        if (mOrderCenter.getOrder().isCheckedOut() && !mOrderCenter.isFjzMode()) {
            showErrorInfo(R.string.msg_checkout_cannot_save_checkouted_order);
            return true;
        }
        return false;
    }

    private boolean hasAnyPromotion(OrderFoodModel food) {
        if (food.hasAnyPromotion()) {
            showErrorInfo(R.string.msg_order_detail_reject_not_allowed_on_promotion_item);
            return true;
        }
        return false;
    }

    private boolean canCancelPromotion(OrderFoodModel foodModel) {
        if (!foodModel.canCancelPromotion()) {
            showErrorInfo(R.string.msg_order_detail_cancel_not_allowed_on_promotion_item);
            return false;
        }
        return true;
    }

    /**
     * True when the row's parent key names a set-food row in the list, i.e. the row is a child of
     * a set food. Rows without a parent key give false.
     */
    private boolean isSetFoodNote(OrderFoodModel currentFood, List<OrderFoodModel> foods) {
        for (OrderFoodModel food : foods) {
            if (!TextUtils.isEmpty(currentFood.getParentFoodFromItemKey())
                    && currentFood.getParentFoodFromItemKey().equals(food.getItemKey())
                    && food.isSetFood()) {
                return true;
            }
        }
        return false;
    }

    private void showErrorInfo(int msg) {
        ToastUtil.showNegativeIconToast(getContext(), msg);
    }

    /**
     * Formats the names returned by the must-taste-method checks into the submit-not-allowed
     * template, read through the application context.
     */
    private void showErrorMsg(String masterTasterMethod) {
        ToastUtil.showNegativeIconToast(getContext(), String.format(App.getContext()
                .getString(R.string.msg_checkout_submit_not_allowed_by_master_taste_method), masterTasterMethod));
    }

    /**
     * Positive toast with the remaining count, passed through ValueUtil.stripTrailingZeros.
     */
    private void showSoldOutInfo(BigDecimal remaining) {
        ToastUtil.showPositiveIconToast(getContext(), String.format(
                getContext().getString(R.string.msg_order_detail_sold_out_quantity),
                ValueUtil.stripTrailingZeros(remaining)));
    }

    /**
     * Posts only once a bus has been set; before setEventBus, events are dropped without notice.
     */
    private void postEvent(BasePlaceOrderEvent event) {
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    /**
     * First step of the collocation key: searches foods by the selected row's name and lets
     * FoodObserver pick the match by food key. No selection, or an out-of-range one, returns
     * without a message.
     */
    private void getOriginalFood() {
        int position = mAdapter.getSelectedPosition();
        if (position < 0 || position >= mFoods.size()) {
            return;
        }

        OrderFoodModel food = mFoods.get(position);
        mSearchFoodUseCase.execute(new FoodObserver(), SearchFoodUseCase.Params.forKeyword(food.getFoodName()));
    }

    /**
     * Starts one search per saved row that still lacks an original food, each with its own
     * observer; results arrive later and are stored on the matching row.
     */
    private void addAllOriginalFood() {
        for (OrderFoodModel food : mFoods) {
            if (food.isSavedFood() && food.getOriginalFood() == null) {
                mSearchFoodUseCase.execute(new FoodAddAllOriginalFoodObserver(food), SearchFoodUseCase.Params.forKeyword(food.getFoodName()));
            }
        }
    }

    /**
     * Observer for one row: keeps the last result whose food key matches the row (null when none
     * match) and stores it on the first row in the current mFoods with the same item key. An empty
     * or null result list changes nothing.
     */
    private class FoodAddAllOriginalFoodObserver extends DefaultObserver<List<FoodModel>> {
        private OrderFoodModel mFood;

        @Override
        protected void onStart() {
            super.onStart();
        }

        public FoodAddAllOriginalFoodObserver(OrderFoodModel food) {
            mFood = food;
        }

        @Override
        public void onNext(List<FoodModel> foods) {
            super.onNext(foods);
            if (foods != null && foods.size() > 0) {
                FoodModel originalFood = null;
                for (FoodModel foodModel : foods) {
                    if (mFood.getFoodKey().equals(foodModel.getFoodKey())) {
                        originalFood = foodModel;
                    }
                }

                for (OrderFoodModel foodModel : mFoods) {
                    if (foodModel.getItemKey().equals(mFood.getItemKey())) {
                        foodModel.setOriginalFood(originalFood);
                        break;
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Finishes the collocation key. It reads the selection when results arrive, not when the
     * search started, and stores the last result with a matching food key. It continues to
     * collocationFood, or shows the not-allowed toast when nothing matched or the list was empty.
     */
    private class FoodObserver extends DefaultObserver<List<FoodModel>> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<FoodModel> foods) {
            super.onNext(foods);
            int position = mAdapter.getSelectedPosition();
            if (position < 0 || position >= mFoods.size()) {
                return;
            }

            OrderFoodModel food = mFoods.get(position);
            FoodModel originalFood = null;
            if (foods != null && foods.size() > 0) {
                for (FoodModel foodModel : foods) {
                    if (food.getFoodKey().equals(foodModel.getFoodKey())) {
                        originalFood = foodModel;
                    }
                }
                food.setOriginalFood(originalFood);
            }

            if (originalFood == null) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_food_not_allowed_collocation);
            } else {
                collocationFood();
            }

        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Prints only the first content block returned, if any, then posts TableStatusChangePush on
     * the default EventBus rather than the injected place-order bus. Errors go to ErrorUtil.
     */
    private class GetPrintContentObserver extends DefaultObserver<PrintContentModel> {

        @Override
        public void onNext(PrintContentModel printContentModel) {
            super.onNext(printContentModel);
            if (!printContentModel.getPrintContent().isEmpty()){
                PrintManager.getInstance().print(printContentModel.getPrintContent().get(0));
            }
            EventBus.getDefault().post(new TableStatusChangePush());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getContext(), e);
        }
    }

}
