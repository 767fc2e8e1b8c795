/*
 * Collects the string parameters for a device registration request. Each Builder setter writes one
 * value into the inherited mParams map under a fixed key, and build() hands that map to the
 * DeviceRegParams constructor, which passes it on to BaseParams. A new Builder already holds
 * runtimeEnvOS set to "Android". The constants give the codes for deviceType and siteBizModel, and
 * the two annotations mark the parameters that take those codes.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 门店宝 设备注册入参
 */
public class DeviceRegParams extends BaseParams {

    /**
     * Codes for siteBizModel. The strings "0", "1" and "2" follow the order given in that setter's
     * comment.
     */
    public static final String MODE_DINNER = "0";
    public static final String MODE_FAST = "1";
    public static final String MODE_PALAZA = "2";

    /**
     * With SOURCE retention and no members, this annotation is dropped at compile time and checks
     * nothing. It only tells a reader which constants siteBizModel expects.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SiteBizMode {
    }

    /**
     * Codes for deviceType, "1" to "3", in the order listed in that setter's comment.
     */
    public static final String DEVICE_TYPE_PC = "1";
    public static final String DEVICE_TYPE_PAD = "2";
    public static final String DEVICE_TYPE_DIANCAIBAO = "3";

    /**
     * Like SiteBizMode, this marker has no effect at runtime. It points deviceType callers to the
     * DEVICE_TYPE_ constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceType {
    }

    public DeviceRegParams(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<DeviceRegParams> {
        /**
         * Presets the OS so it is sent even if the caller never sets it. A later runtimeEnvOS call
         * replaces it, because Map.put on the same key replaces the old value.
         */
        public Builder() {
            runtimeEnvOS("Android");
        }

        @Override
        public DeviceRegParams build() {
            // Passes the builder's own map, so every parameter set so far, including the preset
            // OS, goes into the request.
            return new DeviceRegParams(mParams);
        }

        /**
         * 设备类型： 1、 PC 2、 Pad 3、 点菜宝
         */
        public Builder deviceType(@DeviceType String deviceType) {
            // Each setter writes one fixed key and returns this for chaining. Calling the same
            // setter twice keeps only the last value.
            mParams.put("deviceType", deviceType);
            return this;
        }

        public Builder accessToken(String accessToken) {
            mParams.put("accessToken", accessToken);
            return this;
        }

        public Builder deviceKey(String deviceKey) {
            mParams.put("deviceKey", deviceKey);
            return this;
        }

        public Builder deviceName(String deviceName) {
            mParams.put("deviceName", deviceName);
            return this;
        }

        public Builder deviceRemark(String deviceRemark) {
            mParams.put("deviceRemark", deviceRemark);
            return this;
        }

        public Builder deviceCode(String deviceCode) {
            mParams.put("deviceCode", deviceCode);
            return this;
        }

        /**
         * 正餐 = 0、 快餐 = 1、 美食广场 = 2
         */
        public Builder siteBizModel(@SiteBizMode String siteBizModel) {
            mParams.put("siteBizModel", siteBizModel);
            return this;
        }

        public Builder shellCurrVersionNo(String shellCurrVersionNo) {
            mParams.put("shellCurrVersionNo", shellCurrVersionNo);
            return this;
        }

        public Builder localServerIP(String localServerIP) {
            mParams.put("localServerIP", localServerIP);
            return this;
        }

        /**
         * 运行系统
         */
        public Builder runtimeEnvOS(String runtimeEnvOS) {
            mParams.put("runtimeEnvOS", runtimeEnvOS);
            return this;
        }

        /**
         * CPU频率
         */
        public Builder runtimeEnvCPUFre(String runtimeEnvCPUFre) {
            mParams.put("runtimeEnvCPUFre", runtimeEnvCPUFre);
            return this;
        }

        /**
         * 内存大小
         */
        public Builder runtimeEnvMemorySize(String runtimeEnvMemorySize) {
            mParams.put("runtimeEnvMemorySize", runtimeEnvMemorySize);
            return this;
        }

        /**
         * 屏幕尺寸
         */
        public Builder runtimeEnvScreenSize(String runtimeEnvScreenSize) {
            mParams.put("runtimeEnvScreenSize", runtimeEnvScreenSize);
            return this;
        }

        /**
         * PC机的名字
         */
        public Builder runtimeEnvPCName(String runtimeEnvPCName) {
            mParams.put("runtimeEnvPCName", runtimeEnvPCName);
            return this;
        }

        /**
         * 设备IP
         */
        public Builder runtimeEnvIP(String runtimeEnvIP) {
            mParams.put("runtimeEnvIP", runtimeEnvIP);
            return this;
        }
    }
}
