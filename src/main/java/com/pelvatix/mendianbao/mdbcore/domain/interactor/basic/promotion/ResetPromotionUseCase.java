/*
 * Sends a promotion reset request for an order to the cloud repository and maps the reply, after
 * checkSuccess, into an OrderModel via SubmitOrderModelMapper. Params come only from the Builder,
 * which collects the order key and an optional FJZ flag into a string map. The configured language
 * is added to that map when the use case runs.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ResetPromotionUseCase extends MdbUseCase<OrderModel, ResetPromotionUseCase.Params> {
    public ResetPromotionUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The language is written into the Params map, so reusing a Params object keeps it. A null
        // or empty language adds nothing.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParams.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository()
                .resetPromotion(params.mParams)
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }


    public static class Params {
        private final Map<String, String> mParams;

        private Params(Map<String, String> params) {
            mParams = params;
        }

        public static class Builder {
            /**
             * The Params built later references this map directly.
             */
            Map<String, String> mParamsMap = new HashMap<>();

            public Builder orderKey(String orderKey) {
                this.mParamsMap.put("orderKey", orderKey);
                return this;
            }

            /**
             * Passing false adds nothing and does not clear an earlier flag.
             */
            public Builder fJZFlag(boolean isFJZ) {
                if (isFJZ) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            public Params build() {
                return new Params(this.mParamsMap);
            }
        }

    }
}
