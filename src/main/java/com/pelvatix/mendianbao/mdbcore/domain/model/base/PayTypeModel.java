/*
 * Holds six values about a pay type, with plain setters and getters and no checks; strings start
 * null and both flags start false. Accessor names drop the m prefix of the fields, while toString
 * prints the field names with the prefix. Unlike the other models here, it is neither Serializable
 * nor Parcelable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class PayTypeModel {

    /**
     * The device list is kept as one String, and the class does not split or parse it.
     */
    private String mDeviceLst;
    private String mQRCodeType;
    private String mQRCodeTypeName;
    private String mRemark;
    private boolean mSettleFlag;
    private boolean mTuanFlag;

    public void setDeviceLst(String DeviceLst) {
        this.mDeviceLst = DeviceLst;
    }

    public void setQRCodeType(String QRCodeType) {
        this.mQRCodeType = QRCodeType;
    }

    public void setQRCodeTypeName(String QRCodeTypeName) {
        this.mQRCodeTypeName = QRCodeTypeName;
    }

    public void setRemark(String Remark) {
        this.mRemark = Remark;
    }

    public void setSettleFlag(boolean SettleFlag) {
        this.mSettleFlag = SettleFlag;
    }

    public void setTuanFlag(boolean TuanFlag) {
        this.mTuanFlag = TuanFlag;
    }

    public String toString() {
        return "PayTypeModel(mDeviceLst=" + this.getDeviceLst() + ", mQRCodeType=" + this.getQRCodeType() + ", mQRCodeTypeName=" + this.getQRCodeTypeName() + ", mRemark=" + this.getRemark() + ", mSettleFlag=" + this.isSettleFlag() + ", mTuanFlag=" + this.isTuanFlag() + ")";
    }

    public String getDeviceLst() {
        return this.mDeviceLst;
    }

    public String getQRCodeType() {
        return this.mQRCodeType;
    }

    public String getQRCodeTypeName() {
        return this.mQRCodeTypeName;
    }

    public String getRemark() {
        return this.mRemark;
    }

    public boolean isSettleFlag() {
        return this.mSettleFlag;
    }

    public boolean isTuanFlag() {
        return this.mTuanFlag;
    }
}
