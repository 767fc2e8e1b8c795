package com.pelvatix.mendianbao.v2.emenu.checkout.qrcode;

/**
 * 重新选择支付方式事件
 */
public class ReSelectorPaymentEvent {
}
