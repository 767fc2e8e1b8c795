/*
 * Both paths end in doOnNext(updateShopInfoConfig), so each emitted model is written into the
 * shared config before the subscriber receives it. The server path needs only a non-null data
 * object, not a records list. It saves that single object through cacheCloudData before mapping. A
 * null params takes the server path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopInfoModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

/**
 * The shop's info, from the cache or from the server (which then replaces the cache); either way
 * it becomes the shop info of the current config.
 */
public class GetShopInfoUseCase extends MdbUseCase<ShopInfoModel, CacheParam> {

    private static final String LOG_TAG = GetShopInfoUseCase.class.getSimpleName();

    public GetShopInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShopInfoModel> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadShopInfoData()
                    .map(ShopInfoModelMapper::transform)
                    .doOnNext(this::updateShopInfoConfig);
        } else {
            // The combiner keeps the response and drops the saved count, so mapping and the config
            // update wait for the save; nothing is emitted if the save emits no value.
            return cloudRepository.getShopInfo()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(ShopInfoModelMapper::transform)
                    .doOnNext(this::updateShopInfoConfig);
        }
    }

    private Observable<Integer> cacheCloudData(GetShopInfoResponse response) {
        return mRepositoryFactory.getCloudRepository().saveShopInfoData(response.getData());
    }

    /**
     * Other use cases read the shop from this config: GetEBookListUseCase takes its shop id from
     * it. It must have run for them to send a real shop id.
     */
    private void updateShopInfoConfig(ShopInfoModel model) {
        if (model != null) {
            mMdbConfig.setShopInfo(model);
        } else {
            Log.e(LOG_TAG, "updateShopInfoConfig(): no ShopInfoModel");
        }
    }
}
