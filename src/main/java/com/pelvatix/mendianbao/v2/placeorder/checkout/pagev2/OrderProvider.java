package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;

/**
 * Gives checkout parts access to the current order session.
 */
public interface OrderProvider {

    OrderSession getOrderSession();
}
