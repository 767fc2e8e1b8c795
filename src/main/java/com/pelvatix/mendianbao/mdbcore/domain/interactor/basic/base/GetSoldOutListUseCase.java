/*
 * Requests the sold-out food list for the configured language, checks the response and maps it to
 * SoldOutModel items. Before passing the list on, it hands the list to the context's sold-out
 * manager.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetSoldOutListUseCase extends MdbUseCase<List<SoldOutModel>, Void> {

    public GetSoldOutListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<SoldOutModel>> buildUseCaseObservable(Void unused) {
        // setSoldOut is only called when a mapped list is emitted, so a request that ends in error
        // never reaches the manager.
        return mRepositoryFactory.getCloudRepository().getSoldOutFoodLst(mMdbConfig.getSupportLang())
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform)
                .doOnNext(models -> mContext.getSoldOutManager().setSoldOut(models));
    }
}
