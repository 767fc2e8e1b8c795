/*
 * Fetches the gift-card entity through the cloud repository's canusegiftcard and returns it after
 * Precondition.checkSuccess, with no mapping to a domain model. The caller's Map<String, Object>
 * is passed on unchanged, so its keys and value types must already match what the repository
 * expects.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;

import io.reactivex.Observable;

import java.util.Map;

public class GetCanusegiftcardUseCase extends MdbUseCase<CanusegiftcardEntity, Map<String,Object>>{


    public GetCanusegiftcardUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CanusegiftcardEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository()
                .canusegiftcard(params)
                .map(Precondition::checkSuccess);
    }
}
