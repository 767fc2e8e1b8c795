/*
 * Drives the SaaS connection setup screen. It prefills the device name, and on confirm it reads
 * device name, server and port from the view and validates them. It then builds an MdbConfig for
 * the SaaS service, initialises the app's service with it and runs device registration. setView
 * must be called before initialize or confirm, since both read mView. DeviceRegObserver reports
 * progress and results, and closes the view on success. The latest registration use case is kept
 * in a field so that a new confirm or destroy can dispose it first.
 */
package com.pelvatix.mendianbao.v2.login.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.Presenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.login.ui.SaasSetupView;
import com.pelvatix.mendianbao.v2.misc.DeviceInfoUtil;

import okhttp3.HttpUrl;

/**
 * SaaS 服务接入设置页的Presenter
 */
public class SaasSetupPresenter implements Presenter {
    private static final String LOG_TAG = SaasSetupPresenter.class.getSimpleName();
    private static final String HTTP_PROTOCOL = "http://";
    private static final String HTTPS_PROTOCOL = "https://";

    private SaasSetupView mView;
    /**
     * Use case of the latest registration; null until the first confirm that passes validation.
     */
    private DeviceRegUseCase mDeviceRegUseCase;

    @Override public void pause() {

    }

    @Override public void resume() {

    }

    /**
     * Disposes any running registration before the view reference is dropped.
     */
    @Override public void destroy() {
        Log.v(LOG_TAG, "destroy()");

        dispose();
        mView = null;
    }

    public void setView(SaasSetupView view) {
        mView = view;
    }

    public void initialize() {
        mView.setDeviceName(DeviceInfoUtil.getDeviceName());
    }

    public void confirm() {
        String deviceName = mView.getDeviceName().trim();
        String server = mView.getServer().trim();
        String port = mView.getPort().trim();

        String serverUrl;
        if (!TextUtils.isEmpty(server) && !server.startsWith(HTTP_PROTOCOL) && !server.startsWith(HTTPS_PROTOCOL)) {
            serverUrl = HTTP_PROTOCOL + server;
        } else {
            serverUrl = server;
        }

        // validate checks the prefixed URL, so the HttpUrl test applies to the address that will
        // be used.
        if (validate(deviceName, serverUrl, port)) {
            Log.v(LOG_TAG, "confirm(): deviceName = " + deviceName + ", serverIp = " + server + ", port = " + port);

            DeviceHeader deviceHeader = App.getDeviceHeader();

            MdbConfig config = new MdbConfig.Builder()
                    .appKey("YOUR_APP_KEY")

                    .server(serverUrl)
                    .port(Integer.valueOf(port))

                    .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                    .deviceType(Const.DeviceType.DEVICE_MENDIANBAO)

                    .deviceKey(deviceHeader.getUid())
                    .deviceName(deviceName)

                    .webSocketAddress((serverUrl.startsWith(HTTPS_PROTOCOL) ? "wss://" : "ws://")
                            + server.replaceFirst("^https?://", "") + ":" + port)

                    .deviceHeader(deviceHeader)

                    .build();

            //初始化服务
            App.initMdbService(config);


            // Disposes the use case from an earlier confirm before the field is replaced, since
            // only the latest one is kept.
            dispose();

            // Created after initMdbService has run with this config.
            mDeviceRegUseCase = App.getMdbService().create(DeviceRegUseCase.class);

            // Device name and key are read back from the built config, so they match what the
            // service was set up with.
            mDeviceRegUseCase.execute(new DeviceRegObserver(), new DeviceRegParams.Builder()

                    .deviceType("2")
                    .deviceName(config.getDeviceName())
                    .deviceKey(config.getDeviceKey())

                    .shellCurrVersionNo(DeviceInfoUtil.getAppVersionName(mView.getContext()))

                    .runtimeEnvScreenSize(deviceHeader.getScreen())
                    .runtimeEnvPCName(Build.MODEL)

                    .build());
        }
    }

    private void dispose() {
        if (mDeviceRegUseCase != null) {
            mDeviceRegUseCase.dispose();
        }
    }

    /**
     * Checks run in the order device name, server, port, URL form; the first failure shows its
     * message and returns false, so one confirm shows at most one error.
     */
    private boolean validate(String deviceName, String server, String port) {
        if (TextUtils.isEmpty(deviceName)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_device_name);
            return false;
        }

        if (TextUtils.isEmpty(server)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_server);
            return false;
        }

        if (TextUtils.isEmpty(port)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
            return false;
        } else {
            try {
                // Input that isn't a number, such as "80a", throws and lands in the catch below;
                // "65536" parses but fails the range check.
                int portNumber = Integer.parseInt(port);
                // Ports 1 through 65535 are accepted, both ends included.
                if (portNumber < 1 || portNumber > 65535) {
                    mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
                    return false;
                }
            } catch (NumberFormatException e) {
                mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
                return false;
            }
        }

        // OkHttp's HttpUrl.parse returns null for text it can't read as an http or https URL, for
        // example a host containing spaces.
        if (HttpUrl.parse(server) == null) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_server);
            return false;
        }

        return true;
    }

    /**
     * 设备注册Observer
     */
    private class DeviceRegObserver extends DefaultObserver<Boolean> {
        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            mView.hideLoading();
            // The emitted Boolean isn't checked; any value closes the setup view.
            mView.finishView();
        }

        @Override public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();

            // The view stays open after an error, so the user can correct the input and confirm
            // again.
            ErrorUtil.handle(mView.getContext(), throwable);
        }
    }
}
