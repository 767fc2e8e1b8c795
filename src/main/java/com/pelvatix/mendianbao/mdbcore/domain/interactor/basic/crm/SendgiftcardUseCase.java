/*
 * Sends a gift card by passing the caller's map of object values unchanged to the cloud
 * repository's sendgiftcard call. The data-layer SendgiftcardEntity is emitted once
 * Precondition::checkSuccess returns it, and an exception from that check ends the stream with an
 * error.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SendgiftcardEntity;

import io.reactivex.Observable;

import java.util.Map;

public class SendgiftcardUseCase extends MdbUseCase<SendgiftcardEntity, Map<String, Object>> {
    public SendgiftcardUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SendgiftcardEntity> buildUseCaseObservable(Map<String, Object> params) {
        return mRepositoryFactory.getCloudRepository().sendgiftcard(params)
                .map(Precondition::checkSuccess);
    }
}
