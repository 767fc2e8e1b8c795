/*
 * Holds the payload of a response about one member transaction: card identity, several balances
 * and amounts, and a list of gift records. The outer class binds BaseResponse to the nested Data
 * type, so Data is this response's payload type. Data carries the card-level figures and owns a
 * list of AllGetGiftRecord items, each a flat set of gift fields. Every value is kept as a String
 * with no parsing or checking, so any numeric work is left to callers. Both nested classes build
 * their toString text through their own getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

/**
 * Declares no members of its own; all content lives in the nested Data and AllGetGiftRecord
 * classes.
 */
public class MemberQueryTransDetailByTransIDRespEntity extends BaseResponse<MemberQueryTransDetailByTransIDRespEntity.Data> {

    /**
     * Mutable bean with the implicit no-argument constructor. Every field starts as null until its
     * setter is called, and nothing checks that a field was set before its getter is read.
     */
    public static class Data {

        /**
         * The trans-prefixed balances sit beside the plain moneyBalance, giveBalance and
         * pointBalance. The class never derives one set from the other, so any relation between
         * them comes only from whoever fills them in.
         */
        private String transGiveBalance;
        private String transPointBalance;
        private String transMoneyBalance;
        private String orderRefundAmount;
        /**
         * The frozed amounts are stored apart from moneyBalance and giveBalance, and nothing here
         * combines them with those balances.
         */
        private String frozedMoneyBalance;
        private String frozedGiveBalance;
        private String cardNO;
        private String giveBalance;
        private String creditAmount;
        private String moneyBalance;
        private String pointBalance;
        private String cardID;
        /**
         * Null until setAllGetGift is called, so a missing list and an empty list are different
         * states that callers must each handle.
         */
        private List<AllGetGiftRecord> allGetGift;

        public void setTransGiveBalance(String transGiveBalance) {
            this.transGiveBalance = transGiveBalance;
        }

        public void setTransPointBalance(String transPointBalance) {
            this.transPointBalance = transPointBalance;
        }

        public void setTransMoneyBalance(String transMoneyBalance) {
            this.transMoneyBalance = transMoneyBalance;
        }

        public void setOrderRefundAmount(String orderRefundAmount) {
            this.orderRefundAmount = orderRefundAmount;
        }

        public void setFrozedMoneyBalance(String frozedMoneyBalance) {
            this.frozedMoneyBalance = frozedMoneyBalance;
        }

        public void setFrozedGiveBalance(String frozedGiveBalance) {
            this.frozedGiveBalance = frozedGiveBalance;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setGiveBalance(String giveBalance) {
            this.giveBalance = giveBalance;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setMoneyBalance(String moneyBalance) {
            this.moneyBalance = moneyBalance;
        }

        public void setPointBalance(String pointBalance) {
            this.pointBalance = pointBalance;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        /**
         * Stores the given list reference as is, without copying. Later changes the caller makes
         * to that list show through getAllGetGift and toString.
         */
        public void setAllGetGift(List<AllGetGiftRecord> allGetGift) {
            this.allGetGift = allGetGift;
        }

        @Override
        public String toString() {
            // Builds the text through the getters, so a null field prints as null. For a standard
            // list, the gift list prints in brackets and calls AllGetGiftRecord.toString on each
            // element. For example, an unset cardNO with one record gives cardNO=null and
            // allGetGift=[MemberQueryTransDetailByTransIDRespEntity.AllGetGiftRecord(...)].
            return "MemberQueryTransDetailByTransIDRespEntity.Data(transGiveBalance=" + getTransGiveBalance() + ", transPointBalance=" + getTransPointBalance() + ", transMoneyBalance=" + getTransMoneyBalance() + ", orderRefundAmount=" + getOrderRefundAmount() + ", frozedMoneyBalance=" + getFrozedMoneyBalance() + ", frozedGiveBalance=" + getFrozedGiveBalance() + ", cardNO=" + getCardNO() + ", giveBalance=" + getGiveBalance() + ", creditAmount=" + getCreditAmount() + ", moneyBalance=" + getMoneyBalance() + ", pointBalance=" + getPointBalance() + ", cardID=" + getCardID() + ", allGetGift=" + getAllGetGift() + ")";
        }

        public String getTransGiveBalance() {
            return transGiveBalance;
        }

        public String getTransPointBalance() {
            return transPointBalance;
        }

        public String getTransMoneyBalance() {
            return transMoneyBalance;
        }

        public String getOrderRefundAmount() {
            return orderRefundAmount;
        }

        public String getFrozedMoneyBalance() {
            return frozedMoneyBalance;
        }

        public String getFrozedGiveBalance() {
            return frozedGiveBalance;
        }

        public String getCardNO() {
            return cardNO;
        }

        public String getGiveBalance() {
            return giveBalance;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public String getMoneyBalance() {
            return moneyBalance;
        }

        public String getPointBalance() {
            return pointBalance;
        }

        public String getCardID() {
            return cardID;
        }

        /**
         * Returns the stored reference itself, so a caller that modifies the returned list changes
         * this object's state.
         */
        public List<AllGetGiftRecord> getAllGetGift() {
            return allGetGift;
        }
    }

    /**
     * One entry of the allGetGift list. Being a static nested class, it can be created without an
     * enclosing response instance.
     */
    public static class AllGetGiftRecord {

        /**
         * The status-like fields nullified, expired, available and used are plain Strings, and no
         * fixed set of values is enforced here. giftNum and giftValue are not parsed as numbers
         * either.
         */
        private String nullified;
        private String giftItemID;
        private String expired;
        private String giftName;
        private String giftNum;
        private String available;
        private String giftValue;
        private String used;

        public void setNullified(String nullified) {
            this.nullified = nullified;
        }

        public void setGiftItemID(String giftItemID) {
            this.giftItemID = giftItemID;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setGiftValue(String giftValue) {
            this.giftValue = giftValue;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        @Override
        public String toString() {
            // Follows the same pattern as Data.toString: the getters feed the text, and unset
            // fields appear as null.
            return "MemberQueryTransDetailByTransIDRespEntity.AllGetGiftRecord(nullified=" + getNullified() + ", giftItemID=" + getGiftItemID() + ", expired=" + getExpired() + ", giftName=" + getGiftName() + ", giftNum=" + getGiftNum() + ", available=" + getAvailable() + ", giftValue=" + getGiftValue() + ", used=" + getUsed() + ")";
        }

        public String getNullified() {
            return nullified;
        }

        public String getGiftItemID() {
            return giftItemID;
        }

        public String getExpired() {
            return expired;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public String getAvailable() {
            return available;
        }

        public String getGiftValue() {
            return giftValue;
        }

        public String getUsed() {
            return used;
        }
    }
}
