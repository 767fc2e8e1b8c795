/*
 * There are two chains, chosen once per build. One reads the cached discount rules and maps them
 * with transformCloudList. The other calls the server, runs checkSuccess and then
 * checkDataRecordsNotNull, saves the records via cacheCloudData and maps the response with
 * transform. A null CacheParam leads to the server chain.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.mapper.DiscountRuleModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * The discount rules: from the local cache with CacheParam.USE_CACHE; otherwise from the server, and the cache
 * is replaced by what the server sent.
 */
public class GetDiscountRuleListUseCase extends MdbUseCase<List<DiscountRuleModel>, CacheParam> {

    public GetDiscountRuleListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<DiscountRuleModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadDiscountRuleRecords()
                    .map(DiscountRuleModelMapper::transformCloudList);
        } else {
            // The combiner (a, b) -> a returns the response and ignores the count from the save.
            // The mapping therefore starts only once the save has emitted, and never if it emits
            // nothing.
            return cloudRepository.getDiscountRuleLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(DiscountRuleModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(GetDiscountRuleLstResponse response) {
        // The records given to the repository come straight from the server response that passed
        // both checks.
        return mRepositoryFactory.getCloudRepository().saveDiscountRuleRecords(response.getData().getRecords());
    }
}
