/*
 * Loads the food list either from saved food records and tags or from a cloud request. In the
 * request path, the returned records and tags are saved before the response is mapped to a
 * FoodListModel. A CacheParam whose isUseCache is true selects the saved path, and null or false
 * selects the request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.FoodUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Get food list.
 */

public class GetFoodListUseCase extends MdbUseCase<FoodListModel, CacheParam> {

    public GetFoodListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<FoodListModel> buildUseCaseObservable(CacheParam params) {
        CloudRepository repository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            // zip pairs one emission from each load and hands both to transformCloud, so nothing
            // is emitted until both loads have emitted.
            return Observable.zip(repository.loadFoodRecords(),
                    repository.loadFoodTags(),
                    FoodListModelMapper::transformCloud);
        } else {
            // The flatMap result selector drops the save result and re-emits the response, so
            // mapping waits for the save and happens once for each Pair the save zip yields.
            return repository.getFoodLst(FoodUtil.buildGetFoodListParam(mMdbConfig))
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudFoodData(response),
                            (response, pair) -> response)
                    .map(FoodListModelMapper::transform);
        }
    }

    private Observable<Pair> cacheCloudFoodData(GetFoodLstResponse response) {
        List mainList = response.getData().getRecords();
        List tagList = response.getData().getFoodTagList();

        // The records pass through processMnemonicCode before saving, so what is saved is the list
        // as that call leaves it.
        FoodUtil.processMnemonicCode(mainList);

        CloudRepository repository = mRepositoryFactory.getCloudRepository();
        return Observable.zip(repository.saveFoodRecords(mainList),
                repository.saveFoodTags(tagList),
                Pair::new);
    }
}
