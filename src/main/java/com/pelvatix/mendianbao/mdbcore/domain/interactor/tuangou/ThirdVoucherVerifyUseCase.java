/*
 * Sends the verify request for a standard coupon and maps the reply into a
 * VoucherPrepareConsumeModel. Params.forPrepareConsume puts couponCode, orderKey and couponCount
 * into a map. buildUseCaseObservable posts it through the cloud repository, runs
 * Precondition.checkSuccess and converts the result with
 * ThirdVoucherPrepareConsumeUseCase.tramsfrom, so null strings and amounts arrive as "" and
 * BigDecimal.ZERO.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ThirdVoucherVerifyUseCase extends MdbUseCase<VoucherPrepareConsumeModel,ThirdVoucherVerifyUseCase.Params> {
    public ThirdVoucherVerifyUseCase(Context context) {
        super(context);
    }
    public static class Params{
        public static final int KOUBEI = 0;
        public static final int MEITUAN = 1;
        public int checkFood;


        public Map<String, String> mParamsMap;
        public int voucherType;

        public Params(Map<String, String> paramsMap, int type) {
            mParamsMap = paramsMap;
            this.voucherType = type;
        }

        /**
         * Shares its name with the prepare factory but also adds couponCount, which is passed
         * through as a String.
         */
        public static Params forPrepareConsume(String couponCode, String orderkey,String couponCount,int vouchertype){
            Map<String,String> map = new HashMap<>();
            map.put("couponCode",couponCode);
            map.put("orderKey",orderkey);
            map.put("couponCount", couponCount);
            return new Params(map,vouchertype);
        }
    }

    @Override
    public Observable<VoucherPrepareConsumeModel> buildUseCaseObservable(Params params) {
        CloudRepository repository = mRepositoryFactory.getCloudRepository();

        // Whatever voucherType holds, the request is verifyMeiTuanConsume with the same
        // checkSuccess and tramsfrom mapping.
        if(params.voucherType == Params.MEITUAN){
            return repository.verifyMeiTuanConsume(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ThirdVoucherPrepareConsumeUseCase::tramsfrom);
        }else{
            return repository.verifyMeiTuanConsume(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(ThirdVoucherPrepareConsumeUseCase::tramsfrom);
        }

    }
}
