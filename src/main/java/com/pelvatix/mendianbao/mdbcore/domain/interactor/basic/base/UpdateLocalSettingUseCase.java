/*
 * Updates local settings through the cloud repository. The Builder turns chosen values into a
 * string map, and Params, which only the Builder can create, carries it. buildUseCaseObservable
 * sends the map to updateLocalSetting, passes the response through Precondition.checkSuccess and
 * maps it with LocalSettingMapper. The autoReceipt value travels as a JSON string inside the map,
 * while onlyShowThisDeviceGroupInfo is a plain entry.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.LocalSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalSetParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalSettingInfo;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.LocalSettingMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLocalSettingUseCase extends MdbUseCase<LocalSettingModel, UpdateLocalSettingUseCase.Params> {
    public UpdateLocalSettingUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<LocalSettingModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .updateLocalSetting(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(LocalSettingMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> map) {
            mParamsMap = map;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Builds a one-item list with key "autoReceipt", wraps it in LocalSetParam and stores
             * Gson's JSON under "localSet". A second call replaces that entry instead of adding to
             * the list, so one request carries one local setting.
             */
            public Builder autoReceipt(String autoReceipt) {
                LocalSettingInfo localSettingInfo = new LocalSettingInfo();
                localSettingInfo.setSetKey("autoReceipt").setSetVal(autoReceipt);
                List<LocalSettingInfo> localSet = new ArrayList<>();
                localSet.add(localSettingInfo);
                LocalSetParam setParam = new LocalSetParam();
                setParam.setLocalSetList(localSet);
                // Gson by default leaves out null fields, so a null autoReceipt value is missing
                // from the JSON rather than written as null.
                Gson gson = new Gson();
                String localSetJson = gson.toJson(setParam);
                params.put("localSet", localSetJson);
                return this;
            }

            public Builder onlyShowThisDeviceGroupInfo(String onlyShowThisDeviceGroupInfo) {
                params.put("onlyShowThisDeviceGroupInfo", onlyShowThisDeviceGroupInfo);
                return this;
            }

            /**
             * Hands over the builder's map itself, not a copy.
             */
            public Params build() {
                return new Params(params);
            }
        }


    }
}
