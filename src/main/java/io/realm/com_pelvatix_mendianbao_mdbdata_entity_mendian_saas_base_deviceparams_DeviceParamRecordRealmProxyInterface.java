/*
 * Declares the Realm accessor contract for a device parameter record: one get/set pair per
 * persisted field, every field a String. Realm's proxy for the record implements these pairs, so
 * each read or write on a managed record goes through them. The fields fall into groups: device
 * identity and status, two parallel sets of printer settings, runtime-environment details, version
 * numbers, and scoping IDs such as groupID, shopID and itemID. None of the types here converts
 * values, so times, addresses, sizes and flags all stay as raw text.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_deviceparams_DeviceParamRecordRealmProxyInterface {
    /**
     * The five DCD-prefixed fields mirror the five printer fields further down (offset, name,
     * paper size, port, port type). They are separate columns, so setting one group leaves the
     * other unchanged.
     */
    public String realmGet$DCDPrintOffsetX();
    public void realmSet$DCDPrintOffsetX(String value);
    public String realmGet$DCDPrinterName();
    public void realmSet$DCDPrinterName(String value);
    public String realmGet$DCDPrinterPaperSize();
    public void realmSet$DCDPrinterPaperSize(String value);
    public String realmGet$DCDPrinterPort();
    public void realmSet$DCDPrinterPort(String value);
    public String realmGet$DCDPrinterPortType();
    public void realmSet$DCDPrinterPortType(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    /**
     * actionTime, firstRunTime and lastRequestTime are plain Strings. Ordering them by time only
     * works through text comparison if every writer uses one fixed-width format.
     */
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$deviceBizModel();
    public void realmSet$deviceBizModel(String value);
    public String realmGet$deviceCode();
    public void realmSet$deviceCode(String value);
    public String realmGet$deviceGroupID();
    public void realmSet$deviceGroupID(String value);
    public String realmGet$deviceGroupName();
    public void realmSet$deviceGroupName(String value);
    public String realmGet$deviceKey();
    public void realmSet$deviceKey(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceRemark();
    public void realmSet$deviceRemark(String value);
    public String realmGet$deviceStatus();
    public void realmSet$deviceStatus(String value);
    public String realmGet$deviceType();
    public void realmSet$deviceType(String value);
    public String realmGet$firstRunTime();
    public void realmSet$firstRunTime(String value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$lastRequestTime();
    public void realmSet$lastRequestTime(String value);
    /**
     * localServerIP and runtimeEnvIP are two independent text columns. Nothing here checks their
     * format or keeps them equal.
     */
    public String realmGet$localServerIP();
    public void realmSet$localServerIP(String value);
    public String realmGet$orderType();
    public void realmSet$orderType(String value);
    public String realmGet$platformLockedRemark();
    public void realmSet$platformLockedRemark(String value);
    public String realmGet$platformShieldStatus();
    public void realmSet$platformShieldStatus(String value);
    /**
     * These printer settings parallel the DCD group above. printOffsetX and printerPaperSize are
     * text, so any arithmetic on them needs an explicit parse.
     */
    public String realmGet$printOffsetX();
    public void realmSet$printOffsetX(String value);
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
    /**
     * The seven runtimeEnv-prefixed fields are free text. Sizes, addresses and the screenshot URL
     * among them carry whatever units and format the writer chose.
     */
    public String realmGet$runtimeEnvCPUFre();
    public void realmSet$runtimeEnvCPUFre(String value);
    public String realmGet$runtimeEnvIP();
    public void realmSet$runtimeEnvIP(String value);
    public String realmGet$runtimeEnvMemorySize();
    public void realmSet$runtimeEnvMemorySize(String value);
    public String realmGet$runtimeEnvOS();
    public void realmSet$runtimeEnvOS(String value);
    public String realmGet$runtimeEnvPCName();
    public void realmSet$runtimeEnvPCName(String value);
    public String realmGet$runtimeEnvScreenSize();
    public void realmSet$runtimeEnvScreenSize(String value);
    public String realmGet$runtimeEnvScreenshotImageUrl();
    public void realmSet$runtimeEnvScreenshotImageUrl(String value);
    /**
     * shellCurrVersionNo and webAppCurrVersionNo are separate Strings. Compared as text, "10"
     * sorts before "9", so version ordering needs parsing.
     */
    public String realmGet$shellCurrVersionNo();
    public void realmSet$shellCurrVersionNo(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$siteBizModel();
    public void realmSet$siteBizModel(String value);
    /**
     * A single String, not a RealmList, so any several keys it holds share one text value that
     * callers split and join.
     */
    public String realmGet$siteFoodCategoryKeyLst();
    public void realmSet$siteFoodCategoryKeyLst(String value);
    /**
     * telInterfaceActive is a String flag. Its true/false encoding is whatever text writers store
     * and readers compare against.
     */
    public String realmGet$telInterfaceActive();
    public void realmSet$telInterfaceActive(String value);
    public String realmGet$webAppCurrVersionNo();
    public void realmSet$webAppCurrVersionNo(String value);
}
