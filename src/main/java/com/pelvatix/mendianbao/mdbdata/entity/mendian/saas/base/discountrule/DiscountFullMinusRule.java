/*
 * Holds one full-minus rule, a ladder and a value, both kept as strings in a Realm object. The
 * public getters and setters go through the realmGet$/realmSet$ methods. On a managed instance, a
 * Realm proxy subclass can override those methods to read and write the database, while an
 * unmanaged instance simply uses the fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DiscountFullMinusRule extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountFullMinusRuleRealmProxyInterface {

    private String ladder;
    private String value;

    @Override
    public String toString() {
        // Builds the text from the getters rather than the fields, so a managed proxy prints its
        // stored values.
        return "DiscountFullMinusRule(" +
                "ladder=" + getLadder() +
                ", value=" + getValue() +
                ")";
    }

    public DiscountFullMinusRule() {
        // Only a Realm proxy subclass passes this check, and it then binds itself to its Realm
        // context. A plain new instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLadder() {
        return realmGet$ladder();
    }

    public void setLadder(String ladder) {
        realmSet$ladder(ladder);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$ladder() {
        return ladder;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$ladder(String ladder) {
        this.ladder = ladder;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
