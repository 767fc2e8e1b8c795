/*
 * Stands in for the back office's received orders API.
 */
package com.pelvatix.mendianbao.stubserver;

/**
 * Area: received orders (saas/order/getCloudOrderLst, getCloudOrderDetail, accept, reject, refund, rejectRefund, getUntreated, submit, takeoutConfirm, confirmTakeout, deliver/saas/...). A new received order sends PushHub.NEW_RECV_ORDER.
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class RecvOrdersArea extends BaseArea {
    public RecvOrdersArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
    }
}
