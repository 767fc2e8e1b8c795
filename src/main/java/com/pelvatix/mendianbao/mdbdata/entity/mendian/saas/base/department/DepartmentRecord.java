/*
 * Keeps one department's settings as a Realm row: its key, name, remark and type, a main and a
 * backup printer (each by key and name), and print options. Every value, including counts and
 * flags, is a string, and the class declares no primary key.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
public class DepartmentRecord extends RealmObject {
    @Setter
    private String backupPrinterKey;
    @Setter
    private String backupPrinterName;
    @Setter
    private String departmentKey;
    @Setter
    private String departmentName;
    @Setter
    private String departmentRemark;
    @Setter
    private String departmentType;
    @Setter
    private String isPrintTotal;
    @Setter
    private String printCopies;
    @Setter
    private String printerKey;
    @Setter
    private String printerName;
    @Setter
    private String printType;

    /**
     * Reads through the getters rather than the fields, because the values of a Realm-managed
     * object are reached through its accessors.
     */
    @Override
    public String toString() {
        return "DepartmentRecord(" +
                "backupPrinterKey=" + getBackupPrinterKey() +
                ", backupPrinterName=" + getBackupPrinterName() +
                ", departmentKey=" + getDepartmentKey() +
                ", departmentName=" + getDepartmentName() +
                ", departmentRemark=" + getDepartmentRemark() +
                ", departmentType=" + getDepartmentType() +
                ", isPrintTotal=" + getIsPrintTotal() +
                ", printCopies=" + getPrintCopies() +
                ", printerKey=" + getPrinterKey() +
                ", printerName=" + getPrinterName() +
                ", printType=" + getPrintType() +
                ")";
    }
}
