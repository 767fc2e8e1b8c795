/*
 * Response wrapper for a gift card query, carrying two balance amounts as Strings and a numeric
 * status.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class QueryGiftCardRespEntity extends BaseResponse<QueryGiftCardRespEntity.Data> {

    public static class Data {

        private String moneyBalance;
        private String giveBalance;
        /**
         * A primitive int, so an unset status reads as 0 rather than null, and a status of 0
         * cannot be told apart from one never filled in. In QueryGiftCardRespEntity2 the field of
         * the same name is a String.
         */
        private int    giftStatus;

        public void setMoneyBalance(String moneyBalance) {
            this.moneyBalance = moneyBalance;
        }

        public void setGiveBalance(String giveBalance) {
            this.giveBalance = giveBalance;
        }

        public void setGiftStatus(int giftStatus) {
            this.giftStatus = giftStatus;
        }

        @Override
        public String toString() {
            return "QueryGiftCardRespEntity.Data(moneyBalance=" + getMoneyBalance() + ", giveBalance=" + getGiveBalance() + ", giftStatus=" + getGiftStatus() + ")";
        }

        public String getMoneyBalance() {
            return moneyBalance;
        }

        public String getGiveBalance() {
            return giveBalance;
        }

        public int getGiftStatus() {
            return giftStatus;
        }
    }
}
