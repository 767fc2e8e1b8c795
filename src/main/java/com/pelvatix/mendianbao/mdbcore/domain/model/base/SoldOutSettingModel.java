package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * The sold-out settings screen's data: all foods split into sold out and not sold out, the
 * ingredient (batching) foods apart, and the sold-out entries themselves.
 */
@Getter
@ToString
public class SoldOutSettingModel {

    private final List<FoodModel> mAllFoods;

    private final List<FoodModel> mIngredientSoldOutLst = new ArrayList<>();

    private final List<FoodModel> mInSoldOutLst = new ArrayList<>();

    private final List<FoodModel> mNoSoldOutLst = new ArrayList<>();

    private SoldOutBundleModel mSoldOutBundleModel;

    public SoldOutSettingModel(List<SoldOutModel> soldOuts, List<FoodModel> foods) {
        mAllFoods = foods != null ? foods : new ArrayList<>();
        for (FoodModel food : mAllFoods) {
            if (food.isBatching()) {
                mIngredientSoldOutLst.add(food);
            }
        }
        transferData(SoldOutBundleModel.from(soldOuts != null ? soldOuts : new ArrayList<>()));
    }

    /**
     * Takes a newer sold-out list and splits the foods again by it.
     */
    public void transferData(SoldOutBundleModel soldOutBundleModel) {
        mSoldOutBundleModel = soldOutBundleModel;
        mInSoldOutLst.clear();
        mNoSoldOutLst.clear();
        for (FoodModel food : mAllFoods) {
            if (food.isBatching()) {
                continue;
            }
            if (soldOutBundleModel.contains(food)) {
                mInSoldOutLst.add(food);
            } else {
                mNoSoldOutLst.add(food);
            }
        }
    }
}
