/*
 * Models a batch query response whose payload, Data, holds a list of CardGiftData entries, each
 * describing one gift item by ID, name, price and denomination, all as text. Values pass in
 * through setters and out through getters with no checks and no copying. Each toString walks down
 * to its children: Data prints the list, and each element's text comes from CardGiftData.toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class CardQueryBatchEntity extends BaseResponse<CardQueryBatchEntity.Data> {

    @Override
    public String toString() {
        // Prints a fixed text with empty parentheses, so logging the outer object shows neither
        // the payload nor any inherited state.
        return "CardQueryBatchEntity()";
    }

    public static class CardGiftData {
        private String giftItemID;
        private String giftName;
        /**
         * price and giftDenomination are Strings, so any sum or comparison needs parsing first.
         */
        private String price;
        private String giftDenomination;

        public void setGiftItemID(String giftItemID) {
            this.giftItemID = giftItemID;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setGiftDenomination(String giftDenomination) {
            this.giftDenomination = giftDenomination;
        }

        @Override
        public String toString() {
            return "CardQueryBatchEntity.CardGiftData(giftItemID=" + this.getGiftItemID() + ", giftName=" + this.getGiftName() + ", price=" + this.getPrice() + ", giftDenomination=" + this.getGiftDenomination() + ")";
        }

        public String getGiftItemID() {
            return this.giftItemID;
        }

        public String getGiftName() {
            return this.giftName;
        }

        public String getPrice() {
            return this.price;
        }

        public String getGiftDenomination() {
            return this.giftDenomination;
        }
    }

    public static class Data {
        /**
         * Null until setGiftCards is called; the getter returns the stored reference itself, so
         * changes a caller makes to that list are seen here.
         */
        private List<CardGiftData> giftCards;

        public void setGiftCards(List<CardGiftData> giftCards) {
            this.giftCards = giftCards;
        }

        @Override
        public String toString() {
            // With no list set, this prints giftCards=null; otherwise the list's toString calls
            // each element's toString.
            return "CardQueryBatchEntity.Data(giftCards=" + this.getGiftCards() + ")";
        }

        public List<CardGiftData> getGiftCards() {
            return this.giftCards;
        }
    }
}
