/*
 * Drives the table panel of the ordering screen. It loads categorized table status into the view,
 * reacts to table taps, button-pad keys and server pushes arriving on an EventBus, and runs table
 * operations such as clearing, opening and single-table changes through use cases. Each use case
 * reports back through an inner observer that toggles the loading UI, updates the shared
 * OrderCenter order and usually triggers another table refresh. The selected table, a pending
 * clear-then-open table and the in-flight fetch flag are shared between the public entry points
 * and those observers. setEventBus must be called before init so that the presenter registers for
 * events and its own posts reach other components.
 */
package com.pelvatix.mendianbao.v2.placeorder.table;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderUnionTablesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.CloseBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.flavor.event.OnCleanFlavorEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.RequestTransferFoodEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.event.RequestShowTableEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.event.OnTableOpenEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.event.OnTableSelectEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TablePresenter extends BasePresenter<TableView> {

    private static final String LOG_TAG = TablePresenter.class.getSimpleName();

    /**
     * Process-wide order holder shared with other panels; newOrder() resets it and the order
     * observers replace its order.
     */
    private OrderCenter mOrderCenter = OrderCenter.getInstance();

    private EventBus mEventBus;

    /**
     * Table the user last tapped. It is cleared at the start of every refresh that proceeds, so
     * actions that call validateSelectedTable fail until a table is tapped again after the list
     * reloads.
     */
    private TableStatusModel mCurrentTable;

    /**
     * Table waiting to be opened once its clear succeeds. Only onClearAndOpenTable sets it, and
     * ClearTableObserver resets it on completion or error.
     */
    private TableStatusModel mClearAndOpenTable;

    /**
     * Last table bundle received and rendered by GetTableObserver.
     */
    private TableStatusBundleModel mTables;

    /**
     * Mirrors the last OnTableVisibilityChanged event. It starts true, so pushes refresh the panel
     * before any visibility event arrives.
     */
    private boolean mTableVisible = true;

    /**
     * True from the start of a table fetch until its result or error; while it is set, push
     * refreshes are dropped.
     */
    private boolean mFetchingTable = false;

    /**
     * Set when an occupied table is tapped and the caller asks to hide the table area; consumed
     * once the order arrives or fails.
     */
    private boolean mHideTable = false;

    private GetCategorizedTableStatusUseCase mGetTableUseCase;

    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;

    private TableOperationUseCase mTableOperationUseCase;

    private OpenTableUseCase mOpenTableUseCase;

    private GetOrderOnTableUseCase mGetOrderOnTableUseCase;

    /**
     * Each use case comes from the app's service factory; all five are disposed in destroy.
     */
    public TablePresenter() {
        mGetTableUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mTableOperationUseCase = App.getMdbService().create((TableOperationUseCase.class));
        mOpenTableUseCase = App.getMdbService().create(OpenTableUseCase.class);
        mGetOrderOnTableUseCase = App.getMdbService().create(GetOrderOnTableUseCase.class);
    }

    @Override public void destroy() {
        super.destroy();
        // The guard skips unregistering when init ran without a bus or the presenter never
        // registered.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        mGetTableUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mTableOperationUseCase.dispose();
        mOpenTableUseCase.dispose();
        mGetOrderOnTableUseCase.dispose();
    }

    /**
     * Subscribes to Object, so every event posted on the bus lands here on the main thread and is
     * dispatched by its runtime type; types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof ButtonPadKeyEvent) {
            processButtonPadKeyEvent((ButtonPadKeyEvent) event);
        } else if (event instanceof OnTableVisibilityChanged) {
            mTableVisible = ((OnTableVisibilityChanged) event).isVisible();
            // Becoming visible starts a delayed forced refresh, which also drops mCurrentTable, so
            // the view's selection is cleared to match.
            if (mTableVisible) {
                refreshOnShow();
                mView.clearSelection();
            }
        } else if (event instanceof RequestTransferFoodEvent) {
            if (validateSelectedTable()) {
                // Reuses the table-operation dialog with mode 4 and passes the food to move; the
                // button pad uses modes 1 to 3.
                mView.showTableOperation(4, mCurrentTable,
                        ((RequestTransferFoodEvent) event).getFood());
            }
        } else if (event instanceof TableStatusChangePush) {
            Log.v(LOG_TAG, "onMessageEvent(): TableStatusChangePush mTableVisible = " + mTableVisible);
            // A hidden panel ignores pushes; the refresh it runs on becoming visible catches up.
            if (mTableVisible) {
                refreshOnPush();
            }
        } else if (event instanceof RecvNewOrderPush) {
            if (mTableVisible) {
                refreshOnPush();
            }
        }
    }

    /**
     * Loads the tables first, then registers. Without a prior setEventBus call the presenter
     * receives no events and postEvent does nothing.
     */
    public void init() {
        refreshOnManual();
        if (mEventBus != null) {
            mEventBus.register(this);
        }
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * The four refresh entry points differ only in their two flags. Manual and push refreshes ask
     * for no delay, while after-operation and on-show refreshes pass delay true. Only pushes are
     * non-forced, so only they can be skipped, and they show no loading indicator.
     */
    public void refreshOnManual() {
        refreshTable(false, true);
    }

    public void refreshOnPush() {
        refreshTable(false, false);
    }

    public void refreshAfterOperation() {
        refreshTable(true, true);
    }

    public void refreshOnShow() {
        refreshTable(true, true);
    }

    /**
     * forceRefresh also becomes the observer's showLoading flag. Example: a push arriving while
     * mFetchingTable is true returns here without fetching, while a manual refresh in the same
     * state starts a second fetch. The delay flag is only passed on to the query parameters.
     */
    private void refreshTable(boolean delay, boolean forceRefresh) {
        Log.v(LOG_TAG, "refreshTable(): delay = " + delay + ", showLoading = " + forceRefresh
                + ", mFetchingTable = " + mFetchingTable);
        if (!forceRefresh && mFetchingTable) {
            Log.v(LOG_TAG, "refreshTable(): Skip refresh");
            return;
        }
        // The selection is dropped on every refresh that proceeds, before the fetch returns.
        mCurrentTable = null;
        mGetTableUseCase.execute(new GetTableObserver(forceRefresh),
                GetCategorizedTableStatusUseCase.Params.queryAll(delay));
    }

    /**
     * Called after a table is opened, to load the order created for it; the result goes to
     * GetOrderOnTableObserver.
     */
    private void getOrderOnTable(String tableName, String areaName) {
        if (mGetOrderOnTableUseCase != null) {
            mGetOrderOnTableUseCase.execute(new GetOrderOnTableObserver(),
                    GetOrderOnTableUseCase.Params.forTable(tableName, areaName));
        }
    }

    /**
     * Events go out before the branch, so on every tap other panels close bulk mode, see the new
     * table and drop flavor state. A free table starts a fresh order: if it is already cleared,
     * the info setup dialog opens prefilled from buildOrderForTable, otherwise the user is first
     * asked to clear it. An occupied table loads its order by SaaS order key.
     */
    public void onTableSelect(TableStatusModel table, boolean hideTableOnSelect) {
        Log.v(LOG_TAG, "onTableSelect(): table = " + table);
        mCurrentTable = table;
        postEvent(new CloseBulkOperationEvent());
        postEvent(new OnTableSelectEvent(mCurrentTable));
        postEvent(new OnCleanFlavorEvent());
        if (mCurrentTable.isFree()) {
            mOrderCenter.newOrder();
            if (mCurrentTable.isCleared()) {
                OrderModel order = buildOrderForTable(table);
                mView.showTableInfoSetup(order);
            } else {
                mView.showClearTableConfirm(table);
            }
        } else {
            // 有订单的餐台，点击后自动为选中状态，需收起底部餐台区域
            mHideTable = hideTableOnSelect;
            // The result is handled by GetOrderOnTable, which reads mHideTable after the order
            // arrives.
            fetchOrder(mCurrentTable.getSaasOrderKey());
        }
    }

    /**
     * Resets the shared order and the selection after a table operation completes elsewhere, then
     * reloads the tables with a delayed forced refresh.
     */
    public void onTableOperationSuccess() {
        mOrderCenter.newOrder();
        mView.clearSelection();
        refreshAfterOperation();
    }

    /**
     * Clears the table under its name with its default person count; success and failure go to
     * ClearTableObserver.
     */
    public void onClearTable(TableStatusModel table) {
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("QT")
                .fromTableName(table.getTableName())
                .person(table.getDefaultPerson())
                .build();
        mTableOperationUseCase.execute(new ClearTableObserver(), params);
    }

    /**
     * Storing the table first makes ClearTableObserver open the info setup dialog for it once the
     * clear succeeds.
     */
    public void onClearAndOpenTable(TableStatusModel table) {
        mClearAndOpenTable = table;
        onClearTable(table);
    }

    /**
     * Opening chains three steps. OpenTableObserver takes the first table in the result, fetches
     * that table's order and starts its clock, then GetOrderOnTableObserver stores the order and
     * posts OnTableOpenEvent.
     */
    public void onTableInfoConfirmed(OrderHeaderInfoModel headerInfo) {
        mOpenTableUseCase.execute(new OpenTableObserver(), OpenTableUseCase.Params.forInfo(headerInfo));
    }

    /**
     * Each op constant maps to one operation code, and the cancel-connect code depends on whether
     * the app runs in SaaS mode. An unknown value leaves builder null and nothing is sent.
     */
    public void onSingleTableOperationConfirmed(@SingleTableOp int operation, TableStatusModel table) {
        TableOperationUseCase.Params.Builder builder = null;
        switch (operation) {
            case SINGLE_TABLE_OP_SPLIT_TABLE:
                builder = new TableOperationUseCase.Params.Builder("CFXT");
                break;
            case SINGLE_TABLE_OP_CANCEL_OPEN:
                builder = new TableOperationUseCase.Params.Builder("CD");
                break;
            case SINGLE_TABLE_OP_CANCEL_CONNECT:
                if (App.getMdbConfig().isSaas())
                {
                    builder = new TableOperationUseCase.Params.Builder("LT");
                }
                else
                {
                    builder = new TableOperationUseCase.Params.Builder("SFLT");
                }
                break;
            case SINGLE_TABLE_OP_CANCEL_SPLIT:
                builder = new TableOperationUseCase.Params.Builder("SCCFXT");
                break;
        }
        if (builder != null) {
            TableOperationUseCase.Params params = null;
            // SaaS cancel-connect addresses the whole union rather than the tapped table:
            // fromTableName is the host table, and toTableName lists the other members, each
            // followed by a comma, skipping the tapped table. Example: members A (host), B and C
            // with C tapped give from "A" and to "B,". A null or empty union list sends empty
            // names; with several hosts the last one wins.
            if (App.getMdbConfig().isSaas() && operation == SINGLE_TABLE_OP_CANCEL_CONNECT)
            {
                List<OrderUnionTablesModel> list = table.getUnionTables();

                String fromTableName = "";
                StringBuilder toTableName = new StringBuilder();
                if (null != list && !list.isEmpty())
                {
                    for (int i = 0; i < list.size(); i++)
                    {
                        if (list.get(i).getIsHostTable() == 1) //是主餐台
                        {
                            fromTableName = list.get(i).getTableName();
                        }
                        else
                        {
                            if (!list.get(i).getTableName().equals(table.getTableName()))
                            {
                                toTableName.append(list.get(i).getTableName());
                                toTableName.append(",");
                            }
                        }
                    }
                }
                params = builder.fromTableName(fromTableName).toTableName(toTableName.toString()).build();
            }
            else
            {
                // All other operations act on the tapped table alone.
                params = builder.fromTableName(table.getTableName())
                        .build();
            }
            // The observer keeps the op so it can show the matching success toast.
            mTableOperationUseCase.execute(new SingleTableOperationObserver(operation), params);
        }
    }

    /**
     * Source-retained marker for int parameters holding one of the SINGLE_TABLE_OP_* values below;
     * it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SingleTableOp {
    }

    public static final int SINGLE_TABLE_OP_SPLIT_TABLE = 0;

    public static final int SINGLE_TABLE_OP_CANCEL_CONNECT = 1;

    public static final int SINGLE_TABLE_OP_CANCEL_OPEN = 2;

    public static final int SINGLE_TABLE_OP_CANCEL_SPLIT = 3;

    /**
     * Prefills a new order for the info setup dialog with the table's name, area and default
     * person count, plus a user sex fixed at 1.
     */
    private OrderModel buildOrderForTable(TableStatusModel table) {
        OrderModel order = new OrderModel();
        order.setTableName(table.getTableName());
        order.setPerson(table.getDefaultPerson());
        order.setUserSex(1);
        order.setAreaName(table.getAreaName());
        return order;
    }

    /**
     * The loaded order is handled by GetOrderOnTable, which merges it with the selected table.
     */
    private void fetchOrder(String saasOrderKey) {
        GetOrderByKeyUseCase.Params params = new GetOrderByKeyUseCase.Params.Builder().saasOrderKey(saasOrderKey)
                .build();
        mGetOrderByKeyUseCase.execute(new GetOrderOnTable(), params);
    }

    /**
     * When nothing is selected, shows the select-a-table error and returns false; callers then
     * skip their action.
     */
    private boolean validateSelectedTable() {
        if (mCurrentTable == null) {
            mView.showError(R.string.msg_table_need_select_table);
            return false;
        }
        return true;
    }

    private void showSuccessMessage(@SingleTableOp int operation) {
        switch (operation) {
            case SINGLE_TABLE_OP_SPLIT_TABLE:
                mView.showSuccessToast(R.string.msg_table_split_success);
                break;
            case SINGLE_TABLE_OP_CANCEL_CONNECT:
                mView.showSuccessToast(R.string.msg_table_cancel_connect_success);
                break;
            case SINGLE_TABLE_OP_CANCEL_OPEN:
                mView.showSuccessToast(R.string.msg_table_cancel_open_success);
                break;
            case SINGLE_TABLE_OP_CANCEL_SPLIT:
                mView.showSuccessToast(R.string.msg_table_cancel_split_success);
                break;
        }
    }

    /**
     * Silently drops the event when no bus was set.
     */
    private void postEvent(BasePlaceOrderEvent event) {
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    /**
     * Combine, connect and transfer open the operation dialog directly with modes 1, 3 and 2.
     * Split, cancel-connect and cancel-split first ask the selected table whether the change is
     * allowed, then show a confirm that leads to onSingleTableOperationConfirmed.
     */
    @SuppressLint("SwitchIntDef")
    private void processButtonPadKeyEvent(ButtonPadKeyEvent event) {
        switch (event.getKey()) {
            case ButtonPadKeyEvent.BUTTON_TABLE_COMBINE:
                if (validateSelectedTable()) {
                    mView.showTableOperation(1, mCurrentTable, null);
                }
                break;
            case ButtonPadKeyEvent.BUTTON_TABLE_CONNECT:
                if (validateSelectedTable()) {
                    mView.showTableOperation(3, mCurrentTable, null);
                }
                break;
            case ButtonPadKeyEvent.BUTTON_TABLE_TRANSFER:
                if (validateSelectedTable()) {
                    mView.showTableOperation(2, mCurrentTable, null);
                }
                break;
            case ButtonPadKeyEvent.BUTTON_TABLE_SPLIT: //改台
                if (validateSelectedTable()) {
                    if (mCurrentTable.allowSplit()) {
                        mView.showSingleTableOpConfirm(SINGLE_TABLE_OP_SPLIT_TABLE, mCurrentTable);
                    } else {
                        mView.showError(R.string.msg_table_split_not_allowed);
                    }
                }
                break;
            case ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_CONNECT:   //撤联台   解台
                if (validateSelectedTable()) {
                    if (mCurrentTable.allowCancelConnect()) {
                        mView.showSingleTableOpConfirm(SINGLE_TABLE_OP_CANCEL_CONNECT, mCurrentTable);
                    } else {
                        mView.showError(R.string.msg_table_cancel_connect_not_allowed);
                    }
                }
                break;
            case ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_OPEN:    //撤开台
                // The null check lets a free table report that cancelling is unnecessary before
                // the selection check runs. For an occupied table, the cancel is only offered when
                // the current order has no foods (a null or empty list).
                if (mCurrentTable != null && mCurrentTable.isFree()) {
                    mView.showError(R.string.msg_table_cancel_open_not_necessary);
                } else if (validateSelectedTable()) {
                    if (mOrderCenter.getOrder().getFoodList() == null || mOrderCenter.getOrder().getFoodList().isEmpty()) {
                        mView.showSingleTableOpConfirm(SINGLE_TABLE_OP_CANCEL_OPEN, mCurrentTable);
                    } else {
                        mView.showError(R.string.msg_table_cancel_open_not_allowed);
                    }
                }
                break;
            case ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_SPLIT:   //撤并台
                if (validateSelectedTable()) {
                    if (mCurrentTable.allowCancelSplit()) {
                        mView.showSingleTableOpConfirm(SINGLE_TABLE_OP_CANCEL_SPLIT, mCurrentTable);
                    } else {
                        mView.showError(R.string.msg_table_cancel_split_not_allowed);
                    }
                }
                break;
        }
    }

    /**
     * Result handler for table fetches. It owns the mFetchingTable flag, setting it in onStart and
     * clearing it on both result and error, so a failed fetch does not block later push refreshes.
     */
    private class GetTableObserver extends DefaultObserver<TableStatusBundleModel> {

        private final boolean mShowLoading;

        GetTableObserver(boolean showLoading) {
            mShowLoading = showLoading;
        }

        @Override protected void onStart() {
            super.onStart();
            mFetchingTable = true;
            if (mShowLoading) {
                mView.showTableLoading();
            }
        }

        @Override public void onNext(TableStatusBundleModel tables) {
            super.onNext(tables);
            mTables = tables;
            mView.renderTables(mTables);
            if (mShowLoading) {
                mView.hideTableLoading();
            }
            boolean tableVisible = mTableVisible;
            mFetchingTable = false;
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (mShowLoading) {
                mView.hideTableLoading();
            }
            ErrorUtil.handle(mView.getContext(), e);
            mFetchingTable = false;
        }
    }

    /**
     * Handles an order loaded for a tapped occupied table.
     */
    private class GetOrderOnTable extends DefaultObserver<OrderModel> {

        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(OrderModel order) {
            super.onNext(order);
            mView.hideLoading();

            // Started without waiting, so foods get their increment units some time after the
            // order is already in OrderCenter.
            initIncrementUnitFood(order);

            //多联台
            List<OrderUnionTablesModel> list = order.getUnionTables();
            // A refresh may have cleared mCurrentTable while the order was loading; in that case
            // the order is stored without the table's union list, sale price or status model.
            if (mCurrentTable != null) {
                if (list != null) {
                    mCurrentTable.setUnionTables(list);
                }
                order.setFoodSalePrice(mCurrentTable.getFoodSalePrice());
                order.setTableStatusModel(mCurrentTable);
            }

            mOrderCenter.setOrder(order);
            // The hide request is sent once per tap and the flag is reset, as in onError, so a
            // later tap without the hide option does not hide the table area.
            if (mHideTable) {
                postEvent(RequestShowTableEvent.forHide());
                mHideTable = false;
            }
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            mHideTable = false;
            ErrorUtil.handle(mView.getContext(), e);
        }

        /**
         * Loads all food records on a new thread and, on the main thread, copies each non-null
         * increment unit onto the order's foods with the same food key. It runs asynchronously, so
         * the order is passed to OrderCenter without waiting for it. A null food list leaves the
         * order untouched.
         */
        @SuppressLint("CheckResult")
        private void initIncrementUnitFood(final OrderModel order) {
            App.getMdbService().getRepositoryFactory().getCloudRepository()
                    .loadFoodRecords()
                    .flatMap(new Function<List<FoodRecord>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(List<FoodRecord> foodRecordList) throws
                                Exception {
                            return Observable.fromIterable(foodRecordList);
                        }
                    })
                    .filter(new Predicate<Object>() {
                        @Override
                        public boolean test(Object food) throws Exception {
                            return  ((FoodRecord)food).getIncrementUnit()!=null;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Each record with an increment unit is checked against every order
                            // food; several foods with the same key all receive the mapped value.
                            FoodRecord order_food=(FoodRecord)o;
                            if (order_food.getIncrementUnit()!=null && order.getFoodList() != null) {
                                for (OrderFoodModel food : order.getFoodList()) {
                                    if (TextUtils.equals(order_food.getFoodKey(), food.getFoodKey())) {
                                        food.setIncrementUnit(MapperUtil.mapDecimal(order_food.getIncrementUnit()));
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(LOG_TAG, "initIncrementUnitFood(): failed to load food records", throwable);
                        }
                    });
        }
    }

    /**
     * Handles the order fetched right after a table is opened; it replaces the OrderCenter order
     * and announces the open.
     */
    private class GetOrderOnTableObserver extends DefaultObserver<OrderModel> {

        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            mOrderCenter.setOrder(orderModel);
            mView.showSuccessToast(R.string.msg_table_open_success);
            postEvent(OnTableOpenEvent.getInstance());
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Handles the result of onClearTable. onNext runs before onComplete, so a pending
     * clear-and-open table is still set when the setup dialog is built and is dropped only
     * afterwards. On error it is dropped without opening.
     */
    private class ClearTableObserver extends DefaultObserver<TableOperationModel> {

        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(TableOperationModel tableOperationModel) {
            super.onNext(tableOperationModel);
            mView.hideLoading();
            mView.showSuccessToast(R.string.msg_table_clear_success);
            refreshAfterOperation();
            if (mClearAndOpenTable != null) {
                OrderModel order = buildOrderForTable(mClearAndOpenTable);
                mView.showTableInfoSetup(order);
            }
        }

        @Override public void onComplete() {
            super.onComplete();
            if (mClearAndOpenTable != null) {
                mClearAndOpenTable = null;
            }
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
            if (mClearAndOpenTable != null) {
                mClearAndOpenTable = null;
            }
        }
    }

    private class OpenTableObserver extends DefaultObserver<TableOperationModel> {

        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(TableOperationModel operation) {
            super.onNext(operation);
            mView.hideLoading();
            // Only the first table status in the result is used, both for the order fetch and for
            // the table clock.
            getOrderOnTable(operation.getTableStatusList().get(0).getTableName()
                    , operation.getTableStatusList().get(0).getAreaName());
            TableClockManger.clockTable(mView.getContext(), operation.getTableStatusList().get(0).getTableName(), null);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Handles the four single-table operations. On success it prints the operation result, shows
     * the op's toast, starts a fresh order, clears the selection and refreshes.
     */
    private class SingleTableOperationObserver extends DefaultObserver<TableOperationModel> {

        private int mOperation;

        SingleTableOperationObserver(@SingleTableOp int operation) {
            mOperation = operation;
        }

        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(TableOperationModel tableOperationModel) {
            super.onNext(tableOperationModel);
            mView.hideLoading();
            //打印更换台
            PrintManager.getInstance().printTableOperation(tableOperationModel);
            showSuccessMessage(mOperation);
            mOrderCenter.newOrder();
            mView.clearSelection();
            refreshAfterOperation();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // A NullCloudEntityDataException flagged as success is treated as a finished
            // operation: the toast and refresh run, but nothing is printed and the order and
            // selection are left as they are.
            if (e instanceof NullCloudEntityDataException
                    && ((NullCloudEntityDataException) e).isSuccess()) {
                showSuccessMessage(mOperation);
                refreshAfterOperation();
            } else {
                ErrorUtil.handle(mView.getContext(), e);
            }
        }
    }
}
