/*
 * Turns the reply of running one promotion on an order into the app's order model by handing the
 * reply's order data to OrderModelMapper; the class is only used through its static method.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotion.ExecuteByPromotionResponse;

public class ExecuteByPromotionMapper {

    /**
     * Private so the class is never instantiated.
     */
    private ExecuteByPromotionMapper() {
    }

    /**
     * The order as it is after the promotion; null when the response carries none.
     */
    public static OrderModel transform(ExecuteByPromotionResponse response) {
        return Precondition.isDataNotNull(response) ?
                OrderModelMapper.transform(response.getData()) : null;
    }
}
