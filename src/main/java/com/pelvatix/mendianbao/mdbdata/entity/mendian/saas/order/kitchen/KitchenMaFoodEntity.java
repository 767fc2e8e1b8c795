/*
 * Holds one kitchen food line as a flat bag of text values. Every field is a String, and Lombok
 * generates a public getter and setter for each. The hand-written toString reads the values back
 * through those getters into one labelled line. Nothing is checked or converted on the way in or
 * out, so the code that fills an instance and the code that reads it share the same raw strings.
 * Many names come in threes, a base field plus 1st and 2nd variants, and each of these is stored
 * and printed on its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class KitchenMaFoodEntity {

    private String actionBatchNo;

    private String allFoodRemark;

    /**
     * The 1st and 2nd fields are separate slots from their base field. Setting allFoodRemark
     * leaves allFoodRemark1st and allFoodRemark2nd null unless they are set too, and nothing in
     * this class copies one into another. The same holds for every name, 1st and 2nd triple below.
     */
    private String allFoodRemark1st;

    private String allFoodRemark2nd;

    private String areaName;

    private String areaName1st;

    private String areaName2nd;

    private String basketName;

    private String batchingFoodTagID;

    private String callUpTime;

    private String cancelBy;

    private String cancelBy1st;

    private String cancelBy2nd;

    private String cancelReason;

    private String cancelReason1st;

    private String cancelReason2nd;

    private String cancelTime;

    private String cardMoreParams;

    private String channelName;

    private String channelOrderNo;

    private String checkoutOrderNo;

    private String checkoutTime;

    private String clientType;

    /**
     * Times are text too, and no format is parsed or checked. Comparing two time fields as strings
     * matches chronological order only if whoever writes them uses one consistent, fixed-width
     * format.
     */
    private String createTime;

    private String deliverNo;

    /**
     * A list-like value is kept as a single String, not a collection. Any separators or structure
     * inside it are left entirely to the code that writes and parses the text.
     */
    private String departmentKeyLst;

    private String departmentName;

    private String departmentName1st;

    private String departmentName2nd;

    private String deviceName;

    private String empOrderNo;

    private String foodAliasName;

    private String foodCancelAuthorizer;

    private String foodCancelNumber;

    private String foodCategoryGroupName;

    private String foodCategoryKey;

    private String foodCategoryName;

    private String foodCategoryName1st;

    private String foodCategoryName2nd;

    private String foodCategorySortIndex;

    private String foodCode;

    private String foodDiscountRate;

    private String foodEstimateCost;

    private String foodInvoiceAmount;

    private String foodKey;

    private String foodKeyElementLst;

    private String foodName;

    private String foodName1st;

    private String foodName2nd;

    /**
     * Quantities are held as text like every amount here. A value such as "2.5" stays a string, so
     * sums or comparisons need the caller to parse it, and a null or non-numeric value is not
     * rejected at this point.
     */
    private String foodNumber;

    private String foodPayPrice;

    /**
     * This field and foodPayPrice are independent strings with no link enforced between them.
     * Setting one never updates the other.
     */
    private String foodPayPriceReal;

    private String foodPriceAmount;

    private String foodPriceModifyAuthorizer;

    private String foodProPrice;

    private String foodProductionTime;

    private String foodPromotionAmount;

    private String foodRealAmount;

    private String foodRealPrice;

    private String foodRemark;

    private String foodRemark1st;

    private String foodRemark2nd;

    private String foodSendAuthorizer;

    private String foodSendNumber;

    private String foodSetDetailProPrice;

    private String foodSortIndex;

    private String foodSubType;

    private String foodSubjectCode;

    private String foodSubjectKey;

    private String foodSubjectName;

    private String foodSubjectName1st;

    private String foodSubjectName2nd;

    private String foodUnitSerialNo;

    private String foodVipPrice;

    /**
     * Flag-like fields are Strings rather than booleans, so Lombok names their accessors
     * getHasPromotion and setHasPromotion. A boolean field would get an is-style getter instead.
     */
    private String hasPromotion;

    /**
     * Because isBatching is a String, Lombok keeps the "is" in the accessor name and generates
     * getIsBatching and setIsBatching. toString relies on that exact name, so changing the field
     * to a primitive boolean would rename the getter and break toString.
     */
    private String isBatching;

    private String isDiscount;

    private String isMakingMethod;

    private String isNeedConfirmFoodNumber;

    /**
     * Lombok capitalises only the first character of isSFDetail, giving getIsSFDetail. That is the
     * name toString calls.
     */
    private String isSFDetail;

    private String isSetFood;

    private String isTempFood;

    private String isTimeOut;

    private String isWaitConfirmNumber;

    private String itemID;

    private String itemKey;

    private String lastMakeTime;

    private String lastPrepareTime;

    private String lastRemindTime;

    private String lastTransmitTime;

    private String makeBy;

    private String makeBy1st;

    private String makeBy2nd;

    /**
     * Counters are strings as well. Raising a count such as this one means reading it, parsing it,
     * adding one and writing the new text back through the setter. A null starting value must be
     * handled by the caller before parsing.
     */
    private String makeCallCount;

    private String makeEndNumber;

    private String makeEndTime;

    private String makeEndfoodNumber;

    private String makeFinishStatus;

    private String makeStartTime;

    private String makeStatus;

    /**
     * Nothing here keeps minSupportFood at or below this value. Both accept any string, including
     * null or text that is not a number.
     */
    private String maxSupportFood;

    private String minSupportFood;

    private String modifyBy;

    private String modifyBy1st;

    private String modifyBy2nd;

    private String modifyReason;

    private String modifyReason1st;

    private String modifyReason2nd;

    private String modifyTime;

    private String orderBy;

    private String orderBy1st;

    private String orderBy2nd;

    private String orderStatus;

    private String orderSubType;

    private String orderSubTypeFlag;

    private String orderTime;

    private String originTableName;

    private String parentFoodFromItemKey;

    private String person;

    private String promotionCode;

    private String promotionIDLst;

    private String readyNumber;

    private String remindCount;

    /**
     * Lombok upper-cases the leading lowercase letter of sFMUnitCode, producing getSFMUnitCode and
     * setSFMUnitCode. Renaming the field changes both accessors, and the getSFMUnitCode call in
     * toString must change with it.
     */
    private String sFMUnitCode;

    private String saasOrderKey;

    private String saasOrderNo;

    private String salesCommission;

    private String seatNo;

    private String sendBy;

    private String sendBy1st;

    private String sendBy2nd;

    private String sendReason;

    private String sendReason1st;

    private String sendReason2nd;

    private String sendTime;

    private String serveConfirmTime;

    private String setFoodName;

    private String setFoodName1st;

    private String setFoodName2nd;

    private String setFoodRemark;

    private String setFoodRemark1st;

    private String setFoodRemark2nd;

    private String sortIndex;

    private String tableName;

    private String tableName1st;

    private String tableName2nd;

    private String tempFoodCategory;

    private String tempFoodCategory1st;

    private String tempFoodCategory2nd;

    private String thirdDeviceNo;

    private String transmitNumber;

    private String unit;

    private String unit1st;

    private String unit2nd;

    private String unitAdjuvant;

    private String unitAdjuvant1st;

    private String unitAdjuvant2nd;

    private String unitAdjuvantNumber;

    /**
     * This is the last declared field, but toString does not follow declaration order. A field
     * appended here needs a matching entry added to toString by hand, or it will not appear in the
     * output.
     */
    private String unitKey;

    // Field order here differs from the declaration order on purpose
    @Override
    public String toString() {
        // Builds the text by plain string concatenation through the getters rather than the
        // fields, so a subclass that overrides a getter changes what is printed. The output opens
        // with the class name and a parenthesis, joins each name=value pair with a comma and a
        // space, and ends with a closing parenthesis. A null field prints as the word null. For
        // example, a fresh instance with only setFoodName("Soup") called prints foodName=Soup
        // among all the other pairs, each showing null.
        return "KitchenMaFoodEntity(foodPayPriceReal=" + getFoodPayPriceReal()
                + ", modifyReason2nd=" + getModifyReason2nd() + ", sendBy2nd=" + getSendBy2nd()
                + ", isSFDetail=" + getIsSFDetail() + ", isMakingMethod=" + getIsMakingMethod()
                + ", isBatching=" + getIsBatching() + ", tableName=" + getTableName()
                + ", foodSendAuthorizer=" + getFoodSendAuthorizer() + ", allFoodRemark1st=" + getAllFoodRemark1st()
                + ", areaName1st=" + getAreaName1st() + ", clientType=" + getClientType()
                + ", areaName=" + getAreaName() + ", setFoodRemark=" + getSetFoodRemark()
                + ", foodDiscountRate=" + getFoodDiscountRate() + ", checkoutTime=" + getCheckoutTime()
                + ", makeEndfoodNumber=" + getMakeEndfoodNumber() + ", departmentName2nd=" + getDepartmentName2nd()
                + ", empOrderNo=" + getEmpOrderNo() + ", salesCommission=" + getSalesCommission()
                + ", foodPromotionAmount=" + getFoodPromotionAmount() + ", saasOrderKey=" + getSaasOrderKey()
                + ", foodSendNumber=" + getFoodSendNumber() + ", orderSubTypeFlag=" + getOrderSubTypeFlag()
                + ", foodSubType=" + getFoodSubType() + ", sendTime=" + getSendTime()
                + ", makeStartTime=" + getMakeStartTime() + ", foodRealAmount=" + getFoodRealAmount()
                + ", makeCallCount=" + getMakeCallCount() + ", areaName2nd=" + getAreaName2nd()
                + ", unitAdjuvantNumber=" + getUnitAdjuvantNumber() + ", basketName=" + getBasketName()
                + ", makeEndNumber=" + getMakeEndNumber() + ", unitAdjuvant=" + getUnitAdjuvant()
                + ", unitAdjuvant2nd=" + getUnitAdjuvant2nd() + ", promotionIDLst=" + getPromotionIDLst()
                + ", deliverNo=" + getDeliverNo() + ", setFoodName1st=" + getSetFoodName1st()
                + ", modifyBy2nd=" + getModifyBy2nd() + ", orderBy=" + getOrderBy()
                + ", channelOrderNo=" + getChannelOrderNo() + ", foodRemark=" + getFoodRemark()
                + ", lastMakeTime=" + getLastMakeTime() + ", foodKey=" + getFoodKey()
                + ", setFoodName2nd=" + getSetFoodName2nd() + ", foodKeyElementLst=" + getFoodKeyElementLst()
                + ", serveConfirmTime=" + getServeConfirmTime() + ", cancelReason=" + getCancelReason()
                + ", seatNo=" + getSeatNo() + ", modifyReason=" + getModifyReason()
                + ", departmentName1st=" + getDepartmentName1st() + ", modifyBy1st=" + getModifyBy1st()
                + ", saasOrderNo=" + getSaasOrderNo() + ", makeEndTime=" + getMakeEndTime()
                + ", makeBy=" + getMakeBy() + ", itemKey=" + getItemKey()
                + ", foodCancelAuthorizer=" + getFoodCancelAuthorizer() + ", createTime=" + getCreateTime()
                + ", foodProPrice=" + getFoodProPrice() + ", foodCategoryGroupName=" + getFoodCategoryGroupName()
                + ", foodRealPrice=" + getFoodRealPrice() + ", isWaitConfirmNumber=" + getIsWaitConfirmNumber()
                + ", foodNumber=" + getFoodNumber() + ", channelName=" + getChannelName()
                + ", actionBatchNo=" + getActionBatchNo() + ", isTempFood=" + getIsTempFood()
                + ", orderBy2nd=" + getOrderBy2nd() + ", lastRemindTime=" + getLastRemindTime()
                + ", makeBy2nd=" + getMakeBy2nd() + ", thirdDeviceNo=" + getThirdDeviceNo()
                + ", foodCategoryName1st=" + getFoodCategoryName1st() + ", readyNumber=" + getReadyNumber()
                + ", isDiscount=" + getIsDiscount() + ", deviceName=" + getDeviceName()
                + ", foodSortIndex=" + getFoodSortIndex() + ", sendReason2nd=" + getSendReason2nd()
                + ", unit2nd=" + getUnit2nd() + ", cancelReason1st=" + getCancelReason1st()
                + ", originTableName=" + getOriginTableName() + ", foodName=" + getFoodName()
                + ", modifyTime=" + getModifyTime() + ", orderBy1st=" + getOrderBy1st()
                + ", orderTime=" + getOrderTime() + ", foodSubjectName1st=" + getFoodSubjectName1st()
                + ", sendReason1st=" + getSendReason1st() + ", isTimeOut=" + getIsTimeOut()
                + ", minSupportFood=" + getMinSupportFood() + ", foodCancelNumber=" + getFoodCancelNumber()
                + ", tableName2nd=" + getTableName2nd() + ", foodCategoryKey=" + getFoodCategoryKey()
                + ", isNeedConfirmFoodNumber=" + getIsNeedConfirmFoodNumber() + ", departmentName=" + getDepartmentName()
                + ", cardMoreParams=" + getCardMoreParams() + ", foodSubjectName2nd=" + getFoodSubjectName2nd()
                + ", lastTransmitTime=" + getLastTransmitTime() + ", foodSubjectName=" + getFoodSubjectName()
                + ", setFoodName=" + getSetFoodName() + ", unit1st=" + getUnit1st()
                + ", foodUnitSerialNo=" + getFoodUnitSerialNo() + ", promotionCode=" + getPromotionCode()
                + ", maxSupportFood=" + getMaxSupportFood() + ", foodCategoryName2nd=" + getFoodCategoryName2nd()
                + ", makeBy1st=" + getMakeBy1st() + ", tempFoodCategory2nd=" + getTempFoodCategory2nd()
                + ", unit=" + getUnit() + ", sendReason=" + getSendReason()
                + ", tempFoodCategory1st=" + getTempFoodCategory1st() + ", hasPromotion=" + getHasPromotion()
                + ", person=" + getPerson() + ", parentFoodFromItemKey=" + getParentFoodFromItemKey()
                + ", foodSubjectKey=" + getFoodSubjectKey() + ", setFoodRemark1st=" + getSetFoodRemark1st()
                + ", orderSubType=" + getOrderSubType() + ", foodSubjectCode=" + getFoodSubjectCode()
                + ", sortIndex=" + getSortIndex() + ", foodCategorySortIndex=" + getFoodCategorySortIndex()
                + ", foodRemark1st=" + getFoodRemark1st() + ", foodPayPrice=" + getFoodPayPrice()
                + ", orderStatus=" + getOrderStatus() + ", foodName2nd=" + getFoodName2nd()
                + ", remindCount=" + getRemindCount() + ", unitKey=" + getUnitKey()
                + ", itemID=" + getItemID() + ", checkoutOrderNo=" + getCheckoutOrderNo()
                + ", foodPriceAmount=" + getFoodPriceAmount() + ", callUpTime=" + getCallUpTime()
                + ", foodPriceModifyAuthorizer=" + getFoodPriceModifyAuthorizer() + ", unitAdjuvant1st=" + getUnitAdjuvant1st()
                + ", cancelBy=" + getCancelBy() + ", makeStatus=" + getMakeStatus()
                + ", foodName1st=" + getFoodName1st() + ", foodAliasName=" + getFoodAliasName()
                + ", foodEstimateCost=" + getFoodEstimateCost() + ", lastPrepareTime=" + getLastPrepareTime()
                + ", foodSetDetailProPrice=" + getFoodSetDetailProPrice() + ", transmitNumber=" + getTransmitNumber()
                + ", modifyBy=" + getModifyBy() + ", foodInvoiceAmount=" + getFoodInvoiceAmount()
                + ", tempFoodCategory=" + getTempFoodCategory() + ", allFoodRemark=" + getAllFoodRemark()
                + ", allFoodRemark2nd=" + getAllFoodRemark2nd() + ", batchingFoodTagID=" + getBatchingFoodTagID()
                + ", cancelBy2nd=" + getCancelBy2nd() + ", sFMUnitCode=" + getSFMUnitCode()
                + ", foodCategoryName=" + getFoodCategoryName() + ", isSetFood=" + getIsSetFood()
                + ", tableName1st=" + getTableName1st() + ", cancelReason2nd=" + getCancelReason2nd()
                + ", departmentKeyLst=" + getDepartmentKeyLst() + ", sendBy1st=" + getSendBy1st()
                + ", cancelTime=" + getCancelTime() + ", makeFinishStatus=" + getMakeFinishStatus()
                + ", foodRemark2nd=" + getFoodRemark2nd() + ", modifyReason1st=" + getModifyReason1st()
                + ", foodVipPrice=" + getFoodVipPrice() + ", cancelBy1st=" + getCancelBy1st()
                + ", foodProductionTime=" + getFoodProductionTime() + ", setFoodRemark2nd=" + getSetFoodRemark2nd()
                + ", foodCode=" + getFoodCode() + ", sendBy=" + getSendBy() + ")";
    }

}
