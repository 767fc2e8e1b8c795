/*
 * Holds a refund's printable result: the tip value, a list of per-printer print jobs and receipt
 * text; Lombok generates getters, setters and toString only.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RefundInBillModel {
    private int tips;
    private List<OrderPrintItemModel> printLst;
    private String printContent;
}
