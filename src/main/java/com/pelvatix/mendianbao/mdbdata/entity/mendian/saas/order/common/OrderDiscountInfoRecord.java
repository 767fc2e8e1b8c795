/*
 * Holds nine values, eight as text and one as an int, each written by its setter and read back by
 * its getter with no validation or conversion. Rates, amounts and the isVipPrice flag stay
 * strings, so a value such as "0.8" comes back exactly as set, and any arithmetic or comparison is
 * left to callers. toString reports all nine.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

public class OrderDiscountInfoRecord {

    /**
     * This is text, not a number, so "0.80" and "0.8" are different values, and comparing them as
     * strings treats them as unequal.
     */
    private String discountRate;
    private String discountWayName;
    private String specialStatAmount;
    private String discountWayKey;
    private String discountRange;
    /**
     * This is a string rather than a boolean, so it can hold null or any text, and nothing here
     * maps it to true or false.
     */
    private String isVipPrice;
    /**
     * This is the only numeric field. As a primitive int it is 0 when never set, and no range is
     * enforced.
     */
    private int moneyWipeZeroType;
    private String promotionDesc;
    private String promotionAmount;

    public void setDiscountRange(String discountRange) {
        this.discountRange = discountRange;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountWayKey(String discountWayKey) {
        this.discountWayKey = discountWayKey;
    }

    public void setDiscountWayName(String discountWayName) {
        this.discountWayName = discountWayName;
    }

    public void setIsVipPrice(String isVipPrice) {
        this.isVipPrice = isVipPrice;
    }

    public void setMoneyWipeZeroType(int moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public void setSpecialStatAmount(String specialStatAmount) {
        this.specialStatAmount = specialStatAmount;
    }

    @Override
    public String toString() {
        // Unset string fields print as "null" and moneyWipeZeroType as 0.
        return "OrderDiscountInfoRecord(discountRate=" + this.getDiscountRate() + ", discountWayName=" + this.getDiscountWayName() + ", specialStatAmount=" + this.getSpecialStatAmount() + ", discountWayKey=" + this.getDiscountWayKey() + ", discountRange=" + this.getDiscountRange() + ", isVipPrice=" + this.getIsVipPrice() + ", moneyWipeZeroType=" + this.getMoneyWipeZeroType() + ", promotionDesc=" + this.getPromotionDesc() + ", promotionAmount=" + this.getPromotionAmount() + ")";
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getDiscountWayName() {
        return discountWayName;
    }

    public String getSpecialStatAmount() {
        return specialStatAmount;
    }

    public String getDiscountWayKey() {
        return discountWayKey;
    }

    public String getDiscountRange() {
        return discountRange;
    }

    public String getIsVipPrice() {
        return isVipPrice;
    }

    public int getMoneyWipeZeroType() {
        return moneyWipeZeroType;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }
}
