/*
 * Sends an open-table request to the cloud repository's tableOperation call, using parameters
 * built from an order header. It then checks the response and maps it into a TableOperationModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableOperationMapper;

import io.reactivex.Observable;

import java.util.Map;

public class OpenTableUseCase
        extends MdbUseCase<TableOperationModel, OpenTableUseCase.Params> {


    public OpenTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TableOperationModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().tableOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(TableOperationMapper::transform);
    }


    public static final class Params {

        /**
         * The action code this use case sends as actionType.
         */
        private static final String ACTION_OPEN = "KT";

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Writes actionType straight into the map that info.getParamForTableOperation returns, so
         * that map must accept put. The same map, with the added entry, becomes the request
         * parameters.
         */
        public static Params forInfo(OrderHeaderInfoModel info) {
            Map<String, String> map = info.getParamForTableOperation();
            map.put("actionType", ACTION_OPEN);

            return new Params(map);
        }

    }


}
