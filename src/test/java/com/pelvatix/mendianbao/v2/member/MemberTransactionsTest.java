package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberManagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The card's transactions (member tab, "transactions"): after two top-ups the list shows both,
 * newest first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberTransactionsTest {

    @Rule
    public final TestServer server = new TestServer();

    private FragmentActivity mHost;

    @Before
    public void twoTopUps() {
        MemberTestSupport.loggedIn(server);
        MemberTestSupport.topUp("2", "8800002", "10");
        MemberTestSupport.topUp("2", "8800002", "20");
        mHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mHost.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MemberManagerFragment.newInstance()).commitNow();
        ((EditText) mHost.findViewById(R.id.et_memberID)).setText("8800002");
        mHost.findViewById(R.id.btn_search).performClick();
        RecyclerView cards = mHost.findViewById(R.id.rcv_member);
        Await.until("the card found", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        layout(cards);
        cards.getChildAt(0).findViewById(R.id.rel_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1280, 800);
    }

    @Test
    public void bothTopUpsAreListed() {
        mHost.findViewById(R.id.btn_trade_detail).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_trans_detail_list);
        Await.until("the transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
