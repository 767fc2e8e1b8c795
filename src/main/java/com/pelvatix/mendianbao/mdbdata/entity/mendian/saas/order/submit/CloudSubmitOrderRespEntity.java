package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/order/submitOrder and saas/promotion/resetPromotion: data is the order as saved.
 */
public class CloudSubmitOrderRespEntity extends BaseResponse<OrderRecord> {
}
