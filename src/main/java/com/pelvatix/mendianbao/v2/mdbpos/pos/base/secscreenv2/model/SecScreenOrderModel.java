/*
 * Holds one whole bill as sent from the main screen: its status, checkout flag, input method,
 * order key, three amounts and the list of food lines. It has only setters and getters, with no
 * checks or derived values. The food list is kept as the reference it was given, so it can be
 * handed to the adapter's setFoods.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * ishop 主屏界面传过来的整单信息
 */
@SuppressWarnings("unused")
public class SecScreenOrderModel implements Serializable {
    /**
     * These constants name the values meant for mInputType, but setInputType accepts any int.
     */
    public static final int INPUT_TYPE_NONE = 0;
    public static final int INPUT_TYPE_CASH = 1;
    public static final int INPUT_TYPE_BANK_CARD = 2;
    /**
     * 当前账单状态
     */
    private int mOrderStatus;

    /**
     * 是否来自结账
     */
    private Boolean mIsFromCheckout = false;

    /**
     * 输入类型 （用户界面正在使用的输入方式）
     */
    private int mInputType;

    /**
     * 当前账单的key
     */
    private String mSaasOrderKey;

    /**
     * 总金额
     */
    private BigDecimal mFoodAmount;

    /**
     * 未付金额
     */
    private BigDecimal mUnPaidAmount;

    /**
     * 整单的实付金额
     */
    private BigDecimal mTotalPayPriceReal;

    /**
     * 账单的食物列表
     */
    private List<SecScreenFoodModel> mFoodList;

    public void setFoodAmount(BigDecimal mFoodAmount) {
        this.mFoodAmount = mFoodAmount;
    }

    public void setFoodList(List<SecScreenFoodModel> mFoodList) {
        this.mFoodList = mFoodList;
    }

    public void setInputType(int mInputType) {
        this.mInputType = mInputType;
    }

    /**
     * The field is a boxed Boolean that starts as false. This setter can replace it with null,
     * which getIsFromCheckout then returns.
     */
    public void setIsFromCheckout(Boolean mIsFromCheckout) {
        this.mIsFromCheckout = mIsFromCheckout;
    }

    public void setOrderStatus(int mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public void setSaasOrderKey(String mSaasOrderKey) {
        this.mSaasOrderKey = mSaasOrderKey;
    }

    public void setTotalPayPriceReal(BigDecimal mTotalPayPriceReal) {
        this.mTotalPayPriceReal = mTotalPayPriceReal;
    }

    public void setUnPaidAmount(BigDecimal mUnPaidAmount) {
        this.mUnPaidAmount = mUnPaidAmount;
    }

    /**
     * The food list prints each element through SecScreenFoodModel.toString, so this string grows
     * with the number of lines.
     */
    public String toString() {
        return "SecScreenOrderModel(mOrderStatus=" + getOrderStatus() + ", mIsFromCheckout=" + getIsFromCheckout() + ", mInputType=" + getInputType() + ", mSaasOrderKey=" + getSaasOrderKey() + ", mFoodAmount=" + getFoodAmount() + ", mUnPaidAmount=" + getUnPaidAmount() + ", mTotalPayPriceReal=" + getTotalPayPriceReal() + ", mFoodList=" + getFoodList() + ")";
    }

    public int getOrderStatus() {
        return this.mOrderStatus;
    }

    public Boolean getIsFromCheckout() {
        return this.mIsFromCheckout;
    }

    public int getInputType() {
        return this.mInputType;
    }

    public String getSaasOrderKey() {
        return this.mSaasOrderKey;
    }

    public BigDecimal getFoodAmount() {
        return this.mFoodAmount;
    }

    public BigDecimal getUnPaidAmount() {
        return this.mUnPaidAmount;
    }

    public BigDecimal getTotalPayPriceReal() {
        return this.mTotalPayPriceReal;
    }

    /**
     * Returns null if setFoodList was never called.
     */
    public List<SecScreenFoodModel> getFoodList() {
        return this.mFoodList;
    }
}
