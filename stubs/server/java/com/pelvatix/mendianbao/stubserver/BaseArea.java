/*
 * Stands in for what the back office's API areas share: the state, the push and small checks.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Common base of the areas. */
public abstract class BaseArea implements Area {
    protected final ServerState mState;
    protected final PushHub mPush;

    protected BaseArea(ServerState state, PushHub push) {
        mState = state;
        mPush = push;
    }

    /** A field that must be there and not empty; else the call is refused. */
    protected static String required(Call call, String name) {
        String v = call.field(name);
        if (v == null || v.isEmpty()) {
            throw Replies.refuse(Replies.BAD_REQUEST, "Missing " + name);
        }
        return v;
    }

    /** A form field holding a JSON array; refused when absent or not an array. */
    protected static JsonArray requiredArray(Call call, String name) {
        JsonElement e = call.jsonField(name);
        if (e == null || !e.isJsonArray()) {
            throw Replies.refuse(Replies.BAD_REQUEST, name + " is not a JSON list");
        }
        return e.getAsJsonArray();
    }

    /** The employee the call acts for; refused when nobody has logged in. */
    protected JsonObject employee(Call call) {
        JsonObject e = mState.currentEmployee(call);
        if (e == null) {
            throw Replies.refuse(Replies.INVALID_ACCESS_TOKEN, "Not logged in");
        }
        return e;
    }

    protected static String str(JsonObject o, String field) {
        return ServerState.str(o, field);
    }

    protected static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}
