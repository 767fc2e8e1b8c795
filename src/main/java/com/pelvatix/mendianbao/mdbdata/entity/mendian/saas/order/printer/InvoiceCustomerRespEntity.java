/*
 * Response wrapper whose payload is the nested Data class, holding an order key and a block of
 * text. Lombok generates Data's getters and toString, and its hand-written setters only assign
 * each field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;
import lombok.ToString;

public class InvoiceCustomerRespEntity extends BaseResponse<InvoiceCustomerRespEntity.Data> {

    /**
     * Data is the payload type the outer class binds into BaseResponse; both fields stay null
     * until their setters run, and the setters do no null or format checks.
     */
    @ToString
    @Getter
    public static class Data {
        private String orderKey;
        private String printText;

        public void setOrderKey(String orderKey) {
            this.orderKey = orderKey;
        }

        public void setPrintText(String printText) {
            this.printText = printText;
        }
    }
}
