package com.pelvatix.mendianbao.testing;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Starts the back-office stand-in in-process on a free loopback port for each test and stops it
 * after: {@code @Rule public final TestServer server = new TestServer();}. The app is pointed at
 * it as a user does in the SaaS setup: server {@link #host()}, port {@link #port()}; images and web
 * pages are fetched from it ({@link MdbConfig#WEB_SERVER_PROPERTY}).
 */
public final class TestServer extends ExternalResource {
    private StubServer mServer;

    @Override
    protected void before() throws IOException {
        releaseEventBusMainThread();
        mServer = new StubServer().start(0);
        // images and web pages from the stand-in, as the start points them
        System.setProperty(MdbConfig.WEB_SERVER_PROPERTY, mServer.baseUrl() + "/");
    }

    /**
     * A main-thread delivery the default EventBus queued as the last test of this JVM ended (a push
     * arriving late) is dropped with Robolectric's main-looper queue; the bus would then wait for it
     * for good and hand the screens nothing more. Drops its pending deliveries and lets it post anew.
     */
    private static void releaseEventBusMainThread() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            Object bus = instance.get(null);
            if (bus == null) {
                return;
            }
            Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(bus);
            if (!(poster instanceof HandlerPoster)) {
                return;
            }
            Field queueField = HandlerPoster.class.getDeclaredField("queue");
            queueField.setAccessible(true);
            Object queue = queueField.get(poster);
            Method poll = queue.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            Field active = HandlerPoster.class.getDeclaredField("handlerActive");
            active.setAccessible(true);
            synchronized (poster) {
                while (poll.invoke(queue) != null) {
                    // dropped: it belonged to the test that ended
                }
                active.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("EventBus internals changed", e);
        }
    }

    @Override
    protected void after() {
        System.clearProperty(MdbConfig.WEB_SERVER_PROPERTY);
        try {
            mServer.close();
        } catch (IOException ignored) {
            // the port is freed anyway when the test JVM ends
        }
    }

    public StubServer server() {
        return mServer;
    }

    /** "127.0.0.1" */
    public String host() {
        return mServer.host();
    }

    public int port() {
        return mServer.port();
    }

    public ServerState state() {
        return mServer.state();
    }

    /**
     * Points every network printer of the seed data (printers, the devices' printer, the shop
     * params' printer) at the printer stand-in listening on 127.0.0.1:port, and raises the
     * printers' version so the app loads them again.
     */
    public void pointPrintersAt(int port) {
        ServerState state = mServer.state();
        synchronized (state) {
            String address = "127.0.0.1:" + port;
            for (String file : new String[]{"printers", "devices"}) {
                for (JsonElement e : state.records(file)) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("printerPort") && ServerState.str(o, "printerPort").startsWith("127.0.0.1")) {
                        o.addProperty("printerPort", address);
                    }
                }
                state.touch(file);
            }
            state.file("shopParams").getAsJsonObject("record").addProperty("printerPort", address);
            state.touch("shopParams");
        }
    }
}
