/*
 * Passes an Object-valued map straight to the cloud repository's queryGiftCardBatchNo. The
 * response goes through Precondition.checkSuccess and is emitted as the raw
 * CardQueryGiftCardBatchNoEntity, not a domain model, so callers read the entity fields directly.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNoEntity;

import io.reactivex.Observable;

import java.util.Map;

public class CardQueryGiftCardBatchNoUseCase extends MdbUseCase<CardQueryGiftCardBatchNoEntity, Map<String, Object>> {
    public CardQueryGiftCardBatchNoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardQueryGiftCardBatchNoEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory
                .getCloudRepository()
                .queryGiftCardBatchNo(params)
                .map(Precondition::checkSuccess);
    }
}
