/*
 * Loads the device parameter list either from the cloud repository or from the SaaS service, maps
 * it to DeviceParamModel, and writes it into mMdbConfig before each list is emitted. A null param,
 * or one whose isUseCache is false, takes the SaaS path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamParams;

import io.reactivex.Observable;

import java.util.List;

public class GetDeviceParamsUseCase extends MdbUseCase<List<DeviceParamModel>, CacheParam> {
    public GetDeviceParamsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<DeviceParamModel>> buildUseCaseObservable(CacheParam param) {
        // The cached path skips Precondition.checkSuccess, because loadDeviceParam's result goes
        // straight to the mapper.
        if (param != null && param.isUseCache()) {
            return mRepositoryFactory
                    .getCloudRepository()
                    .loadDeviceParam()
                    .map(DeviceParamModelMapper::transform)
                    .doOnNext(mMdbConfig::setDeviceParams);
        }

        // Identifies the device by the key and name that mMdbConfig holds when the observable is
        // built, so they should be set before this runs.
        GetDeviceParamParams deviceParamParams = new GetDeviceParamParams.Builder()
                .deviceKey(mMdbConfig.getDeviceKey())
                .deviceName(mMdbConfig.getDeviceName())
                .build();

        return mRepositoryFactory
                .getSaasRepository()
                .getDeviceParams(deviceParamParams.getParams())
                .map(Precondition::checkSuccess)
                .map(DeviceParamModelMapper::transform)
                .doOnNext(mMdbConfig::setDeviceParams);
    }
}
