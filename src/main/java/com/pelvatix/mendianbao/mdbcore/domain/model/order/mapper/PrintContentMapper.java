/*
 * Builds a PrintContentModel from a printer content response. The print content list is taken over
 * as is, while the separate prints go through OrderModelMapper.transformPrint.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer.PrinterContentRespEntity;

import java.util.ArrayList;

public class PrintContentMapper {

    private PrintContentMapper() {
    }

    /**
     * Missing lists become empty ones.
     */
    public static PrintContentModel transform(PrinterContentRespEntity response) {
        PrintContentModel model = new PrintContentModel();
        // Both lists are set to empty first, so every null path still leaves the model with
        // non-null lists.
        model.setPrintContent(new ArrayList<>());
        model.setSeparatePrints(new ArrayList<>());
        if (response != null && response.getData() != null) {
            if (response.getData().getPrintContent() != null) {
                model.setPrintContent(response.getData().getPrintContent());
            }
            // Only a non-null list reaches transformPrint; otherwise the empty list set above
            // stays.
            if (response.getData().getSeparatePrints() != null) {
                model.setSeparatePrints(OrderModelMapper.transformPrint(response.getData().getSeparatePrints()));
            }
        }
        return model;
    }
}
