/*
 * Pairs a list of MemberTransDetailItemModel records with an int order count that is set on its
 * own, not taken from the list size, so the two can differ.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.util.List;

public class MemberTransDetailModel {

    private int mOrderCount;
    private List<MemberTransDetailItemModel> mRecords;

    public void setOrderCount(int OrderCount) {
        this.mOrderCount = OrderCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getRecords.
     */
    public void setRecords(List<MemberTransDetailItemModel> Records) {
        this.mRecords = Records;
    }

    public List<MemberTransDetailItemModel> getRecords() {
        return mRecords;
    }

    public int getOrderCount() {
        return mOrderCount;
    }
}
