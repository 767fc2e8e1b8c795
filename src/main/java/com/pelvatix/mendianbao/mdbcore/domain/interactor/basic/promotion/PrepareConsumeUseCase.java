/*
 * Asks the cloud repository for voucher redemption details before consumption and maps them to a
 * PrepareConsumeModel. Params come from the Builder, which puts each named field into a string
 * map, or from the preset forMeituanTuanGou. buildUseCaseObservable adds langVals when a language
 * is configured. It then runs checkSuccess, checkDataNotNull and PrepareConsumeModelMapper in that
 * order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.PrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.mapper.PrepareConsumeModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取核销详情
 */

public class PrepareConsumeUseCase
        extends MdbUseCase<PrepareConsumeModel, PrepareConsumeUseCase.Params> {

    public PrepareConsumeUseCase(Context context) {
        super(context);
    }

    /**
     * The data-not-null check comes after the success check and before mapping. The mapper is
     * applied to what checkDataNotNull returns.
     */
    @Override public Observable<PrepareConsumeModel> buildUseCaseObservable(Params params) {
        if(!TextUtils.isEmpty(mMdbConfig.getSupportLang())){
            params.mParams.put("langVals",mMdbConfig.getSupportLang());
        }
        return mRepositoryFactory.getCloudRepository()
                .prepareConsume(params.mParams)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(PrepareConsumeModelMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParams;

        private Params(Map<String, String> paramsMap) {
            this.mParams = paramsMap;
        }

        /**
         * 美团销卷模式
         */
        public static Params forMeituanTuanGou(String queryCode, String orderKey) {
            // Fixes the channel code and the action type. The scanned queryCode is sent as
            // serialNumbers.
            return new Builder().thirdPartyCode("MEITUANTUANGOUSHANHUI")
                    .actionType("TUANGOU")
                    .orderKey(orderKey)
                    .serialNumbers(queryCode)
                    .build();
        }

        public static class Builder {
            /**
             * build() passes this map to Params by reference, so later setter calls still reach
             * it.
             */
            private final Map<String, String> mParams = new HashMap<>();

            /**
             * 渠道标志
             */
            public Builder thirdPartyCode(String thirdPartyCode) {
                mParams.put("thirdPartyCode", thirdPartyCode);
                return this;
            }

            /**
             * 行为
             */
            public Builder actionType(String actionType) {
                mParams.put("actionType", actionType);
                return this;
            }

            /**
             * 订单号
             */
            public Builder orderKey(String orderKey) {
                mParams.put("orderKey", orderKey);
                return this;
            }

            /**
             * 券数据
             */
            public Builder serialNumbers(String serialNumbers){
                mParams.put("serialNumbers", serialNumbers);
                return this;
            }

            /**
             * 构建参数
             */
            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
