package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

/**
 * Callbacks for when the order's contents change and when the order is checked out.
 */
public interface OnOrderChangedListener {


    void onOrderChanged();


    void onOrderCheckedOut();


}
