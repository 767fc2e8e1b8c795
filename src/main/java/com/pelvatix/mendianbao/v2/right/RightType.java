/*
 * Right codes that RightRequestManger looks for in the user's right string and sends to the right
 * check; each constant holds its code in right.
 */
package com.pelvatix.mendianbao.v2.right;

public enum RightType {
    PLACEORDER_CHECKOUT_ORDER("2010050"),//点单款项洗价
    PLACEORDER_CANCEL_ORDER("2010064"),// 取消整菜
    PLACEORDER_VOID_ORDER("2010056"),// 沽清
    PLACEORDER_CANCEL_PAY("2010061"),// 销售单撤销
    PLACEORDER_CHANGE_ORDER("2010060"), // 反结订单
    MEMBER_CARD_REFUND("8010089"),// 会员卡退款
    PLACEORDER_FREE_FOOD("2010020"),//赠菜
    PLACEORDER_REJECT_FOOD("2010010");//退菜

    String right;

    RightType(String right) {
        this.right = right;
    }
}
