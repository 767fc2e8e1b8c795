/*
 * Describes the sold-out state of one dish in one unit, with quantities held as BigDecimal and
 * per-language names held in int-keyed SparseArray maps. It is a mutable bean whose fields are set
 * one by one. getFoodUnitKey combines the dish and unit keys into the string that
 * SoldOutBundleModel indexes by, and isSoldOut derives the state from qty alone.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.util.SparseArray;

import java.math.BigDecimal;

/**
 * @remark 菜品沽清信息，按菜品与单位区分
 */

public class SoldOutModel {

    /**
     * Kept apart from qty; isSoldOut ignores it.
     */
    private BigDecimal defaultQty;
    private String foodKey;
    private String foodName;
    private String unitKey;
    private BigDecimal qty;
    private String unit;
    private String actionType;

    // 该菜品是否可以负数售罄
    private String soldoutNegative;
    // 单位转换率
    private BigDecimal unitAdjuvantQty;
    // 辅助单位
    private String unitAdjuvant;
    // 多语言处理
    private SparseArray<String> unitMutiLangs;
    /**
     * Same int-keyed form as unitMutiLangs; no lookup into it happens in this class.
     */
    private SparseArray<String> foodNameMutiLangs;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setDefaultQty(BigDecimal defaultQty) {
        this.defaultQty = defaultQty;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodNameMutiLangs(SparseArray<String> foodNameMutiLangs) {
        this.foodNameMutiLangs = foodNameMutiLangs;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public void setSoldoutNegative(String soldoutNegative) {
        this.soldoutNegative = soldoutNegative;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitAdjuvant(String unitAdjuvant) {
        this.unitAdjuvant = unitAdjuvant;
    }

    public void setUnitAdjuvantQty(BigDecimal unitAdjuvantQty) {
        this.unitAdjuvantQty = unitAdjuvantQty;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setUnitMutiLangs(SparseArray<String> unitMutiLangs) {
        this.unitMutiLangs = unitMutiLangs;
    }

    @Override
    public String toString() {
        return "SoldOutModel(" +
                "unitKey=" + getUnitKey() +
                ", actionType=" + getActionType() +
                ", foodKey=" + getFoodKey() +
                ", foodName=" + getFoodName() +
                ", unit=" + getUnit() +
                ", defaultQty=" + getDefaultQty() +
                ", qty=" + getQty() +
                ", soldoutNegative=" + getSoldoutNegative() +
                ", unitAdjuvantQty=" + getUnitAdjuvantQty() +
                ", unitAdjuvant=" + getUnitAdjuvant() +
                ", unitMutiLangs=" + getUnitMutiLangs() +
                ", foodNameMutiLangs=" + getFoodNameMutiLangs() +
                ")";
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getActionType() {
        return actionType;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getUnit() {
        return unit;
    }

    public BigDecimal getDefaultQty() {
        return defaultQty;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public String getSoldoutNegative() {
        return soldoutNegative;
    }

    public BigDecimal getUnitAdjuvantQty() {
        return unitAdjuvantQty;
    }

    public String getUnitAdjuvant() {
        return unitAdjuvant;
    }

    public SparseArray<String> getUnitMutiLangs() {
        return unitMutiLangs;
    }

    public SparseArray<String> getFoodNameMutiLangs() {
        return foodNameMutiLangs;
    }

    /**
     * Plain concatenation with no separator: foodKey "F1" and unitKey "U2" give "F1U2". A null
     * part is written as the text "null".
     */
    public String getFoodUnitKey() {
        return foodKey + unitKey;
    }

    public boolean isSoldOut() {
        // compareTo ignores scale, so 0.00 counts as sold out just like 0. A negative qty such as
        // -1 also returns true, and an unset (null) qty returns false. soldoutNegative is not
        // consulted.
        return qty != null && qty.compareTo(BigDecimal.ZERO) <= 0;
    }

}
