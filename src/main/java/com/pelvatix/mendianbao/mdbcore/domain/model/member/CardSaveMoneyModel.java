/*
 * Carries card, customer, order, payment and receipt fields as a mutable bean that setters fill
 * and getters read, with no logic between them. Its fields match CardSaveMoneyResultModel name for
 * name, but the two classes share no type, so moving data between them means copying each field.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class CardSaveMoneyModel {
  /**
   * Every String field starts as null, and any value, null or empty, is stored unchanged.
   */
  private String mCardID;
  private String mCardNO;
  private String mCustomerMobile;
  private String mCustomerName;
  private String mLinkOrderNo;
  private String mOperator;
  /**
   * A plain int that starts at 0; no set of allowed codes is enforced here.
   */
  private int mPayStatus;
  /**
   * The underscore name yields the accessors getSave_pay_thirdPartyName and
   * setSave_pay_thirdPartyName, which any name-based mapping must match exactly.
   */
  private String mSave_pay_thirdPartyName;
  private String mTransID;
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
   * With no toString override, printing an instance gives Object's class name and hash code rather
   * than field values.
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
