/*
 * Wraps an optional FoodModel with a size unit, so a row can count how much room a food takes. The
 * three static factories fix the size, and the FoodModel may be null for an empty slot. Each
 * accessor gives a neutral value for a null food instead of throwing: an empty name, null unit or
 * image URL, and false for flags.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import lombok.ToString;

/**
 * A food placed on an e-menu row, with the room it takes: SIZE_SMALL (a line in a stack of three),
 * SIZE_MEDIUM (a cell with its picture) or SIZE_BIG (the big cell of a page). An empty layout slot
 * has no food.
 */
@ToString
public class EMenuFoodModel {

    /**
     * Sizes are counted against EMenuRowModel's capacity of 9, so a plain row fits three mediums
     * (3+3+3) or nine smalls.
     */
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MEDIUM = 3;
    /**
     * 12 is over the capacity of 9, so hasRoomFor rejects a big food even in an empty row; only
     * pageFromLayout places it.
     */
    public static final int SIZE_BIG = 12;

    /**
     * Null for an empty layout slot; the factories do not check it.
     */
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

    public static EMenuFoodModel forBig(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_BIG);
    }

    public FoodModel getFoodModel() {
        return mFoodModel;
    }

    public int getSize() {
        return mSize;
    }

    public String getFoodName() {
        // An empty slot gives "" here, while getFoodUnitKey and getMinPriceUnit give null.
        return mFoodModel != null ? mFoodModel.getFoodName() : "";
    }

    public String getFoodName(int langIndex) {
        return mFoodModel != null ? mFoodModel.getFoodName(langIndex) : "";
    }

    public String getFoodUnitKey() {
        return mFoodModel != null ? mFoodModel.getFoodUnitKey() : null;
    }

    public FoodUnitModel getMinPriceUnit() {
        return mFoodModel != null ? mFoodModel.getMinPriceUnit() : null;
    }

    public boolean hasMultipleUnit() {
        return mFoodModel != null && mFoodModel.hasMultipleUnit();
    }

    /**
     * Front and detail images both depend on the same hasImage check, so a food has either both or
     * neither.
     */
    public boolean hasFrontImage() {
        return mFoodModel != null && mFoodModel.hasImage();
    }

    public String getFrontImageUrl() {
        // The URL is built only after hasFrontImage has confirmed a food is present, so an empty
        // slot returns null without touching the food.
        return hasFrontImage() ? mFoodModel.buildFrontImageUrl() : null;
    }

    public boolean hasDetailImage() {
        return mFoodModel != null && mFoodModel.hasImage();
    }

    public String getDetailImageUrl() {
        return hasDetailImage() ? mFoodModel.buildDetailImageUrl() : null;
    }
}
