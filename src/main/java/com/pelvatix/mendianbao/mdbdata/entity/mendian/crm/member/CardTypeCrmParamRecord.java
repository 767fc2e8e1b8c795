/*
 * Holds card-type settings as a standalone class that is not wrapped in BaseResponse: service
 * phone and description, colours and images, a channel ID, and rules for points and online
 * payment. Its int fields read 0 when unset, and its String fields read null. Setters and getters
 * pass values through unchanged, and toString prints all fourteen fields in the order they are
 * declared.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

/**
 * Its only superclass is Object and it takes no type parameter, unlike the response classes beside
 * it.
 */
public class CardTypeCrmParamRecord {
    private String vipServiceTel; // VIP服务电话
    private String cardBackgroundColor; // 卡背景颜色
    /**
     * An int flag rather than a boolean; nothing here checks which values are allowed, and an
     * unset flag reads as 0.
     */
    private int isPointCanPay; // 积分是否可以抵扣
    private String cardUseShopRemark; // 卡使用门店描述
    /**
     * Reads as 0 when never set.
     */
    private int crmChannelID; // 通道ID
    private String logoImage; // logo
    private String cardBackgroundImage; // 卡面背景图片
    private String cardForegroundColor; // 卡前景色
    private String vipServiceRemark; // vip服务描述
    /**
     * Another int flag with no range check; it reads as 0 when unset.
     */
    private int isActiveOnlineSaveMoney; // 是否支持在线充值
    /**
     * Kept as text; convert it, for example with BigDecimal, before applying it, because parsing
     * "0.01" into a double does not hold the value exactly.
     */
    private String pointExchangeRate; // 积分抵现系数
    /**
     * Stored as text with no set of allowed values enforced.
     */
    private String transSafeLevel; // 交易安全等级
    /**
     * Kept as text like the coupon status below, with no check on its value.
     */
    private String pointMoneyExclusionStatus;
    private String pointCouponExclusionStatus; // 积分抵扣优惠券使用状态

    public void setVipServiceTel(String vipServiceTel) {
        this.vipServiceTel = vipServiceTel;
    }

    public void setCardBackgroundColor(String cardBackgroundColor) {
        this.cardBackgroundColor = cardBackgroundColor;
    }

    /**
     * Because the field is an int, its accessors are setIsPointCanPay and getIsPointCanPay rather
     * than a boolean-style isPointCanPay.
     */
    public void setIsPointCanPay(int isPointCanPay) {
        this.isPointCanPay = isPointCanPay;
    }

    public void setCardUseShopRemark(String cardUseShopRemark) {
        this.cardUseShopRemark = cardUseShopRemark;
    }

    public void setCrmChannelID(int crmChannelID) {
        this.crmChannelID = crmChannelID;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setCardBackgroundImage(String cardBackgroundImage) {
        this.cardBackgroundImage = cardBackgroundImage;
    }

    public void setCardForegroundColor(String cardForegroundColor) {
        this.cardForegroundColor = cardForegroundColor;
    }

    public void setVipServiceRemark(String vipServiceRemark) {
        this.vipServiceRemark = vipServiceRemark;
    }

    public void setIsActiveOnlineSaveMoney(int isActiveOnlineSaveMoney) {
        this.isActiveOnlineSaveMoney = isActiveOnlineSaveMoney;
    }

    public void setPointExchangeRate(String pointExchangeRate) {
        this.pointExchangeRate = pointExchangeRate;
    }

    public void setTransSafeLevel(String transSafeLevel) {
        this.transSafeLevel = transSafeLevel;
    }

    public void setPointMoneyExclusionStatus(String pointMoneyExclusionStatus) {
        this.pointMoneyExclusionStatus = pointMoneyExclusionStatus;
    }

    public void setPointCouponExclusionStatus(String pointCouponExclusionStatus) {
        this.pointCouponExclusionStatus = pointCouponExclusionStatus;
    }

    @Override
    public String toString() {
        // Unset int flags print as 0 and unset Strings as null.
        return "CardTypeCrmParamRecord(vipServiceTel=" + this.getVipServiceTel() + ", cardBackgroundColor=" + this.getCardBackgroundColor() + ", isPointCanPay=" + this.getIsPointCanPay() + ", cardUseShopRemark=" + this.getCardUseShopRemark() + ", crmChannelID=" + this.getCrmChannelID() + ", logoImage=" + this.getLogoImage() + ", cardBackgroundImage=" + this.getCardBackgroundImage() + ", cardForegroundColor=" + this.getCardForegroundColor() + ", vipServiceRemark=" + this.getVipServiceRemark() + ", isActiveOnlineSaveMoney=" + this.getIsActiveOnlineSaveMoney() + ", pointExchangeRate=" + this.getPointExchangeRate() + ", transSafeLevel=" + this.getTransSafeLevel() + ", pointMoneyExclusionStatus=" + this.getPointMoneyExclusionStatus() + ", pointCouponExclusionStatus=" + this.getPointCouponExclusionStatus() + ")";
    }

    public String getVipServiceTel() {
        return this.vipServiceTel;
    }

    public String getCardBackgroundColor() {
        return this.cardBackgroundColor;
    }

    public int getIsPointCanPay() {
        return this.isPointCanPay;
    }

    public String getCardUseShopRemark() {
        return this.cardUseShopRemark;
    }

    public int getCrmChannelID() {
        return this.crmChannelID;
    }

    public String getLogoImage() {
        return this.logoImage;
    }

    public String getCardBackgroundImage() {
        return this.cardBackgroundImage;
    }

    public String getCardForegroundColor() {
        return this.cardForegroundColor;
    }

    public String getVipServiceRemark() {
        return this.vipServiceRemark;
    }

    public int getIsActiveOnlineSaveMoney() {
        return this.isActiveOnlineSaveMoney;
    }

    public String getPointExchangeRate() {
        return this.pointExchangeRate;
    }

    public String getTransSafeLevel() {
        return this.transSafeLevel;
    }

    public String getPointMoneyExclusionStatus() {
        return this.pointMoneyExclusionStatus;
    }

    public String getPointCouponExclusionStatus() {
        return this.pointCouponExclusionStatus;
    }
}
