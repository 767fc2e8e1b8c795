package com.pelvatix.mendianbao.v2.more;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.recvorder.RecvOrderFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The way to the "more" and received-order screens as a user takes it: from the launcher to the
 * home screen (staff 001), then the received-orders tab, or the "more" tab and its menu.
 */
public final class MoreScreens {

    private MoreScreens() {
    }

    /** From the launcher through set-up and login, as the manager; the caller destroys it. */
    public static ActivityController<HomeActivity> home(TestServer server) {
        return Screens.openHome(server, "001", "123456");
    }

    /** Clicks home's received-orders tab; returns the tab's page. */
    public static View recvOrderTab(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.itb_receive_order);
        return recvOrderPage(home);
    }

    /** The received-orders page, which home makes (hidden) as it starts. */
    public static View recvOrderPage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecvOrderFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no received-orders page");
    }

    /** Clicks home's "more" tab. */
    public static MoreFragment moreTab(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.itb_more);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return (MoreFragment) f;
            }
        }
        throw new AssertionError("no more page");
    }

    /** Clicks home's "more" tab, then the menu entry; returns the page shown. */
    public static Fragment morePage(HomeActivity home, int menuId) {
        MoreFragment more = moreTab(home);
        click(more.getView(), menuId);
        return more.getChildFragmentManager().findFragmentById(R.id.fl_more_content);
    }

    /** Stops the home screen opened by {@link #home}. */
    public static void close(ActivityController<HomeActivity> home) {
        if (home != null) {
            home.pause().stop().destroy();
        }
        // runs what is still queued for the main thread (pushes handed over by the event bus):
        // a queue dropped at the end of a test would stop the bus's main-thread delivery for the
        // next tests in the same JVM
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view of the given id under the root as a user does (only where it can be reached). */
    public static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        Screens.tap(Screens.scrollTo(v));
        idle();
    }

    /**
     * Draws the window once, as the screen does each frame: what moves on as it is drawn (a
     * drawer sliding in) goes on.
     */
    public static void frame(View view) {
        View root = view.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888)));
    }

    /** Whether the view lies wholly on the screen (a pager's page has slid in). */
    public static boolean inSight(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return v.isShown() && at[0] >= 0 && at[0] + v.getWidth() <= v.getResources().getDisplayMetrics().widthPixels;
    }

    /** Types the text into the field of the given id under the root as a user does. */
    public static void type(View root, int id, String text) {
        Screens.type(Screens.scrollTo(root.findViewById(id)), text);
    }

    /** Keys the amount on a number pad, digit by digit, as a user does. */
    public static void keyAmount(View pad, String amount) {
        int[] digits = {R.id.mdbui_btn_number_pad_0, R.id.mdbui_btn_number_pad_1, R.id.mdbui_btn_number_pad_2,
                R.id.mdbui_btn_number_pad_3, R.id.mdbui_btn_number_pad_4, R.id.mdbui_btn_number_pad_5,
                R.id.mdbui_btn_number_pad_6, R.id.mdbui_btn_number_pad_7, R.id.mdbui_btn_number_pad_8,
                R.id.mdbui_btn_number_pad_9};
        for (char c : amount.toCharArray()) {
            click(pad, c == '.' ? R.id.mdbui_btn_number_pad_dot : digits[c - '0']);
        }
    }

    /** The row of the list that shows the text in the view of the given id, scrolled into view; or null. */
    public static View row(RecyclerView list, int textId, String text) {
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView shown = row.findViewById(textId);
                if (shown != null && text.equals(shown.getText().toString())) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Touches the table cell (a list item) that shows the text in the view of the given id, as a
     * finger does (the table grid reads touches, not clicks); waits out the double-tap time.
     */
    public static void tap(View root, int textId, String text) {
        View[] cell = new View[1];
        Await.until("the cell " + text, 20_000, () -> {
            idle();
            return (cell[0] = find(root, textId, text)) != null;
        });
        View item = cell[0];
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        View target = Screens.reachable(item.findViewById(R.id.rl_table_container) != null
                ? item.findViewById(R.id.rl_table_container) : item);
        Screens.touch(target);
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
    }

    private static View find(View view, int textId, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == textId && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
