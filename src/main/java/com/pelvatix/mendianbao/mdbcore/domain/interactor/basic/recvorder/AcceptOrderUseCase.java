/*
 * Sends an accept request for a received order to the cloud repository and maps the reply, after
 * checkSuccess, into an AcceptModel. Params are made only through forOrder, which carries just the
 * order's key. Unlike the promotion use cases, this one adds no language value.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AcceptModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.AcceptModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AcceptOrderUseCase extends MdbUseCase<AcceptModel, AcceptOrderUseCase.Params> {

    public AcceptOrderUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<AcceptModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .accept(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(AcceptModelMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * The map holds the single entry orderKey taken from the RecvOrderModel; a null key is
         * stored as a null value.
         */
        public static Params forOrder(RecvOrderModel recvOrderModel) {
            Map<String, String> map = new HashMap<>();
            map.put("orderKey", recvOrderModel.getOrderKey());
            return new Params(map);
        }

    }
}
