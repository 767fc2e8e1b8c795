/*
 * Fetches base data version records and maps them to BaseDataVersionInfoModel lists, either from
 * the repository's stored records or from a shop-scoped cloud request. A Params flag chooses the
 * path, and null params take the request path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.BaseDataVersionInfoMapper;

import io.reactivex.Observable;

import java.util.List;

/**
 * Get base data version list.
 */

public class GetBaseDataVersionListUseCase extends MdbUseCase<List<BaseDataVersionInfoModel>,
        GetBaseDataVersionListUseCase.Params> {

    public GetBaseDataVersionListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<BaseDataVersionInfoModel>> buildUseCaseObservable(Params params) {
        // The stored-records path needs no shop IDs and skips checkSuccess, and it maps with
        // transformCloud instead of transform.
        if (params != null && params.mLocal) {
            return mRepositoryFactory.getCloudRepository()
                    .loadBaseDataVersionRecords()
                    .map(BaseDataVersionInfoMapper::transformCloud);
        } else {
            String shopId = "";
            String groupId = "";
            // Without shop info, both IDs stay empty strings and the request is still sent with
            // them.
            if (mMdbConfig.getShopInfo() != null) {
                shopId = mMdbConfig.getShopInfo().getShopId();
                groupId = mMdbConfig.getShopInfo().getGroupId();
            }
            return mRepositoryFactory.getCloudRepository()
                    .getBaseDataVersionLst(shopId, groupId)
                    .map(Precondition::checkSuccess)
                    .map(BaseDataVersionInfoMapper::transform);
        }
    }

    public static final class Params {

        /**
         * Shared instances for the two sources; because the constructor is private, fromLocal is
         * the only other way to build one.
         */
        public static final Params FROM_LOCAL = Params.fromLocal(true);
        public static final Params FROM_CLOUD = Params.fromLocal(false);

        private final boolean mLocal;

        private Params(boolean local) {
            mLocal = local;
        }

        public static Params fromLocal(boolean fromLocal) {
            return new Params(fromLocal);
        }
    }
}
