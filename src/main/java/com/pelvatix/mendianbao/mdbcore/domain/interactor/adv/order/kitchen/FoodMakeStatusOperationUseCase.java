/*
 * Reports that an order's food is ready by calling the cloud repository's foodMakeStatusOperation
 * with the map built through Params.Builder. It emits a single string taken from the reply. The
 * reply first passes through Precondition.checkSuccess, and getOrderKey then reads the delivery
 * number from its data section. A null or empty delivery number becomes an empty string, so
 * subscribers see either the delivery number or "".
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.FoodMakeStatusOperationResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 出餐
 */
public class FoodMakeStatusOperationUseCase  extends MdbUseCase<String, FoodMakeStatusOperationUseCase.Params> {

    public FoodMakeStatusOperationUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<String> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().foodMakeStatusOperation(params.getParams())
                .map(Precondition::checkSuccess)
                .map(this::getOrderKey);
    }

    /**
     * Despite its name this returns the delivery number, not an order key. A deliverNo of null or
     * "" gives "", and any other value is returned as is.
     */
    private String getOrderKey(FoodMakeStatusOperationResponse response){
        return TextUtils.isEmpty(response.getData().getDeliverNo())?"":response.getData().getDeliverNo();
    }


    public static class Params extends BaseParams {
        /**
         * Public action-type value. Nothing in this class applies it, so a caller must pass it to
         * setActionType to have it sent.
         */
        public static final String ACTION_TYPE = "CCJH";
        protected Params(Map<String, String> parameterMap) {
            super(parameterMap);
        }

        public static class Builder extends BaseParams.Builder<Params> {

            public Builder() {}

            public Builder setSaasOrderKey(String saasOrderKey) {
                mParams.put("saasOrderKey",saasOrderKey);
                return this;
            }
            public Builder setActionType(String actionType) {
                mParams.put("actionType",actionType);
                return this;
            }
            /**
             * Stored under scanCode. Like the other setters it writes into a map, so calling it
             * twice keeps only the last value.
             */
            public Builder setScanCode(String scanCode) {
                mParams.put("scanCode",scanCode);
                return this;
            }

            @Override
            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
