/*
 * Binds this device to a shop through the cloud repository and stores the credentials that come
 * back. The Builder gathers shop, app, device and runtime fields into a string map.
 * buildUseCaseObservable sends that map to bind and runs Precondition.checkSuccess. It then writes
 * the returned tokens and ids into the config through saveBindingInfo, and only after that maps
 * the response to a CloudBindModel. Because the config is written as a side effect, anything
 * reading that config after a bind has emitted sees the new shop and device tokens.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.device;

import android.os.Build;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.CloudBindModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper.CloudBindModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind.BindResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CloudBindUseCase extends MdbUseCase<CloudBindModel, CloudBindUseCase.Params> {
    public CloudBindUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CloudBindModel> buildUseCaseObservable(Params params) {
        // doOnNext sits between the success check and the mapper, so the save sees the raw
        // BindResponse before the mapper replaces it. An exception thrown while saving reaches
        // subscribers as an error, and no model is emitted.
        return mRepositoryFactory.getCloudRepository().bind(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .doOnNext(bindResponse -> saveBindingInfo(bindResponse))
                .map(CloudBindModelMapper::transform);
    }

    /**
     * response.getData() is called four times, so a response with null data fails with a
     * NullPointerException on the first line and nothing is written. Otherwise the tokens go to
     * mMdbConfig and the shop and group ids go to its REST client config.
     */
    private void saveBindingInfo(BindResponse response) {
        mMdbConfig.setShopToken(response.getData().getShopToken());
        mMdbConfig.setDeviceToken(response.getData().getDeviceToken());
        mMdbConfig.getRestClientConfig().setShopID(response.getData().getShopID());
        mMdbConfig.getRestClientConfig().setGroupId(response.getData().getGroupID());
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap = new HashMap<>();

            public Builder shopID(String shopId) {
                mParamsMap.put("shopID", shopId);
                return this;
            }

            public Builder shopSecret(String shopSecret) {
                mParamsMap.put("shopSecret", shopSecret);
                return this;
            }

            public Builder runtimeEnvPCName(String runtimeEnvPcName) {
                mParamsMap.put("runtimeEnvPCName", runtimeEnvPcName);
                return this;
            }

            public Builder appKey(String appKey) {
                mParamsMap.put("appKey", appKey);
                return this;
            }

            public Builder deviceKey(String deviceKey) {
                mParamsMap.put("deviceKey", deviceKey);
                return this;
            }

            public Builder deviceType(int deviceType) {
                mParamsMap.put("deviceType", String.valueOf(deviceType));
                return this;
            }

            public Builder deviceName(String deviceName) {
                mParamsMap.put("deviceName", deviceName);
                return this;
            }

            public Builder shellCurrVersionNo(String shellCurrVersionNo) {
                mParamsMap.put("shellCurrVersionNo", shellCurrVersionNo);
                return this;
            }

            public Builder accessToken(String accessToken) {
                mParamsMap.put("accessToken", accessToken);
                return this;
            }

            public Builder supportSite(String supportSite) {
                mParamsMap.put("supportSite", supportSite);
                return this;
            }

            public Builder runtimeEnvScreenSize(String runtimeEnvScreenSize) {
                mParamsMap.put("runtimeEnvScreenSize", runtimeEnvScreenSize);
                return this;
            }

            public Builder runtimeEnvOS(String runtimeEnvOs) {
                mParamsMap.put("runtimeEnvOS", runtimeEnvOs);
                return this;
            }

            /**
             * Despite its name this is a setter: it stores the value under systemVersion and
             * returns the Builder for chaining.
             */
            public Builder getSystemVersion(String systemVersion) {
                mParamsMap.put("systemVersion", systemVersion);
                return this;
            }

            /**
             * This is static and not part of the chain. It reads the device model from Build.MODEL
             * but puts nothing into the map, so the value reaches the request only if a caller
             * passes it to one of the setters.
             */
            public static String getSystemModel() {
                return Build.MODEL;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
