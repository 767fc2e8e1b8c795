/*
 * Declares the two SaaS device calls, each taking its request parameters as a string map and
 * giving back an RxJava Observable of the response; SaasRepositoryImpl implements both.
 */
package com.pelvatix.mendianbao.mdbdata.repository.saas;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegResponse;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The SaaS device calls: register this device, read its params.
 */
public interface SaasRepository {

    Observable<DeviceRegResponse> deviceReg(Map<String, String> params);

    Observable<GetDeviceParamResponse> getDeviceParams(Map<String, String> params);
}
