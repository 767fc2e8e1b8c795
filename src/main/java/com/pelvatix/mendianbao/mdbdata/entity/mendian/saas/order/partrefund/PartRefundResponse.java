/*
 * Response type for a partial refund that binds BaseResponse's payload to OrderRecord and adds no
 * fields of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.partrefund;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class PartRefundResponse extends BaseResponse<OrderRecord> {
}
