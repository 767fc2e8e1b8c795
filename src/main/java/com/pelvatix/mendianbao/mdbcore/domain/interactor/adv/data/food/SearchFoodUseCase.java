/*
 * Searches food records by keyword through the cloud repository's searchFoodRecords call and maps
 * each emitted result to a list of FoodModel with FoodListModelMapper.transformCloud. Callers
 * build the keyword holder only through Params.forKeyword, because its constructor is private.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food;

import android.support.annotation.NonNull;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class SearchFoodUseCase
        extends MdbUseCase<List<FoodModel>, SearchFoodUseCase.Params> {

    public SearchFoodUseCase(@NonNull Context context) {
        super(context);
    }

    @Override
    public Observable<List<FoodModel>> buildUseCaseObservable(@NonNull Params params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return cloudRepository.searchFoodRecords(params.mKeyword)
                .map(FoodListModelMapper::transformCloud);
    }

    public static class Params {

        /**
         * Passed unchanged to searchFoodRecords; this class does no trimming or empty check.
         */
        private final String mKeyword;

        private Params(String keyword) {
            mKeyword = keyword;
        }

        @NonNull
        public static Params forKeyword(String keyword) {
            return new Params(keyword);
        }
    }
}
