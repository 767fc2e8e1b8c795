/*
 * Immutable-by-construction pair of the promotions returned by a promotion query and the order
 * they were queried for. It is created through the static from method. The setters still allow
 * either part to be replaced afterwards.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

/**
 * 复合查询优惠响应结果
 *
 */

public class CompositeQueryPromotionResult {

    /**
     * May be null or empty, depending on what the mapper returned.
     */
    private List<ExecuteV2Model> mPromotions;
    /**
     * Null when no order was saved before the query.
     */
    private OrderModel mOrder;

    public void setOrder(OrderModel mOrder) {
        this.mOrder = mOrder;
    }

    public void setPromotions(List<ExecuteV2Model> mPromotions) {
        this.mPromotions = mPromotions;
    }

    @Override
    public String toString() {
        return "CompositeQueryPromotionResult(" +
                "mPromotions=" + getPromotions() +
                ", mOrder=" + getOrder() +
                ')';
    }

    public List<ExecuteV2Model> getPromotions() {
        return mPromotions;
    }

    public OrderModel getOrder() {
        return mOrder;
    }

    /**
     * Private, so the static from factory is the only way to create one.
     */
    private CompositeQueryPromotionResult(List<ExecuteV2Model> mPromotions, OrderModel mOrder) {
        this.mPromotions = mPromotions;
        this.mOrder = mOrder;
    }

    public static CompositeQueryPromotionResult from(List<ExecuteV2Model> promotions, OrderModel order) {
        return new CompositeQueryPromotionResult(promotions, order);
    }
}
