/*
 * Carries one member card's details as the payload of a response: CardOptionRespEntity binds
 * BaseResponse to its nested Data type, and Data stores the card's fields. Values go in through
 * the setters and come back out unchanged through the matching getters. Data does nothing beyond
 * storage, and its toString builds its text by calling each getter in turn. Sums and counts such
 * as rechargeSum and regCardCount stay as text, while cardID and the two int codes are primitives.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Adds no fields or methods of its own; its type argument fixes the payload type to the nested
 * Data class.
 */
public class CardOptionRespEntity extends BaseResponse<CardOptionRespEntity.Data> {

    /**
     * Static nested, so a Data can be created without an enclosing CardOptionRespEntity. Its only
     * constructor is the implicit no-argument one.
     */
    public static class Data {
        private String createShopID;
        private String transReceiptsTxt;
        /**
         * rechargeSum and regCardCount are Strings, so a caller that adds or compares them must
         * parse them first; "9" sorts after "10" as text.
         */
        private String rechargeSum;
        private String regCardCount;
        /**
         * A primitive long, so a card ID that is never set reads back as 0 rather than null, and
         * callers can't tell a missing ID from a real zero.
         */
        private long cardID;
        private String cardTypeName;
        private String createShopName;
        /**
         * Both int codes read as 0 when unset, and this class gives no meaning to any value.
         */
        private int onlineRechargeSettleOwner;
        private int userType;
        private String createStamp;
        private String cardNO;
        private String customerName;

        public void setCreateShopID(String createShopID) {
            this.createShopID = createShopID;
        }

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setRechargeSum(String rechargeSum) {
            this.rechargeSum = rechargeSum;
        }

        public void setRegCardCount(String regCardCount) {
            this.regCardCount = regCardCount;
        }

        public void setCardID(long cardID) {
            this.cardID = cardID;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public void setCreateShopName(String createShopName) {
            this.createShopName = createShopName;
        }

        public void setOnlineRechargeSettleOwner(int onlineRechargeSettleOwner) {
            this.onlineRechargeSettleOwner = onlineRechargeSettleOwner;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setCreateStamp(String createStamp) {
            this.createStamp = createStamp;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        @Override
        public String toString() {
            // String concatenation renders null fields as the word null and primitives by value,
            // so an unset cardID prints as cardID=0.
            return "CardOptionRespEntity.Data(createShopID=" + this.getCreateShopID() + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", rechargeSum=" + this.getRechargeSum() + ", regCardCount=" + this.getRegCardCount() + ", cardID=" + this.getCardID() + ", cardTypeName=" + this.getCardTypeName() + ", createShopName=" + this.getCreateShopName() + ", onlineRechargeSettleOwner=" + this.getOnlineRechargeSettleOwner() + ", userType=" + this.getUserType() + ", createStamp=" + this.getCreateStamp() + ", cardNO=" + this.getCardNO() + ", customerName=" + this.getCustomerName() + ")";
        }

        public String getCreateShopID() {
            return this.createShopID;
        }

        public String getTransReceiptsTxt() {
            return this.transReceiptsTxt;
        }

        public String getRechargeSum() {
            return this.rechargeSum;
        }

        public String getRegCardCount() {
            return this.regCardCount;
        }

        public long getCardID() {
            return this.cardID;
        }

        public String getCardTypeName() {
            return this.cardTypeName;
        }

        public String getCreateShopName() {
            return this.createShopName;
        }

        public int getOnlineRechargeSettleOwner() {
            return this.onlineRechargeSettleOwner;
        }

        public int getUserType() {
            return this.userType;
        }

        public String getCreateStamp() {
            return this.createStamp;
        }

        public String getCardNO() {
            return this.cardNO;
        }

        public String getCustomerName() {
            return this.customerName;
        }
    }
}
