/*
 * Stands in for the back office the app talks to (REST under http://host:port and the websocket
 * push at ws://host:port, with its image hosts and web pages (WebFiles) and the local server's
 * answer to a network search (HposSearchAnswer)), on 127.0.0.1 only. Started in-process by tests (port 0) or on its own:
 *   mvn -B -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.pelvatix.mendianbao.stubserver.StubServer -Dexec.args=PORT
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The server: a mockwebserver whose Dispatcher routes each path to its area's handler. */
public final class StubServer implements Closeable {
    /** mockwebserver logs each request at INFO; kept here so the level setting stays in force. */
    private static final Logger MWS_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        MWS_LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer mServer = new MockWebServer();
    private final ServerState mState;
    private final PushHub mPush;
    private final Map<String, Area.Route> mRoutes = new LinkedHashMap<>();
    private final List<Area> mAreas;
    private final WebFiles mWebFiles;
    private HposSearchAnswer mHposSearch;
    /** Each call answered: "path code" (code is the envelope's, or the HTTP status). */
    private final List<String> mCalls = new ArrayList<>();

    public StubServer() throws IOException {
        this(ServerState.findDataDir());
    }

    public StubServer(File dataDir) throws IOException {
        mState = new ServerState(dataDir);
        mPush = new PushHub(mState);
        mWebFiles = new WebFiles(mState);
        mAreas = Collections.unmodifiableList(Arrays.asList(
                new DeviceLoginArea(mState, mPush),
                new BaseDataArea(mState, mPush),
                new TablesOrdersArea(mState, mPush),
                new PaymentsArea(mState, mPush),
                new PromotionsArea(mState, mPush),
                new MembersCardsArea(mState, mPush),
                new RecvOrdersArea(mState, mPush),
                new KitchenReportsArea(mState, mPush),
                new BillsArea(mState, mPush)));
        for (Area area : mAreas) {
            area.register((path, route) -> {
                if (mRoutes.put(path, route) != null) {
                    throw new IllegalStateException("Path registered twice: " + path);
                }
            });
        }
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port. */
    public StubServer start(int port) throws IOException {
        mServer.start(InetAddress.getByName("127.0.0.1"), port);
        mState.setAddress("127.0.0.1", mServer.getPort());
        mHposSearch = new HposSearchAnswer(mServer.getPort());
        return this;
    }

    public int port() {
        return mServer.getPort();
    }

    /** "127.0.0.1", the address the app's SaaS setup is given. */
    public String host() {
        return "127.0.0.1";
    }

    /** http://127.0.0.1:port (no trailing slash), as MdbConfig builds it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** ws://127.0.0.1:port, as the SaaS setup builds the websocket address. */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + port();
    }

    public ServerState state() {
        return mState;
    }

    public PushHub push() {
        return mPush;
    }

    public List<Area> areas() {
        return mAreas;
    }

    /** The area of the given class (for tests and test hooks). */
    public <T extends Area> T area(Class<T> type) {
        for (Area a : mAreas) {
            if (type.isInstance(a)) {
                return type.cast(a);
            }
        }
        throw new IllegalArgumentException("No area " + type);
    }

    private MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String shopId = request.getHeader("shopID");
            if (!mPush.acceptsShop(shopId)) {
                return json(403, Replies.fail(Replies.INVALID_SHOP_TOKEN, "Unknown shop " + shopId));
            }
            return new MockResponse().withWebSocketUpgrade(mPush.newLink(shopId));
        }
        Call call = new Call(request);
        MockResponse file;
        synchronized (mState) {
            try {
                file = mWebFiles.serve(call);
            } catch (IOException | RuntimeException e) {
                file = json(500, Replies.fail("500", String.valueOf(e)));
            }
        }
        if (file != null) {
            synchronized (mCalls) {
                mCalls.add(call.path() + " " + file.getStatus().split(" ")[1]);
            }
            return file;
        }
        Area.Route route = mRoutes.get(call.path());
        int status = 200;
        JsonObject body;
        if (route == null) {
            status = 404;
            body = Replies.fail("404", "No such path: " + call.path());
        } else {
            synchronized (mState) {
                try {
                    body = route.handle(call);
                } catch (Replies.Refusal r) {
                    body = Replies.fail(r.code, r.getMessage());
                } catch (RuntimeException e) {
                    status = 500;
                    body = Replies.fail("500", String.valueOf(e));
                }
            }
        }
        String code = body.has("code") ? body.get("code").getAsString()
                : body.has("resultcode") ? body.get("resultcode").getAsString() : String.valueOf(status);
        synchronized (mCalls) {
            mCalls.add(call.path() + " " + (status == 200 ? code : String.valueOf(status)));
        }
        return json(status, body);
    }

    /** The calls answered so far, oldest first, each "path code" (e.g. "saas/emp/Login 000"). */
    public List<String> calls() {
        synchronized (mCalls) {
            return new ArrayList<>(mCalls);
        }
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    @Override
    public void close() throws IOException {
        if (mHposSearch != null) {
            mHposSearch.close();
        }
        mPush.closeAll();
        mServer.shutdown();
    }

    /** Runs the server on its own: the port is the first argument (0 or none: a free port). */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "0");
        StubServer server = new StubServer().start(port);
        System.out.println("Server stand-in listening on " + server.baseUrl()
                + " (push " + server.webSocketUrl() + "), data " + ServerState.findDataDir()
                + "; SaaS setup: server 127.0.0.1, port " + server.port() + ". Ctrl-C stops it.");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.close();
            } catch (IOException ignored) {
                // stopping anyway
            }
        }));
        Thread.currentThread().join();
    }
}
