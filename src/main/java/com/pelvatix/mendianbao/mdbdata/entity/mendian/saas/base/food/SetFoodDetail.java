/*
 * Realm-stored set meal record holding its list of groups; Lombok generates accessors and
 * toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 一个套餐的信息
 *
 */
@Getter
@Setter
@ToString
public class SetFoodDetail extends RealmObject {

    private RealmList<SetFoodDetailItemRecord> foodLst;

}
