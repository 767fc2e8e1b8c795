/*
 * Response wrapper for a fuller gift card query, carrying card identity, group, pricing, discount
 * and balance details in a single Data object. Every field, including giftStatus, createTime and
 * the rate and price figures, is a String held without parsing or validation. Setters and getters
 * only store and return the values, and toString lists all fields in declaration order through the
 * getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class QueryGiftCardRespEntity2 extends BaseResponse<QueryGiftCardRespEntity2.Data> {
    public static class Data {

        /**
         * discountRate and discountRange are kept as raw text, and no rate is applied to price
         * here. Any discounted figure must be computed by the caller.
         */
        private String discountRate;
        private String giftName;
        /**
         * groupID is a String in this class, while SaveMoneySetRecord and
         * UpdateCustomerRespEntity.Data hold groupID as an int. Comparing across them needs a
         * conversion.
         */
        private String groupID;
        private String discountRange;
        private String cardNO;
        private String giveBalance;
        private String pointRate;
        private String groupName;
        /**
         * createTime is kept as raw text with no date parsing, so its format is whatever the
         * setter received.
         */
        private String createTime;
        private String moneyBalance;
        private String price;
        /**
         * giftDenomination, giftValue and price are separate fields. The class does not check that
         * they agree or that any of them is numeric.
         */
        private String giftDenomination;
        /**
         * giftStatus here is a String, unlike the int giftStatus of QueryGiftCardRespEntity, so an
         * unset status reads as null rather than 0.
         */
        private String giftStatus;
        private String giftValue;
        /**
         * isVipPrice is a String, not a boolean, so callers must decide which text counts as true.
         */
        private String isVipPrice;

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setDiscountRange(String discountRange) {
            this.discountRange = discountRange;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setGiveBalance(String giveBalance) {
            this.giveBalance = giveBalance;
        }

        public void setPointRate(String pointRate) {
            this.pointRate = pointRate;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMoneyBalance(String moneyBalance) {
            this.moneyBalance = moneyBalance;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setGiftDenomination(String giftDenomination) {
            this.giftDenomination = giftDenomination;
        }

        public void setGiftStatus(String giftStatus) {
            this.giftStatus = giftStatus;
        }

        public void setGiftValue(String giftValue) {
            this.giftValue = giftValue;
        }

        /**
         * The accessors keep the Is prefix in their names, giving setIsVipPrice and getIsVipPrice
         * rather than a boolean-style isVipPrice method.
         */
        public void setIsVipPrice(String isVipPrice) {
            this.isVipPrice = isVipPrice;
        }

        @Override
        public String toString() {
            return "QueryGiftCardRespEntity2.Data(discountRate=" + getDiscountRate() + ", giftName=" + getGiftName() + ", groupID=" + getGroupID() + ", discountRange=" + getDiscountRange() + ", cardNO=" + getCardNO() + ", giveBalance=" + getGiveBalance() + ", pointRate=" + getPointRate() + ", groupName=" + getGroupName() + ", createTime=" + getCreateTime() + ", moneyBalance=" + getMoneyBalance() + ", price=" + getPrice() + ", giftDenomination=" + getGiftDenomination() + ", giftStatus=" + getGiftStatus() + ", giftValue=" + getGiftValue() + ", isVipPrice=" + getIsVipPrice() + ")";
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getDiscountRange() {
            return discountRange;
        }

        public String getCardNO() {
            return cardNO;
        }

        public String getGiveBalance() {
            return giveBalance;
        }

        public String getPointRate() {
            return pointRate;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMoneyBalance() {
            return moneyBalance;
        }

        public String getPrice() {
            return price;
        }

        public String getGiftDenomination() {
            return giftDenomination;
        }

        public String getGiftStatus() {
            return giftStatus;
        }

        public String getGiftValue() {
            return giftValue;
        }

        public String getIsVipPrice() {
            return isVipPrice;
        }
    }
}
