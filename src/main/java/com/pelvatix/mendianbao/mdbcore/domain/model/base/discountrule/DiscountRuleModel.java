/*
 * Describes one discount rule: its range code, rate, per-category entries, full-minus ladder tiers
 * and a VIP-price flag, with a factory for a neutral no-discount rule.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class DiscountRuleModel {
    /**
     * Codes for mDiscountRange are strings, so compare them with equals, not ==.
     */
    public static final String DISCOUNT_RANGE_PARTIAL = "0";
    public static final String DISCOUNT_RANGE_ALL = "1";
    public static final String DISCOUNT_RANGE_BY_CATEGORY = "2";

    @Setter
    @Getter
    private String mDiscountRange;

    @Setter
    @Getter
    private List<DiscountRangeFoodCategoryKeyModel> mDiscountRangeFoodCategoryKeyLst;

    @Setter
    @Getter
    private BigDecimal mDiscountRate;

    @Setter
    @Getter
    private String mDiscountWayKey;

    @Setter
    @Getter
    private String mDiscountWayName;

    @Setter
    @Getter
    private String mDiscountWayRemark;

    @Setter
    @Getter
    private List<FullMinusRuleModel> mFullMinusRuleLst;

    /**
     * Exposed through setVipPrice and isVipPrice below rather than through Lombok, unlike the
     * other fields.
     */
    private boolean mIsVipPrice;

    @Setter
    @Getter
    private String mFullMinusWay;

    public void setVipPrice(boolean mIsVipPrice) {
        this.mIsVipPrice = mIsVipPrice;
    }

    public boolean isVipPrice() {
        return mIsVipPrice;
    }

    /**
     * Builds a rule with a rate of exactly one and the no-discount label as its name. Both lists
     * are immutable empty lists, so callers must not add to them. mFullMinusWay and
     * mDiscountWayRemark stay null.
     */
    public static DiscountRuleModel forNoDiscount() {
        DiscountRuleModel noDiscount = new DiscountRuleModel();
        noDiscount.mDiscountRange = DISCOUNT_RANGE_PARTIAL;
        noDiscount.mDiscountRangeFoodCategoryKeyLst = Collections.emptyList();
        noDiscount.mDiscountRate = BigDecimal.ONE;
        noDiscount.mDiscountWayKey = "";
        noDiscount.mDiscountWayName = "不打折";
        noDiscount.mFullMinusRuleLst = Collections.emptyList();
        noDiscount.mIsVipPrice = false;
        return noDiscount;
    }
}
