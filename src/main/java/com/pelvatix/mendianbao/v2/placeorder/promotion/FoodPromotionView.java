/*
 * Shows the promotions available for the order item selected on the place-order screen and lets
 * the user apply one. Each BasePlaceOrderEvent, received on the main thread, decides whether to
 * hide the view, save a pending order first, or queue a promotion query for the selected item
 * through a Handler. Handler messages run saveOrder or fetchFoodPromotions, and their observers
 * update the shared OrderCenter order and fill the list. A tap on a list row, or a choice in the
 * "more" dialog, executes a promotion, first opening a food selection popup when one is needed.
 * The view registers with EventBus on construction and unregisters when detached.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion.CompositeQueryPromotionResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion.CompositeQueryPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.event.OnOrderDetailItemSelectEvent;
import com.pelvatix.mendianbao.v2.placeorder.promotion.dialog.promotion.PromotionSelectDialog;
import com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect.PromotionFoodSelectPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodPromotionView extends FrameLayout {

    private static final String LOG_TAG = FoodPromotionView.class.getSimpleName();

    /**
     * Handler message codes. onMessageEvent removes queued messages by these codes before posting
     * new ones, so quick repeated selections collapse into one save or one query.
     */
    private static final int EVENT_SAVE_ORDER = 1;

    private static final int EVENT_QUERY_PROMOTION = 2;

    /**
     * A zero delay still posts the work to run on a later pass of the main looper rather than
     * inline, so removeMessages can cancel work queued by an earlier event.
     */
    private static final int DELAY = 0;

    private final EventBus mEventBus;

    private final OrderCenter mOrderCenter = OrderCenter.getInstance();

    private CompositeQueryPromotionUseCase mCompositeQueryPromotionUseCase;

    private SubmitOrderUseCase mSubmitOrderUseCase;

    /**
     * Item key of the last selected non-pending food; used both by the promotion query and by
     * every promotion execution.
     */
    private String mItemKey;

    /**
     * Key of the pending food a save was last scheduled for; further select events for the same
     * key don't trigger another save.
     */
    private String mLastPendingItemKey = "";

    private LoadingDialog mLoading;

    /**
     * Holds the view only weakly, so queued messages don't keep a detached view alive.
     */
    private final DelayHandler mDelayHandler = new DelayHandler(this);

    private final Config mConfig = Config.getInstance();

    private boolean mVertical;

    private ViewGroup mVgContainer;

    private RecyclerView mRvPromotionList;

    private ProgressBar mPbLoading;

    private Button mBtnHide;

    private Button mBtnMore;

    private FoodPromotionAdapter mAdapter;

    /**
     * Replaced on every render; clearPromotions sets it to an empty list. The "more" dialog and
     * row clicks read from it.
     */
    private List<ExecuteV2Model> mPromotions;

    public FoodPromotionView(Context context) {
        this(context, null);
    }

    /**
     * When attrs is null the styled-attribute read is skipped, so mVertical keeps Java's default
     * of false and the horizontal layout is used; with attrs but no value set, it defaults to
     * true.
     */
    public FoodPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FoodPromotionView, 0, 0);
            try {
                // Index 0 of the FoodPromotionView styleable holds the orientation flag.
                mVertical = ta.getBoolean(0, true);
            } finally {
                ta.recycle();
            }
        }
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root;
        if (mVertical) {
            root = mInflater.inflate(R.layout.view_place_order_food_promotion_vertical, this, true);
        } else {
            root = mInflater.inflate(R.layout.view_place_order_food_promotion, this, true);
        }

        // init() checks only mBtnHide for null, so of these buttons only the hide button may be
        // missing from a layout.
        mVgContainer = root.findViewById(R.id.vg_food_promotion_container);
        mRvPromotionList = root.findViewById(R.id.rv_food_promotion_list);
        mPbLoading = root.findViewById(R.id.pb_food_promotion_loading);
        mBtnHide = root.findViewById(R.id.btn_food_promotion_hide);
        mBtnMore = root.findViewById(R.id.btn_food_promotion_more);
        mEventBus = EventBus.getDefault();

        // Must run after mEventBus is assigned above, because init() registers with it.
        init();
    }

    /**
     * Disposing both use cases stops their observers from touching this view once it has left the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCompositeQueryPromotionUseCase != null) {
            mCompositeQueryPromotionUseCase.dispose();
        }
        if (mSubmitOrderUseCase != null) {
            mSubmitOrderUseCase.dispose();
        }
        mEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (!mConfig.isFoodPromotionEnabled()) {
            setVisibility(GONE);
            return;
        }

        OrderModel order = mOrderCenter.getOrder();
        if (order.isCheckedOut() && !mOrderCenter.isFjzMode()
                || order.getUnpaidAmount().compareTo(BigDecimal.ZERO) <= 0) {
            clearPromotions();
            setVisibility(GONE);
            return;
        }

        if (event instanceof OnOrderDetailItemSelectEvent) {
            OrderFoodModel food = ((OnOrderDetailItemSelectEvent) event).getFood();
            // A missing food, or one whose quantity still needs confirming, gets no promotions.
            if (food == null || food.isNeedConfirmFoodNumber()) {
                clearPromotions();
                setVisibility(GONE);
                return;
            }

            Log.v(LOG_TAG, "onMessageEvent(): food = " + food.getFoodName() + ", " + food.getItemKey()
                    + ", food.hasAnyPromotion() = " + food.hasAnyPromotion() + ", food.isPending() = " + food.isPending()
                    + "mLastPendingItemKey = " + mLastPendingItemKey);
            // A pending food must be saved before promotions can be queried. Both message types
            // are removed so a stale query can't run ahead of the save.
            if (food.isPending()) {
                if (!mLastPendingItemKey.equals(food.getItemKey())) {
                    mDelayHandler.removeMessages(EVENT_SAVE_ORDER);
                    mDelayHandler.removeMessages(EVENT_QUERY_PROMOTION);
                    clearPromotions();
                    mDelayHandler.sendEmptyMessageDelayed(EVENT_SAVE_ORDER, DELAY);
                    mLastPendingItemKey = food.getItemKey();
                } else {
                    Log.v(LOG_TAG, "Hit mLastPendingItemKey, skip");
                }
            } else if (food.hasAnyPromotion()
                    || !TextUtils.isEmpty(food.getParentFoodFromItemKey())
                    || food.isSfDetail()
                    || food.isRecipe()) {
                // Foods that already carry a promotion, belong to a parent item, are sf details or
                // are recipes get no promotion list.
                clearPromotions();
                setVisibility(GONE);
            } else {
                // The key is stored before posting so that fetchFoodPromotions queries the item
                // that was selected last.
                mItemKey = food.getItemKey();
                mDelayHandler.removeMessages(EVENT_QUERY_PROMOTION);
                clearPromotions();
                mDelayHandler.sendEmptyMessageDelayed(EVENT_QUERY_PROMOTION, DELAY);
            }
        }
    }

    /**
     * Routes the delayed message codes back to the view on the main thread.
     */
    private static class DelayHandler extends Handler {
        private final WeakReference<FoodPromotionView> mRef;

        DelayHandler(FoodPromotionView promotionView) {
            this.mRef = new WeakReference<>(promotionView);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view has been garbage-collected, so the message is dropped.
            FoodPromotionView view = mRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case EVENT_QUERY_PROMOTION:
                    view.fetchFoodPromotions();
                    break;
                case EVENT_SAVE_ORDER:
                    view.saveOrder();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty list disables "more" but leaves visibility unchanged; callers hide the view
     * themselves. A non-empty list always makes it visible.
     */
    private void renderPromotions(List<ExecuteV2Model> promotions) {
        mPromotions = promotions;
        mAdapter.setPromotions(mPromotions);
        mBtnMore.setEnabled(mPromotions.size() > 0);
        if (!promotions.isEmpty()) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Disposing the in-flight query first keeps its late result from refilling the list after it
     * was cleared.
     */
    private void clearPromotions() {
        if (mCompositeQueryPromotionUseCase != null) {
            mCompositeQueryPromotionUseCase.dispose();
        }
        renderPromotions(Collections.emptyList());
    }

    private void saveOrder() {
        if (mSubmitOrderUseCase != null) {
            mSubmitOrderUseCase.dispose();
        }
        clearPromotions();
        // A new use case is created for every save; the previous one was disposed above so that
        // only one save observer is active.
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        mSubmitOrderUseCase.execute(new SaveOrderObserver(), SubmitOrderUseCase.Params.forSave(
                mOrderCenter.getOrder(),
                mOrderCenter.isFjzMode(),
                PrintManager.getInstance().isFrontPrinterEnabled()
        ));
    }

    private void fetchFoodPromotions() {
        clearPromotions();
        // While the order is still pending the query is skipped, because the item must be saved
        // before its promotions can be computed.
        if (mOrderCenter.getOrder().isPending()) {
            return;
        }

        mCompositeQueryPromotionUseCase = App.getMdbService().create(CompositeQueryPromotionUseCase.class);
        mCompositeQueryPromotionUseCase.execute(new PromotionObserver(), CompositeQueryPromotionUseCase.Params.forFoodPromotion(
                mOrderCenter.getOrder(),
                mItemKey,
                mOrderCenter.isFjzMode(),
                App.getMdbConfig()
        ));
    }

    private void init() {
        mEventBus.register(this);

        if (mBtnHide != null) {
            mBtnHide.setOnClickListener(v -> setVisibility(GONE));
        }

        // The dialog gets the current list, and its selection goes through the same
        // executePromotion path as a row tap.
        mBtnMore.setOnClickListener(v -> {
            PromotionSelectDialog dialog = new PromotionSelectDialog(getContext(), mPromotions);
            dialog.setOnPromotionSelectListener(this::executePromotion);
            dialog.show();
        });

        mAdapter = new FoodPromotionAdapter(mVertical);
        GridLayoutManager layoutManager;
        // Vertical mode uses one column with divider lines; horizontal mode uses two rows
        // scrolling sideways.
        if (mVertical) {
            layoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
            mRvPromotionList.addItemDecoration(dividerItemDecoration);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
        }
        mRvPromotionList.setAdapter(mAdapter);
        mRvPromotionList.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(pos -> {
            // The position is bounds-checked against mPromotions, which may have been cleared
            // since the row was drawn.
            if (pos >= 0 && pos < mPromotions.size()) {
                executePromotion(mPromotions.get(pos));
            }
        });
    }

    /**
     * Selection needs are checked in a fixed order (present, then reduce, then discount); the
     * first one that needs selection opens the popup with code 1, 2 or 3, matching
     * showSelectPopup's codes.
     */
    private void executePromotion(ExecuteV2Model promotion) {
        // 赠送、减价或折扣活动需要选择菜品时，先弹出选择框
        if (promotion.getSelectPresentFoodList() != null && promotion.getSelectPresentFoodList().needSelect()) {
            showSelectPopup(promotion, 1);
        } else if (promotion.getSelectReduceFoodList() != null && promotion.getSelectReduceFoodList().needSelect()) {
            showSelectPopup(promotion, 2);
        } else if (promotion.getFoodDiscountInfo() != null && promotion.getFoodDiscountInfo().needSelect()) {
            showSelectPopup(promotion, 3);
        } else {
            // Without a selection step the raw promotion JSON is executed as is for the current
            // item key, after the list is cleared.
            clearPromotions();
            mOrderCenter.executePromotionV2(mItemKey, promotion.getRawPromotionJson(), new ExecuteListener(mItemKey));
        }
    }

    /**
     * 显示菜品选择弹窗
     * @param promotion 要执行的活动
     * @param distinct 1=赠送菜品，2=减价菜品，3=折扣菜品
     */
    private void showSelectPopup(ExecuteV2Model promotion, int distinct) {
        PromotionFoodSelectPopup popup = new PromotionFoodSelectPopup(getContext(), promotion, distinct);
        // The popup returns the promotion JSON with the user's choice applied, and that JSON is
        // executed instead of the original.
        popup.setOnSelectionConfirmListener(rawPromotion -> {
            mOrderCenter.executePromotionV2(mItemKey, rawPromotion, new ExecuteListener(mItemKey));
            clearPromotions();
        });
        // Anchored at the top-start of the container, shifted right by the home_tab_width
        // dimension.
        popup.showAtLocation(mVgContainer, Gravity.TOP | Gravity.START, (int) getResources().getDimension(R.dimen.home_tab_width), 0);
    }

    /**
     * Creates the dialog lazily, once; later show and hide calls reuse it.
     */
    private void checkLoadingDialog() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getContext());
        }
    }

    public void showLoading() {
        checkLoadingDialog();
        // Any exception from show or dismiss is caught and printed, so a display failure doesn't
        // propagate to the observers.
        try {
            mLoading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        checkLoadingDialog();
        try {
            mLoading.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class SaveOrderObserver extends DefaultObserver<OrderModel> {

        /**
         * Captured when the observer is constructed in saveOrder, before execute, so a later
         * change to the order's state doesn't change whether the blocking dialog is shown. The
         * progress bar is shown in every case.
         */
        private boolean isOrderPending = mOrderCenter.getOrder().isPending();

        @Override
        protected void onStart() {
            super.onStart();
            if (isOrderPending) {
                showLoading();
            }
            mPbLoading.setVisibility(VISIBLE);
        }

        @Override
        public void onNext(OrderModel result) {
            super.onNext(result);
            // Sold-out quantities held for pending foods are reset from the saved order before it
            // replaces the current one.
            App.getMdbService().getSoldOutManager().resetPendingFoodQuantity(result);
            // Returns before any matching runs, so the order's increment units are filled in on
            // the main thread only after updateOrder below has already been called with it.
            initIncrementUnitFood(result);
            mPbLoading.setVisibility(GONE);
            if (isOrderPending) {
                hideLoading();
            }
            mOrderCenter.updateOrder(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isOrderPending) {
                hideLoading();
            }
            mPbLoading.setVisibility(GONE);
            Log.d(LOG_TAG, "onError(): Save failed", e);
        }
        private void initIncrementUnitFood(OrderModel order){
            // Loads on a new thread and returns at once; matching runs on the main thread. Only food
            // records with an increment unit are matched, by food key, against the order's foods.
            App.getMdbService().getRepositoryFactory().getCloudRepository().loadFoodRecords()
                    .flatMap((Function<List<FoodRecord>, ObservableSource<?>>) foodRecords -> Observable.fromIterable(foodRecords))
                    .filter(foodRecord -> ((FoodRecord) foodRecord).getIncrementUnit() != null)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(foodRecord -> {
                        FoodRecord foodRecord1=((FoodRecord) foodRecord);
                        if (((FoodRecord) foodRecord).getIncrementUnit() != null) {
                            try {
                                // Every food in the order whose food key matches the record gets
                                // the record's increment unit as a decimal. A failure for one
                                // record is logged, and the remaining records are still processed.
                                for (OrderFoodModel foodModel : order.getFoodList()) {
                                    if (TextUtils.equals(foodRecord1.getFoodKey(), foodModel.getFoodKey())) {
                                        foodModel.setIncrementUnit(MapperUtil.mapDecimal(foodRecord1.getIncrementUnit()));
                                    }
                                }
                            } catch (Exception e) {
                                Log.i(LOG_TAG, "initIncrementUnitFood()" + e.getMessage());
                            }
                        }
                    }, e -> Log.i(LOG_TAG, "initIncrementUnitFood()" + e.getMessage()));
        }
    }

    /**
     * Receives the query result for mItemKey; clearPromotions disposes it when a newer selection
     * or execution starts.
     */
    private class PromotionObserver extends DefaultObserver<CompositeQueryPromotionResult> {

        @Override
        protected void onStart() {
            super.onStart();
            mPbLoading.setVisibility(VISIBLE);
        }

        @Override
        public void onNext(CompositeQueryPromotionResult result) {
            super.onNext(result);
            Log.v(LOG_TAG, "PromotionObserver(): onNext(): size = " + result.getPromotions().size());
            mPbLoading.setVisibility(GONE);
            // Hiding on an empty result is done here because renderPromotions only ever makes the
            // view visible.
            renderPromotions(result.getPromotions());
            if (result.getPromotions().isEmpty()) {
                setVisibility(GONE);
            }
            // The result may carry an updated order, which replaces the shared one when present.
            if (result.getOrder() != null) {
                mOrderCenter.updateOrder(result.getOrder());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mPbLoading.setVisibility(GONE);
            // Errors are reported through ErrorUtil with this view's context; the list stays
            // cleared.
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Whether execution succeeds or fails, the list is cleared and the view hidden; only failures
     * are reported through ErrorUtil.
     */
    private class ExecuteListener implements OnResultListener<OrderModel> {

        private final String mFoodItemKey;

        ExecuteListener(String itemKey) {
            this.mFoodItemKey = itemKey;
        }

        @Override
        public void onSuccess(OrderModel result) {
            clearPromotions();
            setVisibility(GONE);
        }

        @Override
        public void onError(Throwable throwable) {
            clearPromotions();
            setVisibility(GONE);
            ErrorUtil.handle(getContext(), throwable);
        }

    }

}
