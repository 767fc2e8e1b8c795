/*
 * Holds the coupon and gift details that ThirdVoucherPrepareConsumeUseCase.tramsfrom produces for
 * both the prepare and verify steps. Fields are package-private and exposed through public setters
 * and getters. A model built by tramsfrom never holds null in its string or BigDecimal fields,
 * because that method substitutes "" or BigDecimal.ZERO.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou;

import java.math.BigDecimal;

public class VoucherPrepareConsumeModel {
    /**
     * These null and zero initial values matter only for a model built directly. tramsfrom sets
     * every field.
     */
    String couponCode = null;

    BigDecimal couponBuyPrice = null;

    BigDecimal debitAmount = null;

    int giftCount = 0;

    String giftName = null;

    int giftType = 0;

    BigDecimal giftValue = null;

    public void setCouponBuyPrice(BigDecimal couponBuyPrice) {
        this.couponBuyPrice = couponBuyPrice;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftValue(BigDecimal giftValue) {
        this.giftValue = giftValue;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public BigDecimal getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public BigDecimal getGiftValue() {
        return giftValue;
    }
}
