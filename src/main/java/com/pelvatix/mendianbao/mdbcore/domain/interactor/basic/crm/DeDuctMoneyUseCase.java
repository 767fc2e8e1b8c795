/*
 * Deducts money, points or gift value from a member card through the cloud repository's
 * deductMoney and maps the reply to a DeductMoneyModel. Callers set string fields on
 * Params.Builder, and build() wraps the builder's map. buildUseCaseObservable sends that map to
 * deductMoney, runs checkSuccess on the reply, then runs DeductMoneyMapper. None of the setters
 * validates or relates values to one another, so consistency between amounts is the caller's job.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.DeductMoneyMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeDuctMoneyUseCase extends MdbUseCase<DeductMoneyModel, DeDuctMoneyUseCase.Params> {

    public DeDuctMoneyUseCase(Context context) {
        super(context);
    }

    /**
     * checkSuccess runs first, so a reply it rejects by throwing becomes onError and
     * DeductMoneyMapper is skipped. Unlike the voucher use cases, no separate null-data check sits
     * before the mapper.
     */
    @Override
    public Observable<DeductMoneyModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .deductMoney(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(DeductMoneyMapper::transform);
    }

    /**
     * 参数类
     */
    public static final class Params {
        /**
         * The builder's own map, passed to deductMoney as it is.
         */
        private Map<String, String> mParamsMap;
        private final OrderModel mOrder;

        private Params(OrderModel order, Map<String, String> paramsMap) {
            mOrder = order;
            mParamsMap = paramsMap;
        }

        /**
         * Params Builder
         */
        public static class Builder {
            private OrderModel mOrder;
            /**
             * Only keys whose setters were called are sent, and repeating a setter replaces the
             * previous value. All values, amounts included, are strings the builder neither parses
             * nor checks, e.g. "12.50" stays "12.50".
             */
            private Map<String, String> params = new HashMap<>();

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder transType(String transType) {
                params.put("transType", transType);
                return this;
            }

            public Builder transWay(String transWay) {
                params.put("transWay", transWay);
                return this;

            }

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;

            }

            /**
             * consumptionAmount and consumptionPointAmount are keys separate from the deduct*
             * amounts below; the builder neither sums nor compares them.
             */
            public Builder consumptionAmount(String consumptionAmount) {
                params.put("consumptionAmount", consumptionAmount);
                return this;

            }

            public Builder consumptionPointAmount(String consumptionPointAmount) {
                params.put("consumptionPointAmount", consumptionPointAmount);
                return this;
            }

            public Builder deductMoneyAmount(String deductMoneyAmount) {
                params.put("deductMoneyAmount", deductMoneyAmount);
                return this;

            }

            public Builder deductGiftAmount(String deductGiftAmount) {
                params.put("deductGiftAmount", deductGiftAmount);
                return this;
            }

            public Builder deductGiftFaceValueAmount(String deductGiftFaceValueAmount) {
                params.put("deductGiftFaceValueAmount", deductGiftFaceValueAmount);
                return this;
            }

            public Builder deductPointAmount(String deductPointAmount) {
                params.put("deductPointAmount", deductPointAmount);
                return this;
            }

            public Builder discountAmount(String discountAmount) {
                params.put("discountAmount", discountAmount);
                return this;
            }

            /**
             * The key starts with a capital E and must keep that spelling. The list arrives as one
             * preformatted string in whatever format the caller builds.
             */
            public Builder EGiftItemIDList(String gift) {
                params.put("EGiftItemIDList", gift);
                return this;
            }

            public Builder exchangeItemIDList(String exchangeItemIDList) {
                params.put("exchangeItemIDList", exchangeItemIDList);
                return this;
            }

            public Builder customerName(String customerName) {
                params.put("customerName", customerName);
                return this;
            }

            public Builder customerID(String customerID) {
                params.put("customerID", customerID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            public Builder isSaveCardPayIntoOrder(String isSaveCardPayIntoOrder) {
                params.put("isSaveCardPayIntoOrder", isSaveCardPayIntoOrder);
                return this;
            }

            public Builder dynamicPWD(String dynamicPWD) {
                params.put("dynamicPWD", dynamicPWD);
                return this;
            }

            /**
             * dynamicPWD and cardPWD are separate keys, and the builder neither requires nor
             * forbids setting both.
             */
            public Builder cardPWD(String cardPWD) {
                params.put("cardPWD", cardPWD);
                return this;
            }

            /**
             * The only setter that takes an int: it stores String.valueOf, so 2 is sent as "2".
             */
            public Builder crmChannelID(int crmChannelID) {
                params.put("crmChannelID", String.valueOf(crmChannelID));
                return this;
            }

            /**
             * promotionLst and promotion are distinct keys; setting one does not clear the other.
             */
            public Builder promotionLst(String promotionLst) {
                params.put("promotionLst", promotionLst);
                return this;
            }

            public Builder promotion(String s) {
                params.put("promotion", s);
                return this;
            }

            /**
             * Passes this builder's map itself, so later setter calls on the same Builder change
             * the built Params too.
             */
            public Params build() {
                return new Params(mOrder, params);
            }
        }
    }
}
