package com.pelvatix.mendianbao.v2.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen after logging in: the header names the user and shop, the bills tab opens the
 * bill list, the reports tab loads the back office's report page with the user's token, and the
 * avatar opens the user's info, from which the user logs out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomeTabsTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabsAndLogOut() {
        mHome = Screens.openHome(server, "001", "123456");
        HomeActivity home = mHome.get();
        assertEquals("王经理", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());

        home.findViewById(R.id.itb_bill).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(home.getString(R.string.caption_bill_page_title),
                ((TextView) home.findViewById(R.id.tv_mdbui_partial_page_header_back_title)).getText().toString());

        home.findViewById(R.id.itb_chart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        String url = shadowOf((WebView) home.findViewById(R.id.wv_chart)).getLastLoadedUrl();
        assertTrue(url, url.contains("accessToken=") && url.contains("groupID="));

        home.findViewById(R.id.iv_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("王经理", ((TextView) info.findViewById(R.id.tv_user_info_name)).getText().toString());
        info.findViewById(R.id.btn_user_info_logout).performClick();
        Intent out = Screens.awaitNextActivity(home);
        assertEquals(UserLoginActivity.class.getName(), out.getComponent().getClassName());
    }
}
