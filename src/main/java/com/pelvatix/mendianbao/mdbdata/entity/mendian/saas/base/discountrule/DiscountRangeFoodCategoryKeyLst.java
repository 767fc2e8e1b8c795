/*
 * Wraps a Realm list of DiscountRangeFoodCategoryKey entries in one Realm object, which
 * DiscountRuleRecord links to as its range holder. Accessors follow the same realmGet$/realmSet$
 * routing as the other entities here.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DiscountRangeFoodCategoryKeyLst extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_discountrule_DiscountRangeFoodCategoryKeyLstRealmProxyInterface {

    private RealmList<DiscountRangeFoodCategoryKey> records;

    @Override
    public String toString() {
        // Prints the list, so each entry's own toString appears inside.
        return "DiscountRangeFoodCategoryKeyLst(" +
                "records=" + getRecords() +
                ")";
    }

    public DiscountRangeFoodCategoryKeyLst() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<DiscountRangeFoodCategoryKey> getRecords() {
        return realmGet$records();
    }

    public void setRecords(RealmList<DiscountRangeFoodCategoryKey> records) {
        realmSet$records(records);
    }

    /**
     * Declared with a raw RealmList to match the proxy interface, while getRecords returns it
     * under the element type unchecked. On an unmanaged instance, setRecords stores the given list
     * reference itself.
     */
    @Override
    public RealmList realmGet$records() {
        return records;
    }

    @Override
    public void realmSet$records(RealmList records) {
        this.records = records;
    }
}
