package com.pelvatix.mendianbao.v2.misc;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    private Pattern mPattern;

    public DecimalDigitsInputFilter(int beforeDigits, int afterDigits) {
        // This allows at most beforeDigits digits, an optional point followed by at most
        // afterDigits digits, an empty string, or a lone point. The defaults allow 20 digits and
        // 2 fraction digits.
        mPattern = Pattern.compile("[0-9]{0," + beforeDigits + "}+((\\.[0-9]{0," + afterDigits + "})?)||(\\.)?");
    }

    public DecimalDigitsInputFilter() {
        this(20, 2);
    }

    /**
     * @param source:新输入的字符串
     * @param start：新输入的字符串起始下标
     * @param end：新输入的字符串终点下标（不含）
     * @param dest：输入之前文本
     * @param dstart：被替换内容在原文本中的起始坐标
     * @param dend：被替换内容在原文本中的终点坐标（不含）
     * @return 输入后的字符
     * 返回null表示接受输入的字符, 返回空字符串表示拒绝输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit is tested.
        // With afterDigits 2, "1.5" accepts "5" to become "1.55"; after that, no
        // further fraction digit is accepted.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        Matcher matcher = mPattern.matcher(result);
        if (!matcher.matches()) {  // 输入后的文本不匹配正则表达式时拒绝输入
            return "";
        }
        // Null keeps the input as typed.
        return null;
    }

}
