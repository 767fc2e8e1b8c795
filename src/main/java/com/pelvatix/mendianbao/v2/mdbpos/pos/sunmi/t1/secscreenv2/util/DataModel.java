package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2.util;

/**
 * Layout types of the customer screen app: plain text, or text with a picture (QR code or logo).
 */
public enum DataModel {
    TEXT,
    QRCODE
}
