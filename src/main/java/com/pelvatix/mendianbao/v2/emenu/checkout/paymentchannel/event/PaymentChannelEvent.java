/*
 * Event holding a payment-channel code and a flag for whether the main-sweep entry was chosen.
 * MainSweepAdapter posts it with code 0 and the flag set to true.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event;

/**
 * Payment Channel Selection Event
 */
public class PaymentChannelEvent {
  private boolean mEnableMainSweep;
  private int mPaymentChannel;

  /**
   * The arguments come channel first and flag second, the reverse of the field order.
   */
  public PaymentChannelEvent(int paymentChannel, boolean enableMainSweep) {
    this.mEnableMainSweep = enableMainSweep;
    this.mPaymentChannel = paymentChannel;
  }

  public void setEnableMainSweep(boolean enableMainSweep) {
    this.mEnableMainSweep = enableMainSweep;
  }

  public void setPaymentChannel(int paymentChannel) {
    this.mPaymentChannel = paymentChannel;
  }

  public boolean isEnableMainSweep() {
    return mEnableMainSweep;
  }

  public int getPaymentChannel() {
    return mPaymentChannel;
  }

  @Override
  public String toString() {
    return "PaymentChannelEvent(mEnableMainSweep=" + isEnableMainSweep() + ", mPaymentChannel=" + getPaymentChannel() + ")";
  }
}
