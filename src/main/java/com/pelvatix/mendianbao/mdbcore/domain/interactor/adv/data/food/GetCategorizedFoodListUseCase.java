/*
 * Builds a stream that emits one food bundle. With caching requested it reads the stored food
 * records; otherwise it fetches the list from the cloud, checks that the call succeeded and that
 * records are present, saves records and tags, then maps the records. Both paths go through
 * FoodListModelMapper.transformCloud and FoodBundleModel.fromFoods, so only the source differs.
 * Params picks the flat-unit mapping and the source through four fixed instances.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.FoodUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetCategorizedFoodListUseCase
        extends MdbUseCase<FoodBundleModel, GetCategorizedFoodListUseCase.Params> {

    public GetCategorizedFoodListUseCase(@NonNull Context context) {
        super(context);
    }

    @Override
    public Observable<FoodBundleModel> buildUseCaseObservable(@Nullable final Params params) {
        final CloudRepository cloudRepo = mRepositoryFactory.getCloudRepository();

        // A null params skips the stored records and takes the cloud path, with flat-unit mapping
        // off.
        if (params != null && params.mUseCache) {
            return cloudRepo.loadFoodRecords()
                    .map(foodList ->
                            FoodListModelMapper.transformCloud(foodList, params.mFlatUnit))
                    .map(FoodBundleModel::fromFoods);
        }

        // The query comes from FoodUtil.buildGetFoodListParam using the current mMdbConfig, so
        // config changes show up on the next build.
        return cloudRepo.getFoodLst(FoodUtil.buildGetFoodListParam(mMdbConfig))
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .flatMap(this::cacheCloudFoodData, (response, onCache) -> response)
                .map(response -> FoodListModelMapper.transformCloud(
                        response.getData().getRecords(), params != null && params.mFlatUnit))
                .map(FoodBundleModel::fromFoods);
    }

    /**
     * Runs FoodUtil.processMnemonicCode on the records before storing them, then saves the records
     * and the tag list together. Zip emits a Pair only when both saves have emitted, and pairs
     * their items in order.
     */
    private Observable<Pair> cacheCloudFoodData(GetFoodLstResponse response) {
        List data = response.getData().getRecords();
        List tags = response.getData().getFoodTagList();

        FoodUtil.processMnemonicCode(data);

        CloudRepository cloudRepo = mRepositoryFactory.getCloudRepository();

        return Observable.zip(
                cloudRepo.saveFoodRecords(data),
                cloudRepo.saveFoodTags(tags),
                Pair::new);
    }

    /**
     * The constructor is private, so these four instances are the only values: flat unit on or
     * off, crossed with cached source or cloud fetch.
     */
    public static final class Params {
        public static final Params FLAT_USE_CACHE
                = new Params(true, true);
        public static final Params FLAT_INVALIDATE_CACHE
                = new Params(true, false);
        public static final Params NO_FLAT_USE_CACHE
                = new Params(false, true);
        public static final Params NO_FLAT_INVALIDATE_CACHE
                = new Params(false, false);

        /**
         * Passed to the mapper to choose the flat-unit form of the food list.
         */
        private final boolean mFlatUnit;
        /**
         * When true, buildUseCaseObservable reads stored records and makes no cloud call.
         */
        private final boolean mUseCache;

        private Params(boolean flatUnit, boolean useCache) {
            mFlatUnit = flatUnit;
            mUseCache = useCache;
        }
    }
}
