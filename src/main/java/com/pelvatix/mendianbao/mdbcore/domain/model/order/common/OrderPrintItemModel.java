/*
 * Describes one print job: its content, the target printer key and the copy count.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderPrintItemModel implements Serializable {
    private int copies;
    private String printContent;
    private String printerKey;
}
