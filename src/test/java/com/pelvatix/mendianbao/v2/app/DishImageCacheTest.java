package com.pelvatix.mendianbao.v2.app;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.base.ui.dialog.CacheFoodImageDialog;
import com.pelvatix.mendianbao.v2.cache.CacheFoodImageFailEvent;
import com.pelvatix.mendianbao.v2.cache.CacheFoodImageSuccessEvent;
import com.pelvatix.mendianbao.v2.cache.CacheIntentService;
import com.pelvatix.mendianbao.v2.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Caching the dish images: the cache dialog starts the cache service, which gets the local store
 * through its Dagger component, asks the image pipeline for each dish picture (front and detail)
 * from the image host (the stand-in, by MdbConfig.WEB_SERVER_PROPERTY) and reports progress until
 * the dialog closes and the pictures are cached (decoded: the graphics are the native ones).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DishImageCacheTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private final Failures mFailures = new Failures();

    /**
     * Collects the cache service's outcome events. mFailed starts at -1 so that any reported
     * failure count, even 0, counts as an outcome. Both fields are volatile because the events
     * come on whatever thread posts them, while the test reads them on its own thread.
     */
    public static final class Failures {
        volatile int mFailed = -1;
        volatile boolean mCached;

        @Subscribe
        public void onEvent(CacheFoodImageFailEvent event) {
            mFailed = event.getFailNumber();
        }

        @Subscribe
        public void onEvent(CacheFoodImageSuccessEvent event) {
            mCached = true;
        }
    }

    @After
    public void tearDown() {
        // Unregistering keeps the subscriber from catching events in later tests in the same JVM.
        // The controller is torn down here because openHome leaves that to the caller.
        EventBus.getDefault().unregister(mFailures);
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void cacheDialogRunsTheServiceOverTheDishPictures() {
        // The edit is made under the state's lock, before login, and touch marks the foods as
        // changed so that the app loads the dish with its picture path.
        synchronized (server.state()) {
            JsonObject dish = server.state().find("foods", "foodKey", "food-101");
            dish.addProperty("imgePath", "food/noodles.jpg");
            server.state().touch("foods");
        }
        mHome = Screens.openHome(server, "001", "123456");
        EventBus.getDefault().register(mFailures);

        CacheFoodImageDialog dialog = new CacheFoodImageDialog(mHome.get());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CacheIntentService.class.getName(), start.getComponent().getClassName());

        Robolectric.buildIntentService(CacheIntentService.class, start).create().startCommand(0, 1);
        Await.until("the pictures cached", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // The loop waits for all four at once: the dialog closed, an outcome event, and log
            // entries for both the "=800x600" and the "=1600x1200" forms of noodles.jpg answered
            // with 200.
            return !dialog.isShowing() && (mFailures.mCached || mFailures.mFailed >= 0)
                    && server.server().calls().contains("food/noodles=800x600).jpg 200")
                    && server.server().calls().contains("food/noodles=1600x1200).jpg 200");
        });
        // -1 means no failure event ever came.
        assertEquals(-1, mFailures.mFailed);
        assertTrue(mFailures.mCached);
    }
}
