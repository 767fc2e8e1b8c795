/*
 * Holds a single record of many named values: mostly text, plus a handful of whole-number codes
 * and four lists of strings. It hands them back unchanged through plain accessors. Values come in
 * only through setters, because no constructor is declared; the implicit no-argument one leaves
 * every String and List field null and every int field 0. Getters return exactly what was last
 * stored, and toString reads every value back through those getters to build one line of the form
 * OrderFoodRecord(name=value, ...). Nothing is parsed, checked, derived or copied, so callers own
 * the meaning and format of each value.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import java.util.List;

/**
 * Mutable and without any locking or volatile fields. Each field is written by a public setter
 * with a bare assignment, so an instance shared across threads needs outside coordination. Two
 * calls to the same setter let the later value win. No equals or hashCode is declared, so the
 * Object identity versions apply: two records holding identical values are still unequal and
 * usually hash apart.
 */
public class OrderFoodRecord {
    /**
     * Price, amount, rate and count-like values are kept as String. So "2.5" and "2.50" stay
     * distinct values, and nothing here rounds, parses or rejects non-numeric text. Any arithmetic
     * has to parse them first, and there an empty or null value needs its own handling.
     */
    private String foodPayPriceReal;
    private String readyNumber;
    private String categoryDiscountRate;
    /**
     * The is-prefixed fields are int, not boolean, so any integer fits and the class does not
     * limit them to 0 and 1. An instance whose setter was never called reports 0, which cannot be
     * told apart from an explicit 0.
     */
    private int isDiscount;
    private int isSFDetail;
    private int isBatching;
    /**
     * Name fields such as tableName, areaName and departmentName are free text with no tie to the
     * key fields. Changing one updates nothing else.
     */
    private String tableName;
    private String foodName;
    private String clientType;
    /**
     * Time fields (modifyTime, sendTime, makeStartTime, makeEndTime, cancelTime, createTime) are
     * Strings in whatever format the caller supplied. Sorting them as strings matches time order
     * only if every value shares one fixed-width format.
     */
    private String modifyTime;
    private String areaName;
    private String setFoodRemark;
    private String foodDiscountRate;
    private String foodCancelNumber;
    private String makeEndfoodNumber;
    /**
     * Key fields such as foodCategoryKey, saasOrderKey, foodKey, unitKey and itemKey are opaque
     * strings. The record never checks that they are present, unique or consistent with the
     * matching name fields.
     */
    private String foodCategoryKey;
    private int isNeedConfirmFoodNumber;
    private String departmentName;
    private String salesCommission;
    private String saasOrderKey;
    private String foodSubjectName;
    private String setFoodName;
    private String foodSendNumber;
    private String promotionCode;
    private String foodSubType;
    private String sendTime;
    private String makeStartTime;
    private String unit;
    private String sendReason;
    private String foodRealAmount;
    private String makeCallCount;
    /**
     * parentFoodFromItemKey is a stored string only. No lookup against any itemKey happens in this
     * class, so relating records through it is up to the caller.
     */
    private String parentFoodFromItemKey;
    private String foodSubjectKey;
    private String unitAdjuvantNumber;
    private String makeEndNumber;
    private String unitAdjuvant;
    private int orderSubType;
    private String foodSubjectCode;
    /**
     * promotionIDLst and departmentKeyLst each hold one String rather than a List. Any inner
     * structure is left unsplit and unchecked here, unlike the four List fields further down.
     */
    private String promotionIDLst;
    /**
     * foodCategorySortIndex is an int, so sorting records by it compares numerically, putting 10
     * after 9. A String field sorted the same way would put "10" before "9".
     */
    private int foodCategorySortIndex;
    private String foodPayPrice;
    private String orderBy;
    /**
     * orderStatus, orderSubType, makeStatus and printStatus are int codes with no named constants
     * or range check. The meaning of each number is not defined in this class.
     */
    private int orderStatus;
    private String channelOrderNo;
    private String foodRemark;
    private int isDiscountDefault;
    private String unitKey;
    private String foodKey;
    /**
     * itemID and itemKey are separate fields with separate setters, so nothing keeps the two in
     * step.
     */
    private String itemID;
    private String foodPriceAmount;
    private String cancelBy;
    private int makeStatus;
    private String cancelReason;
    private String foodEstimateCost;
    private String foodLastCancelNumber;
    private String modifyReason;
    private String foodSetDetailProPrice;
    private String transmitNumber;
    private String modifyBy;
    private int printStatus;
    private String saasOrderNo;
    private String tableInfo;
    private String tempFoodCategory;
    private String allFoodRemark;
    private String makeEndTime;
    private String makeBy;
    private String sFMUnitCode;
    private String foodCategoryName;
    private int isSetFood;
    private String itemKey;
    private String departmentKeyLst;
    private String cancelTime;
    private String createTime;
    private String foodProPrice;
    private String foodRealPrice;
    private int isWaitConfirmNumber;
    private String foodNumber;
    private String foodVipPrice;
    private String channelName;
    private String actionBatchNo;
    private String foodCode;
    private int isTempFood;
    private String sendBy;
    /**
     * The four List fields hold whatever list object the caller passes, null included. The element
     * type is String, and neither size nor order is checked here.
     */
    private List<String> foodCategoryNameMutiLangs;
    private List<String> foodNameMutiLangs;
    private List<String> unitMutiLangs;
    private List<String> foodRemarkMutiLangs;

    /**
     * Each setter, from here on, assigns its argument directly with no null check, trimming or
     * validation. Setters return void, so calls cannot be chained. A null argument puts a String
     * or List field back to its default.
     */
    public void setActionBatchNo(String actionBatchNo) {
        this.actionBatchNo = actionBatchNo;
    }

    public void setAllFoodRemark(String allFoodRemark) {
        this.allFoodRemark = allFoodRemark;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCategoryDiscountRate(String categoryDiscountRate) {
        this.categoryDiscountRate = categoryDiscountRate;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentKeyLst(String departmentKeyLst) {
        this.departmentKeyLst = departmentKeyLst;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setFoodCancelNumber(String foodCancelNumber) {
        this.foodCancelNumber = foodCancelNumber;
    }

    public void setFoodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    /**
     * The caller's list reference is stored as is, not copied. Adding to or clearing that list
     * after this call changes what getFoodCategoryNameMutiLangs and toString show later. For
     * example, set a one-element list, then add a second element to it, and the getter reports
     * size 2.
     */
    public void setFoodCategoryNameMutiLangs(List<String> foodCategoryNameMutiLangs) {
        this.foodCategoryNameMutiLangs = foodCategoryNameMutiLangs;
    }

    /**
     * int setters accept any int, negatives included. This API offers no way to mark the value as
     * unset again, because 0 is both the default and an ordinary value.
     */
    public void setFoodCategorySortIndex(int foodCategorySortIndex) {
        this.foodCategorySortIndex = foodCategorySortIndex;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodDiscountRate(String foodDiscountRate) {
        this.foodDiscountRate = foodDiscountRate;
    }

    public void setFoodEstimateCost(String foodEstimateCost) {
        this.foodEstimateCost = foodEstimateCost;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public void setFoodLastCancelNumber(String foodLastCancelNumber) {
        this.foodLastCancelNumber = foodLastCancelNumber;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    /**
     * Shares the passed list in the same way as setFoodCategoryNameMutiLangs, so later edits to
     * that list show through getFoodNameMutiLangs.
     */
    public void setFoodNameMutiLangs(List<String> foodNameMutiLangs) {
        this.foodNameMutiLangs = foodNameMutiLangs;
    }

    public void setFoodNumber(String foodNumber) {
        this.foodNumber = foodNumber;
    }

    public void setFoodPayPrice(String foodPayPrice) {
        this.foodPayPrice = foodPayPrice;
    }

    public void setFoodPayPriceReal(String foodPayPriceReal) {
        this.foodPayPriceReal = foodPayPriceReal;
    }

    public void setFoodPriceAmount(String foodPriceAmount) {
        this.foodPriceAmount = foodPriceAmount;
    }

    public void setFoodProPrice(String foodProPrice) {
        this.foodProPrice = foodProPrice;
    }

    public void setFoodRealAmount(String foodRealAmount) {
        this.foodRealAmount = foodRealAmount;
    }

    public void setFoodRealPrice(String foodRealPrice) {
        this.foodRealPrice = foodRealPrice;
    }

    public void setFoodRemark(String foodRemark) {
        this.foodRemark = foodRemark;
    }

    /**
     * The stored remark list is the caller's own object. Passing one list to several records makes
     * them all see every later change to it.
     */
    public void setFoodRemarkMutiLangs(List<String> foodRemarkMutiLangs) {
        this.foodRemarkMutiLangs = foodRemarkMutiLangs;
    }

    public void setFoodSendNumber(String foodSendNumber) {
        this.foodSendNumber = foodSendNumber;
    }

    public void setFoodSetDetailProPrice(String foodSetDetailProPrice) {
        this.foodSetDetailProPrice = foodSetDetailProPrice;
    }

    public void setFoodSubType(String foodSubType) {
        this.foodSubType = foodSubType;
    }

    public void setFoodSubjectCode(String foodSubjectCode) {
        this.foodSubjectCode = foodSubjectCode;
    }

    public void setFoodSubjectKey(String foodSubjectKey) {
        this.foodSubjectKey = foodSubjectKey;
    }

    public void setFoodSubjectName(String foodSubjectName) {
        this.foodSubjectName = foodSubjectName;
    }

    public void setFoodVipPrice(String foodVipPrice) {
        this.foodVipPrice = foodVipPrice;
    }

    /**
     * setIsBatching and the other setIs... methods take int. JavaBeans introspection therefore
     * sees these pairs as int properties named isBatching and so on, not as boolean flags with an
     * is-prefixed getter.
     */
    public void setIsBatching(int isBatching) {
        this.isBatching = isBatching;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsDiscountDefault(int isDiscountDefault) {
        this.isDiscountDefault = isDiscountDefault;
    }

    public void setIsNeedConfirmFoodNumber(int isNeedConfirmFoodNumber) {
        this.isNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
    }

    public void setIsSFDetail(int isSFDetail) {
        this.isSFDetail = isSFDetail;
    }

    public void setIsSetFood(int isSetFood) {
        this.isSetFood = isSetFood;
    }

    public void setIsTempFood(int isTempFood) {
        this.isTempFood = isTempFood;
    }

    public void setIsWaitConfirmNumber(int isWaitConfirmNumber) {
        this.isWaitConfirmNumber = isWaitConfirmNumber;
    }

    /**
     * itemID keeps its capital ID in both accessor names. Introspection decapitalises only the
     * first letter of ItemID, so the property name matches the field name.
     */
    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setMakeBy(String makeBy) {
        this.makeBy = makeBy;
    }

    public void setMakeCallCount(String makeCallCount) {
        this.makeCallCount = makeCallCount;
    }

    public void setMakeEndNumber(String makeEndNumber) {
        this.makeEndNumber = makeEndNumber;
    }

    public void setMakeEndTime(String makeEndTime) {
        this.makeEndTime = makeEndTime;
    }

    public void setMakeEndfoodNumber(String makeEndfoodNumber) {
        this.makeEndfoodNumber = makeEndfoodNumber;
    }

    public void setMakeStartTime(String makeStartTime) {
        this.makeStartTime = makeStartTime;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderSubType(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setParentFoodFromItemKey(String parentFoodFromItemKey) {
        this.parentFoodFromItemKey = parentFoodFromItemKey;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionIDLst(String promotionIDLst) {
        this.promotionIDLst = promotionIDLst;
    }

    public void setReadyNumber(String readyNumber) {
        this.readyNumber = readyNumber;
    }

    /**
     * The accessor pair here is setSFMUnitCode/getSFMUnitCode. Under the JavaBeans decapitalise
     * rule, a name whose first two letters are capitals keeps its case, so introspection calls
     * this property SFMUnitCode. That differs in case from the field sFMUnitCode, and anything
     * that binds by property name sees the capitalised form.
     */
    public void setSFMUnitCode(String sFMUnitCode) {
        this.sFMUnitCode = sFMUnitCode;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.saasOrderKey = saasOrderKey;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        this.saasOrderNo = saasOrderNo;
    }

    public void setSalesCommission(String salesCommission) {
        this.salesCommission = salesCommission;
    }

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setSendReason(String sendReason) {
        this.sendReason = sendReason;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSetFoodName(String setFoodName) {
        this.setFoodName = setFoodName;
    }

    public void setSetFoodRemark(String setFoodRemark) {
        this.setFoodRemark = setFoodRemark;
    }

    public void setTableInfo(String tableInfo) {
        this.tableInfo = tableInfo;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTempFoodCategory(String tempFoodCategory) {
        this.tempFoodCategory = tempFoodCategory;
    }

    public void setTransmitNumber(String transmitNumber) {
        this.transmitNumber = transmitNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitAdjuvant(String unitAdjuvant) {
        this.unitAdjuvant = unitAdjuvant;
    }

    public void setUnitAdjuvantNumber(String unitAdjuvantNumber) {
        this.unitAdjuvantNumber = unitAdjuvantNumber;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    /**
     * Like the other list setters, this keeps the caller's reference. A later clear() on that list
     * empties unitMutiLangs here too.
     */
    public void setUnitMutiLangs(List<String> unitMutiLangs) {
        this.unitMutiLangs = unitMutiLangs;
    }

    /**
     * Lists every field in declaration order, not in the alphabetical order of the setters. Each
     * value is read through its getter, and the class is not final, so a subclass overriding a
     * getter changes this output. A new field is left out of the text until it is added here by
     * hand.
     */
    @Override
    public String toString() {
        // Concatenation writes a null field as the text null, an int in decimal digits and each
        // list through its own toString. A fresh instance therefore starts as
        // OrderFoodRecord(foodPayPriceReal=null, readyNumber=null, categoryDiscountRate=null,
        // isDiscount=0, and so on. The whole string is built on every call.
        return "OrderFoodRecord(" +
                "foodPayPriceReal=" + this.getFoodPayPriceReal() +
                ", readyNumber=" + this.getReadyNumber() +
                ", categoryDiscountRate=" + this.getCategoryDiscountRate() +
                ", isDiscount=" + this.getIsDiscount() +
                ", isSFDetail=" + this.getIsSFDetail() +
                ", isBatching=" + this.getIsBatching() +
                ", tableName=" + this.getTableName() +
                ", foodName=" + this.getFoodName() +
                ", clientType=" + this.getClientType() +
                ", modifyTime=" + this.getModifyTime() +
                ", areaName=" + this.getAreaName() +
                ", setFoodRemark=" + this.getSetFoodRemark() +
                ", foodDiscountRate=" + this.getFoodDiscountRate() +
                ", foodCancelNumber=" + this.getFoodCancelNumber() +
                ", makeEndfoodNumber=" + this.getMakeEndfoodNumber() +
                ", foodCategoryKey=" + this.getFoodCategoryKey() +
                ", isNeedConfirmFoodNumber=" + this.getIsNeedConfirmFoodNumber() +
                ", departmentName=" + this.getDepartmentName() +
                ", salesCommission=" + this.getSalesCommission() +
                ", saasOrderKey=" + this.getSaasOrderKey() +
                ", foodSubjectName=" + this.getFoodSubjectName() +
                ", setFoodName=" + this.getSetFoodName() +
                ", foodSendNumber=" + this.getFoodSendNumber() +
                ", promotionCode=" + this.getPromotionCode() +
                ", foodSubType=" + this.getFoodSubType() +
                ", sendTime=" + this.getSendTime() +
                ", makeStartTime=" + this.getMakeStartTime() +
                ", unit=" + this.getUnit() +
                ", sendReason=" + this.getSendReason() +
                ", foodRealAmount=" + this.getFoodRealAmount() +
                ", makeCallCount=" + this.getMakeCallCount() +
                ", parentFoodFromItemKey=" + this.getParentFoodFromItemKey() +
                ", foodSubjectKey=" + this.getFoodSubjectKey() +
                ", unitAdjuvantNumber=" + this.getUnitAdjuvantNumber() +
                ", makeEndNumber=" + this.getMakeEndNumber() +
                ", unitAdjuvant=" + this.getUnitAdjuvant() +
                ", orderSubType=" + this.getOrderSubType() +
                ", foodSubjectCode=" + this.getFoodSubjectCode() +
                ", promotionIDLst=" + this.getPromotionIDLst() +
                ", foodCategorySortIndex=" + this.getFoodCategorySortIndex() +
                ", foodPayPrice=" + this.getFoodPayPrice() +
                ", orderBy=" + this.getOrderBy() +
                ", orderStatus=" + this.getOrderStatus() +
                ", channelOrderNo=" + this.getChannelOrderNo() +
                ", foodRemark=" + this.getFoodRemark() +
                ", isDiscountDefault=" + this.getIsDiscountDefault() +
                ", unitKey=" + this.getUnitKey() +
                ", foodKey=" + this.getFoodKey() +
                ", itemID=" + this.getItemID() +
                ", foodPriceAmount=" + this.getFoodPriceAmount() +
                ", cancelBy=" + this.getCancelBy() +
                ", makeStatus=" + this.getMakeStatus() +
                ", cancelReason=" + this.getCancelReason() +
                ", foodEstimateCost=" + this.getFoodEstimateCost() +
                ", foodLastCancelNumber=" + this.getFoodLastCancelNumber() +
                ", modifyReason=" + this.getModifyReason() +
                ", foodSetDetailProPrice=" + this.getFoodSetDetailProPrice() +
                ", transmitNumber=" + this.getTransmitNumber() +
                ", modifyBy=" + this.getModifyBy() +
                ", printStatus=" + this.getPrintStatus() +
                ", saasOrderNo=" + this.getSaasOrderNo() +
                ", tableInfo=" + this.getTableInfo() +
                ", tempFoodCategory=" + this.getTempFoodCategory() +
                ", allFoodRemark=" + this.getAllFoodRemark() +
                ", makeEndTime=" + this.getMakeEndTime() +
                ", makeBy=" + this.getMakeBy() +
                ", sFMUnitCode=" + this.getSFMUnitCode() +
                ", foodCategoryName=" + this.getFoodCategoryName() +
                ", isSetFood=" + this.getIsSetFood() +
                ", itemKey=" + this.getItemKey() +
                ", departmentKeyLst=" + this.getDepartmentKeyLst() +
                ", cancelTime=" + this.getCancelTime() +
                ", createTime=" + this.getCreateTime() +
                ", foodProPrice=" + this.getFoodProPrice() +
                ", foodRealPrice=" + this.getFoodRealPrice() +
                ", isWaitConfirmNumber=" + this.getIsWaitConfirmNumber() +
                ", foodNumber=" + this.getFoodNumber() +
                ", foodVipPrice=" + this.getFoodVipPrice() +
                ", channelName=" + this.getChannelName() +
                ", actionBatchNo=" + this.getActionBatchNo() +
                ", foodCode=" + this.getFoodCode() +
                ", isTempFood=" + this.getIsTempFood() +
                ", sendBy=" + this.getSendBy() +
                ", foodCategoryNameMutiLangs=" + this.getFoodCategoryNameMutiLangs() +
                ", foodNameMutiLangs=" + this.getFoodNameMutiLangs() +
                ", unitMutiLangs=" + this.getUnitMutiLangs() +
                ", foodRemarkMutiLangs=" + this.getFoodRemarkMutiLangs() +
                ")";
    }

    /**
     * Getters, from here on, follow field declaration order and return the stored value directly.
     * A String result is null if its setter was never called or was given null.
     */
    public String getFoodPayPriceReal() {
        return foodPayPriceReal;
    }

    public String getReadyNumber() {
        return readyNumber;
    }

    public String getCategoryDiscountRate() {
        return categoryDiscountRate;
    }

    /**
     * int getters never return null. A record that was never filled reports 0 from each of them.
     */
    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsSFDetail() {
        return isSFDetail;
    }

    public int getIsBatching() {
        return isBatching;
    }

    public String getTableName() {
        return tableName;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getClientType() {
        return clientType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSetFoodRemark() {
        return setFoodRemark;
    }

    public String getFoodDiscountRate() {
        return foodDiscountRate;
    }

    public String getFoodCancelNumber() {
        return foodCancelNumber;
    }

    public String getMakeEndfoodNumber() {
        return makeEndfoodNumber;
    }

    public String getFoodCategoryKey() {
        return foodCategoryKey;
    }

    public int getIsNeedConfirmFoodNumber() {
        return isNeedConfirmFoodNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getSalesCommission() {
        return salesCommission;
    }

    public String getSaasOrderKey() {
        return saasOrderKey;
    }

    public String getFoodSubjectName() {
        return foodSubjectName;
    }

    public String getSetFoodName() {
        return setFoodName;
    }

    public String getFoodSendNumber() {
        return foodSendNumber;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getFoodSubType() {
        return foodSubType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMakeStartTime() {
        return makeStartTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getSendReason() {
        return sendReason;
    }

    public String getFoodRealAmount() {
        return foodRealAmount;
    }

    public String getMakeCallCount() {
        return makeCallCount;
    }

    public String getParentFoodFromItemKey() {
        return parentFoodFromItemKey;
    }

    public String getFoodSubjectKey() {
        return foodSubjectKey;
    }

    public String getUnitAdjuvantNumber() {
        return unitAdjuvantNumber;
    }

    public String getMakeEndNumber() {
        return makeEndNumber;
    }

    public String getUnitAdjuvant() {
        return unitAdjuvant;
    }

    public int getOrderSubType() {
        return orderSubType;
    }

    public String getFoodSubjectCode() {
        return foodSubjectCode;
    }

    public String getPromotionIDLst() {
        return promotionIDLst;
    }

    public int getFoodCategorySortIndex() {
        return foodCategorySortIndex;
    }

    public String getFoodPayPrice() {
        return foodPayPrice;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getFoodRemark() {
        return foodRemark;
    }

    public int getIsDiscountDefault() {
        return isDiscountDefault;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public String getItemID() {
        return itemID;
    }

    public String getFoodPriceAmount() {
        return foodPriceAmount;
    }

    public String getCancelBy() {
        return cancelBy;
    }

    public int getMakeStatus() {
        return makeStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getFoodEstimateCost() {
        return foodEstimateCost;
    }

    public String getFoodLastCancelNumber() {
        return foodLastCancelNumber;
    }

    public String getModifyReason() {
        return modifyReason;
    }

    public String getFoodSetDetailProPrice() {
        return foodSetDetailProPrice;
    }

    public String getTransmitNumber() {
        return transmitNumber;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public String getSaasOrderNo() {
        return saasOrderNo;
    }

    public String getTableInfo() {
        return tableInfo;
    }

    public String getTempFoodCategory() {
        return tempFoodCategory;
    }

    public String getAllFoodRemark() {
        return allFoodRemark;
    }

    public String getMakeEndTime() {
        return makeEndTime;
    }

    public String getMakeBy() {
        return makeBy;
    }

    /**
     * Pairs with setSFMUnitCode and returns the sFMUnitCode field. Reflection-based readers find
     * it under the property name SFMUnitCode.
     */
    public String getSFMUnitCode() {
        return sFMUnitCode;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public int getIsSetFood() {
        return isSetFood;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getDepartmentKeyLst() {
        return departmentKeyLst;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFoodProPrice() {
        return foodProPrice;
    }

    public String getFoodRealPrice() {
        return foodRealPrice;
    }

    public int getIsWaitConfirmNumber() {
        return isWaitConfirmNumber;
    }

    /**
     * Returns text. Using it as a number means parsing it first, and a value such as "1.5" makes
     * Integer.parseInt throw NumberFormatException while new BigDecimal accepts it.
     */
    public String getFoodNumber() {
        return foodNumber;
    }

    public String getFoodVipPrice() {
        return foodVipPrice;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getActionBatchNo() {
        return actionBatchNo;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public int getIsTempFood() {
        return isTempFood;
    }

    public String getSendBy() {
        return sendBy;
    }

    /**
     * Returns the stored list itself, so a caller that edits the returned list edits this record's
     * state too. The result is null if no list was ever set.
     */
    public List<String> getFoodCategoryNameMutiLangs() {
        return foodCategoryNameMutiLangs;
    }

    public List<String> getFoodNameMutiLangs() {
        return foodNameMutiLangs;
    }

    public List<String> getUnitMutiLangs() {
        return unitMutiLangs;
    }

    /**
     * Like the other three list getters, this returns the live reference or null. Any copy a
     * caller needs must be made by the caller.
     */
    public List<String> getFoodRemarkMutiLangs() {
        return foodRemarkMutiLangs;
    }
}
