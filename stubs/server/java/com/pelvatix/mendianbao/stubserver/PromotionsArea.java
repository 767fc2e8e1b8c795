/*
 * Stands in for the back office's promotions API.
 */
package com.pelvatix.mendianbao.stubserver;

/**
 * Area: promotions (saas/promotion/list, execute, executeV2, executeByPromotion(V2), cancelPromotionV2, resetPromotion, saas/order/prepareConsume, thirdPartyVerify, meituan voucher calls, crm/voucher/...).
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class PromotionsArea extends BaseArea {
    public PromotionsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
    }
}
