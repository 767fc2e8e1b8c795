/*
 * Lets the user pick the dishes inside a set meal in a popup and returns the completed set. Each
 * constructor copies its input, builds the flat row list mSelected (one header row per category
 * followed by that category's choice rows), then initList wires two lists: the left one shows
 * those rows, and the right three-column grid shows the options of the current row. A tap in the
 * grid fills the current row; in categories whose switch value is 2, filling the trailing empty
 * row adds a new empty row after it, and the category's choose count is kept at filled rows plus
 * one. confirm() walks the rows in category order, writes the choices into the set's categories
 * and passes the set to the confirm listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FoodSetPopup extends PopupWindow {

    private static final String LOG_TAG = FoodSetPopup.class.getSimpleName();
    private Context mContext;
    private OnConfirmListener mListener;
    private OnCannelLister mOnCannelLister;
    private SoldOutManager mSoldOutManager;

    /**
     * Order lines of an existing set, with the parent set line at index 0; confirm() removes
     * entries as it matches them, and it stays empty for a set opened from the menu.
     */
    private List<OrderFoodModel> mSetFoodList = Collections.emptyList();
    /**
     * Parent set line whose remark, keys and prices confirm() copies onto the result; null when
     * the popup is built from a menu item.
     */
    private OrderFoodModel mSetFoodParentFoodModel;

    /**
     * Working copy of the set that confirm() rewrites and hands to the listener; its choose counts
     * are also changed while rows are added or deleted.
     */
    private FoodModel mOriginalFood;

    /**
     * Header rows and choice rows interleaved in category order; confirm() relies on that order
     * and on exactly one header row before each category's rows.
     */
    private final LinkedList<SelectedFoodModel> mSelected = new LinkedList<>();
    private final FoodSetSelectedAdapter mSelectedAdapter = new FoodSetSelectedAdapter();
    private final FoodSetDetailAdapter mDetailAdapter = new FoodSetDetailAdapter();

    private TextView mTvTitle;
    private RecyclerView mRvSelected;
    private RecyclerView mRvDetail;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    /**
     * Row whose options are shown in the detail grid and which a grid tap fills.
     */
    private SelectedFoodModel mCurrentSelected;

    private Gson gson = new Gson();

    public FoodSetPopup(@android.support.annotation.NonNull Context context,
                        FoodModel setFoodModel,
                        SoldOutManager soldOutManager) {
        // The content view, flags and background must be set before the popup is shown; the rest
        // only fills the views.
        super(context);
        mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_place_order_food_set, null);
        setContentView(view);

        mTvTitle = view.findViewById(R.id.tv_header_title);
        mRvSelected = view.findViewById(R.id.rv_food_set_selected);
        mRvDetail = view.findViewById(R.id.rv_food_set_detail);
        mBtnCancel = view.findViewById(R.id.btn_header_left);
        mBtnConfirm = view.findViewById(R.id.btn_food_set_confirm);

        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background, together with the outside-touchable and focusable flags, lets
        // a tap outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));

        mSoldOutManager = soldOutManager;

        // A Gson round trip builds a new FoodModel, so choose counts and items changed here are
        // not written into the caller's menu model.
        mOriginalFood = gson.fromJson(gson.toJson(setFoodModel), FoodModel.class);

        initTitle();
        initData();
        initList();
    }

    public FoodSetPopup(@android.support.annotation.NonNull Context context,
                        List<OrderFoodModel> setFoodList,
                        SoldOutManager soldOutManager) {
        super(context);
        mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_place_order_food_set, null);
        setContentView(view);

        mTvTitle = view.findViewById(R.id.tv_header_title);
        mRvSelected = view.findViewById(R.id.rv_food_set_selected);
        mRvDetail = view.findViewById(R.id.rv_food_set_detail);
        mBtnCancel = view.findViewById(R.id.btn_header_left);
        mBtnConfirm = view.findViewById(R.id.btn_food_set_confirm);

        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        mSoldOutManager = soldOutManager;

        // Copied the same way so that confirm() can remove matched entries without touching the
        // caller's list; an empty list makes get(0) throw.
        mSetFoodList = gson.fromJson(gson.toJson(setFoodList), new TypeToken<List<OrderFoodModel>>() {
        }.getType());
        mSetFoodParentFoodModel = mSetFoodList.get(0);
        mOriginalFood = mSetFoodList.get(0).getOriginalFood();

        initTitle();

        initCollocationData();
        initList();
    }

    /**
     * Titles the popup with the set's name in the configured language and hooks up the two
     * buttons; cancel tells the cancel listener before dismissing.
     */
    private void initTitle() {
        mTvTitle.setText(mOriginalFood.getFoodName(App.getMdbConfig().getLangIndex()));
        mBtnCancel.setOnClickListener(v -> {
            if (mOnCannelLister != null) {
                mOnCannelLister.onCannel();
            }
            dismiss();
        });

        mBtnConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Builds rows for a fresh set: per category, a header, then rows for items flagged selected
     * (at most chooseCount), then empty rows up to chooseCount. Example: chooseCount 3 with one
     * flagged item gives a header, one filled row and two empty rows.
     */
    private void initData() {
        final SetFoodDetailModel setFoodDetail = mOriginalFood.getSetFoodDetail();
        if (setFoodDetail == null || setFoodDetail.getFoodList() == null) {
            return;
        }

        for (final SetFoodDetailModel.SetItemModel setItem : setFoodDetail.getFoodList()) {
            // A switch value of 2 marks a free-choice category, where the user adds as many rows
            // as wanted instead of filling a fixed count.
            final boolean isArbitrarily = setItem.getCanSwitch() == 2;
            mSelected.add(SelectedFoodModel.forCategory(setItem.getFoodCategoryName(App.getMdbConfig().getLangIndex()),
                    setItem.getChooseCount(),
                    setItem.getItems().size(),
                    setItem.getCanSwitch(),
                    isArbitrarily));
            final int chooseCount = setItem.getChooseCount();
            Log.v(LOG_TAG, "initData(): setItem = " + setItem.getFoodCategoryName() + ", chooseCount = " + chooseCount);
            int actualChooseCount = 0;
            for (final SetFoodDetailModel.SetItemModel.FoodItemModel setFoodItem : setItem.getItems()) {
                if (setFoodItem.isSelected() && !isArbitrarily) {
                    mSelected.add(SelectedFoodModel.forSelection(setItem.getItems(),
                            setFoodItem,
                            setItem.getCanSwitch(),
                            false,
                            setItem.getFoodCategoryName(),
                            false));
                    actualChooseCount++;
                    Log.v(LOG_TAG, "initData(): actualChooseCount = " + actualChooseCount);
                    if (actualChooseCount == chooseCount) {
                        break;
                    }
                }
            }
            // A free-choice category starts with one empty row, and its choose count is set to 1
            // so confirm() reads exactly that row.
            if (isArbitrarily && !setItem.getItems().isEmpty()) {
                mSelected.add(SelectedFoodModel.forSelection(setItem.getItems(),
                        null,
                        setItem.getCanSwitch(),
                        true,
                        setItem.getFoodCategoryName(),
                        false));
                initChooseCount(setItem.getFoodCategoryName(), 0);
            } else {
                for (int i = actualChooseCount; i < chooseCount; i++) {
                    // A category with no items gets no choice rows, only its header.
                    if (setItem.getItems().isEmpty()) {
                        break;
                    } else {
                        mSelected.add(SelectedFoodModel.forSelection(setItem.getItems(),
                                null,
                                setItem.getCanSwitch(),
                                false,
                                setItem.getFoodCategoryName(),
                                false));
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rows for an existing set from its order lines: an item gets a row for each
     * order line with the same food key, unit key and temporary category. Fixed categories are
     * topped up to chooseCount with rows preset to the first item instead of left empty.
     */
    private void initCollocationData() {
        final SetFoodDetailModel setFoodDetail = mOriginalFood.getSetFoodDetail();
        if (setFoodDetail == null || setFoodDetail.getFoodList() == null) {
            return;
        }

        final List<SetFoodDetailModel.SetItemModel> setFoodList = gson.fromJson(gson.toJson(setFoodDetail.getFoodList()),
                new TypeToken<List<SetFoodDetailModel.SetItemModel>>() {
                }.getType());

        for (final SetFoodDetailModel.SetItemModel setItem : setFoodList) {
            final boolean isArbitrarily = setItem.getCanSwitch() == 2;
            mSelected.add(SelectedFoodModel.forCategory(setItem.getFoodCategoryName(App.getMdbConfig().getLangIndex()),
                    setItem.getChooseCount(),
                    setItem.getItems().size(),
                    setItem.getCanSwitch(),
                    isArbitrarily));
            final int chooseCount = setItem.getChooseCount();
            Log.v(LOG_TAG, "initCollocationData(): setItem = " + setItem.getFoodCategoryName() + ", chooseCount = " + chooseCount);
            int actualChooseCount = 0;
            for (final SetFoodDetailModel.SetItemModel.FoodItemModel setFoodItem : setItem.getItems()) {
                for (final OrderFoodModel setFoodModel : mSetFoodList) {
                    // Both category names are checked for null before equals, so order lines
                    // without a temporary category never match.
                    if (setFoodItem.getFoodKey().equals(setFoodModel.getFoodKey()) && setFoodItem.getUnitKey().equals(setFoodModel.getUnitKey())
                            && setFoodModel.getTempFoodCategory() != null && setItem.getFoodCategoryName() != null && setFoodModel.getTempFoodCategory().equals(setItem.getFoodCategoryName())) {
                        mSelected.add(SelectedFoodModel.forSelection(setItem.getItems(),
                                setFoodItem,
                                setItem.getCanSwitch(),
                                isArbitrarily,
                                setItem.getFoodCategoryName(),
                                false));
                        actualChooseCount++;
                        Log.v(LOG_TAG, "initCollocationData(): actualChooseCount = " + actualChooseCount);
                        if (actualChooseCount == chooseCount) {
                            // This break leaves only the scan over order lines; the scan over the
                            // category's items goes on.
                            break;
                        }
                    }
                }
            }
            // Free-choice categories get one trailing empty row after the matched ones, like the
            // footer added by addFooter.
            if (isArbitrarily && !setItem.getItems().isEmpty()) {
                mSelected.add(SelectedFoodModel.forSelection(setItem.getItems(),
                        null,
                        setItem.getCanSwitch(),
                        true,
                        setItem.getFoodCategoryName(),
                        false));
            } else {
                for (int i = actualChooseCount; i < chooseCount; i++) {
                    if (setItem.getItems().isEmpty()) {
                        break;
                    } else {
                        mSelected.add(SelectedFoodModel.forSelection(setItem.getItems(),
                                setItem.getItems().get(0),
                                setItem.getCanSwitch(),
                                false,
                                setItem.getFoodCategoryName(),
                                false));
                    }
                }
            }
        }

        // Sets each free-choice header's count and the category's choose count from the rows just
        // built.
        for (int i = 0; i < mSelected.size(); i++) {
            initSelectedCount(mSelected.get(i));
        }

    }

    private void initList() {

        // The selected-rows adapter receives mSelected itself, so changes to the list show after
        // notifyDataSetChanged.
        mSelectedAdapter.setSelectedFoods(mSelected);
        mSelectedAdapter.setOnSelectedFoodClickListener(new FoodSetSelectedAdapter.OnSelectedFoodClickListener() {
            @Override
            public void onSelectedFoodClick(SelectedFoodModel selectedFoodModel) {
                // Makes the tapped row the only highlighted one and shows its options in the grid.
                mCurrentSelected = selectedFoodModel;
                initSelectedState();
                mSelectedAdapter.notifyDataSetChanged();
                mDetailAdapter.setFoods(selectedFoodModel.getSelection());
            }

            @Override
            public void onDelClick(SelectedFoodModel selectedFoodModel, int position) {
                // The row is removed by its adapter position, which matches its index in mSelected
                // because the adapter shows that list.
                mSelected.remove(position);

                if (mCurrentSelected == selectedFoodModel) {
                    // When the deleted row was current, focus moves to the last empty row of the
                    // same free-choice category, or to index 1 if there is none; the deleted row
                    // must have a non-null free-choice category name.
                    final int index = getCurrentIndex(selectedFoodModel);
                    mCurrentSelected = mSelected.get(index);
                    mCurrentSelected.setIsSelected(true);
                }
                // Recounts the deleted row's category so its header and choose count drop by one.
                initSelectedCount(selectedFoodModel);
                mSelectedAdapter.notifyDataSetChanged();
            }
        });
        mRvSelected.setAdapter(mSelectedAdapter);
        mRvSelected.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        final DividerItemDecoration decoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_common_split_line));
        mRvSelected.addItemDecoration(decoration);


        mDetailAdapter.setOnItemClickedListener(foodItemModel -> {
            // Rows with a modifiable value of 0 ignore grid taps.
            if (mCurrentSelected.getModifiable() != 0) {
                if (mCurrentSelected.isArbitrarily()) {
                    initArbitrarily(foodItemModel);
                } else {
                    mCurrentSelected.setSelected(foodItemModel);
                    mSelectedAdapter.notifyDataSetChanged();
                }
            }
        });
        mRvDetail.setAdapter(mDetailAdapter);
        mRvDetail.setLayoutManager(new GridLayoutManager(mContext, 3));


        // Index 0 is always a header, so the first choice row, if any, is current at start.
        if (mSelected.size() > 1) {
            mCurrentSelected = mSelected.get(1);
            mSelected.get(1).setIsSelected(true);
            mDetailAdapter.setFoods(mCurrentSelected.getSelection());
        }
    }

    /**
     * Fills the current row with the tapped item. A row that already holds an item just has it
     * replaced; tapping on the trailing empty row of a free-choice category fills it and adds a
     * new empty row. Example: two filled rows plus the empty one, a tap gives three filled rows
     * plus a new empty row, a header count of 3 and a choose count of 4.
     */
    private void initArbitrarily(SetFoodDetailModel.SetItemModel.FoodItemModel foodItem) {
        if (mCurrentSelected != null) {
            if (mCurrentSelected.getSelected() != null ||
                    !mCurrentSelected.isArbitrarily()) {
                mCurrentSelected.setSelected(foodItem);
            } else {
                // Caps a free-choice category at 50 filled rows; past that a toast is shown and
                // nothing changes.
                if (getSelectedCount(mCurrentSelected) < 50) {
                    mCurrentSelected.setSelected(foodItem);
                    mCurrentSelected.setIsSelected(false);
                    addFooter(mSelected.indexOf(mCurrentSelected) + 1);
                    initSelectedCount(mCurrentSelected);
                } else {
                    ToastUtil.showNegativeIconToast(mContext,
                            R.string.caption_menu_grid_food_set_arbitrarily_add_limit);
                }
            }

            mSelectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts a new empty free-choice row at position, sharing the current row's option list, and
     * makes it current so the next tap fills it.
     */
    private void addFooter(int position) {
        mCurrentSelected.setIsSelected(false);

        final SelectedFoodModel selectedFood = SelectedFoodModel.forSelection(mCurrentSelected.getSelection(), null, 2,
                true, mCurrentSelected.getArbitrarilyCategoryName(), true);

        mSelected.add(position, selectedFood);

        mCurrentSelected = selectedFood;
    }

    /**
     * Stores chooseCount plus one on every set category with that name, so confirm() also reads
     * the trailing empty row, whose null item is skipped. The comparison uses the category name
     * without a language index.
     */
    private void initChooseCount(String categoryName, int chooseCount) {
        if (categoryName != null) {
            for (int i = 0; i < mOriginalFood.getSetFoodDetail().getFoodList().size(); i++) {
                final String name = mOriginalFood.getSetFoodDetail().getFoodList().get(i).getFoodCategoryName();
                if (name != null && categoryName.equals(name)) {

                    mOriginalFood.getSetFoodDetail().getFoodList().get(i).setChooseCount(chooseCount + 1);
                }
            }
        }
    }

    /**
     * Returns the index of the last row in the deleted row's category that still has no item, or 1
     * when none exists.
     */
    private int getCurrentIndex(SelectedFoodModel selectedFoodModel) {
        int index = 1;
        for (int i = 0; i < mSelected.size(); i++) {
            if (selectedFoodModel.getArbitrarilyCategoryName().equals(mSelected.get(i).getArbitrarilyCategoryName())) {
                if (mSelected.get(i).getSelected() == null) {
                    index = i;
                }
            }
        }

        return index;
    }

    /**
     * Clears every row's highlight and sets it only on the current row.
     */
    private void initSelectedState() {
        for (int i = 0; i < mSelected.size(); i++) {
            mSelected.get(i).setIsSelected(false);
        }

        mCurrentSelected.setIsSelected(true);
    }

    /**
     * 获取对应类别选中的个数
     *
     * @param selectedFoodModel 选中的套餐
     * @return 选中个数
     */
    private int getSelectedCount(SelectedFoodModel selectedFoodModel) {
        if (selectedFoodModel == null) {
            return 0;
        }
        int selectedCount = 0;
        for (int i = 0; i < mSelected.size(); i++) {
            if (selectedFoodModel.getArbitrarilyCategoryName() != null && mSelected.get(i).getArbitrarilyCategoryName() != null &&
                    mSelected.get(i).getArbitrarilyCategoryName().equals(selectedFoodModel.getArbitrarilyCategoryName())) {
                if (mSelected.get(i).getSelected() != null) {
                    selectedCount += 1;
                }
            }
        }
        return selectedCount;
    }

    /**
     * For a free-choice row, writes the number of filled rows in its category onto the matching
     * header row and updates the category's choose count; other rows are ignored.
     */
    private void initSelectedCount(SelectedFoodModel selectedFoodModel) {
        if (selectedFoodModel == null || !selectedFoodModel.isArbitrarily()) {
            return;
        }
        final int selectedCount = getSelectedCount(selectedFoodModel);

        for (int i = 0; i < mSelected.size(); i++) {
            final String categoryName = mSelected.get(i).getCategoryName();
            if (categoryName != null && selectedFoodModel.getArbitrarilyCategoryName().equals(categoryName)) {
                mSelected.get(i).setSelectCount(selectedCount);
            }
        }

        initChooseCount(selectedFoodModel.getArbitrarilyCategoryName(), selectedCount);

    }

    /**
     * Builds the result in two passes over the set's categories. Validation runs first: any empty
     * fixed row, or a list with at most one row, stops with a toast. Then each category reads
     * chooseCount rows starting at mark and replaces its items with copies of the chosen items.
     * Any exception is logged and shown as a toast, and the listener is not called.
     */
    private void confirm() {
        try {
            // Starts at 1 to skip the header row at index 0.
            int mark = 1;
            for (final SetFoodDetailModel.SetItemModel foodModel : mOriginalFood.getSetFoodDetail().getFoodList()) {
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodItems = new ArrayList<>();
                for (SelectedFoodModel selectedFoodModel : mSelected) {
                    if (!selectedFoodModel.isArbitrarily() && !selectedFoodModel.isCategoryName() && selectedFoodModel.getSelected() == null) {
                        ToastUtil.showNegativeIconToast(mContext, R.string.caption_order_detail_can_not_find_detail_food_please_choose);
                        return;
                    }
                }
                if (mSelected.size() <= 1) {
                    ToastUtil.showNegativeIconToast(mContext, R.string.caption_order_detail_can_not_find_detail_food_please_choose);
                    return;
                }

                if (mSetFoodParentFoodModel != null) {
                    mOriginalFood.setFoodRemark(mSetFoodParentFoodModel.getFoodRemark(App.getMdbConfig().getLangIndex()));
                    mOriginalFood.setItemKey(mSetFoodParentFoodModel.getItemKey());
                    mOriginalFood.setMakeStatus(String.valueOf(mSetFoodParentFoodModel.getMakeStatus()));
                    // Only the first unit takes the parent line's pay and VIP prices.
                    mOriginalFood.getUnits().get(0).setPrice(mSetFoodParentFoodModel.getFoodPayPrice());
                    mOriginalFood.getUnits().get(0).setVipPrice(mSetFoodParentFoodModel.getVipPayPrice());
                    mOriginalFood.setModifyReason(mSetFoodParentFoodModel.getModifyReason());
                    mOriginalFood.setIsNeedConfirmFoodNumber(mSetFoodParentFoodModel.getIsNeedConfirmFoodNumber());
                }

                for (int index = 0; index < foodModel.getChooseCount(); index++) {
                    // Stops without calling the listener when the rows run out before a category's
                    // choose count.
                    if (mark > mSelected.size()) {
                        return;
                    }
                    // An empty row serializes to the JSON null and deserializes back to null, so
                    // it adds no item; any other row gives a fresh copy, so the shared option
                    // objects are not changed.
                    final SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = gson.fromJson(gson.toJson(mSelected.get(mark++).getSelected()), SetFoodDetailModel.SetItemModel.FoodItemModel.class);
                    if (foodItemModel != null) {
                        for (int i = 0; i < mSetFoodList.size(); i++) {
                            // Only food keys are compared, and a matched order line is removed so
                            // that repeated picks of one dish pair with separate order lines.
                            // Example: two rows of the same dish take the first and then the
                            // second matching line.
                            if (foodItemModel.getFoodKey().equals(mSetFoodList.get(i).getFoodKey())) {
                                foodItemModel.setFoodRemark(mSetFoodList.get(i).getFoodRemark(App.getMdbConfig().getLangIndex()));
                                foodItemModel.setItemKey(mSetFoodList.get(i).getItemKey());
                                foodItemModel.setMakeStatus(String.valueOf(mSetFoodList.get(i).getMakeStatus()));
                                foodItemModel.setAddPrice(mSetFoodList.get(i).getFoodPayPrice());
                                foodItemModel.setModifyReason(mSetFoodList.get(i).getModifyReason());
                                foodItemModel.setIsNeedConfirmFoodNumber(mSetFoodList.get(i).getIsNeedConfirmFoodNumber());
                                mSetFoodList.remove(i);
                                break;
                            }
                        }
                        foodItemModel.setFoodCategoryName(foodModel.getFoodCategoryName());
                        // Each row stands for one portion, so every chosen item is ordered once.
                        foodItemModel.setOrderedNumber(1);
                        foodItems.add(foodItemModel);
                    }
                }
                foodModel.setItems(foodItems);
                // 跳过下一个类别的标题行
                mark++;
            }

            if (mListener != null) {
                mListener.onConfirm(mOriginalFood);
            }

            dismiss();
        } catch (Exception e) {
            Log.e(LOG_TAG, "confirm(): failed to build the set", e);
            ToastUtil.showNegativeIconToast(mContext, R.string.caption_order_detail_can_not_find_detail_food_please_choose);
        }

    }

    /**
     * Replaces any earlier confirm listener; only one is kept.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public void setOnCannelLister(OnCannelLister listener) {
        mOnCannelLister = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(FoodModel foodModel);
    }

    public interface OnCannelLister {
        void onCannel();
    }

    /**
     * Asks the sold-out manager whether quantity more of the unit can be added and returns its
     * answer.
     */
    private boolean canAddFood(String unitKey, BigDecimal quantity) {
        return mSoldOutManager.tryAppendQuantity(unitKey, quantity);
    }

}
