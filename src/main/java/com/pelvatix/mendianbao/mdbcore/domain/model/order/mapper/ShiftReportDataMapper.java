/*
 * Maps either of two shift responses, a report lookup or a shift save, to a ShiftReportDataModel.
 * Both public overloads pull out the ShiftRecord and pass it to the private transform. That method
 * copies the shift key, spare cash amount, print text and remark.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.ShiftReportDataModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.GetShiftReportDataResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.SaveShiftData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.ShiftRecord;

public class ShiftReportDataMapper {

    private ShiftReportDataMapper() {
    }

    public static ShiftReportDataModel transform(GetShiftReportDataResponse response) {
        // A null response becomes a null record, which the private method turns into an empty
        // model.
        return transform(response == null ? null : response.getData());
    }

    public static ShiftReportDataModel transform(SaveShiftData response) {
        // Same path as the lookup overload, so both responses produce the same model shape.
        return transform(response == null ? null : response.getData());
    }

    private static ShiftReportDataModel transform(ShiftRecord record) {
        ShiftReportDataModel model = new ShiftReportDataModel();
        if (record != null) {
            model.setShiftKey(record.getShiftKey());
            model.setInSpareCashAmount(record.getInSpareCashAmount());
            model.setPrintTxt(record.getPrintTxt());
            model.setShiftRemark(record.getShiftRemark());
        }
        return model;
    }
}
