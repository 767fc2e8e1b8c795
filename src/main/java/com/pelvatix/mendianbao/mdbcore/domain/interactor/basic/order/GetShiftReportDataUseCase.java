/*
 * Fetches shift report data from the cloud repository. Params.forGetData turns the caller's
 * arguments into a string map, passing booleans through ParamMapperUtil.mapBoolean and the paper
 * size through String.valueOf. buildUseCaseObservable sends the map to getShiftReportData, runs
 * Precondition.checkSuccess and then checkDataNotNull, and converts the result with
 * ShiftReportDataMapper.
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

public class GetShiftReportDataUseCase extends MdbUseCase<ShiftReportDataModel, GetShiftReportDataUseCase.Params> {

    public GetShiftReportDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShiftReportDataModel> buildUseCaseObservable(Params params) {
        // Both checks run before the mapper, so ShiftReportDataMapper.transform only sees a
        // response that passed checkSuccess and checkDataNotNull. A throw from either ends the
        // stream with onError.
        return mRepositoryFactory.getCloudRepository()
                .getShiftReportData(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ShiftReportDataMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forGetData(String checkOutBy, String deviceName,
                                        boolean includeSelf, boolean collectSelf,
                                        int paperSize, String inSpareCashAmount, String shiftRemark) {
            Map<String, String> map = new HashMap<>();
            map.put("checkOutBy", checkOutBy);
            map.put("deviceName", deviceName);
            map.put("includeSelf", ParamMapperUtil.mapBoolean(includeSelf));
            map.put("collectSelf", ParamMapperUtil.mapBoolean(collectSelf));
            // Unlike the print use cases, no default is applied here: a negative paperSize is sent
            // as is, e.g. -1 becomes "-1".
            map.put("printerPaperSize", String.valueOf(paperSize));
            map.put("inSpareCashAmount", inSpareCashAmount);
            map.put("shiftRemark", shiftRemark);
            return new Params(map);
        }
    }
}
