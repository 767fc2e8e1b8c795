/*
 * Typed response for looking up one order by its key: it binds BaseResponse's payload to
 * OrderRecord, and its toString also prints the inherited fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

import lombok.ToString;

@ToString(callSuper = true)
public class GetOrderByOrderKeyResponse extends BaseResponse<OrderRecord> {
}
