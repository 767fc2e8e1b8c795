/*
 * Realm entity for one unit a food is sold in, with its key, code, name and price tiers, all held
 * as Strings.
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
public class FoodUnitRecord extends RealmObject {

    private String unitKey;
    private String unit;
    private String originalPrice;
    private String price;
    private String unitCode;
    private String vipPrice;

    /**
     * The six special price slots are separate columns rather than a list.
     */
    private String specialPrice;
    private String specialPrice2;
    private String specialPrice3;
    private String specialPrice4;
    private String specialPrice5;
    private String specialPrice6;
    private RealmList<String> unitMutiLangs;
}
