/*
 * Holder for a card's discount and point parameters: seven text fields and one int flag, stored
 * and returned as set, with no parsing or range checks.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

public class CardDiscountParamRecord {

    private String cardPointAsMoney;
    /**
     * Rates are strings, so "0.9" and ".90" are different values to equals, and both need parsing
     * for arithmetic.
     */
    private String discountRate;
    private String shopDiscountRate;
    /**
     * The only int field; it defaults to 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int isViPPrice;
    /**
     * discountRange is free text; nothing here interprets it.
     */
    private String discountRange;
    private String pointRulesRemark;
    private String shopPointRate;
    private String pointRate;

    public void setCardPointAsMoney(String cardPointAsMoney) {
        this.cardPointAsMoney = cardPointAsMoney;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setShopDiscountRate(String shopDiscountRate) {
        this.shopDiscountRate = shopDiscountRate;
    }

    /**
     * The accessor names keep the field's isViPPrice spelling, so callers must use exactly that
     * spelling.
     */
    public void setIsViPPrice(int isViPPrice) {
        this.isViPPrice = isViPPrice;
    }

    public void setDiscountRange(String discountRange) {
        this.discountRange = discountRange;
    }

    public void setPointRulesRemark(String pointRulesRemark) {
        this.pointRulesRemark = pointRulesRemark;
    }

    public void setShopPointRate(String shopPointRate) {
        this.shopPointRate = shopPointRate;
    }

    public void setPointRate(String pointRate) {
        this.pointRate = pointRate;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order.
        return "CardDiscountParamRecord(cardPointAsMoney=" + this.getCardPointAsMoney() + ", discountRate=" + this.getDiscountRate() + ", shopDiscountRate=" + this.getShopDiscountRate() + ", isViPPrice=" + this.getIsViPPrice() + ", discountRange=" + this.getDiscountRange() + ", pointRulesRemark=" + this.getPointRulesRemark() + ", shopPointRate=" + this.getShopPointRate() + ", pointRate=" + this.getPointRate() + ")";
    }

    public String getCardPointAsMoney() {
        return this.cardPointAsMoney;
    }

    public String getDiscountRate() {
        return this.discountRate;
    }

    public String getShopDiscountRate() {
        return this.shopDiscountRate;
    }

    public int getIsViPPrice() {
        return this.isViPPrice;
    }

    public String getDiscountRange() {
        return this.discountRange;
    }

    public String getPointRulesRemark() {
        return this.pointRulesRemark;
    }

    public String getShopPointRate() {
        return this.shopPointRate;
    }

    public String getPointRate() {
        // Returns the text as stored, or null if never set.
        return this.pointRate;
    }
}
