/*
 * Keeps one version entry per kind of base data as a Realm row, holding a type name, a last-update
 * time and a local last-update time as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
public class BaseDataVersionRecord extends RealmObject {
    @Setter
    private String baseTypeName;
    @Setter
    private String lastUpdateTime;
    @Setter
    private String localLastUpdateTime;
    /**
     * msgType is the primary key, so Realm holds at most one row for each value.
     */
    @Setter
    @PrimaryKey
    private String msgType; //基础信息标识

    @Override
    public String toString() {
        return "BaseDataVersionRecord(" +
                "msgType=" + getMsgType() +
                ", localLastUpdateTime=" + getLocalLastUpdateTime() +
                ", baseTypeName=" + getBaseTypeName() +
                ", lastUpdateTime=" + getLastUpdateTime() +
                ")";
    }
}
