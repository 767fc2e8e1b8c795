/*
 * Typed envelope of the exit check reply, whose data is a single object holding only a result
 * string, with Lombok-made accessors.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.exitCheck;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Reply of saas/order/exitcheck: data.result.
 */
public class ExitCheckResponse extends BaseResponse<ExitCheckResponse.Data> {

    @Getter
    @Setter
    @ToString
    public static class Data {
        private String result;
    }
}
