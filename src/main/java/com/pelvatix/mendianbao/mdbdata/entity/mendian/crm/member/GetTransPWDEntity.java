/*
 * Binds BaseResponse to an empty Data type, so this response carries no payload fields of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.ToString;

public class GetTransPWDEntity extends BaseResponse<GetTransPWDEntity.Data> {

    @ToString
    public static class Data {

    }
}
