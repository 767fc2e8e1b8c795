/*
 * Holds one department's printing setup: its key, name, remark, type, level and item id; a main
 * and a backup printer, each as a key and a name; whether the whole order is printed; a copy
 * count; and a print type. Each value is a plain setter and getter pair with no checks or defaults
 * beyond Java's. toString lists all thirteen fields.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class DepartmentModel {

    // 备用排版打印机唯一键值
    private String mBackupPrinterKey;

    // 备用打印机机名称
    private String mBackupPrinterName;

    // 数据唯一键值
    private String mDepartmentKey;

    // 部门名称
    private String mDepartmentName;

    /**
     * Free text that may stay null, as every String field here may.
     */
    private String mDepartmentRemark;

    /**
     * This is a String rather than an enum, so any value is accepted.
     */
    private String mDepartmentType;

    // 是否打印整单 true/false
    private boolean mIsPrintTotal;

    /**
     * Defaults to 0 and is stored without a range check, so zero or negative counts pass through
     * unchanged.
     */
    private int mPrintCopies;

    // 排版打印机唯一键值
    private String mPrinterKey;

    // 排版打印机名称
    private String mPrinterName;

    /**
     * Independent of mIsPrintTotal; the class does not tie the two together.
     */
    private String mPrintType;

    private String mItemId;

    /**
     * Kept as a String and never parsed.
     */
    private String mDepartmentLevel;

    public void setBackupPrinterKey(String backupPrinterKey) {
        mBackupPrinterKey = backupPrinterKey;
    }

    public void setBackupPrinterName(String backupPrinterName) {
        mBackupPrinterName = backupPrinterName;
    }

    public void setDepartmentKey(String departmentKey) {
        mDepartmentKey = departmentKey;
    }

    public void setDepartmentLevel(String departmentLevel) {
        mDepartmentLevel = departmentLevel;
    }

    public void setDepartmentName(String departmentName) {
        mDepartmentName = departmentName;
    }

    public void setDepartmentRemark(String departmentRemark) {
        mDepartmentRemark = departmentRemark;
    }

    public void setDepartmentType(String departmentType) {
        mDepartmentType = departmentType;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public void setPrintCopies(int printCopies) {
        mPrintCopies = printCopies;
    }

    /**
     * Writes mIsPrintTotal, which is read back through isPrintTotal.
     */
    public void setPrintTotal(boolean printTotal) {
        mIsPrintTotal = printTotal;
    }

    public void setPrintType(String printType) {
        mPrintType = printType;
    }

    /**
     * Setting a printer key does not update the printer name, so callers must set both to keep the
     * pair matched.
     */
    public void setPrinterKey(String printerKey) {
        mPrinterKey = printerKey;
    }

    public void setPrinterName(String printerName) {
        mPrinterName = printerName;
    }

    @Override
    public String toString() {
        // The boolean and int fields are read through isPrintTotal and getPrintCopies, so unset
        // ones show false and 0.
        return "DepartmentModel(mBackupPrinterKey=" + getBackupPrinterKey()
                + ", mBackupPrinterName=" + getBackupPrinterName()
                + ", mDepartmentKey=" + getDepartmentKey()
                + ", mDepartmentName=" + getDepartmentName()
                + ", mDepartmentRemark=" + getDepartmentRemark()
                + ", mDepartmentType=" + getDepartmentType()
                + ", mIsPrintTotal=" + isPrintTotal()
                + ", mPrintCopies=" + getPrintCopies()
                + ", mPrinterKey=" + getPrinterKey()
                + ", mPrinterName=" + getPrinterName()
                + ", mPrintType=" + getPrintType()
                + ", mItemId=" + getItemId()
                + ", mDepartmentLevel=" + getDepartmentLevel()
                + ")";
    }

    public String getBackupPrinterKey() {
        return mBackupPrinterKey;
    }

    public String getBackupPrinterName() {
        return mBackupPrinterName;
    }

    public String getDepartmentKey() {
        return mDepartmentKey;
    }

    public String getDepartmentName() {
        return mDepartmentName;
    }

    public String getDepartmentRemark() {
        return mDepartmentRemark;
    }

    public String getDepartmentType() {
        return mDepartmentType;
    }

    public boolean isPrintTotal() {
        return mIsPrintTotal;
    }

    public int getPrintCopies() {
        return mPrintCopies;
    }

    public String getPrinterKey() {
        return mPrinterKey;
    }

    public String getPrinterName() {
        return mPrinterName;
    }

    public String getPrintType() {
        return mPrintType;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getDepartmentLevel() {
        return mDepartmentLevel;
    }
}
