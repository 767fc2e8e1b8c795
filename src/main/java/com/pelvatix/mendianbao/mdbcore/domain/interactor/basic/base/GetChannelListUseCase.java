/*
 * Picks one of two chains when the observable is built. The first is the cache read, mapped with
 * transformCloudList. The second is the server call, which is checked, saved through
 * cacheCloudData and mapped with transform. A null params takes the server path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ChannelModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * The order channels: from the local cache with CacheParam.USE_CACHE; otherwise from the server, and the cache
 * is replaced by what the server sent.
 */
public class GetChannelListUseCase extends MdbUseCase<List<ChannelModel>, CacheParam> {

    public GetChannelListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ChannelModel>> buildUseCaseObservable(CacheParam params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (params != null && params.isUseCache()) {
            return cloudRepository.loadChannelRecords()
                    .map(ChannelModelMapper::transformCloudList);
        } else {
            // The save runs inside flatMap after both checks. Its combiner keeps the response and
            // drops the saved count, so models appear only after the save has emitted, and none if
            // it emits nothing.
            return cloudRepository.getChannelLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(ChannelModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudData(GetChannelLstResponse response) {
        // Hands the server's records list to the repository; the Integer it emits serves only to
        // order the chain.
        return mRepositoryFactory.getCloudRepository().saveChannelRecords(response.getData().getRecords());
    }
}
