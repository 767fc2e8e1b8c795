/*
 * Stands in for the back office's members and cards API.
 */
package com.pelvatix.mendianbao.stubserver;

/**
 * Area: members and cards (crm/card/..., crm/mobile/..., gift cards crm/..., saas/crm/params/get). Members are in members.json. Paths shared by two app methods (crm/card/get, create, option, changeCardPWD, saveMoney, queryCardSaveMoneyPayStatusResult, crm/mobile/code, crm/queryGiftCardByCardNOAndPwd) are registered once and answer a body that fills both response types.
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class MembersCardsArea extends BaseArea {
    public MembersCardsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
    }
}
