/*
 * Sells a gift card by sending the caller's map of object values unchanged to the cloud
 * repository's sellGiftCard call. The data-layer SellGiftCardEntity is emitted once
 * Precondition::checkSuccess returns it, and an exception from that check ends the stream with an
 * error.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SellGiftCardEntity;

import io.reactivex.Observable;

import java.util.Map;

public class SellGiftCardUseCase extends MdbUseCase<SellGiftCardEntity, Map<String, Object>> {
    public SellGiftCardUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SellGiftCardEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository().sellGiftCard(params)
                .map(Precondition::checkSuccess);
    }
}
