package com.pelvatix.mendianbao.v2.recvorder;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.P6TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;

/** On a fast-food pad a received order goes into the POS with one tap, no table chosen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RecvOrderSubmitTest {

    @Rule
    public final TestServer server = new TestServer();

    private AppCompatActivity mActivity;

    @Before
    public void open() {
        synchronized (server.state()) {
            for (JsonElement e : server.state().records("devices")) {
                e.getAsJsonObject().addProperty("deviceBizModel", "1");
            }
        }
        P6TestSupport.loggedIn(server);
        mActivity = P6TestSupport.show(RecvOrderFragment.newInstance());
    }

    private View row(String orderId) {
        RecyclerView list = mActivity.findViewById(R.id.rv_recv_order_order_list);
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
                if (orderId.equals(((TextView) row.findViewById(R.id.tv_order_number)).getText().toString())) {
                    return row;
                }
            }
        }
        return null;
    }

    private int status(String orderKey) {
        synchronized (server.state()) {
            return server.state().find("recvOrders", "orderKey", orderKey).get("orderTransformStatus").getAsInt();
        }
    }

    @Test
    public void submitAnOrderIntoThePos() {
        Await.until("the orders listed", () -> row("1002") != null);
        P6TestSupport.click(row("1002"), R.id.btn_submit);
        Await.until("the order submitted", () -> status("recv-2") == 1);
        Await.until("the row updated", () -> mActivity.getString(R.string.caption_recv_order_trans_status_submitted)
                .equals(((TextView) row("1002").findViewById(R.id.tv_order_status)).getText().toString()));
    }

    @Test
    public void anOrderWithUnboundDishesAsksForTheBinding() {
        Await.until("the orders listed", () -> row("1005") != null);
        P6TestSupport.click(row("1005"), R.id.btn_submit);
        Await.until("the binding question", () -> P6TestSupport.latestDialog() != null
                && P6TestSupport.latestDialog().isShowing()
                && P6TestSupport.latestDialog().findViewById(R.id.tv_message_dialog_message) != null);
        TextView message = P6TestSupport.latestDialog().findViewById(R.id.tv_message_dialog_message);
        assertEquals(mActivity.getString(R.string.msg_recv_order_unbind_food_detected), message.getText().toString());
        assertEquals(8, status("recv-5"));

        // "bind now" opens the binding page with the platform's dish waiting for a menu dish
        P6TestSupport.click(P6TestSupport.latestDialog().getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView pending = popup.getContentView().findViewById(R.id.rv_bind_food_pending);
        Await.until("the dish to bind", () -> {
            P6TestSupport.idle();
            return pending.getChildCount() == 1;
        });
        assertEquals("Spicy Tofu", ((TextView) pending.getChildAt(0).findViewById(R.id.tv_recv_order_bind_from)).getText().toString());
        assertEquals(false, popup.getContentView().findViewById(R.id.btn_bind_food_confirm).isEnabled());
    }
}
