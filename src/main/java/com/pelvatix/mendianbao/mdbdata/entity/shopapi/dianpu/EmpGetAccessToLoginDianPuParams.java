/*
 * Builds the form fields of the shop login access call. The Builder puts shopID and shopSecret
 * into the map it inherits from BaseParams, and build wraps that same map without copying it.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.Map;

/**
 * Form fields of shopapi/empGetAccessToLoginDianPu: the shop and its secret.
 */
public class EmpGetAccessToLoginDianPuParams extends BaseParams {

    public EmpGetAccessToLoginDianPuParams(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<EmpGetAccessToLoginDianPuParams> {

        /**
         * Calling a setter twice keeps only the last value, since each call puts into one HashMap
         * under a fixed key.
         */
        public Builder shopID(String shopID) {
            mParams.put("shopID", shopID);
            return this;
        }

        public Builder shopSecret(String shopSecret) {
            mParams.put("shopSecret", shopSecret);
            return this;
        }

        @Override
        public EmpGetAccessToLoginDianPuParams build() {
            return new EmpGetAccessToLoginDianPuParams(mParams);
        }
    }
}
