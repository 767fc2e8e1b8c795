package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Reply of deliver/saas/order/add: data holds the estimate.
 */
public class AddDeliveryResponse extends BaseResponse<AddDeliveryData> {
}
