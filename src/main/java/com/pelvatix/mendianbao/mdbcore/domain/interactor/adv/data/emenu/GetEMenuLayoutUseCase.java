/*
 * Builds the e-menu layout model by zipping three streams: the e-book list, the food models, and
 * the food category codes. EMenuLayoutModel.from combines them. With caching on, the e-books and
 * food records come from the local store. Otherwise both are fetched from the cloud, checked,
 * saved locally, and only then passed on, so the layout is built after the save has emitted. zip
 * pairs emissions in order, and an error in any source fails the whole result.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.emenu;

import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.FoodUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuLayoutModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GetEMenuLayoutUseCase extends MdbUseCase<EMenuLayoutModel, GetEMenuLayoutUseCase.Params> {


    public GetEMenuLayoutUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<EMenuLayoutModel> buildUseCaseObservable(Params params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        // Null params take the network branch with an empty category list.
        if (params != null && params.mUseCache) {
            return Observable.zip(cloudRepository.loadEBookList(),
                    cloudRepository.loadFoodRecords()
                            .map(FoodListModelMapper::transformCloud),
                    Observable.just(params.mFoodCategoryCodeLst),
                    EMenuLayoutModel::from);
        } else {
            // The e-book chain throws on an unsuccessful response. Its flatMap runs
            // cacheEBookData, then discards the saved count and emits the records from the
            // original response.
            return Observable.zip(
                    cloudRepository.getEBookLst(mMdbConfig.getUser().getShopId())
                            .map(Precondition::checkSuccess)
                            .flatMap(this::cacheEBookData, (cloudGetEBookLstRespEntity, integer) -> cloudGetEBookLstRespEntity.getData().getRecords()),
                    cloudRepository.getFoodLst(FoodUtil.buildGetFoodListParam(mMdbConfig))
                            .map(Precondition::checkSuccess)
                            .map(Precondition::checkDataRecordsNotNull)
                            .flatMap(this::cacheFoodData, (getFoodLstResponse, pair) -> getFoodLstResponse)
                            .map(response -> {
                                // checkDataRecordsNotNull earlier in this chain guarantees that
                                // data and records are non-null here.
                                List foodModelList = response.getData().getRecords();
                                return FoodListModelMapper.transformCloud(foodModelList);
                            }),
                    Observable.just(params != null ? params.mFoodCategoryCodeLst : new ArrayList<String>()),
                    EMenuLayoutModel::from);
        }
    }

    /**
     * Saves food records and food tags as two zipped streams and pairs their results. The pair is
     * discarded by the caller and only marks that both saves emitted.
     */
    private Observable<Pair> cacheFoodData(GetFoodLstResponse resp) {
        List foodModelList = resp.getData().getRecords();
        List foodTagModelList = resp.getData().getFoodTagList();
        // Whatever this does to the records happens before they are saved.
        FoodUtil.processMnemonicCode(foodModelList);
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return Observable.zip(
                cloudRepository.saveFoodRecords(foodModelList),
                cloudRepository.saveFoodTags(foodTagModelList),
                Pair::new);
    }

    /**
     * The caller ignores the returned Integer and waits only for it to emit.
     */
    private Observable<Integer> cacheEBookData(CloudGetEBookLstRespEntity resp) {
        List eBookModelList = resp.getData().getRecords();
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return cloudRepository.saveEBookList(eBookModelList);
    }

    /**
     * Options for one layout build. Instances come only from forEmenuLayout, because the
     * constructor is private.
     */
    public static class Params {
        private final boolean mUseCache;
        /**
         * The list is handed to Observable.just as it is, so changes made to it before
         * subscription show up in the built layout.
         */
        private final ArrayList<String> mFoodCategoryCodeLst;


        private Params(ArrayList<String> foodCategoryCodeLst, boolean useCache) {
            mUseCache = useCache;
            mFoodCategoryCodeLst = foodCategoryCodeLst;
        }

        public static Params forEmenuLayout(ArrayList<String> foodCategoryCodeLst, boolean useCache) {

            return new Params(foodCategoryCodeLst, useCache);
        }
    }
}
