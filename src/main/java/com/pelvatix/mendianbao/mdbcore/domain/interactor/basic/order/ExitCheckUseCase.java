/*
 * Submits a shift check to the cloud repository. The Builder collects the spare cash amount, a
 * remark and the action type. buildUseCaseObservable sends them to exitCheck, applies checkSuccess
 * and checkDataNotNull, and maps the result to an ExitCheckModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ExitCheckModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.ExitCheckModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ExitCheckUseCase extends MdbUseCase<ExitCheckModel, ExitCheckUseCase.Params> {
    public ExitCheckUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ExitCheckModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().exitCheck(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ExitCheckModelMapper::transform);
    }

    public static final class Params {
        /**
         * This is the only action value the class can produce; it stays private, so callers set it
         * through actionType().
         */
        private static final String ACTION_TYPE_SHIFT_CHECK = "SHIFT_CHECK";
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            /**
             * The amount is taken as text and sent unchanged, with no parsing or formatting here.
             */
            public Builder inSpareCashAmount(String inSpareCashAmount) {
                mParamsMap.put("inSpareCashAmount", inSpareCashAmount);
                return this;
            }

            public Builder shiftRemark(String shiftRemark) {
                mParamsMap.put("shiftRemark", shiftRemark);
                return this;
            }

            /**
             * Takes no argument and always writes SHIFT_CHECK; if it is never called, the request
             * carries no actionType key at all.
             */
            public Builder actionType() {
                mParamsMap.put("actionType", ACTION_TYPE_SHIFT_CHECK);
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }

    }
}
