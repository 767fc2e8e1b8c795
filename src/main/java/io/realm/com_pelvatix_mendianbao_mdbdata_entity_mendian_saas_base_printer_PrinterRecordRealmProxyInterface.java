/*
 * Declares ten getter and setter pairs for a printer record, one pair per field, all typed String
 * and named with Realm's realmGet$ and realmSet$ accessor prefixes.
 */
package io.realm;

/**
 * Accessor pairs for PrinterRecord.
 */
@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface {
    /**
     * Status and its update time are plain Strings here, so the interface fixes no format or range
     * for either value.
     */
    public String realmGet$currPrinterStatus();
    public void realmSet$currPrinterStatus(String value);
    public String realmGet$lastStatusUpdateTime();
    public void realmSet$lastStatusUpdateTime(String value);
    public String realmGet$printerBrand();
    public void realmSet$printerBrand(String value);
    public String realmGet$printerKey();
    public void realmSet$printerKey(String value);
    public String realmGet$printerName();
    public void realmSet$printerName(String value);
    public String realmGet$printerPaperSize();
    public void realmSet$printerPaperSize(String value);
    public String realmGet$printerPort();
    public void realmSet$printerPort(String value);
    public String realmGet$printerPortType();
    public void realmSet$printerPortType(String value);
    public String realmGet$printerRemark();
    public void realmSet$printerRemark(String value);
    public String realmGet$usbPortName();
    public void realmSet$usbPortName(String value);
}
