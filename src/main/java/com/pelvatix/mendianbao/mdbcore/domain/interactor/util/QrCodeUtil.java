/*
 * Sorts a scanned code string into one of four channel labels by its first two characters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

public class QrCodeUtil {

    private QrCodeUtil() {
    }

    public static String getChannel(String qrcode) {
        // "25" through "30" give the first label, "10" through "15" the second and "62" the third.
        // Anything else, such as "31" or an empty string, gives "UNKNOWN", and null throws
        // NullPointerException.
        if (qrcode.startsWith("25")
                || qrcode.startsWith("26")
                || qrcode.startsWith("27")
                || qrcode.startsWith("28")
                || qrcode.startsWith("29")
                || qrcode.startsWith("30")) {
            return "ALIPAY";
        } else if (qrcode.startsWith("10")
                || qrcode.startsWith("11")
                || qrcode.startsWith("12")
                || qrcode.startsWith("13")
                || qrcode.startsWith("14")
                || qrcode.startsWith("15")) {
            return "WECHAT";
        } else if (qrcode.startsWith("62")) {
            return "UNIONPAY";
        } else {
            return "UNKNOWN";
        }
    }
}
