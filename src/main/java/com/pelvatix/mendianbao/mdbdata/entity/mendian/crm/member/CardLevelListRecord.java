/*
 * Holder for one card level's settings: names, IDs, rates, the points and times at which level
 * switching is set, and two int flags. Setters store values without checks, getters return them as
 * stored, and toString assembles its text from the getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

public class CardLevelListRecord {

    /**
     * Rates are kept as strings; parse them before arithmetic, and expect null when unset.
     */
    private String discountRate;
    /**
     * Switch times are raw text, with no date format parsed or checked.
     */
    private String switchLevelDownTime;
    private String cardLevelName;
    /**
     * levelSort is a string, so ordering levels by it compares text: "10" sorts before "9" unless
     * the values are first parsed as numbers.
     */
    private String levelSort;
    private String groupID;
    /**
     * Defaults to 0 when never set; nothing here stops two records from both marking themselves as
     * the default.
     */
    private int isDefaultLevel;
    private int isCreditCustomer;
    private String description;
    private String switchLevelUpTime;
    private String operator;
    private String pointRate;
    /**
     * The down and up thresholds are independent strings; no check keeps the up point above the
     * down point, or either one numeric.
     */
    private String switchLevelDownPoint;
    /**
     * Card level and card type IDs are plain strings with no format or presence check.
     */
    private String cardLevelID;
    private String cardTypeID;
    private String discountDescription;
    private String switchLevelUpPoint;

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setSwitchLevelDownTime(String switchLevelDownTime) {
        this.switchLevelDownTime = switchLevelDownTime;
    }

    public void setCardLevelName(String cardLevelName) {
        this.cardLevelName = cardLevelName;
    }

    public void setLevelSort(String levelSort) {
        this.levelSort = levelSort;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsDefaultLevel(int isDefaultLevel) {
        this.isDefaultLevel = isDefaultLevel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSwitchLevelUpTime(String switchLevelUpTime) {
        this.switchLevelUpTime = switchLevelUpTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPointRate(String pointRate) {
        this.pointRate = pointRate;
    }

    public void setSwitchLevelDownPoint(String switchLevelDownPoint) {
        this.switchLevelDownPoint = switchLevelDownPoint;
    }

    public void setCardLevelID(String cardLevelID) {
        this.cardLevelID = cardLevelID;
    }

    public void setCardTypeID(String cardTypeID) {
        this.cardTypeID = cardTypeID;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public void setSwitchLevelUpPoint(String switchLevelUpPoint) {
        this.switchLevelUpPoint = switchLevelUpPoint;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in its own listed order, printing null strings as the
        // word null.
        return "CardLevelListRecord(discountRate=" + this.getDiscountRate() + ", switchLevelDownTime=" + this.getSwitchLevelDownTime() + ", cardLevelName=" + this.getCardLevelName() + ", levelSort=" + this.getLevelSort() + ", groupID=" + this.getGroupID() + ", isDefaultLevel=" + this.getIsDefaultLevel() + ", description=" + this.getDescription() + ", switchLevelUpTime=" + this.getSwitchLevelUpTime() + ", operator=" + this.getOperator() + ", pointRate=" + this.getPointRate() + ", switchLevelDownPoint=" + this.getSwitchLevelDownPoint() + ", cardLevelID=" + this.getCardLevelID() + ", cardTypeID=" + this.getCardTypeID() + ", discountDescription=" + this.getDiscountDescription() + ", switchLevelUpPoint=" + this.getSwitchLevelUpPoint() + ")";
    }

    public String getDiscountRate() {
        return this.discountRate;
    }

    public String getSwitchLevelDownTime() {
        return this.switchLevelDownTime;
    }

    /**
     * Returns the name as stored, or null if never set.
     */
    public String getCardLevelName() {
        return this.cardLevelName;
    }

    public String getLevelSort() {
        return this.levelSort;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public int getIsDefaultLevel() {
        return this.isDefaultLevel;
    }

    public int getIsCreditCustomer() {
        return this.isCreditCustomer;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSwitchLevelUpTime() {
        return this.switchLevelUpTime;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPointRate() {
        return this.pointRate;
    }

    public String getSwitchLevelDownPoint() {
        return this.switchLevelDownPoint;
    }

    /**
     * Returns the ID as stored; an unset ID is null, not an empty string.
     */
    public String getCardLevelID() {
        return this.cardLevelID;
    }

    public String getCardTypeID() {
        return this.cardTypeID;
    }

    public String getDiscountDescription() {
        return this.discountDescription;
    }

    /**
     * Returns the up threshold as text, or null if never set.
     */
    public String getSwitchLevelUpPoint() {
        return this.switchLevelUpPoint;
    }
}
