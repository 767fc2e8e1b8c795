/*
 * Launches the app with the real launch intent while no MDB service is ready and follows it to the
 * service set-up screen. The Await loop advances the paused main looper in 50 ms steps until the
 * launcher records a started activity. The captured intent then builds ServiceSetupActivity, where
 * the cloud option is checked by default with a shop id field, and choosing SaaS shows server and
 * port fields.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher: with no service bound it goes on to the service set-up screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityTest {

    @Test
    public void launcherWithoutServiceGoesToServiceSetup() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class declared in the manifest, which must be App.
        assertTrue(app instanceof App);
        // Precondition for the whole path: no MDB service ready at launch.
        assertFalse(App.isMdbServiceReady());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Before any service is bound, the branch name label shows caption_company_info.
        assertEquals(app.getString(R.string.caption_company_info),
                ((TextView) main.findViewById(R.id.tv_branch_name)).getText().toString());

        ShadowActivity shadowMain = shadowOf(main);
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand back the intent it found.
        Intent[] next = new Intent[1];
        // the app's own delays (100 ms before going on) run on the main looper's clock
        Await.until("the next screen", 30_000, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent it returns, so the value is kept in
            // next[0] instead of being read a second time.
            return (next[0] = shadowMain.getNextStartedActivity()) != null;
        });
        assertEquals(ServiceSetupActivity.class.getName(), next[0].getComponent().getClassName());
        // The launcher finishes itself once it has started set-up.
        assertTrue(main.isFinishing());

        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, next[0]).setup().get();
        // Idles so that work posted during the set-up screen's creation has run before the radio
        // button is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) setup.findViewById(R.id.rb_service_setup_cloud)).isChecked());
        assertNotNull(setup.findViewById(R.id.et_shop_id));
        // Tapping SaaS and idling lets the screen swap in the server and port fields.
        Screens.tap(setup.findViewById(R.id.rb_service_setup_saas));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(setup.findViewById(R.id.et_server));
        assertNotNull(setup.findViewById(R.id.et_port));
    }
}
