/*
 * Callbacks for changing a pending order, plus a paired Fjz request and completion notice.
 */
package com.pelvatix.mendianbao.v2.home;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface OnModifyBillOrderListener {
    void onModifyPendingOrder(OrderModel order);

    void onFjzRequested(OrderModel order);

    void onFjzCompleted();
}
