package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/saveShiftData: data is the saved shift record.
 */
public class SaveShiftData extends BaseResponse<ShiftRecord> {
}
