/*
 * Walks the app from its launcher screen inside Robolectric. A StubServer is opened on the port
 * given by the "port" system property, or on a free one; the web-server property is pointed at it
 * unless already set, and every permission the manifest requests is granted. For up to four
 * screens, the activity named by the current intent is set up and the paused looper is run until
 * that activity starts another. Each screen's visible texts are printed and its window is saved as
 * a PNG, and the next intent found becomes the following screen.
 */
package com.pelvatix.mendianbao.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): not a test (surefire's default run leaves it out by its name). It plays the
 * host's part: starts the back-office stand-in on a free loopback port, launches the launcher activity as
 * Android does (App first, from the manifest), follows each activity it starts, prints the texts shown and
 * saves a picture of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when -Dport is unset, which lets the server take a free port;
        // the server is closed when the walk ends or throws.
        try (StubServer server = new StubServer().start(Integer.getInteger("port", 0))) {
            System.out.println("Server stand-in: http://" + server.host() + ":" + server.port());
            // Set only when absent, so a value given on the command line wins.
            if (System.getProperty(MdbConfig.WEB_SERVER_PROPERTY) == null) {
                // the shop's pictures and web pages from the stand-in too
                System.setProperty(MdbConfig.WEB_SERVER_PROPERTY, server.baseUrl() + "/");
            }
            android.app.Application app = RuntimeEnvironment.getApplication();
            // as an installer that grants what the manifest asks for (the permission prompts are the host's)
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none.
            if (permissions != null) {
                shadowOf(app).grantPermissions(permissions);
            }
            // Null when the package has no launcher activity, in which case no screen is shown.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; intent != null && screen <= 4; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume and makes it
                // visible.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                Activity activity = controller.get();
                Intent next = null;
                // Up to 50 rounds, each advancing the looper by 100 ms and sleeping 50 ms so
                // background threads can post back: at most 5 s of looper time before giving up on
                // a next screen.
                for (int wait = 0; wait < 50 && next == null; wait++) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(50);
                    next = shadowOf(activity).getNextStartedActivity();
                    // An intent with no component names no activity of this app, so it is printed
                    // and the next queued one is read.
                    while (next != null && next.getComponent() == null) {
                        System.out.println("  (the host is asked for: " + next + ")");
                        next = shadowOf(activity).getNextStartedActivity();
                    }
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("== Screen " + screen + ": " + type.getSimpleName());
                printTexts(root);
                save(root, new File("target/start-" + screen + "-" + type.getSimpleName() + ".png"));
                // null when nothing was started, which ends the walk.
                intent = next;
            }
        }
    }

    /**
     * Depth first; a view that is not VISIBLE is skipped with all its children, and a hint is
     * printed in brackets only when the text is empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Draws at the root's current size; createBitmap throws if the width or height is 0, so the
     * window must already be laid out.
     */
    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file + ")");
    }
}
