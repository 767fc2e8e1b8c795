/*
 * Loads a settings page from an asset file. The file's text is read line by line, kept in a static
 * map keyed by the asset name, and then parsed with Gson into a list of SettingItem. loadItem is
 * the public entry point. It first looks in a second static map of parsed lists, and only reads
 * and parses the asset when that map holds no non-empty list for the name. Both maps are static,
 * so they last as long as the class and are shared by every caller.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLocalSettingUtils {
    private static final String TAG = LoadLocalSettingUtils.class.getSimpleName();
    /**
     * Parsed lists per asset name. addCachePageItems keeps out null and empty lists, so an empty
     * entry never hides a later read.
     */
    private static Map<String, List<SettingItem>> cachePageItems = new HashMap<>();
    /**
     * Raw asset text per asset name, filled on the first successful read. A failed read stores
     * nothing, so the next call tries the asset again.
     */
    private static Map<String, String> cachePage = new HashMap<>();

    /**
     * Returns the whole asset text with each line ending in a newline; for example, lines "[" and
     * "]" give "[\n]\n". On an IOException, such as a missing asset, it logs and returns null.
     */
    private static String loadTopevelSetting(Context context, String configName) {
        if (cachePage.containsKey(configName)) {
            return cachePage.get(configName);
        }
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getResources().getAssets().open(configName);
            if (is == null) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuffer goodsBuf = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                goodsBuf.append(line).append('\n');
            }
            // Cached before returning, so later calls for the same name skip the asset read.
            cachePage.put(configName, goodsBuf.toString());
            reader.close();
            is.close();
            return goodsBuf.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadTopevelSetting: " + e.getMessage());
            return null;
        } finally {
            // Closes again on every path, which covers the exception path where the closes above
            // were never reached.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "loadTopevelSetting: " + e.getMessage());
            }
        }
    }

    private static String loadTopevelSetting(Context context) {
        return loadTopevelSetting(context, SettingItem.SETTING_CONFIG);
    }

    private static List<SettingItem> getCacheItems(String configName) {
        return cachePageItems.get(configName);
    }

    private static void addCachePageItems(String configName, List<SettingItem> items) {
        if (items != null && !items.isEmpty()) {
            cachePageItems.put(configName, items);
        }
    }

    /**
     * Returns the cached list when it is non-empty. Otherwise it reads the asset and parses it as
     * a JSON array of SettingItem. If the read failed, the null text goes to Gson, which returns
     * null for a null string.
     */
    public static List<SettingItem> loadItem(Context context, String configName) {
        List<SettingItem> items = getCacheItems(configName);
        if (items == null || items.isEmpty()) {
            String jsonStr = loadTopevelSetting(context, configName);
            // The anonymous TypeToken subclass keeps the generic ArrayList<SettingItem> type, so
            // Gson builds SettingItem objects rather than maps. The raw List cast fits the result
            // to the declared return type.
            items = (List) new Gson().fromJson(jsonStr, new TypeToken<ArrayList<SettingItem>>() {
            }.getType());
        }
        return items;
    }
}
