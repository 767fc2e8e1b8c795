/*
 * Declares Realm accessors for an entry of a set-food detail. It holds the canSwitch and
 * chooseCount Strings and a category name with its multi-language list. items is a RealmList
 * linking to SetFoodDetailFoodItemRecord objects, whose contents are the choices in the entry.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.SetFoodDetailFoodItemRecord;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_food_SetFoodDetailItemRecordRealmProxyInterface {
    public String realmGet$canSwitch();
    public void realmSet$canSwitch(String value);
    public String realmGet$chooseCount();
    public void realmSet$chooseCount(String value);
    public String realmGet$foodCategoryName();
    public void realmSet$foodCategoryName(String value);
    public RealmList<String> realmGet$foodCategoryNameMutiLangs();
    public void realmSet$foodCategoryNameMutiLangs(RealmList<String> value);
    public RealmList<SetFoodDetailFoodItemRecord> realmGet$items();
    public void realmSet$items(RealmList<SetFoodDetailFoodItemRecord> value);
}
