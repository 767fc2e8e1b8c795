/*
 * Holds an order's invoice details as plain strings, with Lombok generating getters, setters and
 * toString; no value is checked or converted.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
public class OrderInvoiceInfoRecord {
     private String invoiceTaxpayerIdentCode;
     private String invoiceTaxAmount;
     private String invoiceAmount;
     private String invoiceTitle;
     private String invoiceTaxRate;
}
