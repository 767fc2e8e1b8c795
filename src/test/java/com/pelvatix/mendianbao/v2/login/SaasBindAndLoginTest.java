/*
 * Robolectric tests of the SaaS set-up and login screens against a local test server. The first
 * binds with a bare host and port, confirms a notice, then logs in twice: a wrong password must
 * show the server's message and the right one must start the home screen and save the user. The
 * second enters the host with https and expects the web socket address to switch to wss. The third
 * logs in, logs out, switches the login screen to Chinese, logs in again to see Chinese tab text,
 * and switches back. The private helpers drive the main looper in short steps until a new screen
 * or dialog appears.
 */
package com.pelvatix.mendianbao.v2.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding the device to a SaaS server (address and port, registration), then logging in: a wrong
 * password is refused with the server's message, the right one goes on to the home screen. The
 * login screen switches the app to the shop's other language (Chinese) and back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SaasBindAndLoginTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Polls in 50 ms looper steps with a limit of 20_000 passed to Await.until;
     * getNextStartedActivity takes the intent off the started list, so it is kept in a one-element
     * array the lambda can write to.
     */
    private static Intent awaitNextActivity(ShadowActivity activity) {
        Intent[] next = new Intent[1];
        Await.until("the next screen", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            return (next[0] = activity.getNextStartedActivity()) != null;
        });
        return next[0];
    }

    private static Dialog awaitDialog(Dialog before) {
        Dialog[] shown = new Dialog[1];
        Await.until("a dialog", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            shown[0] = ShadowDialog.getLatestDialog();
            return shown[0] != null && shown[0] != before && shown[0].isShowing()
                    && shown[0].findViewById(R.id.tv_dialog_header_title) != null;
        });
        return shown[0];
    }

    @Test
    public void bindToSaasServerAndLogIn() {
        // Chooses SaaS, then enters the test server's bare host and its port before confirming.
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, Screens.launch()).setup().get();
        Screens.tap(setup.findViewById(R.id.rb_service_setup_saas));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.type(setup.findViewById(R.id.et_server), server.host());
        Screens.type(setup.findViewById(R.id.et_port), String.valueOf(server.port()));
        Screens.tap(setup.findViewById(R.id.btn_confirm));
        // the notice that this needs a SaaS server; go on
        Dialog notice = awaitDialog(null);
        Screens.tap(notice.findViewById(R.id.btn_dialog_header_positive));

        Intent login = awaitNextActivity(shadowOf(setup));
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(App.isMdbServiceReady());
        MdbConfig saved = App.loadConfig();
        assertNotNull(saved);
        assertTrue(saved.isSaas());
        assertEquals("http://" + server.host(), saved.getServer());
        assertEquals(server.port(), saved.getPort());

        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        Screens.type(activity.findViewById(R.id.et_user_name), "001");
        // "999999" is the wrong password; the refusal must show the server's message text as is.
        Screens.type(activity.findViewById(R.id.et_password), "999999");
        Screens.tap(activity.findViewById(R.id.btn_register));
        Dialog refused = awaitDialog(notice);
        String message = ((TextView) refused.findViewById(R.id.tv_message_dialog_message)).getText().toString();
        assertEquals("Wrong employee code or password", message);
        Screens.tap(refused.findViewById(R.id.btn_dialog_header_positive));

        Screens.type(activity.findViewById(R.id.et_password), "123456");
        Screens.tap(activity.findViewById(R.id.btn_register));
        Intent home = awaitNextActivity(shadowOf(activity));
        // The home screen is checked by its class name string.
        assertEquals("com.pelvatix.mendianbao.v2.home.HomeActivity", home.getComponent().getClassName());
        assertEquals("001", App.getMdbConfig().getUser().getEmpCode());
        // The logged-in user must be set in the live config and also in the config App.loadConfig
        // returns.
        assertEquals("001", App.loadConfig().getUser().getEmpCode());
    }

    @Test
    public void serverGivenWithHttpsGetsSecureWebSocket() {
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, Screens.launch()).setup().get();
        Screens.tap(setup.findViewById(R.id.rb_service_setup_saas));
        shadowOf(Looper.getMainLooper()).idle();
        // A host typed with https keeps that scheme in the stored server address.
        Screens.type(setup.findViewById(R.id.et_server), "https://" + server.host());
        Screens.type(setup.findViewById(R.id.et_port), String.valueOf(server.port()));
        Screens.tap(setup.findViewById(R.id.btn_confirm));
        Screens.tap(awaitDialog(null).findViewById(R.id.btn_dialog_header_positive));

        assertEquals("https://" + server.host(), App.getMdbConfig().getServer());
        assertEquals("wss://" + server.host() + ":" + server.port(), App.getMdbConfig().getWebSocketAddress());
    }

    @Test
    public void loginScreenSwitchesToChineseAndBack() {
        // the shop's languages come with a login; logging out comes back to the login screen
        ActivityController<HomeActivity> home = Screens.openHome(server, "001", "123456");
        ActivityController<UserLoginActivity> login = logOut(home);
        // Before any choice the login button reads in English.
        assertEquals("Log in", caption(login));

        pickLanguage(login, "zh-CN");
        assertEquals("登录", caption(login));
        Screens.type(login.get().findViewById(R.id.et_user_name), "001");
        Screens.type(login.get().findViewById(R.id.et_password), "123456");
        Screens.tap(login.get().findViewById(R.id.btn_register));
        // Logging in again with the Chinese choice must give a home screen whose bills tab text
        // contains "账单".
        home = Robolectric.buildActivity(HomeActivity.class, awaitNextActivity(shadowOf(login.get()))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(Screens.texts(home.get().findViewById(R.id.itb_bill)).contains("账单"));

        login = logOut(home);
        // Logging out and choosing en-US must bring the English caption back.
        pickLanguage(login, "en-US");
        assertEquals("Log in", caption(login));
    }

    /**
     * Reads the login button's text, which shows the language in effect.
     */
    private static String caption(ActivityController<UserLoginActivity> login) {
        return ((TextView) login.get().findViewById(R.id.btn_register)).getText().toString();
    }

    /** From the home screen's user info, log out; returns the login screen it goes back to. */
    private static ActivityController<UserLoginActivity> logOut(ActivityController<HomeActivity> home) {
        Screens.tap(home.get().findViewById(R.id.iv_avatar));
        Screens.tap(Screens.awaitDialog(null).findViewById(R.id.btn_user_info_logout));
        Intent out = awaitNextActivity(shadowOf(home.get()));
        home.pause().stop().destroy();
        return Robolectric.buildActivity(UserLoginActivity.class, out).setup();
    }

    /** Picks the language from the login screen's list; waits for the screen to come back in it. */
    private static void pickLanguage(ActivityController<UserLoginActivity> login, String language) {
        UserLoginActivity before = login.get();
        Screens.tap(before.findViewById(R.id.btn_select_language));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (language.equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        Screens.tapItem(list, position);
        Await.until("the login screen in " + language, 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return login.get() != before;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
