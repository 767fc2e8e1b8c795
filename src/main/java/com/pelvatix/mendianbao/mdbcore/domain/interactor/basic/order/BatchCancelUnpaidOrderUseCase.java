/*
 * Cancels several unpaid orders in one cloud call. The Builder turns a list of order keys into one
 * JSON string and adds a cancel type. buildUseCaseObservable sends the map to batchCancelOrder,
 * applies Precondition.checkSuccess and maps the reply to a BatchCancelUnpaidOrderModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.BatchCancelUnpaidOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.BatchCancelUnpaidOrderMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchCancelUnpaidOrderUseCase extends MdbUseCase<BatchCancelUnpaidOrderModel, BatchCancelUnpaidOrderUseCase.Params> {
    public BatchCancelUnpaidOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<BatchCancelUnpaidOrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().batchCancelOrder(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(BatchCancelUnpaidOrderMapper::transform);
    }

    public static final class Params {
        public static final int CANCEL_TYPE_DEFAULT = 1;
        public static final int CANCEL_TYPE_ALL = 2;
        public static final int CANCEL_TYPE_NATIVE = 3;

        private Map<String, String> mParamsMap;

        /**
         * This constructor is public, unlike in the other Params classes here, so a caller can
         * also hand in a ready map whose keys are sent as given.
         */
        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder orderKeys(@NonNull List<String> orderKeys) {
                // Gson serialises the list as one JSON array string, e.g. keys A and B become
                // ["A","B"]; a new Gson instance is made on each call.
                mParamsMap.put("orderKeys", new Gson().toJson(orderKeys));
                return this;
            }

            /**
             * IntRange is only a lint annotation, so at run time any int, including values outside
             * CANCEL_TYPE_DEFAULT through CANCEL_TYPE_NATIVE, is sent as its decimal text.
             */
            public Builder cancelType(@IntRange(from = 1, to = 3) int cancelType) {
                mParamsMap.put("cancelType", String.valueOf(cancelType));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
