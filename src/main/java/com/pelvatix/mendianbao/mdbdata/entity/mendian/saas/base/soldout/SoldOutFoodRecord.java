/*
 * Holds one sold-out food entry as plain mutable state: every value is a String or a list of
 * Strings, set and read through paired setters and getters with no checks or conversion, and
 * toString builds a one-line dump from the getters. Instances arrive as list elements of
 * SetSoldOutFoodLstResponse.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

import java.util.List;

public class SoldOutFoodRecord {
    private String actionType;
    /**
     * Quantities such as defaultQty, qty and unitAdjuvantQty are kept as text; nothing here parses
     * them, so a non-numeric or empty value passes through unchanged.
     */
    private String defaultQty;
    private String foodKey;
    private String foodName;
    /**
     * Setters store the caller's list reference and getters return it as is, so a change made to
     * the list through either side shows in the record.
     */
    private List<String> foodNameMutiLangs;
    private String qty;
    private String soldoutNegative;
    private String unit;
    private String unitAdjuvant;
    private String unitAdjuvantQty;
    private String unitKey;
    private List<String> unitMutiLangs;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setDefaultQty(String defaultQty) {
        this.defaultQty = defaultQty;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodNameMutiLangs(List<String> foodNameMutiLangs) {
        this.foodNameMutiLangs = foodNameMutiLangs;
    }

    public void setQty(String qty) {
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

    public void setUnitAdjuvantQty(String unitAdjuvantQty) {
        this.unitAdjuvantQty = unitAdjuvantQty;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setUnitMutiLangs(List<String> unitMutiLangs) {
        this.unitMutiLangs = unitMutiLangs;
    }

    /**
     * Reads each value through its getter, in an order that differs from the field order;
     * concatenation turns a null into the text null and a list into its own toString output.
     */
    public String toString() {
        return "SoldOutFoodRecord(unitKey=" + this.getUnitKey() + ", actionType=" + this.getActionType() + ", foodKey=" + this.getFoodKey() + ", foodName=" + this.getFoodName() + ", unit=" + this.getUnit() + ", defaultQty=" + this.getDefaultQty() + ", qty=" + this.getQty() + ", soldoutNegative=" + this.getSoldoutNegative() + ", unitAdjuvantQty=" + this.getUnitAdjuvantQty() + ", unitAdjuvant=" + this.getUnitAdjuvant() + ", unitMutiLangs=" + this.getUnitMutiLangs() + ", foodNameMutiLangs=" + this.getFoodNameMutiLangs() + ")";
    }

    public String getUnitKey() {
        return this.unitKey;
    }

    public String getActionType() {
        return this.actionType;
    }

    public String getFoodKey() {
        return this.foodKey;
    }

    public String getFoodName() {
        return this.foodName;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getDefaultQty() {
        return this.defaultQty;
    }

    public String getQty() {
        return this.qty;
    }

    public String getSoldoutNegative() {
        return this.soldoutNegative;
    }

    public String getUnitAdjuvantQty() {
        return this.unitAdjuvantQty;
    }

    public String getUnitAdjuvant() {
        return this.unitAdjuvant;
    }

    public List<String> getUnitMutiLangs() {
        return this.unitMutiLangs;
    }

    public List<String> getFoodNameMutiLangs() {
        return this.foodNameMutiLangs;
    }
}
