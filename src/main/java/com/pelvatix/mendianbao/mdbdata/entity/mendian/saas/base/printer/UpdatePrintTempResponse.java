/*
 * Models a response whose payload type, Data, declares no fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class UpdatePrintTempResponse extends BaseResponse<UpdatePrintTempResponse.Data> {


    public static class Data {
    }
}
