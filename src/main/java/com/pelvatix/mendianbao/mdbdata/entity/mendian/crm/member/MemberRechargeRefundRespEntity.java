/*
 * Response wrapper whose Data payload has no fields, so Data carries nothing beyond its fixed
 * toString text.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class MemberRechargeRefundRespEntity
        extends BaseResponse<MemberRechargeRefundRespEntity.Data> {
    public static class Data {
        @Override
        public String toString() {
            return "MemberRechargeRefundRespEntity.Data()";
        }
    }
}
