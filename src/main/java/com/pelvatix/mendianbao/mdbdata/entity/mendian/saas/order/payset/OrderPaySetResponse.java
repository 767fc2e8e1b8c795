package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.payset;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/order/orderPaySet: data is the order after the payment change.
 */
public class OrderPaySetResponse extends BaseResponse<OrderRecord> {
}
