/*
 * Decides at build time between the cached department records, mapped with transformCloudList, and
 * a server fetch. The fetch is checked twice, stored through cacheCloudData, and then mapped with
 * transform. Passing null params counts as not using the cache.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.DepartmentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.DepartmentModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * The departments: from the local cache with CacheParam.USE_CACHE; otherwise from the server, and the cache
 * is replaced by what the server sent.
 */
public class GetDepartmentListUseCase extends MdbUseCase<List<DepartmentModel>, CacheParam> {

    public GetDepartmentListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<DepartmentModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadDepartmentRecords()
                    .map(DepartmentModelMapper::transformCloudList);
        } else {
            // flatMap with a combiner waits for the save and passes the original response on,
            // discarding the count. If the save emits no value, no departments are emitted.
            return cloudRepository.getDepartmentLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(DepartmentModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(GetDepartmentLstResponse response) {
        // Reads the records from the checked response, so it can only run after
        // checkDataRecordsNotNull in the chain above.
        return mRepositoryFactory.getCloudRepository().saveDepartmentRecords(response.getData().getRecords());
    }
}
