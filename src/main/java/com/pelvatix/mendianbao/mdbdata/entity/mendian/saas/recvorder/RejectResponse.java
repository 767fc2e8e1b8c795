package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/reject: data is the platform order's new state.
 */
public class RejectResponse extends BaseResponse<BaseRecvOrderOperationData> {
}
