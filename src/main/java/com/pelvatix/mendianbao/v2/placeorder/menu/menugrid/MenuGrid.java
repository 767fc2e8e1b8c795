/*
 * Shows the shop menu as a paged grid of 4 × 5 foods with a row or two of category radio buttons
 * above it. Construction inflates the layout, wires the adapter and page buttons, creates two use
 * cases, registers on EventBus, and starts fetching the food bundle and the sold-out list. When
 * the bundle arrives it is grouped by category and filtered for the order channel, and the first
 * category is shown. A click on a grid cell or a search result goes through onFoodClick. That
 * method may open temp-food, set-food, unit, quantity or taste/method/garnish dialogs before
 * notifyFoodClick hands the final food to the listener. mFoodBundle, mCategory and mDisplayedFoods
 * are the shared state that the category buttons, events and observers read and rewrite.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetCategorizedSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.OnTableVisibilityChanged;
import com.pelvatix.mendianbao.v2.placeorder.event.SelectChannelFoodEvent;
import com.pelvatix.mendianbao.v2.placeorder.event.SoldOutChangedEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset.FoodSetPopup;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish.TasteMethodGarnishFoodDialog;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.tempfood.TempFoodDialog;
import com.pelvatix.mendianbao.v2.placeorder.menu.search.MenuSearchPage;
import com.pelvatix.mendianbao.v2.placeorder.menu.unitselect.UnitSelectDialog;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScrollablePageButtonGroup;
import com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist.PagedRecyclerView;
import com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist.PagedScrollLayoutManager;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ComfirmFoodQuantityDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuGrid extends FrameLayout {

    // 固定行列数
    private static final int ROW_COUNT = 4;
    /**
     * Together with ROW_COUNT this fixes one page at 4 × 5 = 20 foods. The adapter and the
     * recycler's page size both take these two values, so they must stay equal.
     */
    private static final int COLUMN_COUNT = 5;

    private HorizontalScrollView mScrollView;

    private View mSplitMenuFilterLine;
    private RadioGroup mRgCategoryFilter;
    /**
     * Second category row, used only when the two-line category setting is on; buttons alternate
     * between the two groups by index.
     */
    private RadioGroup mRgCategoryFilter2;

    private PagedRecyclerView mRvMenu;
    private PagedMenuAdapter mAdapter;

    private ScrollablePageButtonGroup mPbgPage;

    private MenuSearchPage mMenuSearchPage;

    private LoadingDialog mLoadingDialog;

    // 缓存引用
    private String mCategory = "key_all";

    /**
     * Both use cases are created once in initUseCase, from the constructor, and disposed in
     * onDetachedFromWindow.
     */
    private GetCategorizedFoodListUseCase mGetFoodLstUseCase;
    private GetCategorizedSoldOutFoodListUseCase mGetSoldOutUseCase;

    private static final String LOG_TAG = "MenuGrid";

    /**
     * Kept so the category listener can compare a button tag with the localized "all" caption.
     */
    private Context mContext;

    public MenuGrid(Context context) {
        this(context, null);
    }

    public MenuGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_menu_grid, this, true);

        mScrollView = view.findViewById(R.id.scroll_menu_category);

        mSplitMenuFilterLine = view.findViewById(R.id.split_menu_filter_line);
        mRgCategoryFilter = view.findViewById(R.id.rg_menu_category_filter);
        mRgCategoryFilter2 = view.findViewById(R.id.rg_menu_category_filter2);

        mRvMenu = view.findViewById(R.id.rv_menu);

        mPbgPage = view.findViewById(R.id.pbg_menu_page);

        mMenuSearchPage = view.findViewById(R.id.menu_search);

        mLoadingDialog = new LoadingDialog(context);

        // Must run after every findViewById above, since initView wires listeners onto the search
        // page, recycler and page buttons.
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 注销用例对象
        mGetFoodLstUseCase.dispose();
        // Disposing stops results from reaching FoodObserver and SoldOutObserver once the view is
        // gone.
        mGetSoldOutUseCase.dispose();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already registered during construction, and EventBus refuses a second registration
        // of the same subscriber, so this guard only matters after a detach has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Subscribes to the base event type, and EventBus also delivers its subclasses here; the main
     * thread is required because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof SoldOutChangedEvent) {
            Log.v(LOG_TAG, "SoldOutChangedEvent");
            // Sold-out markers are read from the shared SoldOutManager, not from the
            // SoldOutObserver result.
            renderSoldOut(mSoldOutManager.getSoldOutBundle());
        } else if (event instanceof OnTableVisibilityChanged) {
            if (((OnTableVisibilityChanged) event).isVisible()) {
                if (mMenuSearchPage.getVisibility() == VISIBLE) {
                    mMenuSearchPage.setVisibility(GONE);
                }
            }
        } else if (event instanceof SelectChannelFoodEvent) {
            int channel = ((SelectChannelFoodEvent) event).getOrderSubType();
            // Rebuilds the categories for the channel carried by the event rather than the order's
            // stored sub-type.
            restMenuGrid(channel);
        }
    }

    /**
     * Also refreshes the second row's visibility before rebuilding, because the two-line setting
     * may have changed since the last render.
     */
    public void restMenuGrid(int channel) {
        if (Config.getInstance().isFoodCategoryTwoLineShows()) {
            mRgCategoryFilter2.setVisibility(View.VISIBLE);
            mSplitMenuFilterLine.setVisibility(View.VISIBLE);
        } else {
            mRgCategoryFilter2.setVisibility(View.GONE);
            mSplitMenuFilterLine.setVisibility(View.GONE);
        }

        Map<String, List<FoodModel>> categorized = getCategorized(channel);

        // LinkedHashMap keys come back in insertion order, so the buttons follow the bundle's
        // category order.
        List<String> categories = new ArrayList<>(categorized.keySet());

        renderCategory(categories, 0);

        if (!categories.isEmpty()) {
            // Sets the first category explicitly because checking an already-checked button raises
            // no change callback. With no categories, mCategory keeps its old value and the later
            // map lookup yields null.
            mCategory = categories.get(0);
        }

        // updateFoodDisplay recomputes the map from the current order's sub-type, not from the
        // channel argument.
        updateFoodDisplay();
    }

    /**
     * Rebuilt on every getCategorized call with the categories that kept at least one food.
     */
    private List<String> hasCategories = new ArrayList<>();
    /**
     * Returns category key to foods for one channel. Foods are filtered by takeaway tag and, if
     * the table lists category codes, by those codes too; categories left empty are dropped.
     */
    private Map<String ,List<FoodModel>> getCategorized(int channel) {
        OrderModel orderModel = OrderCenter.getInstance().getOrder();
        SparseArray<String> viewCategories = new SparseArray<>();
        List<String> mCategories = new ArrayList<>();
        // Without an order or table status, the table restriction stays empty.
        if(orderModel != null && orderModel.getTableStatusModel() != null) {
            viewCategories = orderModel.getTableStatusModel().getFoodCategoryCodeLst();
        }

        // An empty code list means no table restriction, so every food passing the tag test is
        // kept.
        if(viewCategories.size() != 0) {
            for(int i = 0;i < viewCategories.size();i++) {
                mCategories.add(viewCategories.valueAt(i));
            }
        }
        hasCategories.clear();

        // Insertion order here decides the order of the category buttons.
        Map<String, List<FoodModel>> categorized = new LinkedHashMap<>();

        if (mFoodBundle != null) {
            // 得到所有分类
            for (String category : mFoodBundle.getCategories()) {
                // 分类下的商品
                List<FoodModel> foods = mFoodBundle.getFoods(category);
                List<FoodModel> eatInDatas = new ArrayList<>();
                List<FoodModel> takeOutDatas = new ArrayList<>();
                // 根据业务类型二次筛选数据
                for (FoodModel food : foods) {
                    String takeawayTag = food.getTakeawayTag();
                    // Foods with no takeaway tag are left out of every channel.
                    if (TextUtils.isEmpty(takeawayTag)) {
                        continue;
                    }

                    // Accepted tags: hall 0, 1, 5, 6; pick-up 1, 2, 3, 5; take-out 1, 2, 4, 6. For
                    // example, tag "5" shows for hall and pick-up but not take-out. Any other
                    // channel value adds nothing, so the map ends up empty.
                    switch (channel) {
                        case Const.Order.OrderSubType.HALL:
                            if (takeawayTag.equals("0") || takeawayTag.equals("1") || takeawayTag.equals("5") || takeawayTag.equals("6")) {
                                if(mCategories.size() != 0) {
                                    if(mCategories.contains(food.getFoodCategoryCode())) {
                                        eatInDatas.add(food);
                                    }
                                }else {
                                    eatInDatas.add(food);
                                }
                            }
                            break;
                        case Const.Order.OrderSubType.PICK_UP:
                            if (takeawayTag.equals("1") || takeawayTag.equals("2") || takeawayTag.equals("3") || takeawayTag.equals("5")) {
                                if(mCategories.size() != 0) {
                                    if(mCategories.contains(food.getFoodCategoryCode())) {
                                        takeOutDatas.add(food);
                                    }
                                }else {
                                    takeOutDatas.add(food);
                                }
                            }
                            break;
                        case Const.Order.OrderSubType.TAKE_OUT:
                            if (takeawayTag.equals("1") || takeawayTag.equals("2") || takeawayTag.equals("4") || takeawayTag.equals("6")) {
                                if(mCategories.size() != 0) {
                                    if(mCategories.contains(food.getFoodCategoryCode())) {
                                        takeOutDatas.add(food);
                                    }
                                }else {
                                    takeOutDatas.add(food);
                                }
                            }
                            break;
                    }
                }

                // 只显示有数据的分类
                switch (channel) {
                    case Const.Order.OrderSubType.HALL:
                        if (eatInDatas.size() > 0) {
                            hasCategories.add(category);
                            categorized.put(category, eatInDatas);
                        }
                        break;
                    case Const.Order.OrderSubType.PICK_UP:
                    case Const.Order.OrderSubType.TAKE_OUT:
                        if (takeOutDatas.size() > 0) {
                            hasCategories.add(category);
                            categorized.put(category, takeOutDatas);
                        }
                        break;
                }
            }
        }

        return categorized;
    }

    /**
     * When false, set foods skip FoodSetPopup and go straight to the listener.
     */
    public void setShowSetFoodPopup(boolean showSetFoodPopup) {
        mShowSetFoodPopup = showSetFoodPopup;
    }

    // 数据引用
    private FoodBundleModel mFoodBundle;
    /**
     * The same manager is passed to FoodSetPopup, so the grid and the popup read one sold-out
     * state.
     */
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();
    private boolean mShowSetFoodPopup = true;

    /**
     * Views are built before the use cases exist, and the use cases must exist before fetchFood
     * and fetchSoldOut execute them.
     */
    private void init() {
        initView();
        initUseCase();
        initEventBus();

        fetchFood();
        fetchSoldOut();
    }

    /**
     * Updated by swipes and page-button clicks, and reset to 0 on every renderFood.
     */
    private int mCurrentPage;
    private void initView() {
        // Search results follow the same dialog chain as grid clicks; the isVisble gate below
        // applies only to the grid.
        mMenuSearchPage.setOnFoodClickListener(this::onFoodClick);

        mAdapter = new PagedMenuAdapter(ROW_COUNT,COLUMN_COUNT);
        mAdapter.setOnItemClickListener(position -> {
            // isVisble starts false, so grid clicks are ignored until setVisble(true) is called.
            if (!isVisble) {
                return;
            }

            if (mDisplayedFoods != null) {
                // position indexes mDisplayedFoods, the same list handed to the adapter in
                // renderFood, so the two must be replaced together.
                FoodModel food = mDisplayedFoods.get(position);
                onFoodClick(food);
            }
        });

        // 0 表示横向排列
        PagedScrollLayoutManager layoutManager = new PagedScrollLayoutManager(getContext(), ROW_COUNT, 0, false);
        mRvMenu.setLayoutManager(layoutManager);
        mRvMenu.setPageSize(ROW_COUNT, COLUMN_COUNT);
        mRvMenu.setAdapter(mAdapter);
        // Keeps the page buttons and mCurrentPage in step when the user swipes instead of tapping
        // a page button.
        mRvMenu.setOnPageScrollListener(pageIndex -> {
            mPbgPage.setSelectedPosition(pageIndex);
            mCurrentPage = pageIndex;
        });
        mRvMenu.setHasFixedSize(true);

        mPbgPage.setOnButtonClickListener(new ScrollablePageButtonGroup.OnButtonClickListener() {
            @Override
            public void onPageClick(int page) {
                mCurrentPage = page;
                mRvMenu.scrollToPage(page);
            }

            @Override
            public void onSearchClick() {
                mMenuSearchPage.setVisibility(View.VISIBLE);
                mMenuSearchPage.requestFocus();
            }

            @Override
            public void onRefreshClick() {
                // Refresh re-fetches only sold-out data; the food bundle is not reloaded.
                fetchSoldOut();
            }
        });
    }

    private void initUseCase() {
        mGetFoodLstUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        mGetSoldOutUseCase = App.getMdbService().create(GetCategorizedSoldOutFoodListUseCase.class);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    private void fetchFood() {
        // The shop's merge-multi-unit flag picks NO_FLAT_USE_CACHE when on and FLAT_USE_CACHE when
        // off.
        boolean mergeMultiUnit = App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive();

        Log.v(LOG_TAG, "fetchFood(): mergeMultiUnit = " + mergeMultiUnit);
        GetCategorizedFoodListUseCase.Params params = mergeMultiUnit ?
                GetCategorizedFoodListUseCase.Params.NO_FLAT_USE_CACHE
                : GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE;
        mGetFoodLstUseCase.execute(new FoodObserver(), params);
    }

    public void fetchSoldOut() {
        mGetSoldOutUseCase.execute(new SoldOutObserver(), null);
    }

    private List<FoodModel> mDisplayedFoods = new ArrayList<>();
    /**
     * Does nothing without an order. Otherwise it takes the foods for mCategory under the order's
     * sub-type and redraws from page 0.
     */
    private void updateFoodDisplay() {
        OrderModel orderModel = OrderCenter.getInstance().getOrder();

        if(orderModel != null) {
            int channel = orderModel.getOrderSubType();
            mDisplayedFoods = getCategorized(channel).get(mCategory);
            renderFood(mDisplayedFoods);
        }
    }

    private void renderFood(List<FoodModel> foods) {
        // Assumes a current order exists, since its sale price setting is read here;
        // updateFoodDisplay, the only caller, checks that first.
        mAdapter.setFoodCollection(foods, OrderCenter.getInstance().getOrder().getFoodSalePrice());
        mCurrentPage = 0;
        int totalPage = mAdapter.getTotalPage();
        mPbgPage.setTotalPage(totalPage);
        mPbgPage.setSelectedPosition(mCurrentPage);
        mRvMenu.scrollToPage(mCurrentPage);
    }

    private boolean isVisble;

    public void setVisble(boolean visble) {
        isVisble = visble;
    }

    /**
     * Checks run in this order: temp food, set food, more than one unit, then a single unit. Each
     * path ends in notifyFoodClick, sometimes after a chain of dialogs. Example: a one-unit food
     * with shop param 2, food flag 1 and a taste group opens the quantity dialog, then the taste
     * dialog, then the listener.
     */
    public void onFoodClick(FoodModel food) {
        // The temp check comes first, so a food flagged both temp and set goes through
        // TempFoodDialog.
        if (food.isTempFood()) {
            TempFoodDialog dialog = new TempFoodDialog(getContext(), food);
            dialog.setOnTempFoodConfirmListener(tempFood -> notifyFoodClick(tempFood));
            dialog.show();
        } else if (food.isSetFood()) {
            if (mShowSetFoodPopup) {
                FoodSetPopup popup = new FoodSetPopup(getContext(), food, mSoldOutManager);
                popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setOnConfirmListener(setFood -> notifyFoodClick(setFood));
                popup.showAtLocation(mRgCategoryFilter, Gravity.FILL, 0, 0);
            } else {
                notifyFoodClick(food);
            }
        } else if (food.getUnits().size() > 1) {
            UnitSelectDialog unitSelectDialog = new UnitSelectDialog(getContext(), food);
            unitSelectDialog.setOnFoodSelectListener(selectedFood -> {
                // Quantity confirmation applies only when the shop parameter equals 2 and the
                // chosen unit's food has the flag 1. The test runs on the food returned by the
                // unit dialog.
                if (App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 2 && selectedFood.getIsNeedConfirmFoodNumber() == 1) {
                    ComfirmFoodQuantityDialog mComfirmFoodQuantityDialog = new ComfirmFoodQuantityDialog(getContext(), selectedFood);
                    mComfirmFoodQuantityDialog.setOnConfirmListener(confirmedFood -> {
                        if (isGarnishOrHasTasteOrMethodFood(confirmedFood)) {
                            // 口味
                            showTasteMethodGarnishDialog(confirmedFood);

                        } else {
                            notifyFoodClick(confirmedFood);
                        }
                    });
                    mComfirmFoodQuantityDialog.show();
                }else {
                    if (isGarnishOrHasTasteOrMethodFood(selectedFood)) {
                        // 口味
                        showTasteMethodGarnishDialog(selectedFood);
                    } else {
                        notifyFoodClick(selectedFood);
                    }
                }
            });
            unitSelectDialog.show();
        } else {
            if (App.getMdbConfig().getShopParam().getOrderFoodConfirmNumberAfterPrintedIsActive() == 2 && food.getIsNeedConfirmFoodNumber() == 1) {
                ComfirmFoodQuantityDialog mComfirmFoodQuantityDialog = new ComfirmFoodQuantityDialog(getContext(), food);
                mComfirmFoodQuantityDialog.setOnConfirmListener(confirmedFood -> {
                    if (isGarnishOrHasTasteOrMethodFood(confirmedFood)) {
                        // 口味
                        showTasteMethodGarnishDialog(confirmedFood);
                    } else {
                        notifyFoodClick(confirmedFood);
                    }
                });
                mComfirmFoodQuantityDialog.show();
            }else {
                if (isGarnishOrHasTasteOrMethodFood(food)) {
                    // 口味
                    showTasteMethodGarnishDialog(food);
                } else {
                    notifyFoodClick(food);
                }
            }
        }
    }

    /**
     * The dialog's confirmed food, not the one passed in, goes to the listener.
     */
    private void showTasteMethodGarnishDialog(FoodModel food) {
        TasteMethodGarnishFoodDialog tasteMethodGarnishFoodDialog = new TasteMethodGarnishFoodDialog(getContext(), food);
        tasteMethodGarnishFoodDialog.setOnConfirmListener(confirmedFood -> notifyFoodClick(confirmedFood));
        tasteMethodGarnishFoodDialog.show();
    }

    /**
     * True if the food has a taste group or making-method group. Otherwise it is true only for a
     * batching tag id above 0 on a food that is neither set nor temp, with side dishes enabled.
     * Example: empty lists, batching id 3 and side dishes off gives false, so the food goes
     * straight to the listener.
     */
    private boolean isGarnishOrHasTasteOrMethodFood(FoodModel foodModel) {
        return !TextUtils.isEmpty(foodModel.getTasteGroupList())
                || !TextUtils.isEmpty(foodModel.getMakingMethodGroupList())
                || (foodModel.getBatchingFoodTagId() > 0
                && !foodModel.isSetFood()
                && !foodModel.isTempFood()
                && Config.getInstance().isSideDishEnabled());
    }

    /**
     * Rebuilds every category button from scratch, then checks the child at position in the first
     * group. Each button's id is its index and its tag is the category key.
     */
    private void renderCategory(List<String> categories, int position) {
        Log.v(LOG_TAG, "renderCategory(): categories = " + categories);
        mRgCategoryFilter.removeAllViews();
        mRgCategoryFilter2.removeAllViews();
        mRgCategoryFilter.clearCheck();
        mRgCategoryFilter2.clearCheck();
        for (int i = 0; i < categories.size(); i++) {
            String category = categories.get(i);
            String categoryName = mFoodBundle.getCategory(category, App.getMdbConfig().getLangIndex());

            final RadioButton button = ViewUtil.buildUnderlineRadioButton(getContext(), categoryName);
            // The id doubles as the index, and its parity tells the listener which row the button
            // sits in.
            button.setId(i);
            button.setTag(category);
            // The "key_all" button shows and stores the localized "all" caption; the listener maps
            // that caption back to "key_all".
            if (category.equals("key_all")) {
                button.setText(R.string.caption_menu_grid_filter_all);
                button.setTag(getContext().getString(R.string.caption_menu_grid_filter_all));
                button.setChecked(true);
            }
            if (Config.getInstance().isFoodCategoryTwoLineShows()) {
                mRgCategoryFilter2.setVisibility(VISIBLE);
                mSplitMenuFilterLine.setVisibility(VISIBLE);
                // Even indices go to the first row and odd to the second. Five categories give 0,
                // 2, 4 on top and 1, 3 below.
                if (i % 2 == 0) {
                    mRgCategoryFilter.addView(button);
                } else {
                    mRgCategoryFilter2.addView(button);
                }
            } else {
                mRgCategoryFilter2.setVisibility(GONE);
                mSplitMenuFilterLine.setVisibility(GONE);
                mRgCategoryFilter.addView(button);
            }

            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView == null) {
                        return;
                    }
                    if (isChecked) {
                        if (Config.getInstance().isFoodCategoryTwoLineShows()) {
                            // The two RadioGroups are independent, so checking a button in one row
                            // clears the other row to keep a single checked category.
                            if (buttonView.getId() % 2 == 0) {
                                mRgCategoryFilter2.clearCheck();
                            } else {
                                mRgCategoryFilter.clearCheck();
                            }
                        }
                        if (button != null) {
                            mCategory = (String) button.getTag();
                            if (mCategory.equals(mContext.getString(R.string.caption_menu_grid_filter_all))) {
                                mCategory = "key_all";
                            }
                        }
                        updateFoodDisplay();
                    }
                }
            });
        }

        // Scrolls the category strip back to its start so the first button, the one checked next,
        // is in view.
        mScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        // position counts children of the first group only. With two rows, child 0 is still
        // category 0, but child 1 is category 2.
        if (mRgCategoryFilter.getChildAt(position) != null) {
            mRgCategoryFilter.check(mRgCategoryFilter.getChildAt(position).getId());
        }
    }

    private void renderSoldOut(SoldOutBundleModel soldOutMdel) {
        mAdapter.setSoldOuts(soldOutMdel);
    }

    private OnFoodClickListener mListener;

    public void setOnFoodClickListener(OnFoodClickListener listener) {
        mListener = listener;
    }

    /**
     * A food is dropped silently if no listener has been set.
     */
    private void notifyFoodClick(FoodModel food) {
        if (mListener != null) {
            mListener.onFoodClick(food);
        }
    }

    private void showLoading() {
        mLoadingDialog.show();
    }

    private void hideLoading() {
        mLoadingDialog.dismiss();
    }

    /**
     * Delivers the food bundle. It is stored even when there is no order yet, so a later
     * restMenuGrid can categorize it.
     */
    private class FoodObserver extends DefaultObserver<FoodBundleModel> {

        @Override
        public void onNext(FoodBundleModel foodBundle) {
            super.onNext(foodBundle);

            OrderModel order = OrderCenter.getInstance().getOrder();

            mFoodBundle = foodBundle;

            if (order == null) {
                return;
            }

            Map<String, List<FoodModel>> categorized = getCategorized(order.getOrderSubType());

            List<String> categories = new ArrayList<>(categorized.keySet());

            renderCategory(categories, 0);

            if (!categories.isEmpty()) {
                mCategory = categories.get(0);
            }

            updateFoodDisplay();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtil.handle(getContext(), throwable);
        }
    }

    /**
     * Only drives the loading dialog around the sold-out fetch. The grid's sold-out markers change
     * only through the SoldOutChangedEvent branch.
     */
    private class SoldOutObserver extends DefaultObserver<SoldOutBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(SoldOutBundleModel soldOutBundle) {
            super.onNext(soldOutBundle);
            hideLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            hideLoading();

            ErrorUtil.handle(getContext(), throwable);
        }
    }
}
