/*
 * Realm-stored record for one selectable food inside a set-meal group, with Lombok-generated
 * accessors; every scalar field is a String, so any number or flag needs parsing by the caller.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 一个套餐菜品里面的菜品项数据结构
 *
 */
@Getter
@Setter
@ToString
public class SetFoodDetailFoodItemRecord extends RealmObject {
    private String unitKey;

    private String foodKey;
    private String number;
    private String foodName;
    private String unit;
    private String price;
    private String addPrice;
    private String foodEstimateCost;
    private String selected;
    /**
     * Localized variants of the name and unit, kept as plain strings.
     */
    private RealmList<String> foodNameMutiLangs;
    private RealmList<String> unitMutiLangs;
}
