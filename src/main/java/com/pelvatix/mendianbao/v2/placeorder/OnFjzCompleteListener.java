/*
 * Callback for a host context; PlaceOrderFragment calls it after a successful checkout in Fjz
 * mode, once that mode is switched off.
 */
package com.pelvatix.mendianbao.v2.placeorder;

public interface OnFjzCompleteListener {

    void onFjzCompleted();
}
