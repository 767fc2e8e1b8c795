/*
 * Response type for a table operation: Data uses List<TableStatusRecord> as its records, the same
 * record type as the table-status list, and adds printLst of OrderPrintItemRecord entries.
 * Lombok's toString here lists only printLst, since inherited fields are excluded unless callSuper
 * is set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 桌台操作
 */
public class TableOperationResponse extends BaseRecordsResponse<TableOperationResponse.Data> {
    @ToString
    public static class Data extends BaseRecordsData<List<TableStatusRecord>> {
        @Setter
        @Getter
        private List<OrderPrintItemRecord> printLst;
    }
}
