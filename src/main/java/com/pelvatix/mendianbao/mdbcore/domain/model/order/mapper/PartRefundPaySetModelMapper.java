/*
 * Maps a part-refund response to an OrderModel by passing its data to OrderModelMapper, and gives
 * null when Precondition.isDataNotNull(response) is false.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.partrefund.PartRefundResponse;

public class PartRefundPaySetModelMapper {
    public static OrderModel transform(PartRefundResponse response) {
        return Precondition.isDataNotNull(response) ?
                OrderModelMapper.transform(response.getData()) : null;
    }

    /**
     * Merging ignores oldModel and returns newModel as is, so a null newModel gives null.
     */
    public static OrderModel transform(OrderModel oldModel, OrderModel newModel) {
        return newModel;
    }
}
