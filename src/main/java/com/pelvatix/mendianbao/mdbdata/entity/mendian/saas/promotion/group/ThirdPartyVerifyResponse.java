/*
 * Wraps a list of ThirdPartyVerifyRecord in BaseRecordsData and adds orderCount as text. Nothing
 * checks that orderCount matches the size of the list.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class ThirdPartyVerifyResponse extends BaseRecordsResponse<ThirdPartyVerifyResponse.Data> {
    public static class Data extends BaseRecordsData<List<ThirdPartyVerifyRecord>> {
        private String orderCount;

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }
    }
}
