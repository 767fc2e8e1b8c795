/*
 * Works like the single batch-number query but calls the cloud repository's queryGiftCardBatchNos
 * with an Object-valued map. It emits the CardQueryGiftCardBatchNosEntity returned by
 * Precondition.checkSuccess with no further mapping, and the map's keys are left entirely to the
 * caller.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNosEntity;

import io.reactivex.Observable;

import java.util.Map;

public class CardQueryGiftCardBatchNosUseCase extends MdbUseCase<CardQueryGiftCardBatchNosEntity, Map<String, Object>> {
    public CardQueryGiftCardBatchNosUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardQueryGiftCardBatchNosEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory
                .getCloudRepository()
                .queryGiftCardBatchNos(params)
                .map(Precondition::checkSuccess);
    }
}
