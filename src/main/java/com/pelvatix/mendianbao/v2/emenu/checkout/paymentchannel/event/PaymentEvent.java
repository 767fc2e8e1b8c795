/*
 * An empty event type that holds no data and declares no members.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event;

public class PaymentEvent {
}
