/*
 * Moves dishes up or down a passing stage for one order by sending the Params.Builder entries to
 * the cloud repository's updateFoodProStageNumber call. The reply is checked by
 * Precondition.checkSuccess and then turned into a Boolean by checkSuccess, which is true for any
 * non-null reply. The update payload travels as one string under updateMap, with updateDataType
 * choosing the kind of update and saasOrderKey naming the order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.UpdateFoodProStageNumberResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 上下传菜
 */
public class UpdateFoodProStageNumberUseCase extends MdbUseCase<Boolean, UpdateFoodProStageNumberUseCase.Params> {

    public UpdateFoodProStageNumberUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().updateFoodProStageNumber(params.getParams())
                .map(Precondition::checkSuccess)
                .map(this::checkSuccess);
    }

    /**
     * Only non-nullness is tested; no field of the response affects the result.
     */
    public boolean checkSuccess(UpdateFoodProStageNumberResponse response){
        return response != null;
    }


    public static class Params extends BaseParams {
        /**
         * A value a caller can pass to setUpdateType. Nothing here fills updateDataType on its
         * own, so if setUpdateType is never called, the request has no such key.
         */
        public static final String DATA_TYPE_C = "CHUANCAI";
        protected Params(Map<String, String> parameterMap) {
            super(parameterMap);
        }

        public static class Builder extends BaseParams.Builder<Params> {

            public Builder() {}

            public Builder setUpdateType(String updateDataType) {
                mParams.put("updateDataType",updateDataType);
                return this;
            }
            public Builder setSaasOrderKey(String saasOrderKey) {
                mParams.put("saasOrderKey",saasOrderKey);
                return this;
            }
            /**
             * The map arrives already serialized as one string and goes into the request
             * unchanged; this builder neither parses nor validates it.
             */
            public Builder setUpdateMap(String updateMap) {
                mParams.put("updateMap",updateMap);
                return this;
            }

            @Override
            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
