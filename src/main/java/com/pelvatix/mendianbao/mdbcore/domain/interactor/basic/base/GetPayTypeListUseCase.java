/*
 * Chooses at build time between cached pay types, mapped with transformCloudList, and a server
 * fetch. The fetch passes checkSuccess and checkDataRecordsNotNull, is saved via cacheCloudData
 * and then mapped with transform. Null params means the server path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PayTypeModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * The pay types: from the local cache with CacheParam.USE_CACHE; otherwise from the server, and the cache
 * is replaced by what the server sent.
 */
public class GetPayTypeListUseCase extends MdbUseCase<List<PayTypeModel>, CacheParam> {

    public GetPayTypeListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PayTypeModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadPayTypeRecords()
                    .map(PayTypeModelMapper::transformCloudList);
        } else {
            // The save is sequenced with flatMap. Its combiner keeps the response and discards the
            // count, so pay types are emitted only after the save emits, and not at all if it
            // stays empty.
            return cloudRepository.getPayTypeLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(PayTypeModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(GetPayTypeLstResponse response) {
        // Stores the records of the checked server response; the returned count is not used beyond
        // ordering.
        return mRepositoryFactory.getCloudRepository().savePayTypeRecords(response.getData().getRecords());
    }
}
