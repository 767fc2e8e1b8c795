/*
 * Serializable holder for member-card pricing parameters: point-to-money rate, shop discount and
 * point rates, card point rate, discount range, a VIP-price flag and a points-rule remark.
 * BigDecimal values stay null until set, and the two booleans default to false. Accessors drop the
 * m prefix, so setViPPrice writes mIsViPPrice and isViPPrice reads it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;

public class CardDiscountParamModel implements Serializable {
  private BigDecimal mCardPointAsMoney;
  /**
   * Despite its name this is a boolean, read through isDiscountRate. The numeric shop discount
   * value is held in mShopDiscountRate.
   */
  private boolean mDiscountRate;
  private BigDecimal mShopDiscountRate;
  private boolean mIsViPPrice;
  private BigDecimal mDiscountRange;
  private String mPointRulesRemark;
  private BigDecimal mShopPointRate;
  private BigDecimal mPointRate;

  public void setCardPointAsMoney(BigDecimal mCardPointAsMoney) {
    this.mCardPointAsMoney = mCardPointAsMoney;
  }

  public void setDiscountRange(BigDecimal mDiscountRange) {
    this.mDiscountRange = mDiscountRange;
  }

  public void setDiscountRate(boolean mDiscountRate) {
    this.mDiscountRate = mDiscountRate;
  }

  public void setPointRate(BigDecimal mPointRate) {
    this.mPointRate = mPointRate;
  }

  public void setPointRulesRemark(String mPointRulesRemark) {
    this.mPointRulesRemark = mPointRulesRemark;
  }

  public void setShopDiscountRate(BigDecimal mShopDiscountRate) {
    this.mShopDiscountRate = mShopDiscountRate;
  }

  public void setShopPointRate(BigDecimal mShopPointRate) {
    this.mShopPointRate = mShopPointRate;
  }

  public void setViPPrice(boolean mIsViPPrice) {
    this.mIsViPPrice = mIsViPPrice;
  }

  @Override
  public String toString() {
    // BigDecimal fields print through BigDecimal.toString, which uses exponent notation for some
    // scales, so a value built from "1E+3" prints as 1E+3, and an unset field prints as null.
    return "CardDiscountParamModel(mCardPointAsMoney=" + this.getCardPointAsMoney()
        + ", mDiscountRate=" + this.isDiscountRate() + ", mShopDiscountRate="
        + this.getShopDiscountRate() + ", mIsViPPrice=" + this.isViPPrice() + ", mDiscountRange="
        + this.getDiscountRange() + ", mPointRulesRemark=" + this.getPointRulesRemark()
        + ", mShopPointRate=" + this.getShopPointRate() + ", mPointRate=" + this.getPointRate()
        + ")";
  }

  public BigDecimal getCardPointAsMoney() {
    return this.mCardPointAsMoney;
  }

  public boolean isDiscountRate() {
    return this.mDiscountRate;
  }

  public BigDecimal getShopDiscountRate() {
    return this.mShopDiscountRate;
  }

  public boolean isViPPrice() {
    return this.mIsViPPrice;
  }

  public BigDecimal getDiscountRange() {
    return this.mDiscountRange;
  }

  public String getPointRulesRemark() {
    return this.mPointRulesRemark;
  }

  public BigDecimal getShopPointRate() {
    return this.mShopPointRate;
  }

  public BigDecimal getPointRate() {
    return this.mPointRate;
  }
}
