/*
 * Getter and setter for the single field of DiscountRangeFoodCategoryKeyLst, which is a RealmList
 * of DiscountRangeFoodCategoryKey records.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRangeFoodCategoryKey;

/**
 * Accessor pairs for DiscountRangeFoodCategoryKeyLst.
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxyInterface {
    public RealmList<DiscountRangeFoodCategoryKey> realmGet$records();
    public void realmSet$records(RealmList<DiscountRangeFoodCategoryKey> value);
}
