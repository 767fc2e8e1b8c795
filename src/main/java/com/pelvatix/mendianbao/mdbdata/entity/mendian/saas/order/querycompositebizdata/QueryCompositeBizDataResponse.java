/*
 * Response carrying a Data payload of 26 string fields: a report title, a report footer and 24
 * named report sections. Unlike the qrcode responses, the outer class extends BaseResponse, not
 * BaseRecordsResponse, while Data still extends BaseRecordsData with Void as its type argument.
 * Lombok generates the getters and toString, and each hand-written setter just assigns one field
 * without checking it. Each field is null until its setter runs, so a caller reading a section it
 * did not receive gets null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.querycompositebizdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;
import lombok.ToString;

/**
 * The payload is a single Data object; all report text sits in Data's flat string fields.
 */
public class QueryCompositeBizDataResponse extends BaseResponse<QueryCompositeBizDataResponse.Data> {

    @Getter
    @ToString
    public static class Data extends BaseRecordsData<Void> {

        /**
         * Field names are kept as they stand; Lombok derives the getters from them, such as
         * getGJReport, so renaming a field changes its getter's name too.
         */
        private String GJReport;

        private String DBCPReport;

        private String ZDXQReport;

        private String KPZDReport;

        private String HYMXReport;

        private String TCReport;

        private String ZHReport;

        /**
         * reportFoot and reportTitle are the only fields here not named after a report section;
         * they are stored like the rest.
         */
        private String reportFoot;

        private String DCRYReport;

        private String HYHZReport;

        private String ZFZDReport;

        private String ZCReport;

        private String RHBKReport;

        private String TCYYReport;

        private String ZZRYReport;

        private String CPKMReport;

        private String FLPHReport;

        private String YYSDReport;

        private String reportTitle;

        private String LSCReport;

        private String ZTQYReport;

        private String SYRYReport;

        private String XSPHReport;

        private String XSTCReport;

        private String QDReport;

        private String CPFLReport;

        /**
         * The setters run alphabetically, not in field order, and each just assigns its value; any
         * setter added for a new field must match that field's name so the getter and setter stay
         * paired.
         */
        public void setCPFLReport(String CPFLReport) {
            this.CPFLReport = CPFLReport;
        }

        public void setCPKMReport(String CPKMReport) {
            this.CPKMReport = CPKMReport;
        }

        public void setDBCPReport(String DBCPReport) {
            this.DBCPReport = DBCPReport;
        }

        public void setDCRYReport(String DCRYReport) {
            this.DCRYReport = DCRYReport;
        }

        public void setFLPHReport(String FLPHReport) {
            this.FLPHReport = FLPHReport;
        }

        public void setGJReport(String GJReport) {
            this.GJReport = GJReport;
        }

        public void setHYHZReport(String HYHZReport) {
            this.HYHZReport = HYHZReport;
        }

        public void setHYMXReport(String HYMXReport) {
            this.HYMXReport = HYMXReport;
        }

        public void setKPZDReport(String KPZDReport) {
            this.KPZDReport = KPZDReport;
        }

        public void setLSCReport(String LSCReport) {
            this.LSCReport = LSCReport;
        }

        public void setQDReport(String QDReport) {
            this.QDReport = QDReport;
        }

        public void setRHBKReport(String RHBKReport) {
            this.RHBKReport = RHBKReport;
        }

        public void setReportFoot(String reportFoot) {
            this.reportFoot = reportFoot;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public void setSYRYReport(String SYRYReport) {
            this.SYRYReport = SYRYReport;
        }

        public void setTCReport(String TCReport) {
            this.TCReport = TCReport;
        }

        public void setTCYYReport(String TCYYReport) {
            this.TCYYReport = TCYYReport;
        }

        public void setXSPHReport(String XSPHReport) {
            this.XSPHReport = XSPHReport;
        }

        public void setXSTCReport(String XSTCReport) {
            this.XSTCReport = XSTCReport;
        }

        public void setYYSDReport(String YYSDReport) {
            this.YYSDReport = YYSDReport;
        }

        public void setZCReport(String ZCReport) {
            this.ZCReport = ZCReport;
        }

        public void setZDXQReport(String ZDXQReport) {
            this.ZDXQReport = ZDXQReport;
        }

        public void setZFZDReport(String ZFZDReport) {
            this.ZFZDReport = ZFZDReport;
        }

        public void setZHReport(String ZHReport) {
            this.ZHReport = ZHReport;
        }

        public void setZTQYReport(String ZTQYReport) {
            this.ZTQYReport = ZTQYReport;
        }

        public void setZZRYReport(String ZZRYReport) {
            this.ZZRYReport = ZZRYReport;
        }
    }
}
