/*
 * Saves a completed shift to the cloud repository and returns the resulting shift report.
 * Params.Builder collects the fields into a string map that starts with actionType set to
 * COMPLETED. buildUseCaseObservable sends that map to saveShiftData, checks it with
 * Precondition.checkSuccess and checkDataNotNull, and converts it with ShiftReportDataMapper.
 * Unlike the other Params classes here, this one has a public constructor and a public map, so a
 * caller can also supply a map of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ShiftReportDataModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.ShiftReportDataMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SaveShiftDataUseCase extends MdbUseCase<ShiftReportDataModel, SaveShiftDataUseCase.Params> {

    public SaveShiftDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShiftReportDataModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .saveShiftData(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ShiftReportDataMapper::transform);
    }

    public static final class Params {
        private static final String ACTION_TYPE_COMPLETED = "COMPLETED";

        public Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Each setter puts into this map, so calling one twice keeps the last value, and keys
             * never set are simply absent from the request.
             */
            private Map<String, String> mParams = new HashMap<>();

            public Builder() {
                mParams.put("actionType", ACTION_TYPE_COMPLETED);
            }

            public Builder setShiftKey(String shiftKey) {
                mParams.put("shiftKey", shiftKey);
                return this;
            }

            public Builder setShiftRemark(String shiftRemark) {
                mParams.put("shiftRemark", shiftRemark);
                return this;
            }

            public Builder setInSpareCashAmount(String inSpareCashAmount) {
                mParams.put("inSpareCashAmount", inSpareCashAmount);
                return this;
            }

            public Builder includeSelf(boolean includeSelf) {
                mParams.put("includeSelf", ParamMapperUtil.mapBoolean(includeSelf));
                return this;
            }

            public Builder collectSelf(boolean collectSelf) {
                mParams.put("collectSelf", ParamMapperUtil.mapBoolean(collectSelf));
                return this;
            }

            public Builder printerPaperSize(int paperSize) {
                // The size is sent unchanged, with no default for negative values.
                mParams.put("printerPaperSize", String.valueOf(paperSize));
                return this;
            }

            public Params build() {
                // The new Params holds this same map rather than a copy, so setter calls on the
                // builder after build also change the built Params.
                return new Params(mParams);
            }
        }
    }
}
