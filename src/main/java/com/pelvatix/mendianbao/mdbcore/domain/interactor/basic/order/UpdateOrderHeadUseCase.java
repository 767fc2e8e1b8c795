/*
 * Sends an order's header fields to the cloud repository and reports the outcome as a single true
 * value. The Params factories flatten an OrderModel into a string-keyed map.
 * buildUseCaseObservable passes that map to updateOrderHead, runs the response through
 * Precondition.checkSuccess, and replaces whatever that returns with true. Params can only be made
 * through its static factories, because its constructor is private.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UpdateOrderHeadUseCase extends MdbUseCase<Boolean, UpdateOrderHeadUseCase.Params> {
    public UpdateOrderHeadUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(UpdateOrderHeadUseCase.Params params) {
        // The response content is discarded: once checkSuccess has handled it, the stream emits
        // only true, so callers get no data back from the server reply.
        return mRepositoryFactory.getCloudRepository().updateOrderHead(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(updateOrderHeadResponse -> true);
    }

    public static class Params {
        /**
         * The only state Params holds; it is passed to updateOrderHead as it stands.
         */
        private Map<String, String> mParamsMap;

        private Params(final Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forOrder(OrderModel orderModel) {
            // Same as the two-argument form with isFjzOrder false, so the request carries no
            // FJZFlag key.
            return forOrder(orderModel, false);
        }

        public static Params forOrder(OrderModel orderModel, boolean isFjzOrder) {
            // Fields that are not already strings go through String.valueOf, so every value in the
            // map is a String.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("saasOrderKey", orderModel.getSaasOrderKey());
            paramsMap.put("tableName", orderModel.getTableName());
            paramsMap.put("person", String.valueOf(orderModel.getPerson()));
            paramsMap.put("saasOrderRemark", orderModel.getSaasOrderRemark());
            paramsMap.put("userName", orderModel.getUserName());
            paramsMap.put("userSex", String.valueOf(orderModel.getUserSex()));
            paramsMap.put("userMobile", orderModel.getUserMobile());
            paramsMap.put("userAddress", orderModel.getUserAddress());
            paramsMap.put("orderSubType", String.valueOf(orderModel.getOrderSubType()));
            paramsMap.put("channelName", orderModel.getChannelName());
            paramsMap.put("channelKey", orderModel.getChannelKey());
            // FJZFlag is added only when the flag is true; otherwise the key is absent rather than
            // sent with some other value.
            if (isFjzOrder) {
                paramsMap.put("FJZFlag", "FJZ");
            }
            return new Params(paramsMap);
        }

        /**
         * Sends a smaller key set than forOrder, with no remark or user details. It adds the card
         * number and card id from the arguments under the keys cardNO and cardID.
         */
        public static Params forEMenuOrder(OrderModel orderModel, String cardNo, String cardId, boolean isFjzOrder) {
            final Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("saasOrderKey", orderModel.getSaasOrderKey());
            paramsMap.put("channelName", orderModel.getChannelName());
            paramsMap.put("tableName", orderModel.getTableName());
            paramsMap.put("orderSubType", String.valueOf(orderModel.getOrderSubType()));
            paramsMap.put("person", String.valueOf(orderModel.getPerson()));
            paramsMap.put("cardNO", cardNo);
            paramsMap.put("cardID", cardId);
            if (isFjzOrder) {
                paramsMap.put("FJZFlag", "FJZ");
            }
            return new Params(paramsMap);
        }
    }
}
