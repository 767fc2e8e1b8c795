package com.pelvatix.mendianbao.mdbdata.net.service.saas;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The SaaS device calls (not in CloudService):
 * POST saas/device/reg              form: DeviceRegParams' keys (deviceKey, deviceName, deviceType,
 *                                   siteBizModel, runtimeEnv*...) -> {code,msg,data}
 * POST saas/device/getDeviceParams  form: deviceKey[, deviceName] -> data.records = DeviceParamRecord[]
 */
public interface SaasService {

    @FormUrlEncoded
    @POST("saas/device/reg")
    Observable<DeviceRegResponse> deviceReg(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("saas/device/getDeviceParams")
    Observable<GetDeviceParamResponse> getDeviceParams(@FieldMap Map<String, String> paramsMap);
}
