/*
 * Sends a third-party verification request to the cloud repository and maps the reply into a list
 * of ThirdPartyVerifyModel. Params are assembled by a Builder into a string map. forMeituanTuanGou
 * is a preset that fixes the third-party code and action type and takes the serial numbers, order
 * key and count from the caller. The language setting is merged into the map when the use case
 * runs.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.ThirdPartyVerifyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.mapper.ThirdPartyVerifyModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdPartyVerifyUseCase extends MdbUseCase<List<ThirdPartyVerifyModel>, ThirdPartyVerifyUseCase.Params> {

    public ThirdPartyVerifyUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<List<ThirdPartyVerifyModel>> buildUseCaseObservable(Params params) {
        if (!TextUtils.isEmpty(mMdbConfig.getSupportLang())) {
            // The language is stored in the Params map itself, so a reused Params keeps langVals.
            // A null or empty language adds nothing.
            params.mParams.put("langVals", mMdbConfig.getSupportLang());
        }
        // The reply passes both checkSuccess and checkDataNotNull before mapping, in that order,
        // so the mapper only sees what both checks return.
        return mRepositoryFactory.getCloudRepository()
                .thirdPartyVerify(params.mParams)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ThirdPartyVerifyModelMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParams;

        private Params(Map<String, String> params) {
            mParams = params;
        }

        /**
         * Builds a map with five entries. The serial numbers and order key are passed through
         * unchanged, and a count of 2 is stored as "2".
         */
        public static Params forMeituanTuanGou(String serialNumbers, String orderKey, int count) {
            return new Builder()
                    .thirdPartyCode("MEITUANTUANGOUSHANHUI")
                    .actionType("TUANGOU")
                    .serialNumbers(serialNumbers)
                    .orderKey(orderKey)
                    .count(count)
                    .build();
        }

        public static class Builder {
            /**
             * The Params built from this builder shares this map.
             */
            private final Map<String, String> mParams = new HashMap<>();

            public Builder thirdPartyCode(String thirdPartyCode) {
                mParams.put("thirdPartyCode", thirdPartyCode);
                return this;
            }

            public Builder actionType(String actionType) {
                mParams.put("actionType", actionType);
                return this;
            }

            public Builder serialNumbers(String serialNumbers) {
                mParams.put("serialNumbers", serialNumbers);
                return this;
            }

            public Builder orderKey(String orderKey) {
                mParams.put("orderKey", orderKey);
                return this;
            }

            /**
             * The count is stored as its decimal string.
             */
            public Builder count(int count) {
                mParams.put("count", String.valueOf(count));
                return this;
            }


            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
