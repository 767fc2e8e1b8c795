package com.pelvatix.mendianbao.v2.mdbpos;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.mdbpos.scale.aclas.AclasOs2xScale;
import com.pelvatix.mendianbao.v2.mdbpos.scale.dahua.DahuaScale;
import com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2.SunmiS2Scale;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ComfirmFoodQuantityDialog;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;
import com.sunmi.scalelibrary.ScaleManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android_serialport_api.SerialPort;
import norlavio.AclasScale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Weighing a food: the scale set up from More (brand, port, kilograms), a dish sold by weight
 * takes the weight read; then each brand of scale the setup offers: connect on its port, read,
 * tare / zero.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScaleTest {

    @Rule
    public final TestServer server = new TestServer();

    /** Connect outcome: "ok" or the error. */
    private static class Connect implements OnScaleConnectListener {
        final List<Object> mResult = new ArrayList<>();

        @Override
        public void onSuccess() {
            mResult.add("ok");
        }

        @Override
        public void onError(Throwable throwable) {
            mResult.add(throwable);
        }

        Object await() {
            Await.until("the scale to connect", () -> !mResult.isEmpty());
            return mResult.get(0);
        }
    }

    private static class Read extends ReadScaleObserver {
        final List<Object> mResult = new ArrayList<>();

        @Override
        public void onNext(ScaleReading scaleReading) {
            mResult.add(scaleReading);
        }

        @Override
        public void onError(Throwable e) {
            mResult.add(e);
        }

        Object await() {
            Await.until("a reading", () -> !mResult.isEmpty());
            return mResult.get(0);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The list row (a RecyclerView child) under the view that shows the text, or null. */
    private static View rowOf(View root, String text) {
        if (root instanceof ViewGroup && root.isShown()) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getParent() instanceof RecyclerView && Screens.texts(child).contains(text)) {
                    return child;
                }
                View found = rowOf(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <D extends Dialog> D dialog(Class<D> type) {
        Await.until("a " + type.getSimpleName(), () -> {
            idle(100);
            return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAclasScaleInKilogramsWeighsADish() {
        // the shop confirms the weight of a dish sold by weight when it is ordered
        ServerState state = server.state();
        synchronized (state) {
            state.file("shopParams").getAsJsonObject("record").addProperty("orderFoodConfirmNumberAfterPrintedIsActive", 2);
            state.touch("shopParams");
        }
        AclasScale.putWeight("/dev/ttyS1", new BigDecimal("1.842"));
        ActivityController<HomeActivity> home = Screens.openHome(server, "001", "123456");
        HomeActivity activity = home.get();
        try {
            // More, scale setup: switched on, Aclas on the second serial port, in kilograms
            Screens.tap(activity.findViewById(R.id.itb_more));
            idle(300);
            Screens.tap(activity.findViewById(R.id.rb_more_scale_setup));
            idle(300);
            Switch enabled = activity.findViewById(R.id.sw_scale_setup_switch);
            if (!enabled.isChecked()) {
                Screens.tap(enabled);
            }
            Screens.tap(activity.findViewById(R.id.rb_aclas_scale_port_label));
            Screens.tap(activity.findViewById(R.id.btn_aclas_scale_setup));
            idle(300);
            AlertDialog ports = (AlertDialog) ShadowDialog.getLatestDialog();
            Screens.tapItem(ports.getListView(), 1);
            idle(300);
            assertEquals("/dev/ttyS1", ((TextView) activity.findViewById(R.id.et_aclas_scale_port)).getText().toString());
            Switch kg = activity.findViewById(R.id.sw_scale_unit_switch);
            if (!kg.isChecked()) {
                Screens.tap(kg);
            }
            TextView reading = activity.findViewById(R.id.tv_scale_test_reading);
            Screens.tap(activity.findViewById(R.id.btn_aclas_scale_test));
            Await.until("the test reading", () -> {
                idle(100);
                return reading.getText().length() > 0;
            });
            assertEquals("1.842", reading.getText().toString());

            // the place-order tab: guests seated at A1, the dish sold by weight tapped
            Screens.tap(activity.findViewById(R.id.itb_place_order));
            idle(500);
            View tables = activity.findViewById(R.id.fl_container_table);
            Await.until("table A1 on the map", () -> {
                idle(100);
                return rowOf(tables, "A1") != null;
            });
            // the map reads a touch (a single tap, reported once the double-tap time has passed)
            View table = rowOf(tables, "A1").findViewById(R.id.rl_table_container);
            Screens.touch(table);
            idle(1500);
            OrderHeaderInfoDialog seat = dialog(OrderHeaderInfoDialog.class);
            Screens.type(seat.findViewById(R.id.et_table_info_person), "2");
            Screens.tap(seat.findViewById(R.id.btn_dialog_header_positive));
            View menu = activity.findViewById(R.id.fl_container_menu);
            Await.until("the dish in the menu", () -> {
                idle(100);
                return rowOf(menu, "基围虾") != null && rowOf(menu, "基围虾").isShown();
            });
            Screens.tap(rowOf(menu, "基围虾").findViewById(R.id.fl_food_container));

            // the weight dialog reads the scale: 1.842 (kg), confirmed
            ComfirmFoodQuantityDialog weight = dialog(ComfirmFoodQuantityDialog.class);
            TextView quantity = weight.findViewById(R.id.et_number_picker_input);
            Await.until("the weight read", () -> {
                idle(100);
                return "1.842".equals(quantity.getText().toString());
            });
            Screens.tap(weight.findViewById(R.id.btn_dialog_header_positive));
            Await.until("the weighed dish in the order", () -> {
                idle(100);
                for (OrderFoodModel food : OrderCenter.getInstance().getOrder().getFoodList()) {
                    if ("基围虾".equals(food.getFoodName())) {
                        return true;
                    }
                }
                return false;
            });
            for (OrderFoodModel food : OrderCenter.getInstance().getOrder().getFoodList()) {
                if ("基围虾".equals(food.getFoodName())) {
                    assertEquals(0, new BigDecimal("1.842").compareTo(food.getFoodNumber()));
                }
            }
        } finally {
            home.pause().stop().destroy();
            idle(100);
        }
    }

    @Test
    public void dahuaScaleReadsGramsFromItsSerialPort() {
        SerialPort.attach("/dev/ttyS3", "0125");
        DahuaScale scale = new DahuaScale();
        Connect connect = new Connect();
        scale.connect("/dev/ttyS3", connect);
        assertEquals("ok", connect.await());

        Read read = new Read();
        scale.getReading(read, ScaleReading.UNIT_G);
        ScaleReading reading = (ScaleReading) read.await();
        assertEquals(new BigDecimal("125"), reading.getValue());
        assertEquals(ScaleReading.UNIT_G, reading.getUnit());
        scale.disconnect();
    }

    @Test
    public void noScaleOnThePortFailsToConnect() {
        Connect connect = new Connect();
        new DahuaScale().connect("/dev/ttyS9", connect);
        assertTrue(connect.await() instanceof java.io.IOException);
    }

    @Test
    public void aclasScaleReadsGramsAndSetsZero() {
        AclasScale.putWeight("/dev/ttyS4", new BigDecimal("1.250"));
        AclasOs2xScale scale = new AclasOs2xScale();
        Connect connect = new Connect();
        scale.connect("/dev/ttyS4", connect);
        assertEquals("ok", connect.await());

        // the scale sends kilograms: the reading is in grams, as the other scales give it
        Read read = new Read();
        scale.getReading(read, ScaleReading.UNIT_KG);
        assertEquals(0, new BigDecimal("1250").compareTo(((ScaleReading) read.await()).getValue()));

        scale.setZero();
        Read afterZero = new Read();
        scale.getReading(afterZero, ScaleReading.UNIT_KG);
        assertEquals(0, BigDecimal.ZERO.compareTo(((ScaleReading) afterZero.await()).getValue()));
        scale.disconnect();
    }

    @Test
    public void sunmiScaleAnswersTheWeightJustReadAndTares() throws Exception {
        // an empty platter tared: no tare left from before
        ScaleManager.putWeight(0);
        ScaleManager.getInstance(RuntimeEnvironment.getApplication()).tare();
        ScaleManager.putWeight(350);
        SunmiS2Scale scale = new SunmiS2Scale();
        Connect connect = new Connect();
        scale.connect(RuntimeEnvironment.getApplication(), connect);
        assertEquals("ok", connect.await());

        Read read = new Read();
        scale.getReading(read, ScaleReading.UNIT_G);
        ScaleReading first = (ScaleReading) read.await();
        assertEquals(new BigDecimal(350), first.getValue());
        assertEquals(BigDecimal.ZERO, first.getPeel());

        scale.peel();
        ScaleManager.putWeight(500);
        Read second = new Read();
        scale.getReading(second, ScaleReading.UNIT_G);
        ScaleReading reading = (ScaleReading) second.await();
        assertEquals(new BigDecimal(150), reading.getValue());
        assertEquals(new BigDecimal(350), reading.getPeel());
        scale.disconnect();
    }
}
