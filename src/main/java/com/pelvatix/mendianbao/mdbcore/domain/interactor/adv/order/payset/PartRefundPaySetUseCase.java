/*
 * Requests a partial refund of one payment on an order via the cloud repository's partRefund call,
 * then maps the checked reply to an OrderModel with PartRefundPaySetModelMapper. Params.Builder
 * takes the order, the payment being refunded and, optionally, the amount. build turns them into a
 * flat string map, and Params only carries that map to buildUseCaseObservable. Besides the
 * caller-supplied values, every request carries the same fixed FJZFlag, an empty remark and a
 * cash-pledge flag of "0".
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.PartRefundPaySetModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 部分退菜退款
 */

public class PartRefundPaySetUseCase extends MdbUseCase<OrderModel, PartRefundPaySetUseCase.Params> {

    public PartRefundPaySetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().partRefund(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PartRefundPaySetModelMapper::transform);
    }

    public static class Params {

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private final OrderModel mOrder;
            private final OrderPayModel mOrderPayModel;
            private final Map<String, String> mParamsMap = new HashMap<>();
            /**
             * Starts at zero, so a build without partRefundAmount sends a refundAmount of "0".
             */
            private BigDecimal mPartRefundAmount = BigDecimal.ZERO;

            public Builder(OrderModel order, OrderPayModel orderPayModel) {
                mOrder = order;
                mOrderPayModel = orderPayModel;
            }

            public Builder partRefundAmount(BigDecimal partRefundAmount) {
                mPartRefundAmount = partRefundAmount;
                return this;
            }

            public Params build() {
                mParamsMap.put("orderKey", mOrder.getSaasOrderKey());
                // Two identifiers come from the same payment: getPaymentID fills payItemID here,
                // and getItemId fills realPayItemID below.
                mParamsMap.put("payItemID", mOrderPayModel.getPaymentID());
                // toPlainString avoids exponent notation, so 1E+2 is sent as "100", and 12.50
                // stays "12.50" with its scale kept.
                mParamsMap.put("refundAmount", mPartRefundAmount.toPlainString());
                mParamsMap.put("FJZFlag", "FJZ");
                mParamsMap.put("refundRemark", "");//退款备注
                mParamsMap.put("realPayItemID", mOrderPayModel.getItemId());//实际机构支付ID
                mParamsMap.put("isCashPledge", "0");//退单将押金退还到余额【0：否，1：是】

                return new Params(mParamsMap);
            }

        }

    }

}
