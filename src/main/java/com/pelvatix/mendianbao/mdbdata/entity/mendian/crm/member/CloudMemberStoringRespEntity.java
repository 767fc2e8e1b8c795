/*
 * Carries one record of transaction fields (amounts, balances, ids, times, receipt text and
 * QR-code values) as the typed payload of a response. The outer class binds BaseResponse's type
 * parameter to the nested Data bean, so whatever BaseResponse holds as its data is typed as Data.
 * Data is a plain mutable bean: each private field has a matching setter and getter, with no
 * validation, conversion or derived value between them, and toString reads the fields back through
 * those getters. No call order is required; a Data can be filled in any order, and any field never
 * set keeps Java's default, null for a String and 0 for an int.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Adds no members of its own; its only role is to fix the generic parameter so that code working
 * with this response gets Data back without a cast.
 */
public class CloudMemberStoringRespEntity extends BaseResponse<CloudMemberStoringRespEntity.Data> {


    /**
     * Declared static, so a Data can be created on its own with new
     * CloudMemberStoringRespEntity.Data() and needs no outer response instance, which lets it be
     * built and filled independently of the wrapper.
     */
    public static class Data {

        /**
         * Builds its text by calling the getters rather than reading fields directly, so an
         * override of a getter in a subclass would change what is printed here.
         */
        @Override
        public String toString() {
            // Java string concatenation prints an unset String as null and an unset int as 0, so a
            // freshly created Data renders as CloudMemberStoringRespEntity.Data(payStatus=0,
            // payableAmount=null, action=0, ...). The fields appear in declaration order; a new
            // field is left out of this text until it is added to the chain by hand.
            return "CloudMemberStoringRespEntity.Data(payStatus=" + this.getPayStatus() + ", payableAmount=" + this.getPayableAmount() + ", action=" + this.getAction() + ", actionTime=" + this.getActionTime() + ", cardID=" + this.getCardID() + ", cardNO=" + this.getCardNO() + ", clientIP=" + this.getClientIP() + ", clientTypeName=" + this.getClientTypeName() + ", consumptionAmount=" + this.getConsumptionAmount() + ", consumptionCanPointAmount=" + this.getConsumptionCanPointAmount() + ", createTime=" + this.getCreateTime() + ", deductionMoneyAmount=" + this.getDeductionMoneyAmount() + ", discountAmount=" + this.getDiscountAmount() + ", eventID=" + this.getEventID() + ", groupID=" + this.getGroupID() + ", operator=" + this.getOperator() + ", returnPointAmount=" + this.getReturnPointAmount() + ", saveMoneyAmount=" + this.getSaveMoneyAmount() + ", saveReturnMoneyAmount=" + this.getSaveReturnMoneyAmount() + ", save_isSettled=" + this.getSave_isSettled() + ", save_pay_HLLCashBalance=" + this.getSave_pay_HLLCashBalance() + ", save_pay_HLLCredit=" + this.getSave_pay_HLLCredit() + ", save_pay_HLLReturnCashBalance=" + this.getSave_pay_HLLReturnCashBalance() + ", save_pay_TransNo=" + this.getSave_pay_TransNo() + ", save_pay_thirdPartyAmount=" + this.getSave_pay_thirdPartyAmount() + ", save_pay_thirdPartyName=" + this.getSave_pay_thirdPartyName() + ", save_pay_thirdPartyType=" + this.getSave_pay_thirdPartyType() + ", save_saveMoneySetID=" + this.getSave_saveMoneySetID() + ", transAfterMoneyBalance=" + this.getTransAfterMoneyBalance() + ", transAfterPointBalance=" + this.getTransAfterPointBalance() + ", transID=" + this.getTransID() + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", transRemark=" + this.getTransRemark() + ", transShopID=" + this.getTransShopID() + ", transShopName=" + this.getTransShopName() + ", transTime=" + this.getTransTime() + ", transType=" + this.getTransType() + ", transWay=" + this.getTransWay() + ", qrcodeTxt=" + this.getQrcodeTxt() + ", qrexpireTime=" + this.getQrexpireTime() + ", qrcodeType=" + this.getQrcodeType() + ")";
        }

        /**
         * An int with default 0, so a record whose status was never set cannot be told apart from
         * one set explicitly to 0.
         */
        private int payStatus;
        /**
         * Money values in this class, this one included, are kept as Strings exactly as set;
         * nothing here parses them, so callers must convert them before doing arithmetic and must
         * handle null, empty or non-numeric text themselves.
         */
        private String payableAmount;

        /**
         * Like the other int fields, this is only ever a copy of what the setter received; no
         * range or allowed-value check exists in this class.
         */
        private int action;
        private String actionTime;
        /**
         * The card has both an int id here and a String number below; the two are stored
         * independently and nothing keeps them consistent with each other.
         */
        private int cardID;
        private String cardNO;
        private String clientIP;
        private String clientTypeName;
        private String consumptionAmount;
        private String consumptionCanPointAmount;
        private String createTime;
        private String deductionMoneyAmount;
        private String discountAmount;
        /**
         * Ids held as int start at 0 when unset, so 0 is the only sign in this class that an id
         * was never supplied.
         */
        private int eventID;
        private int groupID;
        private String operator;
        private String returnPointAmount;
        private String saveMoneyAmount;
        private String saveReturnMoneyAmount;
        /**
         * Fields with underscores keep those names in their accessors, so under JavaBeans naming
         * getSave_isSettled maps to the property name save_isSettled, underscore included;
         * renaming a field without renaming its accessor pair breaks that match.
         */
        private String save_isSettled;
        private String save_pay_HLLCashBalance;
        private String save_pay_HLLCredit;
        private String save_pay_HLLReturnCashBalance;
        private String save_pay_TransNo;
        private String save_pay_thirdPartyAmount;
        private String save_pay_thirdPartyName;
        private String save_pay_thirdPartyType;
        private String save_saveMoneySetID;
        /**
         * The after-transaction money and point balances are plain Strings set from outside; this
         * class never computes them from the amounts above.
         */
        private String transAfterMoneyBalance;
        private String transAfterPointBalance;
        /**
         * Holds the transaction id as an int, whereas the save_pay_TransNo field above is a
         * separate String with no link to it in this code.
         */
        private int transID;
        private String transReceiptsTxt;
        private String transRemark;
        private int transShopID;
        private String transShopName;
        private String transTime;
        private int transType;
        private int transWay;
        /**
         * The QR-code text, type and expiry time are kept as three independent Strings; no check
         * ties the expiry value to a time format or to the other two fields.
         */
        private String qrcodeTxt;
        private String qrexpireTime;
        private String qrcodeType;

        /**
         * Each setter stores its argument unchanged, so a null or empty String is kept as given
         * and later returned by the getter as is.
         */
        public void setAction(int action) {
            this.action = action;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setCardID(int cardID) {
            this.cardID = cardID;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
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

        public void setDeductionMoneyAmount(String deductionMoneyAmount) {
            this.deductionMoneyAmount = deductionMoneyAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setEventID(int eventID) {
            this.eventID = eventID;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        /**
         * Setters come in alphabetical order while the fields follow a different order, so when
         * adding a field check that both a setter and a getter exist, since the bean exposes
         * nothing without them.
         */
        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        /**
         * Passing null clears a previously set value; there is no separate reset method.
         */
        public void setQrcodeTxt(String qrcodeTxt) {
            this.qrcodeTxt = qrcodeTxt;
        }

        public void setQrcodeType(String qrcodeType) {
            this.qrcodeType = qrcodeType;
        }

        public void setQrexpireTime(String qrexpireTime) {
            this.qrexpireTime = qrexpireTime;
        }

        public void setReturnPointAmount(String returnPointAmount) {
            this.returnPointAmount = returnPointAmount;
        }

        public void setSaveMoneyAmount(String saveMoneyAmount) {
            this.saveMoneyAmount = saveMoneyAmount;
        }

        public void setSaveReturnMoneyAmount(String saveReturnMoneyAmount) {
            this.saveReturnMoneyAmount = saveReturnMoneyAmount;
        }

        /**
         * Although the name suggests a flag, it takes any String, and the class draws no meaning
         * from its value.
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

        public void setTransAfterMoneyBalance(String transAfterMoneyBalance) {
            this.transAfterMoneyBalance = transAfterMoneyBalance;
        }

        public void setTransAfterPointBalance(String transAfterPointBalance) {
            this.transAfterPointBalance = transAfterPointBalance;
        }

        public void setTransID(int transID) {
            this.transID = transID;
        }

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setTransRemark(String transRemark) {
            this.transRemark = transRemark;
        }

        public void setTransShopID(int transShopID) {
            this.transShopID = transShopID;
        }

        public void setTransShopName(String transShopName) {
            this.transShopName = transShopName;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public void setTransWay(int transWay) {
            this.transWay = transWay;
        }

        /**
         * Each getter returns the stored field directly; the int getters return 0 and the String
         * getters return null for anything never set.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public int getAction() {
            return action;
        }

        public String getActionTime() {
            return actionTime;
        }

        public int getCardID() {
            return cardID;
        }

        public String getCardNO() {
            return cardNO;
        }

        public String getClientIP() {
            return clientIP;
        }

        public String getClientTypeName() {
            return clientTypeName;
        }

        public String getConsumptionAmount() {
            return consumptionAmount;
        }

        public String getConsumptionCanPointAmount() {
            return consumptionCanPointAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeductionMoneyAmount() {
            return deductionMoneyAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public int getEventID() {
            return eventID;
        }

        public int getGroupID() {
            return groupID;
        }

        public String getOperator() {
            return operator;
        }

        public String getReturnPointAmount() {
            return returnPointAmount;
        }

        public String getSaveMoneyAmount() {
            return saveMoneyAmount;
        }

        public String getSaveReturnMoneyAmount() {
            return saveReturnMoneyAmount;
        }

        /**
         * toString depends on this getter and its siblings, so removing any of them breaks
         * compilation of toString as well as of any caller.
         */
        public String getSave_isSettled() {
            return save_isSettled;
        }

        public String getSave_pay_HLLCashBalance() {
            return save_pay_HLLCashBalance;
        }

        public String getSave_pay_HLLCredit() {
            return save_pay_HLLCredit;
        }

        public String getSave_pay_HLLReturnCashBalance() {
            return save_pay_HLLReturnCashBalance;
        }

        public String getSave_pay_TransNo() {
            return save_pay_TransNo;
        }

        public String getSave_pay_thirdPartyAmount() {
            return save_pay_thirdPartyAmount;
        }

        public String getSave_pay_thirdPartyName() {
            return save_pay_thirdPartyName;
        }

        public String getSave_pay_thirdPartyType() {
            return save_pay_thirdPartyType;
        }

        public String getSave_saveMoneySetID() {
            return save_saveMoneySetID;
        }

        /**
         * Returns the balance text exactly as stored, with no formatting or rounding applied.
         */
        public String getTransAfterMoneyBalance() {
            return transAfterMoneyBalance;
        }

        public String getTransAfterPointBalance() {
            return transAfterPointBalance;
        }

        public int getTransID() {
            return transID;
        }

        public String getTransReceiptsTxt() {
            return transReceiptsTxt;
        }

        public String getTransRemark() {
            return transRemark;
        }

        public int getTransShopID() {
            return transShopID;
        }

        public String getTransShopName() {
            return transShopName;
        }

        public String getTransTime() {
            return transTime;
        }

        public int getTransType() {
            return transType;
        }

        public int getTransWay() {
            return transWay;
        }

        /**
         * The three QR getters come last, matching the last three entries in toString.
         */
        public String getQrcodeTxt() {
            return qrcodeTxt;
        }

        public String getQrexpireTime() {
            return qrexpireTime;
        }

        /**
         * This is the last accessor; a field added after it also needs a setter and a toString
         * entry to be seen by code that uses this bean.
         */
        public String getQrcodeType() {
            return qrcodeType;
        }


    }
}
