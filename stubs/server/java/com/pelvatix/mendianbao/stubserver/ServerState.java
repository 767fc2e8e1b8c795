/*
 * Stands in for the back office's store: the shop's data in memory, seeded from the JSON files in
 * stubs/server/data, changed by the calls that change it, and never written back to the files.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All server state. Each seed file is one JSON object kept here under its name (without ".json");
 * handlers read and change these objects in place. Every call runs under this object's lock.
 */
public final class ServerState {
    /** The seed data folder, from the project root (where Maven runs). */
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    private final Map<String, JsonObject> mFiles = new LinkedHashMap<>();
    /** accessToken -> employee record (from employees.json). */
    private final Map<String, JsonObject> mSessions = new LinkedHashMap<>();
    private JsonObject mLastLogin;
    private final AtomicLong mSeq = new AtomicLong(1000);

    /** Orders by orderKey (tables and orders area, payments, received orders read these). */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /**
     * Third-party payments (scanned pay codes, shown QR codes) by their key. The server only ever
     * stores them unpaid; a test alone may set one paid (see the testing package).
     */
    public final Map<String, JsonObject> thirdPartyPayments = new LinkedHashMap<>();
    /** Uploaded logs: name -> size in bytes. */
    public final Map<String, Integer> uploadedLogs = new LinkedHashMap<>();

    private String mHost = "127.0.0.1";
    private int mPort;

    public ServerState(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("No seed data folder: " + dataDir.getAbsolutePath());
        }
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            String name = f.getName().substring(0, f.getName().length() - ".json".length());
            mFiles.put(name, JsonParser.parseString(text).getAsJsonObject());
        }
    }

    /** Finds the seed folder from the working directory or one of its parents. */
    public static File findDataDir() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, DEFAULT_DATA_DIR);
            if (candidate.isDirectory()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        return new File(DEFAULT_DATA_DIR);
    }

    void setAddress(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public String host() {
        return mHost;
    }

    public int port() {
        return mPort;
    }

    /** A seed file's object (mutable), e.g. file("shop"); throws if there is no such file. */
    public JsonObject file(String name) {
        JsonObject o = mFiles.get(name);
        if (o == null) {
            throw new IllegalStateException("No seed file " + name + ".json");
        }
        return o;
    }

    /** The "records" array of a seed file (mutable). */
    public JsonArray records(String name) {
        JsonObject f = file(name);
        if (!f.has("records")) {
            f.add("records", new JsonArray());
        }
        return f.getAsJsonArray("records");
    }

    /** The first record whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        return find(records(name), field, value);
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** A file's data version (its "lastUpdateTime"). */
    public String version(String name) {
        return str(file(name), "lastUpdateTime");
    }

    /**
     * Marks a file's data changed: its version becomes the current time, or one more than the old
     * version when that is not older, so a change always raises the version.
     */
    public void touch(String name) {
        JsonObject f = file(name);
        String now = Replies.now();
        String old = str(f, "lastUpdateTime");
        String next = now;
        try {
            if (old != null && Long.parseLong(old) >= Long.parseLong(now)) {
                next = String.valueOf(Long.parseLong(old) + 1);
            }
        } catch (NumberFormatException ignored) {
            // an unreadable old version is replaced by the time
        }
        f.addProperty("lastUpdateTime", next);
    }

    /** A new unique key with a prefix, e.g. "order-1001". */
    public String nextKey(String prefix) {
        return prefix + mSeq.incrementAndGet();
    }

    public long nextNumber() {
        return mSeq.incrementAndGet();
    }

    /** The shop's ID, from shop.json. */
    public String shopId() {
        return str(file("shop").getAsJsonObject("record"), "shopID");
    }

    public String groupId() {
        return str(file("shop").getAsJsonObject("record"), "groupID");
    }

    // ---- sessions -------------------------------------------------------------------------

    /**
     * A new access token for the employee; a login (asLogin) also makes the employee the one that
     * calls without a token act for, a right lent for one action does not.
     */
    public String openSession(JsonObject employee, boolean asLogin) {
        String token = "token-" + nextNumber() + "-" + str(employee, "empCode");
        mSessions.put(token, employee);
        if (asLogin) {
            mLastLogin = employee;
        }
        return token;
    }

    /**
     * The employee a call acts for: the one whose access token the call carries (in a header or a
     * field), else the last one to log in; null before any login.
     */
    public JsonObject currentEmployee(Call call) {
        for (String name : call.headers().names()) {
            JsonObject e = mSessions.get(call.header(name));
            if (e != null) {
                return e;
            }
        }
        for (String value : call.fields().values()) {
            JsonObject e = mSessions.get(value);
            if (e != null) {
                return e;
            }
        }
        return mLastLogin;
    }

    // ---- small JSON helpers ------------------------------------------------------------------

    /** A field as text ("" stays ""), null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A deep copy, so an answer never shares objects with the state. */
    public static <T extends JsonElement> T copy(T e) {
        @SuppressWarnings("unchecked")
        T c = (T) e.deepCopy();
        return c;
    }
}
