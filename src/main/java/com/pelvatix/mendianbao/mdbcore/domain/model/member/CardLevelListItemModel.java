/*
 * Holds one card level's settings as a mutable bean: callers fill it through the setters, read it
 * back through the getters, and toString renders every field. There is no constructor, validation
 * or defaulting beyond Java's own, so a field never set reads as null, 0 or false. With no equals
 * or hashCode, two instances holding the same values still compare unequal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.math.BigDecimal;

public class CardLevelListItemModel {
  /**
   * The String identifiers and texts may be null or empty, and nothing here trims or checks them.
   */
  private String mCardLevelID;
  private String mCardLevelName;
  private String mDescription;
  private String mDiscountDescription;
  /**
   * The three BigDecimal fields keep whatever instance the setter receives, null included;
   * BigDecimal is immutable, so the stored value cannot change under this object.
   */
  private BigDecimal mDiscountRate;
  private BigDecimal mDiscountRange;
  /**
   * The boolean flags use setX/isX accessor pairs, so JavaBeans introspection names these
   * properties active, defaultLevel and vipPrice rather than isActive, isDefaultLevel and
   * isVipPrice.
   */
  private boolean mIsActive;
  private boolean mIsDefaultLevel;
  private boolean mIsVipPrice;
  private BigDecimal mPointRate;
  /**
   * The four switch-level values are plain ints with no range check; zero or negative values are
   * kept as given.
   */
  private int mSwitchLevelUpPoint;
  private int mSwitchLevelDownPoint;
  private int mSwitchLevelUpTime;
  private int mSwitchLevelDownTime;
  private String mOperator;
  /**
   * Despite the Is prefix this is an int, not a boolean, so its accessors are setIsCreditCustomer
   * and getIsCreditCustomer, and any int value is accepted.
   */
  private int mIsCreditCustomer;
  /**
   * Only stored here; the class itself never sorts or compares by this value.
   */
  private int mLevelSort;
  private String mGroupID;
  private String mCardTypeID;

  public void setActive(boolean active) {
    mIsActive = active;
  }

  public void setCardLevelID(String cardLevelID) {
    mCardLevelID = cardLevelID;
  }

  public void setCardLevelName(String cardLevelName) {
    mCardLevelName = cardLevelName;
  }

  public void setCardTypeID(String cardTypeID) {
    mCardTypeID = cardTypeID;
  }

  public void setDefaultLevel(boolean defaultLevel) {
    mIsDefaultLevel = defaultLevel;
  }

  public void setDescription(String description) {
    mDescription = description;
  }

  public void setDiscountDescription(String discountDescription) {
    mDiscountDescription = discountDescription;
  }

  public void setDiscountRange(BigDecimal discountRange) {
    mDiscountRange = discountRange;
  }

  public void setDiscountRate(BigDecimal discountRate) {
    mDiscountRate = discountRate;
  }

  public void setGroupID(String groupID) {
    mGroupID = groupID;
  }

  public void setIsCreditCustomer(int isCreditCustomer) {
    mIsCreditCustomer = isCreditCustomer;
  }

  public void setLevelSort(int levelSort) {
    mLevelSort = levelSort;
  }

  public void setOperator(String operator) {
    mOperator = operator;
  }

  public void setPointRate(BigDecimal pointRate) {
    mPointRate = pointRate;
  }

  public void setSwitchLevelDownPoint(int switchLevelDownPoint) {
    mSwitchLevelDownPoint = switchLevelDownPoint;
  }

  public void setSwitchLevelDownTime(int switchLevelDownTime) {
    mSwitchLevelDownTime = switchLevelDownTime;
  }

  public void setSwitchLevelUpPoint(int switchLevelUpPoint) {
    mSwitchLevelUpPoint = switchLevelUpPoint;
  }

  public void setSwitchLevelUpTime(int switchLevelUpTime) {
    mSwitchLevelUpTime = switchLevelUpTime;
  }

  public void setVipPrice(boolean vipPrice) {
    mIsVipPrice = vipPrice;
  }

  /**
   * Reads every field through its getter, so a subclass that overrides a getter changes this
   * output too. Labels keep the m prefix, and string concatenation prints an unset reference as
   * null, e.g. mDiscountRate=null for a rate never set.
   */
  @Override
  public String toString() {
    return "CardLevelListItemModel("
        + "mCardLevelID="
        + getCardLevelID()
        + ", mCardLevelName="
        + getCardLevelName()
        + ", mDescription="
        + getDescription()
        + ", mDiscountDescription="
        + getDiscountDescription()
        + ", mDiscountRate="
        + getDiscountRate()
        + ", mDiscountRange="
        + getDiscountRange()
        + ", mIsActive="
        + isActive()
        + ", mIsDefaultLevel="
        + isDefaultLevel()
        + ", mIsVipPrice="
        + isVipPrice()
        + ", mPointRate="
        + getPointRate()
        + ", mSwitchLevelUpPoint="
        + getSwitchLevelUpPoint()
        + ", mSwitchLevelDownPoint="
        + getSwitchLevelDownPoint()
        + ", mSwitchLevelUpTime="
        + getSwitchLevelUpTime()
        + ", mSwitchLevelDownTime="
        + getSwitchLevelDownTime()
        + ", mOperator="
        + getOperator()
        + ", mIsCreditCustomer="
        + getIsCreditCustomer()
        + ", mLevelSort="
        + getLevelSort()
        + ", mGroupID="
        + getGroupID()
        + ", mCardTypeID="
        + getCardTypeID()
        + ")";
  }

  /**
   * Each getter returns the stored reference directly, with no copying or substituted default.
   */
  public String getCardLevelID() {
    return mCardLevelID;
  }

  public String getCardLevelName() {
    return mCardLevelName;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getDiscountDescription() {
    return mDiscountDescription;
  }

  public BigDecimal getDiscountRate() {
    return mDiscountRate;
  }

  public BigDecimal getDiscountRange() {
    return mDiscountRange;
  }

  public boolean isActive() {
    return mIsActive;
  }

  public boolean isDefaultLevel() {
    return mIsDefaultLevel;
  }

  public boolean isVipPrice() {
    return mIsVipPrice;
  }

  public BigDecimal getPointRate() {
    return mPointRate;
  }

  public int getSwitchLevelUpPoint() {
    return mSwitchLevelUpPoint;
  }

  public int getSwitchLevelDownPoint() {
    return mSwitchLevelDownPoint;
  }

  public int getSwitchLevelUpTime() {
    return mSwitchLevelUpTime;
  }

  public int getSwitchLevelDownTime() {
    return mSwitchLevelDownTime;
  }

  public String getOperator() {
    return mOperator;
  }

  public int getIsCreditCustomer() {
    return mIsCreditCustomer;
  }

  public int getLevelSort() {
    return mLevelSort;
  }

  public String getGroupID() {
    return mGroupID;
  }

  public String getCardTypeID() {
    return mCardTypeID;
  }
}
