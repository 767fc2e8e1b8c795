/*
 * Event holding one checkout-complete flag, whose constructor, getter, setter and toString come
 * from Lombok.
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
public class GoHomeEvent {
  private boolean isCheckoutComplete;
}
