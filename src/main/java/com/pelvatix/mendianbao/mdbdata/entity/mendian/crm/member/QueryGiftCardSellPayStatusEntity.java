/*
 * Response wrapper whose Data payload is a list of Record entries, each holding only a payment
 * status String.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class QueryGiftCardSellPayStatusEntity extends BaseResponse<QueryGiftCardSellPayStatusEntity.Data> {

    public static class Data {

        /**
         * Null until setRecords is called. The setter and getter pass the list reference through
         * unchanged, so null and empty must both be handled and changes to the list are shared.
         */
        private List<Record> records;

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "QueryGiftCardSellPayStatusEntity.Data(records=" + getRecords() + ")";
        }

        public List<Record> getRecords() {
            return records;
        }
    }

    public static class Record {

        private String payStatus;

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        @Override
        public String toString() {
            return "QueryGiftCardSellPayStatusEntity.Record(payStatus=" + getPayStatus() + ")";
        }

        public String getPayStatus() {
            return payStatus;
        }
    }
}
