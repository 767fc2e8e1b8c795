/*
 * Fetches authorised delivery information from the cloud repository and maps the reply, after
 * checkSuccess, into DistributyData. The only Params factory, forDada, creates an empty map, so
 * this class contributes no request parameters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.DistributyMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetDistributyUseCase extends MdbUseCase<DistributyData, GetDistributyUseCase.Params> {


    public GetDistributyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DistributyData> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getAuthDeliveryInfo(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(DistributyMapper::transform);
    }

    public static final class Params {
        /**
         * The map starts empty and nothing in Params writes to it, so getAuthDeliveryInfo receives
         * an empty map.
         */
        private final Map<String, String> mParamsMap = new HashMap<>();

        private Params() {
        }

        public static Params forDada() {
            return new Params();
        }
    }
}
