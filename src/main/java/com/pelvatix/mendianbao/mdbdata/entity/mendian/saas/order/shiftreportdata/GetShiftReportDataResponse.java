package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/getShiftReportData: data is the shift record.
 */
public class GetShiftReportDataResponse extends BaseResponse<ShiftRecord> {
}
