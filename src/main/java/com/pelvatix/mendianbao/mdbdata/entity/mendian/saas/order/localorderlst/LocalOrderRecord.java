/*
 * Carries one order row of the local order list as Strings plus two ints. It is filled field by
 * field through the setters written out below and read back through Lombok getters on each field.
 * It does no parsing or checking of its own: amounts, rates, times and flags stay in the text form
 * they were set in, so any sum or comparison needs the caller to convert them first. It is the
 * element type of the list in LocalOrderLstResponse.Data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst;

import lombok.Getter;
import lombok.ToString;

/**
 * Lombok builds toString from every field declared here, so the output also contains contact and
 * invoice details whenever they are set. No equals or hashCode is generated, so two records
 * holding the same values are still compared by identity.
 */
@ToString
public class LocalOrderRecord {

    @Getter
    private String saasDeviceOrderNo;//点单号
    /**
     * Held as text, not a number: it must be parsed before it is applied to any amount, and it is
     * null when never set.
     */
    @Getter
    private String discountRate;//Saas服务器的订单折扣率
    @Getter
    private String channelUserKey;//第三方渠道会员ID
    @Getter
    private String modifyOrderLog;//订单变更Log
    /**
     * Like every money field in this class it is a String, so tax and invoice totals can only be
     * added up after each value is converted.
     */
    @Getter
    private String invoiceTaxAmount;//发票税额
    @Getter
    private String invoiceAmount;//发票金额
    @Getter
    private String netOrderTypeCode;//订单来源渠道代码
    @Getter
    private String cardNo;//卡编号
    @Getter
    private String deviceName;//pos机名称
    /**
     * The name starts with a capital letter, so the Lombok getter is getFJZCount, which matches
     * the hand-written setFJZCount below.
     */
    @Getter
    private String FJZCount;//翻台先就坐数
    @Getter
    private String tableName;//桌台名称
    /**
     * Stored separately from foodAmount and foodCount, and nothing in this class keeps the three
     * consistent with each other.
     */
    @Getter
    private String sendFoodAmount;//下发菜品总金额
    @Getter
    private String foodCount;//下发菜品数量
    /**
     * No meaning is attached to this field anywhere in the class; it is stored and returned as
     * given.
     */
    @Getter
    private String his;
    @Getter
    private String reportDate;//日期
    @Getter
    private String areaName;//区域名称
    @Getter
    private String sendCouponRemark;//下发优惠券的备注
    @Getter
    private String payAlert;//支付警告
    @Getter
    private String userMobile;//联系方式
    @Getter
    private String action;//订单操作类型
    @Getter
    private String orderOtherRemark;//订单其他备注
    @Getter
    private String checkoutTime;//结账时间
    @Getter
    private String invoiceTitle;//发票抬头
    @Getter
    private String userSex;//用户性别
    @Getter
    private String reviewBy;
    @Getter
    private String saasOrderKey;//订单KEY
    @Getter
    private String timeNameStart;//开始处于的时段名称
    @Getter
    private String channelOrderKey;//第三方渠道订单KEY
    @Getter
    private String groupID;//集团ID
    @Getter
    private String discountRange;//折扣范围
    @Getter
    private String deviceKey;
    @Getter
    private String cardKey;
    @Getter
    private String moneyWipeZeroType;
    @Getter
    private String sendCouponAmount;
    @Getter
    private String invoiceTaxRate;
    @Getter
    private String userAddress;
    @Getter
    private String channelKey;
    @Getter
    private String person;
    @Getter
    private String serverMAC;
    @Getter
    private String shopID;
    @Getter
    private String foodAlert;
    @Getter
    private String promotionAmount;
    /**
     * Text like the other amounts; a null here means the setter was never called, not a zero
     * payment.
     */
    @Getter
    private String paidAmount;//实收金额
    @Getter
    private String reviewTime;
    @Getter
    private String checkoutBy;
    /**
     * One of only two int fields. Unlike the String fields, it reads 0 rather than null when never
     * set, so an unset value cannot be told apart from a real 0.
     */
    @Getter
    private int orderSubType;//订单子类型
    @Getter
    private String cardTransID;
    @Getter
    private String actionTime;
    @Getter
    private String discountWayKey;//优惠方式KEY
    /**
     * Same default as orderSubType: 0 both when the status is unset and when the status sent is 0.
     */
    @Getter
    private int orderStatus;//订单状态
    @Getter
    private String alertFlagLst;
    @Getter
    private String channelOrderNo;//第三方渠道订单号
    @Getter
    private String promotionDesc;
    @Getter
    private String shiftTime;//班次时间
    @Getter
    private String saasOrderRemark;//订单备注
    @Getter
    private String invoiceTaxpayerIdentCode;//发票纳税人识别标识
    @Getter
    private String startTime;
    @Getter
    private String isVipPrice;//是否vip价格
    @Getter
    private String discountWayName;//优惠方式名称
    @Getter
    private String timeNameCheckout;//结账所处的时段名称
    @Getter
    private String saasOrderNo;//订单号
    @Getter
    private String lockedFlag;
    /**
     * Lombok capitalises only the first letter, giving getYJZCount, which pairs with the setter
     * setYJZCount at the end of the class.
     */
    @Getter
    private String yJZCount;
    @Getter
    private String cardTransAfterRemark;
    @Getter
    private String deviceCode;
    @Getter
    private String userName;
    @Getter
    private String uploadTime;
    @Getter
    private String channelUserImage;
    @Getter
    private String channelOrderTime;
    @Getter
    private String specialStatAmount;
    @Getter
    private String createBy;
    @Getter
    private String channelUserID;
    @Getter
    private String createTime;
    /**
     * Text amount, kept apart from paidAmount and promotionAmount; nothing here derives one from
     * the others.
     */
    @Getter
    private String foodAmount;//下发菜品实收总额
    @Getter
    private String channelName;
    @Getter
    private String chargeBackFlag;

    /**
     * Each setter stores its argument exactly as given, with no null check, trimming or format
     * check. The setters are ordered alphabetically by field, not in the order the fields are
     * declared.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAlertFlagLst(String alertFlagLst) {
        this.alertFlagLst = alertFlagLst;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardTransAfterRemark(String cardTransAfterRemark) {
        this.cardTransAfterRemark = cardTransAfterRemark;
    }

    public void setCardTransID(String cardTransID) {
        this.cardTransID = cardTransID;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelOrderKey(String channelOrderKey) {
        this.channelOrderKey = channelOrderKey;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setChannelOrderTime(String channelOrderTime) {
        this.channelOrderTime = channelOrderTime;
    }

    public void setChannelUserID(String channelUserID) {
        this.channelUserID = channelUserID;
    }

    public void setChannelUserImage(String channelUserImage) {
        this.channelUserImage = channelUserImage;
    }

    public void setChannelUserKey(String channelUserKey) {
        this.channelUserKey = channelUserKey;
    }

    public void setChargeBackFlag(String chargeBackFlag) {
        this.chargeBackFlag = chargeBackFlag;
    }

    public void setCheckoutBy(String checkoutBy) {
        this.checkoutBy = checkoutBy;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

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

    /**
     * The parameter shadows the field of the same name, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setFJZCount(String FJZCount) {
        this.FJZCount = FJZCount;
    }

    public void setFoodAlert(String foodAlert) {
        this.foodAlert = foodAlert;
    }

    public void setFoodAmount(String foodAmount) {
        this.foodAmount = foodAmount;
    }

    public void setFoodCount(String foodCount) {
        this.foodCount = foodCount;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHis(String his) {
        this.his = his;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceTaxAmount(String invoiceTaxAmount) {
        this.invoiceTaxAmount = invoiceTaxAmount;
    }

    public void setInvoiceTaxRate(String invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
    }

    public void setInvoiceTaxpayerIdentCode(String invoiceTaxpayerIdentCode) {
        this.invoiceTaxpayerIdentCode = invoiceTaxpayerIdentCode;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setIsVipPrice(String isVipPrice) {
        this.isVipPrice = isVipPrice;
    }

    public void setLockedFlag(String lockedFlag) {
        this.lockedFlag = lockedFlag;
    }

    public void setModifyOrderLog(String modifyOrderLog) {
        this.modifyOrderLog = modifyOrderLog;
    }

    public void setMoneyWipeZeroType(String moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    public void setNetOrderTypeCode(String netOrderTypeCode) {
        this.netOrderTypeCode = netOrderTypeCode;
    }

    public void setOrderOtherRemark(String orderOtherRemark) {
        this.orderOtherRemark = orderOtherRemark;
    }

    /**
     * Takes an int only, so a status that arrives as text must be converted by the caller first;
     * there is no String overload.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Same int-only rule as setOrderStatus: passing 0 leaves the record indistinguishable from one
     * whose sub-type was never set.
     */
    public void setOrderSubType(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    /**
     * Stored as given, so a value with a currency sign or separators stays in that form and breaks
     * any later numeric parse.
     */
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayAlert(String payAlert) {
        this.payAlert = payAlert;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReviewBy(String reviewBy) {
        this.reviewBy = reviewBy;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setSaasDeviceOrderNo(String saasDeviceOrderNo) {
        this.saasDeviceOrderNo = saasDeviceOrderNo;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.saasOrderKey = saasOrderKey;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        this.saasOrderNo = saasOrderNo;
    }

    public void setSaasOrderRemark(String saasOrderRemark) {
        this.saasOrderRemark = saasOrderRemark;
    }

    public void setSendCouponAmount(String sendCouponAmount) {
        this.sendCouponAmount = sendCouponAmount;
    }

    public void setSendCouponRemark(String sendCouponRemark) {
        this.sendCouponRemark = sendCouponRemark;
    }

    public void setSendFoodAmount(String sendFoodAmount) {
        this.sendFoodAmount = sendFoodAmount;
    }

    public void setServerMAC(String serverMAC) {
        this.serverMAC = serverMAC;
    }

    public void setShiftTime(String shiftTime) {
        this.shiftTime = shiftTime;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setSpecialStatAmount(String specialStatAmount) {
        this.specialStatAmount = specialStatAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTimeNameCheckout(String timeNameCheckout) {
        this.timeNameCheckout = timeNameCheckout;
    }

    public void setTimeNameStart(String timeNameStart) {
        this.timeNameStart = timeNameStart;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * The parameter is spelled like the field, starting with a lowercase y, and only the setter
     * name capitalises it; this. is needed because the parameter shadows the field.
     */
    public void setYJZCount(String yJZCount) {
        this.yJZCount = yJZCount;
    }
}
