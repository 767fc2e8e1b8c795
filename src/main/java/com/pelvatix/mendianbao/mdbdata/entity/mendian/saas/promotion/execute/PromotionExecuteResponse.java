/*
 * Response type for promotion execution: Data types its records as List<PromotionExecuteRecord>
 * and adds orderCount, a string with Lombok accessors. Its generated toString shows only
 * orderCount, not the inherited records.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 促销方案执行
 */
public class PromotionExecuteResponse extends BaseRecordsResponse<PromotionExecuteResponse.Data> {

    @ToString
    public static class Data extends BaseRecordsData<List<PromotionExecuteRecord>> {
        @Setter
        @Getter
        private String orderCount;
    }
}
