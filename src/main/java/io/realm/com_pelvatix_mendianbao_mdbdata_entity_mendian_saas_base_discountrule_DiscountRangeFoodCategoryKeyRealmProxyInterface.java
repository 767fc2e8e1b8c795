/*
 * Getter and setter pairs for the three string fields of DiscountRangeFoodCategoryKey:
 * discountRate, exceptionFoodKeyLst and foodCategoryKeyLst.
 */
package io.realm;

/**
 * Accessor pairs for DiscountRangeFoodCategoryKey.
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyRealmProxyInterface {
    public String realmGet$discountRate();
    public void realmSet$discountRate(String value);
    public String realmGet$exceptionFoodKeyLst();
    public void realmSet$exceptionFoodKeyLst(String value);
    public String realmGet$foodCategoryKeyLst();
    public void realmSet$foodCategoryKeyLst(String value);
}
