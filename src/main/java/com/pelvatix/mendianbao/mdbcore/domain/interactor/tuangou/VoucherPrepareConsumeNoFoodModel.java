/*
 * Holds the deal and coupon details of a no-food coupon.
 * ThirdVoucherPrepareConsumeNoFoodUseCase.tramsfrom fills it for both the prepare and verify
 * steps. Each field is private and reached through a plain setter and getter with no validation.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou;

import java.math.BigDecimal;

public class VoucherPrepareConsumeNoFoodModel {
       /**
        * dealBeginTime, couponEndTime and minConsume are kept as strings in whatever form the
        * reply supplies. No parsing happens in this model.
        */
       private String dealBeginTime;
       private BigDecimal dealValue;
       private String dealid;
       private String dealTitle;
       private int count;
       /**
        * dealPrice holds BigDecimal.ZERO when the reply value could not be converted. dealValue
        * and couponBuyPrice are stored without a default and may be null.
        */
       private BigDecimal dealPrice;
       private String message;
       private String minConsume;
       private String couponEndTime;
       /**
        * result and message are copied straight from the reply payload and are not interpreted
        * here.
        */
       private String result;
       private BigDecimal couponBuyPrice;
       private String couponCode;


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

    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setDealValue(BigDecimal dealValue) {
        this.dealValue = dealValue;
    }

    public void setDealid(String dealid) {
        this.dealid = dealid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinConsume(String minConsume) {
        this.minConsume = minConsume;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDealBeginTime() {
        return dealBeginTime;
    }

    public BigDecimal getDealValue() {
        return dealValue;
    }

    public String getDealid() {
        return dealid;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public int getCount() {
        return count;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public String getMessage() {
        return message;
    }

    public String getMinConsume() {
        return minConsume;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getResult() {
        return result;
    }

    public BigDecimal getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
