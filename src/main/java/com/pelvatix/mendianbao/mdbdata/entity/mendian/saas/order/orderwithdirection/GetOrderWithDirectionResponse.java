/*
 * Typed envelope for the order list reply; the nested Data binds records to a list of OrderRecord,
 * the same type the single-order replies here use as their whole data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderwithdirection;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;
import java.util.List;

/**
 * Reply of saas/order/getOrderWithDirection: data.records lists the orders.
 */
public class GetOrderWithDirectionResponse extends BaseRecordsResponse<GetOrderWithDirectionResponse.Data> {

    public static class Data extends BaseRecordsData<List<OrderRecord>> {
    }
}
