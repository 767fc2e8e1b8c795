/*
 * Runs the HPOS set-up in two steps. initialize starts a network discovery whose result fills
 * server and port; confirmServer validates them, installs an MdbConfig aimed at that host, and
 * asks the view for the shop. bind sends shop id and secret through CloudBindUseCase using
 * CloudSetupPresenter.bindParams with the app's current config, so it belongs after confirmServer.
 * On success BindObserver stores shop id, secret and device token in Config and closes both the
 * bind dialog and the view. destroy disposes both use cases and drops the view.
 */
package com.pelvatix.mendianbao.v2.login.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.device.CloudBindUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.hpos.discover.HposServerDiscoveryUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.CloudBindModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.Presenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.login.ui.HposSetupView;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.DeviceInfoUtil;

/**
 * Local (HPOS) service set-up: finds the shop's HPOS server on the local network, then binds this
 * device to the shop through it.
 */
public class HposSetupPresenter implements Presenter {

    private static final String LOG_TAG = HposSetupPresenter.class.getSimpleName();
    /**
     * Stripped from a typed server and put back when building the config, so the bare host can
     * also form the ws address.
     */
    private static final String HTTP_PROTOCOL = "http://";

    private HposSetupView mView;
    private HposServerDiscoveryUseCase mDiscoveryUseCase;
    private CloudBindUseCase mCloudBindUseCase;

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        if (mDiscoveryUseCase != null) {
            mDiscoveryUseCase.dispose();
        }
        disposeBind();
        mView = null;
    }

    public void setView(HposSetupView view) {
        mView = view;
    }

    /**
     * Fills the device name and starts looking for the server; a server found fills address and
     * port.
     */
    public void initialize() {
        mView.setDeviceName(DeviceInfoUtil.getDeviceName());
        // Discovery runs on a JobExecutor and reports on the UI thread. It is built directly
        // rather than through App.getMdbService().
        mDiscoveryUseCase = new HposServerDiscoveryUseCase(new JobExecutor(), UiThread.getInstance());
        mDiscoveryUseCase.execute(new DiscoveryObserver(), HposServerDiscoveryUseCase.Params.forHposDefault());
    }

    /**
     * Checks the server and port, sets the HPOS service up and asks for the shop to bind to.
     */
    public void confirmServer() {
        String deviceName = mView.getDeviceName().trim();
        String server = mView.getServer().trim();
        String port = mView.getPort().trim();
        if (TextUtils.isEmpty(deviceName)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_device_name);
            return;
        }
        if (TextUtils.isEmpty(server)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_server);
            return;
        }
        int portNumber;
        // The port must parse as an int from 1 to 65535. For example, 8080 passes, while 0, 70000
        // or 80a each show the invalid-port message.
        try {
            portNumber = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
            return;
        }
        if (portNumber < 1 || portNumber > 65535) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
            return;
        }
        Log.v(LOG_TAG, "confirmServer(): server = " + server + ", port = " + port);

        String host = server.startsWith(HTTP_PROTOCOL) ? server.substring(HTTP_PROTOCOL.length()) : server;
        DeviceHeader deviceHeader = App.getDeviceHeader();
        MdbConfig config = new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY")
                .server(HTTP_PROTOCOL + host)
                .port(portNumber)
                .serviceType(MdbConfig.SERVICE_TYPE_HPOS)
                .deviceType(Const.DeviceType.DEVICE_MENDIANBAO)
                .deviceKey(deviceHeader.getUid())
                .deviceName(deviceName)
                .webSocketAddress("ws://" + host + ":" + portNumber)
                .deviceHeader(deviceHeader)
                .build();
        // Installed as the app's service before the shop is asked for, so bind can create its use
        // case from it.
        App.initMdbService(config);
        Config.getInstance().setServiceType(Config.SERVICE_HPOS);

        // No bind runs here; the view is left to collect shop id and secret for bind.
        mView.showBindDialog();
    }

    public void bind(String shopId, String shopSecret) {
        // The shop id and secret are checked as given, without trimming, so only truly empty
        // values are rejected.
        if (TextUtils.isEmpty(shopId)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_shop_id);
            return;
        }
        if (TextUtils.isEmpty(shopSecret)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_shop_secret);
            return;
        }
        MdbConfig config = App.getMdbConfig();
        // An earlier bind still running is disposed, so only the newest one reports.
        disposeBind();
        mCloudBindUseCase = App.getMdbService().create(CloudBindUseCase.class);
        mCloudBindUseCase.execute(new BindObserver(shopId, shopSecret),
                CloudSetupPresenter.bindParams(config, shopId, shopSecret, mView.getContext()));
    }

    private void disposeBind() {
        if (mCloudBindUseCase != null) {
            mCloudBindUseCase.dispose();
        }
    }

    private class DiscoveryObserver extends DefaultObserver<ServerDiscoveryModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showDiscoveryProgress();
        }

        @Override
        public void onNext(ServerDiscoveryModel model) {
            super.onNext(model);
            // Discovery can answer after destroy cleared the view, so this observer checks for
            // that. A failed result only hides the progress and leaves the fields for manual
            // entry.
            if (mView == null) {
                return;
            }
            mView.hideDiscoveryProgress();
            if (model.isSuccess()) {
                mView.setServer(model.getServer());
                mView.setPort(model.getPort());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideDiscoveryProgress();
            }
        }
    }

    private class BindObserver extends DefaultObserver<CloudBindModel> {
        private final String mShopId;
        private final String mShopSecret;

        BindObserver(String shopId, String shopSecret) {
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
            // Stored only after the server accepted the bind. The bind dialog is hidden before the
            // view finishes.
            Config.getInstance().setShopId(mShopId);
            Config.getInstance().setShopSecret(mShopSecret);
            Config.getInstance().setDeviceToken(App.getMdbConfig().getDeviceToken());
            mView.hideLoading();
            mView.hideBindDialog();
            mView.finishView();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The bind dialog is not hidden on error, so the shop id and secret can be retried
            // from it.
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
