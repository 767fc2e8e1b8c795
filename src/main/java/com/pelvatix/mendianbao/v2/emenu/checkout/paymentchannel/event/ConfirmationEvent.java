/*
 * Event carrying a single checkout-complete flag, with Lombok generating its constructor,
 * accessors and toString.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Setter
@Getter
@ToString
public class ConfirmationEvent {
  private boolean isCheckoutComplete;
}
