/*
 * Drives More's sold-out page in Robolectric against the TestServer rule. open() builds the home
 * activity and this page before each test, and close() shuts it down after. The test switches
 * between the page's two tab fragments and finds list rows by walking each fragment's view tree
 * (rowsWith, collectRows, pageOf). It then fills the quantity dialog and checks the stored
 * sold-out record by reading the server's state under its lock. Waits call MoreScreens.frame and
 * MoreScreens.idle inside Await.until, so the paused looper runs posted work and layout before
 * each condition is read.
 */
package com.pelvatix.mendianbao.v2.more.soldout;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.soldout.ui.fragment.InSoldOutFragment;
import com.pelvatix.mendianbao.v2.more.soldout.ui.fragment.NoSoldOutFragment;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sold-out dishes from More: the "not sold out" tab lists the menu's own dishes; "Set" opens the
 * quantity dialog, the dish is stored as sold out with its remaining quantity and daily limit and
 * shows in the "sold out" tab.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SoldOutTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own TestServer and
     * the records it reads start fresh.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    /**
     * Page fragment whose child fragment manager holds the tab fragments that rowsWith and pageOf
     * search.
     */
    private Fragment mConfig;
    private View mPage;

    @Before
    public void open() {
        // morePage takes the running activity from this controller, so the home has to be built
        // before the page is opened.
        mHome = MoreScreens.home(server);
        mConfig = MoreScreens.morePage(mHome.get(), R.id.rb_more_sold_out);
        // Read after morePage returns; the tab radio buttons are clicked through this root view.
        mPage = mConfig.getView();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    /** The rows of the tab's list that carry the given button. */
    private List<View> rowsWith(Class<? extends Fragment> tab, int buttonId) {
        // Only child fragments of the given class are searched, so rows of the other tab never
        // enter the result.
        List<View> rows = new ArrayList<>();
        for (Fragment f : mConfig.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // A fragment with no view passes null here; collectRows then adds nothing, since
                // null is neither a RecyclerView nor a ViewGroup.
                collectRows(f.getView(), buttonId, rows);
            }
        }
        return rows;
    }

    private static String name(View row) {
        // A row without R.id.tv_food_name makes findViewById return null, and the call throws
        // instead of returning a name.
        return ((TextView) row.findViewById(R.id.tv_food_name)).getText().toString();
    }

    private static void collectRows(View v, int buttonId, List<View> rows) {
        // Stops at the first RecyclerView on each branch and looks only at its attached children,
        // so rows scrolled out of the list are not collected.
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                View button = row.findViewById(buttonId);
                // A row counts only when the button exists and is VISIBLE; a GONE or INVISIBLE
                // button leaves the row out.
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    rows.add(row);
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectRows(((ViewGroup) v).getChildAt(i), buttonId, rows);
            }
        }
    }

    @Test
    public void setADishSoldOut() {
        // the "not sold out" tab lists the dishes sold out by themselves, not the ingredient ones
        MoreScreens.click(mPage, R.id.rb_no_soldout);
        // Polls until the tab has at least one settable row and its page is on screen; frame and
        // idle run first on each round so the list can load and lay out.
        Await.until("the dishes listed", () -> {
            MoreScreens.frame(mPage);
            MoreScreens.idle();
            return !rowsWith(NoSoldOutFragment.class, R.id.btn_set_sold_out).isEmpty()
                    && MoreScreens.inSight(pageOf(NoSoldOutFragment.class));
        });
        List<String> names = new ArrayList<>();
        for (View r : rowsWith(NoSoldOutFragment.class, R.id.btn_set_sold_out)) {
            names.add(name(r));
        }
        // The names list is the failure message, so a wrong menu shows every collected dish.
        assertTrue(names.toString(), names.contains("可乐") && !names.contains("基围虾"));
        RecyclerView notSoldOut = pageOf(NoSoldOutFragment.class).findViewById(R.id.rv_soldout_food);
        // Adapter count, not child count, so off-screen rows are included; for example 8 before
        // means the final wait expects 7.
        int notSoldOutBefore = notSoldOut.getAdapter().getItemCount();
        View row = rowsWith(NoSoldOutFragment.class, R.id.btn_set_sold_out).get(0);
        String dish = name(row);
        MoreScreens.click(row, R.id.btn_set_sold_out);

        // The dialog's name field must show the dish of the row whose Set button was tapped.
        Dialog dialog = MoreScreens.latestDialog();
        assertEquals(dish, ((TextView) dialog.findViewById(R.id.tv_food_op_food_name)).getText().toString());
        // Both quantity inputs use the inner id R.id.et_number, so each is reached through its own
        // container id.
        MoreScreens.type(dialog.findViewById(R.id.amount_qty), R.id.et_number, "5");
        MoreScreens.type(dialog.findViewById(R.id.amount_default_qty), R.id.et_number, "10");
        // The positive button is in the dialog header and is looked up from the window's decor
        // view.
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);

        // The save completes after the click returns, so this waits for a record with that
        // foodName before reading it.
        Await.until("the dish stored as sold out", () -> soldOut(dish) != null);
        JsonObject stored = soldOut(dish);
        // The value is read as a string and parsed through Double, so a stored "5" and "5.0" both
        // give 5.
        assertEquals(5, Double.valueOf(ServerState.str(stored, "qty")).intValue());
        assertEquals(10, Double.valueOf(ServerState.str(stored, "defaultQty")).intValue());

        // the dish has moved to the "sold out" tab
        MoreScreens.click(mPage, R.id.rb_in_soldout);
        Await.until("the dish sold out", () -> {
            MoreScreens.idle();
            // Matches the dish by the sold-out tab's text, idling each round so that tab's load
            // can finish.
            return MoreScreens.texts(pageOf(InSoldOutFragment.class)).contains(dish);
        });
        // Reuses the adapter of the list captured earlier: the dish set sold out leaves it one
        // item shorter.
        Await.until("the dish gone from the other tab", () -> notSoldOut.getAdapter().getItemCount() == notSoldOutBefore - 1);
    }

    private View pageOf(Class<? extends Fragment> tab) {
        for (Fragment f : mConfig.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test when no fragment of the class is attached; a found fragment can still
        // return a null view.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private JsonObject soldOut(String dish) {
        // Holds the state object's monitor, so a change made under the same monitor cannot
        // interleave with the lookup.
        synchronized (server.state()) {
            JsonArray records = server.state().records("soldOut");
            return ServerState.find(records, "foodName", dish);
        }
    }
}
