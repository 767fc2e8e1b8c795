/*
 * Sends a batch sale of quota cards to the cloud repository with an Object-valued map, so values
 * need not be strings. It emits the BatchSellQuotaCardsEntity returned by
 * Precondition.checkSuccess, with no mapping into a domain model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.BatchSellQuotaCardsEntity;

import io.reactivex.Observable;

import java.util.Map;

public class BatchSellQuotaCardsUseCase extends MdbUseCase<BatchSellQuotaCardsEntity, Map<String, Object>> {
    public BatchSellQuotaCardsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<BatchSellQuotaCardsEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory
                .getCloudRepository()
                .batchSellQuotaCards(params)
                .map(Precondition::checkSuccess);
    }
}
