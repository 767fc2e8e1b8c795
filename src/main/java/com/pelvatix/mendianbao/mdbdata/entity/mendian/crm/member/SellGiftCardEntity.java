/*
 * Response wrapper whose Data payload is a list of RecordData entries, each pairing a receipt text
 * with a payment status, both plain Strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class SellGiftCardEntity extends BaseResponse<SellGiftCardEntity.Data> {

    public static class Data {

        /**
         * Null until setRecords runs. The list reference is stored and returned as is, so a null
         * list and an empty list need separate handling by callers.
         */
        private List<RecordData> records;

        public void setRecords(List<RecordData> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "SellGiftCardEntity.Data(records=" + getRecords() + ")";
        }

        public List<RecordData> getRecords() {
            return records;
        }
    }

    public static class RecordData {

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
            // Prints both fields through their getters, so unset values show as null.
            return "SellGiftCardEntity.RecordData(transReceiptsTxt=" + getTransReceiptsTxt() + ", payStatus=" + getPayStatus() + ")";
        }

        public String getTransReceiptsTxt() {
            return transReceiptsTxt;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }
}
