/*
 * Registers a device through the SaaS repository, then fetches that device's parameter list and
 * stores it in the shared mMdbConfig, emitting true once both calls have passed
 * Precondition.checkSuccess. The parameter fetch runs only after registration succeeds, because it
 * is chained with flatMap.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;

import io.reactivex.Observable;

public class DeviceRegUseCase extends MdbUseCase<Boolean, DeviceRegParams> {

    public DeviceRegUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(DeviceRegParams params) {
        return mRepositoryFactory
                .getSaasRepository()
                .deviceReg(params.getParams())
                .map(Precondition::checkSuccess)
                .map(response -> true)
                .flatMap((success) -> {
                    // Reuses the "deviceKey" entry from the registration params, so the parameters
                    // fetched belong to the device just registered.
                    DeviceRegParams deviceParams = new DeviceRegParams.Builder()
                            .deviceKey(params.getParams().get("deviceKey"))
                            .build();

                    return mRepositoryFactory
                            .getSaasRepository()
                            .getDeviceParams(deviceParams.getParams())
                            .map(Precondition::checkSuccess)
                            .map(DeviceParamModelMapper::transform);
                })
                .map(list -> {
                    // Stores the mapped list in the shared config, so later readers of mMdbConfig
                    // see the new parameters. The stream still emits true rather than the list.
                    mMdbConfig.setDeviceParams(list);
                    return true;
                });
    }
}
