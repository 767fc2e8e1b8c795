/*
 * Getter and setter pairs for DiscountRuleRecord's eight fields. Five are strings, one is a nested
 * DiscountRangeFoodCategoryKeyLst object, one is a RealmList of DiscountFullMinusRule, and one is
 * the boolean isVipPrice.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountFullMinusRule;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKeyLst;

/**
 * Accessor pairs for DiscountRuleRecord.
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface {
    public String realmGet$discountRange();
    public void realmSet$discountRange(String value);
    /**
     * This links a single nested object rather than a list.
     */
    public DiscountRangeFoodCategoryKeyLst realmGet$discountRangeFoodCategoryKeyLst();
    public void realmSet$discountRangeFoodCategoryKeyLst(DiscountRangeFoodCategoryKeyLst value);
    public String realmGet$discountRate();
    public void realmSet$discountRate(String value);
    public String realmGet$discountWayKey();
    public void realmSet$discountWayKey(String value);
    public String realmGet$discountWayName();
    public void realmSet$discountWayName(String value);
    public String realmGet$discountWayRemark();
    public void realmSet$discountWayRemark(String value);
    /**
     * The full-minus rules are held as a list, one DiscountFullMinusRule per element.
     */
    public RealmList<DiscountFullMinusRule> realmGet$fullMinusRuleLst();
    public void realmSet$fullMinusRuleLst(RealmList<DiscountFullMinusRule> value);
    /**
     * A primitive boolean, so unlike the string fields it cannot be null.
     */
    public boolean realmGet$isVipPrice();
    public void realmSet$isVipPrice(boolean value);
}
