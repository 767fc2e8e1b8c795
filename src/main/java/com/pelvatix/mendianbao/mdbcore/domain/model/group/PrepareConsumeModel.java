/*
 * Carries the details of a coupon code that is checked before being consumed: a result code,
 * coupon and deal identifiers, the deal title, three amounts, a count, two times kept as strings,
 * a minimum consume value and a message. Every field is set and read through plain accessors with
 * no checks, so unset fields stay null or zero.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.group;

import java.math.BigDecimal;

/**
 * Given code is about to consume, this class is the information about that code.
 */

public class PrepareConsumeModel {

    /**
     * Integer result code. Its meaning is set by whoever fills the model, and it stays 0 when
     * never set.
     */
    private int result;

    private String couponCode;
    private String dealId;
    private String dealTitle;

    /**
     * Amounts use BigDecimal, so their values are kept without binary floating-point rounding.
     */
    private BigDecimal dealValue;
    private BigDecimal dealPrice;
    private BigDecimal couponBuyPrice;

    private int count;

    /**
     * Times are stored as the text received and are not parsed or checked here.
     */
    private String couponEndTime;
    private String dealBeginTime;
    /**
     * Kept as an int, unlike the BigDecimal amounts above.
     */
    private int minConsume;

    private String message;

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponBuyPrice(BigDecimal couponBuyPrice) {
        this.couponBuyPrice = couponBuyPrice;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setDealBeginTime(String dealBeginTime) {
        this.dealBeginTime = dealBeginTime;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setDealValue(BigDecimal dealValue) {
        this.dealValue = dealValue;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinConsume(int minConsume) {
        this.minConsume = minConsume;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public BigDecimal getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getDealBeginTime() {
        return dealBeginTime;
    }

    public String getDealId() {
        return dealId;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public BigDecimal getDealValue() {
        return dealValue;
    }

    public String getMessage() {
        return message;
    }

    public int getMinConsume() {
        return minConsume;
    }

    public int getResult() {
        return result;
    }
}
