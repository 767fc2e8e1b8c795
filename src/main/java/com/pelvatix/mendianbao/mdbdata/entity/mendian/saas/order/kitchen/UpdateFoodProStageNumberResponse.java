package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/updatefoodprostagenumber; only code and msg are read.
 */
public class UpdateFoodProStageNumberResponse extends BaseResponse<Object> {
}
