/*
 * Asks the cloud repository to apply promotions to an existing order and maps the reply to an
 * OrderModel. Each Params factory builds a string map holding orderKey and newPromotions.
 * newPromotions is a JSON array with exactly one ParamPromotion, serialized by a Gson shared
 * across all Params. buildUseCaseObservable adds langVals only when the configured language is
 * non-empty, then runs checkSuccess and ExecuteByPromotionMapper in that order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper.ExecuteByPromotionMapper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 根据活动执行规则
 */

public class ExecuteByPromotionUseCase extends MdbUseCase<OrderModel, ExecuteByPromotionUseCase.Params> {

    public ExecuteByPromotionUseCase(Context context) {
        super(context);
    }

    /**
     * Writes langVals into the Params' own map. A reused Params keeps the value added by the
     * earlier run.
     */
    @Override public Observable<OrderModel> buildUseCaseObservable(Params params) {
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository()
                .executeByPromotion(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ExecuteByPromotionMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParamsMap;
        /**
         * One Gson instance serves every factory call.
         */
        private static final Gson sGson = new Gson();

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * 执行活动
         */
        public static Params forPromotion(String orderKey, PromotionExecuteModel model) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", orderKey);
            // singletonList makes the payload a one-element JSON array even though only one
            // promotion is sent.
            paramsMap.put("newPromotions",
                    sGson.toJson(Collections.singletonList(ParamPromotion.forPromotion(model))));
            return new Params(paramsMap);
        }

        /**
         * 执行组券
         */
        public static Params forVoucher(String orderKey, PromotionExecuteModel model, int voucherNumber) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("newPromotions",
                    sGson.toJson(Collections.singletonList(ParamPromotion.forPromotion(model))));
            // The voucher count is sent as a decimal string, e.g. 3 becomes "3". This is the only
            // key that distinguishes forVoucher from forPromotion.
            paramsMap.put("groupVoucherCount", String.valueOf(voucherNumber));
            return new Params(paramsMap);
        }

        /**
         * 执行会员优惠
         */
        public static Params forMember(String orderKey, PromotionExecuteModel.Vip vip,
                MemberCardDetailModel memberCardDetail) {
            Map<String, String> paramsMap = new HashMap<>();
            // Discount range and shop rate come from the card's discount parameters and are
            // written with toPlainString. The card's VIP-price flag becomes "1" or "0".
            paramsMap.put("discountRange",
                    memberCardDetail.getCardDiscountParam().getDiscountRange().toPlainString());
            paramsMap.put("shopDiscountRate",
                    memberCardDetail.getCardDiscountParam().getShopDiscountRate().toPlainString());
            paramsMap.put("isVipPrice", memberCardDetail.getCardDiscountParam().isViPPrice() ? "1" : "0");
            paramsMap.put("cardID", memberCardDetail.getCardID());
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("newPromotions",
                    sGson.toJson(Collections.singletonList(ParamPromotion.forPromotion(20, vip.getPID()))));
            return new Params(paramsMap);
        }
    }
}
