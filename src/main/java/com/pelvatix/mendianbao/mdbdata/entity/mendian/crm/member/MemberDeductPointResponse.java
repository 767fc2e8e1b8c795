package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * 扣减会员积分操作
 *
 */

public class MemberDeductPointResponse extends BaseResponse<Object> {

}
