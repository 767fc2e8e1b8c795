package com.pelvatix.mendianbao.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.Manifest;
import android.app.Application;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.activity.MainActivity;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test steps as a user takes them from the launcher: bind to the SaaS server stand-in, log in,
 * reach the home screen.
 */
public final class Screens {

    private Screens() {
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

    /**
     * Runs the main looper until a screen of the given type is started; screens of other types
     * started meanwhile are passed over.
     */
    public static Intent awaitStarted(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        Await.until(type.getSimpleName(), 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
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

    /** Starts the launcher as the system does; returns the intent of the screen it goes on to. */
    public static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return awaitNextActivity(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
    }

    /** From the launcher, SaaS set-up with the stand-in's address and port; returns the login screen's intent. */
    public static Intent bindToSaas(TestServer server) {
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, launch()).setup().get();
        setup.findViewById(R.id.rb_service_setup_saas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) setup.findViewById(R.id.et_server)).setText(server.host());
        ((EditText) setup.findViewById(R.id.et_port)).setText(String.valueOf(server.port()));
        setup.findViewById(R.id.btn_confirm).performClick();
        awaitDialog(null).findViewById(R.id.btn_dialog_header_positive).performClick();
        return awaitStarted(setup, UserLoginActivity.class);
    }

    /** Binds and logs in; returns the login activity (finished) whose next intent was the home screen. */
    public static UserLoginActivity bindAndLogIn(TestServer server, String empCode, String password) {
        UserLoginActivity[] activity = new UserLoginActivity[1];
        logIn(server, empCode, password, activity);
        return activity[0];
    }

    private static Intent logIn(TestServer server, String empCode, String password, UserLoginActivity[] out) {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, bindToSaas(server)).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(empCode);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_register).performClick();
        out[0] = activity;
        return awaitStarted(activity, HomeActivity.class);
    }

    /**
     * From the launcher through set-up and login to the home screen, started with the intent the
     * login screen gave; the caller destroys the controller when done.
     */
    public static ActivityController<HomeActivity> openHome(TestServer server, String empCode, String password) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                logIn(server, empCode, password, new UserLoginActivity[1])).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return home;
    }

    /** Every text shown under a view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
