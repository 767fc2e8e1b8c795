/*
 * Holds print output as a list of text lines plus a list of separate print items, using Lombok
 * accessors.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class PrintContentModel {
    @Getter
    private List<String> printContent;

    @Getter
    private List<OrderPrintItemModel> separatePrints;
}
