/*
 * Holds one voucher record: its face value, spending limits, food scope, usable periods and
 * sharing rules, plus a selected flag and a use count that starts at one. Lombok builds getters,
 * setters and toString with no name prefix.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@SuppressWarnings("unused")
public class VoucherModel implements Serializable {
    private String isOfflineCanUsing;
    private String trdMemberCouponType;
    private String isHolidaysUsing;
    private String voucherUsingNotes;
    private String foodScope;
    private int giftType;
    private String giftPWD;
    /**
     * Money amounts use BigDecimal for exact decimals, while several amount-like fields below,
     * such as trdMinConsuAmount and discountRate, are held as plain text.
     */
    private BigDecimal moneyLimitValue;
    private String shareType;
    private String giftItemID;
    private String supportOrderType;
    private String voucherName;
    private String trdMinConsuAmount;
    private String voucherID;
    private BigDecimal voucherValue;
    private String foodNameList;
    private String usingTimeType;
    private String trdVoucherCode;
    private String isFoodCatNameList;
    private String moneyLimitType;
    private String voucherValidDate;
    private String trdOuterTypeId;
    private BigDecimal giftCount;
    private String couponItemIDs;
    private int giftShareType;
    /**
     * The three list fields start as null, not empty, until set.
     */
    private List<String> sharedGiftID;
    private String discountOffMax;
    private String maxDeductionAmount;
    private List<MemberCouponFoodScopesModel> couponFoodScopes;
    private List<MemberCouponPeriodSettingsModel> couponPeriodSettings;
    /**
     * 是否被选中
     */
    private boolean selected;
    /**
     * 代金券使用数量
     */
    private BigDecimal useNumber = BigDecimal.ONE;
    /**
     * Amounts here are strings, so an unset value is null rather than zero.
     */
    private String amountType;
    private String discountRate;
    private String discountType;
    /**
     * 赠菜
     */
    private String giveFoodCount;
    private String stageAmount;
    private String voucherPrice;
}
