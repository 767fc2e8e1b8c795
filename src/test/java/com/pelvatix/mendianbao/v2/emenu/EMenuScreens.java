package com.pelvatix.mendianbao.v2.emenu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;
import com.pelvatix.mendianbao.v2.emenu.table.EmberInfoDialog;
import com.pelvatix.mendianbao.v2.emenu.table.OpenTableDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E-menu steps as staff and guests take them: start the e-menu's launcher entry, open a table and
 * reach the menu, tap a table in a table popup, find a view or list row by its text, follow the
 * screen an activity starts (closing the ones that finished, as the system would).
 */
final class EMenuScreens {
    private EMenuScreens() {
    }

    /** The screens a test started; closed after it, so none stays on the event bus. */
    private static final List<ActivityController<?>> sStarted = new ArrayList<>();

    static void closeAll() {
        for (ActivityController<?> c : sStarted) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        sStarted.clear();
        idle(100);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the e-menu's own launcher entry as the system does. */
    static ActivityController<EMenuEntranceActivity> startEMenu() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, EMenuEntranceActivity.class.getName());
        assertEquals(EMenuEntranceActivity.class.getName(),
                app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        ActivityController<EMenuEntranceActivity> c = Robolectric.buildActivity(EMenuEntranceActivity.class, launch).setup();
        sStarted.add(c);
        idle(100);
        return c;
    }

    /**
     * The manager set the POS up and bound the tablet to the table; a guest starts the e-menu,
     * enters, opens the free table for the guests and reaches the menu with its food grid shown.
     */
    static ActivityController<EMenuActivity> openMenu(TestServer server, String table, String area, int guests) {
        AppSession.loginAsManager(server);
        SpUtil.putString(EMenuEntranceActivity.KEY_EMENU_TABLENAME, table);
        SpUtil.putString(EMenuEntranceActivity.KEY_EMENU_AREANAME, area);
        EMenuEntranceActivity entrance = startEMenu().get();
        Screens.tap(entrance.findViewById(R.id.btn_emenu_entrance_enter));
        OpenTableDialog open = awaitDialog(OpenTableDialog.class);
        ViewGroup numbers = open.findViewById(R.id.gl_emenu_open_table_number);
        Screens.tap(numbers.getChildAt(guests - 1));
        Screens.tap(open.findViewById(R.id.btn_emenu_open_table_confirm));
        // The member setting is on by default: the guest goes on without a member.
        Screens.tap(awaitDialog(EmberInfoDialog.class).findViewById(R.id.btn_dialog_header_negative));
        Intent toMenu = next(entrance);
        // Going on without a member opens the table as a picked card would: the entrance closes.
        assertTrue(entrance.isFinishing());
        ActivityController<EMenuActivity> menu = follow(EMenuActivity.class, toMenu);
        Await.until("the food grid", 20_000, () -> {
            idle(100);
            RecyclerView grid = menu.get().findViewById(R.id.rv_emenu_grid);
            return grid != null && grid.getChildCount() > 0;
        });
        return menu;
    }

    static <D extends Dialog> D awaitDialog(Class<D> type) {
        Await.until(type.getSimpleName(), 20_000, () -> {
            idle(100);
            return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The innermost view of the type under root whose texts include the text given, or null. */
    static <V extends View> V viewOf(View root, Class<V> type, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = viewOf(g.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return type.isInstance(root) && texts(root).contains(text) ? type.cast(root) : null;
    }

    /** Starts the screen an activity asked for, with that intent. */
    static <A extends Activity> ActivityController<A> follow(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A screen that finished itself goes away as the system would end it.
        for (ActivityController<?> started : sStarted) {
            if (started.get().isFinishing() && !started.get().isDestroyed()) {
                started.pause().stop().destroy();
            }
        }
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        sStarted.add(c);
        idle(500);
        return c;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a table in the table popup (a single tap, reported after the double-tap time). */
    static void tapTable(String name) {
        Await.until("table " + name, 20_000, () -> {
            idle(100);
            return popup() != null && popup().isShowing() && rowOf(popup().getContentView(), name) != null;
        });
        View item = rowOf(popup().getContentView(), name);
        View cell = item.findViewById(R.id.rl_table_container);
        Screens.touch(cell);
        idle(1000);
    }

    static List<String> texts(View view) {
        return Screens.texts(view);
    }

    /** The header row of an e-menu screen: Back, the title and the buttons beside it. */
    static View header(View root) {
        return (View) root.findViewById(R.id.tv_emenu_header_title).getParent();
    }

    /** The shown RecyclerView row under root one of whose texts is the text given, or null. */
    static View rowOf(View root, String text) {
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getParent() instanceof RecyclerView && texts(c).contains(text)) {
                    return c;
                }
                View found = rowOf(c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list until a row shows the text; returns that row. */
    static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View row = rowOf(list, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("No row " + text + " in " + texts(list));
    }

    /** Waits until the activity starts another screen; returns its intent. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Await.until("the next screen", 20_000, () -> {
            idle(50);
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }
}
