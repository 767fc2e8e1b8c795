/*
 * Getter and setter pairs for DiscountFullMinusRule's two string fields, ladder and value.
 */
package io.realm;

/**
 * Accessor pairs for DiscountFullMinusRule.
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxyInterface {
    public String realmGet$ladder();
    public void realmSet$ladder(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
