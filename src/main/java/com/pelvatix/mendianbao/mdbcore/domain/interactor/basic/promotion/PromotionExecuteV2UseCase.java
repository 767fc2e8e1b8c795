/*
 * Requests a promotion execution for an order from the cloud repository and maps the reply into a
 * list of ExecuteV2Model. Params can only be created through Params.Builder. The builder's
 * constructor seeds the order key, an empty giftPWDs value and a JSON list of the promotions
 * already on the order's payments, and its chained setters add or overwrite further string
 * entries. When the use case runs, buildUseCaseObservable adds the configured language to the same
 * map. It then passes the reply through Precondition.checkSuccess before
 * ExecuteV2ModelMapper.transform turns it into the model list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionExecuteV2UseCase extends MdbUseCase<List<ExecuteV2Model>, PromotionExecuteV2UseCase.Params> {
    public PromotionExecuteV2UseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ExecuteV2Model>> buildUseCaseObservable(Params params) {
        // The language entry is written into the Params map itself, so a Params object reused for
        // a second call already carries langVals. TextUtils.isEmpty treats null as empty, so a
        // null or empty language leaves the key out.
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            params.mParamsMap.put("langVals", mMdbConfig.getSupportLang());
        }
        // The reply goes through checkSuccess before the mapper, so ExecuteV2ModelMapper.transform
        // only receives what that check returns.
        return mRepositoryFactory.getCloudRepository()
                .promotionExecuteV2(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ExecuteV2ModelMapper::transform);
    }


    public static class Params {
        /**
         * A value callers may pass to source(). The builder never sets source on its own.
         */
        public final static String SOURCE = "PC";
        /**
         * Values for promotionType(). No promotionType entry exists unless that setter is called.
         */
        public final static String PROMOTION_TYPE_ALL = "ALL";
        public final static String PROMOTION_TYPE_REDUCE = "REDUCE";
        public final static String PROMOTION_TYPE_VOUCHER = "VOUCHER";
        public final static String PROMOTION_TYPE_GIVE = "GIVE";

        /**
         * Every request field is held as a string. This is the builder's own map instance, not a
         * copy, so builder calls made after build() still change it.
         */
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            Map<String, String> mParamsMap = new HashMap<>();
            /**
             * A single Gson instance shared by all builders, used only to serialise the list of
             * promotions already on the order.
             */
            private final static Gson sGson = new Gson();

            /**
             * Only payments with a non-empty promotion id contribute to hisPromotions. For
             * example, an order with a cash payment and one payment carrying promotion P1 yields a
             * one-element JSON array. An order with no such payments yields the empty array "[]".
             */
            public Builder(OrderModel orderModel) {
                this.mParamsMap.put("orderKey", orderModel.getSaasOrderKey());

                List<ParamPromotion> paramPromotions = new ArrayList<>();
                for (OrderPayModel orderPayModel : orderModel.getPayList()) {
                    if (!TextUtils.isEmpty(orderPayModel.getPromotionId())) {
                        ParamPromotion paramPromotion = ParamPromotion.forPromotion(orderPayModel.getProgramType(), orderPayModel.getPromotionId());
                        paramPromotions.add(paramPromotion);
                    }
                }
                // giftPWDs starts as an empty string so the key is always present; giftPWDs()
                // later overwrites it.
                mParamsMap.put("giftPWDs", "");
                mParamsMap.put("hisPromotions", sGson.toJson(paramPromotions));
            }

            public Builder promotionType(String promotionType) {
                this.mParamsMap.put("promotionType", promotionType);
                return this;
            }

            public Builder cardID(String cardID) {
                this.mParamsMap.put("cardID", cardID);
                return this;
            }


            public Builder cardNO(String cardNO) {
                this.mParamsMap.put("cardNO", cardNO);
                return this;
            }

            /**
             * The int is stored as its decimal string, for example 3 becomes "3".
             */
            public Builder crmChannelID(int crmChannelID) {
                this.mParamsMap.put("crmChannelID", String.valueOf(crmChannelID));
                return this;
            }

            public Builder customerVoucherLst(String customerVoucherLst) {
                this.mParamsMap.put("customerVoucherLst", customerVoucherLst);
                return this;
            }

            public Builder isVipPrice(String isVipPrice) {
                this.mParamsMap.put("isVipPrice", isVipPrice);
                return this;
            }

            public Builder shopDiscountRate(String shopDiscountRate) {
                this.mParamsMap.put("shopDiscountRate", shopDiscountRate);
                return this;
            }

            public Builder discountRange(String discountRange) {
                this.mParamsMap.put("discountRange", discountRange);
                return this;
            }

            public Builder cardCreateShopID(String cardCreateShopID) {
                this.mParamsMap.put("cardCreateShopID", cardCreateShopID);
                return this;
            }

            public Builder giftPWDs(String giftPWDs) {
                this.mParamsMap.put("giftPWDs", giftPWDs);
                return this;
            }

            public Builder source(String source) {
                this.mParamsMap.put("source", source);
                return this;
            }

            /**
             * Only true writes FJZFlag=FJZ. Passing false leaves any earlier value in place rather
             * than removing it.
             */
            public Builder isFjz(boolean isFJZ) {
                if (isFJZ) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            /**
             * The returned Params shares this builder's map.
             */
            public Params build() {


                return new Params(this.mParamsMap);
            }
        }
    }
}
