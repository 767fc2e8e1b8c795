package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

/**
 * Reply of saas/order/updateOrderInvoice: data is the order with its invoice info.
 */
public class UpdateOrderInvoiceResponse extends BaseResponse<OrderRecord> {
}
