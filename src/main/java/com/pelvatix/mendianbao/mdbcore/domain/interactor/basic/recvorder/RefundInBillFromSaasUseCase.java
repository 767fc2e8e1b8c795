/*
 * Sends a charge-back request for an order to the cloud repository and maps the reply, after
 * checkSuccess, into a RefundInBillModel. Unlike the cloud variant, it makes a single call and
 * sends the Params map whole.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper.RefundInBillModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RefundInBillFromSaasUseCase extends MdbUseCase<RefundInBillModel, RefundInBillFromSaasUseCase.Params> {
    public RefundInBillFromSaasUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RefundInBillModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .allOrderChargeBack(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RefundInBillModelMapper::transform);
    }


    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Produces the same map as Builder(orderModel).cancelReason(cancelReason).build().
         */
        public static Params forOrder(OrderModel orderModel, String cancelReason) {
            Map<String, String> map = new HashMap<>();
            map.put("saasOrderKey", orderModel.getSaasOrderKey());
            map.put("cancelReason", cancelReason);
            return new Params(map);
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            /**
             * The order key is always set, so every Params built this way carries saasOrderKey.
             */
            public Builder(OrderModel orderModel) {
                this.mParamsMap.put("saasOrderKey", orderModel.getSaasOrderKey());
            }


            public Builder cancelReason(String cancelReason) {
                this.mParamsMap.put("cancelReason", cancelReason);
                return this;
            }

            /**
             * printerPageSize and printWay are only forwarded inside the charge-back map; this use
             * case has no order fetch that reads them separately.
             */
            public Builder printerPageSize(int printerPageSize) {
                this.mParamsMap.put("printerPageSize", String.valueOf(printerPageSize));
                return this;
            }


            public Builder printWay(String printWay) {
                this.mParamsMap.put("printWay", printWay);
                return this;
            }


            /**
             * The Params shares this builder's map, so later setter calls still change it.
             */
            public Params build() {
                return new Params(this.mParamsMap);
            }
        }

    }
}
