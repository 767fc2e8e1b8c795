/*
 * Stands in for the back office's payments API.
 */
package com.pelvatix.mendianbao.stubserver;

/**
 * Area: payments (saas/order/orderPaySet, getOrderCheckoutQRCode, queryOrderPayStatusResult, partRefund, allOrderChargeBack, orderCancelCheckout, ...). A scanned pay code or a shown QR code is a third-party payment: store it in ServerState.thirdPartyPayments UNPAID and answer unpaid; the server never sets one paid (only test code does, from the testing package).
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class PaymentsArea extends BaseArea {
    public PaymentsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
    }
}
