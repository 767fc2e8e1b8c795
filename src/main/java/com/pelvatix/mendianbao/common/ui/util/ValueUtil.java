package com.pelvatix.mendianbao.common.ui.util;

import java.math.BigDecimal;

/**
 * Number formatting for the ui library's views (same rules as the app's ValueUtil).
 */
public class ValueUtil {

    private ValueUtil() {
    }

    /**
     * Any zero prints as "0"; otherwise the plain text without trailing zeros (1.2500 -> "1.25").
     */
    public static String stripTrailingZeros(BigDecimal value) {
        return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * The smaller of the two; on a tie, amountB.
     */
    public static BigDecimal min(BigDecimal amountA, BigDecimal amountB) {
        return amountA.compareTo(amountB) >= 0 ? amountB : amountA;
    }

    /**
     * True when the fraction part is zero (2.00, 3E+1).
     */
    public static boolean isIntegerValue(BigDecimal bd) {
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }
}
