/*
 * Stands in for the back office's kitchen and reports API.
 */
package com.pelvatix.mendianbao.stubserver;

/**
 * Area: kitchen and reports (/saas/order/cooked.ajax, foodmakestatusoperation, getKitchenMaFoodLst, updatefoodprostagenumber, getReportDictionary, getReportMap, getShiftReportData, saveShiftData, endDay, enddaycheck, getPrintContent, printer/content, matchFood, saas/print/format, saas/invoice/customer, queryCompositeBizData, exitcheck).
 * Each route computes its answer from the state and the call, and keeps the changes it makes.
 */
public final class KitchenReportsArea extends BaseArea {
    public KitchenReportsArea(ServerState state, PushHub push) {
        super(state, push);
    }

    @Override
    public void register(Routes routes) {
        // The part that owns these jobs adds its routes here: routes.add("saas/order/...", this::x);
    }
}
