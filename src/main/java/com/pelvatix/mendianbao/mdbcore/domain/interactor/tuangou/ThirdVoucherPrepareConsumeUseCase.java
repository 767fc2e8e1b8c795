/*
 * Builds the request for the standard prepare-consume step of a group-buy coupon and converts the
 * cloud reply into a VoucherPrepareConsumeModel. A caller creates Params via forPrepareConsume.
 * buildUseCaseObservable sends the map through the cloud repository, runs
 * Precondition.checkSuccess on the reply and then applies tramsfrom. tramsfrom is public and
 * static, and ThirdVoucherVerifyUseCase uses it to map verify replies as well.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherPrepareConsumeResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询
 */

public class ThirdVoucherPrepareConsumeUseCase extends MdbUseCase<VoucherPrepareConsumeModel,ThirdVoucherPrepareConsumeUseCase.Params> {

    public ThirdVoucherPrepareConsumeUseCase(Context context) {
        super(context);
    }

    /**
     * voucherType picks the branch in buildUseCaseObservable. Only MEITUAN matches the if; every
     * other value goes to the else, which issues the same repository call.
     */
    public static class Params{
        public static final int KOUBEI = 0;
        public static final int MEITUAN = 1;


        public Map<String, String> mParamsMap;
        public int voucherType;

        public Params(Map<String, String> paramsMap,int type) {
            mParamsMap = paramsMap;
            this.voucherType = type;
        }

        /**
         * Puts only couponCode and orderKey into a fresh map. Unlike the no-food variant, it adds
         * no fixed thirdPartyCode or actionType entries.
         */
        public static Params forPrepareConsume(String couponCode, String orderKey,int vouchertype){
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("couponCode",couponCode);
            paramMap.put("orderKey",orderKey);
            return new Params(paramMap,vouchertype);
        }
    }

    @Override
    public Observable<VoucherPrepareConsumeModel> buildUseCaseObservable(Params params) {
       CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
       if(params.voucherType == Params.MEITUAN){
           // tramsfrom runs on the value checkSuccess returns, not directly on the raw repository
           // reply.
           return cloudRepository.prepareMeiTuanConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess).map(ThirdVoucherPrepareConsumeUseCase::tramsfrom);
       }else{
           return cloudRepository.prepareMeiTuanConsume(params.mParamsMap)
                   .map(Precondition::checkSuccess).map(ThirdVoucherPrepareConsumeUseCase::tramsfrom);
       }

    }

    /**
     * Returns null when the reply has no data payload. Otherwise it fills a new model with
     * defaults for missing values: a null string becomes "" and a null amount becomes
     * BigDecimal.ZERO, so a null debitAmount reads back as 0. giftCount and giftType are copied
     * without a default.
     */
    public static VoucherPrepareConsumeModel tramsfrom(VoucherPrepareConsumeResponse data){
        VoucherPrepareConsumeModel result;
        if (data.getData() != null){
            result = new VoucherPrepareConsumeModel();
            result.setCouponCode(data.getData().getCouponCode() == null? "":data.getData().getCouponCode());
            result.setCouponBuyPrice(data.getData().getCouponBuyPrice() == null? BigDecimal.ZERO:data.getData().getCouponBuyPrice());
            result.setDebitAmount(data.getData().getDebitAmount() == null? BigDecimal.ZERO:data.getData().getDebitAmount());
             result.setGiftCount(data.getData().getGiftCount());
            result.setGiftName(data.getData().getGiftName() == null? "":data.getData().getGiftName());
            result.setGiftValue(data.getData().getGiftValue() == null? BigDecimal.ZERO:data.getData().getGiftValue());
            result.setGiftType(data.getData().getGiftType());
        }else{
            result = null;
        }
        return result;
    }

}
