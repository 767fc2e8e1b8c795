package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

/**
 * One food slot of an e-menu row or page. The size says how much room the slot takes and how
 * it is drawn: 1 = small (three stacked in one container, no image), 3 = medium (a container of
 * its own, with image), 6 = small slot of a layout page, 12 = big slot of a layout page (image and
 * the food's alert text). A layout slot that names no known food has no FoodModel.
 */
public class EMenuFoodModel {

    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MEDIUM = 3;
    public static final int SIZE_PAGE_SMALL = 6;
    public static final int SIZE_PAGE_BIG = 12;

    private final FoodModel mFoodModel;

    private final int mSize;

    private EMenuFoodModel(FoodModel foodModel, int size) {
        mFoodModel = foodModel;
        mSize = size;
    }

    public static EMenuFoodModel forSmall(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_SMALL);
    }

    public static EMenuFoodModel forMedium(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_MEDIUM);
    }

    static EMenuFoodModel forPageSmall(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_PAGE_SMALL);
    }

    static EMenuFoodModel forPageBig(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_PAGE_BIG);
    }

    public FoodModel getFoodModel() {
        return mFoodModel;
    }

    public int getSize() {
        return mSize;
    }

    public boolean hasFrontImage() {
        return mFoodModel != null && mFoodModel.hasImage();
    }

    public String getFrontImageUrl() {
        return mFoodModel == null ? null : mFoodModel.buildFrontImageUrl();
    }

    public boolean hasDetailImage() {
        return mFoodModel != null && mFoodModel.hasImage();
    }

    public String getDetailImageUrl() {
        return mFoodModel == null ? null : mFoodModel.buildDetailImageUrl();
    }

    @Override
    public String toString() {
        return "EMenuFoodModel{food=" + (mFoodModel == null ? null : mFoodModel.getFoodName())
                + ", size=" + mSize + '}';
    }
}
