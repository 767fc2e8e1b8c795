/*
 * Checks the base data page: after the back office changes a dish, the page shows two different
 * versions, and "update" brings them level. Setup logs in, renames one dish in the server state,
 * then opens the page. versions(type) finds the list row whose type column shows the given text
 * and returns its back office and device versions, or null while that row is absent. localDishes()
 * reads dish names from the device's cached food list. The test clicks update and expects a logout
 * prompt, the new name in the cache, and matching versions. Confirming the prompt must then start
 * the login screen.
 */
package com.pelvatix.mendianbao.v2.more.basedata;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Base data from More: each kind of data shows the back office's version beside the one kept on
 * the device; "update" loads them again and asks the user to log in anew.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BaseDataUpdateTest {

    /**
     * Each test gets fresh server data, so the rename does not carry over to other tests.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    @Before
    public void open() {
        // The menu is loaded at login, before the rename, so the device starts with the old name.
        mHome = MoreScreens.home(server);
        // the back office renames a dish after the device loaded the menu
        synchronized (server.state()) {
            // The edit runs under the state's lock, so other code that takes the same lock sees
            // the rename and the touch together.
            JsonObject cola = server.state().find("foods", "foodKey", "food-202");
            cola.addProperty("foodName", "可口可乐");
            // The later check that the versions differ depends on this touch following the edit.
            server.state().touch("foods");
        }
        // The page is opened only after the edit, so its first look at the back office already
        // includes the rename.
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_base_data).getView();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    private String[] versions(String type) {
        // row() scrolls the list one position at a time and lays it out again, so even rows off
        // screen can be found.
        View row = MoreScreens.row(mPage.findViewById(R.id.rv_more_base_date), R.id.tv_more_base_data_type, type);
        if (row == null) {
            return null;
        }
        // Index 0 holds the back office's version and index 1 holds the device's; the test
        // compares the two.
        return new String[]{((TextView) row.findViewById(R.id.tv_more_base_data_update)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_more_base_data_local_update)).getText().toString()};
    }

    private List<String> localDishes() {
        List<String> names = new ArrayList<>();
        // USE_CACHE reads the copy kept on the device, which is what the update is meant to
        // refresh.
        for (FoodModel f : AppSession.run("foods", GetFoodListUseCase.class, CacheParam.USE_CACHE).getFoodList()) {
            names.add(f.getFoodName());
        }
        return names;
    }

    @Test
    public void updateTheBaseData() {
        // The device's version fills in asynchronously, so the wait lasts until the row exists and
        // its local column is not empty.
        Await.until("the versions", () -> versions("food") != null && !versions("food")[1].isEmpty());
        // Without the edit in open() the two values would match and this assertion would fail.
        assertNotEquals("the back office's menu is newer", versions("food")[0], versions("food")[1]);
        assertTrue(localDishes().contains("可乐"));

        // The dialog shown before the click is remembered, so awaitDialog can wait for a different
        // one.
        Dialog before = MoreScreens.latestDialog();
        MoreScreens.click(mPage, R.id.btn_right);
        Dialog logout = Screens.awaitDialog(before);
        // This is checked as soon as the prompt appears, so the reload must already have rewritten
        // the cache by then.
        assertTrue(localDishes().contains("可口可乐"));
        // The page may update its columns after the prompt appears, so this is polled rather than
        // asserted once.
        Await.until("the versions alike", () -> versions("food")[0].equals(versions("food")[1]));

        // Confirming the logout prompt is what moves the app on to the login screen.
        Screens.tap(logout.findViewById(R.id.btn_dialog_header_positive));
        Intent next = Screens.awaitNextActivity(mHome.get());
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
