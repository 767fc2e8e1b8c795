/*
 * Stores one pay type entry as a Realm object with six string fields. The public getters and
 * setters never touch the fields directly; they go through the realmGet$/realmSet$ methods. For an
 * unmanaged instance those methods read and write the plain fields, and once Realm manages the
 * object its proxy overrides them to use the database row. Code can therefore use the same calls
 * before and after the record is saved.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PayTypeRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxyInterface {
    /**
     * Any of these fields may be null, and none is a primary key, so Realm accepts any number of
     * records with equal values.
     */
    private String QRCodeTypeName;
    private String deviceLst;
    private String QRCodeType;
    private String remark;
    private String settleFlag;
    private String tuanFlag;


    /**
     * Going through realmSet$ rather than assigning the field is what makes the write reach the
     * database on a managed object. There it must happen inside a Realm write transaction; on an
     * unmanaged object it is a plain assignment.
     */
    public void setDeviceLst(String deviceLst) {
        realmSet$deviceLst(deviceLst);
    }

    public void setQRCodeType(String QRCodeType) {
        realmSet$QRCodeType(QRCodeType);
    }

    public void setQRCodeTypeName(String QRCodeTypeName) {
        realmSet$QRCodeTypeName(QRCodeTypeName);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setSettleFlag(String settleFlag) {
        realmSet$settleFlag(settleFlag);
    }

    public void setTuanFlag(String tuanFlag) {
        realmSet$tuanFlag(tuanFlag);
    }

    @Override
    public String toString() {
        // Each getter call goes to realmGet$, so on a managed object this reads the stored values
        // and throws if that object was deleted or its Realm closed.
        return "PayTypeRecord(QRCodeTypeName=" + this.getQRCodeTypeName() + ", deviceLst=" + this.getDeviceLst() + ", QRCodeType=" + this.getQRCodeType() + ", remark=" + this.getRemark() + ", settleFlag=" + this.getSettleFlag() + ", tuanFlag=" + this.getTuanFlag() + ")";
    }

    public PayTypeRecord() {
        // Managed proxies need their Realm context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ keeps unmanaged and managed instances on one path; a direct field
     * read on a managed proxy would see only the field's default.
     */
    public String getQRCodeTypeName() {
        return realmGet$QRCodeTypeName();
    }

    public String getDeviceLst() {
        return realmGet$deviceLst();
    }

    public String getQRCodeType() {
        return realmGet$QRCodeType();
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public String getSettleFlag() {
        return realmGet$settleFlag();
    }

    public String getTuanFlag() {
        return realmGet$tuanFlag();
    }

    /**
     * These bodies serve unmanaged instances only; for a managed object the proxy's overrides
     * replace them with database reads and writes.
     */
    @Override
    public String realmGet$QRCodeType() {
        return this.QRCodeType;
    }

    @Override
    public String realmGet$QRCodeTypeName() {
        return this.QRCodeTypeName;
    }

    @Override
    public String realmGet$deviceLst() {
        return this.deviceLst;
    }

    @Override
    public String realmGet$remark() {
        return this.remark;
    }

    @Override
    public String realmGet$settleFlag() {
        return this.settleFlag;
    }

    @Override
    public String realmGet$tuanFlag() {
        return this.tuanFlag;
    }

    @Override
    public void realmSet$QRCodeType(String QRCodeType) {
        this.QRCodeType = QRCodeType;
    }

    @Override
    public void realmSet$QRCodeTypeName(String QRCodeTypeName) {
        this.QRCodeTypeName = QRCodeTypeName;
    }

    @Override
    public void realmSet$deviceLst(String deviceLst) {
        this.deviceLst = deviceLst;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$settleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
    }

    @Override
    public void realmSet$tuanFlag(String tuanFlag) {
        this.tuanFlag = tuanFlag;
    }
}
