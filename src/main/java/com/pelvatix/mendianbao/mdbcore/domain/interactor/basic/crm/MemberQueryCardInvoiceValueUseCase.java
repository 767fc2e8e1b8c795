/*
 * Queries a card's invoice value by passing the caller's string map straight to the cloud
 * repository. The response runs through Precondition::checkSuccess and is then converted by the
 * static MemberQueryCardInvoiceValueModel.transform, so callers receive the domain model rather
 * than the raw response. An exception in either step ends the stream with an error.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberQueryCardInvoiceValueModel;

import io.reactivex.Observable;

import java.util.Map;

public class MemberQueryCardInvoiceValueUseCase extends MdbUseCase<MemberQueryCardInvoiceValueModel, Map<String, String>> {

    public MemberQueryCardInvoiceValueUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberQueryCardInvoiceValueModel> buildUseCaseObservable(Map<String, String> map) {
        return mRepositoryFactory.getCloudRepository().queryCardInvoiceValue(map)
                .map(Precondition::checkSuccess)
                .map(MemberQueryCardInvoiceValueModel::transform);
    }

}
