package com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * Shows the pay list of an order. With changKeyboard true the button pad shows the order page,
 * otherwise the checkout page.
 */
public class RenderPayListEvent extends BasePlaceOrderEvent {
    private final OrderModel mOrder;
    private final boolean mChangKeyboard;

    private RenderPayListEvent(OrderModel order, boolean changKeyboard) {
        mOrder = order;
        mChangKeyboard = changKeyboard;
    }

    public static RenderPayListEvent forOrder(OrderModel order, boolean changKeyboard) {
        return new RenderPayListEvent(order, changKeyboard);
    }

    public OrderModel getOrder() {
        return mOrder;
    }

    public boolean isChangKeyboard() {
        return mChangKeyboard;
    }

    @Override
    public String toString() {
        return "RenderPayListEvent(mChangKeyboard=" + mChangKeyboard + ")";
    }
}
