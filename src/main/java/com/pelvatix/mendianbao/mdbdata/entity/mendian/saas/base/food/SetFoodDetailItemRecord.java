/*
 * Realm-stored group within a set meal; SetFoodDetail.foodLst holds these, and each one nests its
 * food choices through items.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SetFoodDetailItemRecord extends RealmObject {

    /**
     * Like the other scalars here, these are Strings.
     */
    private String canSwitch;
    private String chooseCount;
    private String foodCategoryName;

    private RealmList<SetFoodDetailFoodItemRecord> items;
    private RealmList<String> foodCategoryNameMutiLangs;
}
