/*
 * Carries one payment subject record, with its flags, rates, amounts and member-card details, and
 * lets Android pass it between components as a Parcelable. writeToParcel writes the fields in one
 * fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the two must change together. Booleans travel as single bytes,
 * BigDecimal values as Serializable objects, and text and int fields through their own Parcel
 * calls. Setters and getters expose each field without checks, and boolean getters keep the is
 * prefix that the setters drop.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PaySubjectModel implements Parcelable {

    /**
     * Starts as an empty string rather than null, but the Parcel constructor replaces it with
     * whatever was written, and that can be null.
     */
    private String subjectCode = "";
    private boolean isMembershipCard;
    private int sortIndex;
    private String py;
    private boolean isActive;
    private String payRemark;
    private int subjectLevel;
    private String subjectGroupName;
    private boolean isFeeJoinReceived;
    private boolean isBilling;
    private boolean isMoneyWipeZero;
    private String financialNumber;
    private String subjectKey;
    private String subjectName;
    private String membershipChannel;
    private boolean isPay;
    private boolean isPhysicalEvidence;
    private boolean showInPos;
    /**
     * subjectRate, receivedAmount and faceValue are the only BigDecimal fields and the only ones
     * sent with writeSerializable.
     */
    private BigDecimal subjectRate;
    private String groupId;
    private BigDecimal receivedAmount;
    private boolean isIncludeScore;
    private String subjectCategoryKey;
    private boolean isJoinReceived;
    private String subjectNumber;
    private BigDecimal faceValue;
    private boolean isGlobal;
    private String shopId;

    /**
     * Member-card and transaction details; in the parcel they are written after subjectCode, in
     * this order.
     */
    private String memberCardID;
    private String memberCardNo;
    private String payTransNo;
    /**
     * An int rather than a boolean, so it is written with writeInt and can hold values other than
     * 0 and 1.
     */
    private int isCrmActive;

    /**
     * Setters for the boolean is-fields drop the prefix: setActive writes isActive, setPay writes
     * isPay, and so on. None of them validate input.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBilling(boolean billing) {
        isBilling = billing;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.faceValue = faceValue;
    }

    public void setFeeJoinReceived(boolean feeJoinReceived) {
        isFeeJoinReceived = feeJoinReceived;
    }

    public void setFinancialNumber(String financialNumber) {
        this.financialNumber = financialNumber;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIncludeScore(boolean includeScore) {
        isIncludeScore = includeScore;
    }

    public void setIsCrmActive(int isCrmActive) {
        this.isCrmActive = isCrmActive;
    }

    public void setJoinReceived(boolean joinReceived) {
        isJoinReceived = joinReceived;
    }

    public void setMemberCardID(String memberCardID) {
        this.memberCardID = memberCardID;
    }

    public void setMemberCardNo(String memberCardNo) {
        this.memberCardNo = memberCardNo;
    }

    public void setMembershipCard(boolean membershipCard) {
        isMembershipCard = membershipCard;
    }

    public void setMembershipChannel(String membershipChannel) {
        this.membershipChannel = membershipChannel;
    }

    public void setMoneyWipeZero(boolean moneyWipeZero) {
        isMoneyWipeZero = moneyWipeZero;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setPayTransNo(String payTransNo) {
        this.payTransNo = payTransNo;
    }

    public void setPhysicalEvidence(boolean physicalEvidence) {
        isPhysicalEvidence = physicalEvidence;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShowInPos(boolean showInPos) {
        this.showInPos = showInPos;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSubjectCategoryKey(String subjectCategoryKey) {
        this.subjectCategoryKey = subjectCategoryKey;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectGroupName(String subjectGroupName) {
        this.subjectGroupName = subjectGroupName;
    }

    public void setSubjectKey(String subjectKey) {
        this.subjectKey = subjectKey;
    }

    public void setSubjectLevel(int subjectLevel) {
        this.subjectLevel = subjectLevel;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectNumber(String subjectNumber) {
        this.subjectNumber = subjectNumber;
    }

    public void setSubjectRate(BigDecimal subjectRate) {
        this.subjectRate = subjectRate;
    }

    /**
     * Prints every field through its getters in declaration order, except that subjectCode comes
     * just before the member-card fields.
     */
    public String toString() {
        return "PaySubjectModel(isMembershipCard=" + this.isMembershipCard() + ", sortIndex=" + this.getSortIndex() + ", py=" + this.getPy() + ", isActive=" + this.isActive() + ", payRemark=" + this.getPayRemark() + ", subjectLevel=" + this.getSubjectLevel() + ", subjectGroupName=" + this.getSubjectGroupName() + ", isFeeJoinReceived=" + this.isFeeJoinReceived() + ", isBilling=" + this.isBilling() + ", isMoneyWipeZero=" + this.isMoneyWipeZero() + ", financialNumber=" + this.getFinancialNumber() + ", subjectKey=" + this.getSubjectKey() + ", subjectName=" + this.getSubjectName() + ", membershipChannel=" + this.getMembershipChannel() + ", isPay=" + this.isPay() + ", isPhysicalEvidence=" + this.isPhysicalEvidence() + ", showInPos=" + this.isShowInPos() + ", subjectRate=" + this.getSubjectRate() + ", groupId=" + this.getGroupId() + ", receivedAmount=" + this.getReceivedAmount() + ", isIncludeScore=" + this.isIncludeScore() + ", subjectCategoryKey=" + this.getSubjectCategoryKey() + ", isJoinReceived=" + this.isJoinReceived() + ", subjectNumber=" + this.getSubjectNumber() + ", faceValue=" + this.getFaceValue() + ", isGlobal=" + this.isGlobal() + ", shopId=" + this.getShopId() + ", subjectCode=" + this.getSubjectCode() + ", memberCardID=" + this.getMemberCardID() + ", memberCardNo=" + this.getMemberCardNo() + ", payTransNo=" + this.getPayTransNo() + ", isCrmActive=" + this.getIsCrmActive() + ")";
    }

    public boolean isMembershipCard() {
        return this.isMembershipCard;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public String getPy() {
        return this.py;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public String getPayRemark() {
        return this.payRemark;
    }

    public int getSubjectLevel() {
        return this.subjectLevel;
    }

    public boolean isFeeJoinReceived() {
        return this.isFeeJoinReceived;
    }

    public boolean isBilling() {
        return this.isBilling;
    }

    public boolean isMoneyWipeZero() {
        return this.isMoneyWipeZero;
    }

    public String getFinancialNumber() {
        return this.financialNumber;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getMembershipChannel() {
        return this.membershipChannel;
    }

    public boolean isPay() {
        return this.isPay;
    }

    public boolean isPhysicalEvidence() {
        return this.isPhysicalEvidence;
    }

    public boolean isShowInPos() {
        return this.showInPos;
    }

    public BigDecimal getSubjectRate() {
        return this.subjectRate;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public BigDecimal getReceivedAmount() {
        return this.receivedAmount;
    }

    public boolean isIncludeScore() {
        return this.isIncludeScore;
    }

    public boolean isJoinReceived() {
        return this.isJoinReceived;
    }

    public String getSubjectNumber() {
        return this.subjectNumber;
    }

    public BigDecimal getFaceValue() {
        return this.faceValue;
    }

    public boolean isGlobal() {
        return this.isGlobal;
    }

    public String getShopId() {
        return this.shopId;
    }

    /**
     * Every field other than subjectCode keeps its Java default: null references, false and 0.
     */
    public PaySubjectModel() {
        this.subjectCode = "";
    }

    /**
     * Reads fields in exactly the order and with the same types that writeToParcel writes them.
     * Reading a wrong type or swapping two reads misaligns every later read, so the object comes
     * back with shifted or garbled values.
     */
    protected PaySubjectModel(Parcel in) {
        // The read of the written subjectCode further down overwrites this reset, so the parcel's
        // value remains, even when it is null.
        this.subjectCode = "";
        // Any nonzero byte reads as true, which matches the 1 or 0 bytes that writeToParcel emits.
        this.isMembershipCard = in.readByte() != 0;
        this.sortIndex = in.readInt();
        this.py = in.readString();
        this.isActive = in.readByte() != 0;
        this.payRemark = in.readString();
        this.subjectLevel = in.readInt();
        this.subjectGroupName = in.readString();
        this.isFeeJoinReceived = in.readByte() != 0;
        this.isBilling = in.readByte() != 0;
        this.isMoneyWipeZero = in.readByte() != 0;
        this.financialNumber = in.readString();
        this.subjectKey = in.readString();
        this.subjectName = in.readString();
        this.membershipChannel = in.readString();
        this.isPay = in.readByte() != 0;
        this.isPhysicalEvidence = in.readByte() != 0;
        this.showInPos = in.readByte() != 0;
        // The cast expects this slot to hold the BigDecimal that writeSerializable wrote for
        // subjectRate.
        this.subjectRate = (BigDecimal)in.readSerializable();
        this.groupId = in.readString();
        this.receivedAmount = (BigDecimal)in.readSerializable();
        this.isIncludeScore = in.readByte() != 0;
        this.subjectCategoryKey = in.readString();
        this.isJoinReceived = in.readByte() != 0;
        this.subjectNumber = in.readString();
        this.faceValue = (BigDecimal)in.readSerializable();
        this.isGlobal = in.readByte() != 0;
        this.shopId = in.readString();
        // subjectCode is read here, after shopId, because writeToParcel writes it in this slot
        // rather than in declaration order.
        this.subjectCode = in.readString();
        this.memberCardID = in.readString();
        this.memberCardNo = in.readString();
        this.payTransNo = in.readString();
        this.isCrmActive = in.readInt();
    }

    public String getSubjectCode() {
        return this.subjectCode;
    }

    public String getMemberCardID() {
        return this.memberCardID;
    }

    public String getMemberCardNo() {
        return this.memberCardNo;
    }

    public String getPayTransNo() {
        return this.payTransNo;
    }

    public int getIsCrmActive() {
        return this.isCrmActive;
    }

    public String getSubjectGroupName() {
        return this.subjectGroupName;
    }

    public String getSubjectKey() {
        return this.subjectKey;
    }

    public String getSubjectCategoryKey() {
        return this.subjectCategoryKey;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors, so a new field must
     * go at the same position in both; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes byte 1 and false becomes byte 0.
        dest.writeByte(this.isMembershipCard ? (byte)1 : 0);
        dest.writeInt(this.sortIndex);
        dest.writeString(this.py);
        dest.writeByte(this.isActive ? (byte)1 : 0);
        dest.writeString(this.payRemark);
        dest.writeInt(this.subjectLevel);
        dest.writeString(this.subjectGroupName);
        dest.writeByte(this.isFeeJoinReceived ? (byte)1 : 0);
        dest.writeByte(this.isBilling ? (byte)1 : 0);
        dest.writeByte(this.isMoneyWipeZero ? (byte)1 : 0);
        dest.writeString(this.financialNumber);
        dest.writeString(this.subjectKey);
        dest.writeString(this.subjectName);
        dest.writeString(this.membershipChannel);
        dest.writeByte(this.isPay ? (byte)1 : 0);
        dest.writeByte(this.isPhysicalEvidence ? (byte)1 : 0);
        dest.writeByte(this.showInPos ? (byte)1 : 0);
        // Serialization keeps the BigDecimal's unscaled value and scale, so 2.50 comes back as
        // 2.50 rather than 2.5.
        dest.writeSerializable(this.subjectRate);
        dest.writeString(this.groupId);
        dest.writeSerializable(this.receivedAmount);
        dest.writeByte(this.isIncludeScore ? (byte)1 : 0);
        dest.writeString(this.subjectCategoryKey);
        dest.writeByte(this.isJoinReceived ? (byte)1 : 0);
        dest.writeString(this.subjectNumber);
        dest.writeSerializable(this.faceValue);
        dest.writeByte(this.isGlobal ? (byte)1 : 0);
        dest.writeString(this.shopId);
        dest.writeString(this.subjectCode);
        dest.writeString(this.memberCardID);
        dest.writeString(this.memberCardNo);
        dest.writeString(this.payTransNo);
        // This is the last slot, and the constructor's final readInt matches it.
        dest.writeInt(this.isCrmActive);
    }

    /**
     * Returns 0 because no field is a file descriptor, the special content this bitmask reports.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray returns a null-filled array of the requested
     * size.
     */
    public static final Creator<PaySubjectModel> CREATOR = new Creator<PaySubjectModel>() {
        public PaySubjectModel createFromParcel(Parcel in) {
            return new PaySubjectModel(in);
        }

        public PaySubjectModel[] newArray(int size) {
            return new PaySubjectModel[size];
        }
    };
}
