/*
 * Stands in for the back office's answer envelopes: the shapes the app's BaseResponse,
 * BaseRecordsResponse, BaseLstResponse, BaseLanguageResponse and BaseShopApiResponse read.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/** Builds the JSON envelopes; a refusal is thrown as {@link Refusal} and sent by the dispatcher. */
public final class Replies {
    public static final String OK = "000";
    /** Codes the app reads (ErrorUtil): these change what dismissing the error does. */
    public static final String INVALID_SHOP_TOKEN = "0101010004";
    public static final String INVALID_ACCESS_TOKEN = "0101010005";
    public static final String ORDER_CANCELED = "0101020132";
    public static final String ORDER_FINISHED = "0101020133";
    /** Plain refusals: the app's request-error code (ErrorUtil.ERROR_CODE_REQUEST_EXCEPTION). */
    public static final String WRONG_LOGIN = "0101010160";
    public static final String NO_RIGHT = "0101010160";
    public static final String NOT_FOUND = "0101010160";
    public static final String BAD_REQUEST = "0101010160";

    private static final AtomicLong sTrace = new AtomicLong();

    private Replies() {
    }

    /** A refusal with the app's error envelope (a code other than "000" and a message). */
    public static final class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static Refusal refuse(String code, String msg) {
        return new Refusal(code, msg);
    }

    private static JsonObject head(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("traceID", "stub-" + sTrace.incrementAndGet());
        o.addProperty("success", OK.equals(code));
        return o;
    }

    /** {"code":"000",...,"data":data} */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = head(OK, "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** {"code":"000",...,"data":{"records":records,"version":version}} */
    public static JsonObject records(JsonElement records, String version) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("version", version);
        return ok(data);
    }

    /** The refusal envelope. */
    public static JsonObject fail(String code, String msg) {
        JsonObject o = head(code, msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** The shop-centre envelope {"resultcode":"000","resultmsg":"","processTime":..,"data":..}. */
    public static JsonObject shopApi(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultcode", OK);
        o.addProperty("resultmsg", "");
        o.addProperty("processTime", now());
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    public static JsonObject shopApiFail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultcode", code);
        o.addProperty("resultmsg", msg);
        o.addProperty("processTime", now());
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** yyyyMMddHHmmss, the form the app's times and versions take. */
    public static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
