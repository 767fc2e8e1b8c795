/*
 * Holds the request body for updating a dish's sold-out entry, with each field written under the
 * JSON key named in its Gson @SerializedName annotation. Every value is a String. The nested
 * Builder accepts quantities as BigDecimal and turns them into plain decimal text, then build()
 * passes all ten values to the constructor in a fixed order. Values can still be changed
 * afterwards through the setters, and toString reads them back through the getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * @description 沽清菜单更新参数
 */

public class SetSoldOutFoodParamModel {

    /**
     * Default quantity as decimal text; when set through the Builder it comes from
     * BigDecimal.toPlainString, so it carries no exponent notation.
     */
    @SerializedName("defaultQty")
    private String mDefaultQty;

    //菜品主键ID
    @SerializedName("foodKey")
    private String mFoodKey;

    //菜品名称
    @SerializedName("foodName")
    private String mFoodName;

    /**
     * Current quantity, also decimal text, serialized under the key qty.
     */
    @SerializedName("qty")
    private String mQty;

    //菜品单位
    @SerializedName("unit")
    private String mUnit;

    //菜品单位ID
    @SerializedName("unitKey")
    private String mUnitKey;

    /**
     * Passed through as given; nothing in this class checks its value.
     */
    @SerializedName("actionType")
    private String mActionType;

    /**
     * The Builder fills this from its conversionMappingId parameter.
     */
    @SerializedName("itemId")
    private String mItemId;

    /**
     * Paired with mUnitAdjuvantQty below; stored as given.
     */
    @SerializedName("unitAdjuvant")
    private String mUnitAdjuvant;

    /**
     * Plain decimal text when set through the Builder, like the other quantities.
     */
    @SerializedName("unitAdjuvantQty")
    private String mUnitAdjuvantQty;

    /**
     * Argument order must match the order used in Builder.build(). All ten parameters are Strings,
     * so swapping two would still compile and would put a value under the wrong JSON key.
     */
    public SetSoldOutFoodParamModel(String defaultQty, String foodKey, String foodName, String qty, String unit, String unitKey, String actionType, String itemId, String unitAdjuvant, String unitAdjuvantQty) {
        mDefaultQty = defaultQty;
        mFoodKey = foodKey;
        mFoodName = foodName;
        mQty = qty;
        mUnit = unit;
        mUnitKey = unitKey;
        mActionType = actionType;
        mItemId = itemId;
        mUnitAdjuvant = unitAdjuvant;
        mUnitAdjuvantQty = unitAdjuvantQty;
    }

    public void setActionType(String actionType) {
        mActionType = actionType;
    }

    public void setDefaultQty(String defaultQty) {
        mDefaultQty = defaultQty;
    }

    public void setFoodKey(String foodKey) {
        mFoodKey = foodKey;
    }

    public void setFoodName(String foodName) {
        mFoodName = foodName;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public void setQty(String qty) {
        mQty = qty;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setUnitAdjuvant(String unitAdjuvant) {
        mUnitAdjuvant = unitAdjuvant;
    }

    public void setUnitAdjuvantQty(String unitAdjuvantQty) {
        mUnitAdjuvantQty = unitAdjuvantQty;
    }

    public void setUnitKey(String unitKey) {
        mUnitKey = unitKey;
    }

    @Override
    public String toString() {
        return "SetSoldOutFoodParamModel(" +
                "mDefaultQty=" + getDefaultQty() +
                ", mFoodKey=" + getFoodKey() +
                ", mFoodName=" + getFoodName() +
                ", mQty=" + getQty() +
                ", mUnit=" + getUnit() +
                ", mUnitKey=" + getUnitKey() +
                ", mActionType=" + getActionType() +
                ", mItemId=" + getItemId() +
                ", mUnitAdjuvant=" + getUnitAdjuvant() +
                ", mUnitAdjuvantQty=" + getUnitAdjuvantQty() +
                ")";
    }

    public String getDefaultQty() {
        return mDefaultQty;
    }

    public String getFoodKey() {
        return mFoodKey;
    }

    public String getFoodName() {
        return mFoodName;
    }

    public String getQty() {
        return mQty;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getUnitKey() {
        return mUnitKey;
    }

    public String getActionType() {
        return mActionType;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getUnitAdjuvant() {
        return mUnitAdjuvant;
    }

    public String getUnitAdjuvantQty() {
        return mUnitAdjuvantQty;
    }

    /**
     * Collects values one at a time, and each setter returns the builder itself so calls can be
     * chained. Any value never set reaches the model as null.
     */
    public static final class Builder {
        private String mDefaultQty;
        private String mFoodKey;
        private String mFoodName;
        private String mQty;
        private String mUnit;
        private String mUnitKey;
        private String mActionType;
        private String mItemId;
        private String mUnitAdjuvant;
        private String mUnitAdjuvantQty;

        public Builder() {

        }

        /**
         * toPlainString writes the number without an exponent, for example new BigDecimal("1E+2")
         * becomes "100". A null argument throws NullPointerException here, not at build().
         */
        public Builder defaultQty(BigDecimal defaultQty) {
            mDefaultQty = defaultQty.toPlainString();
            return this;
        }

        public Builder foodKey(String foodKey) {
            mFoodKey = foodKey;
            return this;
        }

        public Builder foodName(String foodName) {
            mFoodName = foodName;
            return this;
        }

        public Builder qty(BigDecimal qty) {
            mQty = qty.toPlainString();
            return this;
        }

        public Builder unit(String unit) {
            mUnit = unit;
            return this;
        }

        public Builder unitKey(String unitKey) {
            mUnitKey = unitKey;
            return this;
        }

        public Builder actionType(String actionType) {
            mActionType = actionType;
            return this;
        }

        /**
         * The argument is stored as the itemId field.
         */
        public Builder itemId(String conversionMappingId) {
            mItemId = conversionMappingId;
            return this;
        }

        public Builder unitAdjuvant(String unitAdjuvant) {
            mUnitAdjuvant = unitAdjuvant;
            return this;
        }

        /**
         * Same conversion as defaultQty and qty, and the scale is kept: a BigDecimal of 2.50 is
         * stored as "2.50".
         */
        public Builder unitAdjuvantQty(BigDecimal unitAdjuvantQty) {
            mUnitAdjuvantQty = unitAdjuvantQty.toPlainString();
            return this;
        }

        /**
         * Creates a new model from whatever has been set so far on each call. The builder stays
         * usable, and later calls reflect any further changes.
         */
        public SetSoldOutFoodParamModel build() {
            return new SetSoldOutFoodParamModel(mDefaultQty, mFoodKey, mFoodName, mQty, mUnit, mUnitKey, mActionType, mItemId, mUnitAdjuvant, mUnitAdjuvantQty);
        }

    }

}
