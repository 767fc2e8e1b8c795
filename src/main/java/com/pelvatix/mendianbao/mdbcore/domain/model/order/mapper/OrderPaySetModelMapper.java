/*
 * Unwraps a pay-set response into an OrderModel by delegating its data to OrderModelMapper; a
 * second overload returns the newer of two orders.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.payset.OrderPaySetResponse;

public class OrderPaySetModelMapper {
    public static OrderModel transform(OrderPaySetResponse response) {

        // Returns null unless Precondition.isDataNotNull accepts the response, and only then maps
        // getData.
        return Precondition.isDataNotNull(response) ?
                OrderModelMapper.transform(response.getData()) : null;

    }

    /**
     * Ignores localOrder and returns newOrder unchanged; nothing is merged.
     */
    public static OrderModel transform(OrderModel localOrder, OrderModel newOrder) {
        return newOrder;

    }
}
