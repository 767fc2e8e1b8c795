/*
 * Posts a member money transfer as a string map to the cloud repository and passes the response
 * through Precondition.checkSuccess. It then replaces the response with true, so subscribers get
 * only a flag and the response body is dropped.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.Map;

public class MemberMoneyTransferUseCase extends MdbUseCase<Boolean, Map<String, String>> {

    public MemberMoneyTransferUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Map<String, String> params) {
        return mRepositoryFactory.getCloudRepository()
                .memberMoneyTransfer(params)
                .map(Precondition::checkSuccess)
                .map(memberMoneyTransferResponse -> true);
    }
}
