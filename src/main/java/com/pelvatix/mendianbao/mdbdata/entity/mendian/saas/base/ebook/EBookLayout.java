/*
 * Realm entity grouping layout items under one food category, identified by its ID and name, for
 * embedding in an e-book record.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class EBookLayout extends RealmObject {

    private String foodCategoryID;
    private String foodCategoryName;
    private RealmList<CloudEBookLayoutItem> layout;
}
