/*
 * Loads the shop parameters, either from saved data when the CacheParam asks for cache or from a
 * cloud request whose checked data is saved before mapping. On both paths the resulting
 * ShopParamModel is installed into the shared config. Installing also deletes checkoutLogo.bmp
 * from external storage each time a model arrives.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.os.Environment;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopParamModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.io.File;

public class GetShopParamUseCase extends MdbUseCase<ShopParamModel, CacheParam> {

    private static final String LOG_TAG = GetShopParamUseCase.class.getSimpleName();

    public GetShopParamUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShopParamModel> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadShopParamsData()
                    .map(ShopParamModelMapper::transform)
                    .doOnNext(this::updateShopParamConfig);
        } else {
            // Here the data is a single object, checked with checkDataNotNull and saved whole; the
            // flatMap selector re-emits the response so mapping waits for the save.
            return cloudRepository.getShopParams()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(ShopParamModelMapper::transform)
                    .doOnNext(this::updateShopParamConfig);
        }
    }

    private Observable<Integer> cacheCloudData(GetShopParamsResponse response) {
        return mRepositoryFactory.getCloudRepository().saveShopParamsData(response.getData());
    }

    /**
     * Runs as a side effect on each emitted model before subscribers receive it; the null branch
     * only logs, leaving both the config and the logo file untouched.
     */
    private void updateShopParamConfig(ShopParamModel model) {
        if (model != null) {
            // Remove the previously saved checkout logo.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/checkoutLogo.bmp";
            File target = new File(filePath);
            if (target.exists()) {
                target.delete();
            }

            mMdbConfig.setShopParam(model);
        } else {
            Log.e(LOG_TAG, "updateShopInfoConfig(): Failed to save ShopInfoModel");
        }
    }
}
