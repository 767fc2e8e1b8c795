package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.cancelpromotionv2;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/promotion/cancelPromotionV2: data is the order without the promotion.
 */
public class CancelPromotionV2Response extends BaseResponse<OrderRecord> {
}
