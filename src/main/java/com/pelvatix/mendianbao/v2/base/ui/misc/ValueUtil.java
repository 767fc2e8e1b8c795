/*
 * Formats and compares BigDecimal money and scale values for display, building price captions from
 * the shop's currency symbol and localized format strings. Price text goes through one shared
 * formatter with zero to two decimals. The other helpers strip trailing zeros into plain strings,
 * compute cash change and convert scale readings into kilogram or jin amounts.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.text.TextUtils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ValueUtil {

    private static DecimalFormat sPriceFormat;

    static {
        // Prints at most two decimals and drops trailing zeros, so 12 gives 12, 12.5 gives 12.5,
        // and 3.456 gives 3.46.
        sPriceFormat = new DecimalFormat();
        sPriceFormat.setMaximumFractionDigits(2);
        sPriceFormat.setMinimumFractionDigits(0);
    }

    private ValueUtil() {
    }

    /**
     * Uses the shop's symbol when it is non-null and non-empty, and otherwise the default symbol
     * string.
     */
    public static String getCurrencySymbol() {
        String currencySymbol = null;
        if (App.getMdbConfig().getShopParam().getCurrencySymbol() != null) {
            currencySymbol = App.getMdbConfig().getShopParam().getCurrencySymbol();
        }
        if (currencySymbol != null && !TextUtils.isEmpty(currencySymbol)) {
            return App.getMdbConfig().getShopParam().getCurrencySymbol();
        }
        return App.getContext().getString(R.string.caption_order_cySymbol_default);
    }

    public static String stripTrailingZeros(BigDecimal value) {
        // A zero of any scale prints as 0. toPlainString avoids exponent form, so 100, which
        // strips to 1E+2, still prints as 100.
        return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    public static String stripTrailingZeros(BigDecimal value, int precision) {
        // Rounds half-up to the given precision first, so 2.345 at precision 2 gives 2.35, and
        // 1.50 gives 1.5.
        return value.compareTo(BigDecimal.ZERO) == 0 ?
                "0" : value.setScale(precision, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatPrice(BigDecimal amount) {
        if (amount != null) {
            String fmtString = getCurrencySymbol() + App.getContext().getString(R.string.caption_price);
            // The caption is a format string appended to the symbol, and the formatted amount
            // fills it. A null amount gives an empty string.
            return String.format(fmtString, sPriceFormat.format(amount));
        }
        return "";
    }

    public static String formatAddPrice(BigDecimal priceAmount) {
        String rebaseStr = App.getContext().getString(R.string.caption_button_pad_increase) + getCurrencySymbol() + App.getContext().getString(R.string.caption_add_price);
        // priceAmount must be non-null, since DecimalFormat rejects null.
        return String.format(rebaseStr, sPriceFormat.format(priceAmount));
    }

    public static String formatVipPrice(BigDecimal vipPriceAmount) {
        String rebaseStr = App.getContext().getString(R.string.caption_order_navi_vip_price) + getCurrencySymbol() + App.getContext().getString(R.string.caption_emenu_vip_price);
        return String.format(rebaseStr, sPriceFormat.format(vipPriceAmount));
    }

    public static BigDecimal min(BigDecimal amountA, BigDecimal amountB) {
        // On a tie amountB is returned, so 1.0 against 1.00 gives 1.00.
        return amountA.compareTo(amountB) >= 0 ? amountB : amountA;
    }

    public static String buildCashPaySetRemark(BigDecimal payable, BigDecimal amount) {
        // Returns null when the cash falls short. Otherwise, a payable of 38.50 and an amount of
        // 50 fill the remark with 38.5, 50 and 11.5.
        if (amount.compareTo(payable) >= 0) {
            BigDecimal change = amount.subtract(payable);
            String remarkString = App.getContext().getString(R.string.caption_checkout_cash_remark);
            String payableStr = stripTrailingZeros(payable);
            String amountStr = stripTrailingZeros(amount);
            String changeStr = stripTrailingZeros(change);
            return String.format(remarkString, payableStr, amountStr, changeStr);
        } else {
            return null;
        }
    }

    public static boolean isIntegerValue(BigDecimal bd) {
        // Zero, or a non-positive scale as in 100 or 1E+2, counts as an integer at once. Otherwise
        // 2.00 strips to scale 0 and passes, while 2.50 strips to 2.5 and fails.
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

    public static int getFractionLength(BigDecimal bd) {
        String str = stripTrailingZeros(bd);
        int dotIndex = str.indexOf('.');
        if (dotIndex == -1) {
            return 0;
        } else {
            // For 2.50 the stripped text is 2.5, so the result is 3 - 1 - 1 = 1 digit. A plain
            // integer string has no dot and gives 0.
            return str.length() - 1 - dotIndex;
        }
    }

    public static String formatScaleReading(ScaleReading reading) {
        // Shows the raw value only, with no peel added and no unit conversion.
        return stripTrailingZeros(reading.getValue());
    }

    /**
     * Adds the peel back to the gram value and gives kilograms for unit 1, jin for unit 0: a value
     * of 1250 plus a peel of 50 gives 1300, then 1.3 kg or 2.6 jin. The result keeps at most three
     * decimals, rounded half-up.
     */
    public static BigDecimal scaleReading(ScaleReading reading) {
        if (reading.getUnit() == ScaleReading.UNIT_KG) {
            return reading.getValue().add(reading.getPeel())
                    .multiply(new BigDecimal(0.001)).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        } else {
            return reading.getValue().add(reading.getPeel())
                    .multiply(new BigDecimal("0.002")).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

        }
    }

    /**
     * Same scaling as scaleReading but without the peel. For example, a value of 1250 gives 1.25
     * for unit 1 and 2.5 for unit 0.
     */
    public static BigDecimal scalePeelReading(ScaleReading reading) {
        if (reading.getUnit() == ScaleReading.UNIT_KG) {
            return reading.getValue()
                    .multiply(new BigDecimal(0.001)).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        } else {
            return reading.getValue()
                    .multiply(new BigDecimal("0.002")).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        }
    }
}
