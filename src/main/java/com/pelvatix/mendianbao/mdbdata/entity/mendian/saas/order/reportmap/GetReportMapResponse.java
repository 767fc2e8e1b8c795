package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportmap;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/getReportMap.
 */
public class GetReportMapResponse extends BaseResponse<Object> {
}
