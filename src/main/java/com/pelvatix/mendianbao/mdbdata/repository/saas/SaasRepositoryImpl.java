/*
 * Implements each SaaS device call by taking the SaaS service from the RestClient on every call
 * and returning that service's Observable for the same parameter map, so anything about the
 * request beyond the map is up to that service.
 */
package com.pelvatix.mendianbao.mdbdata.repository.saas;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegResponse;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Forwards to the SaaS service of the RestClient; nothing is cached here.
 */
public class SaasRepositoryImpl implements SaasRepository {

    /**
     * Given by the caller and dereferenced on every call, so it must not be null.
     */
    private final RestClient mRestClient;

    public SaasRepositoryImpl(RestClient restClient) {
        mRestClient = restClient;
    }

    @Override
    public Observable<DeviceRegResponse> deviceReg(Map<String, String> params) {
        return mRestClient.getSaasService().deviceReg(params);
    }

    @Override
    public Observable<GetDeviceParamResponse> getDeviceParams(Map<String, String> params) {
        return mRestClient.getSaasService().getDeviceParams(params);
    }
}
