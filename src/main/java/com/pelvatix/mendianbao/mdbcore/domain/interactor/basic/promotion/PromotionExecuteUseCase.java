/*
 * Asks the cloud repository which promotions apply to an order and maps the reply to a list of
 * PromotionExecuteModel. The Builder constructor requires an OrderModel. It seeds orderKey and
 * hisPromotions, a JSON array of the promotions already recorded on the order's pay lines. The
 * remaining setters add optional string filters. buildUseCaseObservable adds langVals when
 * configured, then runs checkSuccess and PromotionExecuteMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper.PromotionExecuteMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询活动执行
 */

public class PromotionExecuteUseCase
        extends MdbUseCase<List<PromotionExecuteModel>, PromotionExecuteUseCase.Params> {

    public PromotionExecuteUseCase(Context context) {
        super(context);
    }

    @Override public Observable<List<PromotionExecuteModel>> buildUseCaseObservable(Params params) {
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            // Writes into the Params' own map, so reusing one Params keeps the earlier langVals.
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository()
                .promotionExecute(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PromotionExecuteMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Static Gson shared by every Builder, used only for hisPromotions.
             */
            private final static Gson sGson = new Gson();
            Map<String, String> mParamsMap = new HashMap<>();

            /**
             * hisPromotions is always set. An empty pay list gives "[]". As an example, three pay
             * lines of which two carry a promotion id give a two-element array, each element
             * pairing that line's program type with its id.
             */
            public Builder(OrderModel orderModel) {
                mParamsMap.put("orderKey", orderModel.getSaasOrderKey());
                List<ParamPromotion> hisPromotions = new ArrayList<>();
                for (OrderPayModel orderPayModel : orderModel.getPayList()) {
                    // Pay lines with a null or empty promotion id are skipped, because
                    // TextUtils.isEmpty is true for both.
                    if (!TextUtils.isEmpty(orderPayModel.getPromotionId())) {
                        hisPromotions.add(ParamPromotion.forPromotion(orderPayModel.getProgramType(),
                                orderPayModel.getPromotionId()));
                    }
                }
                mParamsMap.put("hisPromotions", sGson.toJson(hisPromotions));
            }

            public Builder orderDate(String orderDate) {
                mParamsMap.put("orderDate", orderDate);
                return this;
            }

            public Builder orderTime(String orderTime) {
                mParamsMap.put("orderTime", orderTime);
                return this;
            }

            public Builder cardID(String cardID) {
                mParamsMap.put("cardID", cardID);
                return this;
            }

            public Builder voucherIds(String voucherIds) {
                mParamsMap.put("voucherIds", voucherIds);
                return this;
            }

            public Builder voucherIdLst(String voucherIdLst) {
                mParamsMap.put("voucherIdLst", voucherIdLst);
                return this;
            }

            /**
             * The flag is forwarded as given. No "1" or "0" conversion happens here, unlike
             * ExecuteByPromotionUseCase.forMember.
             */
            public Builder isVipPrice(String isVipPrice) {
                mParamsMap.put("isVipPrice", isVipPrice);
                return this;
            }

            public Builder shopDiscountRate(String shopDiscountRate) {
                mParamsMap.put("shopDiscountRate", shopDiscountRate);
                return this;
            }

            public Builder discountRange(String discountRange) {
                mParamsMap.put("discountRange", discountRange);
                return this;
            }

            public Params build() {
                // Passes the builder's map by reference, so later setter calls change this Params.
                return new Params(mParamsMap);
            }
        }
    }
}
