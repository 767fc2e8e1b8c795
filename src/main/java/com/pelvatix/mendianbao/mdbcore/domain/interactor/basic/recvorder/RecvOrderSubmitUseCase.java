/*
 * Sends the order's key, plus its table name when it has one, to the cloud repository's submit
 * call. After Precondition.checkSuccess, it fills a new RecvOrderSubmitModel from the reply
 * through RecvOrderOperationMapper, the same mapper ConfirmTakeoutUseCase uses with a
 * BaseRecvOrderOperationModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderSubmitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderOperationMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a received order into a shop order (saas/order/submit); the reply tells whether it is paid and what to print.
 */
public class RecvOrderSubmitUseCase extends MdbUseCase<RecvOrderSubmitModel, RecvOrderSubmitUseCase.Params> {

    public RecvOrderSubmitUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RecvOrderSubmitModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .submit(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> RecvOrderOperationMapper.transform(response, new RecvOrderSubmitModel()));
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forOrder(RecvOrderModel order) {
            Map<String, String> map = new HashMap<>();
            map.put("orderKey", order.getOrderKey());
            // A null table name leaves that key out of the request instead of sending it empty,
            // while orderKey is always put, even when it is null.
            if (order.getTableName() != null) {
                map.put("tableName", order.getTableName());
            }
            return new Params(map);
        }
    }
}
