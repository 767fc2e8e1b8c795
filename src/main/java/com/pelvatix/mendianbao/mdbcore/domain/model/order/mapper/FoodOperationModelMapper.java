/*
 * Unwraps a food operation response into an OrderModel by passing its data to
 * OrderModelMapper.transform, but only once Precondition.isDataNotNull accepts the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.foodoperation.FoodOperationResponse;

public class FoodOperationModelMapper {

    private FoodOperationModelMapper() {
    }

    /**
     * The order the server sent back; null when the response carries none.
     */
    public static OrderModel transform(FoodOperationResponse response) {
        // The check must run first, because getData is called only after it passes.
        return Precondition.isDataNotNull(response) ?
                OrderModelMapper.transform(response.getData()) : null;
    }
}
