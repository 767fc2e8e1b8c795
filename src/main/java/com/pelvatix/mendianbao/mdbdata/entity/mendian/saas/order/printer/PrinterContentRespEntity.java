/*
 * Response wrapper whose Data payload carries print output: a list of text strings and a list of
 * OrderPrintItemRecord entries. Lombok supplies the getters and toString, while the setters store
 * each list exactly as passed.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

public class PrinterContentRespEntity extends BaseResponse<PrinterContentRespEntity.Data> {

    @ToString
    @Getter
    public static class Data {

        /**
         * Null until set; the setter keeps the caller's list reference, so later changes to that
         * list show through this field.
         */
        private List<String> printContent;

        /**
         * Holds OrderPrintItemRecord entries; like printContent, it is stored by reference and is
         * null when never set.
         */
        private List<OrderPrintItemRecord> separatePrints;

        public void setPrintContent(List<String> printContent) {
            this.printContent = printContent;
        }

        public void setSeparatePrints(List<OrderPrintItemRecord> separatePrints) {
            this.separatePrints = separatePrints;
        }
    }

}
