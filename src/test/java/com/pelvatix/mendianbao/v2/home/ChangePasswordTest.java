/*
 * Drives the home screen under Robolectric with a paused main looper against a local test server,
 * logged in as employee 002 with password 2222. The test opens the user info dialog from the
 * avatar, follows its positive button to the change-password dialog, submits a wrong old password
 * and then the right one. It ends by reading the employee record from the server's state, so it
 * proves the new password reached the server and not only that the dialog closed.
 */
package com.pelvatix.mendianbao.v2.home;

import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.home.dialog.ChangePasswordDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing one's own password: a wrong old password is refused and the dialog stays; the right one
 * changes it on the server. The dialog opens from the home screen's user info.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ChangePasswordTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Set by the test so tearDown can pause, stop and destroy the home screen; it stays null if
     * openHome fails, which the null check in tearDown allows for.
     */
    private ActivityController<HomeActivity> mHome;

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    /**
     * Fills the old, new and confirm fields of the given dialog, then taps its header's positive
     * button; both attempts reuse the same dialog instance.
     */
    private static void type(Dialog dialog, String oldPwd, String newPwd, String confirm) {
        Screens.type(dialog.findViewById(R.id.et_change_password_old), oldPwd);
        Screens.type(dialog.findViewById(R.id.et_change_password_new), newPwd);
        Screens.type(dialog.findViewById(R.id.et_change_password_confirm), confirm);
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
    }

    @Test
    public void changeOwnPassword() {
        mHome = Screens.openHome(server, "002", "2222");
        Screens.tap(mHome.get().findViewById(R.id.iv_avatar));
        Dialog info = Screens.awaitDialog(null);
        Screens.tap(info.findViewById(R.id.btn_dialog_header_positive));
        Dialog dialog = Screens.awaitDialog(info);
        assertTrue(dialog instanceof ChangePasswordDialog);

        type(dialog, "0000", "5678", "5678");
        // The wrong old password "0000" brings up a refusal dialog over the change dialog; after
        // it is dismissed the change dialog must still be showing so the user can try again.
        Dialog refused = Screens.awaitDialog(dialog);
        Screens.tap(refused.findViewById(R.id.btn_dialog_header_positive));
        assertTrue(dialog.isShowing());

        type(dialog, "2222", "5678", "5678");
        // With the looper paused, the server's reply is handled only while the main looper is
        // advanced, so each poll idles it 100 ms before checking whether the dialog closed.
        Await.until("the dialog to close", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return !dialog.isShowing();
        });
        // Looks up employee 002 in the server's employee records; its password field must now hold
        // the new value "5678".
        JsonObject emp = server.state().find("employees", "empCode", "002");
        assertEquals("5678", ServerState.str(emp, "empPWD"));
    }
}
