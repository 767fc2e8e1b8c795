package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/enddaycheck.
 */
public class EndDayCheckResponse extends BaseResponse<Object> {
}
