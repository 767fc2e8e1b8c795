/*
 * Gson-mapped reply body whose nested Data holds a list of RecvOrderRecord entries, a count and a
 * Page. Data overrides the BaseRecordsData record accessors, so code written against the base
 * types reads the same list Gson fills.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order;

import com.google.gson.annotations.SerializedName;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

public class GetCloudOrderLstResponse extends BaseRecordsResponse<GetCloudOrderLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<RecvOrderRecord>> {

        /**
         * Gson fills this list from the JSON key "orderLst", not "records". Renaming the field
         * keeps parsing intact, but changing the annotation value stops the list being read.
         */
        @SerializedName("orderLst")
        protected List<RecvOrderRecord> records;

        @Override
        public String toString() {
            return "GetCloudOrderLstResponse.Data(" +
                    "records=" + this.getRecords() + ", orderCount=" + this.getOrderCount() + ", page=" + this.getPage() + ")";
        }

        private String orderCount;
        private Page page;

        @Override
        public List<RecvOrderRecord> getRecords() {
            return records;
        }

        @Override
        public void setRecords(List<RecvOrderRecord> records) {
            this.records = records;
        }

        /**
         * The count stays text. Integer.parseInt is needed before any arithmetic, and it throws
         * NumberFormatException when the value is null or non-numeric.
         */
        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }



        public Page getPage() {
            return page;
        }

        public void setPage(Page page) {
            this.page = page;
        }

    }

}
