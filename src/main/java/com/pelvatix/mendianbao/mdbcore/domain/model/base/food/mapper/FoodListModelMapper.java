/*
 * Static entry points for building food models from cloud data, each forwarding to one shared
 * CloudFoodMapper. A whole food-list response, or a food list plus a tag list, yields a
 * FoodListModel, while a food list alone yields a list of FoodModel, with or without the isModify
 * flag.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;

import java.util.List;

public class FoodListModelMapper {
    /**
     * Created once when the class loads and reused by all four methods, so every call goes through
     * the same instance.
     */
    private static final CloudFoodMapper sCloudMapper = new CloudFoodMapper();

    public static FoodListModel transform(GetFoodLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static FoodListModel transformCloud(List<FoodRecord> cloudFoodRecordLst, List<FoodTagRecord> cloudTagRecord) {
        return sCloudMapper.transform(cloudFoodRecordLst, cloudTagRecord);
    }

    public static List<FoodModel> transformCloud(List<FoodRecord> cloudFoodRecordLst) {
        return sCloudMapper.transformFood(cloudFoodRecordLst);
    }

    public static List<FoodModel> transformCloud(List<FoodRecord> cloudFoodRecordLst, boolean isModify) {
        return sCloudMapper.transformFood(cloudFoodRecordLst, isModify);
    }
}
