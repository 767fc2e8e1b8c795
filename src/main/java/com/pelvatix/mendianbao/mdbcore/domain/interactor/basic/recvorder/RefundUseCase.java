/*
 * Sends a refund of one received order to the cloud repository and turns the reply into a
 * RefundModel. Params can be built only through its Builder or forOrder, and the Builder's string
 * map goes unchanged to the repository's refund call. The reply passes Precondition.checkSuccess
 * before RecvOrderOperationMapper fills a new RefundModel from it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RefundModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderOperationMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Refunds a received order (saas/order/refund), with the cause given.
 */
public class RefundUseCase extends MdbUseCase<RefundModel, RefundUseCase.Params> {

    public RefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RefundModel> buildUseCaseObservable(Params params) {
        // An exception thrown in either map step ends the stream with onError, so the mapper runs
        // only on a reply that checkSuccess returned.
        return mRepositoryFactory.getCloudRepository()
                .refund(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> RecvOrderOperationMapper.transform(response, new RefundModel()));
    }

    /**
     * The private constructor leaves Builder.build and forOrder as the only ways to create Params.
     */
    public static final class Params {
        /**
         * This is the Builder's own map, held by reference, so a Builder call made after build()
         * also changes Params that were already built.
         */
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Accepts the customer's refund request of the order.
         */
        public static Params forOrder(RecvOrderModel order, String refundCause) {
            // Sets no printPaperSize, so the request carries only orderKey and refundCause.
            return new Builder(order).refundCause(refundCause).build();
        }

        public static class Builder {
            /**
             * A HashMap keeps one value per key, so calling a setter twice keeps the last value,
             * and a null value is stored as null.
             */
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder(RecvOrderModel order) {
                // A null order throws a NullPointerException here, before any request exists.
                mParamsMap.put("orderKey", order.getOrderKey());
            }

            public Builder refundCause(String refundCause) {
                mParamsMap.put("refundCause", refundCause);
                return this;
            }

            public Builder printPaperSize(int paperSize) {
                // Sent as text, so a paperSize of 80 becomes "80".
                mParamsMap.put("printPaperSize", String.valueOf(paperSize));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
