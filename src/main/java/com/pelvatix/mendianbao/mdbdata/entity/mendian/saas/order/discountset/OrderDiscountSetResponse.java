package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.discountset;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/order/orderDiscountSet: data is the order as it stands after the discount.
 */
public class OrderDiscountSetResponse extends BaseResponse<OrderRecord> {
}
