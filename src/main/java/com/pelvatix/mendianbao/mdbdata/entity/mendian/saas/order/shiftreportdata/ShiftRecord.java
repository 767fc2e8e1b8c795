/*
 * Shift record with a key, spare cash, print text and a remark; Lombok generates its accessors.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShiftRecord extends BaseRecordsData<Void> {
    private String shiftKey;
    /**
     * 零钱
     */
    private int inSpareCashAmount;
    private String printTxt;
    private String shiftRemark;

}
