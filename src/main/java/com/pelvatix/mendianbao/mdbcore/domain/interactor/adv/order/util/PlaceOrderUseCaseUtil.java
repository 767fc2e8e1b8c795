/*
 * Static-only helper for the order-placing flow whose single method hands back the printed order
 * model it is given; the private constructor keeps the class from being instantiated.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

/**
 * 下单交互工具类
 *
 */

public class PlaceOrderUseCaseUtil {

    private static final String LOG_TAG = PlaceOrderUseCaseUtil.class.getSimpleName();

    private PlaceOrderUseCaseUtil(){
        super();
    }

    /**
     * 将打印内容插入订单模型
     * @param orderModel
     * @param printedOrderModel
     * @return printedOrderModel
     */
    public static OrderModel insertPrintContent(OrderModel orderModel, OrderModel printedOrderModel){
        // The result is the printedOrderModel argument itself; orderModel plays no part in it.
        return printedOrderModel;
    }
}
