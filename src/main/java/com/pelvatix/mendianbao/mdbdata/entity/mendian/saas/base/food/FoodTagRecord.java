/*
 * Realm entity for one food tag; every field, including counts, flags and ID lists, is kept as a
 * String, so callers parse values such as foodCount or isActive themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class FoodTagRecord extends RealmObject {

    private String createTime;
    private String itemID;
    private String tagDesc;
    private String foodCount;
    private String createBy;
    private String actionTime;
    private String paramsJson;
    private String foodIDs;
    private String isActive;
    private String tagType;
    private String groupID;
    private String shopID;
    private String tagName;
    private String action;
    private String userVisable;
}
