/*
 * Asks the cloud repository for the pay status of a gift card sale, passing the caller's map of
 * object values through unchanged. The entity that comes back from Precondition::checkSuccess is
 * emitted as-is, so no domain model is built. Any exception raised by the check reaches the
 * subscriber as an error.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;

import io.reactivex.Observable;

import java.util.Map;

public class QueryGiftCardSellPayStatusUseCase extends MdbUseCase<QueryGiftCardSellPayStatusEntity, Map<String, Object>> {
    public QueryGiftCardSellPayStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QueryGiftCardSellPayStatusEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository().queryGiftCardSellPayStatus(params)
                .map(Precondition::checkSuccess);
    }
}
