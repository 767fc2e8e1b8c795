/*
 * Describes one key of the button pad and is also the event a click posts on the place-order bus.
 * The int key identifies the action and is what ButtonPad compares against. The name is the button
 * caption that renderButton sets, and an optional PaySubjectModel is carried when a caller
 * supplies one. Keys are grouped into ranges by their ten-thousands digit, and every constant
 * below has a distinct value.
 */
package com.pelvatix.mendianbao.v2.placeorder.buttonpad;

import android.support.annotation.IntDef;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ButtonPadKeyEvent extends BasePlaceOrderEvent {

    /**
     * Checked only by lint where a parameter or return value carries ButtonPadKey; with source
     * retention nothing of it remains at run time, and any int is accepted then.
     */
    @IntDef({
            // Order 10000~10999:
            BUTTON_ORDER_0,
            BUTTON_ORDER_1,
            BUTTON_ORDER_2,
            BUTTON_ORDER_3,
            BUTTON_ORDER_4,
            BUTTON_ORDER_5,
            BUTTON_ORDER_6,
            BUTTON_ORDER_7,
            BUTTON_ORDER_8,
            BUTTON_ORDER_9,
            BUTTON_ORDER_DOT,
            BUTTON_ORDER_BACKSPACE,
            BUTTON_ORDER_RETURN_OR_DELETE,
            BUTTON_ORDER_FREE,
            BUTTON_ORDER_PACK,
            BUTTON_ORDER_MORE,
            BUTTON_ORDER_DISCOUNT,
            // Common 40000~40999:
            BUTTON_COMMON_URGENT,
            BUTTON_COMMON_HOLD,
            BUTTON_COMMON_WAKE_UP,
            BUTTON_COMMON_RETURN_OR_DELETE,
            BUTTON_COMMON_OPEN_CASH_DRAWER,
            BUTTON_COMMON_CHANGE_PRICE,
            BUTTON_COMMON_CHANGE_QUANTITY,
            BUTTON_COMMON_FREE,
            BUTTON_COMMON_PRINT_DETAIL,
            BUTTON_COMMON_APPEND_ORDER,
            BUTTON_COMMON_PRINT_MAKING_LIST,
            BUTTON_COMMON_PACK,
            BUTTON_COMMON_COLLOCATION,
            BUTTON_COMMON_INCREASE,
            BUTTON_COMMON_DECREASE,
            BUTTON_COMMON_COPY_ORDER,
            BUTTON_COMMON_TRANSFER_FOOD,
            BUTTON_COMMON_PRINT_PRE_CHECKOUT,
            // Table 30000~30999:
            BUTTON_TABLE_COMBINE,
            BUTTON_TABLE_CONNECT,
            BUTTON_TABLE_TRANSFER,
            BUTTON_TABLE_SPLIT,
            BUTTON_TABLE_MORE,
            BUTTON_TABLE_CANCEL_COMBINE,
            BUTTON_TABLE_CANCEL_CONNECT,
            BUTTON_TABLE_CANCEL_OPEN,
            BUTTON_TABLE_CANCEL_SPLIT,
            // Table more 50000~50999:
            BUTTON_MORE_BACK,
            // Checkout 20000~20999:
            BUTTON_CHECKOUT_DOT,
            BUTTON_CHECKOUT_BACKSPACE,
            BUTTON_CHECKOUT_9,
            BUTTON_CHECKOUT_8,
            BUTTON_CHECKOUT_7,
            BUTTON_CHECKOUT_6,
            BUTTON_CHECKOUT_5,
            BUTTON_CHECKOUT_4,
            BUTTON_CHECKOUT_3,
            BUTTON_CHECKOUT_2,
            BUTTON_CHECKOUT_1,
            BUTTON_CHECKOUT_0,
            BUTTON_CHECKOUT_20,
            BUTTON_CHECKOUT_50,
            BUTTON_CHECKOUT_100,
            BUTTON_CHECKOUT_CONFIRM,
            // Others 60000~60199:
            BUTTON_CHECK_OUT,
            BUTTON_BULK_URGENT,
            BUTTON_BULK_WAIT,
            BUTTON_BULK_IMMEDIATE,
            BUTTON_BULK_RETURN_OR_DELETE,
            BUTTON_BULK_CUSTOM_REQUIREMENT,
            BUTTON_BULK_CHANGE_PRICE,
            BUTTON_BULK_CHANGE_QUANTITY,
            BUTTON_BULK_FREE,
            BUTTON_BULK_CUSTOM_DISCOUNT,
            BUTTON_BULK_APPEND_ORDER,
            BUTTON_BULK_PRINT_MAKING_LIST,
            BUTTON_BULK_PACK,
            BUTTON_BULK_OPERATION_LABEL,
            BUTTON_BULK_INCREASE,
            BUTTON_BULK_DECREASE,
            BUTTON_BULK_BACK,
            BUTTON_BULK_COPY_ORDER,
            BUTTON_BULK_TRANSFER_FOOD,
            BUTTON_BULK_TABLE_CONNECT,
            BUTTON_BULK_TABLE_COMBINE,
            BUTTON_BULK_TABLE_OPEN,
            BUTTON_BULK_OPERATION_LABEL,
            BUTTON_BULK_TABLE_CONNECT,
            BUTTON_BULK_TABLE_COMBINE,
            BUTTON_BULK_TABLE_COMBINE,
            BUTTON_BULK_TABLE_CONNECT,
            BUTTON_BULK_TABLE_COMBINE,
            BUTTON_UNDEFINED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonPadKey {
    }

    /**
     * The identity of the key; ButtonPad matches buttons by comparing this value, never by name.
     */
    private final int mKey;
    /**
     * The button caption; empty when the one-argument constructor is used.
     */
    private final String mName;
    /**
     * Not final, and set only by the three-argument constructor; null otherwise.
     */
    private PaySubjectModel mPaySubjectModel;

    public ButtonPadKeyEvent(@ButtonPadKey int key, String name, PaySubjectModel paySubjectModel) {
        mKey = key;
        mName = name;
        mPaySubjectModel = paySubjectModel;
    }

    public ButtonPadKeyEvent(@ButtonPadKey int key, String name) {
        mKey = key;
        mName = name;
    }

    /**
     * Keys built this way render as blank buttons if placed on a page, because renderButton sets
     * their text to the empty name.
     */
    public ButtonPadKeyEvent(@ButtonPadKey int key) {
        this(key, "");
    }

    @ButtonPadKey
    public int getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

    public PaySubjectModel getPaySubjectModel() {
        return mPaySubjectModel;
    }

    /**
     * ButtonPad logs every event it receives through this; for the order More key the text is
     * "ButtonPadKeyEvent: 10015, " followed by its name.
     */
    @Override
    public String toString() {
        return "ButtonPadKeyEvent: " + mKey + ", " + mName;
    }

    /**
     * Lies outside every group range below, so it never equals another key.
     */
    public static final int BUTTON_UNDEFINED = 99999;

    // Order buttons: 10000 ~ 10999:
    public static final int BUTTON_ORDER_0 = 10000;
    /**
     * Order digit keys are 10000 plus the digit, e.g. BUTTON_ORDER_7 = 10007; DOT and BACKSPACE
     * follow at 10010 and 10011.
     */
    public static final int BUTTON_ORDER_1 = 10001;
    public static final int BUTTON_ORDER_2 = 10002;
    public static final int BUTTON_ORDER_3 = 10003;
    public static final int BUTTON_ORDER_4 = 10004;
    public static final int BUTTON_ORDER_5 = 10005;
    public static final int BUTTON_ORDER_6 = 10006;
    public static final int BUTTON_ORDER_7 = 10007;
    public static final int BUTTON_ORDER_8 = 10008;
    public static final int BUTTON_ORDER_9 = 10009;
    public static final int BUTTON_ORDER_DOT = 10010;
    public static final int BUTTON_ORDER_BACKSPACE = 10011;
    /**
     * ButtonPad treats this key and BUTTON_COMMON_RETURN_OR_DELETE alike when enabling, and both
     * stay enabled in bulk mode.
     */
    public static final int BUTTON_ORDER_RETURN_OR_DELETE = 10012;
    public static final int BUTTON_ORDER_FREE = 10013;
    public static final int BUTTON_ORDER_PACK = 10014;
    /**
     * Opens the order More page in ButtonPad and stays enabled in both bulk modes.
     */
    public static final int BUTTON_ORDER_MORE = 10015;
    public static final int BUTTON_ORDER_DISCOUNT = 10016;

    // Common buttons: 40000 ~ 40999:
    public static final int BUTTON_COMMON_URGENT = 40000;
    public static final int BUTTON_COMMON_HOLD = 40001;
    public static final int BUTTON_COMMON_WAKE_UP = 40002;
    public static final int BUTTON_COMMON_RETURN_OR_DELETE = 40003;
    public static final int BUTTON_COMMON_OPEN_CASH_DRAWER = 40004;
    public static final int BUTTON_COMMON_CHANGE_PRICE = 40005;
    public static final int BUTTON_COMMON_CHANGE_QUANTITY = 40006;
    public static final int BUTTON_COMMON_FREE = 40007;
    public static final int BUTTON_COMMON_PRINT_DETAIL = 40008;
    public static final int BUTTON_COMMON_APPEND_ORDER = 40009;
    public static final int BUTTON_COMMON_PRINT_MAKING_LIST = 40010;
    public static final int BUTTON_COMMON_PACK = 40011;
    public static final int BUTTON_COMMON_COLLOCATION = 40012;
    public static final int BUTTON_COMMON_INCREASE = 40013;
    public static final int BUTTON_COMMON_DECREASE = 40014;
    /**
     * Starts disabled in renderButton and is disabled again by both bulk-mode changes.
     */
    public static final int BUTTON_COMMON_COPY_ORDER = 40015;
    public static final int BUTTON_COMMON_TRANSFER_FOOD = 40016;
    public static final int BUTTON_COMMON_PRINT_PRE_CHECKOUT = 40017;

    // Table buttons: 30000 ~ 30999:
    public static final int BUTTON_TABLE_COMBINE = 30001;
    public static final int BUTTON_TABLE_CONNECT = 30002;
    public static final int BUTTON_TABLE_TRANSFER = 30003;
    public static final int BUTTON_TABLE_SPLIT = 30004;
    /**
     * Its value is higher than those of the cancel keys declared after it; keys are compared by
     * value, so declaration order does not matter.
     */
    public static final int BUTTON_TABLE_MORE = 30009;
    /**
     * Like BUTTON_COMMON_COPY_ORDER, it starts disabled and is disabled by both bulk-mode changes.
     */
    public static final int BUTTON_TABLE_CANCEL_COMBINE = 30005;
    public static final int BUTTON_TABLE_CANCEL_CONNECT = 30006;
    public static final int BUTTON_TABLE_CANCEL_OPEN = 30007;
    public static final int BUTTON_TABLE_CANCEL_SPLIT = 30008;

    // Table more buttons: 50000 ~ 50999:
    public static final int BUTTON_MORE_BACK = 50004;

    // Checkout buttons: 20000 ~ 20999:
    public static final int BUTTON_CHECKOUT_0 = 20000;
    /**
     * Checkout digits mirror the order digits in the 20000 range, e.g. BUTTON_CHECKOUT_3 = 20003.
     */
    public static final int BUTTON_CHECKOUT_1 = 20001;
    public static final int BUTTON_CHECKOUT_2 = 20002;
    public static final int BUTTON_CHECKOUT_3 = 20003;
    public static final int BUTTON_CHECKOUT_4 = 20004;
    public static final int BUTTON_CHECKOUT_5 = 20005;
    public static final int BUTTON_CHECKOUT_6 = 20006;
    public static final int BUTTON_CHECKOUT_7 = 20007;
    public static final int BUTTON_CHECKOUT_8 = 20008;
    public static final int BUTTON_CHECKOUT_9 = 20009;
    public static final int BUTTON_CHECKOUT_DOT = 20010;
    public static final int BUTTON_CHECKOUT_BACKSPACE = 20011;
    /**
     * These three keys get the special text colour in renderButton.
     */
    public static final int BUTTON_CHECKOUT_20 = 20020;
    public static final int BUTTON_CHECKOUT_50 = 20050;
    public static final int BUTTON_CHECKOUT_100 = 20100;
    /**
     * Sits at 22000, well above the other checkout keys but still inside the checkout range.
     */
    public static final int BUTTON_CHECKOUT_CONFIRM = 22000;

    // Others: 60000 ~ 60199:
    public static final int BUTTON_CHECK_OUT = 60103;
    /**
     * Bulk keys run upward from 60000; the table bulk keys and BUTTON_CHECK_OUT take 60100 to
     * 60103.
     */
    public static final int BUTTON_BULK_URGENT = 60000;
    public static final int BUTTON_BULK_WAIT = 60001;
    public static final int BUTTON_BULK_IMMEDIATE = 60002;
    public static final int BUTTON_BULK_RETURN_OR_DELETE = 60003;
    public static final int BUTTON_BULK_CUSTOM_REQUIREMENT = 60004;
    public static final int BUTTON_BULK_CHANGE_PRICE = 60005;
    public static final int BUTTON_BULK_CHANGE_QUANTITY = 60006;
    public static final int BUTTON_BULK_FREE = 60007;
    public static final int BUTTON_BULK_CUSTOM_DISCOUNT = 60008;
    public static final int BUTTON_BULK_APPEND_ORDER = 60009;
    public static final int BUTTON_BULK_PRINT_MAKING_LIST = 60010;
    public static final int BUTTON_BULK_PACK = 60011;
    /**
     * The bulk-mode toggle: its caption switches between the bulk and cancel strings, it stays
     * enabled in both modes, and EnableBulkOperationEvent sets only this key.
     */
    public static final int BUTTON_BULK_OPERATION_LABEL = 60012;
    public static final int BUTTON_BULK_INCREASE = 60013;
    public static final int BUTTON_BULK_DECREASE = 60014;
    public static final int BUTTON_BULK_BACK = 60015;
    public static final int BUTTON_BULK_COPY_ORDER = 60017;
    public static final int BUTTON_BULK_TRANSFER_FOOD = 60016;
    public static final int BUTTON_BULK_TABLE_CONNECT = 60102;
    public static final int BUTTON_BULK_TABLE_COMBINE = 60101;
    public static final int BUTTON_BULK_TABLE_OPEN = 60100;
    public static final int BUTTON_BULK_TABLE_OP_CONFIRM = 60018;
    public static final int BUTTON_BULK_TABLE_OP_CANCEL = 60019;
}
