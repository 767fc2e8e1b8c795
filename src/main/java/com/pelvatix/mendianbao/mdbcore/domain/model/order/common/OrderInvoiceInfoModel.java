/*
 * Holds the title, taxpayer identification code, amount, tax amount and tax rate of an order's
 * invoice; Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * The invoice asked for on an order.
 */
@Data
public class OrderInvoiceInfoModel implements Serializable {

    private String invoiceTitle;
    private String invoiceTaxpayerIdentCode;
    private BigDecimal invoiceAmount;
    private BigDecimal invoiceTaxAmount;
    private BigDecimal invoiceTaxRate;
}
