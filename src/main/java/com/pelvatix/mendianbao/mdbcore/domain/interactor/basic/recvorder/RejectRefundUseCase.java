/*
 * Sends the refusal of a customer's refund request to the cloud repository and emits true for each
 * reply that passes Precondition.checkSuccess. Params wraps a string map of orderKey and an
 * optional refundCause, filled by the Builder. The reply body is not read beyond the success
 * check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Refuses the customer's refund request of a received order (saas/order/rejectRefund); emits true
 * once the server accepted it.
 */
public class RejectRefundUseCase extends MdbUseCase<Boolean, RejectRefundUseCase.Params> {

    public RejectRefundUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // The final map drops the reply and emits true. A failed check ends the stream with
        // onError, so false is never emitted.
        return mRepositoryFactory.getCloudRepository()
                .rejectRefund(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Only orderKey is set by the constructor; refundCause is left out of the map unless
         * refundCause() is called.
         */
        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder(RecvOrderModel order) {
                mParamsMap.put("orderKey", order.getOrderKey());
            }

            public Builder refundCause(String refundCause) {
                // The key is the same refundCause used by RefundUseCase; a null cause is stored as
                // a null value.
                mParamsMap.put("refundCause", refundCause);
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
