package com.pelvatix.mendianbao.v2.misc;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Pinyin of Chinese text for search: the whole pinyin ("红烧肉" -> "hongshaorou") and the
 * initials ("hsr"), lower case without tones; other characters are kept (lower case). Uses the
 * system's Han-Latin transliteration (Android 10 and later); before that the text is only lower
 * cased.
 */
public class PinYinUtil {

    private static Transliterator sTransliterator;

    private PinYinUtil() {
    }

    public static String getHanziPinYin(String text) {
        return TextUtils.join("", syllables(text));
    }

    public static String getHanziInitials(String text) {
        StringBuilder sb = new StringBuilder();
        for (String syllable : syllables(text)) {
            if (!syllable.isEmpty()) {
                sb.append(syllable.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * One entry per Chinese character (its syllable) or per run of other characters.
     */
    private static String[] syllables(String text) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        String latin = text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            synchronized (PinYinUtil.class) {
                if (sTransliterator == null) {
                    sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                latin = sTransliterator.transliterate(text);
            }
        }
        return latin.toLowerCase(Locale.ROOT).trim().split("\\s+");
    }
}
