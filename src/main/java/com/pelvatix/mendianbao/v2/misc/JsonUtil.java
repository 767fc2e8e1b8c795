package com.pelvatix.mendianbao.v2.misc;

import com.google.gson.Gson;

/**
 * Objects to JSON text and back (Gson); a round trip makes a deep copy.
 */
public class JsonUtil {

    private static final Gson sGson = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return sGson.fromJson(json, cls);
    }
}
