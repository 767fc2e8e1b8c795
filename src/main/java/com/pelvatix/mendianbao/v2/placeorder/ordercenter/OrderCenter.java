/*
 * Acts as the single hub between the place-order screen and the current order session. It forwards
 * each food, order, payment and promotion action to an OrderSession. Actions on foods still held
 * locally change them in place and post list-change events. Other actions go to the server through
 * listener objects. Each listener posts a start event when it is built and a result event when it
 * finishes; it also prints returned orders, moves checked-out orders into OrderStore history and
 * may open a new order. init(eventBus) must run before the saved-order loading and print-content
 * paths, and events posted before init are dropped.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.ModifyFoodQuantityResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.RemoveFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.SingleFoodOperationResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.CloseBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.EnableBulkOperationEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.QuickCheckoutResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.SelectChannelFoodEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodHolder;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodTaseteMethodGroup;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod.FoodTasteMethodModel;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcFoodItemChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcPelvatixPayResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationStartEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryQrCodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatCheckoutCodeErrorEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatCheckoutCodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatPanelCodeErrorEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatPanelCodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.HidePayListEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist.RenderPayCompleteEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Only one instance exists, reached through Holder. mOrderSession is disposed and replaced by
 * newOrder and setOrder, so a session reference taken earlier from getOrderSession keeps pointing
 * at the disposed one.
 */
public class OrderCenter {
    private static final String LOG_TAG = "OrderCenter";
    /**
     * The flag is static, so every caller shares it. It is separate from the per-session mode set
     * through setFjzMode. Calling setFjz also clears fjzAndOrderFood.
     */
    public static boolean fjz = false;               // 标识是否是翻台台
    

    /**
     * Read through getFjzAndOrderFood, which reports false whenever fjz is false, whatever this
     * field holds.
     */
    public static boolean fjzAndOrderFood = false;   // 标识在翻台状态下 是否点过菜品


    /**
     * Null until init runs, and postEvent silently drops events while it is null. Several paths
     * post to EventBus.getDefault() directly instead, and those reach the default bus even before
     * init.
     */
    private EventBus mEventBus;
    /**
     * The session every operation delegates to; it holds the current order and its food list.
     */
    private OrderSession mOrderSession;
    /**
     * Created only in init. loadSavedOrder, getPrintContent and finish dereference it, so calling
     * them before init throws NullPointerException.
     */
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private final PrintManager mPrintManager = PrintManager.getInstance();
    /**
     * Keeps the parked (saved) orders and the browsable history of checked-out orders for this
     * instance.
     */
    private final OrderStore mOrderStore = new OrderStore();

    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();
    /**
     * Set true by updateTableName or setHasManualInputTableName and reset by newOrder.
     * needInputTableName reads it only when the shop parameter equals 1.
     */
    private boolean mHasManualInputTableName = false;

    /**
     * Copied from the first device parameter. It stays 0 after construction when there are none,
     * and newOrder keeps the previous value in that case.
     */
    private int orderType;//订单类型

    @Override
    public String toString() {
        return "OrderCenter(mEventBus=" + this.mEventBus + ", mOrderSession=" + this.mOrderSession + ", mGetOrderByKeyUseCase=" + this.mGetOrderByKeyUseCase + ", mPrintManager=" + this.mPrintManager + ", mOrderStore=" + this.mOrderStore + ", mSoldOutManager=" + this.mSoldOutManager + ", mHasManualInputTableName=" + this.mHasManualInputTableName + ", orderType=" + this.orderType + ")";
    }

    /**
     * Runs once, lazily, on the first getInstance call, so App config and service must be ready by
     * then. With an empty or null device-param list, orderType keeps its default of 0 before the
     * session opens.
     */
    private OrderCenter() {
        //从设备参数获取orderType类型
        if (App.getMdbConfig().getDeviceParams() != null && App.getMdbConfig().getDeviceParams().size() > 0) {
            DeviceParamModel deviceParamModel = App.getMdbConfig().getDeviceParams().get(0);
            orderType = deviceParamModel.getOrderType();
        }
        mOrderSession = OrderSession.newOrder(App.getMdbService(), orderType);
    }

    /**
     * 设置是否是翻台台
     *
     * @param isFjz
     */
    public static void setFjz(boolean isFjz) {
        fjz = isFjz;
        // Resetting here means each change of the fjz flag starts with no food recorded for it;
        // for example, setFjz(true) after an earlier turn leaves fjzAndOrderFood false.
        setFjzAndOrderFood(false);
    }

    public static boolean getFjz() {
        return fjz;
    }

    public static void setFjzAndOrderFood(boolean is) {
        if (!getFjz()) {
            fjzAndOrderFood = false;
        }
        // Whatever the earlier branch did, the field ends up equal to the argument; the masking by
        // fjz happens only on the read side.
        fjzAndOrderFood = is;
    }

    public static boolean getFjzAndOrderFood() {
        if (!getFjz()) {
            // Example: fjz false and fjzAndOrderFood true gives false here.
            return false;
        }
        return fjzAndOrderFood;
    }

    /**
     * Returns false for an empty list. It also returns false when foods of both status groups
     * exist and none is chosen yet. Example: one unsubmitted and one submitted food with nothing
     * chosen gives type 0 and mixed status, so false; once either is chosen, the type becomes 10
     * or 40 and the result is true. The emptiness check counts canceled foods, while the status
     * checks ignore them.
     */
    public boolean enableBulkOperationAllSelect() {
        List<OrderFoodModel> orderFoodModels = mOrderSession.getFoodList();
        if (orderFoodModels != null && orderFoodModels.size() > 0) {
            boolean isMutiOrderStatus = hasMutiOrderFoodStatus();
            int currentSelectedStatus = this.bulkOperationCurrentSelectedType();
            if (isMutiOrderStatus && currentSelectedStatus == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a new list of every food with bulkChoose set, in session order. Canceled foods are
     * not filtered out here.
     */
    public List<OrderFoodModel> bulkFoodOperationFoods() {
        List<OrderFoodModel> beChooseds = new ArrayList<>();
        List<OrderFoodModel> allFoods = mOrderSession.getFoodList();
        for (OrderFoodModel orderFoodModel : allFoods) {
            if (orderFoodModel.bulkChoose) {
                beChooseds.add(orderFoodModel);
            }
        }
        return beChooseds;
    }

    public void dealBulkStatus() {
        boolean hasEnableOP = isEnableBulkFoodOperation();
        // Goes through postEvent, so nothing is sent before init.
        postEvent(new EnableBulkOperationEvent(hasEnableOP));
    }

    /**
     * True as soon as any non-canceled food is a none food, saved, or submitted. Completed foods
     * count only while the static fjz flag is on.
     */
    public boolean isEnableBulkFoodOperation() {
        List<OrderFoodModel> orderFoods = filterAllNotCancelFoods(mOrderSession.getFoodList());
        for (OrderFoodModel item : orderFoods) {
            if (!item.isCanceled()) {
                if (item.isNoneFood() || item.isSavedFood() || item.isSubmitted() || (item.isCompleted() && getFjz())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSelectedBulkFood() {
        List<OrderFoodModel> orderFoods = filterAllNotCancelFoods(mOrderSession.getFoodList());
        for (OrderFoodModel item : orderFoods) {
            // A food counts only if it is both editable and chosen, so chosen foods later made
            // read-only are ignored.
            if (item.bulkCanEdit) {
                if (item.bulkChoose) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works as a toggle on the status group of the first chosen food. If the group is not fully
     * chosen, it chooses every main or batching food in it. Otherwise it clears the choice in the
     * group and makes every food editable again. With nothing chosen (type 0), the group is every
     * non-canceled food, so main and batching foods of both statuses get chosen together.
     */
    public void bulkOperationSelectAllSameStatusFood() {
        int hasSelectedStatus = bulkOperationCurrentSelectedType();
        boolean isAll = isBulkOperationCurrentSelectedTypeHasAllSelect();
        if (!isAll) {
            List<OrderFoodModel> foods = getBulkOperationSameStatusFoods(hasSelectedStatus);
            for (OrderFoodModel item : foods) {
                if (!item.isCanceled()) {
                    // Only main and batching rows are marked; other rows of the group keep their
                    // current flag.
                    if (item.isMainFood() || item.isBatching()) {
                        item.bulkChoose = true;
                    }
                }
            }
        } else {
            // Deselecting clears only the current group, then sets bulkCanEdit on every food in
            // the session, including canceled ones.
            List<OrderFoodModel> foods = getBulkOperationSameStatusFoods(hasSelectedStatus);
            for (OrderFoodModel item : foods) {
                item.bulkChoose = false;
            }

            List<OrderFoodModel> allFoods = mOrderSession.getFoodList();
            for (OrderFoodModel item : allFoods) {
                item.bulkCanEdit = true;
            }
        }
    }

    /**
     * Returns true only when a group is active and no food in it is unchosen; the local flag is
     * raised on the first unchosen food and the result is its negation. Example: a group of three
     * with two chosen raises the flag, so false. An empty group leaves the flag down and returns
     * true.
     */
    public boolean isBulkOperationCurrentSelectedTypeHasAllSelect() {
        int hasSelectedStatus = bulkOperationCurrentSelectedType();
        if (hasSelectedStatus == 0) {//未选中任何菜品
            return false;
        }
        List<OrderFoodModel> foods = getBulkOperationSameStatusFoods(hasSelectedStatus);
        boolean isAll = false;
        for (OrderFoodModel item : foods) {
            if (!item.bulkChoose) {
                isAll = true;
                break;
            }
        }
        return !isAll;
    }

    /**
     * Counts chosen foods inside the current status group; returns 0 when nothing is chosen.
     */
    public int bulkOperationSelectedAllSameStatusCount() {
        int hasSelectedStatus = bulkOperationCurrentSelectedType();
        if (hasSelectedStatus == 0) {
            return 0;
        }
        List<OrderFoodModel> foods = getBulkOperationSameStatusFoods(hasSelectedStatus);
        int selectCount = 0;
        for (OrderFoodModel item : foods) {
            if (item.bulkChoose) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Status 0, or an empty non-canceled list, yields every non-canceled food of any kind. Status
     * 40 keeps main or batching foods that are submitted or completed. Any other non-zero status
     * keeps main or batching foods that are neither. The list is new, but its elements are the
     * session's own food objects, so setting bulkChoose on them changes the order's foods.
     */
    private List<OrderFoodModel> getBulkOperationSameStatusFoods(int status) {
        //未选中任何菜品
        if (status == 0) {
            return filterAllNotCancelFoods(mOrderSession.getFoodList());
        }
        List<OrderFoodModel> sameFoods = new ArrayList<>();
        List<OrderFoodModel> allFoods = filterAllNotCancelFoods(mOrderSession.getFoodList());
        if (allFoods != null && allFoods.size() > 0) {
            for (int i = 0; i < allFoods.size(); i++) {
                OrderFoodModel orderFoodModel = allFoods.get(i);
                if (orderFoodModel.isMainFood() || orderFoodModel.isBatching()) {
                    if (status == 40) {
                        if (orderFoodModel.isSubmitted() || orderFoodModel.isCompleted()) {
                            sameFoods.add(orderFoodModel);
                        }
                    } else {
                        if (!orderFoodModel.isSubmitted() && !orderFoodModel.isCompleted()) {
                            sameFoods.add(orderFoodModel);
                        }
                    }
                }
            }
            return sameFoods;
        } else {
            return filterAllNotCancelFoods(mOrderSession.getFoodList());
        }
    }

    /**
     * Looks only at the first chosen non-canceled food in list order and does not inspect later
     * ones. It returns 10 when that food is neither submitted nor completed, 40 otherwise, and 0
     * when nothing is chosen.
     */
    private int bulkOperationCurrentSelectedType() {
        List<OrderFoodModel> orderFoods = filterAllNotCancelFoods(mOrderSession.getFoodList());
        if (orderFoods != null && orderFoods.size() > 0) {
            for (int i = 0; i < orderFoods.size(); i++) {
                OrderFoodModel orderFoodModel = orderFoods.get(i);
                if (orderFoodModel.bulkChoose) {
                    if (!orderFoodModel.isSubmitted() && !orderFoodModel.isCompleted()) {
                        return 10;
                    }
                    return 40;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Input must be non-null because the for-each dereferences it. The output is always a new
     * list, possibly empty, holding the same food objects.
     */
    private List<OrderFoodModel> filterAllNotCancelFoods(List<OrderFoodModel> items) {
        List<OrderFoodModel> orderFoods = new ArrayList<>();
        for (OrderFoodModel item : items) {
            if (!item.isCanceled()) {
                orderFoods.add(item);
            }
        }
        return orderFoods;
    }

    /**
     * True only when the non-canceled foods include at least one that is neither submitted nor
     * completed and at least one that is submitted or completed. Unlike the status-group filter,
     * it counts rows of every kind, not only main and batching ones.
     */
    private boolean hasMutiOrderFoodStatus() {
        List<OrderFoodModel> orderFoods = filterAllNotCancelFoods(mOrderSession.getFoodList());
        boolean isHasNotSubmind = false;
        boolean isHasSubmind = false;
        if (orderFoods != null && orderFoods.size() > 0) {
            for (int i = 0; i < orderFoods.size(); i++) {
                OrderFoodModel orderFoodModel = orderFoods.get(i);
                if (!orderFoodModel.isSubmitted() && !orderFoodModel.isCompleted()) {
                    isHasNotSubmind = true;
                } else {
                    isHasSubmind = true;
                }
            }
            return isHasNotSubmind && isHasSubmind ? true : false;
        } else {
            return false;
        }
    }

    /**
     * The holder idiom: INSTANCE is created when Holder is first loaded, and the JVM makes that
     * one-time initialisation thread-safe.
     */
    private static class Holder {
        private static final OrderCenter INSTANCE = new OrderCenter();
    }

    public static OrderCenter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Does nothing when there is no current order or its table name is null. An empty name is
     * still passed on to the table clock.
     */
    public static void clearTableClockStatus() {
        if (getInstance().getOrder() == null) return;
        if (getInstance().getOrder().getTableName() == null) return;
        TableClockManger.unClockTable(App.getContext(), getInstance().getOrder().getTableName(), null);
    }

    /**
     * Must precede any use of the use case or posting of events. Repeated calls replace both
     * references.
     */
    public void init(EventBus eventBus) {
        mEventBus = eventBus;
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
    }

    /**
     * The session is disposed but not replaced, so later operations reach a disposed session until
     * newOrder or setOrder installs a fresh one.
     */
    public void finish() {
        mGetOrderByKeyUseCase.dispose();
        mOrderSession.dispose();
        mOrderStore.finish();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public void newOrder() {
        Log.v(LOG_TAG, "newOrder()");
        // The old session is disposed before replacement, so its pending callbacks belong to a
        // session no longer in use.
        mOrderSession.dispose();
        //从设备参数获取orderType类型
        if (App.getMdbConfig().getDeviceParams() != null && App.getMdbConfig().getDeviceParams().size() > 0) {
            DeviceParamModel deviceParamModel = App.getMdbConfig().getDeviceParams().get(0);
            orderType = deviceParamModel.getOrderType();
        }
        mOrderSession = OrderSession.newOrder(App.getMdbService(), orderType);
        mHasManualInputTableName = false;
        // The static fjz flags are not touched here; only the session, orderType and the manual
        // table-name flag are reset.
        postEvent(OcOrderChangedEvent.getInstance());
    }

    public OrderModel getOrder() {
        return mOrderSession.getOrder();
    }

    public void setOrder(OrderModel order) {
        // Shortcut that always loads the order with the session-level fjz mode off.
        setOrder(order, false);
    }


    /**
     * 更新订单信息
     */
    public void updateOrder(OrderModel orderModel) {
        // Unlike setOrder, it keeps the same session object and only swaps the order inside it, so
        // nothing is disposed.
        mOrderSession.setOrder(orderModel);
        postEvent(OcOrderChangedEvent.getInstance());
    }

    /**
     * The order must be non-null, since its key is read for the log. The change event is posted
     * after the new session has received its fjz mode, so listeners see the updated mode.
     */
    public void setOrder(OrderModel order, boolean fjz) {
        mOrderSession.dispose();
        mOrderSession = OrderSession.fromOrder(App.getMdbService(), order);
        mOrderSession.setFjz(fjz);
        postEvent(OcOrderChangedEvent.getInstance());

        Log.v(LOG_TAG, "setOrder(): order = " + order.getSaasOrderKey());
    }


    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    public void setFjzMode(boolean fjzMode) {
        Log.v(LOG_TAG, "setFjzMode(): fjz = " + fjzMode);
        // Affects only the current session; a later setOrder sets the mode again from its
        // argument.
        mOrderSession.setFjz(fjzMode);
    }

    public boolean isFjzMode() {
        return mOrderSession.isFjz();
    }

    public boolean needInputTableName() {
        OrderModel order = mOrderSession.getOrder();
        MdbConfig config = App.getMdbConfig();
        int fastModeCreateOrderBeforePopOH = config.getShopParam().getFastModeCreateOrderBeforePopOH();
        // True only in fast-food mode with an empty table name, when the shop parameter is 2, or
        // when it is 1 and no name was entered manually. Example: with parameter 1, an empty name
        // and the flag false, this returns true; after updateTableName has set the flag, it
        // returns false until newOrder clears it. Any other parameter value gives false.
        return config.isFastFoodMode() && TextUtils.isEmpty(order.getTableName())
                && (fastModeCreateOrderBeforePopOH == 2 || (fastModeCreateOrderBeforePopOH == 1 && !mHasManualInputTableName));
    }

    public void setHasManualInputTableName(boolean hasInputTableName) {
        mHasManualInputTableName = hasInputTableName;
    }

    public List<OrderFoodModel> getFoodList() {
        return mOrderSession.getFoodList();
    }

    // 暂存订单相关 ----------------------------------------------------------------------------------

    public List<OrderModel> getSavedOrders() {
        return mOrderStore.getSavedOrders();
    }

    /**
     * Parks the current order, then starts a new one. The change event from newOrder reaches
     * listeners before the channel switch is posted.
     */
    public void addToSavedOrder() {
        mOrderStore.addToSavedOrder(mOrderSession.getOrder());
        postEvent(HidePayListEvent.getInstance());
        newOrder();

        //切换菜品列表到设备默认订单类型
        int orderType = 0;
        // This local orderType shadows the field and stays 0 when there are no device params,
        // whereas newOrder keeps the previous field value.
        if (App.getMdbConfig().getDeviceParams() != null && App.getMdbConfig().getDeviceParams().size() > 0) {
            DeviceParamModel deviceParamModel = App.getMdbConfig().getDeviceParams().get(0);
            orderType = deviceParamModel.getOrderType();
        }
        int finalOrderType = orderType;
        // Posted from a new background thread to the default bus, so subscribers using the posting
        // thread mode run off the main thread.
        new Thread(() -> {
            EventBus.getDefault().post(new SelectChannelFoodEvent(finalOrderType));
        }).start();
    }

    public void clearSavedOrders() {
        mOrderStore.clearSavedOrders();
    }

    /**
     * An unknown id returns without calling the listener. The saved entry is not removed here;
     * removeSavedOrder does that separately.
     */
    public void loadSavedOrder(int savedOrderId, OnResultListener<OrderModel> listener) {
        OrderModel savedOrder = mOrderStore.getSavedOrderAt(savedOrderId);
        if (savedOrder == null) return;
        if (!TextUtils.isEmpty(savedOrder.getSaasOrderKey())) {
            // Orders that already have a server key are fetched again from the server rather than
            // restored from the parked copy, and no channel switch is posted in this branch.
            mGetOrderByKeyUseCase.execute(new DefaultObserver<OrderModel>() {
                @Override
                public void onNext(OrderModel orderModel) {
                    if (listener != null) {
                        listener.onSuccess(orderModel);
                    }
                    // A completed or disposed order still reaches the listener first but is not
                    // loaded, so the current session stays as it was.
                    if (orderModel.getOrderStatus() == Const.Order.OrderStatus.COMPLETED || orderModel.getOrderStatus() == Const.Order.OrderStatus.DISPOSED) {
                    } else {
                        setOrder(orderModel);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }, GetOrderByKeyUseCase.Params.forOrder(savedOrder.getSaasOrderKey()));
        } else {
            // Orders with no server key exist only locally, so the parked object itself becomes
            // the session's order.
            setOrder(savedOrder);
            if (listener != null) {
                listener.onSuccess(savedOrder);
            }

            //切换菜品列表菜品类型
            new Thread(() -> {
                // Switches the menu to the parked order's sub type, posted on a background thread
                // in the same way as addToSavedOrder.
                EventBus.getDefault().post(new SelectChannelFoodEvent(savedOrder.getOrderSubType()));
            }).start();
        }
    }

    public void removeSavedOrder(int savedOrderId) {
        mOrderStore.removeSavedOrderAt(savedOrderId);
    }

    // 历史订单相关 ----------------------------------------------------------------------------------

    public void updateHistoryOrders() {
        mOrderStore.updateHistoryOrders();
    }

    public void resetHistoryOrderPosition() {
        mOrderStore.resetHistoryPosition();
    }

    public boolean loadNextOrder() {
        // Loads through setOrder, so the session's fjz mode is off; returns false with no change
        // at the end of history.
        OrderModel order = mOrderStore.getNextOrderInHistory();
        if (order != null) {
            setOrder(order);
            return true;
        }
        return false;
    }

    public boolean loadPreviousOrder() {
        OrderModel order = mOrderStore.getPreviousOrderInHistory();
        if (order != null) {
            setOrder(order);
            return true;
        }
        return false;
    }

    // 菜品操作相关 ----------------------------------------------------------------------------------

    private void notifyFoodChanged() {
        // Asks the food list for a full refresh, used when positions may have shifted by an
        // unknown amount.
        postEvent(OcFoodItemChangedEvent.forRefresh());
    }

    private void notifyFoodChanged(int position) {
        // Partial update of exactly one row at the given position.
        postEvent(OcFoodItemChangedEvent.forChange(position, 1));
    }

    private void notifyFoodAdded(int position, int count) {
        // Example: a result at position 4 carrying 3 foods posts an insert of 3 rows starting at
        // 4.
        postEvent(OcFoodItemChangedEvent.forAdd(position, count));
    }

    private void notifyFoodRemoved(int position) {
        postEvent(OcFoodItemChangedEvent.forRemove(position, 1));
    }

    /**
     * The result is returned whether or not the add succeeded; a list event is posted only on
     * success.
     */
    public AddFoodResult addFood(FoodModel food, BigDecimal quantity) {
        AddFoodResult result = mOrderSession.addFood(food, quantity);
        if (result.isSuccess()) {
            notifyFoodAdded(result.getPosition(), result.getFoods().size());
        }

        return result;
    }

    public void addOrderNote(int position, OrderNoteModel note) {
        // Notes of type "20" become separate recipe rows; every other type toggles a remark on the
        // food. getNotesType must be non-null, since equals is called on it.
        if (note.getNotesType().equals("20")) {
            AddFoodResult result = mOrderSession.addFoodRecipeLocal(position, note);
            if (result.isSuccess()) {
                notifyFoodAdded(result.getPosition(), result.getFoods().size());
            }
        } else {
            SingleFoodOperationResult result = mOrderSession.toggleFoodRemarkLocal(position, note);
            // Foods already saved to the server are saved again so the remark change persists.
            // Save errors are ignored, and success posts an order change.
            if (mOrderSession.getFoodList().get(position).isSavedFood()) {
                mOrderSession.saveOrder(
                    new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel orderModel) {
                            postEvent(OcOrderChangedEvent.getInstance());
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    },
                    PrintManager.getInstance().isFrontPrinterEnabled()
                );
            }
            // Posted even when the toggle failed, using the result's position.
            notifyFoodChanged(result.getPosition());
        }
    }

    public void toggleFoodRemark(int position, String remark, boolean saveOrder) {
        SingleFoodOperationResult result = mOrderSession.toggleFoodRemarkLocal(position, remark);
        if (result.isSuccess()) {
            // Both conditions are needed: the caller can ask for no save, and pending foods are
            // never saved from here.
            if (mOrderSession.getFoodList().get(position).isSavedFood() && saveOrder) {
                mOrderSession.saveOrder(
                    new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel orderModel) {
                            postEvent(OcOrderChangedEvent.getInstance());
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    },
                    PrintManager.getInstance().isFrontPrinterEnabled()
                );
            }
            notifyFoodChanged(result.getPosition());
        }
    }

    public void packFood(int position) {
        SingleFoodOperationResult result = mOrderSession.togglePackLocal(position);
        if (result.isSuccess()) {
            notifyFoodChanged(result.getPosition());
        }
    }

    /**
     * Full refresh, because dropping may remove any number of rows.
     */
    public void dropPendingFood() {
        mOrderSession.dropPendingFood();
        notifyFoodChanged();
    }

    public void dropPendingAndSavedFood() {
        // Runs on the server under the save operation code, so the UI refreshes through
        // OrderUpdateListener events rather than a direct notify.
        mOrderSession.dropPendingAndSavedFood(
            new OrderUpdateListener(OcConst.OP_ORDER_SAVE),
            PrintManager.getInstance().isFrontPrinterEnabled()
        );
    }

    // 订单操作相关 ----------------------------------------------------------------------------------

    public void saveOrder(OnResultListener<OrderModel> listener) {
        // The front-printer setting is read at call time and tells the session whether to print at
        // the front.
        mOrderSession.saveOrder(new OrderUpdateListener(OcConst.OP_ORDER_SAVE, listener),
                PrintManager.getInstance().isFrontPrinterEnabled());
    }

    public void submitOrder() {
        // Local kitchen printing is enabled only when that shop parameter equals exactly 1. The
        // printer page size is passed along with it.
        mOrderSession.submitOrder(
            new OrderUpdateListener(OcConst.OP_ORDER_SUBMIT),
            PrintManager.getInstance().isFrontPrinterEnabled(),
            App.getMdbConfig().getShopParam().getKitchenPrintLTDLocalPrintActive() == 1,
            App.getMdbConfig().getPrinterPageSize()
        );
    }

    public void submitOrder(OnResultListener<OrderModel> listener) {
        mOrderSession.submitOrder(
            new OrderUpdateListener(OcConst.OP_ORDER_SUBMIT, listener),
            PrintManager.getInstance().isFrontPrinterEnabled(),
            App.getMdbConfig().getShopParam().getKitchenPrintLTDLocalPrintActive() == 1,
            App.getMdbConfig().getPrinterPageSize()
        );
    }

    private void mergeOrder(OnResultListener<OrderModel> listener) {
        mOrderSession.mergeOrder(new OrderUpdateListener(OcConst.OP_ORDER_HBJZ, listener),
                PrintManager.getInstance().isFrontPrinterEnabled());
    }

    public void updateOrderToServer(OnResultListener<OrderModel> listener) {
        // Sessions that print to the kitchen at checkout only save now; all others submit.
        if (mOrderSession.isKitchenPrintWhenCheckout()) {
            saveOrder(listener);
        } else {
            submitOrder(listener);
        }
    }

    public void mergeOrderToServer(OnResultListener<OrderModel> listener) {
        mergeOrder(listener);
    }

    public void appendOrder() {
        mOrderSession.appendOrder(
            new OrderUpdateListener(OcConst.OP_ORDER_APPEND),
            PrintManager.getInstance().isFrontPrinterEnabled()
        );
    }

    public void updateOrderHeaderInfo(OrderHeaderInfoModel orderInfo) {
        mOrderSession.updateOrderHeaderInfo(
            orderInfo,
            new OrderUpdateListener(OcConst.OP_ORDER_UPDATE_HEADER_INFO)
        );
    }

    /**
     * The table name is written into the local order and announced before the server confirms it.
     * Pending orders go up as a whole save or submit; others only update the header.
     */
    public void updateTableName(String tableName, OnResultListener<OrderModel> listener) {
        OrderModel order = mOrderSession.getOrder();
        order.setTableName(tableName);
        postEvent(OcOrderChangedEvent.getInstance());
        mHasManualInputTableName = true;
        if (order.isPending()) {
            updateOrderToServer(listener);
        } else {
            OrderHeaderInfoModel orderInfo = OrderHeaderInfoModel.fromOrder(order);
            mOrderSession.updateOrderHeaderInfo(
                orderInfo,
                new OrderUpdateListener(OcConst.OP_ORDER_UPDATE_HEADER_INFO, listener)
            );
        }
    }

    public void freeFood(int position, BigDecimal quantity, String reason) {
        // Pending foods are freed locally. A food that is also saved is then saved to the server
        // whatever the local result was. Other foods go to the server under the free code.
        if (mOrderSession.isFoodPending(position)) {
            SingleFoodOperationResult result = mOrderSession.freeFoodLocal(position, quantity, reason);

            boolean isSaved = mOrderSession.isFoodSaved(position);
            if (isSaved)
                mOrderSession.saveOrder(
                        new OrderUpdateListener(OcConst.OP_ORDER_SAVE),
                        PrintManager.getInstance().isFrontPrinterEnabled());

            if (result.isSuccess()) {
                notifyFoodChanged(position);
            }
        } else {
            mOrderSession.freeFoodCloud(position, quantity, reason,
                    new OrderUpdateListener(OcConst.OP_FOOD_FREE));
        }
    }

    public void cancelFreeFood(int position) {
        // Always runs on the server and reuses the free operation code, so its start and result
        // events look the same as those for freeing.
        mOrderSession.cancelFreeFoodCloud(position, new OrderUpdateListener(OcConst.OP_FOOD_FREE));
    }


    public void bulkRejectFood(List<OrderFoodModel> saveFoods, String reason) {
        // The reject code makes OrderUpdateListener close bulk mode, re-evaluate bulk availability
        // and push a table-status change on success.
        mOrderSession.bulkRejectFood(saveFoods, reason, new OrderUpdateListener(OcConst.OP_FOOD_REJECT));
    }

    public void bulkRejectSavedFood(List<OrderFoodModel> saveFoods) {
        List<OrderFoodModel> currentFoods = getFoodList();
        for (OrderFoodModel food : saveFoods) {
            for (OrderFoodModel item : currentFoods) {
                // Matches by item key because earlier removals shift positions. Each key must be
                // non-null, and foods with no match are skipped.
                if (food.getItemKey().equals(item.getItemKey())) {
                    int position = currentFoods.indexOf(item);
                    mOrderSession.removeFoodLocal(position);
                    // Re-read after each removal so that the indexOf in the next pass sees the
                    // shortened list.
                    currentFoods = getFoodList();
                    break;
                }
            }
        }
        // Success repeats the same three steps as the reject listener.
        saveOrder(new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                EventBus.getDefault().post(new CloseBulkOperationEvent());
                dealBulkStatus();
                EventBus.getDefault().post(new TableStatusChangePush());
            }

            @Override
            public void onError(Throwable e) {


                // On failure, the order is reloaded from the server so that local removals do not
                // linger. Without a server key, nothing is reloaded and the local removals stay.
                if (!TextUtils.isEmpty(getOrder().getSaasOrderKey())) {
                    mOrderSession.load(getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel orderModel) {
                            if (orderModel.getOrderStatus() == Const.Order.OrderStatus.COMPLETED || orderModel.getOrderStatus() == Const.Order.OrderStatus.DISPOSED) {
                            } else {
                                setOrder(orderModel);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showNegativeIconToast(App.getContext(), e.getMessage());
                        }
                    });
                }


            }
        });
    }

    public void rejectFood(int position, BigDecimal quantity, String reason, boolean isSoldOut) {
        if (mOrderSession.isFoodAllowLocalModify(position)) {
            // Computed before removal, since afterwards the position no longer refers to this
            // food.
            boolean needSaveOrder = !mOrderSession.isFoodPending(position);
            // The local path ignores quantity, reason and the sold-out flag and removes the whole
            // row.
            RemoveFoodResult result = mOrderSession.removeFoodLocal(position);
            if (result.isSuccess()) {
                // Removing several rows, such as a food with attached rows, needs a full refresh;
                // a single row gets a remove event.
                if (result.getRemovedFoods().size() > 1) {
                    notifyFoodChanged();
                } else {
                    notifyFoodRemoved(result.getPosition());
                }
            }
            // A save error triggers the same reload as in bulkRejectSavedFood; success needs no
            // extra work.
            if (needSaveOrder) {
                saveOrder(new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel orderModel) {

                    }

                    @Override
                    public void onError(Throwable e) {


                        if (!TextUtils.isEmpty(getOrder().getSaasOrderKey())) {
                            mOrderSession.load(getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel orderModel) {
                                    if (orderModel.getOrderStatus() == Const.Order.OrderStatus.COMPLETED || orderModel.getOrderStatus() == Const.Order.OrderStatus.DISPOSED) {
                                    } else {
                                        setOrder(orderModel);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showNegativeIconToast(App.getContext(), e.getMessage());
                                }
                            });
                        }


                    }
                });
            }
        } else {
            // Foods that may not be changed locally are rejected on the server, where quantity,
            // reason and the sold-out flag are used.
            mOrderSession.rejectFoodCloud(
                    position,
                    quantity,
                    reason,
                    isSoldOut,
                    new OrderUpdateListener(OcConst.OP_FOOD_REJECT));
        }
    }

    public void wakeUpFood(int position) {
        // Same split as the hold and urge methods: pending foods change locally with a one-row
        // refresh on success, while others go to the server with their own operation code.
        if (mOrderSession.isFoodPending(position)) {
            SingleFoodOperationResult result = mOrderSession.wakeUpFoodLocal(position);
            if (result.isSuccess()) {
                notifyFoodChanged(result.getPosition());
            }
        } else {
            mOrderSession.wakeUpFoodCloud(position, new OrderUpdateListener(OcConst.OP_FOOD_WAKE_UP));
        }
    }

    public void urgingFood(int position) {
        if (mOrderSession.isFoodPending(position)) {
            SingleFoodOperationResult result = mOrderSession.urgingFoodLocal(position);
            if (result.isSuccess()) {
                notifyFoodChanged(result.getPosition());
            }
        } else {
            mOrderSession.urgingFoodCloud(position, new OrderUpdateListener(OcConst.OP_FOOD_URGING));
        }
    }

    public void holdFood(int position) {
        if (mOrderSession.isFoodPending(position)) {
            SingleFoodOperationResult result = mOrderSession.holdFoodLocal(position);
            if (result.isSuccess()) {
                notifyFoodChanged(result.getPosition());
            }
        } else {
            // Unlike wake-up and urging, the server hold also passes the front-printer setting.
            mOrderSession.holdFoodCloud(position, new OrderUpdateListener(OcConst.OP_FOOD_HOLD),
                    PrintManager.getInstance().isFrontPrinterEnabled());
        }
    }

    /**
     * 根据shopParam.orderFoodConfirmNumberAfterPrinted判断是否弹出二次确认菜品数量提示
     */
    public ModifyFoodQuantityResult modifyFoodQuantity(int position, BigDecimal quantity) {
        // Confirmation is needed when the shop parameter is non-zero, or otherwise when the order
        // holds any saved food. Example: parameter 0 and one saved food gives true.
        boolean needCheck = false;
        //如果当前需要二次确认，显示二次确认提示框
        if (App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() != 0) {
            needCheck = true;
        } else if (mOrderSession.getOrder().hasSavedFood()) {
            needCheck = true;
        }
        return modifyFoodQuantity(position, quantity, needCheck);
    }

    public ModifyFoodQuantityResult modifyFoodQuantity(int position, BigDecimal quantity, boolean needCheck) {
        // Foods that are neither pending nor saved change on the server, and null is returned, so
        // callers must handle null.
        if (!mOrderSession.isFoodPending(position) && !mOrderSession.isFoodSaved(position)) {
            mOrderSession.modifyFoodQuantityCloud(position, quantity,
                    new OrderUpdateListener(OcConst.OP_FOOD_MODIFY_QUANTITY));
            return null;
        } else {
            ModifyFoodQuantityResult result = mOrderSession.modifyFoodQuantityLocal(
                    position, quantity, needCheck
            );
            if (result.isSuccess()) {
                Log.v(LOG_TAG, "modifyFoodQuantity(): result = " + result);
                // A change touching at most one row gets a partial refresh; larger changes refresh
                // the whole list.
                if (result.getCount() <= 1) {
                    notifyFoodChanged(result.getPosition());
                } else {
                    notifyFoodChanged();
                }
                // Saved foods are written back to the server after the local change.
                if (mOrderSession.isFoodSaved(position)) {
                    mOrderSession.saveOrder(
                            new OrderUpdateListener(OcConst.OP_ORDER_SAVE),
                            PrintManager.getInstance().isFrontPrinterEnabled());
                }
            }
            // The result is returned even when it did not succeed, so callers can inspect it.
            return result;
        }
    }

    public void modifyFoodPrice(int position, BigDecimal price, String reason) {
        // Only pending foods change locally here; saved foods go to the server, unlike in
        // modifyFoodQuantity.
        if (mOrderSession.isFoodPending(position)) {
            SingleFoodOperationResult result = mOrderSession.modifyFoodPriceLocal(
                    position, price, reason);
            if (result.isSuccess()) {
                notifyFoodChanged(result.getPosition());
            }
        } else {
            mOrderSession.modifyFoodPriceCloud(position, price, reason,
                    new OrderUpdateListener(OcConst.OP_FOOD_MODIFY_PRICE));
        }
    }

    public void printMakingList(OrderFoodModel food) {
        mOrderSession.printMakingList(food, new OrderUpdateListener(OcConst.OP_FOOD_PRINT_MAKING_LIST));
    }

    // 支付相关 --------------------------------------------------------------------------------------

    public void checkOut(boolean isCashPay) {
        // On success, OrderUpdateListener archives the order, starts a new one outside fast-food
        // mode and posts the quick-checkout event; a failure also posts that event.
        mOrderSession.checkout(
            new OrderUpdateListener(OcConst.OP_ORDER_CHECKOUT),
            PrintManager.getInstance().isFrontPrinterEnabled(),
            isCashPay,
            App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted()
        );
    }

    public void updateOrderDiscountSet(DiscountRuleModel discountRule) {
        mOrderSession.updateOrderDiscountSet(discountRule,
                new OrderUpdateListener(OcConst.OP_UPDATE_DISCOUNT_SET),
                PrintManager.getInstance().isFrontPrinterEnabled());
    }

    public void updateMemberCardDiscountSet(MemberModel memberCard) {
        //暂时无此功能
    }


    /**
     * With checkOutIfPaidFull true, PaySetUpdateListener checks the order out once the debit total
     * equals the food amount.
     */
    public void updateCashPaySet(BigDecimal paidInAmount, String giroNo, boolean checkOutIfPaidFull) {
        mOrderSession.updateCashPaySet(paidInAmount, giroNo,
                new PaySetUpdateListener(checkOutIfPaidFull));
    }

    public void updateBankCardPaySet(BigDecimal paidInAmount, boolean checkOutIfPaidFull) {
        mOrderSession.updateBankCardPaySet(paidInAmount,
                new PaySetUpdateListener(checkOutIfPaidFull));
    }

    public void updateReducePaySet(BigDecimal amount, String paymentCode) {
        // The no-argument listener never asks for checkout, but fjz mode can still trigger an
        // automatic one.
        mOrderSession.updateReducePaySet(
            amount,
            paymentCode,
            new PaySetUpdateListener()
        );
    }

    public void updatePaySet(PaySubjectModel paySubject, BigDecimal paidInAmount) {
        mOrderSession.updatePaySet(paySubject, paidInAmount, new PaySetUpdateListener());
    }

    public void removePayment(String paymentItemKey) {
        mOrderSession.removePaySet(paymentItemKey, new PaySetUpdateListener());
    }

    public void removeLastCashPayment() {
        // Removes whatever item id the order reports for its last cash payment.
        removePayment(mOrderSession.getOrder().getLastCashPaymentItemId());
    }

    public void removeLastBankCardPayment() {
        removePayment(mOrderSession.getOrder().getLastBankCardPaymentItemId());
    }

    public void removeLastBankOrCashPayment() {
        removePayment(mOrderSession.getOrder().getLastCashOrBankCardPaymentItemId());
    }

    public void queryQrCode(String payCode) {
        // The pay code is kept in the listener so that a failure event can still carry it.
        mOrderSession.queryQrCode(payCode, new QrCodeListener(OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE, payCode));
    }

    public void applyPelvatixPay(String payCode, boolean totalAmountInput, String amount) {
        // The session takes the amount before the total-input flag, the reverse of this method's
        // parameter order.
        mOrderSession.applyPelvatixPay(payCode, amount, totalAmountInput,
                new QrCodeListener(OcConst.OP_PELVATIX_PAY_APPLY, payCode));
    }

    public void getByWeChatPayCode(String authCode, boolean totalAmountInput, int operation) {
        // The operation code decides whether results go out as panel events or checkout events.
        mOrderSession.getByWeChatPayCode(authCode, new GetMyWeChatPayCodeListener(operation, authCode),
                totalAmountInput);
    }

    public void queryPelvatixPayResult(int sinPayType, int sinFoodPayId) {
        // Success under this check code is handled by OrderUpdateListener as a completed checkout:
        // a success event is posted, a new order starts outside fast-food mode, and the order is
        // archived.
        mOrderSession.queryPelvatixPayResult(
                sinPayType,
                sinFoodPayId,
                new OrderUpdateListener(OcConst.OP_PELVATIX_PAY_CHECK)
        );
    }

    /**
     * 刷新当前订单状态，订单已结账时加入历史订单
     */
    public void updateCurrentOrderStatus() {
        // The change event is posted every time. A completed order is also archived and reported
        // as checked out. In fast-food mode, the completed order stays current.
        postEvent(OcOrderChangedEvent.getInstance());
        OrderModel newOrder = getOrder();
        if (newOrder.getOrderStatus() == Const.Order.OrderStatus.COMPLETED) {
            postEvent(OcOrderOperationResultEvent.forSuccess(OcConst.OP_ORDER_CHECKOUT));
            mOrderStore.addOrderToHistory(newOrder);
            if (!App.getMdbConfig().isFastFoodMode()) {
                newOrder();
            }
        }
    }

    //================== 营销 =====================//

    public void executePromotionV2(ExecuteV2Model executeV2Model,OnResultListener<OrderModel> listener){
        // Each overload wraps the caller's listener with the promotion-execute code, so start and
        // result events are posted around the server call.
        mOrderSession.executePromotionV2(executeV2Model,new OrderUpdateListener(OcConst.OP_PROMOTION_EXECUTE,listener));
    }

    public void executePromotionV2(
        String salesPromotionSetKey,
        ExecuteV2Model executeV2Model,
        OnResultListener<OrderModel> listener
    ) {
        mOrderSession.executePromotionV2(
            salesPromotionSetKey,
            executeV2Model,
            new OrderUpdateListener(OcConst.OP_PROMOTION_EXECUTE, listener)
        );
    }

    public void executePromotionV2(String salesPromotionSetKey, OnResultListener<OrderModel> listener) {
        mOrderSession.executePromotionV2(
            salesPromotionSetKey,
            new OrderUpdateListener(OcConst.OP_PROMOTION_EXECUTE, listener)
        );
    }

    public void executePromotionV2(
        String ruleSetKey,
        String promotionId,
        OnResultListener<OrderModel> listener
    ) {
        mOrderSession.executePromotionV2(
            ruleSetKey,
            promotionId,
            new OrderUpdateListener(OcConst.OP_PROMOTION_EXECUTE, listener)
        );
    }

    public void cancelPromotionV2(OrderFoodModel ruleItem, OnResultListener<OrderModel> listener) {
        // Uses the cancel code, so subscribers can tell cancelling a promotion apart from
        // executing one.
        mOrderSession.cancelPromotionV2(
            ruleItem,
            new OrderUpdateListener(OcConst.OP_PROMOTION_CANCEL, listener)
        );
    }

    // 其他功能 --------------------------------------------------------------------------------------

    private void postEvent(BasePlaceOrderEvent event) {
        // Events are dropped, not queued, while no bus has been injected.
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    private void printOrder(OrderModel order) {
        Log.v(LOG_TAG, "printOrder(): order.getPrintContent() = " + order.getPrintContent());
        // Called for every successful order update and for failures that carry an order, so
        // printing depends on what the server placed in the order's print content.
        mPrintManager.printOrder(order);
    }


    public void getPrintContent(OrderModel order) {
        // Fetches the order again by key and asks for print content of type "JZQD". The request
        // uses the selected front printer's page size, the print way and the session's fjz mode.
        // On success, it renders the paid state, prints, archives and reports the checkout. On
        // error, only an order change is posted, so nothing is printed or archived.
        mGetOrderByKeyUseCase.execute(new DefaultObserver<OrderModel>() {
            @Override
            public void onNext(OrderModel orderModel) {
                EventBus.getDefault().post(new RenderPayCompleteEvent());
                printOrder(orderModel);
                mOrderStore.addOrderToHistory(orderModel);
                postEvent(OcOrderOperationResultEvent.forSuccess(OcConst.OP_ORDER_CHECKOUT));
            }

            @Override public void onError(Throwable e) {
                postEvent(OcOrderChangedEvent.getInstance());
            }
        }, new GetOrderByKeyUseCase.Params.Builder()
            .saasOrderKey(order.getSaasOrderKey())
            .printerPageSize(PrintManager.getInstance().getSelectedFrontPrinterPageSize())
            .returnPrintContentType("JZQD")
            .isReturnPrintContent(true)
            .localPrint(PrintManager.getInstance().getPrintWay())
            .fjzFlag(isFjzMode())
            .build());
    }

    public String checkOrderMustTasterMethodFood() {
        for (OrderFoodModel orderFoodModel : getFoodList()) {
            // Checks only rows that are not set-food details, set foods or temp foods, are not
            // submitted and have an original food, and that are either recipes or non-batching. It
            // returns the first non-empty message, or "" when every checked row is complete.
            if (!orderFoodModel.isSfDetail() && !orderFoodModel.isSetFood() && !orderFoodModel.isTempFood()
                    && !orderFoodModel.isSubmitted() && orderFoodModel.getOriginalFood() != null
                    && (orderFoodModel.isRecipe() || !orderFoodModel.isBatching())
                    && !checkFoodMustTasterMethodFinish(orderFoodModel).isEmpty()) {
                return checkFoodMustTasterMethodFinish(orderFoodModel);
            }
        }
        return "";
    }

    public String checkFoodMustTasterMethodFinish(OrderFoodModel orderFoodModel) {
        // Submitted or completed foods skip the check and yield "".
        if (!orderFoodModel.isSubmitted() && !orderFoodModel.isCompleted()) {
            String[] tastes = new String[0];
            List<OrderFoodModel> recipeFoods = new ArrayList<>();
            //解析菜品备注中已选的口味
            try {
                if (!orderFoodModel.getFoodRemark().isEmpty()) {
                    if (orderFoodModel.getFoodRemark().contains(",")) {
                        // Strips a fixed prefix and every ';', then splits on ','; for example, a
                        // remark of "a,b;" becomes ["a","b"]. A remark without a comma becomes a
                        // single entry, and any exception while parsing leaves the array empty.
                        tastes = orderFoodModel.getFoodRemark().replaceAll("\u53e3\u5473:", "").replaceAll(";", "").split(",");
                    } else {
                        tastes = new String[]{orderFoodModel.getFoodRemark().replaceAll("\u53e3\u5473:", "").replaceAll(";", "")};
                    }
                }
            } catch (Exception e) {
            }
            //该菜品下已添加的做法
            for (OrderFoodModel item : getFoodList()) {
                // Recipe rows are linked to their food through the parent item key, so only rows
                // attached to this food are collected.
                if (item.isRecipe() && item.getParentFoodFromItemKey().equals(orderFoodModel.getItemKey())) {
                    recipeFoods.add(item);
                }
            }
            // A fresh holder is built for each check, so the selection marks set below never reach
            // the menu's own state.
            FoodHolder foodHolder = FoodHolder.generate(orderFoodModel.getOriginalFood());
            foodHolder.loadFoodNoteGroupData();
            // Each taste name found in the remark is marked selected and locked in every taste
            // group where the name matches.
            for (String taste : tastes) {
                for (FoodTaseteMethodGroup group : foodHolder.getFoodTasteMethodManger().getTasteGroups()) {
                    for (FoodTasteMethodModel tasteMethod : group.getDetailList()) {
                        if (taste.equals(tasteMethod.getNotesName())) {
                            tasteMethod.setSelected(true);
                            tasteMethod.setSelected2(true);
                            tasteMethod.setDisableSelected(true);
                        }
                    }
                }
            }
            for (OrderFoodModel recipeFood : recipeFoods) {
                for (FoodTaseteMethodGroup group : foodHolder.getFoodTasteMethodManger().getMethodGroups()) {
                    for (FoodTasteMethodModel tasteMethod : group.getDetailList()) {
                        // A fixed marker is removed from the recipe row's name before it is
                        // compared with method names.
                        if (recipeFood.getFoodName().replace("\u3010\u505a\u6cd5\u3011", "").equals(tasteMethod.getNotesName())) {
                            tasteMethod.setSelected(true);
                            tasteMethod.setSelected2(true);
                            tasteMethod.setDisableSelected(true);
                        }
                    }
                }
            }
            //校验必选口味做法，未完成时返回提示信息
            AtomicReference<String> message = new AtomicReference<>();
            // These run in this order, after all marks are set, so that exclusions and
            // second-level selection reflect the restored choices before the check.
            foodHolder.getFoodTasteMethodManger().loadDiasableExcludeData();
            foodHolder.getFoodTasteMethodManger().preSelected2Status();
            // An AtomicReference lets the lambda store its result. An unfinished check shows a
            // toast and yields the food name followed by the tip.
            foodHolder.getFoodTasteMethodManger().checkPreTasteMethod((isFinish, tip) -> {
                if (!isFinish) {
                    ToastUtil.showNegativeIconToast(App.getContext(), tip);
                    message.set(orderFoodModel.getFoodName() + tip);
                } else {
                    message.set("");
                }
            });
            // Returns whatever the callback stored before checkPreTasteMethod returned, or null if
            // it stored nothing.
            return message.get();
        }
        return "";
    }


    //----------微信支付结果回调 start-----------//

    private class GetMyWeChatPayCodeListener extends BaseListener<MemberCardListModel> {
        int operation;
        String authCode;


        GetMyWeChatPayCodeListener(int operation, String authCode) {
            super(operation);
            this.operation = operation;
            this.authCode = authCode;
        }

        @Override
        public void onSuccess(MemberCardListModel memberCardListModel) {
            // The base result is not an OrderModel, so only the generic success event is posted
            // before the specific one.
            super.onSuccess(memberCardListModel);
            if (operation == OcConst.OP_WECHAT_PANNEL_REQUEST_MEMBER) {
                postEvent(new OcQueryWeChatPanelCodeResultEvent(memberCardListModel));
            } else {
                postEvent(new OcQueryWeChatCheckoutCodeResultEvent(memberCardListModel));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (operation == OcConst.OP_WECHAT_PANNEL_REQUEST_MEMBER) {
                postEvent(new OcQueryWeChatPanelCodeErrorEvent(authCode));
            } else {
                postEvent(new OcQueryWeChatCheckoutCodeErrorEvent(authCode));
            }
            // The toast is shown for every error, in addition to the two events.
            ToastUtil.showNegativeIconToast(App.getContext(), e.getMessage());
        }
    }

    /**
     * Building a listener counts as starting the operation, since the constructor posts the start
     * event; each one is created right as its call is made. Success always posts a result event
     * and adds an order-change event for OrderModel results.
     */
    private class BaseListener<T> implements OnResultListener<T> {
        final int mOperation;

        BaseListener(int operation) {
            mOperation = operation;
            postEvent(OcOrderOperationStartEvent.forOperation(mOperation));
        }

        @Override
        public void onSuccess(T result) {
            postEvent(OcOrderOperationResultEvent.forSuccess(mOperation));
            if (result instanceof OrderModel) {
                postEvent(OcOrderChangedEvent.getInstance());
            }
        }

        @Override
        public void onError(Throwable e) {
            postEvent(OcOrderOperationResultEvent.forError(mOperation, e));

            // A failed request that still returns an order refreshes the screen and prints that
            // order, so partial server results are not lost.
            if (e instanceof OrderRequestFailedException) {
                OrderRequestFailedException exception = (OrderRequestFailedException) e;
                if (exception.getOrder() != null) {
                    postEvent(OcOrderChangedEvent.getInstance());
                    printOrder(exception.getOrder());
                }
            }
        }
    }

    //----------微信支付结果回调 end-----------//


    //----------花啦啦支付结果回调 start-----------//
    
    private class QrCodeListener extends BaseListener<QrCodeModel> {
        private String mPayCode;

        QrCodeListener(int operation, String payCode) {
            super(operation);
            mPayCode = payCode;
        }

        @Override
        public void onSuccess(QrCodeModel result) {
            // The specific events and any print are posted before the generic success from super.
            if (mOperation == OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE) {
                postEvent(new OcQueryQrCodeResultEvent(result));
            } else if (mOperation == OcConst.OP_PELVATIX_PAY_APPLY) {
                postEvent(new OcPelvatixPayResultEvent(result, true));
            }

            if (result.getOrder() != null) {
                Log.v(LOG_TAG, "QrCodeModelObserver: onNext: Updating order from QR code operation, print content = " + result.getOrder().getPrintList());
                // Only results that carry an order lead to a print.
                printOrder(result.getOrder());
            }

            super.onSuccess(result);
        }

        @Override
        public void onError(Throwable e) {
            // A failed apply posts a failure result holding only the pay code. A failed query gets
            // just the generic error event.
            super.onError(e);
            QrCodeModel qrCodeModel = new QrCodeModel();
            qrCodeModel.setQrCodeTxt(mPayCode);
            if (mOperation == OcConst.OP_PELVATIX_PAY_APPLY) {
                postEvent(new OcPelvatixPayResultEvent(qrCodeModel, false));
            }
        }
    }

    //---------- 花啦啦支付结果回调 end-----------//

    private class OrderUpdateListener extends BaseListener<OrderModel> {
        private final OnResultListener<OrderModel> mListener;

        OrderUpdateListener(int operation) {
            this(operation, null);
        }

        OrderUpdateListener(int operation, OnResultListener<OrderModel> listener) {
            super(operation);
            mListener = listener;
        }

        @Override
        public void onSuccess(OrderModel order) {
            super.onSuccess(order);

            // Posted to the default bus for every successful update, not only for payments.
            EventBus.getDefault().post(new RenderPayCompleteEvent());
            printOrder(order);


            // For the QR pay check, newOrder runs before archiving; the local order reference
            // still points at the finished order, so history gets the right one.
            if (mOperation == OcConst.OP_PELVATIX_PAY_CHECK) {
                postEvent(OcOrderOperationResultEvent.forSuccess(OcConst.OP_ORDER_CHECKOUT));
                if (!App.getMdbConfig().isFastFoodMode()) {
                    newOrder();
                }


                mOrderStore.addOrderToHistory(order);
            } else if (mOperation == OcConst.OP_ORDER_CHECKOUT) {
                // For a checkout, the order is archived first and then replaced outside fast-food
                // mode.
                mOrderStore.addOrderToHistory(order);
                if (!App.getMdbConfig().isFastFoodMode()) {
                    newOrder();
                }
                EventBus.getDefault().post(new QuickCheckoutResultEvent());//收银主推结账成功
            } else if (mOperation == OcConst.OP_FOOD_REJECT) {
                EventBus.getDefault().post(new CloseBulkOperationEvent());
                dealBulkStatus();
                EventBus.getDefault().post(new TableStatusChangePush());
            }
            // The caller hears last, after any newOrder, so getOrder inside its callback may
            // already return the fresh empty order.
            if (mListener != null) {
                mListener.onSuccess(order);
            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Checkout failures also post the quick-checkout event, so that event signals an
            // attempt finished, not success.
            if (mOperation == OcConst.OP_ORDER_CHECKOUT) {
                EventBus.getDefault().post(new QuickCheckoutResultEvent());//结账失败时也通知
            }
            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }

    /**
     * Every pay-set change uses the same operation code. After success, it decides whether to
     * check out automatically.
     */
    private class PaySetUpdateListener extends BaseListener<OrderModel> {
        private final boolean mCheckout;

        PaySetUpdateListener(boolean checkout) {
            super(OcConst.OP_UPDATE_PAY_SET);
            mCheckout = checkout;
        }

        PaySetUpdateListener() {
            this(false);
        }

        @Override
        public void onSuccess(OrderModel order) {
            super.onSuccess(order);

            // Any successful payment change clears the static flag for food ordered during fjz.
            setFjzAndOrderFood(false);

            // 1. 在翻台模式，且全额结账后，自动结账
            if (isFjzMode() && order.getFoodAmount().compareTo(order.getTotalDebitAmount()) == 0) {
                // compareTo ignores scale; for example, a food amount of 100.00 and a debit total
                // of 100.0 compare equal. In fjz mode, this checks out even when mCheckout is
                // false. checkOut builds a new listener, which posts its own start event.
                checkOut(false);
            }
            // 2. 在非翻台模式，且指定需要结账，订单未结账，且全额结账时，自动结账
            else if (!isFjzMode() && mCheckout && order.getOrderStatus() != Const.Order.OrderStatus.COMPLETED && order.getFoodAmount().compareTo(order.getTotalDebitAmount()) == 0) {
                // Outside fjz mode, checkout needs the caller's request, an order not yet
                // completed, and amounts that compare equal.
                checkOut(false);
            }
            // 3. 其他情况，订单已结账时进行打印
            else {
                // The log line is written every time this branch runs, including when the order is
                // already completed.
                Log.e(LOG_TAG, "UpdateOrderPaySetObserver(): Cannot auto check out due to unmatched amount: foodAmount = " + order.getFoodAmount() + ", getTotalDebitAmount = " + order.getTotalDebitAmount());
                if (!isFjzMode() && order.getOrderStatus() == Const.Order.OrderStatus.COMPLETED) {
                    if (!App.getMdbConfig().isFastFoodMode()) {
                        newOrder();
                    }
                    // The finished order was captured before newOrder, so the print-content fetch
                    // still uses its key.
                    getPrintContent(order);
                }
            }
        }
    }
}
