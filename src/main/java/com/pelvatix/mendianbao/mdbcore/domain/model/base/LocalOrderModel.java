/*
 * Mutable data holder for a single order record with no logic of its own. Lombok generates a
 * getter and setter for every instance field, and a toString that prints them all, including
 * customer fields such as mobile number and address. Amounts are kept as BigDecimal, while most
 * times, codes and names are plain Strings.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LocalOrderModel {
    /**
     * Lombok skips static fields, so these constants get no accessors and stay out of toString.
     * FOOD_ALERT_FZJ is the digit "0", while the others are letter codes.
     */
    public static final String FOOD_ALERT_FZJ = "0";
    public static final String FOOD_ALERT_LSC = "LSC";
    public static final String FOOD_ALERT_GJ = "GJ";
    public static final String FOOD_ALERT_ZC = "ZC";
    public static final String FOOD_ALERT_TC = "TC";
    private String mSaasDeviceOrderNo;
    /**
     * BigDecimal fields start as null until they are set, so callers must check for null before
     * doing arithmetic on them.
     */
    private BigDecimal mDiscountRate;
    private String mChannelUserKey;
    private String mModifyOrderLog;
    private BigDecimal mInvoiceTaxAmount;
    private BigDecimal mInvoiceAmount;
    private String mNetOrderTypeCode;
    private String mCardNo;
    private String mDeviceName;
    /**
     * Unlike the int mFoodCount, this count and mYJZCount are Strings and must be parsed before
     * numeric use.
     */
    private String mFJZCount;
    private String mFjzFlag;
    private String mTableName;
    private BigDecimal mSendFoodAmount;
    /**
     * Int fields default to 0, so an unset value cannot be told apart from an explicit zero.
     */
    private int mFoodCount;
    private String mHis;
    private String mReportDate;
    private String mAreaName;
    private String mSendCouponRemark;
    private String mPayAlert;
    private String mUserMobile;
    private String mAction;
    private String mOrderOtherRemark;
    /**
     * Times are stored as raw Strings, and nothing here enforces or checks a format.
     */
    private String mCheckoutTime;
    private String mInvoiceTitle;
    private String mUserSex;
    private String mReviewBy;
    private String mSaasOrderKey;
    private String mTimeNameStart;
    private String mChannelOrderKey;
    private String mGroupID;
    private String mDiscountRange;
    private String mDeviceKey;
    private String mCardKey;
    private String mMoneyWipeZeroType;
    private BigDecimal mSendCouponAmount;
    private BigDecimal mInvoiceTaxRate;
    private String mUserAddress;
    private String mChannelKey;
    private int mPerson;
    private String mServerMAC;
    private String mShopID;
    private String mFoodAlert;
    private BigDecimal mPromotionAmount;
    private BigDecimal mPaidAmount;
    private String mReviewTime;
    private String mCheckoutBy;
    private int mOrderSubType;
    private String mCardTransID;
    private String mActionTime;
    private String mDiscountWayKey;
    private int mOrderStatus;
    private String mAlertFlagLst;
    private String mChannelOrderNo;
    private String mPromotionDesc;
    private String mShiftTime;
    private String mSaasOrderRemark;
    private String mInvoiceTaxpayerIdentCode;
    private String mStartTime;
    /**
     * For primitive boolean fields, Lombok's getter uses the "is" prefix, and the value defaults
     * to false.
     */
    private boolean mVipPrice;
    private String mDiscountWayName;
    private String mTimeNameCheckout;
    private String mSaasOrderNo;
    private String mLockedFlag;
    private String mYJZCount;
    private String mCardTransAfterRemark;
    private String mDeviceCode;
    private String mUserName;
    private String mUploadTime;
    private String mChannelUserImage;
    private String mChannelOrderTime;
    private BigDecimal mSpecialStatAmount;
    private String mCreateBy;
    private String mChannelUserID;
    private String mCreateTime;
    private BigDecimal mFoodAmount;
    private String mChannelName;
    private String mChargeBackFlag;
    private String mSaasOrderId;
    private boolean mTestOrder;
}
