/*
 * Sends an order key and a direction as a map to the cloud repository's getOrderWithDirection
 * call. After Precondition.checkSuccess, it turns each returned order record into an OrderModel
 * through OrderModelMapper. The emitted value is always a list, never null, in the order the
 * server gave the records.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderwithdirection.GetOrderWithDirectionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's recent orders, newest first (saas/order/getOrderWithDirection).
 */
public class GetOrderWithDirectionUseCase extends MdbUseCase<List<OrderModel>, GetOrderWithDirectionUseCase.Params> {

    public GetOrderWithDirectionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<OrderModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getOrderWithDirection(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(GetOrderWithDirectionUseCase::transform);
    }

    private static List<OrderModel> transform(GetOrderWithDirectionResponse response) {
        List<OrderModel> orders = new ArrayList<>();
        // A reply with no data or no records gives an empty list instead of an error, so callers
        // see "no orders" the same way in both cases.
        if (response.getData() == null || response.getData().getRecords() == null) {
            return orders;
        }
        for (OrderRecord record : response.getData().getRecords()) {
            // Null entries are skipped rather than passed to the mapper, so records [a, null, b]
            // give two models, for a and b, in that order.
            if (record != null) {
                orders.add(OrderModelMapper.transform(record));
            }
        }
        return orders;
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder saasOrderKey(String saasOrderKey) {
                mParamsMap.put("saasOrderKey", saasOrderKey);
                return this;
            }

            /**
             * The direction text is passed to the server unchanged; this class defines no allowed
             * values for it.
             */
            public Builder direction(String direction) {
                mParamsMap.put("direction", direction);
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
