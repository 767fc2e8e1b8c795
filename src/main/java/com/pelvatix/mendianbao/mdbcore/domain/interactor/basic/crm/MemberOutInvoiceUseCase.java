/*
 * Forwards the caller's string map as-is to the cloud repository's outInvoice call and emits true
 * for each response accepted by Precondition::checkSuccess. The response body is discarded, and a
 * failure shows up as an Observable error rather than as false.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.Map;

public class MemberOutInvoiceUseCase extends MdbUseCase<Boolean, Map<String, String>> {

    public MemberOutInvoiceUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Map<String, String> params) {
        return mRepositoryFactory.getCloudRepository().outInvoice(params)
                .map(Precondition::checkSuccess)
                .map(memberOutInvoiceResponse -> true);
    }

}
