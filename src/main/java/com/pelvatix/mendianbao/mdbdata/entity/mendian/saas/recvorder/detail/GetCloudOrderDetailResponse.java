/*
 * Fixes BaseResponse's type parameter to RecvOrderDetailRecord, adding no members.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class GetCloudOrderDetailResponse extends BaseResponse<RecvOrderDetailRecord> {
}
