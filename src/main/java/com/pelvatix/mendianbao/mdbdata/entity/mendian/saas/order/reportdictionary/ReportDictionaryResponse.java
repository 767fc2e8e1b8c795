/*
 * Response for the report dictionary. BaseResponse is typed with the nested Data class, which
 * groups many option lists.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class ReportDictionaryResponse extends BaseResponse<ReportDictionaryResponse.Data> {
    @Getter
    @Setter
    @ToString
    public static class Data extends BaseRecordsData<Void> {
        private String recordCount;
        /**
         * Every list uses ReportDictionaryRecord, so each category shares the same key, value and
         * sortIndex shape.
         */
        private List<ReportDictionaryRecord> timeNameLst;
        private List<ReportDictionaryRecord> compositeReportName;
        private List<ReportDictionaryRecord> duplicateSelectionReportName;
        private List<ReportDictionaryRecord> fdTypeLst;
        private List<ReportDictionaryRecord> areaLst;
        private List<ReportDictionaryRecord> orderType;
        private List<ReportDictionaryRecord> paySubjectLst;
        private List<ReportDictionaryRecord> checkoutByLst;
        private List<ReportDictionaryRecord> siteLst;
    }
}
