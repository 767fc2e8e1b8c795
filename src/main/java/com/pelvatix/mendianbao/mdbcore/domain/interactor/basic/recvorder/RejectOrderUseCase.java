/*
 * Sends the rejection of one received order to the cloud repository and maps the reply into a
 * RejectModel. The Builder collects orderKey, rejectOrderCause and printPaperSize in a string map
 * that goes unchanged to the reject call. The reply passes Precondition.checkSuccess before
 * RecvOrderOperationMapper fills a new RejectModel from it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RejectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderOperationMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Rejects a received order (saas/order/reject), with the cause given.
 */
public class RejectOrderUseCase extends MdbUseCase<RejectModel, RejectOrderUseCase.Params> {

    public RejectOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RejectModel> buildUseCaseObservable(Params params) {
        // If checkSuccess throws, the stream ends with onError and the mapper never sees the
        // reply.
        return mRepositoryFactory.getCloudRepository()
                .reject(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> RecvOrderOperationMapper.transform(response, new RejectModel()));
    }

    /**
     * Unlike the refund use case, there is no forOrder shortcut, so callers must go through
     * Builder.
     */
    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder(RecvOrderModel order) {
                // orderKey is always set first; a null order fails here with a
                // NullPointerException.
                mParamsMap.put("orderKey", order.getOrderKey());
            }

            public Builder rejectOrderCause(String rejectOrderCause) {
                // The key is rejectOrderCause, not refundCause; a second call replaces the first
                // value.
                mParamsMap.put("rejectOrderCause", rejectOrderCause);
                return this;
            }

            public Builder printPaperSize(int paperSize) {
                // String.valueOf turns the int into text, e.g. 58 becomes "58".
                mParamsMap.put("printPaperSize", String.valueOf(paperSize));
                return this;
            }

            public Params build() {
                // Params holds this same map rather than a copy, so later Builder calls change it.
                return new Params(mParamsMap);
            }
        }
    }
}
