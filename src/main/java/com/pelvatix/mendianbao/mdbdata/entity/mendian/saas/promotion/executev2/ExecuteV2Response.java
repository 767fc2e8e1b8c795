/*
 * The response's Data holds a list of ExecuteV2Record entries. toString prints a fixed text and
 * never shows the records.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class ExecuteV2Response extends BaseRecordsResponse<ExecuteV2Response.Data> {
    public static class Data extends BaseRecordsData<List<ExecuteV2Record>> {
    }

    @Override
    public String toString() {
        return "ExecuteV2Response()";
    }
}
