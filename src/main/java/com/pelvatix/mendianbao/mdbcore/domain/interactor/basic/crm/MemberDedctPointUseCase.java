/*
 * Sends the caller's string map unchanged to the cloud repository's deductPoint call and reports
 * the outcome as a Boolean. Each response accepted by Precondition::checkSuccess is replaced by
 * true, and an exception from that check arrives as an Observable error, so false is never
 * emitted.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.Map;

public class MemberDedctPointUseCase extends MdbUseCase<Boolean, Map<String, String>> {

    public MemberDedctPointUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Map<String, String> params) {
        return mRepositoryFactory.getCloudRepository().deductPoint(params)
                .map(Precondition::checkSuccess)
                .map(memberDeductPointResponse -> true);
    }

}
