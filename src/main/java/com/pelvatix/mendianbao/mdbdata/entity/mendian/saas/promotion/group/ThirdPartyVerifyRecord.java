/*
 * One verified coupon entry, used as the element type of the record list in
 * ThirdPartyVerifyResponse.Data. It is a plain bean of ten String fields, each with a setter and a
 * getter, and it has no logic, validation or defaults.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group;

public class ThirdPartyVerifyRecord {
    private String orderId;
    private String couponCode;

    /**
     * It is spelled dealId here, while PrepareConsumeResponse.Data uses dealid. The price-like
     * fields buyPrice, dealValue, due, bizCost and couponBuyPrice are text, so a sum over several
     * records must parse each value and handle nulls first.
     */
    private String dealId;
    private String buyPrice;
    private String dealValue;
    private String due;

    private String bizCost;
    private String couponBuyPrice;
    /**
     * useTime is kept as the raw string, and no time format is assumed or checked here.
     */
    private String useTime;
    private String dealTitle;

    public void setBizCost(String bizCost) {
        this.bizCost = bizCost;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCouponBuyPrice(String couponBuyPrice) {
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

    public void setDealValue(String dealValue) {
        this.dealValue = dealValue;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getDue() {
        return due;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBizCost() {
        return bizCost;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealValue() {
        return dealValue;
    }

    public String getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
