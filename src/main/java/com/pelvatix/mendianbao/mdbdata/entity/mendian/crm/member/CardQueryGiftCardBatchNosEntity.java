/*
 * Lists gift-card batch numbers: Data wraps a list of QuotaCardsData entries, each pairing an item
 * ID with a batch number. Both classes only store values, with no checks.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class CardQueryGiftCardBatchNosEntity extends BaseResponse<CardQueryGiftCardBatchNosEntity.Data> {

    @Override
    public String toString() {
        // Returns a fixed text without the payload; print the nested Data directly to see the
        // list.
        return "CardQueryGiftCardBatchNosEntity()";
    }

    public static class QuotaCardsData {
        private String itemID;
        private String batchNO;

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setBatchNO(String batchNO) {
            this.batchNO = batchNO;
        }

        @Override
        public String toString() {
            return "CardQueryGiftCardBatchNosEntity.QuotaCardsData(itemID=" + this.getItemID() + ", batchNO=" + this.getBatchNO() + ")";
        }

        public String getItemID() {
            return this.itemID;
        }

        public String getBatchNO() {
            return this.batchNO;
        }
    }

    public static class Data {
        /**
         * Null until it is set, and the getter hands back the stored reference; an empty list
         * prints as quotaCards=[] while an unset one prints as quotaCards=null.
         */
        private List<QuotaCardsData> quotaCards;

        public void setQuotaCards(List<QuotaCardsData> quotaCards) {
            this.quotaCards = quotaCards;
        }

        @Override
        public String toString() {
            return "CardQueryGiftCardBatchNosEntity.Data(quotaCards=" + this.getQuotaCards() + ")";
        }

        public List<QuotaCardsData> getQuotaCards() {
            return this.quotaCards;
        }
    }
}
