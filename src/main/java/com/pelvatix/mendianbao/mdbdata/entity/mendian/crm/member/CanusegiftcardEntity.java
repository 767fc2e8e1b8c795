/*
 * Typed response listing gifts usable with a card: BaseResponse is bound to Data, whose only field
 * is a list of GiftData entries. GiftData holds six text fields with plain setters and getters;
 * nothing is parsed or checked.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class CanusegiftcardEntity extends BaseResponse<CanusegiftcardEntity.Data> {




    public static class Data {

        /**
         * Null until setGiftData runs; the given list is stored by reference, not copied.
         */
        private List<GiftData> giftData;

        public void setGiftData(List<GiftData> giftData) {
            this.giftData = giftData;
        }

        @Override
        public String toString() {
            return "CanusegiftcardEntity.Data(giftData=" + this.getGiftData() + ")";
        }

        /**
         * Returns the stored list itself, so changes made through it affect this object.
         */
        public List<GiftData> getGiftData() {
            return this.giftData;
        }
    }

    public static class GiftData {

        private String giftItemID;
        private String giftRule;
        private String giftName;
        private String giftTypeName;
        private String giftType;
        /**
         * giftValue and giftType are strings, so numeric use needs parsing and comparisons are by
         * text.
         */
        private String giftValue;

        public void setGiftItemID(String giftItemID) {
            this.giftItemID = giftItemID;
        }

        public void setGiftRule(String giftRule) {
            this.giftRule = giftRule;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftTypeName(String giftTypeName) {
            this.giftTypeName = giftTypeName;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setGiftValue(String giftValue) {
            this.giftValue = giftValue;
        }

        @Override
        public String toString() {
            // Prints all six fields in declaration order.
            return "CanusegiftcardEntity.GiftData(giftItemID=" + this.getGiftItemID() + ", giftRule=" + this.getGiftRule() + ", giftName=" + this.getGiftName() + ", giftTypeName=" + this.getGiftTypeName() + ", giftType=" + this.getGiftType() + ", giftValue=" + this.getGiftValue() + ")";
        }

        public String getGiftItemID() {
            return this.giftItemID;
        }

        public String getGiftRule() {
            return this.giftRule;
        }

        public String getGiftName() {
            return this.giftName;
        }

        public String getGiftTypeName() {
            return this.giftTypeName;
        }

        public String getGiftType() {
            return this.giftType;
        }

        public String getGiftValue() {
            return this.giftValue;
        }
    }

    /**
     * Returns fixed text, so printing the whole response shows none of its fields or payload, not
     * even the gift list. Print the Data object to see the gifts.
     */
    @Override
    public String toString() {
        return "CanusegiftcardEntity()";
    }
}
