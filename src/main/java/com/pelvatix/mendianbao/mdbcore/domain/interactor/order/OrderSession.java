/*
 * Keeps one editable order and the service-created use cases that act on it, for order taking and
 * checkout. Local edits change the in-memory food list directly and reserve or release stock
 * through the sold-out manager. Cloud operations send the current order to a use case instead.
 * When a result arrives, OrderObserver swaps in the returned order and resyncs pending quantities
 * before the caller's listener runs. Most requests also carry the session's fjz flag. The
 * factories build and seed a session, and dispose releases every use case the constructor created.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import android.util.Log;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.CompositeCheckoutUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.discount.CompositeOrderDiscountSetUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset.OrderPaySetUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset.PartRefundPaySetUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.GetQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.PelvatixPayUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.QueryPelvatixPayResultUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetWeChatMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberTransRevokeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.CancelPromotionV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ExecuteByPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ExecuteByPromotionV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ResetPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception.FoodNotFoundException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception.IllegalOperationException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.GetLocalModifiableFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.ModifyFoodQuantityResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.RemoveFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.SingleFoodOperationResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 订单会话
 */

public class OrderSession {
    /**
     * Tag for the Log calls in removeFoodLocal and QueryQrCodeObserver.
     */
    private static final String LOG_TAG = "OrderSession";

    /**
     * The service given to the constructor. It is read later only for getMdbConfig, in
     * queryPelvatixPayResult and the V2 promotion calls.
     */
    private final Context mContext;
    /**
     * Captured once in the constructor. addFood, modifyFoodQuantityLocal, removeFoodLocal,
     * dropPendingFood and the observers call it directly. Those paths therefore need a service
     * whose sold-out manager is present, whereas fromOrder checks for null.
     */
    private final SoldOutManager mSoldOutManager;

    /**
     * The session's current order. Local editors change its food list in place. setOrder,
     * updateOrder and the observers replace it wholesale. Every position argument in this class is
     * an index into its food list.
     */
    private OrderModel mOrder;

    /**
     * Defaults to false. It is read each time a request is built, so setFjz affects only later
     * calls. load, partRefundPaySet, printMakingList and the deprecated promotion calls do not
     * pass it. getOrderOnTable uses it to choose which parameters to send.
     */
    private boolean mFjz;

    /**
     * One instance of each use case per session, all made in the constructor and all released in
     * dispose. Every call of the same kind reuses the same instance.
     */
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private SubmitOrderUseCase mSubmitOrderUseCase;
    private CompositeCheckoutUseCase mCompositeCheckoutUseCase;
    private FoodOperationUseCase mFoodOperationUseCase;
    private UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    private CompositeOrderDiscountSetUseCase mCompositeOrderDiscountSetUseCase;
    private OrderPaySetUseCase mCompositeOrderPaySetUseCase;
    private PartRefundPaySetUseCase mPartRefundPaySetUseCase;
    private GetQrCodeUseCase mGetQrCodeUseCase;
    private PelvatixPayUseCase mPelvatixPayUseCase;
    private QueryPelvatixPayResultUseCase mQueryPelvatixPayResultUseCase;
    private ExecuteByPromotionUseCase mExecuteByPromotionUseCase;
    private ExecuteByPromotionV2UseCase mExecuteByPromotionV2UseCase;
    private CancelPromotionV2UseCase mCancelPromotionV2UseCase;
    private DeDuctMoneyUseCase mDeDuctMoneyUseCase;
    private MemberTransRevokeUseCase mMemberTransRevokeUseCase;
    private ResetPromotionUseCase mResetPromotionUseCase;
    private GetOrderOnTableUseCase mGetOrderOnTableUseCase;
    private GetWeChatMemberCardUseCase mGetWeChatMemberCardUseCase;

    /**
     * Read once from the shop parameters when the session is built, and false if the config or
     * shop parameters are absent. checkout does not use it; the caller supplies its own
     * kitchenPrintFlag.
     */
    private final boolean mKitchenPrintWhenCheckout;

    /**
     * Wraps an existing order. When resetPendingFoodQuantity is true and the service has a
     * sold-out manager, that manager is told to reset its pending counts from this order.
     * Otherwise its counts are left untouched.
     */
    public static OrderSession fromOrder(MdbService service, OrderModel order, boolean resetPendingFoodQuantity) {
        OrderSession instance = new OrderSession(service);
        instance.updateOrder(order);
        if (resetPendingFoodQuantity && service.getSoldOutManager() != null) {
            service.getSoldOutManager().resetPendingFoodQuantity(order);
        }
        return instance;
    }

    /**
     * Same as above, but never resets sold-out pending counts.
     */
    public static OrderSession fromOrder(MdbService service, OrderModel order) {
        return fromOrder(service, order, false);
    }

    /**
     * Starts a session on a fresh default order of the given sub type (see buildDefaultOrder). The
     * sold-out manager is not touched.
     */
    public static OrderSession newOrder(MdbService service, int orderSubType) {
        OrderSession instance = new OrderSession(service);
        instance.updateOrder(buildDefaultOrder(orderSubType));
        return instance;
    }

    /**
     * Creates each use case through the service. No order is set here, so callers must go through
     * a factory, setOrder or load before calling any method that reads mOrder.
     */
    public OrderSession(MdbService context) {
        mContext = context;
        mSoldOutManager = context.getSoldOutManager();
        mGetOrderByKeyUseCase = context.create(GetOrderByKeyUseCase.class);
        mSubmitOrderUseCase = context.create(SubmitOrderUseCase.class);
        mCompositeCheckoutUseCase = context.create(CompositeCheckoutUseCase.class);
        mFoodOperationUseCase = context.create(FoodOperationUseCase.class);
        mUpdateOrderHeadUseCase = context.create(UpdateOrderHeadUseCase.class);
        mCompositeOrderDiscountSetUseCase = context.create(CompositeOrderDiscountSetUseCase.class);
        mCompositeOrderPaySetUseCase = context.create(OrderPaySetUseCase.class);
        mPartRefundPaySetUseCase = context.create(PartRefundPaySetUseCase.class);
        mGetQrCodeUseCase = context.create(GetQrCodeUseCase.class);
        mPelvatixPayUseCase = context.create(PelvatixPayUseCase.class);
        mQueryPelvatixPayResultUseCase = context.create(QueryPelvatixPayResultUseCase.class);
        mExecuteByPromotionUseCase = context.create(ExecuteByPromotionUseCase.class);
        mExecuteByPromotionV2UseCase = context.create(ExecuteByPromotionV2UseCase.class);
        mCancelPromotionV2UseCase = context.create(CancelPromotionV2UseCase.class);
        mDeDuctMoneyUseCase = context.create(DeDuctMoneyUseCase.class);
        mMemberTransRevokeUseCase = context.create(MemberTransRevokeUseCase.class);
        mResetPromotionUseCase = context.create(ResetPromotionUseCase.class);
        mGetOrderOnTableUseCase = context.create(GetOrderOnTableUseCase.class);
        mGetWeChatMemberCardUseCase = context.create(GetWeChatMemberCardUseCase.class);
        // Each step of the config chain is null-checked, so a missing config or shop parameter
        // yields false rather than an exception.
        mKitchenPrintWhenCheckout = context.getMdbConfig() != null
                && context.getMdbConfig().getShopParam() != null
                && context.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted();
    }

    /**
     * Releases each use case created in the constructor. It does not clear mOrder and does not
     * release any quantities the sold-out manager holds.
     */
    public void dispose() {
        mGetOrderByKeyUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        mCompositeCheckoutUseCase.dispose();
        mFoodOperationUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
        mCompositeOrderDiscountSetUseCase.dispose();
        mCompositeOrderPaySetUseCase.dispose();
        mPartRefundPaySetUseCase.dispose();
        mGetQrCodeUseCase.dispose();
        mPelvatixPayUseCase.dispose();
        mQueryPelvatixPayResultUseCase.dispose();
        mExecuteByPromotionUseCase.dispose();
        mExecuteByPromotionV2UseCase.dispose();
        mCancelPromotionV2UseCase.dispose();
        mDeDuctMoneyUseCase.dispose();
        mMemberTransRevokeUseCase.dispose();
        mResetPromotionUseCase.dispose();
        mGetOrderOnTableUseCase.dispose();
        mGetWeChatMemberCardUseCase.dispose();
    }

    public boolean isFjz() {
        return this.mFjz;
    }

    /**
     * Only requests built after this call see the new value. Requests already dispatched keep the
     * flag they were built with.
     */
    public void setFjz(boolean fjz) {
        this.mFjz = fjz;
    }

    public boolean isKitchenPrintWhenCheckout() {
        return this.mKitchenPrintWhenCheckout;
    }

    /**
     * Returns the live order, so changes made by the caller show in the session and the other way
     * round.
     */
    public OrderModel getOrder() {
        return mOrder;
    }

    /**
     * Swaps the order without resyncing the sold-out manager, unlike the observers and fromOrder
     * with reset enabled.
     */
    public void setOrder(OrderModel order) {
        mOrder = order;
    }

    /**
     * Private twin of setOrder, used by the factories before they return.
     */
    private void updateOrder(OrderModel order) {
        mOrder = order;
    }

    /**
     * Fetches the order by key and user mobile. On success OrderObserver makes the fetched order
     * current. On an OrderRequestFailedException that carries an order, BaseObserver adopts that
     * order instead.
     */
    public void load(String orderkey, String userMobile, OnResultListener<OrderModel> listener) {
        mGetOrderByKeyUseCase.execute(
                new OrderObserver(listener),
                GetOrderByKeyUseCase.Params.forOrder(orderkey, userMobile)
        );
    }

    /**
     * 判定该菜是否可以在本地修改
     */
    public boolean isFoodAllowLocalModify(int position) {
        // True only when the position is in range and that row allows local modification, by the
        // same checks the Local editors use.
        return getLocalModifiableFood(position).isSuccess();
    }

    public boolean isFoodPending(int position) {
        // Returns false instead of throwing when the list is null or the position is out of range.
        List<OrderFoodModel> list = mOrder.getFoodList();
        return list != null && position >= 0 && position < list.size()
                && list.get(position).isPending();
    }

    public boolean isFoodSaved(int position) {
        // Range-guarded in the same way as isFoodPending.
        List<OrderFoodModel> list = mOrder.getFoodList();
        return list != null && position >= 0 && position < list.size()
                && list.get(position).isSavedFood();
    }

    public List<OrderFoodModel> getFoodList() {
        // The live list: adding or removing here changes the order directly and shifts every later
        // position.
        return mOrder.getFoodList();
    }

    public int getFoodPositionByItemKey(String itemKey) {
        return mOrder.getFoodPositionByItemKey(itemKey);
    }

    /**
     * Scans forward from the row after position and collects recipe rows whose parent item key
     * equals this food's key. It stops at the first row that does not match, so only recipes
     * placed directly after the parent are found. For example, rows [A, r1(A), r2(A), B, r3(A)] at
     * position 0 give r1 and r2, and r3 is missed. An out-of-range position throws from list.get.
     */
    public List<OrderFoodModel> getRecipesOf(int position) {
        OrderFoodModel parent = getFoodList().get(position);
        List<OrderFoodModel> ret = new ArrayList<>();
        for (int i = position + 1; i < getFoodList().size(); i++) {
            OrderFoodModel item = getFoodList().get(i);
            if (item.isRecipe() && item.getParentFoodFromItemKey().equals(parent.getItemKey())) {
                ret.add(item);
            } else {
                break;
            }
        }
        return ret;
    }

    public List<Integer> getFoodPositionByFoodUnitKey(String foodUnitKey) {
        return mOrder.getFoodPositionByFoodUnitKey(foodUnitKey);
    }

    public AddFoodResult addFood(FoodModel food, BigDecimal quantity) {
        // Uses the food's first unit, so a food with no units throws here. The new rows go to the
        // front of the list.
        return addFood(food, food.getUnits().get(0), quantity);
    }

    public AddFoodResult addFood(FoodModel food, FoodUnitModel unit, BigDecimal quantity) {
        // Inserts at position 0, so new food appears at the top of the list.
        return addFood(food, unit, quantity, 0);
    }

    public AddFoodResult addFood(FoodModel food, FoodUnitModel unit, BigDecimal quantity, int position) {
        // Raises the quantity to the food's minimum order count when it is lower. With a minimum
        // of 2 and a request of 1, quantity becomes 2 before stock is reserved.
        if (food.getMinOrderCount() != null && food.getMinOrderCount().compareTo(quantity) > 0)
            quantity = food.getMinOrderCount();
        // Reserves stock for the food itself first. On failure nothing has been changed and the
        // result carries the food's sold-out quantity.
        if (!mSoldOutManager.tryAppendQuantity(food, unit, quantity)) {
            return AddFoodResult.forSoldOutError(mSoldOutManager.getSoldOutQuantity(food));
        }
        // Reserves each component dish at its first unit and its dishes number. If one fails, the
        // food's reservation and every dish already reserved are released by appending the
        // negative amounts. For dishes [d1, d2, d3] with d3 failing, the food, d1 and d2 are
        // released and the error reports d3's sold-out quantity.
        if (food.getAllDishes() != null) {
            List<FoodModel> reservedDishes = new ArrayList<>();
            for (FoodModel dish : food.getAllDishes()) {
                if (!mSoldOutManager.tryAppendQuantity(dish, dish.getUnits().get(0), dish.getDishesNumber())) {
                    mSoldOutManager.tryAppendQuantity(food, unit, BigDecimal.ZERO.subtract(quantity));
                    for (FoodModel reserved : reservedDishes) {
                        mSoldOutManager.tryAppendQuantity(reserved, reserved.getUnits().get(0),
                                BigDecimal.ZERO.subtract(reserved.getDishesNumber()));
                    }
                    return AddFoodResult.forSoldOutError(mSoldOutManager.getSoldOutQuantity(dish));
                }
                reservedDishes.add(dish);
            }
        }

        // Passes -1 when the session has no order.
        int foodSalePrice = getOrder() != null ? getOrder().getFoodSalePrice() : -1;
        // Set foods expand into several rows. The original FoodModel is attached only to the
        // first, head row, and the whole group is inserted at position.
        if (food.isSetFood()) {
            List<OrderFoodModel> orderFoodList = OrderFoodModel.fromFoodSetModel(
                    food,
                    unit,
                    quantity,
                    foodSalePrice);
            orderFoodList.get(0).setOriginalFood(food);
            mOrder.getFoodList().addAll(position, orderFoodList);
            return AddFoodResult.forFoods(position, orderFoodList, mSoldOutManager.getRemainingQuantity(food));
        }
        // A food with a batching tag above zero that has component dishes is built as a garnish
        // group, using the order's person count.
        if (food.getBatchingFoodTagId() > 0 && food.getAllDishes() != null) {
            List<OrderFoodModel> orderFoodList = OrderFoodModel.fromGarnishModel(
                    food,
                    unit,
                    quantity,
                    foodSalePrice,
                    mOrder.getPerson());
            orderFoodList.get(0).setOriginalFood(food);
            mOrder.getFoodList().addAll(position, orderFoodList);
            return AddFoodResult.forFoods(position, orderFoodList, mSoldOutManager.getRemainingQuantity(food));
        }
        // A food with neither native methods nor order notes becomes a single row. The result then
        // reports one food rather than a list.
        if (food.getNativeMethods() == null && food.getOrderNotes() == null) {
            OrderFoodModel orderFood = OrderFoodModel.fromSingleFoodModel(food, unit, quantity, foodSalePrice);
            mOrder.getFoodList().add(position, orderFood);
            return AddFoodResult.forFood(position, orderFood, mSoldOutManager.getRemainingQuantity(food));
        }
        // Any other food, one with methods or notes, is built through fromOrderNoteModel with the
        // person count. As in the other group cases, only the head row keeps the original food.
        List<OrderFoodModel> orderFoodList = OrderFoodModel.fromOrderNoteModel(
                food,
                unit,
                quantity,
                foodSalePrice,
                mOrder.getPerson());
        orderFoodList.get(0).setOriginalFood(food);
        mOrder.getFoodList().addAll(position, orderFoodList);
        return AddFoodResult.forFoods(position, orderFoodList, mSoldOutManager.getRemainingQuantity(food));
    }

    /**
     * Purely local: pending rows leave the order and all pending quantities in the sold-out
     * manager are cleared. No request is sent.
     */
    public void dropPendingFood() {
        mOrder.dropPendingFood();
        mSoldOutManager.clearPendingQuantity();
    }

    /**
     * Removes the rows locally, then saves the whole order remotely. The pending clear runs once
     * saveOrder has dispatched the request, not when its result arrives.
     */
    public void dropPendingAndSavedFood( OnResultListener<OrderModel> listener, boolean printOn) {
        mOrder.dropPendingAndSavedFood();
        saveOrder(listener, printOn);
        mSoldOutManager.clearPendingQuantity();
    }

    /**
     * The gate for every Local editor. It returns a not-found error for a missing row, a
     * not-modifiable error when the row refuses local change, and otherwise success carrying the
     * row.
     */
    public GetLocalModifiableFoodResult getLocalModifiableFood(int position) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            return GetLocalModifiableFoodResult.forFoodNotFoundError(position);
        }
        if (!orderFood.allowLocalModify()) {
            return GetLocalModifiableFoodResult.forFoodNotLocalModifiableError(position, orderFood);
        }
        return GetLocalModifiableFoodResult.forSuccess(position, orderFood);
    }

    /**
     * Replaces the row's remark outright, with no merging with any earlier text.
     */
    public SingleFoodOperationResult setFoodRemarkLocal(int position, String remark) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().setFoodRemark(remark);
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Joins the note names with ", ". Names [A, B] give "A, B". An empty list gives an empty
     * remark, which replaces whatever was there.
     */
    public SingleFoodOperationResult setFoodRemarkLocal(int position, List<OrderNoteModel> orderNoteModels) {
        StringBuilder remark = new StringBuilder();
        for (int n = 0; n < orderNoteModels.size(); ++n) {
            remark.append(orderNoteModels.get(n).getNotesName());
            if (n < orderNoteModels.size() - 1) {
                remark.append(", ");
            }
        }
        return setFoodRemarkLocal(position, remark.toString());
    }

    /**
     * Replaces the row's flavor outright.
     */
    public SingleFoodOperationResult setFoodFlavorLocal(int position, String flavor) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().setFoodFlavor(flavor);
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Uses only the note's name.
     */
    public SingleFoodOperationResult toggleFoodRemarkLocal(int position, OrderNoteModel orderNote) {
        return toggleFoodRemarkLocal(position, orderNote.getNotesName());
    }

    /**
     * Despite the method name, this toggles the name in the row's flavor through toggleFoodFlavor.
     * It does not touch the remark written by setFoodRemarkLocal.
     */
    public SingleFoodOperationResult toggleFoodRemarkLocal(int position, String remark) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().toggleFoodFlavor(remark);
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Flips the row's pack state, with the same range and modifiability checks as the other Local
     * editors.
     */
    public SingleFoodOperationResult togglePackLocal(int position) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().togglePack();
        return SingleFoodOperationResult.forSuccess(position);
    }

    public AddFoodResult addFoodRecipeLocal(int position, OrderNoteModel orderNote) {
        // Convenience form for a single note.
        return addFoodRecipeLocal(position, Collections.singletonList(orderNote));
    }

    /**
     * Builds one recipe row per note, all parented to the food at position, and inserts them
     * directly after it. This keeps the recipes contiguous, as getRecipesOf expects. A parent at 3
     * with notes [n1, n2] gets rows 4 and 5, and any older recipes move down. No stock is
     * reserved, so the remaining quantity in the result is null.
     */
    public AddFoodResult addFoodRecipeLocal(int position, List<OrderNoteModel> orderNotes) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return AddFoodResult.from(result);
        }
        OrderFoodModel parent = result.getOrderFood();
        List<OrderFoodModel> foods = new ArrayList<>();
        for (OrderNoteModel orderNote : orderNotes) {
            foods.add(OrderFoodModel.fromOrderNoteModel(
                    orderNote,
                    parent,
                    mOrder.getPerson()));
        }
        mOrder.getFoodList().addAll(position + 1, foods);
        return AddFoodResult.forFoods(position + 1, foods, null);
    }

    public ModifyFoodQuantityResult modifyFoodQuantityLocal(int position, BigDecimal newQuantity) {
        // Defaults incrementOfSet to false.
        return modifyFoodQuantityLocal(position, newQuantity, false);
    }

    public ModifyFoodQuantityResult modifyFoodQuantityLocal(
            int position, BigDecimal newQuantity, boolean incrementOfSet) {
        // Defaults recipeChanged to false.
        return modifyFoodQuantityLocal(position, newQuantity, incrementOfSet, false);
    }

    public ModifyFoodQuantityResult modifyFoodQuantityLocal(
            int position, BigDecimal newQuantity, boolean incrementOfSet, boolean recipeChanged) {
        // Reserves only the difference from the current quantity, so a negative difference
        // releases stock. Going from 2 to 5 reserves 3, and going from 2 to 1 releases 1. On a
        // reservation failure the row keeps its original quantity and the error reports it with
        // the remaining stock. This path does not reject zero or negative targets.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return ModifyFoodQuantityResult.from(result);
        }
        OrderFoodModel orderFood = result.getOrderFood();
        BigDecimal originalQuantity = orderFood.getFoodNumber();
        BigDecimal diff = newQuantity.subtract(originalQuantity);
        if (!mSoldOutManager.tryAppendQuantity(orderFood, diff)) {
            return ModifyFoodQuantityResult.forSoldOutError(
                    originalQuantity,
                    mSoldOutManager.getRemainingQuantity(orderFood));
        }
        // The order model applies the new quantity, given the set and recipe flags. Stock was
        // reserved above, before this change.
        return ModifyFoodQuantityResult.forModifySuccess(
                position,
                mOrder.modifyFoodQuantity(position, newQuantity, incrementOfSet, recipeChanged),
                originalQuantity,
                mSoldOutManager.getRemainingQuantity(orderFood));
    }

    /**
     * Rejects a missing row or a quantity of zero or below through the listener, synchronously,
     * and sends no request. Otherwise it sends a confirm-quantity operation. The local row is not
     * edited; the order returned by the server replaces it.
     */
    public void modifyFoodQuantityCloud(
            int position, BigDecimal newQuantity, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        if (newQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            listener.onError(new IllegalOperationException(
                    "Cannot change food quantity to zero or below", position));
            return;
        }
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .confirmQuantity(orderFood, newQuantity)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * Sets the unit pay price and recomputes the line total as price × pricing quantity. 12.5 at a
     * pricing quantity of 2 gives 25.0. Stock is unaffected.
     */
    public SingleFoodOperationResult modifyFoodPriceLocal(
            int position, BigDecimal newPrice, String reason) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        OrderFoodModel orderFood = result.getOrderFood();
        orderFood.setFoodPayPrice(newPrice);
        orderFood.setFoodPayPriceReal(newPrice.multiply(orderFood.getPricingQuantity()));
        orderFood.setModifyReason(reason);
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Remote price change. Only the row lookup is checked here; the new price is not validated
     * before sending.
     */
    public void modifyFoodPriceCloud(
            int position, BigDecimal newPrice, String reason, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .modifyPrice(orderFood, newPrice, reason)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * A set-food head row (set food but not a detail row) is freed through the order, which
     * handles its group. Any other row is freed in place.
     */
    public SingleFoodOperationResult freeFoodLocal(int position, BigDecimal freeNumber, String reason) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        OrderFoodModel orderFood = result.getOrderFood();
        if (orderFood.isSetFood() && !orderFood.isSfDetail()) {
            getOrder().freeFood(position, freeNumber, reason);
        } else {
            // A missing send number counts as zero, so the first free of a row starts from
            // nothing.
            BigDecimal totalFreeNumber = orderFood.getFoodSendNumber() == null
                    ? BigDecimal.ZERO
                    : orderFood.getFoodSendNumber();
            String sendReasonIncrement = "";
            String sendReason = orderFood.getSendReason();
            // Adds the full-width comma only when an earlier reason exists. Existing 1 with reason
            // X, then freeing 2 with reason Y, gives 3 and "X，Y".
            if (sendReason != null && !sendReason.isEmpty()) {
                sendReasonIncrement = orderFood.getSendReason() + "，";
            }

            // 赠送份数与赠送原因在原有基础上累加
            orderFood.setFoodSendNumber(totalFreeNumber.add(freeNumber)); // 赠送份数
            orderFood.setSendReason(sendReasonIncrement + reason);        // 赠送原因
            // Recomputes the line total from the unchanged unit price. Whether freed portions
            // lower it depends on how pricing quantity is derived in the row model.
            orderFood.setFoodPayPriceReal(orderFood.getFoodPayPrice().multiply(orderFood.getPricingQuantity()));
        }
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Remote free operation. The local row is left as it is until the server's order arrives.
     */
    public void freeFoodCloud(int position, BigDecimal freeNumber, String reason, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .free(orderFood, freeNumber, reason)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * Remote only; this class has no local way to cancel a free.
     */
    public void cancelFreeFoodCloud(int position, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .cancelFree(orderFood)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * Rows that are details of a set food are refused, so a group cannot be broken up. The row's
     * whole quantity is released before anything is removed.
     */
    public RemoveFoodResult removeFoodLocal(int position) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return RemoveFoodResult.from(result);
        }
        OrderFoodModel orderFood = result.getOrderFood();
        List<OrderFoodModel> removedFoods = new ArrayList<>();
        if (orderFood.isSfDetail()) {
            Log.e(LOG_TAG, "removeFoodLocal(): Remove child food of a set food is not allowed");
            return RemoveFoodResult.forOperationNotAllowed(position);
        }
        mSoldOutManager.tryAppendQuantity(orderFood, BigDecimal.ZERO.subtract(orderFood.getFoodNumber()));
        // A recipe row is removed on its own, with no children.
        if (orderFood.isRecipe()) {
            removedFoods.add(orderFood);
            getFoodList().remove(position);
        } else {
            // Walks from position to the end of the list. It removes the row itself, any row whose
            // parent key is this row's key, and any recipe row whose set-detail parent key is this
            // row's key. Batching rows among them also release their own quantity. For [A,
            // A-recipe, A-garnish(batching), B], removing 0 leaves [B] and releases both A's and
            // the garnish's stock. Linked rows placed before position are not reached.
            Iterator<OrderFoodModel> iter = getFoodList().listIterator(position);
            while (iter.hasNext()) {
                OrderFoodModel item = iter.next();
                String itemKey = item.getItemKey();
                String parentItemKey = item.getParentFoodFromItemKey();
                String sfGroupItemParentKey = item.getSfDetailParentFoodFromItemKey();
                if (itemKey.equals(orderFood.getItemKey())
                        || parentItemKey != null && parentItemKey.equals(orderFood.getItemKey())
                        || parentItemKey != null && parentItemKey.equals(orderFood.getItemKey()) && item.isRecipe()
                        || sfGroupItemParentKey != null && sfGroupItemParentKey.equals(orderFood.getItemKey()) && item.isRecipe()) {
                    if (item.isBatching()) {
                        mSoldOutManager.tryAppendQuantity(item, BigDecimal.ZERO.subtract(item.getFoodNumber()));
                    }
                    removedFoods.add(item);
                    // Removing through the iterator keeps the walk valid while rows shift.
                    iter.remove();
                }
            }
        }
        return RemoveFoodResult.forSuccess(position, removedFoods);
    }

    /**
     * Sends the given rows as they are, without the set-food expansion used by rejectFoodCloud.
     */
    public void bulkRejectFood(List<OrderFoodModel> rejectFoods, String reason, OnResultListener<OrderModel> listener) {
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .bulkReject(rejectFoods, getOrder(), reason)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    public void rejectFoodCloud(
            int position, BigDecimal rejectNumber, String reason, boolean printOn, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }

        // A set-food head is rejected together with every non-recipe row anywhere in the list that
        // names it as parent, and rejectNumber is not used. Unlike getRecipesOf, this scan covers
        // the whole list, not just the rows that follow.
        if (orderFood.isSetFood() && !orderFood.isSfDetail()) {
            List<OrderFoodModel> rejectFoods = new ArrayList<>();
            rejectFoods.add(orderFood);
            for (OrderFoodModel sfDetail : getFoodList()) {
                if (sfDetail.getParentFoodFromItemKey() != null
                        && sfDetail.getParentFoodFromItemKey().equals(orderFood.getItemKey())
                        && !sfDetail.isRecipe()) {
                    rejectFoods.add(sfDetail);
                }
            }
            mFoodOperationUseCase.execute(
                    new OrderObserver(listener),
                    new FoodOperationUseCase.Params.Builder(mOrder)
                            .reject(rejectFoods, reason, printOn)
                            .fjzFlag(mFjz)
                            .build()
            );
        } else {
            // Any other row is rejected by rejectNumber on its own.
            mFoodOperationUseCase.execute(
                    new OrderObserver(listener),
                    new FoodOperationUseCase.Params.Builder(mOrder)
                            .reject(orderFood, rejectNumber, reason, printOn)
                            .fjzFlag(mFjz)
                            .build()
            );
        }
    }

    /**
     * Local only: marks the row URGENT.
     */
    public SingleFoodOperationResult urgingFoodLocal(int position) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().setMakeStatus(Const.Order.MakeStatus.URGENT);
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Local only: marks the row IMMEDIATE.
     */
    public SingleFoodOperationResult wakeUpFoodLocal(int position) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().setMakeStatus(Const.Order.MakeStatus.IMMEDIATE);
        return SingleFoodOperationResult.forSuccess(position);
    }


    /**
     * Remote urging. The status shown comes from the returned order.
     */
    public void urgingFoodCloud(int position, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .urging(orderFood)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * Remote wake-up; see urgingFoodCloud.
     */
    public void wakeUpFoodCloud(int position, OnResultListener<OrderModel> listener) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .wakeup(orderFood)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * Local only: marks the row WAIT.
     */
    public SingleFoodOperationResult holdFoodLocal(int position) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(position);
        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }
        result.getOrderFood().setMakeStatus(Const.Order.MakeStatus.WAIT);
        return SingleFoodOperationResult.forSuccess(position);
    }

    /**
     * Unlike the other cloud food calls, this marks the local row WAIT and then saves the whole
     * order, rather than sending a food operation. If the save fails without returning an order,
     * the WAIT mark stays on the local row.
     */
    public void holdFoodCloud(int position, OnResultListener<OrderModel> listener, boolean printOn) {
        OrderFoodModel orderFood = getOrderFoodAt(position);
        if (orderFood == null) {
            listener.onError(new FoodNotFoundException(position));
            return;
        }
        orderFood.setMakeStatus(Const.Order.MakeStatus.WAIT);
        saveOrder(listener, printOn);
    }

    /**
     * Submit, save, merge and append all share the single SubmitOrderUseCase and differ only in
     * their parameters. Only submit takes the call-number flag and printer page size.
     */
    public void submitOrder(
            OnResultListener<OrderModel> listener, boolean printOn, boolean callNumberFlag, int pageSize) {
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forSubmit(mOrder, mFjz, printOn, callNumberFlag, pageSize));
    }

    /**
     * Save through the same submit use case. The result replaces mOrder through OrderObserver.
     */
    public void saveOrder(OnResultListener<OrderModel> listener, boolean printOn) {
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forSave(mOrder, mFjz, printOn));
    }

    /**
     * Merge through the submit use case, with the same flag and print arguments as saveOrder.
     */
    public void mergeOrder(OnResultListener<OrderModel> listener, boolean printOn) {
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forMerge(mOrder, mFjz, printOn));
    }

    /**
     * In fjz mode the current order's saas key is added to the table keys, so mOrder must be set.
     * Otherwise only the table keys are sent.
     */
    public void getOrderOnTable(OnResultListener<OrderModel> listener, String tableBatchKey, String tableKey) {
        if (isFjz()) {
            mGetOrderOnTableUseCase.execute(
                    new OrderObserver(listener),
                    GetOrderOnTableUseCase.Params.forTable(tableBatchKey, tableKey, getOrder().getSaasOrderKey()));
        } else {
            mGetOrderOnTableUseCase.execute(new OrderObserver(listener), GetOrderOnTableUseCase.Params.forTable(tableBatchKey, tableKey));
        }
    }

    /**
     * Append through the submit use case, with the same arguments as saveOrder.
     */
    public void appendOrder(OnResultListener<OrderModel> listener, boolean printOn) {
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forAppend(mOrder, mFjz, printOn));
    }

    /**
     * The session's fjz flag is passed to checkout along with the given flags.
     */
    public void checkout(OnResultListener<OrderModel> listener, boolean localPrint, boolean quickCheckOut, boolean kitchenPrintFlag) {
        // kitchenPrintFlag comes from the caller as given; mKitchenPrintWhenCheckout is not
        // consulted here.
        mCompositeCheckoutUseCase.execute(
                new OrderObserver(listener),
                CompositeCheckoutUseCase.Params.forOrder(mOrder, mFjz, localPrint, quickCheckOut, kitchenPrintFlag));
    }

    /**
     * Sends the discount rule along with the print and fjz flags. The discounted order comes back
     * through OrderObserver.
     */
    public void updateOrderDiscountSet(
            DiscountRuleModel discountRuleModel, OnResultListener<OrderModel> listener, boolean printOn) {
        mCompositeOrderDiscountSetUseCase.execute(
                new OrderObserver(listener),
                new CompositeOrderDiscountSetUseCase.Params.Builder(mOrder)
                        .discountRule(discountRuleModel)
                        .localPrint(printOn)
                        .fjzFlag(mFjz)
                        .build()
        );
    }

    /**
     * Each pay-set method builds one operation on the current order. The updated order replaces
     * mOrder on success.
     */
    public void updateCashPaySet(BigDecimal amount, String payRemark, OnResultListener<OrderModel> listener) {
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder).updateCash(amount, payRemark).fjzFlag(mFjz).build()
        );
    }

    /**
     * Bank card payment set at the given amount.
     */
    public void updateBankCardPaySet(BigDecimal amount, OnResultListener<OrderModel> listener) {
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder).updateBankCard(amount).fjzFlag(mFjz).build()
        );
    }

    /**
     * Reduce payment set with a remark.
     */
    public void updateReducePaySet(BigDecimal amount, String payRemark, OnResultListener<OrderModel> listener) {
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder).updateReduce(amount, payRemark).fjzFlag(mFjz).build()
        );
    }

    /**
     * Payment set against a chosen pay subject.
     */
    public void updatePaySet(PaySubjectModel paySubjectModel, BigDecimal amount, OnResultListener<OrderModel> listener) {
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder).updatePaySubject(paySubjectModel, amount).fjzFlag(mFjz).build()
        );
    }

    /**
     * Removes the payment set identified by its key.
     */
    public void removePaySet(String paySetKey, OnResultListener<OrderModel> listener) {
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder).remove(paySetKey).fjzFlag(mFjz).build()
        );
    }

    /**
     * Builds the refund from the given payment record and refund total, without the fjz flag.
     */
    public void partRefundPaySet(OrderPayModel payItem, BigDecimal refundTot, OnResultListener<OrderModel> listener) {
        mPartRefundPaySetUseCase.execute(new OrderObserver(listener), new PartRefundPaySetUseCase.Params.Builder(mOrder, payItem).partRefundAmount(refundTot).build());
    }

    /**
     * Takes the card and transaction number from the payment record, plus fixed transType and
     * transWay values. It uses a plain BaseObserver, so mOrder changes only if the failure carries
     * an order.
     */
    public void transRevoke(OrderPayModel payItem, OnResultListener<MemberTransRevokeModel> listener) {
        MemberTransRevokeUseCase.Params params = new MemberTransRevokeUseCase.Params.Builder()
                .cardID(payItem.getMemberCardID())
                .transID(payItem.getPayTransNo())
                .saasOrderKey(mOrder.getSaasOrderKey())
                .transType("90")
                .transWay("0")
                .FJZFlag(mFjz)
                .build();
        mMemberTransRevokeUseCase.execute(new BaseObserver<MemberTransRevokeModel>(listener), params);
    }

    /**
     * QueryQrCodeObserver adopts any order embedded in the result. Unlike OrderObserver, it
     * neither resyncs sold-out quantities nor carries over the sale price or table status.
     */
    public void queryQrCode(String channelKey, OnResultListener<QrCodeModel> listener) {
        mGetQrCodeUseCase.execute(
                new QueryQrCodeObserver(listener),
                GetQrCodeUseCase.Params.forChannel(channelKey, mOrder, mFjz));
    }

    /**
     * Same observer as queryQrCode, so an order in the response becomes current in the same
     * limited way.
     */
    public void applyPelvatixPay(String payId, String cytPayModel, boolean hasDiscounted, OnResultListener<QrCodeModel> listener) {
        mPelvatixPayUseCase.execute(
                new QueryQrCodeObserver(listener),
                PelvatixPayUseCase.Params.forChannel(payId, mOrder, cytPayModel, mFjz, hasDiscounted)
        );
    }

    /**
     * The result is member cards, not an order, so mOrder changes only on an
     * OrderRequestFailedException that carries one.
     */
    public void getByWeChatPayCode(String cytPayModel, OnResultListener<MemberCardListModel> listener, boolean localScan) {
        mGetWeChatMemberCardUseCase.execute(
                new GetByWeChatPayCodeObserver(listener),
                GetWeChatMemberCardUseCase.Params.forWeChatMember(mOrder, mFjz, localScan, cytPayModel)
        );
    }

    /**
     * The retry count and interval pass straight through. getMdbConfig is read here without a null
     * check, so a config must be present.
     */
    public void queryPelvatixPayResult(int count, int interval, OnResultListener<OrderModel> listener) {
        mQueryPelvatixPayResultUseCase.execute(
                new OrderObserver(listener),
                new QueryPelvatixPayResultUseCase.Params.Builder(mOrder)
                        .retry(count, interval)
                        .fjzFlag(mFjz)
                        .printerPageSize(mContext.getMdbConfig().getPrinterPageSize())
                        .build()
        );
    }

    /**
     * 同步设置订单基本信息
     *
     * @param head     OrderHeaderInfoModel
     * @param listener 操作结果回调
     */
    public void updateOrderHeaderInfo(OrderHeaderInfoModel head, OnResultListener<OrderModel> listener) {
        // Copies the ten header fields into the live order before anything else, so the caller
        // sees them at once.
        mOrder.setPerson(head.getPerson());
        mOrder.setSaasOrderRemark(head.getSaasOrderRemark());
        mOrder.setUserName(head.getUserName());
        mOrder.setUserSex(head.getUserSex());
        mOrder.setUserMobile(head.getUserMobile());
        mOrder.setUserAddress(head.getUserAddress());
        mOrder.setOrderSubType(head.getOrderSubType());
        mOrder.setChannelName(head.getChannelName());
        mOrder.setChannelKey(head.getChannelKey());
        mOrder.setTableName(head.getTableName());

        // A pending order stops here: success is reported synchronously and no request is sent.
        if (mOrder.isPending()) {
            listener.onSuccess(mOrder);
        } else {
            // A bare DefaultObserver is used because the use case yields a Boolean. Success
            // reports the locally edited mOrder. Failure leaves the copied fields in place, and
            // OrderRequestFailedException does not replace the order here.
            DefaultObserver<Boolean> defaultObserver = new DefaultObserver<Boolean>() {
                @Override
                public void onNext(Boolean value) {
                    super.onNext(value);
                    listener.onSuccess(mOrder);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    listener.onError(e);
                }
            };

            mUpdateOrderHeadUseCase.execute(
                    defaultObserver,
                    UpdateOrderHeadUseCase.Params.forOrder(mOrder, mFjz));
        }
    }

    /**
     * Old promotion path: only the order key and model are sent, with no fjz flag or config.
     */
    @Deprecated
    public void executePromotion(PromotionExecuteModel promotionExecuteModel, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionUseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionUseCase.Params.forPromotion(mOrder.getSaasOrderKey(), promotionExecuteModel)
        );
    }

    /**
     * The V2 overloads differ only in how the promotion is identified. Each sends the order key,
     * the fjz flag and the service config.
     */
    public void executePromotionV2(ExecuteV2Model executeV2Model, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forPromotion(mOrder.getSaasOrderKey(), executeV2Model, mFjz, mContext.getMdbConfig())
        );
    }

    /**
     * Adds the current item key to the request.
     */
    public void executePromotionV2(String currItemKey, ExecuteV2Model executeV2Model, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forPromotion(currItemKey, mOrder.getSaasOrderKey(), executeV2Model, mFjz, mContext.getMdbConfig())
        );
    }

    /**
     * Identifies the member by card or phone.
     */
    public void executePromotionV2(ExecuteV2Model model, String cardOrPhone, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forPromotion(model, cardOrPhone, mOrder.getSaasOrderKey(), mFjz, mContext.getMdbConfig())
        );
    }

    /**
     * Promotion given as raw program data.
     */
    public void executePromotionV2(String programData, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forPromotion(mOrder.getSaasOrderKey(), programData, mFjz, mContext.getMdbConfig())
        );
    }

    /**
     * Uses a member channel id and bar code, through forPromotions.
     */
    public void executePromotionV2(ExecuteV2Model executeV2Model, int memberChannelId, String barCode, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forPromotions(executeV2Model, memberChannelId, barCode, mOrder.getSaasOrderKey(), mFjz, mContext.getMdbConfig())
        );
    }

    /**
     * Item key with raw program data.
     */
    public void executePromotionV2(String currItemKey, String programData, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forPromotion(currItemKey, mOrder.getSaasOrderKey(), programData, mFjz, mContext.getMdbConfig())
        );
    }

    /**
     * Cancels promotions on one row, using its item key and its promotion id list.
     */
    public void cancelPromotionV2(OrderFoodModel orderFood, OnResultListener<OrderModel> listener) {
        mCancelPromotionV2UseCase.execute(
                new OrderObserver(listener),
                CancelPromotionV2UseCase.Params.forFoodPromotion(
                        mOrder.getSaasOrderKey(),
                        orderFood.getItemKey(),
                        orderFood.getPromotionIdLst(),
                        mFjz
                )
        );
    }

    /**
     * Cancels an order-level promotion, taking the promotion and item ids from the payment record.
     */
    public void cancelPromotionV2(OrderPayModel promotion, OnResultListener<OrderModel> listener) {
        mCancelPromotionV2UseCase.execute(
                new OrderObserver(listener),
                CancelPromotionV2UseCase.Params.forOrderPromotion(
                        mOrder.getSaasOrderKey(),
                        promotion.getPromotionId(),
                        promotion.getItemId(),
                        mFjz
                )
        );
    }

    /**
     * Resets promotions for the whole order by its saas key.
     */
    public void resetPromotion(OnResultListener<OrderModel> listener) {
        mResetPromotionUseCase.execute(new OrderObserver(listener), new ResetPromotionUseCase.Params.Builder().orderKey(mOrder.getSaasOrderKey()).fJZFlag(mFjz).build());
    }

    /**
     * Cancels by explicit promotion id and item key.
     */
    public void cancelPromotionV2(String promotionId, String orderItemKey, OnResultListener<OrderModel> listener) {
        mCancelPromotionV2UseCase.execute(
                new OrderObserver(listener),
                CancelPromotionV2UseCase.Params.forOrderPromotion(mOrder.getSaasOrderKey(), promotionId, orderItemKey, mFjz)
        );
    }

    /**
     * Old voucher path, without the fjz flag or config.
     */
    @Deprecated
    public void executePromotionVoucher(PromotionExecuteModel promotionExecuteModel, int number, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionUseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionUseCase.Params.forVoucher(mOrder.getSaasOrderKey(), promotionExecuteModel, number)
        );
    }

    /**
     * Applies the voucher number times through the V2 use case.
     */
    public void executePromotionVoucherV2(ExecuteV2Model executeV2Model, int number, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params
                        .forVoucher(mOrder.getSaasOrderKey(), executeV2Model, number, mFjz, mContext.getMdbConfig())
        );
    }

    public void printMakingList(OrderFoodModel orderFood, OnResultListener<OrderModel> listener) {
        // A set-food head prints with all of its non-recipe detail rows, found by the same
        // whole-list scan as rejectFoodCloud. Neither branch sends the fjz flag.
        if (orderFood.isSetFood() && !orderFood.isSfDetail()) {
            List<OrderFoodModel> foods = new ArrayList<>();
            foods.add(orderFood);
            for (OrderFoodModel sfDetail : getFoodList()) {
                if (sfDetail.getParentFoodFromItemKey() != null
                        && sfDetail.getParentFoodFromItemKey().equals(orderFood.getItemKey())
                        && !sfDetail.isRecipe()) {
                    foods.add(sfDetail);
                }
            }
            mFoodOperationUseCase.execute(
                    new OrderObserver(listener),
                    new FoodOperationUseCase.Params.Builder(mOrder)
                            .printMakingList(foods)
                            .build()
            );
        } else {
            mFoodOperationUseCase.execute(
                    new OrderObserver(listener),
                    new FoodOperationUseCase.Params.Builder(mOrder)
                            .printMakingList(orderFood)
                            .build()
            );
        }
    }


    /**
     * Sets the header defaults: empty area and saas key, one person, male, the pad channel, and
     * the given sub type.
     */
    private static OrderModel buildDefaultOrder(int subType) {
        OrderModel order = new OrderModel();
        order.setAreaName("");
        order.setSaasOrderKey("");
        order.setPerson(1);
        order.setUserSex(Const.Order.Gender.MALE);
        order.setChannelKey("100_pad");
        order.setChannelName("PAD点餐");
        order.setOrderSubType(subType);
        return order;
    }

    /**
     * Returns null instead of throwing, so cloud callers can report FoodNotFoundException through
     * the listener.
     */
    private OrderFoodModel getOrderFoodAt(int position) {
        List<OrderFoodModel> list = mOrder.getFoodList();
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    /**
     * Adopts each returned order as the session's current order, in a fixed order of steps before
     * the listener runs.
     */
    private class OrderObserver extends BaseObserver<OrderModel> {

        OrderObserver(OnResultListener<OrderModel> listener) {
            super(listener);
        }

        @Override
        public void onNext(OrderModel value) {
            // When the returned order is for the same table name, the local food sale price and
            // any table status are copied over. With both on table A1 the local price survives.
            // With a different or null name the server's values stay.
            if (mOrder != null
                    && mOrder.getTableName() != null
                    && mOrder.getTableName().equals(value.getTableName())) {
                value.setFoodSalePrice(mOrder.getFoodSalePrice());
                if (mOrder.getTableStatusModel() != null)
                    value.setTableStatusModel(mOrder.getTableStatusModel());
            }

            // mOrder is replaced and stock is resynced before the listener is called, so a
            // listener that reads getOrder already sees the new order.
            mOrder = value;
            mSoldOutManager.resetPendingFoodQuantity(mOrder);
            super.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Forwards results to the listener only when one was given. On failure it adopts the order
     * carried by an OrderRequestFailedException and resyncs pending quantities, then notifies the
     * listener. Every observer subclass shares this failure path.
     */
    private class BaseObserver<T> extends DefaultObserver<T> {

        protected final OnResultListener<T> mListener;

        BaseObserver(OnResultListener<T> listener) {
            this.mListener = listener;
        }

        @Override
        public void onNext(T value) {
            super.onNext(value);
            if (mListener != null) mListener.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (e instanceof OrderRequestFailedException) {
                OrderRequestFailedException ore = (OrderRequestFailedException) e;
                if (ore.getOrder() != null) {
                    mOrder = ore.getOrder();
                    mSoldOutManager.resetPendingFoodQuantity(mOrder);
                }
            }

            if (mListener != null) mListener.onError(e);
        }
    }

    /**
     * Replaces mOrder only when the result carries an order, without the sold-out resync or field
     * carry-over that OrderObserver does.
     */
    private class QueryQrCodeObserver extends BaseObserver<QrCodeModel> {

        QueryQrCodeObserver(OnResultListener<QrCodeModel> listener) {
            super(listener);
        }

        @Override
        public void onNext(QrCodeModel value) {
            if (value.getOrder() != null) {
                Log.v(LOG_TAG, "QrCodeModelObserver: onNext: Updating order from QR code operation");
                mOrder = value.getOrder();
            }
            super.onNext(value);
        }
    }

    /**
     * Adds nothing to BaseObserver; the member card result goes straight to the listener.
     */
    private class GetByWeChatPayCodeObserver extends BaseObserver<MemberCardListModel> {

        GetByWeChatPayCodeObserver(OnResultListener<MemberCardListModel> listener) {
            super(listener);
        }

        @Override
        public void onNext(MemberCardListModel value) {
            super.onNext(value);
        }
    }


}
