/*
 * Queries promotions for an order, first saving it on the server when it holds pending foods.
 * Params builds a save request only for orders with pending food, plus a promotion-execute request
 * for either the bill or one food item. buildUseCaseObservable chains the optional save into
 * queryPromotion through flatMap, so the query starts only after the save emits an order. The
 * query uses that order's key, and the result pairs the mapped promotions with that order, or with
 * null when no save ran.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderParamsUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.SubmitOrderParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Params;

import io.reactivex.Observable;

/**
 * 复合查询优惠（有待提交菜品时先保存订单再查询）
 *
 */

public class CompositeQueryPromotionUseCase extends MdbUseCase<CompositeQueryPromotionResult, CompositeQueryPromotionUseCase.Params> {

    public CompositeQueryPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CompositeQueryPromotionResult> buildUseCaseObservable(Params params) {

        // A non-null save request means the order had pending food, so it must be saved before
        // promotions are queried.
        if (params.mSubmitOrderParams != null) {
            return SubmitOrderParamsUtil.buildSubmitOrderObservable(mContext, params.mSubmitOrderParams)
                    .flatMap(order -> queryPromotion(params, order));
        } else {
            return queryPromotion(params, null);
        }
    }

    /**
     * A non-null order replaces the order key inside the shared ExecuteV2Params with the one
     * returned by the save. The Params object is changed in place, so the new key stays if the
     * same Params is reused. With a null order, the key set at build time is used.
     */
    private Observable<CompositeQueryPromotionResult> queryPromotion(Params params, OrderModel order) {
        if (order != null) {
            params.mExecuteParams.orderKey(order.getSaasOrderKey());
        }

        return mRepositoryFactory.getCloudRepository()
                .promotionExecuteV2(params.mExecuteParams.getParams())
                .map(response -> Precondition.checkSuccessForOrderRequest(response, order))
                .map(ExecuteV2ModelMapper::transform)
                .map(promotions -> CompositeQueryPromotionResult.from(promotions, order));
    }

    /**
     * Holds both requests. mSubmitOrderParams is null when no save is needed. It can only be
     * created through forBillPromotion or forFoodPromotion.
     */
    public static class Params {

        private final SubmitOrderParams mSubmitOrderParams;
        private final ExecuteV2Params mExecuteParams;

        private Params(SubmitOrderParams mSubmitOrderParams, ExecuteV2Params mExecuteParams) {
            this.mSubmitOrderParams = mSubmitOrderParams;
            this.mExecuteParams = mExecuteParams;
        }

        /**
         * Whole-bill promotion query tagged with source "PC". The save request comes from
         * buildSubmitOrderParams and is null unless the order has pending food.
         */
        public static Params forBillPromotion(OrderModel orderModel, boolean fjz) {
            SubmitOrderParams submitOrderParams = buildSubmitOrderParams(orderModel, fjz);

            ExecuteV2Params executeV2Params = new ExecuteV2Params.Builder()
                    .forBillPromotion()
                    .orderKey(orderModel.getSaasOrderKey())
                    .isFjz(fjz)
                    .source("PC")
                    .build();

            return new Params(submitOrderParams, executeV2Params);
        }

        /**
         * Same as forBillPromotion, but it targets the food with currItemKey and passes the
         * supported languages from mdbConfig.
         */
        public static Params forFoodPromotion(OrderModel orderModel, String currItemKey, boolean fjz, MdbConfig mdbConfig) {
            SubmitOrderParams submitOrderParams = buildSubmitOrderParams(orderModel, fjz);

            ExecuteV2Params executeV2Params = new ExecuteV2Params.Builder()
                    .forFoodPromotion()
                    .orderKey(orderModel.getSaasOrderKey())
                    .currItemKey(currItemKey)
                    .isFjz(fjz)
                    .source("PC")
                    .langVals(mdbConfig.getSupportLang())
                    .build();

            return new Params(submitOrderParams, executeV2Params);
        }

        /**
         * The -1 page size makes buildOrderJson ask for server printing with no returned print
         * content. Only orders with pending food get a save request; all others get null, which
         * skips the save step.
         */
        private static SubmitOrderParams buildSubmitOrderParams(OrderModel orderModel, boolean fjz) {
            SubmitOrderParams submitOrderParams;

            if (orderModel.hasPendingFood()) {
                submitOrderParams = new SubmitOrderParams.Builder()
                        .forSave()
                        .orderJson(SubmitOrderParamsUtil.buildOrderJson(orderModel, -1, fjz))
                        .build();
            } else {
                submitOrderParams = null;
            }

            return submitOrderParams;
        }
    }
}
