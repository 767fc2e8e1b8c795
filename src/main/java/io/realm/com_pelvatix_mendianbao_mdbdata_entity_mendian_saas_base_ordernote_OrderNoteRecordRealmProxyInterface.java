/*
 * Declares the typed getter and setter pairs through which an order-note record's stored fields
 * are read and written. Every field is a String, except one list of strings. Each realmGet$ is
 * paired with a realmSet$ of the same suffix and type.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_ordernote_OrderNoteRecordRealmProxyInterface {
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    /**
     * Declared as String here, while the payment-subject record keeps its sortIndex as int, so the
     * two kinds of record cannot be ordered by the same numeric comparison without parsing.
     */
    public String realmGet$sortIndex();
    public void realmSet$sortIndex(String value);
    public String realmGet$notesName();
    public void realmSet$notesName(String value);
    public String realmGet$notesHelpCode();
    public void realmSet$notesHelpCode(String value);
    public String realmGet$addPriceType();
    public void realmSet$addPriceType(String value);
    public String realmGet$addPriceValue();
    public void realmSet$addPriceValue(String value);
    public String realmGet$notesType();
    public void realmSet$notesType(String value);
    /**
     * The only collection on this record; a RealmList<String> holds plain string values, and the
     * setter replaces the whole list rather than adding entries.
     */
    public RealmList<String> realmGet$notesNameMutiLangs();
    public void realmSet$notesNameMutiLangs(RealmList<String> value);
}
