/*
 * Checks paging of the card's transaction list. 22 top-ups are booked on card 8800002 before the
 * list is opened, so the first page holds 20 rows, and a pull-up at the list's end must bring the
 * count to 22. The home screen is opened inside the test, and close shuts it afterwards.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The card's transactions (member tab, a card shown, "transactions"): the back office's list of
 * the card's top-ups, newest first, in pages of 20; pulling up at the end of the list loads the
 * next page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberTransactionsTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        mHome = Screens.openHome(server, "001", "123456");
        // 22 is two more than the page size of 20, so the last two rows can only appear through a
        // load of the next page.
        for (int i = 1; i <= 22; i++) {
            MemberScreens.topUp("2", "8800002", "1");
        }
        View tab = MemberScreens.memberTab(mHome);
        MemberScreens.search(tab, "8800002");
        Screens.tap(tab.findViewById(R.id.btn_trade_detail));
        // The transactions appear in a popup window, so their content view is taken from the
        // application's latest popup rather than from the activity.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = content.findViewById(R.id.rv_trans_detail_list);
        Await.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // the user scrolls to the end of the list, then pulls up
        list.scrollToPosition(19);
        View swipe = Screens.reachable(content.findViewById(R.id.swipe_trans_detail_list));
        // The touches below have to come only after the list can no longer scroll down.
        Await.until("the list at its end", () -> !list.canScrollVertically(1));
        int bottom = swipe.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        // The gesture starts 10 px above the swipe layout's bottom at x=100, drags upward by 200
        // and then 400 px in 50 ms steps, and ends with ACTION_UP at the highest point.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, bottom - 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, bottom - 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, bottom - 400, 0));
        // The 20 rows of the first page plus the 2 remaining top-ups make 22.
        Await.until("the second page", () -> list.getAdapter().getItemCount() == 22);
    }
}
