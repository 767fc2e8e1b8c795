/*
 * Unchecked exception with the fixed message Order not paid. It carries the order's key and its
 * status code, and setters let a catcher change either after the exception is built.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

import com.pelvatix.mendianbao.common.Const;

public class OrderNotPaidException extends RuntimeException {

    private int mOrderStatus = Const.Order.OrderStatus.PENDING;
    private String mSaasOrderKey = "";

    public void setOrderStatus(int orderStatus) {
        this.mOrderStatus = orderStatus;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.mSaasOrderKey = saasOrderKey;
    }

    @Override
    public String toString() {
        return "OrderNotPaidException(mOrderStatus=" + this.getOrderStatus() + ", mSaasOrderKey=" + this.getSaasOrderKey() + ")";
    }

    /**
     * The key comes first and the status second. Both overwrite the field initializers, so the
     * defaults never survive construction.
     */
    public OrderNotPaidException(String saasOrderKey, int orderStatus) {
        super("Order not paid");

        this.mSaasOrderKey = saasOrderKey;
        this.mOrderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return this.mOrderStatus;
    }

    public String getSaasOrderKey() {
        return this.mSaasOrderKey;
    }
}
