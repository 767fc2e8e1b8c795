/*
 * The cache path maps stored books with transformCloudList. The server path first reads the shop
 * id from the shared config, then fetches, checks, saves through cacheCloudData and maps with
 * transform. A null params goes to the server.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.EBookModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * The e-menu books of the shop: from the local cache with CacheParam.USE_CACHE; otherwise from the
 * server (for the shop of the current config), and the cache is replaced by what it sent.
 */
public class GetEBookListUseCase extends MdbUseCase<List<EBookModel>, CacheParam> {

    public GetEBookListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<EBookModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadEBookList()
                    .map(EBookModelMapper::transformCloudList);
        } else {
            // With no shop info in the config, the request goes out with an empty shop id.
            // GetShopInfoUseCase is what sets that shop info.
            String shopId = mMdbConfig.getShopInfo() != null ? mMdbConfig.getShopInfo().getShopId() : "";
            // The flatMap combiner returns the response unchanged once the save has emitted; the
            // saved count is dropped, and no books come through if the save emits nothing.
            return cloudRepository.getEBookLst(shopId)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(EBookModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(CloudGetEBookLstRespEntity response) {
        // Stores the records list of the response that already passed both checks.
        return mRepositoryFactory.getCloudRepository().saveEBookList(response.getData().getRecords());
    }
}
