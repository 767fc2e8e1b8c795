package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.Map;

/**
 * Form fields of the shop API's form-encoded version check (shopapi/checkVersion).
 */
public class CheckVersionParams extends BaseParams {

    public CheckVersionParams(Map<String, String> params) {
        super(params);
    }
}
