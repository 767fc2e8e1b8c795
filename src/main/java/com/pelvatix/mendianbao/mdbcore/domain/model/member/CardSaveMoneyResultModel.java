/*
 * Holds the same twelve fields as CardSaveMoneyModel in a separate mutable bean and adds a
 * toString that prints all of them. Values go in through the setters and come out through the
 * getters unchanged, with Java defaults of null and 0 for anything never set. Without equals or
 * hashCode, instances compare by identity.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class CardSaveMoneyResultModel {
  private String mCardID;
  private String mCardNO;
  private String mCustomerMobile;
  private String mCustomerName;
  private String mLinkOrderNo;
  private String mOperator;
  /**
   * Any int is accepted; a pay status never set reads as 0, which toString prints as mPayStatus=0.
   */
  private int mPayStatus;
  private String mSave_pay_thirdPartyName;
  private String mTransID;
  /**
   * The two receipt text fields are independent, so setting one leaves the other untouched.
   */
  private String mTransReceiptsTxt;
  private String mTransReceiptsTxt2;
  private String mTransShopName;

  public void setCardID(String cardID) {
    mCardID = cardID;
  }

  public void setCardNO(String cardNO) {
    mCardNO = cardNO;
  }

  public void setCustomerMobile(String customerMobile) {
    mCustomerMobile = customerMobile;
  }

  public void setCustomerName(String customerName) {
    mCustomerName = customerName;
  }

  public void setLinkOrderNo(String linkOrderNo) {
    mLinkOrderNo = linkOrderNo;
  }

  public void setOperator(String operator) {
    mOperator = operator;
  }

  public void setPayStatus(int payStatus) {
    mPayStatus = payStatus;
  }

  public void setSave_pay_thirdPartyName(String save_pay_thirdPartyName) {
    mSave_pay_thirdPartyName = save_pay_thirdPartyName;
  }

  public void setTransID(String transID) {
    mTransID = transID;
  }

  public void setTransReceiptsTxt(String transReceiptsTxt) {
    mTransReceiptsTxt = transReceiptsTxt;
  }

  public void setTransReceiptsTxt2(String transReceiptsTxt2) {
    mTransReceiptsTxt2 = transReceiptsTxt2;
  }

  public void setTransShopName(String transShopName) {
    mTransShopName = transShopName;
  }

  /**
   * Prints the fields in getter order rather than declaration order, starting with
   * mTransReceiptsTxt2 and ending with mLinkOrderNo. A fresh instance prints each String field as
   * null and mPayStatus=0. Because it calls the getters, a subclass that overrides them changes
   * this output.
   */
  @Override
  public String toString() {
    return "CardSaveMoneyResultModel("
        + "mTransReceiptsTxt2="
        + getTransReceiptsTxt2()
        + ", mTransReceiptsTxt="
        + getTransReceiptsTxt()
        + ", mSave_pay_thirdPartyName="
        + getSave_pay_thirdPartyName()
        + ", mTransID="
        + getTransID()
        + ", mCardID="
        + getCardID()
        + ", mTransShopName="
        + getTransShopName()
        + ", mCardNO="
        + getCardNO()
        + ", mCustomerMobile="
        + getCustomerMobile()
        + ", mPayStatus="
        + getPayStatus()
        + ", mCustomerName="
        + getCustomerName()
        + ", mOperator="
        + getOperator()
        + ", mLinkOrderNo="
        + getLinkOrderNo()
        + ")";
  }

  /**
   * Each getter returns the stored reference as is, without copying or substituting defaults.
   */
  public String getTransReceiptsTxt2() {
    return mTransReceiptsTxt2;
  }

  public String getTransReceiptsTxt() {
    return mTransReceiptsTxt;
  }

  public String getSave_pay_thirdPartyName() {
    return mSave_pay_thirdPartyName;
  }

  public String getTransID() {
    return mTransID;
  }

  public String getCardID() {
    return mCardID;
  }

  public String getTransShopName() {
    return mTransShopName;
  }

  public String getCardNO() {
    return mCardNO;
  }

  public String getCustomerMobile() {
    return mCustomerMobile;
  }

  public int getPayStatus() {
    return mPayStatus;
  }

  public String getCustomerName() {
    return mCustomerName;
  }

  public String getOperator() {
    return mOperator;
  }

  public String getLinkOrderNo() {
    return mLinkOrderNo;
  }
}
