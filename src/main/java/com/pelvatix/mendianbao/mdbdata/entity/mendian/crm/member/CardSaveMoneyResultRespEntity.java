/*
 * Wraps one Data payload in BaseResponse, with the same field names and types as
 * CardSaveMoneyRespEntity.Data. Any value can therefore be copied from one to the other field by
 * field through the getters and setters. Apart from the class names, the two differ only in the
 * prefix of their toString text. Data only stores values: nothing is validated, and no field is
 * computed from another.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class CardSaveMoneyResultRespEntity extends BaseResponse<CardSaveMoneyResultRespEntity.Data> {

    /**
     * The implicit no-argument constructor is the only way to build one; every field starts as
     * null, or as 0 for payStatus.
     */
    public static class Data {
        /**
         * cardID is text here, while CardOptionRespEntity.Data keeps it as a long; converting
         * between them needs parsing, and text that is not numeric fails.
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
         * An unset payStatus reads as 0, so callers can't tell it from a reported 0.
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
         * The two receipt texts are kept apart, and setting one leaves the other untouched.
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
         * The underscored name appears the same way in both accessors, so a rename must change the
         * field, the setter and the getter together.
         */
        private String save_pay_thirdPartyName;

        public void setSave_pay_thirdPartyName(String save_pay_thirdPartyName) {
            this.save_pay_thirdPartyName = save_pay_thirdPartyName;
        }

        @Override
        public String toString() {
            // Prints in a fixed order beginning with the receipt texts, which is not declaration
            // order; null fields print as null.
            return "CardSaveMoneyResultRespEntity.Data(transReceiptsTxt2=" + this.getTransReceiptsTxt2() + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", save_pay_thirdPartyName=" + this.getSave_pay_thirdPartyName() + ", transID=" + this.getTransID() + ", cardID=" + this.getCardID() + ", transShopName=" + this.getTransShopName() + ", cardNO=" + this.getCardNO() + ", customerMobile=" + this.getCustomerMobile() + ", payStatus=" + this.getPayStatus() + ", customerName=" + this.getCustomerName() + ", operator=" + this.getOperator() + ", linkOrderNo=" + this.getLinkOrderNo() + ")";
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
