/*
 * Adds a list of checked foods to SetSoldOutPresenter, so one request can set or cancel sold-out
 * for several foods. When nothing is checked it shows a message instead of sending anything.
 * Requests here do not clear the selection; only clearMultiSelectCache does, which
 * IngredientSoldOutPresenter calls on each new bundle.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter.setsoldout;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSoldOutOperatePresenter<T extends BaseView> extends SetSoldOutPresenter<T> {

    /**
     * Duplicates are kept out by a contains check, which relies on FoodModel equality.
     */
    private final List<FoodModel> mMultiLst = new ArrayList<>();

    public void onItemCheckChanged(boolean isChecked, FoodModel food) {
        if (isChecked) {
            if (!mMultiLst.contains(food)) {
                mMultiLst.add(food);
            }
        } else {
            mMultiLst.remove(food);
        }
    }

    public void clearMultiSelectCache() {
        mMultiLst.clear();
    }

    public void onMultiSetSoldOut() {
        if (checkEmpty())
            return;
        // The live list is passed, but transforms builds a new parameter list from it before the
        // request starts.
        multiSetSoldOut(mMultiLst);
    }

    /**
     * A single cancel ignores the checked list.
     */
    public void onCancelSoldOut(FoodModel food) {
        singleCancelSoldOut(food);
    }

    public void onMultiCancelSoldOut() {
        if (checkEmpty())
            return;
        multiCancelSoldOut(mMultiLst);
    }

    public boolean checkEmpty() {
        boolean empty = mMultiLst.isEmpty();
        if (empty) {
            mView.showMessage(R.string.caption_more_soldout_operating, R.string.msg_more_soldout_pls_choose_food);
        }
        return empty;
    }

}
