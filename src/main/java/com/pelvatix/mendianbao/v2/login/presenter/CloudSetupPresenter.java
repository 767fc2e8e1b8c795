/*
 * Drives the cloud set-up screen. initialize fills the device name and picks service addresses
 * from the saved environment, and the switchEnv methods change those addresses. bind checks the
 * three inputs, builds an MdbConfig from the addresses, installs it as the app's service and runs
 * CloudBindUseCase. On success CloudBindObserver saves the shop id, secret and the service
 * config's device token into Config and finishes the view; on failure ErrorUtil reports the error.
 * setView must come before initialize and bind, and bindParams is shared with the HPOS set-up.
 */
package com.pelvatix.mendianbao.v2.login.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.device.CloudBindUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.CloudBindModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.Presenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.login.ui.CloudSetupView;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.DeviceInfoUtil;

/**
 * Cloud service set-up: binds this device to a shop by its id and secret.
 */
public class CloudSetupPresenter implements Presenter {

    private static final String LOG_TAG = CloudSetupPresenter.class.getSimpleName();
    /** System property naming the cloud service's address instead of the chosen environment's. */
    public static final String CLOUD_SERVER_PROPERTY = "mdb.cloud.server";

    /**
     * Set by setView. destroy disposes a running bind before clearing this field, because the
     * observer calls it without a null check.
     */
    private CloudSetupView mView;
    private CloudBindUseCase mCloudBindUseCase;

    /**
     * The service addresses of the chosen environment; online or dohko from Config until a debug
     * switch picks another.
     */
    private String mBaseUrl;
    private String mWebSocketAddress;

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // Disposing first stops a bind in flight before the view it reports to is dropped.
        dispose();
        mView = null;
    }

    public void setView(CloudSetupView view) {
        mView = view;
    }

    public void initialize() {
        mView.setDeviceName(DeviceInfoUtil.getDeviceName());
        // The saved environment sets the starting addresses: dohko when Config says so, online
        // otherwise.
        if (Config.getInstance().isDohko()) {
            switchEnvDohko();
        } else {
            switchEnvOnline();
        }
        // A back office on this machine, when a run or test names one (unset on a device).
        String local = System.getProperty(CLOUD_SERVER_PROPERTY);
        if (!TextUtils.isEmpty(local)) {
            mBaseUrl = local;
            mWebSocketAddress = local.replaceFirst("^http", "ws");
        }
    }

    public void switchEnvDohko() {
        Config.getInstance().setEnv(Config.ENV_DOHKO);
        mBaseUrl = MdbConfig.BASE_URL_DOHKO;
        mWebSocketAddress = MdbConfig.WEB_SOCKET_ADDRESS_DOHKO;
    }

    /**
     * The pre, ali, online and sm choices all store ENV_ONLINE, so a later initialize can only
     * tell dohko apart and picks the online addresses for the others.
     */
    public void switchEnvPre() {
        Config.getInstance().setEnv(Config.ENV_ONLINE);
        mBaseUrl = MdbConfig.BASE_URL_PRE;
        mWebSocketAddress = MdbConfig.WEB_SOCKET_ADDRESS_PRE;
    }

    public void switchEnvAli() {
        Config.getInstance().setEnv(Config.ENV_ONLINE);
        mBaseUrl = MdbConfig.BASE_URL_ALI;
        mWebSocketAddress = MdbConfig.WEB_SOCKET_ADDRESS_ONLINE_V3;
    }

    public void switchEnvOnline() {
        Config.getInstance().setEnv(Config.ENV_ONLINE);
        mBaseUrl = MdbConfig.BASE_URL_ONLINE;
        mWebSocketAddress = MdbConfig.WEB_SOCKET_ADDRESS_ONLINE_V3;
    }

    public void switchEnvSm() {
        Config.getInstance().setEnv(Config.ENV_ONLINE);
        mBaseUrl = MdbConfig.BASE_URL_SM;
        mWebSocketAddress = MdbConfig.WEB_SOCKET_ADDRESS_ONLINE_V3;
    }

    /**
     * Checks the input, sets the cloud service up and asks it to bind this device to the shop.
     */
    public void bind() {
        // The three inputs are trimmed and checked in order. The first missing one gets its
        // message, and nothing is set up.
        String deviceName = mView.getDeviceName().trim();
        String shopId = mView.getShopId().trim();
        String shopSecret = mView.getShopSecret().trim();

        if (TextUtils.isEmpty(deviceName)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_device_name);
            return;
        }
        if (TextUtils.isEmpty(shopId)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_shop_id);
            return;
        }
        if (TextUtils.isEmpty(shopSecret)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_shop_secret);
            return;
        }
        Log.v(LOG_TAG, "bind(): deviceName = " + deviceName + ", shopId = " + shopId + ", baseUrl = " + mBaseUrl);

        DeviceHeader deviceHeader = App.getDeviceHeader();
        // The service config is rebuilt on every bind from this screen's state: the chosen
        // environment's addresses, this device's uid as key, and the typed name.
        MdbConfig config = new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY")
                .server(mBaseUrl)
                .serviceType(MdbConfig.SERVICE_TYPE_CLOUD)
                .deviceType(Const.DeviceType.DEVICE_MENDIANBAO)
                .deviceKey(deviceHeader.getUid())
                .deviceName(deviceName)
                .webSocketAddress(mWebSocketAddress)
                .deviceHeader(deviceHeader)
                .build();
        // The config is installed before the bind, so the use case created below comes from a
        // service built on it.
        App.initMdbService(config);
        Config.getInstance().setServiceType(Config.SERVICE_CLOUD);

        // A bind still running from an earlier tap is disposed, so only the latest one's observer
        // reports.
        dispose();
        mCloudBindUseCase = App.getMdbService().create(CloudBindUseCase.class);
        mCloudBindUseCase.execute(new CloudBindObserver(shopId, shopSecret),
                bindParams(config, shopId, shopSecret, mView.getContext()));
    }

    /** The bind call's parameters for a device set up with config (cloud or HPOS). */
    static CloudBindUseCase.Params bindParams(MdbConfig config, String shopId, String shopSecret,
                                              android.content.Context context) {
        // Every field except shop id and secret comes from config or the device. A config built
        // for either cloud or HPOS therefore supplies matching key, type and name, and
        // HposSetupPresenter passes the app's current config here.
        return new CloudBindUseCase.Params.Builder()
                .shopID(shopId)
                .shopSecret(shopSecret)
                .appKey(config.getAppKey())
                .deviceKey(config.getDeviceKey())
                .deviceType(config.getDeviceType())
                .deviceName(config.getDeviceName())
                .shellCurrVersionNo(DeviceInfoUtil.getAppVersionName(context))
                .runtimeEnvPCName(CloudBindUseCase.Params.Builder.getSystemModel())
                .runtimeEnvScreenSize(config.getDeviceHeader().getScreen())
                .runtimeEnvOS("Android")
                .getSystemVersion(Build.VERSION.RELEASE)
                .build();
    }

    private void dispose() {
        if (mCloudBindUseCase != null) {
            mCloudBindUseCase.dispose();
        }
    }

    private class CloudBindObserver extends DefaultObserver<CloudBindModel> {
        private final String mShopId;
        private final String mShopSecret;

        CloudBindObserver(String shopId, String shopSecret) {
            mShopId = shopId;
            mShopSecret = shopSecret;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(CloudBindModel model) {
            super.onNext(model);
            // The shop id and secret are stored only on success. The service config and service
            // type were already set in bind, whatever the outcome.
            Config.getInstance().setShopId(mShopId);
            Config.getInstance().setShopSecret(mShopSecret);
            // The token is read from the app's service config, not from the returned model.
            Config.getInstance().setDeviceToken(App.getMdbConfig().getDeviceToken());
            mView.hideLoading();
            mView.finishView();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // No view change follows an error, so the user can correct the input and bind again.
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
