/*
 * Callbacks a checkout host implements to show a payment method or the entrance.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

public interface EMenuCheckoutNavigator {
    void showPaymentMethod(int method);

    void showEntrance(boolean isPaySuccess);
}
