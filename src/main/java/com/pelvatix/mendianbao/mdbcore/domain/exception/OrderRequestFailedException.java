package com.pelvatix.mendianbao.mdbcore.domain.exception;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

/**
 * A refused order request, carrying the order as the caller last knew it.
 */
public class OrderRequestFailedException extends RequestFailedException {

    private final OrderModel mOrder;

    public OrderRequestFailedException(String message, String code, OrderModel order) {
        super(message, code);
        this.mOrder = order;
    }

    public OrderModel getOrder() {
        return this.mOrder;
    }
}
