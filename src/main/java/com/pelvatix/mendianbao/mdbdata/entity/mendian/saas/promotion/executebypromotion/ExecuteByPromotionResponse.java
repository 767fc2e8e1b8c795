package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotion;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/promotion/executeByPromotion: data is the order with the promotion.
 */
public class ExecuteByPromotionResponse extends BaseResponse<OrderRecord> {
}
