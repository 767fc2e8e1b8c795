/*
 * Builds the JSON body of the version check. The Builder collects clientType, versionNo, shopID
 * and groupID into an ordered map, and getParams serializes that map with Gson into an OkHttp
 * RequestBody typed as application/json.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of the shop API's version check (shopapi/checkVersionV2), sent as one JSON object:
 * {"clientType":..,"versionNo":..,"shopID":..,"groupID":..}.
 */
public class CheckVersionParamsV2 {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, String> mParams;

    private CheckVersionParamsV2(Map<String, String> params) {
        mParams = params;
    }

    public RequestBody getParams() {
        // Serializes on every call, so each call gives a fresh body. The map is the builder's own,
        // so setters used after build also show up in later bodies.
        return RequestBody.create(JSON, new Gson().toJson(mParams));
    }

    public static class Builder {

        /**
         * LinkedHashMap keeps insertion order, so the JSON keys appear in the order the setters
         * were first called; a repeated setter overwrites its value in place.
         */
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public Builder clientType(String clientType) {
            mParams.put("clientType", clientType);
            return this;
        }

        public Builder versionNo(String versionNo) {
            mParams.put("versionNo", versionNo);
            return this;
        }

        public Builder shopID(String shopID) {
            mParams.put("shopID", shopID);
            return this;
        }

        public Builder groupId(String groupId) {
            mParams.put("groupID", groupId);
            return this;
        }

        public CheckVersionParamsV2 build() {
            return new CheckVersionParamsV2(mParams);
        }
    }
}
