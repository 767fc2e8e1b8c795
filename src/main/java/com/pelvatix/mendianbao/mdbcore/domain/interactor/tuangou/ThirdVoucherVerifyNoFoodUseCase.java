/*
 * Sends the verify request for a no-food coupon to the cloud repository and maps the reply into a
 * VoucherPrepareConsumeNoFoodModel. Params.forPrepareConsume builds the map and
 * buildUseCaseObservable makes the call. Precondition.checkSuccess handles the reply, and the
 * static tramsfrom of ThirdVoucherPrepareConsumeNoFoodUseCase converts it, so the prepare and
 * verify steps yield the same model shape.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ThirdVoucherVerifyNoFoodUseCase extends MdbUseCase<VoucherPrepareConsumeNoFoodModel,ThirdVoucherVerifyNoFoodUseCase.Params> {
    public ThirdVoucherVerifyNoFoodUseCase(Context context) {
        super(context);
    }
    public static class  Params{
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
         * Stores couponCode, orderKey and couponCount in a new map. couponCount arrives as a
         * String and is passed on unchanged.
         */
        public static Params forPrepareConsume(String couponCode, String orderkey,String couponCount, int vouchertype){
            Map<String,String> map = new HashMap<>();
            map.put("couponCode",couponCode);
            map.put("orderKey",orderkey);
            map.put("couponCount", couponCount);
            return new Params(map,vouchertype);
        }
    }

    @Override
    public Observable<VoucherPrepareConsumeNoFoodModel> buildUseCaseObservable(Params params) {
        CloudRepository repository = mRepositoryFactory.getCloudRepository();

        // Every voucherType, KOUBEI included, ends in the same verifyMeiTuanConsumeNofood call.
        // The branch chooses between two identical pipelines.
        if(params.voucherType == Params.MEITUAN){
            // Reuses the prepare step's tramsfrom, so a reply whose data is null maps to null, and
            // a dealPrice that cannot be converted becomes BigDecimal.ZERO.
            return repository.verifyMeiTuanConsumeNofood(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(ThirdVoucherPrepareConsumeNoFoodUseCase::tramsfrom);
        }else{
            return repository.verifyMeiTuanConsumeNofood(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(ThirdVoucherPrepareConsumeNoFoodUseCase::tramsfrom);
        }

    }
}
