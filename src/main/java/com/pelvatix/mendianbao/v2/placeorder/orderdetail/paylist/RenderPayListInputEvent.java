/*
 * Immutable place-order event that carries one pay-list input: its kind (cash or bank card), the
 * amount entered and the change due. Instances come only from the two factories, because the
 * constructor is private. Each factory fixes the kind, so callers never pass a raw type value.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.paylist;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class RenderPayListInputEvent extends BasePlaceOrderEvent {
    public static final int TYPE_CASH = 1;
    public static final int TYPE_BANKCARD = 2;

    @Type
    private final int mType;
    private final BigDecimal mAmount;
    private final BigDecimal mChange;


    @Override
    public String toString() {
        return "RenderPayListInputEvent(mType=" + this.getType() + ", mAmount=" + this.getAmount() + ", mChange=" + this.getChange() + ")";
    }

    @Type
    public int getType() {
        return this.mType;
    }

    public BigDecimal getAmount() {
        return this.mAmount;
    }

    public BigDecimal getChange() {
        return this.mChange;
    }

    /**
     * Private so that every instance goes through a factory and its type is always TYPE_CASH or
     * TYPE_BANKCARD.
     */
    private RenderPayListInputEvent( @Type int type, BigDecimal amount, BigDecimal change) {
        this.mType = type;
        this.mAmount = amount;
        this.mChange = change;
    }

    public static RenderPayListInputEvent forCashInput(BigDecimal amount, BigDecimal change) {
        return new RenderPayListInputEvent(TYPE_CASH, amount, change);
    }

    public static RenderPayListInputEvent forBankCardInput(BigDecimal amount) {
        // Bank card input never gives change, so change is fixed at BigDecimal.ZERO rather than
        // left null.
        return new RenderPayListInputEvent(TYPE_BANKCARD, amount, BigDecimal.ZERO);
    }

    /**
     * Source retention means the annotation marks int values for tools and the compiler only and
     * is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
