package com.pelvatix.mendianbao.v2.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfigStores;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.core.websocket.PushListener;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageLicensePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageWechatCodePayPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.SoldOutPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.TestData;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.pelvatix.mendianbao.v2.BuildConfig;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.cache.ImagePipelineConfigFactory;
import com.pelvatix.mendianbao.v2.dragger.application.AppComponent;
import com.pelvatix.mendianbao.v2.dragger.application.AppModule;
import com.pelvatix.mendianbao.v2.dragger.application.DaggerAppComponent;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.misc.DeviceInfoUtil;
import com.pelvatix.mendianbao.v2.recvorder.bind.ThirdPartyFoodBindingStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.UUID;

import io.realm.Realm;
import org.velmetia.EventBusIndex;

/**
 * The process-wide holder: application context, the service configuration (MdbConfig, kept in
 * SpUtil under KEY_MDB_CONFIG), the service (MdbService) with its pushes bridged to EventBus, the
 * POS device, the Dagger graph, and the set-up nothing else does at start (Realm, Fresco, the
 * EventBus index).
 */
public class App extends Application {

    private static final String LOG_TAG = App.class.getSimpleName();
    private static final String FILE_DEVICE = "MENDIANBAO_DEVICE";
    private static final String KEY_DEVICE_UID = "device_uid";

    private static App sInstance;
    private static MdbService sMdbService;
    private static MdbPos sMdbPos;
    private static DeviceHeader sDeviceHeader;

    private AppComponent mAppComponent;

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sMdbService = null;
        sMdbPos = null;

        Realm.init(this);
        ImagePipelineConfig imageConfig = ImagePipelineConfigFactory.getImagePipelineConfig(this);
        if (getApplicationInfo().nativeLibraryDir != null) {
            Fresco.initialize(this, imageConfig);
        } else {
            // Fresco's native loader needs the app's native library folder; a host without the
            // native libraries gets the image pipeline and the drawee views without native code.
            ImagePipelineFactory.initialize(imageConfig);
            SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(this));
        }

        try {
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus lives as long as the process: installed by an earlier start in it.
            Log.v(LOG_TAG, "onCreate(): " + e.getMessage());
        }

        sDeviceHeader = buildDeviceHeader();

        MdbConfig config = loadConfig();
        if (config != null) {
            initMdbService(config);
        } else {
            buildAppComponent();
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private void buildAppComponent() {
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mAppComponent.inject(this);
    }

    //<editor-fold desc="Config">

    /**
     * The saved configuration, or null when no service was ever set up.
     */
    public static MdbConfig loadConfig() {
        MdbConfig config = SpUtil.getObject(SpUtil.KEY_MDB_CONFIG, MdbConfig.class);
        if (config != null) {
            config.migrate();
        }
        return config;
    }

    public static void saveConfig() {
        SpUtil.putObject(SpUtil.KEY_MDB_CONFIG, getMdbConfig());
    }

    /**
     * The current service's configuration; null until a service is set up.
     */
    public static MdbConfig getMdbConfig() {
        return sMdbService == null ? null : sMdbService.getConfig();
    }

    /**
     * Copies the "print tax QR code" setting into the current configuration.
     */
    public static void setupQrCodePrint() {
        getMdbConfig().setQrCodePrint(Config.getInstance().getQrCodePrint());
    }
    //</editor-fold>

    //<editor-fold desc="Service">

    /**
     * Starts a service for this configuration, replacing the one before. Built on the main thread
     * (its websocket needs a Looper); its pushes go out on the default EventBus.
     */
    public static void initMdbService(MdbConfig config) {
        if (sMdbService != null) {
            sMdbService.stopWebSocketService();
        }
        MdbService service = new MdbService(config, new JobExecutor(), UiThread.getInstance());
        service.setPushListener(new EventBusPushListener());
        sMdbService = service;
        MdbConfigStores.getInstance().setCurrentMdbConfig(config);
        // The graph's providers keep the first service's repositories: a new service, a new graph.
        sInstance.buildAppComponent();
    }

    public static MdbService getMdbService() {
        return sMdbService;
    }

    public static boolean isMdbServiceReady() {
        return sMdbService != null;
    }
    //</editor-fold>

    //<editor-fold desc="Device">
    public static void initMdbPos() {
        if (sMdbPos == null) {
            MdbPos pos = MdbPos.getInstance();
            pos.init(getContext());
            sMdbPos = pos;
        }
    }

    /**
     * Null until initMdbPos.
     */
    public static MdbPos getMdbPos() {
        return sMdbPos;
    }

    public static DeviceHeader getDeviceHeader() {
        return sDeviceHeader;
    }

    public static ThirdPartyFoodBindingStore getThirdPartyFoodBindingStore() {
        return ThirdPartyFoodBindingStore.getInstance();
    }

    /**
     * uid: the Android id, or a random id kept from the first start where there is none.
     */
    private DeviceHeader buildDeviceHeader() {
        String uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(uid)) {
            SharedPreferences sp = getSharedPreferences(FILE_DEVICE, Context.MODE_PRIVATE);
            uid = sp.getString(KEY_DEVICE_UID, "");
            if (TextUtils.isEmpty(uid)) {
                uid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_UID, uid).apply();
            }
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        String screen = metrics.widthPixels + "x" + metrics.heightPixels;
        return new DeviceHeader(uid, screen, BuildConfig.VERSION_NAME, DeviceInfoUtil.getDeviceName());
    }
    //</editor-fold>

    /**
     * Posts each push as it is to the default EventBus; the screens subscribe by its type.
     */
    private static class EventBusPushListener implements PushListener {
        @Override
        public void onEstablished() {
            Log.v(LOG_TAG, "onEstablished()");
        }

        @Override
        public void onClose(int code, String reason) {
            Log.v(LOG_TAG, "onClose(): code = " + code + ", reason = " + reason);
        }

        @Override
        public void onRecvSeparatePrintPush(RecvSeparatePrintPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onNewRecvOrder(RecvNewOrderPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onAutoWechatPay(MessageWechatCodePayPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onNewRecvOrderTest(TestData testData) {
            EventBus.getDefault().post(testData);
        }

        @Override
        public void onOrderStatusChange(OrderStatusChangePush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onOrderPaid(OrderPaidPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onTableStatusChange(TableStatusChangePush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onSoldOutChange(SoldOutPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onOrderRefreshListPush(OrderRefreshListPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onPayAdd(PayAddPush push) {
            EventBus.getDefault().post(push);
        }

        @Override
        public void onMsgLicenseWarning(MessageLicensePush push) {
            EventBus.getDefault().post(push);
        }
    }
}
