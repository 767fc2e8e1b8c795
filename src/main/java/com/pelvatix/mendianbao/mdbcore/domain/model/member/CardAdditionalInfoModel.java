/*
 * Serializable holder for five card statistics kept as strings: consumption count and total,
 * points earned, money saved and last transaction time. Each value is set and read on its own,
 * with no parsing, so its numeric or time format is whatever the caller stored. Fields carry an m
 * prefix that the accessors drop, while toString prints the prefixed field names.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

public class CardAdditionalInfoModel implements Serializable {
  private String mConsumptionCount;
  private String mConsumptionTotal;
  private String mPointGetTotal;
  private String mSaveMoneyTotal;
  /**
   * The timestamp is stored as plain text, and nothing here checks or converts its format.
   */
  private String mLastTransTime;

  public void setConsumptionCount(String
      mConsumptionCount) {
    this.mConsumptionCount = mConsumptionCount;
  }

  public void setConsumptionTotal(String
      mConsumptionTotal) {
    this.mConsumptionTotal = mConsumptionTotal;
  }

  public void setLastTransTime(String
      mLastTransTime) {
    this.mLastTransTime = mLastTransTime;
  }

  public void setPointGetTotal(String
      mPointGetTotal) {
    this.mPointGetTotal = mPointGetTotal;
  }

  public void setSaveMoneyTotal(String
      mSaveMoneyTotal) {
    this.mSaveMoneyTotal = mSaveMoneyTotal;
  }

  @Override
  public String toString() {
    return "CardAdditionalInfoModel(mConsumptionCount=" + this.getConsumptionCount()
        + ", mConsumptionTotal=" + this.getConsumptionTotal() + ", mPointGetTotal="
        + this.getPointGetTotal() + ", mSaveMoneyTotal=" + this.getSaveMoneyTotal()
        + ", mLastTransTime=" + this.getLastTransTime() + ")";
  }

  public String getConsumptionCount() {
    return this.mConsumptionCount;
  }

  public String getConsumptionTotal() {
    return this.mConsumptionTotal;
  }

  public String getPointGetTotal() {
    return this.mPointGetTotal;
  }

  public String getSaveMoneyTotal() {
    return this.mSaveMoneyTotal;
  }

  public String getLastTransTime() {
    return this.mLastTransTime;
  }
}
