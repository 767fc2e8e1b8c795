/*
 * Holds one cash voucher's settings as a mutable data record, with nested lists of food-scope and
 * period-setting records; Lombok generates its getters, setters, equals, hashCode and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class CashVoucherRecord {
    private String amountType;
    private String discountRate;
    private String discountType;
    private String giveFoodCount;
    private String stageAmount;
    private String voucherPrice;
    private String isOfflineCanUsing;
    private String trdMemberCouponType;
    private String isHolidaysUsing;
    private String voucherUsingNotes;
    private String foodScope;
    /**
     * As a primitive int, giftType reads 0 when it was never set, unlike the String fields, which
     * stay null.
     */
    private int giftType;
    private String giftPWD;
    private String moneyLimitValue;
    private String shareType;
    private String giftItemID;
    private String supportOrderType;
    private String voucherName;
    private String trdMinConsuAmount;
    private String voucherID;
    private String voucherValue;
    private String foodNameList;
    private String usingTimeType;
    private String trdVoucherCode;
    private String isFoodCatNameList;
    private String moneyLimitType;
    private String voucherValidDate;
    private String trdOuterTypeId;
    private String discountOffMax;
    /**
     * giftCount is the only BigDecimal here; other numeric-looking values, such as voucherPrice,
     * are held as strings.
     */
    private BigDecimal giftCount;
    private String couponItemIDs;
    private int giftShareType;
    /**
     * The list fields start null rather than empty, so callers must check before iterating.
     */
    private List<String> sharedGiftID;
    private List<MemberCouponFoodScopesRecord> couponFoodScopes;
    private List<MemberCouponPeriodSettingsRecord> couponPeriodSettings;
}
