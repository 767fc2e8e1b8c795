/*
 * Fetches the local setting from the cloud repository, checks the response with
 * Precondition.checkSuccess and maps it to a LocalSettingModel. The Void parameter is never read,
 * so callers can pass null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.LocalSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.LocalSettingMapper;

import io.reactivex.Observable;

public class GetLocalSettingUseCase extends MdbUseCase<LocalSettingModel, Void> {
    public GetLocalSettingUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<LocalSettingModel> buildUseCaseObservable(Void unused) {
        return mRepositoryFactory.getCloudRepository().getLocalSetting()
                .map(Precondition::checkSuccess)
                .map(LocalSettingMapper::transform);
    }
}
