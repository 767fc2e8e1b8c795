/*
 * Holds a card type's display and point settings as a serializable mutable bean: colours, images
 * and remarks as Strings, flags as booleans, a BigDecimal exchange rate and several int codes.
 * Setters store their argument unchanged, getters hand it back, and toString lists all fourteen
 * fields. It implements Serializable, so instances can go through Java object serialization, and
 * every field type used here (String, BigDecimal, int, boolean) is itself serializable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and streams written before the change then fail to
 * deserialize.
 */
public class CardTypeCrmParamModel implements Serializable {
  private String mCardBackgroundColor;
  private String mCardBackgroundImage;
  private String mCardForegroundColor;
  private String mCardUseShopRemark;
  /**
   * The channel id, the two exclusion statuses and the safe level are raw ints with no range
   * checks, each defaulting to 0.
   */
  private int mCrmChannelID;
  /**
   * The setters drop the Is prefix (setActiveOnlineSaveMoney, setPointCanPay) and the getters use
   * isActiveOnlineSaveMoney and isPointCanPay, so the JavaBeans properties are
   * activeOnlineSaveMoney and pointCanPay.
   */
  private boolean mIsActiveOnlineSaveMoney;
  private boolean mIsPointCanPay;
  private String mLogoImage;
  private int mPointCouponExclusionStatus;
  /**
   * Stored exactly as given, null included; no scale or rounding is applied here.
   */
  private BigDecimal mPointExchangeRate;
  private int mPointMoneyExclusionStatus;
  private int mTransSafeLevel;
  private String mVipServiceRemark;
  /**
   * Kept as free text, and nothing checks its format.
   */
  private String mVipServiceTel;

  public void setActiveOnlineSaveMoney(boolean activeOnlineSaveMoney) {
    mIsActiveOnlineSaveMoney = activeOnlineSaveMoney;
  }

  public void setCardBackgroundColor(String cardBackgroundColor) {
    mCardBackgroundColor = cardBackgroundColor;
  }

  public void setCardBackgroundImage(String cardBackgroundImage) {
    mCardBackgroundImage = cardBackgroundImage;
  }

  public void setCardForegroundColor(String cardForegroundColor) {
    mCardForegroundColor = cardForegroundColor;
  }

  public void setCardUseShopRemark(String cardUseShopRemark) {
    mCardUseShopRemark = cardUseShopRemark;
  }

  public void setCrmChannelID(int crmChannelID) {
    mCrmChannelID = crmChannelID;
  }

  public void setLogoImage(String logoImage) {
    mLogoImage = logoImage;
  }

  public void setPointCanPay(boolean pointCanPay) {
    mIsPointCanPay = pointCanPay;
  }

  public void setPointCouponExclusionStatus(int pointCouponExclusionStatus) {
    mPointCouponExclusionStatus = pointCouponExclusionStatus;
  }

  public void setPointExchangeRate(BigDecimal pointExchangeRate) {
    mPointExchangeRate = pointExchangeRate;
  }

  public void setPointMoneyExclusionStatus(int pointMoneyExclusionStatus) {
    mPointMoneyExclusionStatus = pointMoneyExclusionStatus;
  }

  public void setTransSafeLevel(int transSafeLevel) {
    mTransSafeLevel = transSafeLevel;
  }

  public void setVipServiceRemark(String vipServiceRemark) {
    mVipServiceRemark = vipServiceRemark;
  }

  public void setVipServiceTel(String vipServiceTel) {
    mVipServiceTel = vipServiceTel;
  }

  /**
   * Output follows getter order rather than field order, opening with mVipServiceTel. Unset
   * Strings and the rate print as null; for example, a fresh instance shows
   * mPointExchangeRate=null and mTransSafeLevel=0.
   */
  @Override
  public String toString() {
    return "CardTypeCrmParamModel("
        + "mVipServiceTel="
        + getVipServiceTel()
        + ", mCardBackgroundColor="
        + getCardBackgroundColor()
        + ", mIsPointCanPay="
        + isPointCanPay()
        + ", mCardUseShopRemark="
        + getCardUseShopRemark()
        + ", mCrmChannelID="
        + getCrmChannelID()
        + ", mLogoImage="
        + getLogoImage()
        + ", mCardBackgroundImage="
        + getCardBackgroundImage()
        + ", mCardForegroundColor="
        + getCardForegroundColor()
        + ", mVipServiceRemark="
        + getVipServiceRemark()
        + ", mIsActiveOnlineSaveMoney="
        + isActiveOnlineSaveMoney()
        + ", mPointExchangeRate="
        + getPointExchangeRate()
        + ", mTransSafeLevel="
        + getTransSafeLevel()
        + ", mPointMoneyExclusionStatus="
        + getPointMoneyExclusionStatus()
        + ", mPointCouponExclusionStatus="
        + getPointCouponExclusionStatus()
        + ")";
  }

  /**
   * The getters return stored values directly; String and BigDecimal are immutable, so handing out
   * the reference gives no way to alter this object.
   */
  public String getVipServiceTel() {
    return mVipServiceTel;
  }

  public String getCardBackgroundColor() {
    return mCardBackgroundColor;
  }

  public boolean isPointCanPay() {
    return mIsPointCanPay;
  }

  public String getCardUseShopRemark() {
    return mCardUseShopRemark;
  }

  public int getCrmChannelID() {
    return mCrmChannelID;
  }

  public String getLogoImage() {
    return mLogoImage;
  }

  public String getCardBackgroundImage() {
    return mCardBackgroundImage;
  }

  public String getCardForegroundColor() {
    return mCardForegroundColor;
  }

  public String getVipServiceRemark() {
    return mVipServiceRemark;
  }

  public boolean isActiveOnlineSaveMoney() {
    return mIsActiveOnlineSaveMoney;
  }

  public BigDecimal getPointExchangeRate() {
    return mPointExchangeRate;
  }

  public int getTransSafeLevel() {
    return mTransSafeLevel;
  }

  public int getPointMoneyExclusionStatus() {
    return mPointMoneyExclusionStatus;
  }

  public int getPointCouponExclusionStatus() {
    return mPointCouponExclusionStatus;
  }
}
