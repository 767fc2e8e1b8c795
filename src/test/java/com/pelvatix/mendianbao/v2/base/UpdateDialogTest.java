/*
 * Covers the launcher's update offer. The first two tests edit the first release in the test
 * server's shop file, start MainActivity as the system would and follow the dialog through to
 * ServiceSetupActivity. One takes "Later"; the other accepts the update and lets the download
 * fail. The last test builds an UpdateDialog directly from a model made by version and checks that
 * a must update hides the negative button. It also checks one needUpdate comparison on that model.
 */
package com.pelvatix.mendianbao.v2.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelV2;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.base.ui.activity.MainActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.DownloadDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.UpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update offer the launcher shows when the shop centre answers a newer version: "Later" goes
 * on with this version, unless the update is a must; so does a download that fails.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UpdateDialogTest {

    /**
     * Splits the dotted string on a literal dot, escaped because split takes a regex: "1.8.0"
     * gives 1, 8 and 0 for the three number fields. It needs at least three numeric parts; fewer
     * throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
     */
    private static CheckVersionModelV2 version(String no, boolean must) {
        CheckVersionModelV2 model = new CheckVersionModelV2();
        model.setVersionNo(no);
        String[] parts = no.split("\\.");
        model.setPrimaryVersionNumber(Integer.parseInt(parts[0]));
        model.setSecondaryVersionNumber(Integer.parseInt(parts[1]));
        model.setThirdVersionNumber(Integer.parseInt(parts[2]));
        model.setUpdateRemark("Faster bills");
        model.setMustUpdate(must);
        return model;
    }

    /** The launcher started as the system does, its permissions granted. */
    private static MainActivity launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera, location and storage permissions are granted on the application's shadow
        // before the launcher is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package's own launch intent is passed, so MainActivity starts with the intent the
        // system would give it.
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void launcherOffersTheNewerVersionAndLaterGoesOn() {
        synchronized (server.state()) {
            // Only the first entry of releases is changed, under the state's lock, to version
            // 1.8.0 with the remark that the message assertion expects.
            JsonObject release = server.state().file("shop").getAsJsonArray("releases").get(0).getAsJsonObject();
            release.addProperty("versionNo", "1.8.0");
            release.addProperty("updateRemark", "Faster bills");
        }
        MainActivity main = launcher();
        Dialog dialog = Screens.awaitDialog(null);
        assertTrue(dialog instanceof UpdateDialog);
        // The title is caption_update_new_version formatted with 1.8.0; the body is the release's
        // updateRemark.
        assertEquals(main.getString(R.string.caption_update_new_version, "1.8.0"),
                ((TextView) dialog.findViewById(R.id.tv_dialog_header_title)).getText().toString());
        assertEquals("Faster bills", ((TextView) dialog.findViewById(R.id.tv_message_dialog_message)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_negative));
        // Checked straight after the tap without idling: the negative button closes the dialog
        // synchronously.
        assertFalse(dialog.isShowing());
        assertEquals(ServiceSetupActivity.class.getName(),
                Screens.awaitNextActivity(main).getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadGoesOnWithThisVersion() {
        synchronized (server.state()) {
            JsonObject release = server.state().file("shop").getAsJsonArray("releases").get(0).getAsJsonObject();
            release.addProperty("versionNo", "1.8.0");
            // The download URL points at a path on the test server under /missing/, so fetching
            // the installer fails.
            release.addProperty("downloadUrl", "http://" + server.host() + ":" + server.port() + "/missing/mendianbao.apk");
        }
        MainActivity main = launcher();
        Dialog dialog = Screens.awaitDialog(null);
        assertTrue(dialog instanceof UpdateDialog);
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        // the installer is not there to download: the launcher goes on with this version
        assertEquals(ServiceSetupActivity.class.getName(),
                Screens.awaitNextActivity(main).getComponent().getClassName());
        // After the failure the latest dialog is the DownloadDialog the tap opened, and it is no
        // longer showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMustUpdateOffersNoLater() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(screen, version("1.8.0", true));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // != VISIBLE accepts both INVISIBLE and GONE for the hidden "Later" button.
        assertTrue(dialog.findViewById(R.id.btn_dialog_header_negative).getVisibility() != View.VISIBLE);
        // needUpdate on a 1.7.0 model, given 1.7.32, returns false.
        assertFalse(version("1.7.0", false).needUpdate("1.7.32"));
    }
}
