/*
 * Stores and reads strings, ints, booleans and Gson-serialized objects in one private
 * SharedPreferences file, reached through the application context. Every write goes through
 * getDefaultEditor and apply, so it returns at once while the file is written in the background,
 * and reads in the same process see the new value straight away. Objects are kept as JSON strings
 * under the given key.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvatix.mendianbao.v2.app.App;

public class SpUtil {

    public static final String KEY_MDB_CONFIG = "com.pelvatix.mendianbao.v2.base.ui.misc.mdb_config";
    private static final String LOG_TAG = SpUtil.class.getSimpleName();
    private static final String FILE_NAME = "MENDIANBAO_DATA";
    /**
     * One Gson instance serves every object read and write.
     */
    private static final Gson sGon = new Gson();

    private SpUtil() {
    }


    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * The value is turned into JSON and stored as a string, so getObject must read it back with a
     * matching class.
     */
    public static <T> void putObject(String key, T value) {
        putString(key, sGon.toJson(value));
    }

    /**
     * Returns null when the key is absent, when it holds an empty string, or when its JSON cannot
     * be parsed into cls, so callers must handle null.
     */
    public static <T> T getObject(String key, Class<T> cls) {
        String json = getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                return sGon.fromJson(json, cls);
            } catch (JsonSyntaxException e) {
                // The stored json may hold tokens, so only the key is logged
                Log.e(LOG_TAG, "getObject(): Error parsing key = " + key, e);
            }
        }
        return null;
    }

    private static SharedPreferences.Editor getDefaultEditor() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    }
}
