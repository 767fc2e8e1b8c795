/*
 * Declares Realm accessors for one unit of a food: its name, code, key, multi-language names and a
 * set of price fields. A food record holds a list of these in its units field. Every price is a
 * String, so parsing and any choice between prices happen in callers.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodUnitRecordRealmProxyInterface {
    public String realmGet$originalPrice();
    public void realmSet$originalPrice(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    /**
     * specialPrice and specialPrice2 through specialPrice6 are six independent price columns
     * beside originalPrice, price and vipPrice. None is derived from another.
     */
    public String realmGet$specialPrice();
    public void realmSet$specialPrice(String value);
    public String realmGet$specialPrice2();
    public void realmSet$specialPrice2(String value);
    public String realmGet$specialPrice3();
    public void realmSet$specialPrice3(String value);
    public String realmGet$specialPrice4();
    public void realmSet$specialPrice4(String value);
    public String realmGet$specialPrice5();
    public void realmSet$specialPrice5(String value);
    public String realmGet$specialPrice6();
    public void realmSet$specialPrice6(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$unitCode();
    public void realmSet$unitCode(String value);
    public String realmGet$unitKey();
    public void realmSet$unitKey(String value);
    /**
     * unitMutiLangs is a RealmList of Strings kept apart from the plain unit String, so each must
     * be updated on its own.
     */
    public RealmList<String> realmGet$unitMutiLangs();
    public void realmSet$unitMutiLangs(RealmList<String> value);
    public String realmGet$vipPrice();
    public void realmSet$vipPrice(String value);
}
