package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/promotion/executeByPromotionV2: data is the order with the promotion.
 */
public class ExecuteByPromotionV2Response extends BaseResponse<OrderRecord> {
}
