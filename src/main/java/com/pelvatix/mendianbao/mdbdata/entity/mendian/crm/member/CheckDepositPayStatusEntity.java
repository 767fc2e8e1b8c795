/*
 * Holds a response payload as plain mutable fields. The outer class only binds its nested Data as
 * BaseResponse's type argument. Data keeps String and int values behind setters that store their
 * argument unchanged and getters that return it, and it points to one Pager holding five int
 * counters. Nothing is computed or validated, and only Pager defines value equality.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Declares no members of its own; it exists so that BaseResponse's payload is typed as the nested
 * Data class.
 */
public class CheckDepositPayStatusEntity extends BaseResponse<CheckDepositPayStatusEntity.Data> {

    /**
     * Lombok adds only toString, which prints every field, including the Pager through Pager's own
     * generated toString; equals and hashCode stay inherited from Object, so two Data objects
     * match only when they are the same instance.
     */
    @ToString
    public static class Data {
        private String transReceiptsTxt2;
        /**
         * Values like this one are kept as Strings, so no parsing or range check happens here;
         * callers doing arithmetic must parse them and handle null or non-numeric text.
         */
        private String rechargeSum;
        private String regCardCount;
        private String cardTypeName;
        private String createStamp;
        private String cardNO;
        private String customerName;
        /**
         * The int fields tips, onlineRechargeSettleOwner, userType and payFlag default to 0, so if
         * setTips is never called getTips returns 0, the same as after an explicit setTips(0); the
         * String fields default to null instead.
         */
        private int tips;
        private String linkOrderNo;
        private String createShopID;
        private String transReceiptsTxt;
        /**
         * Stays null until setPager runs; getPager hands back the same instance, so changes made
         * through it show up in this Data.
         */
        private Pager pager;
        private String cardID;
        private String createShopName;
        private int onlineRechargeSettleOwner;
        private int userType;
        private String customerMobile;
        private int payFlag;

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public void setCreateShopID(String createShopID) {
            this.createShopID = createShopID;
        }

        public void setCreateShopName(String createShopName) {
            this.createShopName = createShopName;
        }

        public void setCreateStamp(String createStamp) {
            this.createStamp = createStamp;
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

        public void setOnlineRechargeSettleOwner(int onlineRechargeSettleOwner) {
            this.onlineRechargeSettleOwner = onlineRechargeSettleOwner;
        }

        public void setPager(Pager pager) {
            this.pager = pager;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public void setRechargeSum(String rechargeSum) {
            this.rechargeSum = rechargeSum;
        }

        public void setRegCardCount(String regCardCount) {
            this.regCardCount = regCardCount;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setTransReceiptsTxt2(String transReceiptsTxt2) {
            this.transReceiptsTxt2 = transReceiptsTxt2;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getTransReceiptsTxt2() {
            return transReceiptsTxt2;
        }

        public String getRechargeSum() {
            return rechargeSum;
        }

        public String getRegCardCount() {
            return regCardCount;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getCreateStamp() {
            return createStamp;
        }

        public String getCardNO() {
            return cardNO;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getTips() {
            return tips;
        }

        public String getLinkOrderNo() {
            return linkOrderNo;
        }

        public String getCreateShopID() {
            return createShopID;
        }

        public String getTransReceiptsTxt() {
            return transReceiptsTxt;
        }

        public Pager getPager() {
            return pager;
        }

        public String getCardID() {
            return cardID;
        }

        public String getCreateShopName() {
            return createShopName;
        }

        public int getOnlineRechargeSettleOwner() {
            return onlineRechargeSettleOwner;
        }

        public int getUserType() {
            return userType;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public int getPayFlag() {
            return payFlag;
        }
    }

    /**
     * Lombok's equals and hashCode use all five int fields, so two Pagers with pageNo 2, pageSize
     * 20 and the rest 0 are equal and hash alike; changing a field changes the hash.
     */
    @EqualsAndHashCode
    @ToString
    public static class Pager {
        /**
         * No relation among the counters is enforced: setting pageSize to 20 does not recompute
         * pageCount or recordStartNo.
         */
        private int pageCount;
        private int totalSize;
        private int pageNo;
        private int pageSize;
        private int recordStartNo;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRecordStartNo(int recordStartNo) {
            this.recordStartNo = recordStartNo;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRecordStartNo() {
            return recordStartNo;
        }
    }
}
