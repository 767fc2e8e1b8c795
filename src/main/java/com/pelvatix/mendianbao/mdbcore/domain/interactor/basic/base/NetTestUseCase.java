/*
 * Runs a network test call. A Builder collects "data" and "pingTime" into a map, and Params
 * carries that map. buildUseCaseObservable sends it to the cloud repository's yunTest, passes the
 * response through Precondition.checkSuccess and maps it with NetTestMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.NetTestModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.NetTestMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class NetTestUseCase extends MdbUseCase<NetTestModel, NetTestUseCase.Params> {
    public NetTestUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<NetTestModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .yunTest(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(NetTestMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        /**
         * Public, so any map can be passed in; it is stored by reference, not copied.
         */
        public Params(Map<String, String> map) {
            mParamsMap = map;
        }

        public static class Builder {
            private Map<String, String> mParamsMap = new HashMap<>();

            public Builder data(String data) {
                mParamsMap.put("data", data);
                return this;
            }

            public Builder pingTime(String pingTime) {
                mParamsMap.put("pingTime", pingTime);
                return this;
            }

            /**
             * The builder's own map goes into Params, so setters called after build also change
             * that Params. A setter called twice keeps the last value.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
