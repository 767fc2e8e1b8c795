/*
 * Holds the data of a third-party coupon verification: paid and due amounts, order and deal
 * identifiers, cost and value figures, the coupon code and its use time. It is a plain mutable
 * bean with a no-argument constructor and no validation, so unset fields stay null or zero.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.group;

import java.math.BigDecimal;

public class ThirdPartyVerifyModel {
    /**
     * All money fields are BigDecimal and stay null until set.
     */
    private BigDecimal buyPrice;
    private BigDecimal due;
    private String orderId;

    private BigDecimal bizCost;
    private String dealId;
    private BigDecimal dealValue;
    private BigDecimal couponBuyPrice;
    /**
     * The use time is a long, unlike the string times in PrepareConsumeModel; this class does not
     * fix its unit.
     */
    private long useTime;
    private String dealTitle;
    private String couponCode;

    /**
     * The empty constructor lets callers create the model and then fill it through setters.
     */
    public ThirdPartyVerifyModel() {
    }

    public void setBizCost(BigDecimal bizCost) {
        this.bizCost = bizCost;
    }

    public void setBuyPrice(BigDecimal buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCouponBuyPrice(BigDecimal couponBuyPrice) {
        this.couponBuyPrice = couponBuyPrice;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setDealValue(BigDecimal dealValue) {
        this.dealValue = dealValue;
    }

    public void setDue(BigDecimal due) {
        this.due = due;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public BigDecimal getDue() {
        return due;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getBizCost() {
        return bizCost;
    }

    public String getDealId() {
        return dealId;
    }

    public BigDecimal getDealValue() {
        return dealValue;
    }

    public BigDecimal getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
