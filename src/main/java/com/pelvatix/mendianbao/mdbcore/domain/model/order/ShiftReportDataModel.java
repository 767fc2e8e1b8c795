/*
 * Holds shift report data through Lombok accessors: a shift key, an integer spare cash amount,
 * print text and a remark.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class ShiftReportDataModel {
    @Getter
    private String mShiftKey;

    @Getter
    private int mInSpareCashAmount;

    @Getter
    private String mPrintTxt;

    @Getter
    private String mShiftRemark;
}
