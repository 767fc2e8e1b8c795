/*
 * Loads the gift-rule entity through the cloud repository's giftrule and returns it once
 * Precondition.checkSuccess has run on it, with no model mapping. The caller's Map<String, Object>
 * reaches the repository unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GiftruleEntity;

import io.reactivex.Observable;

import java.util.Map;

public class GetGiftruleUseCase extends MdbUseCase<GiftruleEntity, Map<String,Object>> {


    public GetGiftruleUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<GiftruleEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository()
                .giftrule(params)
                .map(Precondition::checkSuccess);
    }
}
