/*
 * Holds one employee login entry as plain mutable state: the employee's identity, the device and
 * site of the sign-in, limits, rights and a set of ordering switches. Most values are Strings
 * taken as given, seven switches are ints, and nothing converts between the two. Each field has
 * one setter and one getter that only assign or return it. toString assembles a single-line dump
 * through the getters, and LoginResponse.Data is typed over this class as its record type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login;

public class LoginRecord {

    /**
     * Account status is free text; no set of allowed values is enforced, so a null or unexpected
     * status is stored as is.
     */
    private String accountStatus;
    private String checkoutBy;
    /**
     * Fields whose names end in Lst or IDs are single Strings, not collections; this class does no
     * splitting, so any separator format is left to whoever reads them.
     */
    private String checkoutStatFoodCategoryKeyLst;
    private String deviceKey;
    private String deviceName;
    private String empCardNo;
    private String empCode;
    private String empEmail;
    /**
     * Identity values such as empKey, empCode and empCardNo are plain text with no format or
     * uniqueness checks.
     */
    private String empKey;
    private String empMobile;
    private String empName;
    private String empRemark;
    private String empToken;
    private String foodCategoryIDs;
    /**
     * groupID and shopID are Strings, so identifiers with leading zeros or non-digit characters
     * survive exactly as given.
     */
    private String groupID;
    private String idcard;
    /**
     * isOpenTable is a String rather than a boolean or int flag, so it can hold null or any text,
     * unlike the int switches below.
     */
    private String isOpenTable;
    private String kitchenPrintBillTypeLst;
    private String localPosLoginPWD;
    /**
     * The limits maxDiscountRate and maxFreeAmount are text too; no numeric parsing or range check
     * happens here, so a value such as an empty string is kept unchanged.
     */
    private String maxDiscountRate;
    private String maxFreeAmount;
    /**
     * The int switches default to 0 when never set, so an object whose setter was not called reads
     * 0 and cannot be told apart from an explicit 0.
     */
    private int mobileOrderingCashPayIsActive;
    private int mobileOrderingQuickMode;
    private int mobileOrderingQuickModeAutoSum;
    private String notDiscountRuleLst;
    private int orderFoodConfirmNumberAfterPrintedIsActive;
    private int orderFoodMultiUnitFoodMergeShowIsActive;
    private int orderFoodShowAllFoodIsActive;
    private int orderFoodShowCookWayIsActive;
    private String padNo;
    private String photoImage;
    private String positionName;
    /**
     * rightIDList and rightIDLst are two independent fields; setting one leaves the other as it
     * was, and toString prints both.
     */
    private String rightIDList;
    private String rightIDLst;
    private String roleIDLst;
    private String shopID;
    private String siteAreaKeyLst;
    /**
     * siteBizModel and siteCode are stored as given text; nothing maps them to fixed values here.
     */
    private String siteBizModel;
    private String siteCode;
    private String siteFoodCategoryKeyLst;

    /**
     * Each setter assigns its argument directly with no null check, trimming or validation, and
     * returns nothing, so calls cannot be chained.
     */
    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setCheckoutBy(String checkoutBy) {
        this.checkoutBy = checkoutBy;
    }

    public void setCheckoutStatFoodCategoryKeyLst(String checkoutStatFoodCategoryKeyLst) {
        this.checkoutStatFoodCategoryKeyLst = checkoutStatFoodCategoryKeyLst;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEmpCardNo(String empCardNo) {
        this.empCardNo = empCardNo;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpEmail(String empEmail) {
        this.empEmail = empEmail;
    }

    public void setEmpKey(String empKey) {
        this.empKey = empKey;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpRemark(String empRemark) {
        this.empRemark = empRemark;
    }

    /**
     * Stores the token string as passed; the object keeps no expiry or other state tied to it.
     */
    public void setEmpToken(String empToken) {
        this.empToken = empToken;
    }

    public void setFoodCategoryIDs(String foodCategoryIDs) {
        this.foodCategoryIDs = foodCategoryIDs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Stores whatever text is given; a caller that wants a yes or no answer has to interpret the
     * string itself.
     */
    public void setIsOpenTable(String isOpenTable) {
        this.isOpenTable = isOpenTable;
    }

    public void setKitchenPrintBillTypeLst(String kitchenPrintBillTypeLst) {
        this.kitchenPrintBillTypeLst = kitchenPrintBillTypeLst;
    }

    public void setLocalPosLoginPWD(String localPosLoginPWD) {
        this.localPosLoginPWD = localPosLoginPWD;
    }

    /**
     * Takes the discount limit as a String, so a value like 0.85 and an unparseable one are stored
     * the same way.
     */
    public void setMaxDiscountRate(String maxDiscountRate) {
        this.maxDiscountRate = maxDiscountRate;
    }

    public void setMaxFreeAmount(String maxFreeAmount) {
        this.maxFreeAmount = maxFreeAmount;
    }

    /**
     * Accepts any int, including negatives or values above 1; nothing restricts these switches to
     * 0 and 1.
     */
    public void setMobileOrderingCashPayIsActive(int mobileOrderingCashPayIsActive) {
        this.mobileOrderingCashPayIsActive = mobileOrderingCashPayIsActive;
    }

    public void setMobileOrderingQuickMode(int mobileOrderingQuickMode) {
        this.mobileOrderingQuickMode = mobileOrderingQuickMode;
    }

    public void setMobileOrderingQuickModeAutoSum(int mobileOrderingQuickModeAutoSum) {
        this.mobileOrderingQuickModeAutoSum = mobileOrderingQuickModeAutoSum;
    }

    public void setNotDiscountRuleLst(String notDiscountRuleLst) {
        this.notDiscountRuleLst = notDiscountRuleLst;
    }

    public void setOrderFoodConfirmNumberAfterPrintedIsActive(int orderFoodConfirmNumberAfterPrintedIsActive) {
        this.orderFoodConfirmNumberAfterPrintedIsActive = orderFoodConfirmNumberAfterPrintedIsActive;
    }

    public void setOrderFoodMultiUnitFoodMergeShowIsActive(int orderFoodMultiUnitFoodMergeShowIsActive) {
        this.orderFoodMultiUnitFoodMergeShowIsActive = orderFoodMultiUnitFoodMergeShowIsActive;
    }

    public void setOrderFoodShowAllFoodIsActive(int orderFoodShowAllFoodIsActive) {
        this.orderFoodShowAllFoodIsActive = orderFoodShowAllFoodIsActive;
    }

    public void setOrderFoodShowCookWayIsActive(int orderFoodShowCookWayIsActive) {
        this.orderFoodShowCookWayIsActive = orderFoodShowCookWayIsActive;
    }

    public void setPadNo(String padNo) {
        this.padNo = padNo;
    }

    public void setPhotoImage(String photoImage) {
        this.photoImage = photoImage;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * Writes only rightIDList; rightIDLst keeps its own value, which only setRightIDLst changes.
     */
    public void setRightIDList(String rightIDList) {
        this.rightIDList = rightIDList;
    }

    public void setRightIDLst(String rightIDLst) {
        this.rightIDLst = rightIDLst;
    }

    public void setRoleIDLst(String roleIDLst) {
        this.roleIDLst = roleIDLst;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setSiteAreaKeyLst(String siteAreaKeyLst) {
        this.siteAreaKeyLst = siteAreaKeyLst;
    }

    public void setSiteBizModel(String siteBizModel) {
        this.siteBizModel = siteBizModel;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * Like the other setters it overwrites any earlier value without comparing against it.
     */
    public void setSiteFoodCategoryKeyLst(String siteFoodCategoryKeyLst) {
        this.siteFoodCategoryKeyLst = siteFoodCategoryKeyLst;
    }

    /**
     * Builds the dump from getters rather than fields, in an order unlike the declaration order;
     * String fields that are null print as null, and int switches print as numbers, for example
     * mobileOrderingQuickMode=0 when it was never set.
     */
    public String toString() {
        return "LoginRecord(checkoutBy=" + this.getCheckoutBy() + ", shopID=" + this.getShopID() + ", groupID=" + this.getGroupID() + ", accountStatus=" + this.getAccountStatus() + ", empCardNo=" + this.getEmpCardNo() + ", empKey=" + this.getEmpKey() + ", empCode=" + this.getEmpCode() + ", empMobile=" + this.getEmpMobile() + ", empName=" + this.getEmpName() + ", localPosLoginPWD=" + this.getLocalPosLoginPWD() + ", positionName=" + this.getPositionName() + ", photoImage=" + this.getPhotoImage() + ", empEmail=" + this.getEmpEmail() + ", padNo=" + this.getPadNo() + ", maxDiscountRate=" + this.getMaxDiscountRate() + ", maxFreeAmount=" + this.getMaxFreeAmount() + ", empRemark=" + this.getEmpRemark() + ", empToken=" + this.getEmpToken() + ", notDiscountRuleLst=" + this.getNotDiscountRuleLst() + ", isOpenTable=" + this.getIsOpenTable() + ", deviceKey=" + this.getDeviceKey() + ", deviceName=" + this.getDeviceName() + ", siteCode=" + this.getSiteCode() + ", siteBizModel=" + this.getSiteBizModel() + ", siteAreaKeyLst=" + this.getSiteAreaKeyLst() + ", foodCategoryIDs=" + this.getFoodCategoryIDs() + ", siteFoodCategoryKeyLst=" + this.getSiteFoodCategoryKeyLst() + ", orderFoodShowAllFoodIsActive=" + this.getOrderFoodShowAllFoodIsActive() + ", orderFoodShowCookWayIsActive=" + this.getOrderFoodShowCookWayIsActive() + ", orderFoodMultiUnitFoodMergeShowIsActive=" + this.getOrderFoodMultiUnitFoodMergeShowIsActive() + ", orderFoodConfirmNumberAfterPrintedIsActive=" + this.getOrderFoodConfirmNumberAfterPrintedIsActive() + ", mobileOrderingCashPayIsActive=" + this.getMobileOrderingCashPayIsActive() + ", mobileOrderingQuickMode=" + this.getMobileOrderingQuickMode() + ", mobileOrderingQuickModeAutoSum=" + this.getMobileOrderingQuickModeAutoSum() + ", idcard=" + this.getIdcard() + ", kitchenPrintBillTypeLst=" + this.getKitchenPrintBillTypeLst() + ", checkoutStatFoodCategoryKeyLst=" + this.getCheckoutStatFoodCategoryKeyLst() + ", rightIDList=" + this.getRightIDList() + ", roleIDLst=" + this.getRoleIDLst() + ", rightIDLst=" + this.getRightIDLst() + ")";
    }

    /**
     * Getters return the stored reference or int as is, with no defaulting, so an unset String
     * field reads null.
     */
    public String getCheckoutBy() {
        return this.checkoutBy;
    }

    public String getShopID() {
        return this.shopID;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getAccountStatus() {
        return this.accountStatus;
    }

    public String getEmpCardNo() {
        return this.empCardNo;
    }

    public String getEmpKey() {
        return this.empKey;
    }

    public String getEmpCode() {
        return this.empCode;
    }

    public String getEmpMobile() {
        return this.empMobile;
    }

    public String getEmpName() {
        return this.empName;
    }

    public String getLocalPosLoginPWD() {
        return this.localPosLoginPWD;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public String getPhotoImage() {
        return this.photoImage;
    }

    public String getEmpEmail() {
        return this.empEmail;
    }

    public String getPadNo() {
        return this.padNo;
    }

    public String getMaxDiscountRate() {
        return this.maxDiscountRate;
    }

    public String getMaxFreeAmount() {
        return this.maxFreeAmount;
    }

    public String getEmpRemark() {
        return this.empRemark;
    }

    /**
     * Returns the token stored by setEmpToken, or null if it was never set.
     */
    public String getEmpToken() {
        return this.empToken;
    }

    public String getNotDiscountRuleLst() {
        return this.notDiscountRuleLst;
    }

    /**
     * Returns the raw text, which is null until setIsOpenTable runs.
     */
    public String getIsOpenTable() {
        return this.isOpenTable;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public String getSiteBizModel() {
        return this.siteBizModel;
    }

    public String getSiteAreaKeyLst() {
        return this.siteAreaKeyLst;
    }

    public String getFoodCategoryIDs() {
        return this.foodCategoryIDs;
    }

    public String getSiteFoodCategoryKeyLst() {
        return this.siteFoodCategoryKeyLst;
    }

    /**
     * Int getters never return null; an unset switch reads 0.
     */
    public int getOrderFoodShowAllFoodIsActive() {
        return this.orderFoodShowAllFoodIsActive;
    }

    public int getOrderFoodShowCookWayIsActive() {
        return this.orderFoodShowCookWayIsActive;
    }

    public int getOrderFoodMultiUnitFoodMergeShowIsActive() {
        return this.orderFoodMultiUnitFoodMergeShowIsActive;
    }

    public int getOrderFoodConfirmNumberAfterPrintedIsActive() {
        return this.orderFoodConfirmNumberAfterPrintedIsActive;
    }

    public int getMobileOrderingCashPayIsActive() {
        return this.mobileOrderingCashPayIsActive;
    }

    public int getMobileOrderingQuickMode() {
        return this.mobileOrderingQuickMode;
    }

    public int getMobileOrderingQuickModeAutoSum() {
        return this.mobileOrderingQuickModeAutoSum;
    }

    public String getIdcard() {
        return this.idcard;
    }

    /**
     * Returns the kitchen print bill type list as one String exactly as set, unsplit.
     */
    public String getKitchenPrintBillTypeLst() {
        return this.kitchenPrintBillTypeLst;
    }

    public String getCheckoutStatFoodCategoryKeyLst() {
        return this.checkoutStatFoodCategoryKeyLst;
    }

    /**
     * Returns only the rightIDList value, independent of getRightIDLst.
     */
    public String getRightIDList() {
        return this.rightIDList;
    }

    /**
     * Returns the role list as one unsplit String, null until setRoleIDLst is called.
     */
    public String getRoleIDLst() {
        return this.roleIDLst;
    }

    public String getRightIDLst() {
        return this.rightIDLst;
    }
}
