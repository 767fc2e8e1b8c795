/*
 * Exposes a remote interface through which another app fetches a snapshot of this app's settings
 * (server, shop, device tokens, printer and scale setup) packed into one MigrateConfig. The
 * snapshot is given out only within two minutes after MigrateUtil sets migrateTimeStamp on
 * launching or installing the other app. Each request clears that stamp, so a later request
 * returns null until a new launch sets it again. Values are read at call time from the Config,
 * PrintManager and ScaleManager singletons and from the app's MdbConfig.
 */
package com.pelvatix.mendianbao.v2.misc.migrate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbdata.net.RestClientConfig;
import com.pelvatix.mendianbao.v2.IMigrateService;
import com.pelvatix.mendianbao.v2.MigrateConfig;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.v2.more.scale.ScaleManager;

public class MigrateService extends Service {
    /**
     * Stub for IMigrateService. When a client in another process calls it, its method runs on a
     * binder thread of this process, not on the main thread.
     */
    final IMigrateService.Stub migrateService = new IMigrateService.Stub() {
        @Override
        public MigrateConfig createMigrateConfig() {
            // Worked example: if the stamp was set at time T and the call comes 90 s later, 90,000
            // ms is not above 120,000 ms, so the snapshot is built; 130 s later it returns null. A
            // stamp of 0 means no launch happened and always fails, because the elapsed time is
            // then the whole clock value.
            long timeStamp = MigrateUtil.migrateTimeStamp;
            long maxCheckSpan = 2 * 60 * 1000;
            if (System.currentTimeMillis() - timeStamp > maxCheckSpan) {
                MigrateUtil.migrateTimeStamp = 0L;
                return null;
            }
            // The stamp is cleared before any other check, which makes it single-use: even if a
            // null check below fails, the next call must wait for a new launch.
            MigrateUtil.migrateTimeStamp = 0L;

            Config config = Config.getInstance();
            PrintManager printManager = PrintManager.getInstance();
            ScaleManager scaleManager = ScaleManager.getInstance();
            // Without MdbConfig or its RestClientConfig there is no server or group to hand over,
            // so the client gets null, the same as for an expired window.
            MdbConfig mdbConfig = App.getMdbConfig();
            if (mdbConfig == null) {
                return null;
            }
            RestClientConfig restClientConfig = mdbConfig.getRestClientConfig();
            if (restClientConfig == null) {
                return null;
            }

            // Each field is copied with its own setter; any field not set here keeps
            // MigrateConfig's default value for the client.
            MigrateConfig migrateConfig = new MigrateConfig();
            migrateConfig.setServiceType(mdbConfig.getServiceType());
            migrateConfig.setEnvType(config.getEnv());
            migrateConfig.setBaseUrl(mdbConfig.getBaseUrl());
            migrateConfig.setPort(mdbConfig.getPort());
            migrateConfig.setGroupId(restClientConfig.getGroupId());
            migrateConfig.setShopId(config.getShopId());
            migrateConfig.setDeviceName(mdbConfig.getDeviceName());
            migrateConfig.setDeviceId(mdbConfig.getDeviceKey());
            migrateConfig.setPageSize(mdbConfig.getPrinterPageSize());
            migrateConfig.setAppkey(mdbConfig.getAppKey());
            migrateConfig.setShopToken(mdbConfig.getShopToken());
            migrateConfig.setDeviceToken(mdbConfig.getDeviceToken());
            migrateConfig.setFoodPromotionEnable(config.isFoodPromotionEnabled());
            // The auto-receipt flag is copied only when local settings exist; otherwise it keeps
            // its default.
            if (mdbConfig.getLocalSettingModel() != null) {
                migrateConfig.setAutoPlaceReceiveOrder(mdbConfig.getLocalSettingModel().isAutoReceipt());
            }
            migrateConfig.setAutoSelfBoot(config.isAutoOpenEnabled());
            migrateConfig.setFoodCategoryShowTwoLine(config.isFoodCategoryTwoLineShows());
            migrateConfig.setRecordMemberPayInfo(config.isRecordMemberPayInformation());
            migrateConfig.setFrontPrinterEnable(printManager.isFrontPrinterEnabled());
            migrateConfig.setFrontPrinterType(printManager.getSelectedFrontPrinterType());
            migrateConfig.setAutoPrintReceiveOrder(printManager.isRecvOrderAutoPrintEnabled());

            // Each front printer kind has its own config, and a null config leaves that kind's
            // fields at their defaults. The network kind carries no name, and the POS kind carries
            // only a page size.
            PrinterConfigModel btConfig = printManager.getFrontBtPrinterConfig();
            PrinterConfigModel nwConfig = printManager.getFrontNwPrinterConfig();
            PrinterConfigModel posConfig = printManager.getFrontPosPrinterConfig();
            PrinterConfigModel usbConfig = printManager.getFrontUSBPrinterConfig();
            if (btConfig != null){
                migrateConfig.setBluetoothPrinterPageSize(btConfig.getPageSize());
                migrateConfig.setBluetoothPrinterName(btConfig.getName());
                migrateConfig.setBluetoothPrinterAddress(btConfig.getAddress());
            }
            if (nwConfig != null){
                migrateConfig.setNetworkPrinterPageSize(nwConfig.getPageSize());
                migrateConfig.setNetworkPrinterAddress(nwConfig.getAddress());
            }
            if (posConfig != null){
                migrateConfig.setPosPrinterPageSize(posConfig.getPageSize());
            }
            if (usbConfig != null){
                migrateConfig.setUsbPrinterPageSize(usbConfig.getPageSize());
                migrateConfig.setUsbPrinterSerialNumber(usbConfig.getUsbSerialNumber());
            }
            // Scale fields are copied as ScaleManager reports them, including the port from
            // getCom.
            migrateConfig.setScaleEnable(scaleManager.isEnabled());
            migrateConfig.setKgScaleUnit(scaleManager.isUnitKG());
            migrateConfig.setDahuaScale(scaleManager.isDahuaScale());
            migrateConfig.setAclasScale(scaleManager.isAclasScale());
            migrateConfig.setSunmiS2Scale(scaleManager.isSunmiS2Scale());
            migrateConfig.setScaleCom(scaleManager.getCom());
            return migrateConfig;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same stub instance, so all clients share it and the single-use
        // stamp.
        return migrateService;
    }
}
