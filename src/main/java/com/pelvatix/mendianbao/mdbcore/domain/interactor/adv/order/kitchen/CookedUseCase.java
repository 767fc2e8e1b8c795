/*
 * Sends a "dish served" request for one order to the cloud repository and reports the outcome as a
 * Boolean. Callers fill Params.Builder, whose setters write string entries into the inherited
 * parameter map. build hands that map to Params, and buildUseCaseObservable passes it to the
 * repository's cooked call. The reply then goes through Precondition.checkSuccess and checkSuccess
 * in turn.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.CookedResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 上菜
 */
public class CookedUseCase extends MdbUseCase<Boolean, CookedUseCase.Params> {

    public CookedUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // Only what Precondition.checkSuccess emits reaches checkSuccess below, so the Boolean
        // describes the reply after that check.
        return mRepositoryFactory.getCloudRepository().cooked(params.getParams())
                .map(Precondition::checkSuccess)
                .map(this::checkSuccess);
    }

    /**
     * Yields true for any non-null response and reads none of its fields.
     */
    public boolean checkSuccess(CookedResponse response){
        return response != null;
    }


    public static class Params extends BaseParams {

        protected Params(Map<String, String> parameterMap) {
            super(parameterMap);
        }

        public static class Builder extends BaseParams.Builder<Params> {

            public Builder() {}

            /**
             * The value is stored under the key updateDataType, not under a key named after this
             * setter, so updateDataType is what the cloud call receives.
             */
            public Builder setIsContinue(String isContinue) {
                mParams.put("updateDataType",isContinue);
                return this;
            }
            /**
             * The order key goes out as orderKey here, while the other two kitchen use cases in
             * this package send it as saasOrderKey.
             */
            public Builder setSaasOrderKey(String saasOrderKey) {
                mParams.put("orderKey",saasOrderKey);
                return this;
            }
            public Builder setShopID(String shopID) {
                mParams.put("shopID",shopID);
                return this;
            }

            @Override
            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
