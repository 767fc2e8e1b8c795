package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.foodoperation;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/order/foodOperation: data is the order after the operation.
 */
public class FoodOperationResponse extends BaseResponse<OrderRecord> {
}
