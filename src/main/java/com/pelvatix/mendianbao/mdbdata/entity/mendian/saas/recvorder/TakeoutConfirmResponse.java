package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of saas/order/takeoutConfirm: data is the platform order's new state.
 */
public class TakeoutConfirmResponse extends BaseResponse<BaseRecvOrderOperationData> {
}
