/*
 * Builds request parameters for fetching device parameters: the nested Builder's deviceName and
 * deviceKey methods put entries into the inherited mParams map, and build() passes that map to the
 * BaseParams constructor.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.Map;

public class GetDeviceParamParams extends BaseParams{

    public GetDeviceParamParams(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<GetDeviceParamParams> {
        public GetDeviceParamParams.Builder deviceName(String deviceName){
            // Because the key is fixed, a second call with another name replaces the earlier
            // entry.
            mParams.put("deviceName",deviceName);
            return this;
        }

        public GetDeviceParamParams.Builder deviceKey(String deviceKey){
            mParams.put("deviceKey",deviceKey);
            return this;
        }

        @Override
        public GetDeviceParamParams build() {
            return new GetDeviceParamParams(mParams);
        }
    }
}
