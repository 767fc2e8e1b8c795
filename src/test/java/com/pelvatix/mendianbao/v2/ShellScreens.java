package com.pelvatix.mendianbao.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shell test steps as a user takes them: bind to the SaaS server stand-in and log in.
 */
public final class ShellScreens {

    private ShellScreens() {
    }

    /** Runs the main looper (with its clock) until the activity starts another one. */
    public static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        Await.until("the next screen", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** Runs the main looper until a dialog other than {@code before} with the common header shows. */
    public static Dialog awaitDialog(Dialog before) {
        Dialog[] shown = new Dialog[1];
        Await.until("a dialog", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            shown[0] = ShadowDialog.getLatestDialog();
            return shown[0] != null && shown[0] != before && shown[0].isShowing()
                    && shown[0].findViewById(R.id.tv_dialog_header_title) != null;
        });
        return shown[0];
    }

    /** SaaS set-up with the stand-in's address and port; returns the intent of the login screen. */
    public static Intent bindToSaas(TestServer server) {
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class).setup().get();
        setup.findViewById(R.id.rb_service_setup_saas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) setup.findViewById(R.id.et_server)).setText(server.host());
        ((EditText) setup.findViewById(R.id.et_port)).setText(String.valueOf(server.port()));
        setup.findViewById(R.id.btn_confirm).performClick();
        awaitDialog(null).findViewById(R.id.btn_dialog_header_positive).performClick();
        return awaitNextActivity(setup);
    }

    /** Binds and logs in; returns the login activity (finished) whose next intent was the home screen. */
    public static UserLoginActivity bindAndLogIn(TestServer server, String empCode, String password) {
        Intent login = bindToSaas(server);
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(empCode);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_register).performClick();
        awaitNextActivity(activity);
        return activity;
    }
}
