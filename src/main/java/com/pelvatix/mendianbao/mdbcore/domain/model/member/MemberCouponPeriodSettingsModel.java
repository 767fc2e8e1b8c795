/*
 * Holds a coupon period setting as seven String fields in a serializable bean, each read and
 * written through a plain accessor with no parsing or checking. All fields start as empty strings,
 * so an unfilled instance prints blanks rather than nulls. No constructor is declared, so callers
 * build an instance and then fill it field by field in any order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

public class MemberCouponPeriodSettingsModel implements Serializable {
    private String periodID = "";
    private String periodType = "";
    private String activeType = "";
    /**
     * Every field here is a String, groupID included, unlike the int mGroupID in
     * MemberCardDetailModel, so values must be converted before the two are compared.
     */
    private String groupID = "";
    private String boardID = "";
    /**
     * periodStart and periodEnd are stored as given; nothing checks their format or that the start
     * comes before the end.
     */
    private String periodStart = "";
    private String periodEnd = "";

    /**
     * Setters replace the empty default outright, and passing null leaves the field null rather
     * than restoring "".
     */
    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setPeriodID(String periodID) {
        this.periodID = periodID;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    @Override
    public String toString() {
        return "MemberCouponPeriodSettingsModel(periodID=" + this.getPeriodID() + ", periodType=" + this.getPeriodType() + ", activeType=" + this.getActiveType() + ", groupID=" + this.getGroupID() + ", boardID=" + this.getBoardID() + ", periodStart=" + this.getPeriodStart() + ", periodEnd=" + this.getPeriodEnd() + ")";
    }

    public String getPeriodID() {
        return this.periodID;
    }

    public String getPeriodType() {
        return this.periodType;
    }

    public String getActiveType() {
        return this.activeType;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getBoardID() {
        return this.boardID;
    }

    public String getPeriodStart() {
        return this.periodStart;
    }

    public String getPeriodEnd() {
        return this.periodEnd;
    }
}
