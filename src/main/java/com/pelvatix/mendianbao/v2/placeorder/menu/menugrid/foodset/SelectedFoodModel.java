/*
 * Holds one row of the selected-foods list, which is either a category header or a single pick
 * slot. The two private constructors are reached only through forCategory and forSelection. A
 * header keeps a name and counts, a slot keeps its candidate foods and current pick, and
 * isCategoryName tells them apart by whether the category name is non-null. Only the pick, the
 * selected flag and the select count can change after creation.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;

import java.util.List;

public class SelectedFoodModel {

    private final String mCategoryName;
    private int mSelectCount;
    private final int mTotalCount;
    private final int mModifiable;
    private final boolean mIsArbitrarily;
    private final String mArbitrarilyCategoryName;

    /**
     * Boxed, but the adapter unboxes it when it calls setSelected on the row view, so callers must
     * keep it non-null.
     */
    private Boolean mIsSelected = false;

    //每一项对应的备选菜
    private final List<SetFoodDetailModel.SetItemModel.FoodItemModel> mSelection;
    //选中的菜
    private SetFoodDetailModel.SetItemModel.FoodItemModel mSelected;

    /**
     * Header form: the candidate list and the pick both stay null.
     */
    private SelectedFoodModel(String CategoryName, int selectCount, int totalCount,
                              int modifiable, boolean isArbitrarily) {
        this.mCategoryName = CategoryName;
        this.mSelectCount = selectCount;
        this.mTotalCount = totalCount;
        this.mModifiable = modifiable;
        this.mSelection = null;
        this.mIsArbitrarily = isArbitrarily;
        this.mArbitrarilyCategoryName = "";
    }

    /**
     * Slot form: mCategoryName is null, which is what makes isCategoryName false, and both counts
     * are 0.
     */
    private SelectedFoodModel(List<SetFoodDetailModel.SetItemModel.FoodItemModel> selection,
                              SetFoodDetailModel.SetItemModel.FoodItemModel selected,
                              int modifiable, boolean isArbitrarily, String arbitrarilyCategoryName,boolean isSelected) {
        this.mCategoryName = null;
        this.mSelectCount = 0;
        this.mTotalCount = 0;
        this.mSelection = selection;
        this.mSelected = selected;
        this.mModifiable = modifiable;
        this.mIsArbitrarily = isArbitrarily;
        this.mArbitrarilyCategoryName = arbitrarilyCategoryName;
        this.mIsSelected = isSelected;
    }

    /**
     * A null CategoryName would give a model that isCategoryName reports as a slot, so headers
     * need a non-null name.
     */
    public static SelectedFoodModel forCategory(String CategoryName, int selectCount, int totalCount,
                                                int modifiable, boolean isArbitrarily) {
        return new SelectedFoodModel(CategoryName, selectCount, totalCount, modifiable, isArbitrarily);
    }

    public static SelectedFoodModel forSelection(List<SetFoodDetailModel.SetItemModel.FoodItemModel> selection,
                                                 SetFoodDetailModel.SetItemModel.FoodItemModel selected,
                                                 int modifiable, boolean isArbitrarily, String arbitrarilyCategoryName,boolean isSelected) {
        return new SelectedFoodModel(selection, selected, modifiable, isArbitrarily, arbitrarilyCategoryName,isSelected);
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public int getSelectCount() {
        return mSelectCount;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getModifiable() {
        return mModifiable;
    }

    public boolean isArbitrarily() {
        return mIsArbitrarily;
    }

    public String getArbitrarilyCategoryName() {
        return mArbitrarilyCategoryName;
    }

    public Boolean getIsSelected() {
        return mIsSelected;
    }

    public List<SetFoodDetailModel.SetItemModel.FoodItemModel> getSelection() {
        return mSelection;
    }

    public SetFoodDetailModel.SetItemModel.FoodItemModel getSelected() {
        return mSelected;
    }

    /**
     * The only test of row kind; the adapter relies on it to skip headers in clicks and to choose
     * how to draw a row.
     */
    public boolean isCategoryName() {
        return this.mCategoryName != null;
    }

    /**
     * Passing null returns a slot to its empty state, which the adapter draws with the add prompt
     * and no delete icon.
     */
    public void setSelected(SetFoodDetailModel.SetItemModel.FoodItemModel selected) {
        this.mSelected = selected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    /**
     * Changes the count in the header text, which the adapter picks up only when the row is bound
     * again.
     */
    public void setSelectCount(int selectCount){
        this.mSelectCount = selectCount;
    }

    /**
     * Lists every field through its getter; the pick and the candidate list print with their own
     * toString.
     */
    @Override
    public String toString() {
        return "SelectedFoodModel(mCategoryName=" + getCategoryName() + ", mSelectCount=" + getSelectCount()
                + ", mTotalCount=" + getTotalCount() + ", mModifiable=" + getModifiable() + ", mIsArbitrarily="
                + isArbitrarily() + ", mArbitrarilyCategoryName=" + getArbitrarilyCategoryName() + ", mIsSelected="
                + getIsSelected() + ", mSelection=" + getSelection() + ", mSelected=" + getSelected() + ")";
    }
}
