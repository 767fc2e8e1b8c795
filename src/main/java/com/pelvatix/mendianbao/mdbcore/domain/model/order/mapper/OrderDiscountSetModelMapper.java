/*
 * Turns the response to setting an order discount into the updated OrderModel, delegating to
 * OrderModelMapper.transform when Precondition.isDataNotNull passes.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.discountset.OrderDiscountSetResponse;

public class OrderDiscountSetModelMapper {

    private OrderDiscountSetModelMapper() {
    }

    /**
     * The order the server sent back; null when the response carries none.
     */
    public static OrderModel transform(OrderDiscountSetResponse response) {
        // Order of evaluation matters here: OrderModelMapper.transform is reached only after the
        // data check succeeds.
        return Precondition.isDataNotNull(response) ?
                OrderModelMapper.transform(response.getData()) : null;
    }
}
