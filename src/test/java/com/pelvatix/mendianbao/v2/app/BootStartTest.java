package com.pelvatix.mendianbao.v2.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelvatix.mendianbao.v2.base.ui.activity.MainActivity;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.misc.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start at boot: with auto-open on, the boot broadcast (delivered to the manifest's receiver)
 * starts the launcher, or the e-menu when the e-menu is set to open at boot; with it off, nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BootStartTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // a device just booted: the app is installed under its own uid and nothing of it runs yet
        mApp.getApplicationInfo().uid = 10123;
        ActivityManager am = (ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.emptyList());
        shadowOf(am).setTasks(Collections.emptyList());
    }

    private Intent boot() {
        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mApp).getNextStartedActivity();
    }

    @Test
    public void bootStartsTheLauncherOrTheEMenuWhenAutoOpenIsOn() {
        Config.getInstance().setAutoOpenEnabled(false);
        assertNull(boot());

        Config.getInstance().setAutoOpenEnabled(true);
        Intent started = boot();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        EMenuSettingsUtil.setBootEmenu(true);
        assertEquals(EMenuEntranceActivity.class.getName(), boot().getComponent().getClassName());
    }
}
