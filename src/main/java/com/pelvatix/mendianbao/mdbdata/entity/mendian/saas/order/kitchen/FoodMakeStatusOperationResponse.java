/*
 * Typed envelope for the food make status operation reply; its data object carries only the
 * deliverNo string, with Lombok supplying the getter, setter and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Reply of saas/order/foodmakestatusoperation: data.deliverNo is the order's deliver number.
 */
public class FoodMakeStatusOperationResponse extends BaseResponse<FoodMakeStatusOperationResponse.Data> {

    @Getter
    @Setter
    @ToString
    public static class Data {
        private String deliverNo;
    }
}
