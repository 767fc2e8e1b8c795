/*
 * Mutable holder for the result of adding a member: card, customer, shop, recharge and receipt
 * details plus paging data. It is filled through setters and read through getters. Most values are
 * kept as strings exactly as given, with no parsing or validation. Tips, settle owner, user type
 * and pay flag are ints that stay 0 until set. toString prints all eighteen fields through the
 * getters, so a changed getter also changes the printed text.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class AddMemberModel {
  private String transReceiptsTxt2;
  /**
   * Kept as text, so nothing here checks that it is a number; convert it before doing arithmetic.
   */
  private String rechargeSum;
  private String regCardCount;
  private String cardTypeName;
  /**
   * Raw string, with no date parsing or format check applied in this class.
   */
  private String createStamp;
  private String cardNO;
  private String customerName;
  /**
   * Like the other int fields, this defaults to 0 when no setter is called, so an explicit 0
   * cannot be told apart from a missing value.
   */
  private int tips;
  private String linkOrderNo;
  private String createShopID;
  private String transReceiptsTxt;
  /**
   * Typed as CheckDepositPayStatusModel.Pager. The nested AddMemberModel.Pager declared below is a
   * separate class and cannot be passed to setPager.
   */
  private CheckDepositPayStatusModel.Pager pager;
  private String cardID;
  private String createShopName;
  private int onlineRechargeSettleOwner;
  private int userType;
  private String customerMobile;
  private int payFlag;

  public void setCardID(String cardID) {
    this.cardID = cardID;
  }

  public void setCardNO(String cardNO) {
    this.cardNO = cardNO;
  }

  public void setCardTypeName(String cardTypeName) {
    this.cardTypeName = cardTypeName;
  }

  public void setCreateShopID(String createShopID) {
    this.createShopID = createShopID;
  }

  public void setCreateShopName(String createShopName) {
    this.createShopName = createShopName;
  }

  public void setCreateStamp(String createStamp) {
    this.createStamp = createStamp;
  }

  public void setCustomerMobile(String customerMobile) {
    this.customerMobile = customerMobile;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setLinkOrderNo(String linkOrderNo) {
    this.linkOrderNo = linkOrderNo;
  }

  public void setOnlineRechargeSettleOwner(int onlineRechargeSettleOwner) {
    this.onlineRechargeSettleOwner = onlineRechargeSettleOwner;
  }

  public void setPager(CheckDepositPayStatusModel.Pager pager) {
    this.pager = pager;
  }

  public void setPayFlag(int payFlag) {
    this.payFlag = payFlag;
  }

  public void setRechargeSum(String rechargeSum) {
    this.rechargeSum = rechargeSum;
  }

  public void setRegCardCount(String regCardCount) {
    this.regCardCount = regCardCount;
  }

  public void setTips(int tips) {
    this.tips = tips;
  }

  public void setTransReceiptsTxt(String transReceiptsTxt) {
    this.transReceiptsTxt = transReceiptsTxt;
  }

  public void setTransReceiptsTxt2(String transReceiptsTxt2) {
    this.transReceiptsTxt2 = transReceiptsTxt2;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  @Override
  public String toString() {
    // A field that was never set prints as the text null, and pager prints through the other
    // class's own toString.
    return "AddMemberModel(transReceiptsTxt2=" + this.getTransReceiptsTxt2() + ", rechargeSum="
        + this.getRechargeSum() + ", regCardCount=" + this.getRegCardCount() + ", cardTypeName="
        + this.getCardTypeName() + ", createStamp=" + this.getCreateStamp() + ", cardNO="
        + this.getCardNO() + ", customerName=" + this.getCustomerName() + ", tips=" + this.getTips()
        + ", linkOrderNo=" + this.getLinkOrderNo() + ", createShopID=" + this.getCreateShopID()
        + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", pager=" + this.getPager()
        + ", cardID=" + this.getCardID() + ", createShopName=" + this.getCreateShopName()
        + ", onlineRechargeSettleOwner=" + this.getOnlineRechargeSettleOwner() + ", userType="
        + this.getUserType() + ", customerMobile=" + this.getCustomerMobile() + ", payFlag="
        + this.getPayFlag() + ")";
  }

  public String getTransReceiptsTxt2() {
    return this.transReceiptsTxt2;
  }

  public String getRechargeSum() {
    return this.rechargeSum;
  }

  public String getRegCardCount() {
    return this.regCardCount;
  }

  public String getCardTypeName() {
    return this.cardTypeName;
  }

  public String getCreateStamp() {
    return this.createStamp;
  }

  public String getCardNO() {
    return this.cardNO;
  }

  public String getCustomerName() {
    return this.customerName;
  }

  public int getTips() {
    return this.tips;
  }

  public String getLinkOrderNo() {
    return this.linkOrderNo;
  }

  public String getCreateShopID() {
    return this.createShopID;
  }

  public String getTransReceiptsTxt() {
    return this.transReceiptsTxt;
  }

  public CheckDepositPayStatusModel.Pager getPager() {
    return this.pager;
  }

  public String getCardID() {
    return this.cardID;
  }

  public String getCreateShopName() {
    return this.createShopName;
  }

  public int getOnlineRechargeSettleOwner() {
    return this.onlineRechargeSettleOwner;
  }

  public int getUserType() {
    return this.userType;
  }

  public String getCustomerMobile() {
    return this.customerMobile;
  }

  public int getPayFlag() {
    return this.payFlag;
  }

  /**
   * Static nested paging holder with five int counters, all 0 until set. It has no link to an
   * outer instance.
   */
  public static class Pager {
    private int pageCount;
    private int totalSize;
    private int pageNo;
    private int pageSize;
    /**
     * Nothing here derives one counter from another. For example, setting pageNo 2 and pageSize 10
     * leaves recordStartNo at whatever it was set to, or 0.
     */
    private int recordStartNo;

    public void setPageCount(int pageCount) {
      this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
      this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public void setRecordStartNo(int recordStartNo) {
      this.recordStartNo = recordStartNo;
    }

    public void setTotalSize(int totalSize) {
      this.totalSize = totalSize;
    }

    @Override
    public String toString() {
      // The printed label starts with AddMemberModel.Pager, which identifies this nested class in
      // logs.
      return "AddMemberModel.Pager(pageCount=" + this.getPageCount() + ", totalSize="
          + this.getTotalSize() + ", pageNo=" + this.getPageNo() + ", pageSize=" + this.getPageSize()
          + ", recordStartNo=" + this.getRecordStartNo() + ")";
    }

    public int getPageCount() {
      return this.pageCount;
    }

    public int getTotalSize() {
      return this.totalSize;
    }

    public int getPageNo() {
      return this.pageNo;
    }

    public int getPageSize() {
      return this.pageSize;
    }

    public int getRecordStartNo() {
      return this.recordStartNo;
    }
  }
}
