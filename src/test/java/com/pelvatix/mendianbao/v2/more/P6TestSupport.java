package com.pelvatix.mendianbao.v2.more;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The state the "more" and received-order screens start from: the app bound to the server
 * stand-in as the SaaS set-up does it, staff 001 logged in as the login screen does it; and a way
 * to show one of the screens in an activity as the home screen shows its tabs and pages.
 */
public final class P6TestSupport {

    private P6TestSupport() {
    }

    public static void loggedIn(TestServer server) {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        MdbConfig config = new MdbConfig.Builder()
                .server(server.host())
                .port(server.port())
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                .deviceKey("seed-pad-01")
                .deviceName("pad")
                .webSocketAddress("ws://" + server.host() + ":" + server.port())
                .deviceHeader(new DeviceHeader("seed-pad-01", "1280x800", "1.7.32", "Pad"))
                .build();
        App.initMdbService(config);
        Result<UserModel> login = new Result<>();
        App.getMdbService().create(LoginUseCase.class).execute(login, LoginUseCase.Params.forUser("001", "123456"));
        login.await("login");
    }

    /** Shows the fragment full screen in an activity, as the home screen shows a page. */
    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        v.performClick();
        idle();
    }

    /** All texts shown under the view, one line each. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static final class Result<T> extends DefaultObserver<T> {
        public T value;
        public Throwable error;
        public boolean done;

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }

        public void await(String what) {
            Await.until(what, 20_000, () -> done);
            if (error != null) {
                throw new AssertionError(what + " failed", error);
            }
        }
    }
}
