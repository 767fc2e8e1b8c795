/*
 * Builds the data for the sold-out settings by loading two things from the cloud repository: the
 * sold-out food list, checked and mapped to SoldOutModel items, and all food records, mapped into
 * a FoodBundleModel. Observable.zip pairs the two, and zipSoldOutFoodData merges each pair into
 * one SoldOutSettingModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetSoldOutSettingListUseCase
        extends MdbUseCase<SoldOutSettingModel, Void> {

    public GetSoldOutSettingListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SoldOutSettingModel> buildUseCaseObservable(Void unused) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();



        Observable<List<SoldOutModel>> soldOutFoodLst = cloudRepository
                .getSoldOutFoodLst(mMdbConfig.getSupportLang())
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform);

        Observable<FoodBundleModel> allFoods = cloudRepository.loadFoodRecords()
                .map(foodRecords -> FoodListModelMapper.transformCloud(foodRecords, true))
                .map(FoodBundleModel::fromFoods);


        // zip emits only after both sources have emitted, pairing their n-th items, so it yields
        // as many results as the shorter source has items; an error from either source ends the
        // combined stream.
        return Observable.zip(soldOutFoodLst,
                allFoods,
                this::zipSoldOutFoodData);
    }

    /**
     * Keeps the sold-out list as it is and flattens the food bundle back to its full food list
     * through getAll.
     */
    private SoldOutSettingModel zipSoldOutFoodData(List<SoldOutModel> soldOutModels,
                                                   FoodBundleModel foodBundleModel) {

        return new SoldOutSettingModel(soldOutModels, foodBundleModel.getAll());
    }
}
