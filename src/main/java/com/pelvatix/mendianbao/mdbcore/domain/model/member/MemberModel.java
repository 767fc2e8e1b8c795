/*
 * Holds one member's card, account and member-day data as a plain serializable value object with
 * no behaviour of its own. Each setter stores its argument unchanged and each getter returns the
 * stored value, so nothing is validated, converted or computed here, and any field may be read
 * before it is set. Balances, the point balance and several rates use BigDecimal, while counts,
 * totals, many other rates and flags are kept as strings the caller must parse. The three voucher
 * lists are held by reference, so the same list objects are shared between whoever set them and
 * whoever reads them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 会员信息
 */
public class MemberModel implements Serializable{
    /**
     * The branch counts and totals are strings, not numbers. The class never parses them, so a
     * null, empty or non-numeric value is stored and returned as given, and any arithmetic belongs
     * to the caller.
     */
    private String mBranchCardCount;
    private String mBranchGiftCount;
    private String mBranchGiftValueTotal;
    private String mBranchGiveMoneyTotal;
    private String mBranchPointTotal;
    /**
     * These money amounts are BigDecimal so callers can do exact decimal arithmetic. They start as
     * null, not zero, so a caller adding them must check for null first. The credit and give
     * balances below are strings instead and do not share this type.
     */
    private BigDecimal mCardBalance;
    private BigDecimal mCardCashBalance;
    private String mCardCreditAmount;
    private String mCardGiveBalance;
    private String mCardID;
    /**
     * Holds the caller's list object itself, and nothing copies it, so adding to or clearing that
     * list after the setter call changes what getCardInterestList returns. For Java serialization
     * of this model to succeed, the list and every element in it must be serializable.
     */
    private List<VoucherModel> mCardInterestList;
    /**
     * A separate string, not derived from mCardInterestList. The class never updates one when the
     * other changes, so a list of 3 vouchers can sit beside a size of "0" or null unless the code
     * filling the model keeps them in step.
     */
    private String mCardInterestListSize;
    private String mCardIsCanUsing;
    private String mCardKey;
    private String mCardNo;
    private String mCardNotCanUsingNotes;
    /**
     * The card password, like the dynamic password and the card key, is an ordinary non-transient
     * field, so it is written out with the rest of the object whenever the object is serialized.
     */
    private String mCardPWD;
    /**
     * mCardPointAsMoney is a string and mPointAsMoneyRate a BigDecimal. No method here multiplies
     * the point balance by the rate, so both values must be supplied, and kept consistent, by the
     * code that fills the model.
     */
    private String mCardPointAsMoney;
    private BigDecimal mCardPointBalance;
    private String mCardTypeName;
    private List<VoucherModel> mCashVoucherLst;
    private String mConsumptionCount;
    private String mConsumptionTotal;
    private String mCreateShopName;
    private String mCreateTime;
    private String mCustomerBirthday;
    private String mCustomerPrnTxt;
    private String mCustomerPrnTxt2;
    private String mDiscountRange;
    private BigDecimal mDiscountRate;
    private String mDynamicPWD;
    private List<VoucherModel> mExchangeVoucherLst;
    /**
     * Primitive flags default to false when never set, so reading false cannot tell an explicit
     * false from a missing value. String flags such as mCardIsCanUsing and mMemberDayIsActive
     * return null in that case instead.
     */
    private boolean mIsMobileCard;
    private boolean mIsVIPPrice;
    private String mLastConsumeTime;
    private String mMemberDay;
    private String mMemberDayCycle;
    private String mMemberDayDiscountRate;
    private String mMemberDayDiscountType;
    private String mMemberDayFuture;
    private String mMemberDayIsActive;
    private String mMemberDayPointRate;
    private String mMemberDayPointType;
    private String mMobileIsCardID;
    private String mMpID;
    /**
     * Kept as raw JSON text: the class neither parses nor checks it, so malformed text is stored
     * and returned as given.
     */
    private String mParentCardGiftDetailsJson;
    private String mPhotoImage;
    private BigDecimal mPointAsMoneyRate;
    private String mPointRate;
    private String mPointRulesRemark;
    private String mSaveMoneySetIDs;
    private String mShopDiscountRate;
    private String mShopPointRate;
    private String mSwitchDynamicPWD;
    private String mTransSafeLevel;
    private String mUserID;
    private String mUserMobile;
    private String mUserName;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a 0 set on
     * purpose.
     */
    private int mUserSex;
    private String mVipPriceSwitch;

    /**
     * Sets nothing. Every reference field starts null, both boolean flags start false and mUserSex
     * starts at 0. The three list fields are not created, so callers must not assume an empty
     * list.
     */
    public MemberModel() {
    }

    public void setBranchCardCount(String pBranchCardCount) {
        mBranchCardCount = pBranchCardCount;
    }

    public void setBranchGiftCount(String pBranchGiftCount) {
        mBranchGiftCount = pBranchGiftCount;
    }

    public void setBranchGiftValueTotal(String pBranchGiftValueTotal) {
        mBranchGiftValueTotal = pBranchGiftValueTotal;
    }

    public void setBranchGiveMoneyTotal(String pBranchGiveMoneyTotal) {
        mBranchGiveMoneyTotal = pBranchGiveMoneyTotal;
    }

    public void setBranchPointTotal(String pBranchPointTotal) {
        mBranchPointTotal = pBranchPointTotal;
    }

    public void setCardBalance(BigDecimal pCardBalance) {
        mCardBalance = pCardBalance;
    }

    public void setCardCashBalance(BigDecimal pCardCashBalance) {
        mCardCashBalance = pCardCashBalance;
    }

    public void setCardCreditAmount(String pCardCreditAmount) {
        mCardCreditAmount = pCardCreditAmount;
    }

    public void setCardGiveBalance(String pCardGiveBalance) {
        mCardGiveBalance = pCardGiveBalance;
    }

    public void setCardID(String pCardID) {
        mCardID = pCardID;
    }

    public void setCardInterestList(List<VoucherModel> pCardInterestList) {
        mCardInterestList = pCardInterestList;
    }

    public void setCardInterestListSize(String pCardInterestListSize) {
        mCardInterestListSize = pCardInterestListSize;
    }

    public void setCardIsCanUsing(String pCardIsCanUsing) {
        mCardIsCanUsing = pCardIsCanUsing;
    }

    public void setCardKey(String pCardKey) {
        mCardKey = pCardKey;
    }

    public void setCardNo(String pCardNo) {
        mCardNo = pCardNo;
    }

    public void setCardNotCanUsingNotes(String pCardNotCanUsingNotes) {
        mCardNotCanUsingNotes = pCardNotCanUsingNotes;
    }

    public void setCardPWD(String pCardPWD) {
        mCardPWD = pCardPWD;
    }

    public void setCardPointAsMoney(String pCardPointAsMoney) {
        mCardPointAsMoney = pCardPointAsMoney;
    }

    public void setCardPointBalance(BigDecimal pCardPointBalance) {
        mCardPointBalance = pCardPointBalance;
    }

    public void setCardTypeName(String pCardTypeName) {
        mCardTypeName = pCardTypeName;
    }

    public void setCashVoucherLst(List<VoucherModel> pCashVoucherLst) {
        mCashVoucherLst = pCashVoucherLst;
    }

    public void setConsumptionCount(String pConsumptionCount) {
        mConsumptionCount = pConsumptionCount;
    }

    public void setConsumptionTotal(String pConsumptionTotal) {
        mConsumptionTotal = pConsumptionTotal;
    }

    public void setCreateShopName(String pCreateShopName) {
        mCreateShopName = pCreateShopName;
    }

    public void setCreateTime(String pCreateTime) {
        mCreateTime = pCreateTime;
    }

    public void setCustomerBirthday(String pCustomerBirthday) {
        mCustomerBirthday = pCustomerBirthday;
    }

    public void setCustomerPrnTxt(String pCustomerPrnTxt) {
        mCustomerPrnTxt = pCustomerPrnTxt;
    }

    public void setCustomerPrnTxt2(String pCustomerPrnTxt2) {
        mCustomerPrnTxt2 = pCustomerPrnTxt2;
    }

    public void setDiscountRange(String pDiscountRange) {
        mDiscountRange = pDiscountRange;
    }

    public void setDiscountRate(BigDecimal pDiscountRate) {
        mDiscountRate = pDiscountRate;
    }

    public void setDynamicPWD(String pDynamicPWD) {
        mDynamicPWD = pDynamicPWD;
    }

    public void setExchangeVoucherLst(List<VoucherModel> pExchangeVoucherLst) {
        mExchangeVoucherLst = pExchangeVoucherLst;
    }

    public void setLastConsumeTime(String pLastConsumeTime) {
        mLastConsumeTime = pLastConsumeTime;
    }

    public void setMemberDay(String pMemberDay) {
        mMemberDay = pMemberDay;
    }

    public void setMemberDayCycle(String pMemberDayCycle) {
        mMemberDayCycle = pMemberDayCycle;
    }

    public void setMemberDayDiscountRate(String pMemberDayDiscountRate) {
        mMemberDayDiscountRate = pMemberDayDiscountRate;
    }

    public void setMemberDayDiscountType(String pMemberDayDiscountType) {
        mMemberDayDiscountType = pMemberDayDiscountType;
    }

    public void setMemberDayFuture(String pMemberDayFuture) {
        mMemberDayFuture = pMemberDayFuture;
    }

    public void setMemberDayIsActive(String pMemberDayIsActive) {
        mMemberDayIsActive = pMemberDayIsActive;
    }

    public void setMemberDayPointRate(String pMemberDayPointRate) {
        mMemberDayPointRate = pMemberDayPointRate;
    }

    public void setMemberDayPointType(String pMemberDayPointType) {
        mMemberDayPointType = pMemberDayPointType;
    }

    /**
     * The accessor pair is named setMobileCard and isMobileCard while the field is mIsMobileCard.
     * Code that finds properties through accessor names sees mobileCard, and code that reads
     * fields sees mIsMobileCard, so renaming one does not rename the other.
     */
    public void setMobileCard(boolean pMobileCard) {
        mIsMobileCard = pMobileCard;
    }

    public void setMobileIsCardID(String pMobileIsCardID) {
        mMobileIsCardID = pMobileIsCardID;
    }

    public void setMpID(String pMpID) {
        mMpID = pMpID;
    }

    public void setParentCardGiftDetailsJson(String pParentCardGiftDetailsJson) {
        mParentCardGiftDetailsJson = pParentCardGiftDetailsJson;
    }

    public void setPhotoImage(String pPhotoImage) {
        mPhotoImage = pPhotoImage;
    }

    public void setPointAsMoneyRate(BigDecimal pPointAsMoneyRate) {
        mPointAsMoneyRate = pPointAsMoneyRate;
    }

    public void setPointRate(String pPointRate) {
        mPointRate = pPointRate;
    }

    public void setPointRulesRemark(String pPointRulesRemark) {
        mPointRulesRemark = pPointRulesRemark;
    }

    public void setSaveMoneySetIDs(String pSaveMoneySetIDs) {
        mSaveMoneySetIDs = pSaveMoneySetIDs;
    }

    public void setShopDiscountRate(String pShopDiscountRate) {
        mShopDiscountRate = pShopDiscountRate;
    }

    public void setShopPointRate(String pShopPointRate) {
        mShopPointRate = pShopPointRate;
    }

    public void setSwitchDynamicPWD(String pSwitchDynamicPWD) {
        mSwitchDynamicPWD = pSwitchDynamicPWD;
    }

    public void setTransSafeLevel(String pTransSafeLevel) {
        mTransSafeLevel = pTransSafeLevel;
    }

    public void setUserID(String pUserID) {
        mUserID = pUserID;
    }

    public void setUserMobile(String pUserMobile) {
        mUserMobile = pUserMobile;
    }

    public void setUserName(String pUserName) {
        mUserName = pUserName;
    }

    public void setUserSex(int pUserSex) {
        mUserSex = pUserSex;
    }

    /**
     * As with the mobile-card flag, setVIPPrice and isVIPPrice write and read mIsVIPPrice, which
     * is separate from the string mVipPriceSwitch. Setting one leaves the other unchanged.
     */
    public void setVIPPrice(boolean pVIPPrice) {
        mIsVIPPrice = pVIPPrice;
    }

    public void setVipPriceSwitch(String pVipPriceSwitch) {
        mVipPriceSwitch = pVipPriceSwitch;
    }

    public String getBranchCardCount() {
        return mBranchCardCount;
    }

    public String getBranchGiftCount() {
        return mBranchGiftCount;
    }

    public String getBranchGiftValueTotal() {
        return mBranchGiftValueTotal;
    }

    public String getBranchGiveMoneyTotal() {
        return mBranchGiveMoneyTotal;
    }

    public String getBranchPointTotal() {
        return mBranchPointTotal;
    }

    public BigDecimal getCardBalance() {
        return mCardBalance;
    }

    public BigDecimal getCardCashBalance() {
        return mCardCashBalance;
    }

    public String getCardCreditAmount() {
        return mCardCreditAmount;
    }

    public String getCardGiveBalance() {
        return mCardGiveBalance;
    }

    public String getCardID() {
        return mCardID;
    }

    /**
     * Returns the stored list itself, or null if none was set. Changes made through the returned
     * list alter this model's state.
     */
    public List<VoucherModel> getCardInterestList() {
        return mCardInterestList;
    }

    public String getCardInterestListSize() {
        return mCardInterestListSize;
    }

    public String getCardIsCanUsing() {
        return mCardIsCanUsing;
    }

    public String getCardKey() {
        return mCardKey;
    }

    public String getCardNo() {
        return mCardNo;
    }

    public String getCardNotCanUsingNotes() {
        return mCardNotCanUsingNotes;
    }

    public String getCardPWD() {
        return mCardPWD;
    }

    public String getCardPointAsMoney() {
        return mCardPointAsMoney;
    }

    public BigDecimal getCardPointBalance() {
        return mCardPointBalance;
    }

    public String getCardTypeName() {
        return mCardTypeName;
    }

    public List<VoucherModel> getCashVoucherLst() {
        return mCashVoucherLst;
    }

    public String getConsumptionCount() {
        return mConsumptionCount;
    }

    public String getConsumptionTotal() {
        return mConsumptionTotal;
    }

    public String getCreateShopName() {
        return mCreateShopName;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getCustomerBirthday() {
        return mCustomerBirthday;
    }

    public String getCustomerPrnTxt() {
        return mCustomerPrnTxt;
    }

    public String getCustomerPrnTxt2() {
        return mCustomerPrnTxt2;
    }

    public String getDiscountRange() {
        return mDiscountRange;
    }

    public BigDecimal getDiscountRate() {
        return mDiscountRate;
    }

    public String getDynamicPWD() {
        return mDynamicPWD;
    }

    /**
     * Shares its list the same way as the other voucher lists: the returned list is the one passed
     * to setExchangeVoucherLst, or null.
     */
    public List<VoucherModel> getExchangeVoucherLst() {
        return mExchangeVoucherLst;
    }

    public boolean isMobileCard() {
        return mIsMobileCard;
    }

    public boolean isVIPPrice() {
        return mIsVIPPrice;
    }

    public String getLastConsumeTime() {
        return mLastConsumeTime;
    }

    public String getMemberDay() {
        return mMemberDay;
    }

    public String getMemberDayCycle() {
        return mMemberDayCycle;
    }

    public String getMemberDayDiscountRate() {
        return mMemberDayDiscountRate;
    }

    public String getMemberDayDiscountType() {
        return mMemberDayDiscountType;
    }

    public String getMemberDayFuture() {
        return mMemberDayFuture;
    }

    public String getMemberDayIsActive() {
        return mMemberDayIsActive;
    }

    public String getMemberDayPointRate() {
        return mMemberDayPointRate;
    }

    public String getMemberDayPointType() {
        return mMemberDayPointType;
    }

    public String getMobileIsCardID() {
        return mMobileIsCardID;
    }

    public String getMpID() {
        return mMpID;
    }

    public String getParentCardGiftDetailsJson() {
        return mParentCardGiftDetailsJson;
    }

    public String getPhotoImage() {
        return mPhotoImage;
    }

    /**
     * May be null when never set, so a caller converting points to money must check it before
     * calling multiply.
     */
    public BigDecimal getPointAsMoneyRate() {
        return mPointAsMoneyRate;
    }

    public String getPointRate() {
        return mPointRate;
    }

    public String getPointRulesRemark() {
        return mPointRulesRemark;
    }

    public String getSaveMoneySetIDs() {
        return mSaveMoneySetIDs;
    }

    public String getShopDiscountRate() {
        return mShopDiscountRate;
    }

    public String getShopPointRate() {
        return mShopPointRate;
    }

    public String getSwitchDynamicPWD() {
        return mSwitchDynamicPWD;
    }

    public String getTransSafeLevel() {
        return mTransSafeLevel;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getUserMobile() {
        return mUserMobile;
    }

    public String getUserName() {
        return mUserName;
    }

    public int getUserSex() {
        return mUserSex;
    }

    public String getVipPriceSwitch() {
        return mVipPriceSwitch;
    }
}
