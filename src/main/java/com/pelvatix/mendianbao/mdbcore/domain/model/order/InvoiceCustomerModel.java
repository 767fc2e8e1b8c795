/*
 * Pairs an order key with print text, exposed through Lombok accessors and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class InvoiceCustomerModel {
    @Getter
    private String orderKey;
    @Getter
    private String printText;
}
