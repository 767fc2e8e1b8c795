package com.pelvatix.mendianbao.testing;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.stubserver.StubServer;

/**
 * The only way a third-party payment (a scanned pay code or a shown QR code) becomes paid: the
 * billing service is a stand-in that answers unpaid, and only a test may say the guest paid.
 * Records live in {@link ServerState#thirdPartyPayments}, each stored by the payments area with
 * "paid": false.
 */
public final class ThirdPartyPay {
    private ThirdPartyPay() {
    }

    /**
     * Marks the payment stored under the key paid and, when it names its order ("orderKey"), sends
     * the order-paid push the back office sends.
     */
    public static void markPaid(StubServer server, String paymentKey) {
        ServerState state = server.state();
        String orderKey;
        synchronized (state) {
            JsonObject payment = state.thirdPartyPayments.get(paymentKey);
            if (payment == null) {
                throw new IllegalArgumentException("No third-party payment " + paymentKey
                        + "; stored: " + state.thirdPartyPayments.keySet());
            }
            payment.addProperty("paid", true);
            orderKey = ServerState.str(payment, "orderKey");
        }
        if (orderKey != null) {
            server.push().orderPaid(orderKey);
        }
    }
}
