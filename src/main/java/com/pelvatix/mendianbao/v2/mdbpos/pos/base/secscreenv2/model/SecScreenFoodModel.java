/*
 * Holds one bill line sent from the main screen, as a Serializable object with plain setters and
 * getters and no checks. The cancel and send counts start at zero, so the adapter can compare them
 * to zero without calling their setters. Pay price and quantity have no default. The confirmation
 * flag is an int, and isNeedConfirmFoodNumber reads it as a boolean.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * ishop 主屏界面传过来的账单食物
 */

public class SecScreenFoodModel implements Serializable {
    private int mIsNeedConfirmFoodNumber;
    private String mName;
    private String mFoodRemark;
    private String mUnit;
    private String mParentFoodFromItemKey;
    private String mItemKey;
    private BigDecimal mPayPrice;
    private BigDecimal mQuantity;
    /**
     * The adapter calls compareTo on this and on the send count, so both are expected to stay
     * non-null. Passing null to their setters removes the zero default.
     */
    private BigDecimal mFoodCancelNumber = BigDecimal.ZERO;
    private BigDecimal mFoodSendNumber = BigDecimal.ZERO;
    private BigDecimal mProPrice;

    public void setFoodCancelNumber(BigDecimal mFoodCancenNumber) {
        this.mFoodCancelNumber = mFoodCancenNumber;
    }

    public void setFoodRemark(String mFoodRemark) {
        this.mFoodRemark = mFoodRemark;
    }

    public void setFoodSendNumber(BigDecimal mFoodSendNumber) {
        this.mFoodSendNumber = mFoodSendNumber;
    }

    /**
     * Only the value 1 counts as needing confirmation. Any other int, such as 0 or 2, reads as
     * false in isNeedConfirmFoodNumber.
     */
    public void setIsNeedConfirmFoodNumber(int mIsNeedConfirmFoodNumber) {
        this.mIsNeedConfirmFoodNumber = mIsNeedConfirmFoodNumber;
    }

    public void setItemKey(String mItemKey) {
        this.mItemKey = mItemKey;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setParentFoodFromItemKey(String mParentItemKey) {
        this.mParentFoodFromItemKey = mParentItemKey;
    }

    public void setPayPrice(BigDecimal mPayPrice) {
        this.mPayPrice = mPayPrice;
    }

    public void setProPrice(BigDecimal mProPrice) {
        this.mProPrice = mProPrice;
    }

    public void setQuantity(BigDecimal mQuantity) {
        this.mQuantity = mQuantity;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    /**
     * Prints all eleven fields through their getters, so null fields appear as "null".
     */
    public String toString() {
        return "SecScreenFoodModel(mName=" + getName() + ", mPayPrice=" + getPayPrice() + ", mProPrice=" + getProPrice() + ", mQuantity=" + getQuantity() + ", mIsNeedConfirmFoodNumber=" + getIsNeedConfirmFoodNumber() + ", mFoodRemark=" + getFoodRemark() + ", mUnit=" + getUnit() + ", mFoodCancelNumber=" + getFoodCancelNumber() + ", mFoodSendNumber=" + getFoodSendNumber() + ", mParentFoodFromItemKey=" + getParentFoodFromItemKey() + ", mItemKey=" + getItemKey() + ")";
    }

    public String getName() {
        return this.mName;
    }

    public BigDecimal getPayPrice() {
        return this.mPayPrice;
    }

    public BigDecimal getProPrice() {
        return this.mProPrice;
    }

    public BigDecimal getQuantity() {
        return this.mQuantity;
    }

    public int getIsNeedConfirmFoodNumber() {
        return this.mIsNeedConfirmFoodNumber;
    }

    public String getFoodRemark() {
        return this.mFoodRemark;
    }

    public String getUnit() {
        return this.mUnit;
    }

    public BigDecimal getFoodCancelNumber() {
        return this.mFoodCancelNumber;
    }

    public BigDecimal getFoodSendNumber() {
        return this.mFoodSendNumber;
    }

    public String getParentFoodFromItemKey() {
        return this.mParentFoodFromItemKey;
    }

    public String getItemKey() {
        return this.mItemKey;
    }



    /**
     * This turns the int flag into the boolean the adapter uses to append "?" to the quantity.
     */
    public boolean isNeedConfirmFoodNumber() {
        return mIsNeedConfirmFoodNumber == 1;
    }
}
