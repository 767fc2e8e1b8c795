/*
 * Applies an order-level discount, taken from either a discount rule or a member card, through the
 * cloud repository. Params.Builder gathers the discount-set request map. When the order still
 * holds pending and saved food, it also builds a submit request. If that submit map exists, the
 * order is submitted first, its returned saasOrderKey and model are written back into the same
 * Params, and only then is the discount result emitted. Otherwise only the discount request runs.
 * The result is checked, mapped and given print content from the cached order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.discount;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.PlaceOrderUseCaseUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderDiscountSetModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CompositeOrderDiscountSetUseCase
        extends MdbUseCase<OrderModel, CompositeOrderDiscountSetUseCase.Params> {

    public static class Params {

        /**
         * Set only by updateSaasOrderKey after a successful submit. When there is no submit step
         * it stays null, and the discount chain passes that null as the cached order.
         */
        private OrderModel mOrderCache;

        /**
         * Null unless build() found pending and saved food on the order. This null check picks
         * between the two flows in buildUseCaseObservable.
         */
        private final Map<String, String> mSubmitParams;
        private final Map<String, String> mOrderDiscountSetParams;

        private Params(Map<String, String> submitParams, Map<String, String> orderDiscountSetParams) {
            mSubmitParams = submitParams;
            mOrderDiscountSetParams = orderDiscountSetParams;
        }

        public static class Builder {
            private final OrderModel mOrder;
            private boolean mFjz;
            private Map<String, String> mSubmitParams;
            private final Map<String, String> mOrderDiscountSetParams;

            public Builder(OrderModel order) {
                mOrder = order;
                mSubmitParams = null;
                mOrderDiscountSetParams = new HashMap<>();
            }

            public Builder fjzFlag(boolean fjz) {
                mFjz = fjz;
                return this;
            }

            /**
             * discountRule and memberCard write several of the same keys. When both are called,
             * the later call's values win for those keys, while card-only keys such as cardKey and
             * cardNo stay in the map.
             */
            public Builder discountRule(DiscountRuleModel discountRuleModel) {
                mOrderDiscountSetParams.put("discountRange", discountRuleModel.getDiscountRange());
                mOrderDiscountSetParams.put("discountRate",
                        ParamMapperUtil.mapBigDecimalStripZero(discountRuleModel.getDiscountRate()));
                mOrderDiscountSetParams.put("discountWayName", discountRuleModel.getDiscountWayName());
                mOrderDiscountSetParams.put("discountWayKey", discountRuleModel.getDiscountWayKey());
                mOrderDiscountSetParams.put("isVipPrice", ParamMapperUtil.mapBoolean(discountRuleModel.isVipPrice()));
                return this;
            }

            /**
             * Card discounts always use the fixed way key VIPCARD and a fixed way name, whatever
             * the card holds.
             */
            public Builder memberCard(MemberModel memberCard) {
                mOrderDiscountSetParams.put("discountRange", memberCard.getDiscountRange());
                mOrderDiscountSetParams.put("cardKey", memberCard.getCardKey());
                mOrderDiscountSetParams.put("discountRate",
                        ParamMapperUtil.mapBigDecimalStripZero(memberCard.getDiscountRate()));
                mOrderDiscountSetParams.put("discountWayName", "会员优惠");
                mOrderDiscountSetParams.put("isVipPrice", ParamMapperUtil.mapBoolean(memberCard.isVIPPrice()));
                mOrderDiscountSetParams.put("discountWayKey", "VIPCARD");
                mOrderDiscountSetParams.put("cardNo", memberCard.getCardNo());
                return this;
            }

            /**
             * Stored as the text of the boolean. build() reads this entry back for the submit
             * request, so localPrint must be called before build() to take effect there.
             */
            public Builder localPrint(boolean localPrint) {
                mOrderDiscountSetParams.put("localPrint", String.valueOf(localPrint));
                return this;
            }

            public Params build() {
                // The submit map reuses SubmitOrderUseCase's parameter building, with the last
                // argument fixed to false.
                if (mOrder.hasPendingAndSavedFood()) {
                    mSubmitParams = SubmitOrderUseCase
                            .Params
                            .forSubmit(mOrder, mFjz, MapperUtil.mapBoolean(mOrderDiscountSetParams.get("localPrint")),false)
                            .getParams();
                }
                // Taken from the order here. When a submit step runs, updateSaasOrderKey replaces
                // it with the key the submit returns.
                mOrderDiscountSetParams.put("saasOrderKey", mOrder.getSaasOrderKey());
                if (mFjz) {
                    mOrderDiscountSetParams.put("FJZFlag", "FJZ");
                }
                return new Params(mSubmitParams, mOrderDiscountSetParams);
            }
        }
    }


    public CompositeOrderDiscountSetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        //添加支持的语言
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())){
            params.mOrderDiscountSetParams.put("langVals", mMdbConfig.getSupportLang());
            if (params.mSubmitParams != null) {
                params.mSubmitParams.put("langVals",mMdbConfig.getSupportLang());
            }
        }

        CloudRepository repository = mRepositoryFactory.getCloudRepository();
        Observable<OrderModel> source = repository
                .orderDiscountSet(params.mOrderDiscountSetParams)
                .map(data -> Precondition.checkSuccessForOrderRequest(data, params.mOrderCache))
                .map(OrderDiscountSetModelMapper::transform)
                .map(model -> PlaceOrderUseCaseUtil.insertPrintContent(params.mOrderCache, model));

        if (params.mSubmitParams != null) {
            return repository.submitOrder(params.mSubmitParams)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform)
                    .doOnNext(model -> updateSaasOrderKey(model, params))
                    .flatMap(model -> source);
        } else {
            return source;
        }
    }

    /**
     * Copies the key from the submit result into the same map instance that was handed to
     * orderDiscountSet. It also caches the submitted order for the success check and the print
     * content.
     */
    private void updateSaasOrderKey(OrderModel model, Params params) {
        params.mOrderDiscountSetParams.put("saasOrderKey", model.getSaasOrderKey());
        params.mOrderCache = model;
    }

}
