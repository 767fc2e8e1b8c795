/*
 * Callback through which a host receives an order the user chose to edit.
 */
package com.pelvatix.mendianbao.v2.billv2;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface OnModifyOrderListener {
    void onModifyOrder(OrderModel order);
}
