/*
 * Lazily created single shared event, built on the first getInstance call through the holder class
 * and posted when the payment popup closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.scanner;

import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

public class OnQrPayScannerDismissEvent extends BasePlaceOrderEvent {
    public static OnQrPayScannerDismissEvent getInstance() {
        return Holder.INSTANCE;
    }

    private OnQrPayScannerDismissEvent() {
    }

    private static class Holder {
        private final static OnQrPayScannerDismissEvent INSTANCE = new OnQrPayScannerDismissEvent();
    }
}
