package com.pelvatix.mendianbao.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
        tap(setup.findViewById(R.id.rb_service_setup_saas));
        shadowOf(Looper.getMainLooper()).idle();
        type(setup.findViewById(R.id.et_server), server.host());
        type(setup.findViewById(R.id.et_port), String.valueOf(server.port()));
        tap(setup.findViewById(R.id.btn_confirm));
        tap(awaitDialog(null).findViewById(R.id.btn_dialog_header_positive));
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
        type(activity.findViewById(R.id.et_user_name), empCode);
        type(activity.findViewById(R.id.et_password), password);
        tap(activity.findViewById(R.id.btn_register));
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

    /**
     * Fails, naming the view, unless a user can reach it: shown, enabled, with a width and a height,
     * and its rectangle on screen inside its window.
     */
    public static <V extends View> V reachable(V view) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                // an id the code made (View.generateViewId), not a resource: the class names it
            }
        }
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!view.isShown() || !view.isEnabled() || view.getWidth() <= 0 || view.getHeight() <= 0
                || at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth()
                || at[1] + view.getHeight() > window.getHeight() || onScreen[0] < 0 || onScreen[1] < 0
                || onScreen[0] + view.getWidth() > screen.widthPixels
                || onScreen[1] + view.getHeight() > screen.heightPixels) {
            throw new AssertionError(name + " can't be reached: shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x"
                    + view.getHeight() + " in a window " + window.getWidth() + "x" + window.getHeight());
        }
        return view;
    }

    /**
     * Swipes the scrolling view around the given one (a ScrollView, a list) until the view is on
     * screen, as a user does before tapping it; returns the view.
     */
    public static <V extends View> V scrollTo(V view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Clicks the view as a user does: only where it can be reached. */
    public static void tap(View view) {
        reachable(view).performClick();
    }

    /** Types the text into the field as a user does: only where it can be reached. */
    public static void type(TextView field, CharSequence text) {
        reachable(field).setText(text);
    }

    /** Taps a row of a list as a user does: only where the row is on screen and can be reached. */
    public static void tapItem(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " of " + list.getResources().getResourceEntryName(list.getId())
                    + " is not on screen");
        }
        reachable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * A finger's touch (down, then up) on a view that reads touches rather than clicks (a table
     * cell's gesture detector): only where it can be reached.
     */
    public static void touch(View view) {
        reachable(view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A key from a keyboard device (a barcode scanner or card reader types as one) to the screen in front. */
    public static void key(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * A key from a keyboard device to a window of its own in front (a popup): the system sends it
     * to the window's content, which must be where a user sees it.
     */
    public static void key(View window, int keyCode) {
        reachable(window).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Every text shown under a view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, false, out);
        return out;
    }

    /** The texts a user sees under a view: shown and with room on the screen, depth first. */
    public static List<String> seen(View view) {
        List<String> out = new ArrayList<>();
        collect(view, true, out);
        return out;
    }

    private static void collect(View view, boolean sized, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || sized && (view.getWidth() <= 0 || view.getHeight() <= 0)) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sized, out);
            }
        }
    }
}
