/*
 * Runs the cloud flow end to end against a local test server whose address is passed in by system
 * property. The set-up screen binds with the shop id and secret and must leave the config in cloud
 * mode with a device token. The manager then logs in, and two tables are opened directly through
 * the open-table use case so that there are two unpaid orders. On the home screen the reports tab
 * must load a URL carrying access token and group parameters. The bills tab must then void both
 * orders in one batch, which the test checks in the list and in the server's state.
 */
package com.pelvatix.mendianbao.v2.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.login.presenter.CloudSetupPresenter;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud mode end to end, with the cloud address set to the stand-in (the one setting a run or
 * test gives): the launcher's set-up binds by shop id and secret, the manager logs in, the reports
 * tab (cloud only) loads the report page, and the bills tab voids all unpaid orders in one go (a
 * cloud-only action).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CloudBindTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Holds the home screen built after login so tearDown can destroy it; it stays null if the
     * test fails before that point.
     */
    private ActivityController<HomeActivity> mHome;

    @After
    public void tearDown() {
        // Clears the cloud address property so that later tests in the same JVM do not bind to
        // this run's server.
        System.clearProperty(CloudSetupPresenter.CLOUD_SERVER_PROPERTY);
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void cloudBindLoginAndVoidAllUnpaid() {
        System.setProperty(CloudSetupPresenter.CLOUD_SERVER_PROPERTY, "http://" + server.host() + ":" + server.port() + "/");
        // setup() takes the activity through create, start and resume; idling afterwards lets
        // posted start-up work finish before typing.
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, Screens.launch()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.type(setup.findViewById(R.id.et_shop_id), server.state().shopId());
        // The same secret the HPOS test binds with successfully, paired with the shop id from the
        // server's state.
        Screens.type(setup.findViewById(R.id.et_shop_secret), "secret-1001");
        Screens.tap(setup.findViewById(R.id.btn_register));
        Intent toLogin = Screens.awaitNextActivity(setup);
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // A successful bind must leave the live config in cloud mode with a device token beginning
        // "device-".
        assertTrue(App.getMdbConfig().isCloud());
        assertTrue(App.getMdbConfig().getDeviceToken().startsWith("device-"));

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        Screens.type(login.findViewById(R.id.et_user_name), "001");
        Screens.type(login.findViewById(R.id.et_password), "123456");
        Screens.tap(login.findViewById(R.id.btn_register));
        // The home screen is built from the intent the login screen started, then given two
        // seconds of looper time to load.
        mHome = Robolectric.buildActivity(HomeActivity.class, Screens.awaitNextActivity(login)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        HomeActivity home = mHome.get();

        // Opens tables A1 and A2 for two guests each through the use case, which leaves two unpaid
        // orders for the bills tab to void later.
        for (String table : new String[]{"A1", "A2"}) {
            AppSession.run("open " + table, OpenTableUseCase.class, OpenTableUseCase.Params.forInfo(
                    new OrderHeaderInfoModel.Builder().person(2).tableName(table).build()));
        }
        // the reports tab loads the back office's report page with the user's token
        Screens.tap(home.findViewById(R.id.itb_chart));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        String url = shadowOf((WebView) home.findViewById(R.id.wv_chart)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.contains("accessToken=") && url.contains("groupID="));

        Screens.tap(home.findViewById(R.id.itb_bill));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        View voidAll = home.findViewById(R.id.btn_batch_dispose);
        // Both the bill list and the batch button depend on server replies, so the wait polls
        // until exactly two bills are listed and the button is visible.
        Await.until("the unpaid bills", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 2 && voidAll.getVisibility() == View.VISIBLE;
        });
        Screens.tap(voidAll);
        // Tapping the batch button asks for confirmation; its positive button starts the void.
        Screens.tap(Screens.awaitDialog(null).findViewById(R.id.btn_dialog_header_positive));
        Await.until("the bills voided", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 0;
        });
        // Reads the server's state while holding its monitor, so the order count, statuses and
        // table status are read together.
        synchronized (server.state()) {
            // Both orders must still be stored, each with orderStatus "30", so voiding changes
            // their status and does not remove them.
            assertEquals(2, server.state().orders.size());
            for (com.google.gson.JsonObject order : server.state().orders.values()) {
                assertEquals("30", ServerState.str(order, "orderStatus"));
            }
            // After the void, table A1's status in the server's table records must read "0".
            assertEquals("0", ServerState.str(server.state().find("tables", "tableName", "A1"), "tableStatus"));
        }
    }
}
