package com.pelvatix.mendianbao.v2.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
 * password is refused with the server's message, the right one goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SaasBindAndLoginTest {

    @Rule
    public final TestServer server = new TestServer();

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
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, Screens.launch()).setup().get();
        setup.findViewById(R.id.rb_service_setup_saas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) setup.findViewById(R.id.et_server)).setText(server.host());
        ((EditText) setup.findViewById(R.id.et_port)).setText(String.valueOf(server.port()));
        setup.findViewById(R.id.btn_confirm).performClick();
        // the notice that this needs a SaaS server; go on
        Dialog notice = awaitDialog(null);
        notice.findViewById(R.id.btn_dialog_header_positive).performClick();

        Intent login = awaitNextActivity(shadowOf(setup));
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(App.isMdbServiceReady());
        MdbConfig saved = App.loadConfig();
        assertNotNull(saved);
        assertTrue(saved.isSaas());
        assertEquals("http://" + server.host(), saved.getServer());
        assertEquals(server.port(), saved.getPort());

        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("001");
        ((EditText) activity.findViewById(R.id.et_password)).setText("999999");
        activity.findViewById(R.id.btn_register).performClick();
        Dialog refused = awaitDialog(notice);
        String message = ((TextView) refused.findViewById(R.id.tv_message_dialog_message)).getText().toString();
        assertEquals("Wrong employee code or password", message);
        refused.dismiss();

        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        activity.findViewById(R.id.btn_register).performClick();
        Intent home = awaitNextActivity(shadowOf(activity));
        assertEquals("com.pelvatix.mendianbao.v2.home.HomeActivity", home.getComponent().getClassName());
        assertEquals("001", App.getMdbConfig().getUser().getEmpCode());
        assertEquals("001", App.loadConfig().getUser().getEmpCode());
    }
}
