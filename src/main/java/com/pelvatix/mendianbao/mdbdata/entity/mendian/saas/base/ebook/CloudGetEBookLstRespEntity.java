/*
 * Gson response model for an e-book list request: the base response carries a Data payload whose
 * records list holds the CloudEBookRecord entries.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook;

import com.google.gson.annotations.SerializedName;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class CloudGetEBookLstRespEntity extends BaseRecordsResponse<CloudGetEBookLstRespEntity.Data> {

    public static class Data extends BaseRecordsData<List<CloudEBookRecord>> {

        /**
         * Gson fills this field from the JSON key "EBookLst", so the Java field name does not have
         * to match the payload.
         */
        @SerializedName("EBookLst")
        protected List<CloudEBookRecord> records;

        @Override
        public List<CloudEBookRecord> getRecords() {
            return records;
        }

        @Override
        public void setRecords(List<CloudEBookRecord> records) {
            this.records = records;
        }

    }
}
