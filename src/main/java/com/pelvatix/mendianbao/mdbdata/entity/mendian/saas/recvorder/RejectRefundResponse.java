package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/rejectRefund: data is the platform order's new state.
 */
public class RejectRefundResponse extends BaseResponse<BaseRecvOrderOperationData> {
}
