/*
 * Carries one member transaction detail row as a mutable bean whose every property is a String,
 * filled through setters and read back through getters. No value is parsed, validated or derived
 * from another here: amounts, balances, times, IDs and flags are stored exactly as passed, and a
 * field that is never set stays null. The toString override reads each property through its getter
 * rather than the field, and labels it with the exact field name, underscores included. Instances
 * are what CloudMemberTransDetailRespEntity.Data collects in its records list.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a fresh record has
 * every property null. It also keeps Object's equals and hashCode, so two records holding
 * identical strings still compare unequal and hash by identity.
 */
public class CloudMemberTransDetailRecord {
    /**
     * Fields are declared in the order toString prints them, which differs from the alphabetical
     * order of the setters. Adding a field takes a setter, a getter and a matching segment in
     * toString, since nothing in this class generates them.
     */
    private String posOrderNo;
    /**
     * Amounts are kept as text, so a caller doing arithmetic must parse them and handle null or
     * non-numeric content itself. For example, setting "12.50" makes the getter return that same
     * "12.50", with no rounding or scale applied.
     */
    private String cashMoneyChange;
    /**
     * Underscore names are carried into the accessor names verbatim. Under JavaBeans naming,
     * getSave_pay_thirdPartyAmount therefore maps to the property save_pay_thirdPartyAmount,
     * matching the field.
     */
    private String save_pay_thirdPartyAmount;
    private String returnPointAmount;
    private String cancelStatus;
    private String discountAmount;
    /**
     * transIDFormat is stored apart from transID and no setter updates one from the other. A
     * caller that changes transID must also set transIDFormat if the two are expected to agree.
     */
    private String transIDFormat;
    private String operator;
    private String consumptionCanPointAmount;
    /**
     * moneyChange, cashMoneyChange and giveMoneyChange are independent fields. The class never
     * checks that the parts add up to the whole, and it never derives absMoneyChange from
     * moneyChange.
     */
    private String moneyChange;
    private String giveMoneyChange;
    /**
     * clientIP gets no format check; any text, or null, is accepted and returned unchanged.
     */
    private String clientIP;
    private String action;
    private String giveBalancePay;
    private String saveMoneyAmount;
    private String save_pay_thirdPartyType;
    /**
     * transTime, actionTime, createTime and save_settledTime hold times as text, with no parsing
     * or time zone handling here. Comparing them as Strings is lexicographic, which matches
     * chronological order only when every value shares one fixed-width format.
     */
    private String transTime;
    private String transID;
    private String groupID;
    /**
     * pointChange and absPointChange, like the money fields, are set separately and never
     * reconciled with each other or with transAfterPointBalance.
     */
    private String pointChange;
    private String consumptionAmount;
    private String cityID;
    /**
     * Sum-suffixed fields such as saveMoneyAmountSum, transAfterMoneyBalanceSum and
     * giveBalancePaySum are not computed from their per-record counterparts. Whatever text the
     * setter receives is exactly what the getter returns.
     */
    private String saveMoneyAmountSum;
    /**
     * cardNO and cardID are separate values with no link enforced between them. getCardNO maps to
     * the JavaBeans property cardNO, because decapitalization lowers the first letter when the
     * second letter is lowercase.
     */
    private String cardNO;
    private String customerName;
    private String linkOrderNo;
    private String pay4creditByGiven;
    private String pay4creditByCash;
    /**
     * transType and transTypeName are both stored, and nothing here maps the type to its name.
     * They can disagree if they are filled from different sources.
     */
    private String transType;
    private String saveReturnMoneyAmount;
    private String save_pay_HLLCashBalance;
    /**
     * Customer details such as customerMobile, customerName and customerSex appear verbatim in the
     * toString output, alongside every other field.
     */
    private String customerMobile;
    private String absPointChange;
    private String deductionMoneyAmount;
    private String eventID;
    private String save_settledTime;
    private String actionTime;
    /**
     * cardLevelName and cardLevelID, like customerSex and customerSexName, are independent; no
     * lookup ties a name to its ID.
     */
    private String cardLevelName;
    private String transAfterGiveBalance;
    private String customerSex;
    private String transAfterMoneyBalance;
    private String absMoneyChange;
    private String save_pay_thirdPartyName;
    private String transAfterMoneyBalanceSum;
    private String cityName;
    private String customerSexName;
    private String cardID;
    private String transShopID;
    private String transShopName;
    /**
     * save_isSettled is a String, not a boolean, so any settled check must compare text. An unset
     * value is null rather than false.
     */
    private String save_isSettled;
    private String transTypeName;
    private String creditPay;
    private String save_pay_HLLReturnCashBalance;
    /**
     * transTimeFormat is not produced from transTime; each holds only what its own setter last
     * received.
     */
    private String transTimeFormat;
    private String transAfterPointBalance;
    private String transRemark;
    private String clientTypeName;
    private String deductionPointMoneyAmount;
    private String save_pay_HLLCredit;
    private String transReceiptsTxt;
    private String save_saveMoneySetID;
    private String deductionGiftAmount;
    private String giveBalancePaySum;
    private String createTime;
    private String deductionPointAmount;
    private String cardLevelID;
    private String save_pay_TransNo;
    private String transWay;

    /**
     * Each setter assigns its argument directly, accepting null and overwriting any earlier value.
     * None returns this, so setter calls cannot be chained.
     */
    public void setAbsMoneyChange(String absMoneyChange) {
        this.absMoneyChange = absMoneyChange;
    }

    public void setAbsPointChange(String absPointChange) {
        this.absPointChange = absPointChange;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCardLevelID(String cardLevelID) {
        this.cardLevelID = cardLevelID;
    }

    public void setCardLevelName(String cardLevelName) {
        this.cardLevelName = cardLevelName;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setCashMoneyChange(String cashMoneyChange) {
        this.cashMoneyChange = cashMoneyChange;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setClientTypeName(String clientTypeName) {
        this.clientTypeName = clientTypeName;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setConsumptionCanPointAmount(String consumptionCanPointAmount) {
        this.consumptionCanPointAmount = consumptionCanPointAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditPay(String creditPay) {
        this.creditPay = creditPay;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public void setCustomerSexName(String customerSexName) {
        this.customerSexName = customerSexName;
    }

    public void setDeductionGiftAmount(String deductionGiftAmount) {
        this.deductionGiftAmount = deductionGiftAmount;
    }

    public void setDeductionMoneyAmount(String deductionMoneyAmount) {
        this.deductionMoneyAmount = deductionMoneyAmount;
    }

    public void setDeductionPointAmount(String deductionPointAmount) {
        this.deductionPointAmount = deductionPointAmount;
    }

    public void setDeductionPointMoneyAmount(String deductionPointMoneyAmount) {
        this.deductionPointMoneyAmount = deductionPointMoneyAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setGiveBalancePay(String giveBalancePay) {
        this.giveBalancePay = giveBalancePay;
    }

    public void setGiveBalancePaySum(String giveBalancePaySum) {
        this.giveBalancePaySum = giveBalancePaySum;
    }

    public void setGiveMoneyChange(String giveMoneyChange) {
        this.giveMoneyChange = giveMoneyChange;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLinkOrderNo(String linkOrderNo) {
        this.linkOrderNo = linkOrderNo;
    }

    public void setMoneyChange(String moneyChange) {
        this.moneyChange = moneyChange;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPay4creditByCash(String pay4creditByCash) {
        this.pay4creditByCash = pay4creditByCash;
    }

    public void setPay4creditByGiven(String pay4creditByGiven) {
        this.pay4creditByGiven = pay4creditByGiven;
    }

    public void setPointChange(String pointChange) {
        this.pointChange = pointChange;
    }

    public void setPosOrderNo(String posOrderNo) {
        this.posOrderNo = posOrderNo;
    }

    public void setReturnPointAmount(String returnPointAmount) {
        this.returnPointAmount = returnPointAmount;
    }

    public void setSaveMoneyAmount(String saveMoneyAmount) {
        this.saveMoneyAmount = saveMoneyAmount;
    }

    public void setSaveMoneyAmountSum(String saveMoneyAmountSum) {
        this.saveMoneyAmountSum = saveMoneyAmountSum;
    }

    public void setSaveReturnMoneyAmount(String saveReturnMoneyAmount) {
        this.saveReturnMoneyAmount = saveReturnMoneyAmount;
    }

    /**
     * The setter names for underscore fields keep the underscore after set, so callers must spell
     * them exactly, for example setSave_isSettled.
     */
    public void setSave_isSettled(String save_isSettled) {
        this.save_isSettled = save_isSettled;
    }

    public void setSave_pay_HLLCashBalance(String save_pay_HLLCashBalance) {
        this.save_pay_HLLCashBalance = save_pay_HLLCashBalance;
    }

    public void setSave_pay_HLLCredit(String save_pay_HLLCredit) {
        this.save_pay_HLLCredit = save_pay_HLLCredit;
    }

    public void setSave_pay_HLLReturnCashBalance(String save_pay_HLLReturnCashBalance) {
        this.save_pay_HLLReturnCashBalance = save_pay_HLLReturnCashBalance;
    }

    public void setSave_pay_TransNo(String save_pay_TransNo) {
        this.save_pay_TransNo = save_pay_TransNo;
    }

    public void setSave_pay_thirdPartyAmount(String save_pay_thirdPartyAmount) {
        this.save_pay_thirdPartyAmount = save_pay_thirdPartyAmount;
    }

    public void setSave_pay_thirdPartyName(String save_pay_thirdPartyName) {
        this.save_pay_thirdPartyName = save_pay_thirdPartyName;
    }

    public void setSave_pay_thirdPartyType(String save_pay_thirdPartyType) {
        this.save_pay_thirdPartyType = save_pay_thirdPartyType;
    }

    public void setSave_saveMoneySetID(String save_saveMoneySetID) {
        this.save_saveMoneySetID = save_saveMoneySetID;
    }

    public void setSave_settledTime(String save_settledTime) {
        this.save_settledTime = save_settledTime;
    }

    public void setTransAfterGiveBalance(String transAfterGiveBalance) {
        this.transAfterGiveBalance = transAfterGiveBalance;
    }

    public void setTransAfterMoneyBalance(String transAfterMoneyBalance) {
        this.transAfterMoneyBalance = transAfterMoneyBalance;
    }

    public void setTransAfterMoneyBalanceSum(String transAfterMoneyBalanceSum) {
        this.transAfterMoneyBalanceSum = transAfterMoneyBalanceSum;
    }

    public void setTransAfterPointBalance(String transAfterPointBalance) {
        this.transAfterPointBalance = transAfterPointBalance;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public void setTransIDFormat(String transIDFormat) {
        this.transIDFormat = transIDFormat;
    }

    public void setTransReceiptsTxt(String transReceiptsTxt) {
        this.transReceiptsTxt = transReceiptsTxt;
    }

    public void setTransRemark(String transRemark) {
        this.transRemark = transRemark;
    }

    public void setTransShopID(String transShopID) {
        this.transShopID = transShopID;
    }

    public void setTransShopName(String transShopName) {
        this.transShopName = transShopName;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setTransTimeFormat(String transTimeFormat) {
        this.transTimeFormat = transTimeFormat;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }

    public void setTransWay(String transWay) {
        this.transWay = transWay;
    }

    /**
     * Builds one string by concatenating a label and a getter result for each of the 68 fields.
     * Concatenation turns a null property into the text null, so a record with only transID set to
     * T1 prints transID=T1 among entries such as posOrderNo=null. Because values go through the
     * getters, a subclass that overrides a getter changes what is printed.
     */
    @Override
    public String toString() {
        return "CloudMemberTransDetailRecord(posOrderNo=" + this.getPosOrderNo() + ", cashMoneyChange=" + this.getCashMoneyChange() + ", save_pay_thirdPartyAmount=" + this.getSave_pay_thirdPartyAmount() + ", returnPointAmount=" + this.getReturnPointAmount() + ", cancelStatus=" + this.getCancelStatus() + ", discountAmount=" + this.getDiscountAmount() + ", transIDFormat=" + this.getTransIDFormat() + ", operator=" + this.getOperator() + ", consumptionCanPointAmount=" + this.getConsumptionCanPointAmount() + ", moneyChange=" + this.getMoneyChange() + ", giveMoneyChange=" + this.getGiveMoneyChange() + ", clientIP=" + this.getClientIP() + ", action=" + this.getAction() + ", giveBalancePay=" + this.getGiveBalancePay() + ", saveMoneyAmount=" + this.getSaveMoneyAmount() + ", save_pay_thirdPartyType=" + this.getSave_pay_thirdPartyType() + ", transTime=" + this.getTransTime() + ", transID=" + this.getTransID() + ", groupID=" + this.getGroupID() + ", pointChange=" + this.getPointChange() + ", consumptionAmount=" + this.getConsumptionAmount() + ", cityID=" + this.getCityID() + ", saveMoneyAmountSum=" + this.getSaveMoneyAmountSum() + ", cardNO=" + this.getCardNO() + ", customerName=" + this.getCustomerName() + ", linkOrderNo=" + this.getLinkOrderNo() + ", pay4creditByGiven=" + this.getPay4creditByGiven() + ", pay4creditByCash=" + this.getPay4creditByCash() + ", transType=" + this.getTransType() + ", saveReturnMoneyAmount=" + this.getSaveReturnMoneyAmount() + ", save_pay_HLLCashBalance=" + this.getSave_pay_HLLCashBalance() + ", customerMobile=" + this.getCustomerMobile() + ", absPointChange=" + this.getAbsPointChange() + ", deductionMoneyAmount=" + this.getDeductionMoneyAmount() + ", eventID=" + this.getEventID() + ", save_settledTime=" + this.getSave_settledTime() + ", actionTime=" + this.getActionTime() + ", cardLevelName=" + this.getCardLevelName() + ", transAfterGiveBalance=" + this.getTransAfterGiveBalance() + ", customerSex=" + this.getCustomerSex() + ", transAfterMoneyBalance=" + this.getTransAfterMoneyBalance() + ", absMoneyChange=" + this.getAbsMoneyChange() + ", save_pay_thirdPartyName=" + this.getSave_pay_thirdPartyName() + ", transAfterMoneyBalanceSum=" + this.getTransAfterMoneyBalanceSum() + ", cityName=" + this.getCityName() + ", customerSexName=" + this.getCustomerSexName() + ", cardID=" + this.getCardID() + ", transShopID=" + this.getTransShopID() + ", transShopName=" + this.getTransShopName() + ", save_isSettled=" + this.getSave_isSettled() + ", transTypeName=" + this.getTransTypeName() + ", creditPay=" + this.getCreditPay() + ", save_pay_HLLReturnCashBalance=" + this.getSave_pay_HLLReturnCashBalance() + ", transTimeFormat=" + this.getTransTimeFormat() + ", transAfterPointBalance=" + this.getTransAfterPointBalance() + ", transRemark=" + this.getTransRemark() + ", clientTypeName=" + this.getClientTypeName() + ", deductionPointMoneyAmount=" + this.getDeductionPointMoneyAmount() + ", save_pay_HLLCredit=" + this.getSave_pay_HLLCredit() + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", save_saveMoneySetID=" + this.getSave_saveMoneySetID() + ", deductionGiftAmount=" + this.getDeductionGiftAmount() + ", giveBalancePaySum=" + this.getGiveBalancePaySum() + ", createTime=" + this.getCreateTime() + ", deductionPointAmount=" + this.getDeductionPointAmount() + ", cardLevelID=" + this.getCardLevelID() + ", save_pay_TransNo=" + this.getSave_pay_TransNo() + ", transWay=" + this.getTransWay() + ")";
    }

    /**
     * Each getter returns the stored reference as is, or null when the matching setter was never
     * called; no getter applies defaults or formatting.
     */
    public String getPosOrderNo() {
        return this.posOrderNo;
    }

    public String getCashMoneyChange() {
        return this.cashMoneyChange;
    }

    /**
     * Returns the third-party amount text as set, so callers parsing it must expect null for
     * records where it was never filled.
     */
    public String getSave_pay_thirdPartyAmount() {
        return this.save_pay_thirdPartyAmount;
    }

    public String getReturnPointAmount() {
        return this.returnPointAmount;
    }

    public String getCancelStatus() {
        return this.cancelStatus;
    }

    public String getDiscountAmount() {
        return this.discountAmount;
    }

    public String getTransIDFormat() {
        return this.transIDFormat;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getConsumptionCanPointAmount() {
        return this.consumptionCanPointAmount;
    }

    public String getMoneyChange() {
        return this.moneyChange;
    }

    public String getGiveMoneyChange() {
        return this.giveMoneyChange;
    }

    public String getClientIP() {
        return this.clientIP;
    }

    public String getAction() {
        return this.action;
    }

    public String getGiveBalancePay() {
        return this.giveBalancePay;
    }

    public String getSaveMoneyAmount() {
        return this.saveMoneyAmount;
    }

    public String getSave_pay_thirdPartyType() {
        return this.save_pay_thirdPartyType;
    }

    public String getTransTime() {
        return this.transTime;
    }

    /**
     * transID is returned exactly as stored, with no trimming or case change. Lookups keyed on it
     * must match the setter's input character for character.
     */
    public String getTransID() {
        return this.transID;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getPointChange() {
        return this.pointChange;
    }

    public String getConsumptionAmount() {
        return this.consumptionAmount;
    }

    public String getCityID() {
        return this.cityID;
    }

    public String getSaveMoneyAmountSum() {
        return this.saveMoneyAmountSum;
    }

    public String getCardNO() {
        return this.cardNO;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getLinkOrderNo() {
        return this.linkOrderNo;
    }

    public String getPay4creditByGiven() {
        return this.pay4creditByGiven;
    }

    public String getPay4creditByCash() {
        return this.pay4creditByCash;
    }

    public String getTransType() {
        return this.transType;
    }

    public String getSaveReturnMoneyAmount() {
        return this.saveReturnMoneyAmount;
    }

    public String getSave_pay_HLLCashBalance() {
        return this.save_pay_HLLCashBalance;
    }

    public String getCustomerMobile() {
        return this.customerMobile;
    }

    public String getAbsPointChange() {
        return this.absPointChange;
    }

    public String getDeductionMoneyAmount() {
        return this.deductionMoneyAmount;
    }

    public String getEventID() {
        return this.eventID;
    }

    public String getSave_settledTime() {
        return this.save_settledTime;
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getCardLevelName() {
        return this.cardLevelName;
    }

    public String getTransAfterGiveBalance() {
        return this.transAfterGiveBalance;
    }

    public String getCustomerSex() {
        return this.customerSex;
    }

    public String getTransAfterMoneyBalance() {
        return this.transAfterMoneyBalance;
    }

    /**
     * Returns absMoneyChange as last set; it is not computed from moneyChange, so the two can
     * diverge.
     */
    public String getAbsMoneyChange() {
        return this.absMoneyChange;
    }

    public String getSave_pay_thirdPartyName() {
        return this.save_pay_thirdPartyName;
    }

    public String getTransAfterMoneyBalanceSum() {
        return this.transAfterMoneyBalanceSum;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCustomerSexName() {
        return this.customerSexName;
    }

    public String getCardID() {
        return this.cardID;
    }

    public String getTransShopID() {
        return this.transShopID;
    }

    public String getTransShopName() {
        return this.transShopName;
    }

    /**
     * Returns the settled flag as text, which is null when unset. A caller testing it should
     * compare against a literal and handle null, rather than call a method on the result.
     */
    public String getSave_isSettled() {
        return this.save_isSettled;
    }

    public String getTransTypeName() {
        return this.transTypeName;
    }

    public String getCreditPay() {
        return this.creditPay;
    }

    public String getSave_pay_HLLReturnCashBalance() {
        return this.save_pay_HLLReturnCashBalance;
    }

    /**
     * Returns transTimeFormat independently of getTransTime; the two are never cross-checked.
     */
    public String getTransTimeFormat() {
        return this.transTimeFormat;
    }

    public String getTransAfterPointBalance() {
        return this.transAfterPointBalance;
    }

    public String getTransRemark() {
        return this.transRemark;
    }

    public String getClientTypeName() {
        return this.clientTypeName;
    }

    public String getDeductionPointMoneyAmount() {
        return this.deductionPointMoneyAmount;
    }

    public String getSave_pay_HLLCredit() {
        return this.save_pay_HLLCredit;
    }

    public String getTransReceiptsTxt() {
        return this.transReceiptsTxt;
    }

    public String getSave_saveMoneySetID() {
        return this.save_saveMoneySetID;
    }

    public String getDeductionGiftAmount() {
        return this.deductionGiftAmount;
    }

    /**
     * Returns giveBalancePaySum as received, which need not equal any total of giveBalancePay
     * across records.
     */
    public String getGiveBalancePaySum() {
        return this.giveBalancePaySum;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeductionPointAmount() {
        return this.deductionPointAmount;
    }

    public String getCardLevelID() {
        return this.cardLevelID;
    }

    public String getSave_pay_TransNo() {
        return this.save_pay_TransNo;
    }

    /**
     * transWay is both the last getter and the last segment toString prints. A field added after
     * it needs its own segment inserted before the closing parenthesis.
     */
    public String getTransWay() {
        return this.transWay;
    }
}
