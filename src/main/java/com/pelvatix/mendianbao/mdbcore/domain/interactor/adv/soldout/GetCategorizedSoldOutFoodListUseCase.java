/*
 * Fetches the sold-out food list from the cloud repository in the configured language, passes it
 * through Precondition.checkSuccess, and maps it into a SoldOutBundleModel. Each bundle is also
 * stored in the context's sold-out manager.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;

import io.reactivex.Observable;

public class GetCategorizedSoldOutFoodListUseCase
        extends MdbUseCase<SoldOutBundleModel, Void> {

    public GetCategorizedSoldOutFoodListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SoldOutBundleModel> buildUseCaseObservable(Void unused) {
        // The manager is updated in doOnNext, before downstream receives the bundle, so nothing is
        // stored unless someone subscribes.
        return mRepositoryFactory.getCloudRepository()
                .getSoldOutFoodLst(mMdbConfig.getSupportLang())
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform)
                .map(SoldOutBundleModel::from)
                .doOnNext(soldOutBundleModel -> mContext.getSoldOutManager().setSoldOut(soldOutBundleModel));
    }
}
