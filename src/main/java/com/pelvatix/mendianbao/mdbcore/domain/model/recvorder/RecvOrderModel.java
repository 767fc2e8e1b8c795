/*
 * Holds one received order as a plain mutable bean. Callers fill it through the setters, read it
 * back through the getters, and can ask it three questions derived from the stored values.
 * isTakeOut and isPickUp classify the order by comparing orderSubtype with constants from
 * Const.RecvOrder.OrderSubtype. allowRefund decides whether a refund is allowed from payStatus and
 * the text of channelKey. No setter checks or converts its argument, so whatever a caller stores,
 * including null for any object field, is returned and printed unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;

import java.math.BigDecimal;

/**
 * No rule ties the fields together. The derived methods read orderSubtype, payStatus and
 * channelKey each time they are called, so their results follow the latest setter calls rather
 * than any value fixed at construction.
 */
public class RecvOrderModel {
  /**
   * Held as a whole number of minutes. It defaults to 0 when the setter is never called, and
   * negative values are stored as given.
   */
  private int posMsgAdvanceSendMinutes;
  private int deliverSource;
  private String orderRemark;
  private int orderStatus;
  private String tableName;
  /**
   * The monetary fields use BigDecimal and stay null until set, unlike the int fields, which
   * default to 0. Code doing arithmetic on them must handle null first.
   */
  private BigDecimal sumOrderTotalAmount;
  private int clientType;
  /**
   * Every time field is kept as a raw string with no parsing or format check. Comparing or sorting
   * them therefore compares text, not instants.
   */
  private String orderTime;
  private String cancelOrderTime;
  private String userMobile;
  private String tableId;
  private String takeoutAddress;
  private String invoiceTitle;
  private String orderKey;
  private int userSex;
  private String orderNo;
  private BigDecimal shopRefundAmount;
  private String orderId;
  private String checkStartTime;
  private String acceptTime;
  private String payEndTime;
  private String takeoutConfirmRemark;
  private String batchingFoodTagId;
  private String userName;
  private String cardNO;
  private String checkRemark;
  private String shopOrderKey;
  private BigDecimal orderTotal;
  private String batchingFoodCategoryId;
  /**
   * isTakeOut and isPickUp compare this against the OrderSubtype constants. It defaults to 0 if
   * never set.
   */
  private int orderSubtype;
  /**
   * allowRefund reads this with String.contains, so it must be non-null whenever payStatus equals
   * PAID. Otherwise that call throws NullPointerException.
   */
  private String channelKey;
  private String checkEndTime;
  private String createTime;
  private int person;
  private int orderTransformStatus;
  private String channelName;
  private String checkPwdTime;
  private String takeoutConfirmTime;
  private String takeoutDeliveryRemark;
  /**
   * allowRefund compares this with Const.RecvOrder.PayStatus.PAID. Any other value skips the
   * channel check entirely.
   */
  private int payStatus;
  private String cancelOrderCause;
  private String takeoutDeliveryTime;
  /**
   * The detail object is stored by reference. Changes made through the caller's own reference show
   * up in this model and in toString.
   */
  private RecvOrderDetailModel detail;
  /**
   * These two display flags default to false. Within this class only toString and their own
   * getters read them.
   */
  private boolean showDetail;
  private boolean showDlverTag;
  private String PlaformTagStr;

  /**
   * Each setter stores its argument as given, with no range, null or blank check. For example,
   * setPerson(-1) is kept and later returned as -1.
   */
  public void setPosMsgAdvanceSendMinutes(int posMsgAdvanceSendMinutes) {
    this.posMsgAdvanceSendMinutes = posMsgAdvanceSendMinutes;
  }

  public void setDeliverSource(int deliverSource) {
    this.deliverSource = deliverSource;
  }

  public void setOrderRemark(String orderRemark) {
    this.orderRemark = orderRemark;
  }

  public void setOrderStatus(int orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public void setSumOrderTotalAmount(BigDecimal sumOrderTotalAmount) {
    this.sumOrderTotalAmount = sumOrderTotalAmount;
  }

  public void setClientType(int clientType) {
    this.clientType = clientType;
  }

  public void setOrderTime(String orderTime) {
    this.orderTime = orderTime;
  }

  public void setCancelOrderTime(String cancelOrderTime) {
    this.cancelOrderTime = cancelOrderTime;
  }

  public void setUserMobile(String userMobile) {
    this.userMobile = userMobile;
  }

  public void setTableId(String tableId) {
    this.tableId = tableId;
  }

  public void setTakeoutAddress(String takeoutAddress) {
    this.takeoutAddress = takeoutAddress;
  }

  public void setInvoiceTitle(String invoiceTitle) {
    this.invoiceTitle = invoiceTitle;
  }

  public void setOrderKey(String orderKey) {
    this.orderKey = orderKey;
  }

  public void setUserSex(int userSex) {
    this.userSex = userSex;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public void setShopRefundAmount(BigDecimal shopRefundAmount) {
    this.shopRefundAmount = shopRefundAmount;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setCheckStartTime(String checkStartTime) {
    this.checkStartTime = checkStartTime;
  }

  public void setAcceptTime(String acceptTime) {
    this.acceptTime = acceptTime;
  }

  public void setPayEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
  }

  public void setTakeoutConfirmRemark(String takeoutConfirmRemark) {
    this.takeoutConfirmRemark = takeoutConfirmRemark;
  }

  public void setBatchingFoodTagId(String batchingFoodTagId) {
    this.batchingFoodTagId = batchingFoodTagId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setCardNO(String cardNO) {
    this.cardNO = cardNO;
  }

  public void setCheckRemark(String checkRemark) {
    this.checkRemark = checkRemark;
  }

  public void setShopOrderKey(String shopOrderKey) {
    this.shopOrderKey = shopOrderKey;
  }

  public void setOrderTotal(BigDecimal orderTotal) {
    this.orderTotal = orderTotal;
  }

  public void setBatchingFoodCategoryId(String batchingFoodCategoryId) {
    this.batchingFoodCategoryId = batchingFoodCategoryId;
  }

  public void setOrderSubtype(int orderSubtype) {
    this.orderSubtype = orderSubtype;
  }

  public void setChannelKey(String channelKey) {
    this.channelKey = channelKey;
  }

  public void setCheckEndTime(String checkEndTime) {
    this.checkEndTime = checkEndTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setPerson(int person) {
    this.person = person;
  }

  public void setOrderTransformStatus(int orderTransformStatus) {
    this.orderTransformStatus = orderTransformStatus;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setCheckPwdTime(String checkPwdTime) {
    this.checkPwdTime = checkPwdTime;
  }

  public void setTakeoutConfirmTime(String takeoutConfirmTime) {
    this.takeoutConfirmTime = takeoutConfirmTime;
  }

  public void setTakeoutDeliveryRemark(String takeoutDeliveryRemark) {
    this.takeoutDeliveryRemark = takeoutDeliveryRemark;
  }

  public void setPayStatus(int payStatus) {
    this.payStatus = payStatus;
  }

  public void setCancelOrderCause(String cancelOrderCause) {
    this.cancelOrderCause = cancelOrderCause;
  }

  public void setTakeoutDeliveryTime(String takeoutDeliveryTime) {
    this.takeoutDeliveryTime = takeoutDeliveryTime;
  }

  public void setDetail(RecvOrderDetailModel detail) {
    this.detail = detail;
  }

  public void setShowDetail(boolean showDetail) {
    this.showDetail = showDetail;
  }

  public void setShowDlverTag(boolean showDlverTag) {
    this.showDlverTag = showDlverTag;
  }

  /**
   * The parameter starts lower-case and the field upper-case. Because the names differ, the bare
   * assignment reaches the field without a this prefix.
   */
  public void setPlaformTagStr(String plaformTagStr) {
    PlaformTagStr = plaformTagStr;
  }

  @Override
  public String toString() {
    // Built from the getters rather than the fields, so a subclass that overrides a getter changes
    // the printed text. Null objects print as "null", and detail contributes whatever its own
    // toString returns.
    return "RecvOrderModel(posMsgAdvanceSendMinutes=" + this.getPosMsgAdvanceSendMinutes()
        + ", deliverSource=" + this.getDeliverSource() + ", orderRemark=" + this.getOrderRemark()
        + ", orderStatus=" + this.getOrderStatus() + ", tableName=" + this.getTableName()
        + ", sumOrderTotalAmount=" + this.getSumOrderTotalAmount() + ", clientType=" + this.getClientType()
        + ", orderTime=" + this.getOrderTime() + ", cancelOrderTime=" + this.getCancelOrderTime()
        + ", userMobile=" + this.getUserMobile() + ", tableId=" + this.getTableId()
        + ", takeoutAddress=" + this.getTakeoutAddress() + ", invoiceTitle=" + this.getInvoiceTitle()
        + ", orderKey=" + this.getOrderKey() + ", userSex=" + this.getUserSex() + ", orderNo="
        + this.getOrderNo() + ", shopRefundAmount=" + this.getShopRefundAmount() + ", orderId="
        + this.getOrderId() + ", checkStartTime=" + this.getCheckStartTime() + ", acceptTime="
        + this.getAcceptTime() + ", payEndTime=" + this.getPayEndTime() + ", takeoutConfirmRemark="
        + this.getTakeoutConfirmRemark() + ", batchingFoodTagId=" + this.getBatchingFoodTagId()
        + ", userName=" + this.getUserName() + ", cardNO=" + this.getCardNO() + ", checkRemark="
        + this.getCheckRemark() + ", shopOrderKey=" + this.getShopOrderKey() + ", orderTotal="
        + this.getOrderTotal() + ", batchingFoodCategoryId=" + this.getBatchingFoodCategoryId()
        + ", orderSubtype=" + this.getOrderSubtype() + ", channelKey=" + this.getChannelKey()
        + ", checkEndTime=" + this.getCheckEndTime() + ", createTime=" + this.getCreateTime()
        + ", person=" + this.getPerson() + ", orderTransformStatus=" + this.getOrderTransformStatus()
        + ", channelName=" + this.getChannelName() + ", checkPwdTime=" + this.getCheckPwdTime()
        + ", takeoutConfirmTime=" + this.getTakeoutConfirmTime() + ", takeoutDeliveryRemark="
        + this.getTakeoutDeliveryRemark() + ", payStatus=" + this.getPayStatus()
        + ", cancelOrderCause=" + this.getCancelOrderCause() + ", takeoutDeliveryTime="
        + this.getTakeoutDeliveryTime() + ", detail=" + this.getDetail() + ", showDetail="
        + this.isShowDetail() + ", showDlverTag=" + this.isShowDlverTag() + ", PlaformTagStr="
        + this.getPlaformTagStr() + ")";
  }

  /**
   * Each getter returns the stored value directly. For detail this is the same object the model
   * holds, so changes made through it affect this model.
   */
  public int getPosMsgAdvanceSendMinutes() {
    return posMsgAdvanceSendMinutes;
  }

  public int getDeliverSource() {
    return deliverSource;
  }

  public String getOrderRemark() {
    return orderRemark;
  }

  public int getOrderStatus() {
    return orderStatus;
  }

  public String getTableName() {
    return tableName;
  }

  public BigDecimal getSumOrderTotalAmount() {
    return sumOrderTotalAmount;
  }

  public int getClientType() {
    return clientType;
  }

  public String getOrderTime() {
    return orderTime;
  }

  public String getCancelOrderTime() {
    return cancelOrderTime;
  }

  public String getUserMobile() {
    return userMobile;
  }

  public String getTableId() {
    return tableId;
  }

  public String getTakeoutAddress() {
    return takeoutAddress;
  }

  public String getInvoiceTitle() {
    return invoiceTitle;
  }

  public String getOrderKey() {
    return orderKey;
  }

  public int getUserSex() {
    return userSex;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public BigDecimal getShopRefundAmount() {
    return shopRefundAmount;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getCheckStartTime() {
    return checkStartTime;
  }

  public String getAcceptTime() {
    return acceptTime;
  }

  public String getPayEndTime() {
    return payEndTime;
  }

  public String getTakeoutConfirmRemark() {
    return takeoutConfirmRemark;
  }

  public String getBatchingFoodTagId() {
    return batchingFoodTagId;
  }

  public String getUserName() {
    return userName;
  }

  public String getCardNO() {
    return cardNO;
  }

  public String getCheckRemark() {
    return checkRemark;
  }

  public String getShopOrderKey() {
    return shopOrderKey;
  }

  public BigDecimal getOrderTotal() {
    return orderTotal;
  }

  public String getBatchingFoodCategoryId() {
    return batchingFoodCategoryId;
  }

  public String getCheckEndTime() {
    return checkEndTime;
  }

  public String getCreateTime() {
    return createTime;
  }

  public int getPerson() {
    return person;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getCheckPwdTime() {
    return checkPwdTime;
  }

  public String getTakeoutConfirmTime() {
    return takeoutConfirmTime;
  }

  public String getTakeoutDeliveryRemark() {
    return takeoutDeliveryRemark;
  }

  public String getCancelOrderCause() {
    return cancelOrderCause;
  }

  public String getTakeoutDeliveryTime() {
    return takeoutDeliveryTime;
  }

  public RecvOrderDetailModel getDetail() {
    return detail;
  }

  public boolean isShowDetail() {
    return showDetail;
  }

  public boolean isShowDlverTag() {
    return showDlverTag;
  }

  public String getPlaformTagStr() {
    return PlaformTagStr;
  }

  public int getOrderSubtype() {
    return orderSubtype;
  }

  public int getOrderTransformStatus() {
    return orderTransformStatus;
  }

  public int getPayStatus() {
    return payStatus;
  }

  public String getChannelKey() {
    return channelKey;
  }

  /**
   * 外卖
   */
  public boolean isTakeOut(){
    // Returns true only when orderSubtype equals the TAKE_OUT constant exactly. A subtype that
    // matches neither constant makes both this and isPickUp return false.
    return getOrderSubtype() == Const.RecvOrder.OrderSubtype.TAKE_OUT;
  }

  /**
   * 自提
   */
  public boolean isPickUp(){
    // Uses the same exact int comparison as isTakeOut, but against PICK_UP.
    return getOrderSubtype() == Const.RecvOrder.OrderSubtype.PICK_UP;
  }

  /**
   * Starts by allowing a refund and denies it only when the order is paid and channelKey contains
   * any entry of a fixed list of substrings. For example, a PAID order whose key contains "330_"
   * returns false. The same key with any other payStatus returns true, and channelKey is never
   * read.
   */
  public boolean allowRefund() {
    boolean allow = true;
    // Any order whose payStatus is not PAID falls straight through to true here. This holds even
    // when channelKey is null, because the substring checks are never reached.
    if (payStatus == Const.RecvOrder.PayStatus.PAID) {
      //三方平台不可以退
      if (channelKey.contains("meituan") ||
          channelKey.contains("ele") ||
          channelKey.contains("baidu") ||
          channelKey.contains("candao") ||
          channelKey.contains("340_") ||
          channelKey.contains("330_") ||
          channelKey.contains("320_") ||
          channelKey.contains("310_")
      ) {
        // Each test is a case-sensitive substring match at any position in the key. One matching
        // entry is enough to deny the refund, and the later tests are skipped by the short-circuit
        // ||.
        allow = false;
      }
    }

    // The only way to reach false is the branch above. Every path that skips it returns the
    // initial true.
    return allow;
  }
}
