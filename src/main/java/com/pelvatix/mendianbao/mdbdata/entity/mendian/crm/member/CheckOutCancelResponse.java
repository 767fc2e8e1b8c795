/*
 * Types a response as BaseResponse carrying an OrderRecord payload, declaring nothing else.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class CheckOutCancelResponse extends BaseResponse<OrderRecord> {
}
