/*
 * Saves a chosen locale's language and country in a private preferences file and rebuilds contexts
 * with it. saveSelectLanguage writes both parts, and getSelectLanguageLocale reads them back,
 * taking an empty language as nothing saved. setLocal and hasSupportLanguageLocale both go through
 * that reader, so a locale saved without a language acts as if none was chosen. setLocal also
 * replaces the process default locale, so code that reads Locale.getDefault follows the choice
 * too.
 */
package com.pelvatix.mendianbao.v2.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.pelvatix.mendianbao.v2.app.App;

import java.util.Locale;

/**
 * The UI language the user picked, kept across starts and applied to each screen's context.
 */
public class LocalLanguageUtil {

    private static final String FILE_NAME = "MENDIANBAO_LANGUAGE";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private LocalLanguageUtil() {
    }

    /**
     * A context whose configuration carries the saved locale; the given one when none is saved.
     */
    public static Context setLocal(Context context) {
        Locale locale = getSelectLanguageLocale(context);
        if (locale == null) {
            return context;
        }
        Locale.setDefault(locale);
        // The configuration is copied rather than changed in place, so the given context's
        // resources keep their locale; only the returned context carries the saved one.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void saveSelectLanguage(Context context, Locale locale) {
        getPreferences(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
    }

    /**
     * Whether a language was picked and saved.
     */
    public static boolean hasSupportLanguageLocale() {
        return getSelectLanguageLocale(App.getContext()) != null;
    }

    private static Locale getSelectLanguageLocale(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = getPreferences(context);
        String language = sp.getString(KEY_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        // A saved language with no saved country yields a language-only locale, for example "en".
        return new Locale(language, sp.getString(KEY_COUNTRY, ""));
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
