/*
 * Looks up a gift card by passing the caller's map of object values straight to the cloud
 * repository's queryGiftCardByCardNOAndPwd2 call. After Precondition::checkSuccess, the response
 * entity itself is emitted with no mapping to a domain model. Callers therefore work directly with
 * the data-layer QueryGiftCardRespEntity2.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity2;

import io.reactivex.Observable;

import java.util.Map;

public class QueryGiftCardByCardNOAndPwdUseCase extends MdbUseCase<QueryGiftCardRespEntity2, Map<String, Object>> {
    public QueryGiftCardByCardNOAndPwdUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QueryGiftCardRespEntity2> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository().queryGiftCardByCardNOAndPwd2(params)
                .map(Precondition::checkSuccess);
    }
}
