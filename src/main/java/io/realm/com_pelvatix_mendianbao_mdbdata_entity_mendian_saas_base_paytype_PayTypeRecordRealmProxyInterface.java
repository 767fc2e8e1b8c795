/*
 * Declares six getter and setter pairs, each reading or writing one String field of a pay-type
 * record under Realm's realmGet$ and realmSet$ accessor naming; every field declared here is a
 * String.
 */
package io.realm;

/**
 * Accessor pairs for PayTypeRecord.
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxyInterface {
    public String realmGet$QRCodeType();
    public void realmSet$QRCodeType(String value);
    public String realmGet$QRCodeTypeName();
    public void realmSet$QRCodeTypeName(String value);
    public String realmGet$deviceLst();
    public void realmSet$deviceLst(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$settleFlag();
    public void realmSet$settleFlag(String value);
    public String realmGet$tuanFlag();
    public void realmSet$tuanFlag(String value);
}
