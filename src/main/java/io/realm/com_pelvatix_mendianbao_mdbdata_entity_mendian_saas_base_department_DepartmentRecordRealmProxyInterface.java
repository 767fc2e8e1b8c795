/*
 * Declares Realm get/set pairs for a department record's eleven String fields. Realm's proxy for
 * the record implements them so that reads and writes reach the stored row. The fields cover the
 * department's own key, name, type and remark, plus printing settings for a primary and a backup
 * printer.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_department_DepartmentRecordRealmProxyInterface {
    /**
     * The backup printer and the primary printer (printerKey, printerName) each keep a key and a
     * name in separate columns, so changing a printer means setting both fields of its pair.
     */
    public String realmGet$backupPrinterKey();
    public void realmSet$backupPrinterKey(String value);
    public String realmGet$backupPrinterName();
    public void realmSet$backupPrinterName(String value);
    public String realmGet$departmentKey();
    public void realmSet$departmentKey(String value);
    public String realmGet$departmentName();
    public void realmSet$departmentName(String value);
    public String realmGet$departmentRemark();
    public void realmSet$departmentRemark(String value);
    public String realmGet$departmentType();
    public void realmSet$departmentType(String value);
    /**
     * isPrintTotal and printCopies are Strings, so callers must parse any flag or count they carry
     * and handle null or empty text themselves.
     */
    public String realmGet$isPrintTotal();
    public void realmSet$isPrintTotal(String value);
    public String realmGet$printCopies();
    public void realmSet$printCopies(String value);
    public String realmGet$printType();
    public void realmSet$printType(String value);
    public String realmGet$printerKey();
    public void realmSet$printerKey(String value);
    public String realmGet$printerName();
    public void realmSet$printerName(String value);
}
