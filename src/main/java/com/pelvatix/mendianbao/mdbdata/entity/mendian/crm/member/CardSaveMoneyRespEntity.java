/*
 * Wraps one Data payload in BaseResponse. Data records a card transaction: the card ID and number,
 * the customer's mobile and name, a linked order number and an operator. It also holds a
 * transaction ID and shop name, two receipt texts, a third-party name and an int pay status.
 * Values pass through setters and getters unchanged. toString lists the fields in its own order,
 * starting with the receipt texts, which is not the order in which they are declared.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class CardSaveMoneyRespEntity extends BaseResponse<CardSaveMoneyRespEntity.Data> {

    /**
     * Field declarations are mixed in among the setters; none has an initializer, so this order
     * changes nothing at run time.
     */
    public static class Data {
        /**
         * cardID is a String here, while CardOptionRespEntity.Data keeps cardID as a long; moving
         * a value between them needs parsing, which fails on text that is not numeric.
         */
        private String cardID;
        private String cardNO;
        private String customerMobile;
        private String customerName;
        private String linkOrderNo;
        private String operator;

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setLinkOrderNo(String linkOrderNo) {
            this.linkOrderNo = linkOrderNo;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        /**
         * A primitive int, so a pay status that is never set reads as 0, the same as an explicit
         * 0.
         */
        private int payStatus;

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        private String transID;
        private String transShopName;

        public void setTransID(String transID) {
            this.transID = transID;
        }

        public void setTransShopName(String transShopName) {
            this.transShopName = transShopName;
        }

        /**
         * The two receipt texts are stored separately, and neither is derived from the other.
         */
        private String transReceiptsTxt2;

        public void setTransReceiptsTxt2(String transReceiptsTxt2) {
            this.transReceiptsTxt2 = transReceiptsTxt2;
        }

        private String transReceiptsTxt;

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        /**
         * The accessors keep the underscores (setSave_pay_thirdPartyName and
         * getSave_pay_thirdPartyName), so renaming the field means changing both accessors to
         * match.
         */
        private String save_pay_thirdPartyName;

        public void setSave_pay_thirdPartyName(String save_pay_thirdPartyName) {
            this.save_pay_thirdPartyName = save_pay_thirdPartyName;
        }

        @Override
        public String toString() {
            // The output order is fixed here, so reordering the field declarations does not change
            // it; unset Strings print as null and an unset payStatus prints as 0.
            return "CardSaveMoneyRespEntity.Data(transReceiptsTxt2=" + this.getTransReceiptsTxt2() + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", save_pay_thirdPartyName=" + this.getSave_pay_thirdPartyName() + ", transID=" + this.getTransID() + ", cardID=" + this.getCardID() + ", transShopName=" + this.getTransShopName() + ", cardNO=" + this.getCardNO() + ", customerMobile=" + this.getCustomerMobile() + ", payStatus=" + this.getPayStatus() + ", customerName=" + this.getCustomerName() + ", operator=" + this.getOperator() + ", linkOrderNo=" + this.getLinkOrderNo() + ")";
        }

        public String getTransReceiptsTxt2() {
            return this.transReceiptsTxt2;
        }

        public String getTransReceiptsTxt() {
            return this.transReceiptsTxt;
        }

        public String getSave_pay_thirdPartyName() {
            return this.save_pay_thirdPartyName;
        }

        public String getTransID() {
            return this.transID;
        }

        public String getCardID() {
            return this.cardID;
        }

        public String getTransShopName() {
            return this.transShopName;
        }

        public String getCardNO() {
            return this.cardNO;
        }

        public String getCustomerMobile() {
            return this.customerMobile;
        }

        public int getPayStatus() {
            return this.payStatus;
        }

        public String getCustomerName() {
            return this.customerName;
        }

        public String getOperator() {
            return this.operator;
        }

        public String getLinkOrderNo() {
            return this.linkOrderNo;
        }
    }
}
