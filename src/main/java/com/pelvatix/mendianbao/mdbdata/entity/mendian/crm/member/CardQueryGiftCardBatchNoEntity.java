/*
 * Describes one gift-card batch as a single Data object bound to BaseResponse, unlike the
 * list-shaped batch responses. It holds item and gift-item IDs, the batch number, a level name, a
 * total, sold and created counts, and a remark. Every field is a String, so nothing has a numeric
 * default and anything unset reads back as null. toString assembles one line from the getters in
 * declaration order.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Unlike the list-based batch classes, this one does not override toString on the outer type.
 */
public class CardQueryGiftCardBatchNoEntity extends BaseResponse<CardQueryGiftCardBatchNoEntity.Data> {


    public static class Data {
        /**
         * totalSum is stored as given; this class does not compute it from soldNum or createdNum.
         */
        private String totalSum;
        private String itemID;
        private String giftItemID;
        private String batchNO;
        private String cardLevelName;
        /**
         * soldNum and createdNum are text, so comparing "9" with "10" as Strings puts "10" first;
         * parse them before comparing or subtracting.
         */
        private String soldNum;
        private String remark;
        private String createdNum;

        public void setTotalSum(String totalSum) {
            this.totalSum = totalSum;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setGiftItemID(String giftItemID) {
            this.giftItemID = giftItemID;
        }

        public void setBatchNO(String batchNO) {
            this.batchNO = batchNO;
        }

        public void setCardLevelName(String cardLevelName) {
            this.cardLevelName = cardLevelName;
        }

        public void setSoldNum(String soldNum) {
            this.soldNum = soldNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreatedNum(String createdNum) {
            this.createdNum = createdNum;
        }

        @Override
        public String toString() {
            // Unset fields print as null, so an empty payload shows every field as null.
            return "CardQueryGiftCardBatchNoEntity.Data(totalSum=" + this.getTotalSum() + ", itemID=" + this.getItemID() + ", giftItemID=" + this.getGiftItemID() + ", batchNO=" + this.getBatchNO() + ", cardLevelName=" + this.getCardLevelName() + ", soldNum=" + this.getSoldNum() + ", remark=" + this.getRemark() + ", createdNum=" + this.getCreatedNum() + ")";
        }

        public String getTotalSum() {
            return this.totalSum;
        }

        public String getItemID() {
            return this.itemID;
        }

        public String getGiftItemID() {
            return this.giftItemID;
        }

        public String getBatchNO() {
            return this.batchNO;
        }

        public String getCardLevelName() {
            return this.cardLevelName;
        }

        public String getSoldNum() {
            return this.soldNum;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getCreatedNum() {
            return this.createdNum;
        }
    }
}
