package com.pelvatix.mendianbao.v2.misc.migrate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Parcel;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.v2.IMigrateService;
import com.pelvatix.mendianbao.v2.MigrateConfig;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moving to the offline app: with it installed, the online app opens it, and for two minutes its
 * service hands over the service settings once.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateToOfflineTest {

    private static final String OFFLINE = "com.pelvatix.mendianbao.v3.app";

    @Test
    public void offlineAppGetsTheSettingsOnce() throws Exception {
        App.initMdbService(new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY").server("http://127.0.0.1").port(8099)
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS).deviceKey(App.getDeviceHeader().getUid())
                .deviceName("till 1").webSocketAddress("ws://127.0.0.1:8099")
                .deviceHeader(App.getDeviceHeader()).build());
        IMigrateService service = IMigrateService.Stub.asInterface(
                Robolectric.setupService(MigrateService.class).onBind(new Intent()));
        // nobody asked to move: nothing handed over
        assertNull(service.createMigrateConfig());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowPackageManager pm = shadowOf(screen.getPackageManager());
        PackageInfo offline = new PackageInfo();
        offline.packageName = OFFLINE;
        offline.versionName = "2.0.0";
        pm.installPackage(offline);
        ComponentName main = new ComponentName(OFFLINE, OFFLINE + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        MigrateUtil.migrateToOffline(screen, "1.5.0");
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OFFLINE, started.getComponent().getPackageName());

        MigrateConfig config = service.createMigrateConfig();
        assertNotNull(config);
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(MdbConfig.SERVICE_TYPE_SAAS, parcel.readInt());
        parcel.readInt();
        assertEquals("http://127.0.0.1:8099", parcel.readString());
        assertEquals(8099, parcel.readInt());
        parcel.recycle();

        // handed over once only
        assertNull(service.createMigrateConfig());
    }
}
