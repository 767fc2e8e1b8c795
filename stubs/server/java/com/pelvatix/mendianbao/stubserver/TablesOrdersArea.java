/*
 * Stands in for the back office's tables and orders API.
 */
package com.pelvatix.mendianbao.stubserver;

/**
 * Area: tables and orders (saas/order/getTableStatusLst.ajax, tableOperation, submitOrder, foodOperation, getOrderByOrderKey, updateOrderHead, getLocalOrderLst, orderDiscountSet, batchCancelOrder, querytablelocked/tablelocked/cancelTableLocked, ...). Orders live in ServerState.orders; tables in tables.json; a change to a table sends PushHub.TABLE_STATUS.
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class TablesOrdersArea extends BaseArea {
    public TablesOrdersArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
    }
}
