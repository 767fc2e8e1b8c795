/*
 * Indexes a list of SoldOutModel entries by their food-unit key, so that dishes, dish-unit pairs
 * and order lines can be looked up without scanning the list. from() fills the map, and no shown
 * method changes it afterwards. Every contains and getSoldOut overload just derives a key and
 * reads the map. Presence in the map only means sold-out data exists for that key;
 * SoldOutModel.isSoldOut decides whether the quantity is exhausted.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 将List<SoldOutModel> 转换成可以被Food对象查Map，
 * 便于较快速度做到Food对象的售罄状态判断
 */

public class SoldOutBundleModel {

    private static String LOG_TAG = "SoldOutBundleModel";

    private final Map<String, SoldOutModel> mSoldOutMap = new HashMap<>();

    @Override
    public String toString() {
        return "SoldOutBundleModel(mSoldOutMap=" + mSoldOutMap + ")";
    }

    private SoldOutBundleModel() {

    }

    public static SoldOutBundleModel from(List<SoldOutModel> soldOuts) {

        SoldOutBundleModel soldOutBundleModel = new SoldOutBundleModel();
        for (SoldOutModel soldOut : soldOuts) {
            // Entries sharing a food-unit key overwrite one another, so the last one in the list
            // wins. A null list throws NullPointerException.
            soldOutBundleModel.mSoldOutMap.put(soldOut.getFoodUnitKey(), soldOut);
        }
        return soldOutBundleModel;
    }

    public boolean contains(String foodUnitKey) {
        return mSoldOutMap.containsKey(foodUnitKey);
    }

    /**
     * A lookup only hits when the key from FoodModel equals the string that
     * SoldOutModel.getFoodUnitKey produced for an entry.
     */
    public boolean contains(FoodModel foodModel) {
        return mSoldOutMap.containsKey(foodModel.getFoodUnitKey());
    }

    public boolean contains(FoodModel foodModel, FoodUnitModel foodUnitModel) {
        return mSoldOutMap.containsKey(foodModel.getFoodUnitKey(foodUnitModel));
    }

    public SoldOutModel getSoldOut(String foodUnitKey) {
        return mSoldOutMap.get(foodUnitKey);
    }

    public SoldOutModel getSoldOut(FoodModel foodModel) {
        return mSoldOutMap.get(foodModel.getFoodUnitKey());
    }

    public SoldOutModel getSoldOut(FoodModel foodModel, FoodUnitModel foodUnitModel) {
        return mSoldOutMap.get(foodModel.getFoodUnitKey(foodUnitModel));
    }

    public SoldOutModel getSoldOut(OrderFoodModel orderFoodModel) {
        return mSoldOutMap.get(orderFoodModel.getFoodUnitKey());
    }
}
