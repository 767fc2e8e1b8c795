/*
 * Wraps a list of MemberCardDetailModel records with an int count and a String version as a
 * serializable bean. The count is stored separately from the list, and nothing keeps it equal to
 * the list size.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.util.List;

public class MemberCardListModel implements Serializable {

    private int mOrderCount;
    /**
     * Protected rather than private, so subclasses and classes in this package can read or replace
     * the list directly, bypassing setRecords.
     */
    protected  List<MemberCardDetailModel> mRecords;
    private String mVersion;

    public void setOrderCount(int mOrderCount) {
        this.mOrderCount = mOrderCount;
    }

    public void setRecords(List<MemberCardDetailModel> mRecords) {
        this.mRecords = mRecords;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    @Override
    public String toString() {
        return "MemberCardListModel(mRecords=" + this.getRecords() + ", mOrderCount=" + this.getOrderCount() + ", mVersion=" + this.getVersion() + ")";
    }

    public List<MemberCardDetailModel> getRecords() {
        return this.mRecords;
    }

    public int getOrderCount() {
        return this.mOrderCount;
    }

    public String getVersion() {
        return this.mVersion;
    }
}
