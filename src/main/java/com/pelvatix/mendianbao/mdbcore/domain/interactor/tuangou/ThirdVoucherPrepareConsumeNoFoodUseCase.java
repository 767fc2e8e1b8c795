/*
 * Builds the request for the no-food prepare-consume step and turns the cloud reply into a
 * VoucherPrepareConsumeNoFoodModel. A caller creates Params with forPrepareConsume.
 * buildUseCaseObservable then sends the parameter map through the cloud repository, passes the
 * reply to Precondition.checkSuccess and converts what that returns with tramsfrom. tramsfrom is
 * public and static, and ThirdVoucherVerifyNoFoodUseCase also uses it to map its own replies into
 * the same model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.tuangou;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherPrepareConsumeNoFoodResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 免餐消费凭证
 */

public class ThirdVoucherPrepareConsumeNoFoodUseCase extends MdbUseCase<VoucherPrepareConsumeNoFoodModel,ThirdVoucherPrepareConsumeNoFoodUseCase.Params> {

    /**
     * Hands the context to MdbUseCase, which supplies the inherited mRepositoryFactory that
     * buildUseCaseObservable reads.
     */
    public ThirdVoucherPrepareConsumeNoFoodUseCase(Context context) {
        super(context);
    }

    public static class  Params{
        /**
         * These are the values for voucherType. Only MEITUAN is tested in buildUseCaseObservable,
         * so KOUBEI and any other int take the else branch.
         */
        public static final int KOUBEI = 0;
        public static final int MEITUAN = 1;


        /**
         * The map is handed to the repository as it stands. Params keeps the caller's reference
         * rather than a copy.
         */
        public Map<String, String> mParamsMap;
        public int voucherType;  // 0口碑, 1 美团

        public Params(Map<String, String> paramsMap,int type) {
            mParamsMap = paramsMap;
            this.voucherType = type;
        }

        /**
         * Fills a fresh map with four entries. thirdPartyCode and actionType are fixed values;
         * serialNumbers and orderKey come from the caller unchanged, and a null passes through
         * because HashMap accepts null values.
         */
        public static Params forPrepareConsume(String serialNumbers,String orderKey,int vouchertype){
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("thirdPartyCode","MEITUANTUANGOUSHANHUI");
            paramMap.put("actionType","TUANGOU");
            paramMap.put("serialNumbers",serialNumbers);
            paramMap.put("orderKey",orderKey);
            return new Params(paramMap,vouchertype);
        }
    }

    @Override
    public Observable<VoucherPrepareConsumeNoFoodModel> buildUseCaseObservable(Params params) {
       CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
       // The else branch, taken for KOUBEI or any other type, makes the same repository call and
       // mapping as the MEITUAN branch.
       if(params.voucherType == Params.MEITUAN){
           // The reply goes through Precondition.checkSuccess first, and tramsfrom converts the
           // value that call returns.
           return cloudRepository.prepareMeiTuanConsumeNofood(params.mParamsMap)
                    .map(Precondition::checkSuccess).map(ThirdVoucherPrepareConsumeNoFoodUseCase::tramsfrom);
       }else{
           return cloudRepository.prepareMeiTuanConsumeNofood(params.mParamsMap)
                   .map(Precondition::checkSuccess).map(ThirdVoucherPrepareConsumeNoFoodUseCase::tramsfrom);
       }

    }

    /**
     * Returns null when getData() is null. Otherwise it copies the payload field by field into a
     * new model. Apart from dealPrice, fields are copied without defaults, so a missing string or
     * amount stays null in the model.
     */
    public static VoucherPrepareConsumeNoFoodModel tramsfrom(VoucherPrepareConsumeNoFoodResponse data){
        VoucherPrepareConsumeNoFoodModel result;
        if (data.getData() != null){
            result = new VoucherPrepareConsumeNoFoodModel();
            result.setDealBeginTime(data.getData().getDealBeginTime());
            result.setDealValue(data.getData().getDealValue());
            result.setDealid(data.getData().getDealid());
            result.setDealTitle(data.getData().getDealTitle());
            result.setCount(data.getData().getCount());
            // If building the BigDecimal from dealPrice throws for any reason, such as an
            // unparseable value, the price becomes BigDecimal.ZERO instead of failing the mapping,
            // and the remaining fields are still copied.
            try {
                result.setDealPrice(new BigDecimal(data.getData().getDealPrice()));
            }catch (Exception e){
                result.setDealPrice(BigDecimal.ZERO);
            }
            result.setMessage(data.getData().getMessage());
            result.setMinConsume(data.getData().getMinConsume());
            result.setCouponEndTime(data.getData().getCouponEndTime());
            result.setResult(data.getData().getResult());
            result.setCouponBuyPrice(data.getData().getCouponBuyPrice());
            result.setCouponCode(data.getData().getCouponCode());
        }else{
            result = null;
        }
        return result;
    }

}
