/*
 * Typed response for adding a member: it binds BaseResponse to the nested Data type, and Data in
 * turn carries a PagerBean. All three are plain mutable holders. Their setters store values
 * without checks, and their getters return them as stored. Each toString builds its text through
 * the getters, so a nested pager prints through its own toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Only the type argument is set here; everything else comes from BaseResponse.
 */
public class AddMemberRespEntity extends BaseResponse<AddMemberRespEntity.Data> {


    /**
     * Payload of the add-member response; every field starts null or 0 and keeps whatever a setter
     * last stored, with no validation or conversion.
     */
    public static class Data {

        private String transReceiptsTxt2;
        /**
         * Amounts and counts such as rechargeSum and regCardCount are kept as text. Callers must
         * parse them before doing arithmetic, and a null or non-numeric value only fails at that
         * point.
         */
        private String rechargeSum;
        private String regCardCount;
        private String cardTypeName;
        /**
         * createStamp is a plain String; no date parsing or format check happens here.
         */
        private String createStamp;
        private String cardNO;
        private String customerName;
        private String createShopID;
        private String transReceiptsTxt;
        /**
         * Null until setPager is called; in that case toString prints pager=null.
         */
        private PagerBean pager;
        private String cardID;
        private String createShopName;
        /**
         * The two int fields default to 0, so an unset value cannot be told apart from an explicit
         * 0.
         */
        private int onlineRechargeSettleOwner;
        private int userType;
        private String linkOrderNo;
        private String customerMobile;
        private String payFlag;

        public void setTransReceiptsTxt2(String transReceiptsTxt2) {
            this.transReceiptsTxt2 = transReceiptsTxt2;
        }

        public void setRechargeSum(String rechargeSum) {
            this.rechargeSum = rechargeSum;
        }

        public void setRegCardCount(String regCardCount) {
            this.regCardCount = regCardCount;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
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

        public void setCreateShopID(String createShopID) {
            this.createShopID = createShopID;
        }

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        /**
         * Stores the reference it is given, so later changes to that PagerBean show through
         * getPager.
         */
        public void setPager(PagerBean pager) {
            this.pager = pager;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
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

        public void setLinkOrderNo(String linkOrderNo) {
            this.linkOrderNo = linkOrderNo;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order, printing null strings as the word null.
            return "AddMemberRespEntity.Data(transReceiptsTxt2=" + this.getTransReceiptsTxt2() + ", rechargeSum=" + this.getRechargeSum() + ", regCardCount=" + this.getRegCardCount() + ", cardTypeName=" + this.getCardTypeName() + ", createStamp=" + this.getCreateStamp() + ", cardNO=" + this.getCardNO() + ", customerName=" + this.getCustomerName() + ", createShopID=" + this.getCreateShopID() + ", transReceiptsTxt=" + this.getTransReceiptsTxt() + ", pager=" + this.getPager() + ", cardID=" + this.getCardID() + ", createShopName=" + this.getCreateShopName() + ", onlineRechargeSettleOwner=" + this.getOnlineRechargeSettleOwner() + ", userType=" + this.getUserType() + ", linkOrderNo=" + this.getLinkOrderNo() + ", customerMobile=" + this.getCustomerMobile() + ", payFlag=" + this.getPayFlag() + ")";
        }

        public String getTransReceiptsTxt2() {
            return this.transReceiptsTxt2;
        }

        public String getRechargeSum() {
            return this.rechargeSum;
        }

        public String getRegCardCount() {
            return this.regCardCount;
        }

        public String getCardTypeName() {
            return this.cardTypeName;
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

        public String getCreateShopID() {
            return this.createShopID;
        }

        public String getTransReceiptsTxt() {
            return this.transReceiptsTxt;
        }

        public PagerBean getPager() {
            return this.pager;
        }

        public String getCardID() {
            return this.cardID;
        }

        public String getCreateShopName() {
            return this.createShopName;
        }

        /**
         * Returns 0 when the setter was never called.
         */
        public int getOnlineRechargeSettleOwner() {
            return this.onlineRechargeSettleOwner;
        }

        public int getUserType() {
            return this.userType;
        }

        public String getLinkOrderNo() {
            return this.linkOrderNo;
        }

        public String getCustomerMobile() {
            return this.customerMobile;
        }

        /**
         * payFlag is text, not a boolean, so callers compare its string value.
         */
        public String getPayFlag() {
            return this.payFlag;
        }

    }

    /**
     * Paging counters that nothing ties together. For example, totalSize 45 with pageSize 20 does
     * not derive pageCount 3; pageCount must be set like the rest.
     */
    public static class PagerBean {

        private int pageCount;
        private int totalSize;
        private int pageNo;
        private int pageSize;
        /**
         * recordStartNo is stored as given; no check relates it to pageNo and pageSize.
         */
        private int recordStartNo;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        /**
         * There is no range check, so 0 or negative page numbers are kept as given.
         */
        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRecordStartNo(int recordStartNo) {
            this.recordStartNo = recordStartNo;
        }

        @Override
        public String toString() {
            // Prints the five counters in declaration order, with unset ones as 0.
            return "AddMemberRespEntity.PagerBean(pageCount=" + this.getPageCount() + ", totalSize=" + this.getTotalSize() + ", pageNo=" + this.getPageNo() + ", pageSize=" + this.getPageSize() + ", recordStartNo=" + this.getRecordStartNo() + ")";
        }

        public int getPageCount() {
            return this.pageCount;
        }

        public int getTotalSize() {
            return this.totalSize;
        }

        public int getPageNo() {
            return this.pageNo;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        /**
         * Like every getter here, returns 0 when never set.
         */
        public int getRecordStartNo() {
            return this.recordStartNo;
        }

    }
}
