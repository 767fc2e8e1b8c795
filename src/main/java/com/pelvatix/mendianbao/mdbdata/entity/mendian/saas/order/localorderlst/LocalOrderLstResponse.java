/*
 * Binds the shared records-response base to the nested Data type. Data takes a list of
 * LocalOrderRecord as its base's type argument and adds group, shop and record-count text fields,
 * which are read through Lombok getters and written through explicit setters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

import lombok.Getter;

public class LocalOrderLstResponse extends BaseRecordsResponse<LocalOrderLstResponse.Data> {

    /**
     * Static, so it can be created without an enclosing LocalOrderLstResponse instance.
     */
    public static class Data extends BaseRecordsData<List<LocalOrderRecord>> {
        @Getter
        private String groupID;
        @Getter
        private String recordCount;
        @Getter
        private String shopID;
        @Getter
        private String shopName;

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        /**
         * The count is kept as text, so it must be parsed before it is compared with the size of
         * any list.
         */
        public void setRecordCount(String recordCount) {
            this.recordCount = recordCount;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Prints only the four fields declared here, because super.toString() is not called, so
         * nothing held by BaseRecordsData appears in the output.
         */
        @Override
        public String toString() {
            return "LocalOrderLstResponse.Data(groupID=" + this.getGroupID() + ", recordCount=" + this.getRecordCount() + ", shopID=" + this.getShopID() + ", shopName=" + this.getShopName() + ")";
        }
    }

}
