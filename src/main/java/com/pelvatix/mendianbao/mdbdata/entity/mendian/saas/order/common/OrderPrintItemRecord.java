/*
 * Holds one print job: content, printer key and copies, which stays zero unless set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
public class OrderPrintItemRecord {
     private int copies;
     private String printContent;
     private String printerKey;
}
