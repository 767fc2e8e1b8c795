/*
 * Declares Realm accessor pairs for the four String fields of a base-data version record. The two
 * update-time fields, lastUpdateTime and localLastUpdateTime, are separate columns held as text,
 * not dates.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_dataversion_BaseDataVersionRecordRealmProxyInterface {
    public String realmGet$baseTypeName();
    public void realmSet$baseTypeName(String value);
    public String realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(String value);
    public String realmGet$localLastUpdateTime();
    public void realmSet$localLastUpdateTime(String value);
    public String realmGet$msgType();
    public void realmSet$msgType(String value);
}
