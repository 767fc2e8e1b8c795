package com.pelvatix.mendianbao.v2.placeorder;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;
import org.robolectric.shadows.ShadowDialog;
import java.util.concurrent.TimeUnit;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Jobs on the ordering screen in dine-in mode, against the back-office stand-in: the table map,
 * opening a free table and seating guests, and adding a dish from the menu to the table's order.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PlaceOrderScreenTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void tableMapSeatingAndADishFromTheMenu() {
        serviceAndLogin(server);
        PlaceOrderFragment fragment = openPlaceOrder();

        // the table map shows the back office's tables
        View tables = fragment.getView().findViewById(R.id.fl_container_table);
        Await.until("the table map", 20_000, () -> texts(tables).contains("A1"));
        assertTrue(texts(tables).contains("A2"));

        // a free table opened from the map is taken on the server with its guests
        seat(fragment, "A1", "3");
        Await.until("the table taken on the server", 20_000, () -> {
            synchronized (server.state()) {
                return "1".equals(ServerState.str(server.state().find("tables", "tableName", "A1"), "tableStatus"));
            }
        });
        synchronized (server.state()) {
            String key = ServerState.str(server.state().find("tables", "tableName", "A1"), "saasOrderKey");
            assertEquals("3", ServerState.str(server.state().orders.get(key), "person"));
        }

        // the menu replaces the tables; a dish tapped there joins the table's order on screen
        View menu = fragment.getView().findViewById(R.id.fl_container_menu);
        Await.until("the menu", 20_000, () -> texts(menu).contains("可乐"));
        itemOf(menu, "可乐").findViewById(R.id.fl_food_container).performClick();
        View detail = fragment.getView().findViewById(R.id.view_place_order_order_detail);
        Await.until("the dish in the order", 20_000, () -> texts(detail).contains("可乐"));
    }

    /** Taps a free, cleared table on the map and confirms the seat dialog with a guest count. */
    private static void seat(PlaceOrderFragment fragment, String tableName, String guests) {
        View tables = fragment.getView().findViewById(R.id.fl_container_table);
        Await.until("the table map", 20_000, () -> texts(tables).contains(tableName));
        // a single tap on the cell: it is reported once the double-tap time has passed; a refresh
        // of the map in between drops it, so the tap is repeated until the dialog is up
        Await.until("the seat dialog", 20_000, () -> {
            View cell = cellOf(tables, tableName);
            long t = android.os.SystemClock.uptimeMillis();
            cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() instanceof OrderHeaderInfoDialog;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_table_info_person)).setText(guests);
        dialog.findViewById(R.id.btn_dialog_header_positive).performClick();
    }

    /** The list item (a RecyclerView child) whose texts include the given text. */
    private static View itemOf(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getParent() instanceof android.support.v7.widget.RecyclerView && texts(c).contains(text)) {
                    return c;
                }
                View found = itemOf(c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The table cell (the adapter's touch target) whose texts include the table name. */
    private static View cellOf(View root, String tableName) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getParent() instanceof android.support.v7.widget.RecyclerView && texts(c).contains(tableName)) {
                    return ((ViewGroup) c).getChildCount() > 0 && c.findViewById(R.id.rl_table_container) != null
                            ? c.findViewById(R.id.rl_table_container) : c;
                }
                View found = cellOf(c, tableName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The ordering screen as the home screen opens it: the service pointed at the stand-in, an
    // employee logged in, then PlaceOrderFragment added to an activity.

    private static final String DEVICE_KEY = "seed-pad-01";


    /** SaaS set-up and login of employee 001, as the set-up and login screens do it. */
    private static UserModel serviceAndLogin(TestServer server) {
        MdbConfig config = new MdbConfig.Builder()
                .server(server.host())
                .port(server.port())
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                .deviceKey(DEVICE_KEY)
                .deviceName("收银台")
                .webSocketAddress("ws://" + server.host() + ":" + server.port())
                .deviceHeader(new DeviceHeader(DEVICE_KEY, "1280x800", "1.7.32", "Pad"))
                .build();
        App.initMdbService(config);
        final UserModel[] user = new UserModel[1];
        final Throwable[] error = new Throwable[1];
        App.getMdbService().create(LoginUseCase.class).execute(new DefaultObserver<UserModel>() {
            @Override
            public void onNext(UserModel u) {
                user[0] = u;
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }
        }, LoginUseCase.Params.forUser("001", "123456"));
        Await.until("login", 20_000, () -> user[0] != null || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        // the order centre lives as long as the app: start from an empty order, as after a login
        OrderCenter.getInstance().newOrder();
        return user[0];
    }

    /** The place-order tab's fragment in a plain activity with the app's theme. */
    private static PlaceOrderFragment openPlaceOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        PlaceOrderFragment fragment = PlaceOrderFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "place_order").commitNow();
        return fragment;
    }

    /** Every text shown under a view, depth first. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
