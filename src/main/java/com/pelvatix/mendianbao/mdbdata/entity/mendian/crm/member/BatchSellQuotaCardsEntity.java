/*
 * Typed response for a batch sale of quota cards, binding BaseResponse to Data. Data holds
 * order-level strings plus a list of Record items, each with its own receipt text and payStatus,
 * so a status exists both for the whole batch and for each record. Both classes only store and
 * return what their setters receive.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class BatchSellQuotaCardsEntity extends BaseResponse<BatchSellQuotaCardsEntity.Data> {


    public static class Data {

        /**
         * All order identifiers are strings; none is checked for presence or format.
         */
        private String linkOrderNo;
        private String orderKey;
        private String operator;
        private String posOrderNo;
        private String cardID;
        private String rechargeQueueID;
        private String transShopName;
        private String payStatus;
        /**
         * Null until setRecords runs; an empty list and null are kept distinct.
         */
        private List<Record> records;

        public void setLinkOrderNo(String linkOrderNo) {
            this.linkOrderNo = linkOrderNo;
        }

        public void setOrderKey(String orderKey) {
            this.orderKey = orderKey;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPosOrderNo(String posOrderNo) {
            this.posOrderNo = posOrderNo;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setRechargeQueueID(String rechargeQueueID) {
            this.rechargeQueueID = rechargeQueueID;
        }

        public void setTransShopName(String transShopName) {
            this.transShopName = transShopName;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        /**
         * Keeps the caller's list reference without copying, so adding to that list later changes
         * what getRecords returns.
         */
        public void setRecords(List<Record> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            // Prints operator after payStatus rather than in field order, and prints records
            // through the list's own toString.
            return "BatchSellQuotaCardsEntity.Data(linkOrderNo=" + this.getLinkOrderNo() + ", orderKey=" + this.getOrderKey() + ", posOrderNo=" + this.getPosOrderNo() + ", cardID=" + this.getCardID() + ", rechargeQueueID=" + this.getRechargeQueueID() + ", transShopName=" + this.getTransShopName() + ", payStatus=" + this.getPayStatus() + ", operator=" + this.getOperator() + ", records=" + this.getRecords() + ")";
        }

        public String getLinkOrderNo() {
            return this.linkOrderNo;
        }

        public String getOrderKey() {
            return this.orderKey;
        }

        public String getPosOrderNo() {
            return this.posOrderNo;
        }

        public String getCardID() {
            return this.cardID;
        }

        public String getRechargeQueueID() {
            return this.rechargeQueueID;
        }

        public String getTransShopName() {
            return this.transShopName;
        }

        /**
         * Batch-level status as text, so compare it as a string.
         */
        public String getPayStatus() {
            return this.payStatus;
        }

        public String getOperator() {
            return this.operator;
        }

        /**
         * Returns the stored list itself, so callers who edit it alter this object.
         */
        public List<Record> getRecords() {
            return this.records;
        }
    }

    /**
     * One item of the batch; its payStatus is independent of Data's, and nothing keeps the two
     * consistent.
     */
    public static class Record {

        private String transReceiptsTxt;
        private String payStatus;

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        @Override
        public String toString() {
            return "BatchSellQuotaCardsEntity.Record(transReceiptsTxt=" + this.getTransReceiptsTxt() + ", payStatus=" + this.getPayStatus() + ")";
        }

        public String getTransReceiptsTxt() {
            return this.transReceiptsTxt;
        }

        /**
         * Null until set; no default status is filled in.
         */
        public String getPayStatus() {
            return this.payStatus;
        }
    }
}
