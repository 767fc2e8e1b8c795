/*
 * Sends the delivery confirmation of one takeout order to the cloud repository and maps the reply
 * into a BaseRecvOrderOperationModel. The only input is the order's key, put into a fresh string
 * map by Params.forOrder. The reply passes Precondition.checkSuccess before
 * RecvOrderOperationMapper fills the new model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderOperationMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks a received takeout order as delivered (saas/order/takeoutConfirm).
 */
public class TakeoutConfirmUseCase extends MdbUseCase<BaseRecvOrderOperationModel, TakeoutConfirmUseCase.Params> {

    public TakeoutConfirmUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseRecvOrderOperationModel> buildUseCaseObservable(Params params) {
        // The result is the base operation model, not a subclass; a reply that fails checkSuccess
        // ends the stream with onError.
        return mRepositoryFactory.getCloudRepository()
                .takeoutConfirm(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> RecvOrderOperationMapper.transform(response, new BaseRecvOrderOperationModel()));
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The only way to create Params. A null order throws a NullPointerException at
         * getOrderKey(), and each call builds a new map, so Params never share state.
         */
        public static Params forOrder(RecvOrderModel order) {
            Map<String, String> map = new HashMap<>();
            map.put("orderKey", order.getOrderKey());
            return new Params(map);
        }
    }
}
