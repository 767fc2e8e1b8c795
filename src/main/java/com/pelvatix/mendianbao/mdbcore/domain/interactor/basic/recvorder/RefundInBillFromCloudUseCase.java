/*
 * Runs two cloud requests for one order and combines the results. One is the charge-back, sent
 * with the caller's parameters; the other fetches the order with print content. Both replies go
 * through checkSuccess and are then combined by RefundInBillModelMapper into a RefundInBillModel.
 * The order fetch takes saasOrderKey, printerPageSize and printWay from the Params map and adds
 * fixed print options. Params come from forOrder or from the Builder.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper.RefundInBillModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RefundInBillFromCloudUseCase extends MdbUseCase<RefundInBillModel, RefundInBillFromCloudUseCase.Params> {
    public RefundInBillFromCloudUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<RefundInBillModel> buildUseCaseObservable(Params params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // The whole map, including printerPageSize and printWay, is also sent to
        // allOrderChargeBack.
        Map<String, String> refundInBillParams = params.mParamsMap;

        // Keys absent from Params are put here as null values. For example, Params built with
        // forOrder has no printerPageSize or printWay, so both are null in this map.
        Map<String, String> allOrderParams = new HashMap<>();
        allOrderParams.put("saasOrderKey", params.mParamsMap.get("saasOrderKey"));
        allOrderParams.put("printerPageSize", params.mParamsMap.get("printerPageSize"));
        allOrderParams.put("isReturnPrintContent", "1");
        allOrderParams.put("returnPrintContentType", "JZQD");
        allOrderParams.put("printWay", params.mParamsMap.get("printWay"));

        // Observable.zip emits only after both sources have emitted, pairing their items in order.
        // An error from either source ends the combined stream with that error.
        return Observable.zip(
                cloudRepository.allOrderChargeBack(refundInBillParams).map(Precondition::checkSuccess),
                cloudRepository.getOrderByOrderKey(allOrderParams).map(Precondition::checkSuccess),
                RefundInBillModelMapper::transform
        );
    }


    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Sets only the key and the reason, so the order fetch later receives null printerPageSize
         * and printWay.
         */
        public static Params forOrder(OrderModel orderModel, String cancelReason) {
            Map<String, String> map = new HashMap<>();
            map.put("saasOrderKey", orderModel.getSaasOrderKey());
            map.put("cancelReason", cancelReason);
            return new Params(map);
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder(OrderModel orderModel) {
                this.mParamsMap.put("saasOrderKey", orderModel.getSaasOrderKey());
            }


            public Builder cancelReason(String cancelReason) {
                this.mParamsMap.put("cancelReason", cancelReason);
                return this;
            }

            /**
             * The int is stored as its decimal string.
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
             * The Params shares this builder's map.
             */
            public Params build() {
                return new Params(this.mParamsMap);
            }
        }

    }
}
