/*
 * Loads pay subject records as PaySubjectModel lists. When the CacheParam asks for cache, it reads
 * saved records; otherwise it makes a cloud request whose checked response is saved and then
 * mapped. Null params take the request path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PaySubjectModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Get pay method list.
 */

public class GetPaySubjectListUseCase extends MdbUseCase<List<PaySubjectModel>, CacheParam> {

    public GetPaySubjectListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PaySubjectModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadPaySubjectRecords()
                    .map(PaySubjectModelMapper::transformCloudList);
        } else {
            // The save only sees a response that has gone through checkSuccess and
            // checkDataRecordsNotNull. The flatMap selector keeps the response and drops the save
            // count, so mapping waits for the save to emit.
            return cloudRepository.getPaySubjectLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(PaySubjectModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(GetPaySubjectLstResponse response) {
        return mRepositoryFactory.getCloudRepository().savePaySubjectRecords(response.getData().getRecords());
    }
}
