package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.content.Context;

import com.pelvatix.mendianbao.v2.mdbpos.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and quantity texts for the customer displays.
 */
public class ValueUtil {

    private ValueUtil() {
    }

    /**
     * The amount with two decimals and no currency sign, e.g. "12.50" (numeric displays); "" for
     * null.
     */
    public static String formatPrice(BigDecimal amount) {
        return amount == null ? "" : amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount with the currency sign, e.g. "¥12.50"; "" for null.
     */
    public static String formatPrice(Context context, BigDecimal amount) {
        return amount == null ? "" : context.getString(R.string.caption_mdb_pos_price, formatPrice(amount));
    }

    /**
     * 1.2500 gives "1.25", 1E+2 gives "100", and any zero "0".
     */
    public static String stripTrailingZeros(BigDecimal value) {
        return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
