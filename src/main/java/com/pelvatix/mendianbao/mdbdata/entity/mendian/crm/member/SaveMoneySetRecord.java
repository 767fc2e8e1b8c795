/*
 * Holds one save-money set: setName and saveMoneySetID, the setSaveMoney, returnMoney and
 * returnPoint amounts as Strings, an int groupID and an int isSellGift, a list of GiftListRecord
 * entries and a single FutureRightListRecord. Unlike the response classes beside it, it extends no
 * base class. Nothing relates the amounts to one another, and toString prints every field through
 * its getter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.util.List;

public class SaveMoneySetRecord {

    private String setName;
    private String returnPoint;
    private String saveMoneySetID;
    /**
     * groupID and isSellGift are primitive ints, so unset values read as 0 and cannot be told
     * apart from a real 0.
     */
    private int groupID;
    private String returnMoney;
    private String setSaveMoney;
    private int isSellGift;
    private List<GiftListRecord> giftList;
    /**
     * Despite the plural name, futureRights holds one FutureRightListRecord object rather than a
     * list, and it is null when unset.
     */
    private FutureRightListRecord futureRights;

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public void setReturnPoint(String returnPoint) {
        this.returnPoint = returnPoint;
    }

    public void setSaveMoneySetID(String saveMoneySetID) {
        this.saveMoneySetID = saveMoneySetID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setSetSaveMoney(String setSaveMoney) {
        this.setSaveMoney = setSaveMoney;
    }

    public void setIsSellGift(int isSellGift) {
        this.isSellGift = isSellGift;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible here.
     */
    public void setGiftList(List<GiftListRecord> giftList) {
        this.giftList = giftList;
    }

    public void setFutureRights(FutureRightListRecord futureRights) {
        this.futureRights = futureRights;
    }

    @Override
    public String toString() {
        return "SaveMoneySetRecord(setName=" + getSetName() + ", returnPoint=" + getReturnPoint() + ", saveMoneySetID=" + getSaveMoneySetID() + ", groupID=" + getGroupID() + ", returnMoney=" + getReturnMoney() + ", setSaveMoney=" + getSetSaveMoney() + ", isSellGift=" + getIsSellGift() + ", giftList=" + getGiftList() + ", futureRights=" + getFutureRights() + ")";
    }

    public String getSetName() {
        return setName;
    }

    public String getReturnPoint() {
        return returnPoint;
    }

    public String getSaveMoneySetID() {
        return saveMoneySetID;
    }

    public int getGroupID() {
        return groupID;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public String getSetSaveMoney() {
        return setSaveMoney;
    }

    public int getIsSellGift() {
        return isSellGift;
    }

    public List<GiftListRecord> getGiftList() {
        return giftList;
    }

    public FutureRightListRecord getFutureRights() {
        return futureRights;
    }
}
