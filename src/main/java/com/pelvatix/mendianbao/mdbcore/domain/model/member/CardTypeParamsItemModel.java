/*
 * Holds one card type's settings as a mutable bean: callers fill it through the set methods, read
 * it back through the get methods, and toString renders every field as text. Each setter only
 * assigns its argument and each getter only returns the field, so no validation, parsing or
 * defaulting happens here. Two nested collections hang off it, a list of CardLevelListItemModel
 * entries and a list of SaveMoneySetRecord entries from the data entity layer, and both are shared
 * by reference with whoever set them. Most counts, totals, rates, dates and switches are kept as
 * strings, so any arithmetic or comparison is the caller's job.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SaveMoneySetRecord;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves the int fields at 0 and every
 * other field null until a setter runs. Without equals or hashCode overrides, two instances
 * holding identical settings still compare unequal and hash differently, which matters if they are
 * put in sets or used as map keys.
 */
public class CardTypeParamsItemModel {
    private String mAction;
    /**
     * Kept as int while mLastTransTime is a String, so the time fields cannot be compared without
     * converting one side first, and an unset value reads as 0 rather than null.
     */
    private int mActionTime;
    private String mCardBackgroundColor;
    private String mCardBackgroundImage;
    private String mCardForegroundColor;
    /**
     * Holds whatever list reference the caller passed in, so later changes made through that
     * reference, or through the one getCardLevelList returns, show up here too.
     */
    private List<CardLevelListItemModel> mCardLevelList;
    private String mCardTypeID;
    private String mCardTypeName;
    private String mCardUseShopRemark;
    /**
     * Stored as a String with no format check, so parsing to a number, and handling null or empty
     * text, falls to whoever reads it.
     */
    private String mConsumptionCount;
    private String mConsumptionTotal;
    private int mCreateTime;
    private int mCrmChannelID;
    private String mDeductMoneyType;
    /**
     * The only decimal-typed field; BigDecimal keeps the exact scale the caller supplied, so 10.0
     * and 10.00 are held and printed differently.
     */
    private BigDecimal mDeposit;
    private int mGroupID;
    private String mGroupName;
    /**
     * The Is-prefixed flags are free-form strings, not booleans: nothing here restricts their
     * values, and an unset flag is null rather than false.
     */
    private String mIsActive;
    private String mIsActiveOnlineSaveMoney;
    private String mIsDefaultCardType;
    private String mIsMoneyChangeSendSMS;
    private String mIsOpenCardSendSMS;
    private String mIsPointCanPay;
    private String mIsRechargeShopSettle;
    private String mLastTransTime;
    private String mLogoImage;
    private String mOnlineSaveMoneySettleUnitID;
    private String mOpenFeeLst;
    private String mPeriodOfValidity;
    private String mPointClearDate;
    private String mPointExchangeRate;
    private String mPointGetTotal;
    private String mRegCustomerFromPay;
    private String mRegFromLimit;
    private String mSMSTemplateCheckMobile;
    private String mSMSTemplateMoneyChange;
    private String mSMSTemplateOpenCard;
    /**
     * Typed with a data-layer entity rather than a model class, so this model depends directly on
     * SaveMoneySetRecord.
     */
    private List<SaveMoneySetRecord> mSaveMoneySetList;
    private String mSaveMoneyTotal;
    private String mSetUseShop;
    private String mSwitchLevelType;
    private String mTransSafeLevel;
    private String mVipPriceSwitch;
    private String mVipServiceRemark;
    private String mVipServiceTel;

    /**
     * Like every setter in this class, assigns without a null check, so passing null clears the
     * value and later reads return null.
     */
    public void setAction(String mAction) {
        this.mAction = mAction;
    }

    public void setActionTime(int mActionTime) {
        this.mActionTime = mActionTime;
    }

    public void setCardBackgroundColor(String mCardBackgroundColor) {
        this.mCardBackgroundColor = mCardBackgroundColor;
    }

    public void setCardBackgroundImage(String mCardBackgroundImage) {
        this.mCardBackgroundImage = mCardBackgroundImage;
    }

    public void setCardForegroundColor(String mCardForegroundColor) {
        this.mCardForegroundColor = mCardForegroundColor;
    }

    /**
     * Stores the argument reference itself; no copy is made, so the caller and this object share
     * one list.
     */
    public void setCardLevelList(List<CardLevelListItemModel> mCardLevelList) {
        this.mCardLevelList = mCardLevelList;
    }

    public void setCardTypeID(String mCardTypeID) {
        this.mCardTypeID = mCardTypeID;
    }

    public void setCardTypeName(String mCardTypeName) {
        this.mCardTypeName = mCardTypeName;
    }

    public void setCardUseShopRemark(String mCardUseShopRemark) {
        this.mCardUseShopRemark = mCardUseShopRemark;
    }

    public void setConsumptionCount(String mConsumptionCount) {
        this.mConsumptionCount = mConsumptionCount;
    }

    public void setConsumptionTotal(String mConsumptionTotal) {
        this.mConsumptionTotal = mConsumptionTotal;
    }

    public void setCreateTime(int mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public void setCrmChannelID(int mCrmChannelID) {
        this.mCrmChannelID = mCrmChannelID;
    }

    public void setDeductMoneyType(String mDeductMoneyType) {
        this.mDeductMoneyType = mDeductMoneyType;
    }

    /**
     * Accepts null; toString then prints the text null for this field.
     */
    public void setDeposit(BigDecimal mDeposit) {
        this.mDeposit = mDeposit;
    }

    /**
     * Takes a primitive int, so a caller holding a null Integer unboxes it at the call site and
     * gets a NullPointerException before this method runs.
     */
    public void setGroupID(int mGroupID) {
        this.mGroupID = mGroupID;
    }

    public void setGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public void setIsActive(String mIsActive) {
        this.mIsActive = mIsActive;
    }

    public void setIsActiveOnlineSaveMoney(String mIsActiveOnlineSaveMoney) {
        this.mIsActiveOnlineSaveMoney = mIsActiveOnlineSaveMoney;
    }

    public void setIsDefaultCardType(String mIsDefaultCardType) {
        this.mIsDefaultCardType = mIsDefaultCardType;
    }

    public void setIsMoneyChangeSendSMS(String mIsMoneyChangeSendSMS) {
        this.mIsMoneyChangeSendSMS = mIsMoneyChangeSendSMS;
    }

    public void setIsOpenCardSendSMS(String mIsOpenCardSendSMS) {
        this.mIsOpenCardSendSMS = mIsOpenCardSendSMS;
    }

    public void setIsPointCanPay(String mIsPointCanPay) {
        this.mIsPointCanPay = mIsPointCanPay;
    }

    public void setIsRechargeShopSettle(String mIsRechargeShopSettle) {
        this.mIsRechargeShopSettle = mIsRechargeShopSettle;
    }

    public void setLastTransTime(String mLastTransTime) {
        this.mLastTransTime = mLastTransTime;
    }

    public void setLogoImage(String mLogoImage) {
        this.mLogoImage = mLogoImage;
    }

    public void setOnlineSaveMoneySettleUnitID(String mOnlineSaveMoneySettleUnitID) {
        this.mOnlineSaveMoneySettleUnitID = mOnlineSaveMoneySettleUnitID;
    }

    public void setOpenFeeLst(String mOpenFeeLst) {
        this.mOpenFeeLst = mOpenFeeLst;
    }

    public void setPeriodOfValidity(String mPeriodOfValidity) {
        this.mPeriodOfValidity = mPeriodOfValidity;
    }

    public void setPointClearDate(String mPointClearDate) {
        this.mPointClearDate = mPointClearDate;
    }

    public void setPointExchangeRate(String mPointExchangeRate) {
        this.mPointExchangeRate = mPointExchangeRate;
    }

    public void setPointGetTotal(String mPointGetTotal) {
        this.mPointGetTotal = mPointGetTotal;
    }

    public void setRegCustomerFromPay(String mRegCustomerFromPay) {
        this.mRegCustomerFromPay = mRegCustomerFromPay;
    }

    public void setRegFromLimit(String mRegFromLimit) {
        this.mRegFromLimit = mRegFromLimit;
    }

    public void setSMSTemplateCheckMobile(String mSMSTemplateCheckMobile) {
        this.mSMSTemplateCheckMobile = mSMSTemplateCheckMobile;
    }

    public void setSMSTemplateMoneyChange(String mSMSTemplateMoneyChange) {
        this.mSMSTemplateMoneyChange = mSMSTemplateMoneyChange;
    }

    public void setSMSTemplateOpenCard(String mSMSTemplateOpenCard) {
        this.mSMSTemplateOpenCard = mSMSTemplateOpenCard;
    }

    /**
     * Same sharing as the level list: the caller's list object becomes this object's list.
     */
    public void setSaveMoneySetList(List<SaveMoneySetRecord> mSaveMoneySetList) {
        this.mSaveMoneySetList = mSaveMoneySetList;
    }

    public void setSaveMoneyTotal(String mSaveMoneyTotal) {
        this.mSaveMoneyTotal = mSaveMoneyTotal;
    }

    public void setSetUseShop(String mSetUseShop) {
        this.mSetUseShop = mSetUseShop;
    }

    public void setSwitchLevelType(String mSwitchLevelType) {
        this.mSwitchLevelType = mSwitchLevelType;
    }

    public void setTransSafeLevel(String mTransSafeLevel) {
        this.mTransSafeLevel = mTransSafeLevel;
    }

    public void setVipPriceSwitch(String mVipPriceSwitch) {
        this.mVipPriceSwitch = mVipPriceSwitch;
    }

    public void setVipServiceRemark(String mVipServiceRemark) {
        this.mVipServiceRemark = mVipServiceRemark;
    }

    public void setVipServiceTel(String mVipServiceTel) {
        this.mVipServiceTel = mVipServiceTel;
    }

    /**
     * Builds the text by calling the getters rather than reading fields, so a subclass that
     * overrides a getter changes this output. Field order here differs from declaration order, and
     * list fields expand through each element's own toString, so long level or recharge lists make
     * a long string. Null references print as the word null through string concatenation, for
     * example an unset deposit appears as mDeposit=null, while unset int fields print 0.
     */
    public String toString() {
        return "CardTypeParamsItemModel(mPointClearDate=" + getPointClearDate() + ", mIsPointCanPay=" + getIsPointCanPay() + ", mActionTime=" + getActionTime() + ", mCrmChannelID=" + getCrmChannelID() + ", mConsumptionCount=" + getConsumptionCount() + ", mCardTypeName=" + getCardTypeName() + ", mIsMoneyChangeSendSMS=" + getIsMoneyChangeSendSMS() + ", mConsumptionTotal=" + getConsumptionTotal() + ", mVipServiceRemark=" + getVipServiceRemark() + ", mDeductMoneyType=" + getDeductMoneyType() + ", mIsActiveOnlineSaveMoney=" + getIsActiveOnlineSaveMoney() + ", mSaveMoneyTotal=" + getSaveMoneyTotal() + ", mIsActive=" + getIsActive() + ", mTransSafeLevel=" + getTransSafeLevel() + ", mSMSTemplateOpenCard=" + getSMSTemplateOpenCard() + ", mSMSTemplateMoneyChange=" + getSMSTemplateMoneyChange() + ", mCardForegroundColor=" + getCardForegroundColor() + ", mSMSTemplateCheckMobile=" + getSMSTemplateCheckMobile() + ", mAction=" + getAction() + ", mPeriodOfValidity=" + getPeriodOfValidity() + ", mIsOpenCardSendSMS=" + getIsOpenCardSendSMS() + ", mLastTransTime=" + getLastTransTime() + ", mIsRechargeShopSettle=" + getIsRechargeShopSettle() + ", mIsDefaultCardType=" + getIsDefaultCardType() + ", mGroupID=" + getGroupID() + ", mSwitchLevelType=" + getSwitchLevelType() + ", mRegFromLimit=" + getRegFromLimit() + ", mOpenFeeLst=" + getOpenFeeLst() + ", mPointExchangeRate=" + getPointExchangeRate() + ", mSetUseShop=" + getSetUseShop() + ", mVipServiceTel=" + getVipServiceTel() + ", mCardBackgroundColor=" + getCardBackgroundColor() + ", mCardUseShopRemark=" + getCardUseShopRemark() + ", mGroupName=" + getGroupName() + ", mOnlineSaveMoneySettleUnitID=" + getOnlineSaveMoneySettleUnitID() + ", mLogoImage=" + getLogoImage() + ", mCardBackgroundImage=" + getCardBackgroundImage() + ", mCreateTime=" + getCreateTime() + ", mPointGetTotal=" + getPointGetTotal() + ", mVipPriceSwitch=" + getVipPriceSwitch() + ", mCardTypeID=" + getCardTypeID() + ", mRegCustomerFromPay=" + getRegCustomerFromPay() + ", mDeposit=" + getDeposit() + ", mCardLevelList=" + getCardLevelList() + ", mSaveMoneySetList=" + getSaveMoneySetList() + ")";
    }

    public String getPointClearDate() {
        return this.mPointClearDate;
    }

    public String getIsPointCanPay() {
        return this.mIsPointCanPay;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int getActionTime() {
        return this.mActionTime;
    }

    public int getCrmChannelID() {
        return this.mCrmChannelID;
    }

    public String getConsumptionCount() {
        return this.mConsumptionCount;
    }

    public String getCardTypeName() {
        return this.mCardTypeName;
    }

    public String getIsMoneyChangeSendSMS() {
        return this.mIsMoneyChangeSendSMS;
    }

    public String getConsumptionTotal() {
        return this.mConsumptionTotal;
    }

    public String getVipServiceRemark() {
        return this.mVipServiceRemark;
    }

    public String getDeductMoneyType() {
        return this.mDeductMoneyType;
    }

    public String getIsActiveOnlineSaveMoney() {
        return this.mIsActiveOnlineSaveMoney;
    }

    public String getSaveMoneyTotal() {
        return this.mSaveMoneyTotal;
    }

    public String getIsActive() {
        return this.mIsActive;
    }

    public String getTransSafeLevel() {
        return this.mTransSafeLevel;
    }

    public String getSMSTemplateOpenCard() {
        return this.mSMSTemplateOpenCard;
    }

    public String getSMSTemplateMoneyChange() {
        return this.mSMSTemplateMoneyChange;
    }

    public String getCardForegroundColor() {
        return this.mCardForegroundColor;
    }

    public String getSMSTemplateCheckMobile() {
        return this.mSMSTemplateCheckMobile;
    }

    public String getAction() {
        return this.mAction;
    }

    public String getPeriodOfValidity() {
        return this.mPeriodOfValidity;
    }

    public String getIsOpenCardSendSMS() {
        return this.mIsOpenCardSendSMS;
    }

    public String getLastTransTime() {
        return this.mLastTransTime;
    }

    public String getIsRechargeShopSettle() {
        return this.mIsRechargeShopSettle;
    }

    public String getIsDefaultCardType() {
        return this.mIsDefaultCardType;
    }

    public int getGroupID() {
        return this.mGroupID;
    }

    public String getSwitchLevelType() {
        return this.mSwitchLevelType;
    }

    public String getRegFromLimit() {
        return this.mRegFromLimit;
    }

    public String getOpenFeeLst() {
        return this.mOpenFeeLst;
    }

    public String getPointExchangeRate() {
        return this.mPointExchangeRate;
    }

    public String getSetUseShop() {
        return this.mSetUseShop;
    }

    public String getVipServiceTel() {
        return this.mVipServiceTel;
    }

    public String getCardBackgroundColor() {
        return this.mCardBackgroundColor;
    }

    public String getCardUseShopRemark() {
        return this.mCardUseShopRemark;
    }

    public String getGroupName() {
        return this.mGroupName;
    }

    public String getOnlineSaveMoneySettleUnitID() {
        return this.mOnlineSaveMoneySettleUnitID;
    }

    public String getLogoImage() {
        return this.mLogoImage;
    }

    public String getCardBackgroundImage() {
        return this.mCardBackgroundImage;
    }

    public int getCreateTime() {
        return this.mCreateTime;
    }

    public String getPointGetTotal() {
        return this.mPointGetTotal;
    }

    public String getVipPriceSwitch() {
        return this.mVipPriceSwitch;
    }

    public String getCardTypeID() {
        return this.mCardTypeID;
    }

    public String getRegCustomerFromPay() {
        return this.mRegCustomerFromPay;
    }

    /**
     * Returns the stored BigDecimal with whatever scale the setter received, so callers comparing
     * amounts should use compareTo rather than equals, since 10.0 and 10.00 are not equal under
     * equals.
     */
    public BigDecimal getDeposit() {
        return this.mDeposit;
    }

    /**
     * Returns the live list, or null if none was set, so callers iterating it should check for
     * null first.
     */
    public List<CardLevelListItemModel> getCardLevelList() {
        return this.mCardLevelList;
    }

    /**
     * Also returns the shared list itself, or null when unset.
     */
    public List<SaveMoneySetRecord> getSaveMoneySetList() {
        return this.mSaveMoneySetList;
    }
}
