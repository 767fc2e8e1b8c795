/*
 * Groups foods by the ingredients named in each food's comma-separated key-element string. The
 * view toggles ingredient tags, and the presenter renders the union of foods under the checked
 * tags together with the last sold-out bundle. initFoodsData must run first to build the
 * ingredient map. renderSoldOutData stores the bundle and clears the multi-select cache before
 * rendering. Tag toggles reuse the stored bundle, which stays null until renderSoldOutData has
 * been called.
 */
package com.pelvatix.mendianbao.v2.more.soldout.presenter;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.setsoldout.MultiSoldOutOperatePresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.IngredientSoldOutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IngredientSoldOutPresenter extends MultiSoldOutOperatePresenter<IngredientSoldOutView> {

    private SoldOutBundleModel mSoldOuts;

    private final List<String> mTags = new ArrayList<>();
    private final List<FoodModel> mFilterFoods = new ArrayList<>();
    /**
     * Maps each ingredient name to the foods that contain it, in first-seen order. The map is
     * never cleared, so calling initFoodsData again adds to the existing groups instead of
     * replacing them.
     */
    private final Map<String, List<FoodModel>> mCategorized = new LinkedHashMap<>();

    @Override
    public void requestUpdateDataSource() {
        mView.requestUpdateDataSource();
    }

    public void initFoodsData(List<FoodModel> foods) {
        List<String> ingredientLst = initIngredients(foods);
        mView.fillGroupIngredient(ingredientLst);
    }

    private List<String> initIngredients(List<FoodModel> foods) {
        final List<String> ingredientLst = new ArrayList<>();
        for (FoodModel food : foods) {
            String key = food.getFoodKeyElementLst();
            // Example: a key of "egg,,milk" splits into "egg", "" and "milk". The empty piece is
            // skipped, so the food is filed under egg and milk. A trailing comma adds no piece,
            // because split drops trailing empty strings.
            String[] ingredients = key.split(",");
            for (int i = 0; i < ingredients.length; i++) {
                if (TextUtils.isEmpty(ingredients[i]))
                    continue;
                fillOrganizedMap(food, ingredients[i]);
                // The returned list holds each ingredient once, in the same first-seen order as
                // the map keys.
                if (!ingredientLst.contains(ingredients[i])) {
                    ingredientLst.add(ingredients[i]);
                }
            }
        }
        return ingredientLst;
    }

    private void fillOrganizedMap(FoodModel food, String ingredient) {
        List<FoodModel> lst = mCategorized.get(ingredient);
        if (lst == null) {
            lst = new ArrayList<>();
            mCategorized.put(ingredient, lst);
        }
        if (!lst.contains(food))
            lst.add(food);

    }

    public void onTagCheckChanged(String ingredient, boolean nowChecked) {
        if (nowChecked) {
            if (!mTags.contains(ingredient))
                mTags.add(ingredient);
        } else {
            mTags.remove(ingredient);
        }
        mView.renderData(getCategoriedFoods(), mSoldOuts);
    }

    public void renderSoldOutData(SoldOutBundleModel soldOuts) {
        this.mSoldOuts = soldOuts;
        clearMultiSelectCache();
        mView.renderData(getCategoriedFoods(), this.mSoldOuts);
    }

    /**
     * Collects through a HashSet, so a food listed under two checked tags is added once, as judged
     * by FoodModel's equals and hashCode. The result order follows the set, not tag or food order.
     * The same mFilterFoods list is returned every time and is cleared on the next call.
     */
    private List<FoodModel> getCategoriedFoods() {
        mFilterFoods.clear();
        Set<FoodModel> set = new HashSet<>();
        for (String key : mTags) {
            set.addAll(getFoods(key));
        }
        mFilterFoods.addAll(set);
        return mFilterFoods;
    }

    /**
     * Returns the map's own list rather than a copy, or an immutable empty list for an ingredient
     * that was never seen.
     */
    public List<FoodModel> getFoods(String key) {
        if (mCategorized.containsKey(key))
            return mCategorized.get(key);
        else
            return Collections.emptyList();
    }

}
