package com.pelvatix.mendianbao.mdbdata.entity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Form fields of one request, as its Builder put them; getParams() is sent as the @FieldMap.
 */
public abstract class BaseParams {

    protected final Map<String, String> mParams;

    protected BaseParams(Map<String, String> params) {
        mParams = params;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + mParams;
    }

    public abstract static class Builder<T> {

        /** For the fields that carry JSON (orderJson, promotionProgramData...). */
        protected static final Gson sGson = new Gson();

        protected Map<String, String> mParams = new HashMap<>();

        public abstract T build();
    }
}
