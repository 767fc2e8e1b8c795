/*
 * Holds the data for one member card as a plain serializable bean, with a nested Promotion and its
 * VouchGroup. Fields are filled only through setters and read back through getters. No method
 * checks, converts or derives a value, so whatever a caller stores comes back unchanged. The class
 * declares no constructor, so a new instance starts with object fields null, int fields 0 and the
 * boolean false until setters run. The toString methods render the whole tree through the getters,
 * so a card's text also contains its promotion and voucher group.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and previously serialized instances can then no longer be read
 * back. Serialization also throws NotSerializableException if any non-null referenced object, such
 * as a list element or nested model, is not itself serializable.
 */
public class MemberCardDetailModel implements Serializable {

    /**
     * This primitive flag reads false until setCardIsCanUsing(true) is called. Its getter uses the
     * JavaBean is-prefix, so bean tools see the property as cardIsCanUsing.
     */
    private boolean mCardIsCanUsing;
    private CardAdditionalInfoModel mCardAdditionalInfo;
    private String mCardLevelName;
    private String mCardTypeName;
    /**
     * Stored as a raw int with no range check, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int mCustomerSex;
    /**
     * Like every other field, this is included in the toString output, so logging the card prints
     * it too.
     */
    private String mCardPWD;
    private String mCustomerPrnTxt;
    /**
     * This and mCreateStamp are plain Strings with no format check. Comparing them as text only
     * orders them correctly if all values share one fixed-width format.
     */
    private String mCardValidUntiDate;
    private String mCreateStamp;
    /**
     * Money-like amounts use BigDecimal and stay null until set, so code such as
     * getGiveBalance().add(x) must handle null first. No scale or rounding is applied when a value
     * is stored.
     */
    private BigDecimal mGiveBalance;
    /**
     * Held as a String, not a number, and nothing here parses it. A caller needing arithmetic must
     * convert it and handle a null or non-numeric value.
     */
    private String mCardInterestListSize;
    private CardTypeCrmParamModel mCardTypeCrmParam;
    private String mCardID;
    /**
     * Nothing keeps this String in step with mSaveMoneySets; each is set independently, so the two
     * can disagree.
     */
    private String mSaveMoneySetIDs;
    private BigDecimal mCardBalance;
    private String mCreateShopName;
    private String mCustomerBirthday;
    /**
     * Any int is accepted; the value is neither checked nor mapped to a named state here.
     */
    private int mCardStatus;
    private BigDecimal mPointBalance;
    private String mCustomerPrnTxt2;
    /**
     * An int here, while MemberCouponPeriodSettingsModel keeps its groupID as a String, so
     * comparing the two needs a conversion.
     */
    private int mGroupID;
    private String mCardNO;
    private String mCustomerName;
    private String mCreateShopID;
    private CustomerDetailInfoModel mCustomerDetailInfo;
    private BigDecimal mMoneyBalance;
    private String mCustomerID;
    private CardDiscountParamModel mCardDiscountParam;
    private String mCardLevelID;
    private String mCardTypeID;
    /**
     * Also a String, unlike the BigDecimal balances, so it must be parsed before it can be
     * compared with them.
     */
    private String mCreditAmount;
    private String mCustomerMobile;
    private String mCardNotCanUsingNotes;
    /**
     * Lists are null, not empty, until set. Setters keep the caller's list by reference and
     * getters hand out that same list, so later changes made through either side show up in this
     * object.
     */
    private List<SaveMoneySetItemModel> mSaveMoneySets;
    private List<VoucherModel> mCashVoucherLst;
    private List<VoucherModel> mExchangeVoucherLst;
    /**
     * A single nested promotion that is null until setPromotion is called; toString prints it
     * through Promotion.toString, or as "null".
     */
    private Promotion mPromotion;
    private BigDecimal mDeposit;
    /**
     * Uses an int rather than a boolean, so any value is accepted, and the default 0 is
     * indistinguishable from an explicitly set 0.
     */
    private int mIsAutoPayByQRAuthCode;

    /**
     * Each setter stores its argument as given, null included, with no validation or copying.
     * Setters can be called in any order because no field depends on another.
     */
    public void setCardAdditionalInfo(CardAdditionalInfoModel mCardAdditionalInfo) {
        this.mCardAdditionalInfo = mCardAdditionalInfo;
    }

    public void setCardBalance(BigDecimal mCardBalance) {
        this.mCardBalance = mCardBalance;
    }

    public void setCardDiscountParam(CardDiscountParamModel mCardDiscountParam) {
        this.mCardDiscountParam = mCardDiscountParam;
    }

    public void setCardID(String mCardID) {
        this.mCardID = mCardID;
    }

    public void setCardInterestListSize(String mCardInterestListSize) {
        this.mCardInterestListSize = mCardInterestListSize;
    }

    public void setCardIsCanUsing(boolean mCardIsCanUsing) {
        this.mCardIsCanUsing = mCardIsCanUsing;
    }

    public void setCardLevelID(String mCardLevelID) {
        this.mCardLevelID = mCardLevelID;
    }

    public void setCardLevelName(String mCardLevelName) {
        this.mCardLevelName = mCardLevelName;
    }

    public void setCardNO(String mCardNO) {
        this.mCardNO = mCardNO;
    }

    public void setCardNotCanUsingNotes(String mCardNotCanUsingNotes) {
        this.mCardNotCanUsingNotes = mCardNotCanUsingNotes;
    }

    public void setCardPWD(String mCardPWD) {
        this.mCardPWD = mCardPWD;
    }

    public void setCardStatus(int mCardStatus) {
        this.mCardStatus = mCardStatus;
    }

    public void setCardTypeCrmParam(CardTypeCrmParamModel mCardTypeCrmParam) {
        this.mCardTypeCrmParam = mCardTypeCrmParam;
    }

    public void setCardTypeID(String mCardTypeID) {
        this.mCardTypeID = mCardTypeID;
    }

    public void setCardTypeName(String mCardTypeName) {
        this.mCardTypeName = mCardTypeName;
    }

    public void setCardValidUntiDate(String mCardValidUntiDate) {
        this.mCardValidUntiDate = mCardValidUntiDate;
    }

    public void setCashVoucherLst(List<VoucherModel> mCashVoucherLst) {
        this.mCashVoucherLst = mCashVoucherLst;
    }

    public void setCreateShopID(String mCreateShopID) {
        this.mCreateShopID = mCreateShopID;
    }

    public void setCreateShopName(String mCreateShopName) {
        this.mCreateShopName = mCreateShopName;
    }

    public void setCreateStamp(String mCreateStamp) {
        this.mCreateStamp = mCreateStamp;
    }

    public void setCreditAmount(String mCreditAmount) {
        this.mCreditAmount = mCreditAmount;
    }

    public void setCustomerBirthday(String mCustomerBirthday) {
        this.mCustomerBirthday = mCustomerBirthday;
    }

    public void setCustomerDetailInfo(CustomerDetailInfoModel mCustomerDetailInfo) {
        this.mCustomerDetailInfo = mCustomerDetailInfo;
    }

    public void setCustomerID(String mCustomerID) {
        this.mCustomerID = mCustomerID;
    }

    public void setCustomerMobile(String mCustomerMobile) {
        this.mCustomerMobile = mCustomerMobile;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public void setCustomerPrnTxt(String mCustomerPrnTxt) {
        this.mCustomerPrnTxt = mCustomerPrnTxt;
    }

    public void setCustomerPrnTxt2(String mCustomerPrnTxt2) {
        this.mCustomerPrnTxt2 = mCustomerPrnTxt2;
    }

    public void setCustomerSex(int mCustomerSex) {
        this.mCustomerSex = mCustomerSex;
    }

    public void setDeposit(BigDecimal mDeposit) {
        this.mDeposit = mDeposit;
    }

    public void setExchangeVoucherLst(List<VoucherModel> mExchangeVoucherLst) {
        this.mExchangeVoucherLst = mExchangeVoucherLst;
    }

    public void setGiveBalance(BigDecimal mGiveBalance) {
        this.mGiveBalance = mGiveBalance;
    }

    public void setGroupID(int mGroupID) {
        this.mGroupID = mGroupID;
    }

    public void setIsAutoPayByQRAuthCode(int mIsAutoPayByQRAuthCode) {
        this.mIsAutoPayByQRAuthCode = mIsAutoPayByQRAuthCode;
    }

    public void setMoneyBalance(BigDecimal mMoneyBalance) {
        this.mMoneyBalance = mMoneyBalance;
    }

    public void setPointBalance(BigDecimal mPointBalance) {
        this.mPointBalance = mPointBalance;
    }

    public void setPromotion(Promotion mPromotion) {
        this.mPromotion = mPromotion;
    }

    public void setSaveMoneySetIDs(String mSaveMoneySetIDs) {
        this.mSaveMoneySetIDs = mSaveMoneySetIDs;
    }

    public void setSaveMoneySets(List<SaveMoneySetItemModel> mSaveMoneySets) {
        this.mSaveMoneySets = mSaveMoneySets;
    }

    /**
     * Builds the text by calling each getter in field-declaration order, so a subclass overriding
     * a getter changes the output. Null fields print as "null", and lists print each element
     * through its own toString. BigDecimal values use BigDecimal.toString, which can use exponent
     * notation; for example, new BigDecimal("1E+3") prints as 1E+3, not 1000.
     */
    @Override
    public String toString() {
        return "MemberCardDetailModel(mCardIsCanUsing=" + this.isCardIsCanUsing() + ", mCardAdditionalInfo=" + this.getCardAdditionalInfo() + ", mCardLevelName=" + this.getCardLevelName() + ", mCardTypeName=" + this.getCardTypeName() + ", mCustomerSex=" + this.getCustomerSex() + ", mCardPWD=" + this.getCardPWD() + ", mCustomerPrnTxt=" + this.getCustomerPrnTxt() + ", mCardValidUntiDate=" + this.getCardValidUntiDate() + ", mCreateStamp=" + this.getCreateStamp() + ", mGiveBalance=" + this.getGiveBalance() + ", mCardInterestListSize=" + this.getCardInterestListSize() + ", mCardTypeCrmParam=" + this.getCardTypeCrmParam() + ", mCardID=" + this.getCardID() + ", mSaveMoneySetIDs=" + this.getSaveMoneySetIDs() + ", mCardBalance=" + this.getCardBalance() + ", mCreateShopName=" + this.getCreateShopName() + ", mCustomerBirthday=" + this.getCustomerBirthday() + ", mCardStatus=" + this.getCardStatus() + ", mPointBalance=" + this.getPointBalance() + ", mCustomerPrnTxt2=" + this.getCustomerPrnTxt2() + ", mGroupID=" + this.getGroupID() + ", mCardNO=" + this.getCardNO() + ", mCustomerName=" + this.getCustomerName() + ", mCreateShopID=" + this.getCreateShopID() + ", mCustomerDetailInfo=" + this.getCustomerDetailInfo() + ", mMoneyBalance=" + this.getMoneyBalance() + ", mCustomerID=" + this.getCustomerID() + ", mCardDiscountParam=" + this.getCardDiscountParam() + ", mCardLevelID=" + this.getCardLevelID() + ", mCardTypeID=" + this.getCardTypeID() + ", mCreditAmount=" + this.getCreditAmount() + ", mCustomerMobile=" + this.getCustomerMobile() + ", mCardNotCanUsingNotes=" + this.getCardNotCanUsingNotes() + ", mSaveMoneySets=" + this.getSaveMoneySets() + ", mCashVoucherLst=" + this.getCashVoucherLst() + ", mExchangeVoucherLst=" + this.getExchangeVoucherLst() + ", mPromotion=" + this.getPromotion() + ", mDeposit=" + this.getDeposit() + ", mIsAutoPayByQRAuthCode=" + this.getIsAutoPayByQRAuthCode() + ")";
    }

    /**
     * Getters return the stored value directly, so a returned list or nested model is the live
     * object held by this card.
     */
    public boolean isCardIsCanUsing() {
        return this.mCardIsCanUsing;
    }

    public CardAdditionalInfoModel getCardAdditionalInfo() {
        return this.mCardAdditionalInfo;
    }

    public String getCardLevelName() {
        return this.mCardLevelName;
    }

    public String getCardTypeName() {
        return this.mCardTypeName;
    }

    public int getCustomerSex() {
        return this.mCustomerSex;
    }

    public String getCardPWD() {
        return this.mCardPWD;
    }

    public String getCustomerPrnTxt() {
        return this.mCustomerPrnTxt;
    }

    public String getCardValidUntiDate() {
        return this.mCardValidUntiDate;
    }

    public String getCreateStamp() {
        return this.mCreateStamp;
    }

    public BigDecimal getGiveBalance() {
        return this.mGiveBalance;
    }

    public String getCardInterestListSize() {
        return this.mCardInterestListSize;
    }

    public CardTypeCrmParamModel getCardTypeCrmParam() {
        return this.mCardTypeCrmParam;
    }

    public String getCardID() {
        return this.mCardID;
    }

    public String getSaveMoneySetIDs() {
        return this.mSaveMoneySetIDs;
    }

    public BigDecimal getCardBalance() {
        return this.mCardBalance;
    }

    public String getCreateShopName() {
        return this.mCreateShopName;
    }

    public String getCustomerBirthday() {
        return this.mCustomerBirthday;
    }

    public int getCardStatus() {
        return this.mCardStatus;
    }

    public BigDecimal getPointBalance() {
        return this.mPointBalance;
    }

    public String getCustomerPrnTxt2() {
        return this.mCustomerPrnTxt2;
    }

    public int getGroupID() {
        return this.mGroupID;
    }

    public String getCardNO() {
        return this.mCardNO;
    }

    public String getCustomerName() {
        return this.mCustomerName;
    }

    public String getCreateShopID() {
        return this.mCreateShopID;
    }

    public CustomerDetailInfoModel getCustomerDetailInfo() {
        return this.mCustomerDetailInfo;
    }

    public BigDecimal getMoneyBalance() {
        return this.mMoneyBalance;
    }

    public String getCustomerID() {
        return this.mCustomerID;
    }

    public CardDiscountParamModel getCardDiscountParam() {
        return this.mCardDiscountParam;
    }

    public String getCardLevelID() {
        return this.mCardLevelID;
    }

    public String getCardTypeID() {
        return this.mCardTypeID;
    }

    public String getCreditAmount() {
        return this.mCreditAmount;
    }

    public String getCustomerMobile() {
        return this.mCustomerMobile;
    }

    public String getCardNotCanUsingNotes() {
        return this.mCardNotCanUsingNotes;
    }

    public List<SaveMoneySetItemModel> getSaveMoneySets() {
        return this.mSaveMoneySets;
    }

    public List<VoucherModel> getCashVoucherLst() {
        return this.mCashVoucherLst;
    }

    public List<VoucherModel> getExchangeVoucherLst() {
        return this.mExchangeVoucherLst;
    }

    public Promotion getPromotion() {
        return this.mPromotion;
    }

    public BigDecimal getDeposit() {
        return this.mDeposit;
    }

    public int getIsAutoPayByQRAuthCode() {
        return this.mIsAutoPayByQRAuthCode;
    }

    /**
     * Because it is static, a Promotion holds no hidden reference to an enclosing card. It can be
     * built on its own, and serializing it does not pull in a MemberCardDetailModel.
     */
    public static class Promotion implements Serializable {
        private String mCategoryName;
        private String mPromotionCode;
        private String mPromotionId;
        private String mPromotionName;
        private String mPromotionType;
        /**
         * Null until setVouchGroup is called; toString then prints "null" for it.
         */
        private VouchGroup mVouchGroup;

        /**
         * These setters store the value as given, with no checks, just like the outer class's
         * setters.
         */
        public void setCategoryName(String mCategoryName) {
            this.mCategoryName = mCategoryName;
        }

        public void setPromotionCode(String mPromotionCode) {
            this.mPromotionCode = mPromotionCode;
        }

        public void setPromotionId(String mPromotionId) {
            this.mPromotionId = mPromotionId;
        }

        public void setPromotionName(String mPromotionName) {
            this.mPromotionName = mPromotionName;
        }

        public void setPromotionType(String mPromotionType) {
            this.mPromotionType = mPromotionType;
        }

        public void setVouchGroup(VouchGroup mVouchGroup) {
            this.mVouchGroup = mVouchGroup;
        }

        /**
         * Lists the fields in a different order from their declarations, starting with
         * mVouchGroup, whose own toString text is nested inside the result.
         */
        @Override
        public String toString() {
            return "MemberCardDetailModel.Promotion(mVouchGroup=" + this.getVouchGroup() + ", mPromotionName=" + this.getPromotionName() + ", mPromotionType=" + this.getPromotionType() + ", mPromotionCode=" + this.getPromotionCode() + ", mCategoryName=" + this.getCategoryName() + ", mPromotionId=" + this.getPromotionId() + ")";
        }

        /**
         * Returns the live nested object, so changes made through it affect this promotion.
         */
        public VouchGroup getVouchGroup() {
            return this.mVouchGroup;
        }

        public String getPromotionName() {
            return this.mPromotionName;
        }

        public String getPromotionType() {
            return this.mPromotionType;
        }

        public String getPromotionCode() {
            return this.mPromotionCode;
        }

        public String getCategoryName() {
            return this.mCategoryName;
        }

        public String getPromotionId() {
            return this.mPromotionId;
        }

        /**
         * Also static and serializable. Its int fields default to 0 and its BigDecimal fields to
         * null. Nothing relates the amounts to each other; for example, mDeductibleAmount is not
         * computed from mVoucherValue or mVoucherPrice.
         */
        public static class VouchGroup implements Serializable {
            private int mVoucherVerify;
            private BigDecimal mVoucherPrice;
            private int mEvidence;
            private BigDecimal mTransFee;
            private BigDecimal mVoucherValue;
            private int mVoucherVerifyChannel;
            /**
             * Accepts any int, including negative values, and nothing in this class counts uses
             * against it.
             */
            private int mMaxUseCount;
            private int mCostIncome;
            private int mGroupIncome;
            private int mPoints;
            private BigDecimal mDeductibleAmount;

            /**
             * Setters overwrite the value without checks, so a BigDecimal setter can be given null
             * again after a value was set.
             */
            public void setCostIncome(int mCostIncome) {
                this.mCostIncome = mCostIncome;
            }

            public void setDeductibleAmount(BigDecimal mDeductibleAmount) {
                this.mDeductibleAmount = mDeductibleAmount;
            }

            public void setEvidence(int mEvidence) {
                this.mEvidence = mEvidence;
            }

            public void setGroupIncome(int mGroupIncome) {
                this.mGroupIncome = mGroupIncome;
            }

            public void setMaxUseCount(int mMaxUseCount) {
                this.mMaxUseCount = mMaxUseCount;
            }

            public void setPoints(int mPoints) {
                this.mPoints = mPoints;
            }

            public void setTransFee(BigDecimal mTransFee) {
                this.mTransFee = mTransFee;
            }

            public void setVoucherPrice(BigDecimal mVoucherPrice) {
                this.mVoucherPrice = mVoucherPrice;
            }

            public void setVoucherValue(BigDecimal mVoucherValue) {
                this.mVoucherValue = mVoucherValue;
            }

            public void setVoucherVerify(int mVoucherVerify) {
                this.mVoucherVerify = mVoucherVerify;
            }

            public void setVoucherVerifyChannel(int mVoucherVerifyChannel) {
                this.mVoucherVerifyChannel = mVoucherVerifyChannel;
            }

            /**
             * Follows field-declaration order. Unset BigDecimal fields print as "null", while
             * unset int fields print as 0.
             */
            @Override
            public String toString() {
                return "MemberCardDetailModel.Promotion.VouchGroup(mVoucherVerify=" + this.getVoucherVerify() + ", mVoucherPrice=" + this.getVoucherPrice() + ", mEvidence=" + this.getEvidence() + ", mTransFee=" + this.getTransFee() + ", mVoucherValue=" + this.getVoucherValue() + ", mVoucherVerifyChannel=" + this.getVoucherVerifyChannel() + ", mMaxUseCount=" + this.getMaxUseCount() + ", mCostIncome=" + this.getCostIncome() + ", mGroupIncome=" + this.getGroupIncome() + ", mPoints=" + this.getPoints() + ", mDeductibleAmount=" + this.getDeductibleAmount() + ")";
            }

            public int getVoucherVerify() {
                return this.mVoucherVerify;
            }

            public BigDecimal getVoucherPrice() {
                return this.mVoucherPrice;
            }

            public int getEvidence() {
                return this.mEvidence;
            }

            public BigDecimal getTransFee() {
                return this.mTransFee;
            }

            public BigDecimal getVoucherValue() {
                return this.mVoucherValue;
            }

            public int getVoucherVerifyChannel() {
                return this.mVoucherVerifyChannel;
            }

            public int getMaxUseCount() {
                return this.mMaxUseCount;
            }

            public int getCostIncome() {
                return this.mCostIncome;
            }

            public int getGroupIncome() {
                return this.mGroupIncome;
            }

            public int getPoints() {
                return this.mPoints;
            }

            public BigDecimal getDeductibleAmount() {
                return this.mDeductibleAmount;
            }
        }
    }
}
