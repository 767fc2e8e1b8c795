/*
 * Queries batch gift cards by sending an Object-valued parameter map to the cloud repository's
 * queryBatchGiftCard. It emits the CardQueryBatchEntity returned by Precondition.checkSuccess as
 * it is, with no mapper step, and the caller decides the map's keys and values.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryBatchEntity;

import io.reactivex.Observable;

import java.util.Map;

public class CardQueryBatchGiftUseCase extends MdbUseCase<CardQueryBatchEntity, Map<String, Object>> {
    public CardQueryBatchGiftUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardQueryBatchEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory
                .getCloudRepository()
                .queryBatchGiftCard(params)
                .map(Precondition::checkSuccess);
    }
}
