/*
 * Response type for the table-status list: Data sets List<TableStatusRecord> as the record type of
 * BaseRecordsData and adds an areaList of strings with Lombok accessors. Its generated toString
 * shows only areaList, because Lombok leaves out inherited fields by default.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取桌台状态列表
 */
public class GetTableStatusLstResponse extends BaseRecordsResponse<GetTableStatusLstResponse.Data> {
    @ToString
    public static class Data extends BaseRecordsData<List<TableStatusRecord>> {
        // 区域
        @Setter
        @Getter
        private List<String> areaList;
    }
}
