/*
 * Holds one member transaction record as a flat set of String fields, each with a setter that
 * stores the value it is given and a getter that returns it unchanged. Amounts, balances,
 * identifiers, times and status values are all held as text, so nothing is parsed, converted,
 * validated or recomputed on the way in or out. There is no constructor logic, so any field that
 * was never set reads back as null. Setters and getters appear in different orders, but each pairs
 * with exactly one field by name. MemberTransDetailModel carries a list of these records.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class MemberTransDetailItemModel {

    /**
     * Kept apart from mMoneyChange; no code here derives one from the other or checks that they
     * agree, so whoever fills the record must set both consistently.
     */
    private String mAbsMoneyChange;
    /**
     * Likewise independent of mPointChange: setting one never updates the other.
     */
    private String mAbsPointChange;
    private String mAction;
    private String mActionTime;
    private String mCancelStatus;
    /**
     * The card ID and the card number are two separate fields; neither is looked up from the
     * other.
     */
    private String mCardID;
    /**
     * ID and name pairs such as this one, the city, shop, customer sex and transaction type pairs,
     * are filled by separate setters. Updating only one side leaves the pair out of step, because
     * no lookup ties a name to its ID.
     */
    private String mCardLevelID;
    private String mCardLevelName;
    private String mCardNO;
    private String mCashMoneyChange;
    private String mCityID;
    private String mCityName;
    private String mClientIP;
    private String mClientTypeName;
    /**
     * Amount held as text: a caller doing arithmetic must parse it itself and decide what null or
     * empty text means.
     */
    private String mConsumptionAmount;
    private String mConsumptionCanPointAmount;
    private String mCreateTime;
    private String mCreditPay;
    private String mCustomerMobile;
    private String mCustomerName;
    private String mCustomerSex;
    private String mCustomerSexName;
    /**
     * The deduction amounts below are four unrelated fields; no total of them is computed or
     * stored here, so a caller needing one must parse and add each, skipping nulls.
     */
    private String mDeductionGiftAmount;
    private String mDeductionMoneyAmount;
    private String mDeductionPointAmount;
    private String mDeductionPointMoneyAmount;
    private String mDiscountAmount;
    private String mEventID;
    private String mGiveBalancePay;
    /**
     * The Sum field is set on its own and is not added up here from mGiveBalancePay or from any
     * list of records.
     */
    private String mGiveBalancePaySum;
    private String mGiveMoneyChange;
    private String mGroupID;
    private String mLinkOrderNo;
    private String mMoneyChange;
    private String mOperator;
    /**
     * The two Pay4credit fields are independent texts; nothing checks that together they match
     * mCreditPay.
     */
    private String mPay4creditByCash;
    private String mPay4creditByGiven;
    private String mPointChange;
    private String mPosOrderNo;
    private String mReturnPointAmount;
    private String mSaveMoneyAmount;
    /**
     * Like mGiveBalancePaySum, this total is stored as given and never derived from
     * mSaveMoneyAmount.
     */
    private String mSaveMoneyAmountSum;
    private String mSaveReturnMoneyAmount;
    /**
     * Fields with the Save_ prefix form a group set only through their own setters. This settled
     * flag is text, not a boolean, so a caller testing it must compare strings, and the settled
     * time below is likewise unparsed.
     */
    private String mSave_isSettled;
    private String mSave_pay_HLLCashBalance;
    private String mSave_pay_HLLCredit;
    private String mSave_pay_HLLReturnCashBalance;
    private String mSave_pay_TransNo;
    /**
     * The third-party amount, name and type are three separate texts; nothing links a non-null
     * amount to a non-null name or type.
     */
    private String mSave_pay_thirdPartyAmount;
    private String mSave_pay_thirdPartyName;
    private String mSave_pay_thirdPartyType;
    private String mSave_saveMoneySetID;
    private String mSave_settledTime;
    /**
     * Balances after the transaction are stored as supplied; nothing here recomputes them from the
     * change fields above, so they stay as they were when the record was filled.
     */
    private String mTransAfterGiveBalance;
    private String mTransAfterMoneyBalance;
    private String mTransAfterMoneyBalanceSum;
    private String mTransAfterPointBalance;
    private String mTransID;
    /**
     * Raw and formatted forms of the ID are both kept, and nothing derives the formatted one from
     * the raw one.
     */
    private String mTransIDFormat;
    private String mTransReceiptsTxt;
    private String mTransRemark;
    private String mTransShopID;
    private String mTransShopName;
    /**
     * No date parsing or formatting happens in this class, so mTransTime and mTransTimeFormat can
     * disagree if set from different sources.
     */
    private String mTransTime;
    private String mTransTimeFormat;
    private String mTransType;
    private String mTransTypeName;
    private String mTransWay;

    /**
     * Like every setter here, stores the reference as is: null and empty strings are accepted, and
     * nothing trims, parses or validates the value.
     */
    public void setAbsMoneyChange(String AbsMoneyChange) {
        this.mAbsMoneyChange = AbsMoneyChange;
    }

    public void setAbsPointChange(String AbsPointChange) {
        this.mAbsPointChange = AbsPointChange;
    }

    public void setAction(String Action) {
        this.mAction = Action;
    }

    public void setActionTime(String ActionTime) {
        this.mActionTime = ActionTime;
    }

    public void setCancelStatus(String CancelStatus) {
        this.mCancelStatus = CancelStatus;
    }

    public void setCardID(String CardID) {
        this.mCardID = CardID;
    }

    public void setCardLevelID(String CardLevelID) {
        this.mCardLevelID = CardLevelID;
    }

    public void setCardLevelName(String CardLevelName) {
        this.mCardLevelName = CardLevelName;
    }

    public void setCardNO(String CardNO) {
        this.mCardNO = CardNO;
    }

    public void setCashMoneyChange(String CashMoneyChange) {
        this.mCashMoneyChange = CashMoneyChange;
    }

    public void setCityID(String CityID) {
        this.mCityID = CityID;
    }

    public void setCityName(String CityName) {
        this.mCityName = CityName;
    }

    public void setClientIP(String ClientIP) {
        this.mClientIP = ClientIP;
    }

    public void setClientTypeName(String ClientTypeName) {
        this.mClientTypeName = ClientTypeName;
    }

    public void setConsumptionAmount(String ConsumptionAmount) {
        this.mConsumptionAmount = ConsumptionAmount;
    }

    public void setConsumptionCanPointAmount(String ConsumptionCanPointAmount) {
        this.mConsumptionCanPointAmount = ConsumptionCanPointAmount;
    }

    public void setCreateTime(String CreateTime) {
        this.mCreateTime = CreateTime;
    }

    public void setCreditPay(String CreditPay) {
        this.mCreditPay = CreditPay;
    }

    public void setCustomerMobile(String CustomerMobile) {
        this.mCustomerMobile = CustomerMobile;
    }

    public void setCustomerName(String CustomerName) {
        this.mCustomerName = CustomerName;
    }

    public void setCustomerSex(String CustomerSex) {
        this.mCustomerSex = CustomerSex;
    }

    public void setCustomerSexName(String CustomerSexName) {
        this.mCustomerSexName = CustomerSexName;
    }

    public void setDeductionGiftAmount(String DeductionGiftAmount) {
        this.mDeductionGiftAmount = DeductionGiftAmount;
    }

    public void setDeductionMoneyAmount(String DeductionMoneyAmount) {
        this.mDeductionMoneyAmount = DeductionMoneyAmount;
    }

    public void setDeductionPointAmount(String DeductionPointAmount) {
        this.mDeductionPointAmount = DeductionPointAmount;
    }

    public void setDeductionPointMoneyAmount(String DeductionPointMoneyAmount) {
        this.mDeductionPointMoneyAmount = DeductionPointMoneyAmount;
    }

    public void setDiscountAmount(String DiscountAmount) {
        this.mDiscountAmount = DiscountAmount;
    }

    public void setEventID(String EventID) {
        this.mEventID = EventID;
    }

    public void setGiveBalancePay(String GiveBalancePay) {
        this.mGiveBalancePay = GiveBalancePay;
    }

    public void setGiveBalancePaySum(String GiveBalancePaySum) {
        this.mGiveBalancePaySum = GiveBalancePaySum;
    }

    public void setGiveMoneyChange(String GiveMoneyChange) {
        this.mGiveMoneyChange = GiveMoneyChange;
    }

    public void setGroupID(String GroupID) {
        this.mGroupID = GroupID;
    }

    public void setLinkOrderNo(String LinkOrderNo) {
        this.mLinkOrderNo = LinkOrderNo;
    }

    public void setMoneyChange(String MoneyChange) {
        this.mMoneyChange = MoneyChange;
    }

    public void setOperator(String Operator) {
        this.mOperator = Operator;
    }

    public void setPay4creditByCash(String Pay4creditByCash) {
        this.mPay4creditByCash = Pay4creditByCash;
    }

    public void setPay4creditByGiven(String Pay4creditByGiven) {
        this.mPay4creditByGiven = Pay4creditByGiven;
    }

    public void setPointChange(String PointChange) {
        this.mPointChange = PointChange;
    }

    public void setPosOrderNo(String PosOrderNo) {
        this.mPosOrderNo = PosOrderNo;
    }

    public void setReturnPointAmount(String ReturnPointAmount) {
        this.mReturnPointAmount = ReturnPointAmount;
    }

    public void setSaveMoneyAmount(String SaveMoneyAmount) {
        this.mSaveMoneyAmount = SaveMoneyAmount;
    }

    public void setSaveMoneyAmountSum(String SaveMoneyAmountSum) {
        this.mSaveMoneyAmountSum = SaveMoneyAmountSum;
    }

    public void setSaveReturnMoneyAmount(String SaveReturnMoneyAmount) {
        this.mSaveReturnMoneyAmount = SaveReturnMoneyAmount;
    }

    /**
     * Any text is accepted; there is no check that restricts it to a fixed set of values.
     */
    public void setSave_isSettled(String Save_isSettled) {
        this.mSave_isSettled = Save_isSettled;
    }

    public void setSave_pay_HLLCashBalance(String Save_pay_HLLCashBalance) {
        this.mSave_pay_HLLCashBalance = Save_pay_HLLCashBalance;
    }

    public void setSave_pay_HLLCredit(String Save_pay_HLLCredit) {
        this.mSave_pay_HLLCredit = Save_pay_HLLCredit;
    }

    public void setSave_pay_HLLReturnCashBalance(String Save_pay_HLLReturnCashBalance) {
        this.mSave_pay_HLLReturnCashBalance = Save_pay_HLLReturnCashBalance;
    }

    public void setSave_pay_TransNo(String Save_pay_TransNo) {
        this.mSave_pay_TransNo = Save_pay_TransNo;
    }

    public void setSave_pay_thirdPartyAmount(String Save_pay_thirdPartyAmount) {
        this.mSave_pay_thirdPartyAmount = Save_pay_thirdPartyAmount;
    }

    public void setSave_pay_thirdPartyName(String Save_pay_thirdPartyName) {
        this.mSave_pay_thirdPartyName = Save_pay_thirdPartyName;
    }

    public void setSave_pay_thirdPartyType(String Save_pay_thirdPartyType) {
        this.mSave_pay_thirdPartyType = Save_pay_thirdPartyType;
    }

    public void setSave_saveMoneySetID(String Save_saveMoneySetID) {
        this.mSave_saveMoneySetID = Save_saveMoneySetID;
    }

    public void setSave_settledTime(String Save_settledTime) {
        this.mSave_settledTime = Save_settledTime;
    }

    public void setTransAfterGiveBalance(String TransAfterGiveBalance) {
        this.mTransAfterGiveBalance = TransAfterGiveBalance;
    }

    public void setTransAfterMoneyBalance(String TransAfterMoneyBalance) {
        this.mTransAfterMoneyBalance = TransAfterMoneyBalance;
    }

    public void setTransAfterMoneyBalanceSum(String TransAfterMoneyBalanceSum) {
        this.mTransAfterMoneyBalanceSum = TransAfterMoneyBalanceSum;
    }

    public void setTransAfterPointBalance(String TransAfterPointBalance) {
        this.mTransAfterPointBalance = TransAfterPointBalance;
    }

    public void setTransID(String TransID) {
        this.mTransID = TransID;
    }

    public void setTransIDFormat(String TransIDFormat) {
        this.mTransIDFormat = TransIDFormat;
    }

    public void setTransReceiptsTxt(String TransReceiptsTxt) {
        this.mTransReceiptsTxt = TransReceiptsTxt;
    }

    public void setTransRemark(String TransRemark) {
        this.mTransRemark = TransRemark;
    }

    public void setTransShopID(String TransShopID) {
        this.mTransShopID = TransShopID;
    }

    public void setTransShopName(String TransShopName) {
        this.mTransShopName = TransShopName;
    }

    public void setTransTime(String TransTime) {
        this.mTransTime = TransTime;
    }

    public void setTransTimeFormat(String TransTimeFormat) {
        this.mTransTimeFormat = TransTimeFormat;
    }

    public void setTransType(String TransType) {
        this.mTransType = TransType;
    }

    public void setTransTypeName(String TransTypeName) {
        this.mTransTypeName = TransTypeName;
    }

    public void setTransWay(String TransWay) {
        this.mTransWay = TransWay;
    }

    /**
     * Getters come in a different order from the setters, but each returns only the field its name
     * matches; a field never set yields null.
     */
    public String getPosOrderNo() {
        return mPosOrderNo;
    }

    public String getCashMoneyChange() {
        return mCashMoneyChange;
    }

    public String getSave_pay_thirdPartyAmount() {
        return mSave_pay_thirdPartyAmount;
    }

    public String getReturnPointAmount() {
        return mReturnPointAmount;
    }

    public String getCancelStatus() {
        return mCancelStatus;
    }

    public String getDiscountAmount() {
        return mDiscountAmount;
    }

    public String getTransIDFormat() {
        return mTransIDFormat;
    }

    public String getOperator() {
        return mOperator;
    }

    public String getConsumptionCanPointAmount() {
        return mConsumptionCanPointAmount;
    }

    /**
     * Returns the stored text unchanged. Arithmetic needs a parse by the caller, for example new
     * BigDecimal(s): "12.50" parses to 12.50, while null throws NullPointerException and "" throws
     * NumberFormatException.
     */
    public String getMoneyChange() {
        return mMoneyChange;
    }

    public String getGiveMoneyChange() {
        return mGiveMoneyChange;
    }

    public String getClientIP() {
        return mClientIP;
    }

    public String getAction() {
        return mAction;
    }

    public String getGiveBalancePay() {
        return mGiveBalancePay;
    }

    public String getSaveMoneyAmount() {
        return mSaveMoneyAmount;
    }

    public String getSave_pay_thirdPartyType() {
        return mSave_pay_thirdPartyType;
    }

    /**
     * Returned unparsed; ordering records by this text compares strings, not times.
     */
    public String getTransTime() {
        return mTransTime;
    }

    public String getTransID() {
        return mTransID;
    }

    public String getGroupID() {
        return mGroupID;
    }

    public String getPointChange() {
        return mPointChange;
    }

    public String getConsumptionAmount() {
        return mConsumptionAmount;
    }

    public String getCityID() {
        return mCityID;
    }

    public String getSaveMoneyAmountSum() {
        return mSaveMoneyAmountSum;
    }

    public String getCardNO() {
        return mCardNO;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public String getLinkOrderNo() {
        return mLinkOrderNo;
    }

    public String getPay4creditByGiven() {
        return mPay4creditByGiven;
    }

    public String getPay4creditByCash() {
        return mPay4creditByCash;
    }

    public String getTransType() {
        return mTransType;
    }

    public String getSaveReturnMoneyAmount() {
        return mSaveReturnMoneyAmount;
    }

    public String getSave_pay_HLLCashBalance() {
        return mSave_pay_HLLCashBalance;
    }

    public String getCustomerMobile() {
        return mCustomerMobile;
    }

    public String getAbsPointChange() {
        return mAbsPointChange;
    }

    public String getDeductionMoneyAmount() {
        return mDeductionMoneyAmount;
    }

    public String getEventID() {
        return mEventID;
    }

    public String getSave_settledTime() {
        return mSave_settledTime;
    }

    public String getActionTime() {
        return mActionTime;
    }

    public String getCardLevelName() {
        return mCardLevelName;
    }

    public String getTransAfterGiveBalance() {
        return mTransAfterGiveBalance;
    }

    public String getCustomerSex() {
        return mCustomerSex;
    }

    /**
     * Text as supplied; it is not recalculated from getMoneyChange or any other field.
     */
    public String getTransAfterMoneyBalance() {
        return mTransAfterMoneyBalance;
    }

    public String getAbsMoneyChange() {
        return mAbsMoneyChange;
    }

    public String getSave_pay_thirdPartyName() {
        return mSave_pay_thirdPartyName;
    }

    public String getTransAfterMoneyBalanceSum() {
        return mTransAfterMoneyBalanceSum;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCustomerSexName() {
        return mCustomerSexName;
    }

    public String getCardID() {
        return mCardID;
    }

    public String getTransShopID() {
        return mTransShopID;
    }

    public String getTransShopName() {
        return mTransShopName;
    }

    /**
     * Returns text, so a test like equals on a literal is needed instead of a boolean check, and
     * null must be handled when the field was never set.
     */
    public String getSave_isSettled() {
        return mSave_isSettled;
    }

    public String getTransTypeName() {
        return mTransTypeName;
    }

    public String getCreditPay() {
        return mCreditPay;
    }

    public String getSave_pay_HLLReturnCashBalance() {
        return mSave_pay_HLLReturnCashBalance;
    }

    public String getTransTimeFormat() {
        return mTransTimeFormat;
    }

    public String getTransAfterPointBalance() {
        return mTransAfterPointBalance;
    }

    public String getTransRemark() {
        return mTransRemark;
    }

    public String getClientTypeName() {
        return mClientTypeName;
    }

    public String getDeductionPointMoneyAmount() {
        return mDeductionPointMoneyAmount;
    }

    public String getSave_pay_HLLCredit() {
        return mSave_pay_HLLCredit;
    }

    /**
     * Returns the receipt text as stored; it is not connected to the receipt fields in
     * MemberTransRevokeModel.
     */
    public String getTransReceiptsTxt() {
        return mTransReceiptsTxt;
    }

    public String getSave_saveMoneySetID() {
        return mSave_saveMoneySetID;
    }

    public String getDeductionGiftAmount() {
        return mDeductionGiftAmount;
    }

    public String getGiveBalancePaySum() {
        return mGiveBalancePaySum;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getDeductionPointAmount() {
        return mDeductionPointAmount;
    }

    public String getCardLevelID() {
        return mCardLevelID;
    }

    public String getSave_pay_TransNo() {
        return mSave_pay_TransNo;
    }

    /**
     * Last accessor; the class defines no equals, hashCode or toString, so two records with the
     * same values are still different objects to equals.
     */
    public String getTransWay() {
        return mTransWay;
    }
}
