/*
 * Represents one discount rule as a Realm object. It holds range mode, rate, key, name and remark
 * as strings, a member-price flag, a nested DiscountRangeFoodCategoryKeyLst and a list of
 * DiscountFullMinusRule entries. Every public accessor forwards to a realmGet$/realmSet$ method,
 * which a Realm proxy subclass can override to reach the database. The constructor binds such a
 * proxy to its context. GetDiscountRuleLstResponse.Data uses a List of these records as its type
 * argument.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DiscountRuleRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRuleRecordRealmProxyInterface {

    // 适用方式
    private String discountRange;
    /**
     * A single linked Realm object, not a list. It is null on a new instance until set.
     */
    private DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLst;
    /**
     * Rule-level rate, a string like the rate in each DiscountRangeFoodCategoryKey. Nothing in
     * this class relates the two.
     */
    private String discountRate;
    /**
     * Key, name and remark are plain strings with no validation or uniqueness check in this class.
     */
    private String discountWayKey;
    private String discountWayName;
    private String discountWayRemark;
    /**
     * Full-minus entries for this rule. The list is null on a new instance until
     * setFullMinusRuleLst is called.
     */
    private RealmList<DiscountFullMinusRule> fullMinusRuleLst;
    // 是否会员价
    private boolean isVipPrice;

    @Override
    public String toString() {
        // Printing calls the nested object's and list's toString, so one record prints its whole
        // tree of ranges and rules.
        return "DiscountRuleRecord(" +
                "discountRange=" + getDiscountRange() +
                ", discountRangeFoodCategoryKeyLst=" + getDiscountRangeFoodCategoryKeyLst() +
                ", discountRate=" + getDiscountRate() +
                ", discountWayKey=" + getDiscountWayKey() +
                ", discountWayName=" + getDiscountWayName() +
                ", discountWayRemark=" + getDiscountWayRemark() +
                ", fullMinusRuleLst=" + getFullMinusRuleLst() +
                ", isVipPrice=" + isVipPrice() +
                ")";
    }

    public DiscountRuleRecord() {
        // True only for a Realm proxy, which attaches its Realm context here. A record built with
        // new skips this and keeps its values in the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDiscountRange() {
        return realmGet$discountRange();
    }

    public void setDiscountRange(String discountRange) {
        realmSet$discountRange(discountRange);
    }

    public DiscountRangeFoodCategoryKeyLst getDiscountRangeFoodCategoryKeyLst() {
        return realmGet$discountRangeFoodCategoryKeyLst();
    }

    public void setDiscountRangeFoodCategoryKeyLst(DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLst) {
        realmSet$discountRangeFoodCategoryKeyLst(discountRangeFoodCategoryKeyLst);
    }

    public String getDiscountRate() {
        return realmGet$discountRate();
    }

    public void setDiscountRate(String discountRate) {
        realmSet$discountRate(discountRate);
    }

    public String getDiscountWayKey() {
        return realmGet$discountWayKey();
    }

    public void setDiscountWayKey(String discountWayKey) {
        realmSet$discountWayKey(discountWayKey);
    }

    public String getDiscountWayName() {
        return realmGet$discountWayName();
    }

    public void setDiscountWayName(String discountWayName) {
        realmSet$discountWayName(discountWayName);
    }

    public String getDiscountWayRemark() {
        return realmGet$discountWayRemark();
    }

    public void setDiscountWayRemark(String discountWayRemark) {
        realmSet$discountWayRemark(discountWayRemark);
    }

    public RealmList<DiscountFullMinusRule> getFullMinusRuleLst() {
        return realmGet$fullMinusRuleLst();
    }

    public void setFullMinusRuleLst(RealmList<DiscountFullMinusRule> fullMinusRuleLst) {
        realmSet$fullMinusRuleLst(fullMinusRuleLst);
    }

    /**
     * The public pair drops the "is" from the field name, while the Realm accessors keep it as
     * realmGet$isVipPrice. The flag is false on a new instance.
     */
    public boolean isVipPrice() {
        return realmGet$isVipPrice();
    }

    public void setVipPrice(boolean vipPrice) {
        realmSet$isVipPrice(vipPrice);
    }

    @Override
    public String realmGet$discountRange() {
        return discountRange;
    }

    @Override
    public DiscountRangeFoodCategoryKeyLst realmGet$discountRangeFoodCategoryKeyLst() {
        return discountRangeFoodCategoryKeyLst;
    }

    @Override
    public String realmGet$discountRate() {
        return discountRate;
    }

    @Override
    public String realmGet$discountWayKey() {
        return discountWayKey;
    }

    @Override
    public String realmGet$discountWayName() {
        return discountWayName;
    }

    @Override
    public String realmGet$discountWayRemark() {
        return discountWayRemark;
    }

    /**
     * Raw RealmList to match the proxy interface. getFullMinusRuleLst hands it out as
     * RealmList<DiscountFullMinusRule> without a runtime check.
     */
    @Override
    public RealmList realmGet$fullMinusRuleLst() {
        return fullMinusRuleLst;
    }

    @Override
    public boolean realmGet$isVipPrice() {
        return isVipPrice;
    }

    @Override
    public void realmSet$discountRange(String discountRange) {
        // Setters here only assign fields. On a managed object the proxy override does the write,
        // which Realm only allows inside a write transaction.
        this.discountRange = discountRange;
    }

    @Override
    public void realmSet$discountRangeFoodCategoryKeyLst(DiscountRangeFoodCategoryKeyLst discountRangeFoodCategoryKeyLst) {
        this.discountRangeFoodCategoryKeyLst = discountRangeFoodCategoryKeyLst;
    }

    @Override
    public void realmSet$discountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    @Override
    public void realmSet$discountWayKey(String discountWayKey) {
        this.discountWayKey = discountWayKey;
    }

    @Override
    public void realmSet$discountWayName(String discountWayName) {
        this.discountWayName = discountWayName;
    }

    @Override
    public void realmSet$discountWayRemark(String discountWayRemark) {
        this.discountWayRemark = discountWayRemark;
    }

    @Override
    public void realmSet$fullMinusRuleLst(RealmList fullMinusRuleLst) {
        this.fullMinusRuleLst = fullMinusRuleLst;
    }

    @Override
    public void realmSet$isVipPrice(boolean isVipPrice) {
        this.isVipPrice = isVipPrice;
    }
}
