package io.realm;

/**
 * Accessor pairs for DiscountFullMinusRule, written by hand in the generated style (the generated file was missing).
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxyInterface {
    public String realmGet$ladder();
    public void realmSet$ladder(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
