/*
 * Key listener that limits typed numbers to unsigned digits with one optional point, and bounds
 * the digits before and after the point, by default 8 and 2. DigitsKeyListener first strips
 * disallowed characters. Each later check either refuses the edit with "" or returns the kept
 * text.
 */
package com.pelvatix.mendianbao.v2.member.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 对数值输入进行过滤，小数点前默认只能输入8位，小数点后默认可输入两位
 */
public class ValueFilter extends DigitsKeyListener {

    private final static String TAG = "ValueFilter";

    private int mDecimalLength = 2;

    private int mBeforeDecimalLength = 8;

    public ValueFilter() {
        // false allows no sign; true allows a decimal point.
        super(false, true);
    }

    /**
     * Returns this so both limits can be set in one chained call.
     */
    public ValueFilter setDecimalLength(int mDecimalLength) {
        this.mDecimalLength = mDecimalLength;
        return this;
    }

    public ValueFilter setBeforeDecimalLength(int mBeforeDecimalLength) {
        this.mBeforeDecimalLength = mBeforeDecimalLength;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result means the base class dropped characters, so the checks below work on
        // that cleaned text.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // Deletions bring no new characters and always pass.
        if (len == 0) {
            return source;
        }

        // A point typed at the very start becomes "0.", so the text never begins with a point.
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // When the text is exactly "0", anything but a point is refused, so "05" cannot form.
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();
        // With no point present, input that would push the integer part past its limit is refused;
        // only a point is accepted then. With the limit 8, "12345678" refuses "9".
        if ((dlen - (dend - dstart) + len > mBeforeDecimalLength) && !dest.toString().contains(".") && !source.toString().contains(".")) {
            return "";
        }

        // A point before the insert position puts the new text in the fraction, and its length
        // after the edit is counted. With "1.5", typing "5" gives 3-2-0+1 = 2 and passes; another
        // "5" on "1.55" gives 3 and is refused.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen - (i + 1) - (dend - dstart) + len > mDecimalLength)
                        ? ""
                        : new SpannableStringBuilder(source, start, end);
            }
        }

        // A typed point counts the characters it would leave behind it: inserting "." after the
        // "1" of "1234" gives 3 + 0 = 3 fraction digits, so it is refused.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {

                if ((dlen - dend) + (end - (i + 1)) > mDecimalLength) {
                    return "";
                } else {
                    break;
                }
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
