package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of deliver/saas/shop/auth/query: data.platforms lists the delivery platforms.
 */
public class RecvDeliveryResponse extends BaseResponse<DistributyData> {
}
