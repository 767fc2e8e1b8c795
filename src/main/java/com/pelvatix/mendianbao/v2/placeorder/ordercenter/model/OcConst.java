/*
 * Integer codes name order-center operations, and a marker annotation tags values that hold one of
 * them.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Codes are grouped by thousands: 1xxx order, 2xxx discount and pay settings, 3xxx single food,
 * 4xxx Pelvatix pay, 5xxx promotion and member. Codes must stay unique across groups.
 */
public class OcConst {

    private OcConst() {}
    /**
     * At -1 it lies outside every thousands group, so it cannot clash with a real operation.
     */
    public static final int OP_UNDEFINED = -1;

    /**
     * The order group runs consecutively from 1000 to 1005, so a new order code would take 1006.
     */
    public static final int OP_ORDER_SAVE = 1000;
    public static final int OP_ORDER_SUBMIT = 1001;
    public static final int OP_ORDER_UPDATE_HEADER_INFO = 1002;
    public static final int OP_ORDER_APPEND = 1003;
    public static final int OP_ORDER_CHECKOUT = 1004;
    public static final int OP_ORDER_HBJZ = 1005;

    public static final int OP_UPDATE_DISCOUNT_SET = 2001;
    public static final int OP_UPDATE_PAY_SET = 2002;

    public static final int OP_FOOD_REJECT = 3001;
    public static final int OP_FOOD_URGING = 3002;
    public static final int OP_FOOD_MODIFY_QUANTITY = 3003;
    /**
     * Free food takes 3000, the group's base, while the other food codes start at 3001; a new food
     * code must skip both.
     */
    public static final int OP_FOOD_FREE = 3000;
    public static final int OP_FOOD_MODIFY_PRICE = 3004;
    public static final int OP_FOOD_PRINT_MAKING_LIST = 3005;
    public static final int OP_FOOD_HOLD = 3006;
    public static final int OP_FOOD_WAKE_UP = 3007;

    public static final int OP_PELVATIX_PAY_APPLY = 4001;
    public static final int OP_PELVATIX_PAY_CHECK = 4002;
    public static final int OP_PELVATIX_PAY_QUERY_QR_CODE = 4003;

    public static final int OP_PROMOTION_EXECUTE = 5001;
    public static final int OP_PROMOTION_CANCEL = 5002;
    public static final int OP_WECHAT_PANNEL_REQUEST_MEMBER = 5003;
    public static final int OP_WECHAT_CHECKOUT_REQUEST_MEMBER = 5004;



    /**
     * SOURCE retention drops the annotation at compilation, so nothing at runtime can read or
     * check it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Operation {}
}
