package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/confirmTakeout: data is the platform order's new state.
 */
public class ConfirmTakeoutResponse extends BaseResponse<BaseRecvOrderOperationData> {
}
