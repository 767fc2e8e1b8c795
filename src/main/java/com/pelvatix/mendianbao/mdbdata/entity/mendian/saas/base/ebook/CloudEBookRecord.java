/*
 * Realm-persisted e-book entry holding cover details, a device model and an ID, with its
 * per-category layouts kept as a RealmList.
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
public class CloudEBookRecord extends RealmObject {

    private String coverHWP;
    private String coverUrl;
    private String deviceModel;
    private String ebookID;
    private RealmList<EBookLayout> layoutLst;
}
