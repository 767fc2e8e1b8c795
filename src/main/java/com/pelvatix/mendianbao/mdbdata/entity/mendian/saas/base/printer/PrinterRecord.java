/*
 * Holds one printer's settings and last reported status as a Realm object of ten string fields,
 * keyed by printerKey. As in the other Realm records here, each public accessor delegates to a
 * realmGet$/realmSet$ method. The bodies of those methods serve unmanaged instances, and the proxy
 * overrides them for managed ones. Status, port and time values are all plain strings, so nothing
 * here parses, validates or orders them.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PrinterRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_printer_PrinterRecordRealmProxyInterface {
    private String printerRemark;
    private String printerPort;
    private String printerName;
    private String printerPortType;
    private String printerBrand;
    private String currPrinterStatus;
    private String printerPaperSize;
    /**
     * As the Realm primary key, printerKey must be unique among stored PrinterRecord objects. A
     * plain insert of a second object with the same value throws, while an insert-or-update
     * replaces the existing row. Realm also indexes this column, so lookups by key are quick.
     */
    @PrimaryKey
    private String printerKey;
    /**
     * Nothing here parses or checks this value, so its format rests entirely on whoever sets it.
     */
    private String lastStatusUpdateTime;
    private String usbPortName;


    /**
     * On a managed object this setter works only inside a write transaction; on an unmanaged one
     * it simply assigns the field.
     */
    public void setCurrPrinterStatus(String currPrinterStatus) {
        realmSet$currPrinterStatus(currPrinterStatus);
    }

    public void setLastStatusUpdateTime(String lastStatusUpdateTime) {
        realmSet$lastStatusUpdateTime(lastStatusUpdateTime);
    }

    public void setPrinterBrand(String printerBrand) {
        realmSet$printerBrand(printerBrand);
    }

    /**
     * Set the key before the object becomes managed, because once Realm manages it, changing its
     * primary key through the proxy throws.
     */
    public void setPrinterKey(String printerKey) {
        realmSet$printerKey(printerKey);
    }

    public void setPrinterName(String printerName) {
        realmSet$printerName(printerName);
    }

    public void setPrinterPaperSize(String printerPaperSize) {
        realmSet$printerPaperSize(printerPaperSize);
    }

    public void setPrinterPort(String printerPort) {
        realmSet$printerPort(printerPort);
    }

    public void setPrinterPortType(String printerPortType) {
        realmSet$printerPortType(printerPortType);
    }

    public void setPrinterRemark(String printerRemark) {
        realmSet$printerRemark(printerRemark);
    }

    public void setUsbPortName(String usbPortName) {
        realmSet$usbPortName(usbPortName);
    }

    @Override
    public String toString() {
        // Reads all ten values through the getters, so on a managed object it queries the stored
        // row and throws if that row was deleted or its Realm closed.
        return "PrinterRecord(printerRemark=" + this.getPrinterRemark() + ", printerPort=" + this.getPrinterPort() + ", printerName=" + this.getPrinterName() + ", printerPortType=" + this.getPrinterPortType() + ", printerBrand=" + this.getPrinterBrand() + ", currPrinterStatus=" + this.getCurrPrinterStatus() + ", printerPaperSize=" + this.getPrinterPaperSize() + ", printerKey=" + this.getPrinterKey() + ", lastStatusUpdateTime=" + this.getLastStatusUpdateTime() + ", usbPortName=" + this.getUsbPortName() + ")";
    }

    /**
     * Realm needs a public no-argument constructor to create both plain instances and proxies.
     */
    public PrinterRecord() {
        // Managed proxies need their Realm context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPrinterRemark() {
        return realmGet$printerRemark();
    }

    public String getPrinterPort() {
        return realmGet$printerPort();
    }

    public String getPrinterName() {
        return realmGet$printerName();
    }

    public String getPrinterPortType() {
        return realmGet$printerPortType();
    }

    public String getPrinterBrand() {
        return realmGet$printerBrand();
    }

    public String getCurrPrinterStatus() {
        return realmGet$currPrinterStatus();
    }

    public String getPrinterPaperSize() {
        return realmGet$printerPaperSize();
    }

    /**
     * Returns null for an unmanaged instance whose key was never set.
     */
    public String getPrinterKey() {
        return realmGet$printerKey();
    }

    public String getLastStatusUpdateTime() {
        return realmGet$lastStatusUpdateTime();
    }

    public String getUsbPortName() {
        return realmGet$usbPortName();
    }

    /**
     * These bodies run only for unmanaged instances; a managed proxy overrides each one to read
     * its database column instead.
     */
    @Override
    public String realmGet$currPrinterStatus() {
        return this.currPrinterStatus;
    }

    @Override
    public String realmGet$lastStatusUpdateTime() {
        return this.lastStatusUpdateTime;
    }

    @Override
    public String realmGet$printerBrand() {
        return this.printerBrand;
    }

    @Override
    public String realmGet$printerKey() {
        return this.printerKey;
    }

    @Override
    public String realmGet$printerName() {
        return this.printerName;
    }

    @Override
    public String realmGet$printerPaperSize() {
        return this.printerPaperSize;
    }

    @Override
    public String realmGet$printerPort() {
        return this.printerPort;
    }

    @Override
    public String realmGet$printerPortType() {
        return this.printerPortType;
    }

    @Override
    public String realmGet$printerRemark() {
        return this.printerRemark;
    }

    @Override
    public String realmGet$usbPortName() {
        return this.usbPortName;
    }

    @Override
    public void realmSet$currPrinterStatus(String currPrinterStatus) {
        this.currPrinterStatus = currPrinterStatus;
    }

    @Override
    public void realmSet$lastStatusUpdateTime(String lastStatusUpdateTime) {
        this.lastStatusUpdateTime = lastStatusUpdateTime;
    }

    @Override
    public void realmSet$printerBrand(String printerBrand) {
        this.printerBrand = printerBrand;
    }

    /**
     * On an unmanaged object this assignment performs no uniqueness check; a duplicate key shows
     * up only when the object is copied into Realm.
     */
    @Override
    public void realmSet$printerKey(String printerKey) {
        this.printerKey = printerKey;
    }

    @Override
    public void realmSet$printerName(String printerName) {
        this.printerName = printerName;
    }

    @Override
    public void realmSet$printerPaperSize(String printerPaperSize) {
        this.printerPaperSize = printerPaperSize;
    }

    @Override
    public void realmSet$printerPort(String printerPort) {
        this.printerPort = printerPort;
    }

    @Override
    public void realmSet$printerPortType(String printerPortType) {
        this.printerPortType = printerPortType;
    }

    @Override
    public void realmSet$printerRemark(String printerRemark) {
        this.printerRemark = printerRemark;
    }

    @Override
    public void realmSet$usbPortName(String usbPortName) {
        this.usbPortName = usbPortName;
    }
}
