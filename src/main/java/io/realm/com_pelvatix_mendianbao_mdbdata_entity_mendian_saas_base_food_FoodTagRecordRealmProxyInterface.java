/*
 * Declares Realm get/set pairs for a food tag record, all Strings, which the record's Realm proxy
 * implements. The fields cover the tag's name, type, description and visibility, the foods it
 * applies to, and creation and action metadata. Flags such as isActive stay as text.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_FoodTagRecordRealmProxyInterface {
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$createBy();
    public void realmSet$createBy(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$foodCount();
    public void realmSet$foodCount(String value);
    /**
     * foodIDs and foodCount are separate Strings. The count is not derived from the ID text, so
     * nothing here keeps the two in step when one changes.
     */
    public String realmGet$foodIDs();
    public void realmSet$foodIDs(String value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$isActive();
    public void realmSet$isActive(String value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    /**
     * paramsJson is stored as plain text. Realm does not parse or validate it.
     */
    public String realmGet$paramsJson();
    public void realmSet$paramsJson(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$tagDesc();
    public void realmSet$tagDesc(String value);
    public String realmGet$tagName();
    public void realmSet$tagName(String value);
    public String realmGet$tagType();
    public void realmSet$tagType(String value);
    public String realmGet$userVisable();
    public void realmSet$userVisable(String value);
}
