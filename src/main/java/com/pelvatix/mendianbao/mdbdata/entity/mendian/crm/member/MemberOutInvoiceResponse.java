/*
 * Response wrapper whose Data payload carries one invoice string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;

/**
 * 外部发票信息
 *
 */

public class MemberOutInvoiceResponse extends BaseResponse<MemberOutInvoiceResponse.Data> {


    /***
     * 数据集
     */
    public static class Data  {

       /**
        * Getter only, so only same-package code or reflection can set this field.
        */
       @Getter
       String invoiceValue;

    }

}
