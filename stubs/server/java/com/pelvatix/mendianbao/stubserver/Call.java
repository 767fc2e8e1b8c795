/*
 * Stands in for the back office's request handling: one REST request as the handlers read it
 * (path, form fields, query, headers, raw body).
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** One request: the path without leading slash or query, and its fields (query and form merged). */
public final class Call {
    private final String mMethod;
    private final String mPath;
    private final Map<String, String> mFields = new LinkedHashMap<>();
    private final Headers mHeaders;
    private final byte[] mBody;
    private final String mContentType;

    Call(RecordedRequest request) {
        mMethod = request.getMethod();
        HttpUrl url = request.getRequestUrl();
        String path = url != null ? url.encodedPath() : request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        mPath = decode(path);
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                mFields.put(name, url.queryParameter(name));
            }
        }
        mHeaders = request.getHeaders();
        mBody = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type");
        mContentType = type == null ? "" : type;
        if (mContentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(mBody, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String body) {
        if (body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            mFields.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public String method() {
        return mMethod;
    }

    /** The path with no leading slash, e.g. "saas/emp/Login". */
    public String path() {
        return mPath;
    }

    /** A field from the form or the query; null when absent. */
    public String field(String name) {
        return mFields.get(name);
    }

    /** A field, or the default when it is absent or empty. */
    public String field(String name, String otherwise) {
        String v = mFields.get(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    /** The first of several spellings a client may use for one field. */
    public String anyField(String... names) {
        for (String n : names) {
            String v = mFields.get(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** A field holding JSON text (orderJson, foodLst...), parsed; null when absent or not JSON. */
    public JsonElement jsonField(String name) {
        String v = mFields.get(name);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body as JSON, for callers that post a JSON body (the shop-centre API). */
    public JsonElement jsonBody() {
        try {
            String text = bodyText().trim();
            return text.isEmpty() ? null : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Map<String, String> fields() {
        return mFields;
    }

    public Headers headers() {
        return mHeaders;
    }

    public String header(String name) {
        return mHeaders.get(name);
    }

    public byte[] body() {
        return mBody;
    }

    public String bodyText() {
        return new String(mBody, StandardCharsets.UTF_8);
    }

    public String contentType() {
        return mContentType;
    }
}
