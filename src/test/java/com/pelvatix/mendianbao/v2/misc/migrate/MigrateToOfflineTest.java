package com.pelvatix.mendianbao.v2.misc.migrate;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.IMigrateService;
import com.pelvatix.mendianbao.v2.MigrateConfig;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.DownloadDialog;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreFragment;
import com.pelvatix.mendianbao.v2.more.MoreScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moving to the offline app from the More tab: with the offline app missing, it is downloaded and
 * handed to the installer; with it installed at a good version, its launcher starts and, for two
 * minutes, this app's service hands over the service settings once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MigrateToOfflineTest {

    private static final String OFFLINE = "com.pelvatix.mendianbao.v3.app";

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    @Test
    public void moveToTheOfflineApp() throws Exception {
        mHome = MoreScreens.home(server);
        HomeActivity home = mHome.get();
        IMigrateService service = IMigrateService.Stub.asInterface(
                Robolectric.setupService(MigrateService.class).onBind(new Intent()));
        // nobody asked to move: nothing handed over
        assertNull(service.createMigrateConfig());

        // the offline app missing: the entry downloads it from the server and hands the file to
        // the installer
        MoreFragment more = MoreScreens.moreTab(home);
        MoreScreens.click(more.getView(), R.id.btn_more_update_to_offline);
        Dialog download = MoreScreens.latestDialog();
        assertTrue(download instanceof DownloadDialog);
        assertEquals(home.getString(R.string.caption_downloading),
                ((TextView) download.findViewById(R.id.tv_dialog_header_title)).getText().toString());
        Await.until("the download", () -> !download.isShowing());
        Intent install = shadowOf(home).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the offline app installed at 1.10, newer than this app's 1.7.32: its launcher starts
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        PackageInfo offline = new PackageInfo();
        offline.packageName = OFFLINE;
        offline.versionName = "1.10";
        pm.installPackage(offline);
        ComponentName main = new ComponentName(OFFLINE, OFFLINE + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        MoreScreens.click(more.getView(), R.id.btn_more_update_to_offline);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OFFLINE, started.getComponent().getPackageName());

        // the offline app asks for the settings: the SaaS server this device is bound to
        MigrateConfig config = service.createMigrateConfig();
        assertNotNull(config);
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(MdbConfig.SERVICE_TYPE_SAAS, parcel.readInt());
        parcel.readInt();
        String baseUrl = parcel.readString();
        assertTrue(baseUrl, baseUrl.contains(server.host()) && baseUrl.endsWith(":" + server.port()));
        assertEquals(server.port(), parcel.readInt());
        parcel.recycle();

        // handed over once only
        assertNull(service.createMigrateConfig());
    }
}
