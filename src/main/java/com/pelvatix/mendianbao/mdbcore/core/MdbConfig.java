/*
 * Holds one server's connection settings and, after login, the current user, shop, device and
 * token state. The constructor derives the base URL and builds a RestClientConfig from its
 * arguments. setAccessToken and setUser then write their values into that same RestClientConfig
 * object, so they need it to be non-null. Builder supplies defaults and calls the constructor.
 * onWebServer is a static helper that moves addresses to a server named by a system property. Most
 * other members are plain getters and setters, plus a few flags derived from the shop and device
 * models.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.model.LocalSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbdata.net.RestClientConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * MDB配置数据，来自应用部件或以static常量提供
 */
public class MdbConfig {
    private static final String LOG_TAG = MdbConfig.class.getSimpleName();

    public static final String CLOUD_PRODUCT_CODE = "072002";
    public static final String SAAS_PRODUCT_CODE = "070102";
    public static final String INTERNAL_PRODUCT_CODE = "070202";

    private static final String KEY_CONFIG_ENABLE_QR_PRINT = "com.pelvatix.mendianbao.v2.app.config.key_qr_print";

    public static final String BASE_URL_DOHKO = "http://dohko.api.pos.vendor.example/";
    public static final String BASE_URL_ONLINE = "http://api.pos.vendor.example/";
    public static final String BASE_URL_PRE = "http://pre.api.pos.vendor.example/";
    public static final String BASE_URL_ALI = "http://api.ali.pos.vendor.example/";
    public static final String BASE_URL_SM = "http://api.pos.sm.vendor.example/";

    public static final String WEB_SOCKET_ADDRESS_PRE = "ws://172.16.0.29:19009/handshake";
    public static final String WEB_SOCKET_ADDRESS_DOHKO = "ws://dohko.pushv3.vendor.example:9009/handshake";
    public static final String WEB_SOCKET_ADDRESS_ONLINE_V3 = "ws://pushv3.bj.vendor.example:9007/handshake";

    /**
     * 系统属性：指定一个服务器（如 "http://127.0.0.1:PORT/"），代替代码中的主机提供图片、网页、
     * 店铺接口和下载文件；未设置时不变
     */
    public static final String WEB_SERVER_PROPERTY = "mdb.web.server";

    public static final String BASE_URL_ONLINE_REPORT = "http://api.pos.vendor.example/static/index.html#/report";
    public static final String BASE_URL_DOHKO_REPORT = "http://dohko.api.pos.vendor.example/static/index.html#/report";

    public static final int SERVICE_TYPE_CLOUD = 0;
    public static final int SERVICE_TYPE_SAAS = 1;
    public static final int SERVICE_TYPE_HPOS = 2;

    /**
     * Source-only marker for ints meant to be one of the SERVICE_TYPE constants; nothing checks it
     * at run time, so any int reaches the constructor.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {

    }

    /**
     * 返回地址；设置了 WEB_SERVER_PROPERTY 时，换成该属性指定的服务器上的同一路径
     */
    public static String onWebServer(String address) {
        // The property is read on every call, so setting or clearing it takes effect at once.
        String server = System.getProperty(WEB_SERVER_PROPERTY);
        // A null or empty property returns the address unchanged. Otherwise the scheme and the
        // host, up to the first slash after them, are replaced by the property value, with a slash
        // added if it lacks one, and the rest of the path is kept. An address with another scheme,
        // or with no slash after the host, does not match and is returned unchanged. The value is
        // used as a replaceFirst replacement, so a backslash or dollar sign in it is read as an
        // escape or a group reference.
        return server == null || server.isEmpty() ? address
                : address.replaceFirst("^https?://[^/]+/", server.endsWith("/") ? server : server + "/");
    }

    /**
     * 构造参数
     */
    private final String mAppKey;
    private final String mServer;
    private final int mPort;
    private final int mServiceType;
    private final String mDeviceKey;
    private final String mDeviceName;
    private final int mDeviceType;
    private final DeviceHeader mDeviceHeader;
    private final String mBaseUrl;
    /**
     * Not final: setWebSocketAddress may replace the address given at construction.
     */
    private String mWebSocketAddress;
    /**
     * Created by the constructor; setAccessToken and setUser write into it, and migrate rebuilds
     * it only when it is null.
     */
    private RestClientConfig mRestClientConfig;

    public void setWebSocketAddress(String webSocketAddress) {
        this.mWebSocketAddress = webSocketAddress;
    }

    /**
     * 登陆后设置的信息，也代表当前登陆的用户、门店、设备信息
     */
    private String mShopToken;
    private String mDeviceToken;
    private String mAccessToken;
    private UserModel mUser;
    private ShopInfoModel mShopInfo;
    private ShopParamModel mShopParam;
    private List<DeviceParamModel> mDeviceParams;
    private LocalSettingModel mLocalSettingModel;
    private ShopLanguageBundleModel mLanguage;

    public void setShopToken(String shopToken) {
        this.mShopToken = shopToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.mDeviceToken = deviceToken;
    }

    public void setShopInfo(ShopInfoModel shopInfo) {
        this.mShopInfo = shopInfo;
    }

    public void setShopParam(ShopParamModel shopParam) {
        this.mShopParam = shopParam;
    }

    public void setDeviceParams(List<DeviceParamModel> deviceParams) {
        this.mDeviceParams = deviceParams;
    }

    public void setLocalSettingModel(LocalSettingModel localSettingModel) {
        this.mLocalSettingModel = localSettingModel;
    }

    /**
     * Defaults to 80 until setPrinterPageSize is called; nothing here checks the value.
     */
    private int mPrinterPageSize = 80;

    public void setPrinterPageSize(int pageSize) {
        this.mPrinterPageSize = pageSize;
    }


    public void setRestClientConfig(RestClientConfig restClientConfig) {
        this.mRestClientConfig = restClientConfig;
    }

    /**
     * Writes the same field as setQrCodePrint, and both isEnableQrCodePrint and getQrCodePrint
     * read it back; the flag starts false.
     */
    public void setEnableQrCodePrint(boolean enableQrCodePrint) {
        this.mEnableQrCodePrint = enableQrCodePrint;
    }

    private boolean mEnableQrCodePrint;

    public void setLanguage(ShopLanguageBundleModel language) {
        this.mLanguage = language;
    }

    /**
     * Starts at -1 and changes only through setLangIndex.
     */
    private int mLangIndex = -1;

    @Override
    public String toString() {
        // Built through the getters, so it reports both the construction settings and the current
        // login state.
        return "MdbConfig(mRestClientConfig=" + this.getRestClientConfig() + ", mAppKey=" + this.getAppKey() + ", mServer=" + this.getServer() + ", mPort=" + this.getPort() + ", mServiceType=" + this.getServiceType() + ", mDeviceKey=" + this.getDeviceKey() + ", mDeviceName=" + this.getDeviceName() + ", mDeviceType=" + this.getDeviceType() + ", mDeviceHeader=" + this.getDeviceHeader() + ", mWebSocketAddress=" + this.getWebSocketAddress() + ", mShopToken=" + this.getShopToken() + ", mDeviceToken=" + this.getDeviceToken() + ", mAccessToken=" + this.getAccessToken() + ", mUser=" + this.getUser() + ", mShopInfo=" + this.getShopInfo() + ", mShopParam=" + this.getShopParam() + ", mDeviceParams=" + this.getDeviceParams() + ", mLocalSettingModel=" + this.getLocalSettingModel() + ", mLanguage=" + this.getLanguage() + ", mBaseUrl=" + this.getBaseUrl() + ", mPrinterPageSize=" + this.getPrinterPageSize() + ", mEnableQrCodePrint=" + this.isEnableQrCodePrint() + ", mLangIndex=" + this.getLangIndex() + ")";
    }

    public RestClientConfig getRestClientConfig() {
        return this.mRestClientConfig;
    }

    public String getAppKey() {
        return this.mAppKey;
    }

    public String getServer() {
        return this.mServer;
    }

    public int getPort() {
        return this.mPort;
    }

    public String getDeviceKey() {
        return this.mDeviceKey;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public DeviceHeader getDeviceHeader() {
        return this.mDeviceHeader;
    }

    public String getWebSocketAddress() {
        return this.mWebSocketAddress;
    }

    public String getShopToken() {
        return this.mShopToken;
    }

    public String getDeviceToken() {
        return this.mDeviceToken;
    }

    public String getAccessToken() {
        return this.mAccessToken;
    }

    public UserModel getUser() {
        return this.mUser;
    }

    public ShopInfoModel getShopInfo() {
        return this.mShopInfo;
    }

    public ShopParamModel getShopParam() {
        return this.mShopParam;
    }

    public List<DeviceParamModel> getDeviceParams() {
        return this.mDeviceParams;
    }

    public LocalSettingModel getLocalSettingModel() {
        return this.mLocalSettingModel;
    }

    public ShopLanguageBundleModel getLanguage() {
        return this.mLanguage;
    }

    public String getBaseUrl() {
        return this.mBaseUrl;
    }

    /**
     * 配置构造
     */
    public MdbConfig(String appKey, String server, int port, @ServiceType int serviceType, String deviceKey, String deviceName, int deviceType, String webSocketAddress, DeviceHeader deviceHeader) {
        this.mAppKey = appKey;
        this.mServer = server;
        this.mPort = port;
        this.mServiceType = serviceType;
        this.mDeviceKey = deviceKey;
        this.mDeviceName = deviceName;
        this.mDeviceType = deviceType;
        this.mWebSocketAddress = webSocketAddress;
        this.mDeviceHeader = deviceHeader;

        String headerHttp = (this.mServer.contains("http://") || this.mServer.contains("https://")) ? this.mServer : "http://" + this.mServer;
        this.mBaseUrl = headerHttp + ((this.mPort < 0 || this.mPort > 65535) ? "" : (":" + this.mPort));
        this.mRestClientConfig = new RestClientConfig(mBaseUrl);
        this.mRestClientConfig.setDeviceHeader(deviceHeader);
        // deviceHeader must be non-null, since its version is read here.
        this.mRestClientConfig.setProductVersion(deviceHeader.getVersion());

        // Only the cloud and SaaS types set a product code; SERVICE_TYPE_HPOS or any other value
        // leaves the product code unset on the RestClientConfig.
        switch (serviceType) {
            case MdbConfig.SERVICE_TYPE_CLOUD:
                this.mRestClientConfig.setProductCode(CLOUD_PRODUCT_CODE);
                break;
            case SERVICE_TYPE_SAAS:
                this.mRestClientConfig.setProductCode(SAAS_PRODUCT_CODE);
                break;
        }
    }

    public int getPrinterPageSize() {
        return mPrinterPageSize;
    }

    public boolean isEnableQrCodePrint() {
        return mEnableQrCodePrint;
    }

    public int getServiceType() {
        return mServiceType;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    /**
     * Acts only when the RestClientConfig is null. It then rebuilds one from the base URL and
     * copies the current access token, but it does not restore the device header, product code or
     * version set by the constructor, nor the group, shop and employee values set by setUser.
     */
    public void migrate() {
        //迁移数据
        if (this.mRestClientConfig == null) {
            this.mRestClientConfig = new RestClientConfig(mBaseUrl);
            this.mRestClientConfig.setAccessToken(mAccessToken);
        }
    }


    /**
     * Collects constructor arguments with these defaults: port -1, so the base URL has no port; an
     * empty device name; the Const default device type; and service type 0, which equals
     * SERVICE_TYPE_CLOUD. server and deviceHeader have no default and must be set before build.
     */
    public static class Builder {
        private String mAppKey;
        private String mServer;
        private int mPort = -1;
        private int mServiceType;
        private String mDeviceKey;
        private String mDeviceName = "";
        private int mDeviceType = Const.DeviceType.DEVICE_MENDIANBAO;
        private String mWebSocketAddress;
        private DeviceHeader mDeviceHeader;
        private String mShopID;

        public Builder appKey(String appKey) {
            this.mAppKey = appKey;
            return this;
        }

        public Builder server(String server) {
            this.mServer = server;
            return this;
        }

        public Builder port(int port) {
            this.mPort = port;
            return this;
        }

        public Builder serviceType(@ServiceType int serviceType) {
            this.mServiceType = serviceType;
            return this;
        }

        public Builder deviceKey(String deviceKey) {
            this.mDeviceKey = deviceKey;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.mDeviceName = deviceName;
            return this;
        }

        public Builder deviceType(int deviceType) {
            this.mDeviceType = deviceType;
            return this;
        }

        public Builder webSocketAddress(String webSocketAddress) {
            this.mWebSocketAddress = webSocketAddress;
            return this;
        }

        public Builder deviceHeader(DeviceHeader deviceHeader) {
            this.mDeviceHeader = deviceHeader;
            return this;
        }

        public MdbConfig build() {
            // Passes every collected field straight to the constructor, so each build call
            // produces a new config with its own RestClientConfig.
            return new MdbConfig(this.mAppKey, this.mServer, this.mPort, this.mServiceType, this.mDeviceKey, this.mDeviceName, this.mDeviceType, this.mWebSocketAddress, this.mDeviceHeader);
        }
    }

    /**
     * Also writes the token into the RestClientConfig, keeping it alongside the connection
     * settings; this throws if that config has been set to null.
     */
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        mRestClientConfig.setAccessToken(accessToken);
    }

    /**
     * user must be non-null. Its group id, shop id, employee code and employee name are copied
     * into the RestClientConfig only at this call, so later changes to the user object are not
     * carried over.
     */
    public void setUser(UserModel user) {
        mUser = user;
        mRestClientConfig.setGroupId(user.getGroupId());
        mRestClientConfig.setShopID(user.getShopId());
        mRestClientConfig.setEmpCode(user.getEmpCode());
        mRestClientConfig.setEmpName(user.getEmpName());
    }

    public boolean isCloud() {
        return mServiceType == SERVICE_TYPE_CLOUD;
    }

    public boolean isSaas() {
        return mServiceType == SERVICE_TYPE_SAAS;
    }

    /**
     * 是否快餐模式
     */
    public boolean isFastFoodMode() {
        // Device parameters take priority when present: only the first entry is read, and any biz
        // model other than "0" means fast-food mode. With no device parameters, the shop's
        // operation mode decides, and only "1" means fast-food. With neither set, the result is
        // false.
        if (mDeviceParams != null && !mDeviceParams.isEmpty()) {
            return !mDeviceParams.get(0).getDeviceBizModel().equals("0");
        } else {
            return mShopInfo != null && mShopInfo.getOperationMode().equals("1");
        }
    }

    /**
     * 结账后下厨单
     */
    public boolean isKitchenPrintWhenCheckout() {
        // False until a shop parameter model has been set.
        return mShopParam != null && mShopParam.isKitchenPrintQuickModeAfterCheckouted();
    }

    public void setQrCodePrint(boolean b) {
        this.mEnableQrCodePrint = b;
    }

    public boolean getQrCodePrint() {
        return this.mEnableQrCodePrint;
    }

    public String getSupportLang() {
        // Returns null while no language bundle is set.
        if (null != mLanguage) {
            return mLanguage.getSupportLangs();
        } else {
            return null;
        }
    }

    public int getLangIndex() {
        return mLangIndex;
    }

    public void setLangIndex(int langIndex) {
        mLangIndex = langIndex;
    }
}
