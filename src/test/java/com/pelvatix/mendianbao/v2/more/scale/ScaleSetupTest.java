package com.pelvatix.mendianbao.v2.more.scale;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import android_serialport_api.SerialPort;
import norlavio.AclasScale;

import static org.junit.Assert.assertEquals;

/**
 * Scale setup from More: the scale switched on, the brand and the serial port picked, then a test
 * reading shows the weight the scale sends, in jin or, with the unit switch, in kilograms; the
 * Aclas scale's zero button makes the load on it read nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScaleSetupTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_scale_setup).getView();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    private void switchOn(int id) {
        if (!((Switch) mPage.findViewById(id)).isChecked()) {
            MoreScreens.click(mPage, id);
        }
    }

    /** Picks the scale brand by its port label, opens its port list and waits until it lists the row at position. */
    private ListView ports(int label, int setup, int position) {
        MoreScreens.click(mPage, label);
        MoreScreens.click(mPage, setup);
        ListView list = ((AlertDialog) MoreScreens.latestDialog()).getListView();
        Await.until("the ports listed", () -> {
            MoreScreens.idle();
            return list.getChildCount() > position;
        });
        return list;
    }

    @Test
    public void setUpADahuaScaleAndReadIt() {
        // a scale on the second serial port, weighing 125 g
        SerialPort.attach("/dev/ttyS1", "0125");
        switchOn(R.id.sw_scale_setup_switch);
        Screens.tapItem(ports(R.id.rb_dahua_scale_port_label, R.id.btn_dahua_scale_setup, 1), 1);
        MoreScreens.idle();
        assertEquals("/dev/ttyS1", ((TextView) mPage.findViewById(R.id.et_dahua_scale_port)).getText().toString());

        TextView result = mPage.findViewById(R.id.tv_scale_test_result);
        TextView reading = mPage.findViewById(R.id.tv_scale_test_reading);
        MoreScreens.click(mPage, R.id.btn_dahua_scale_test);
        Await.until("the reading", () -> result.getText().length() > 0);
        assertEquals(mHome.get().getString(R.string.msg_more_scale_read_success), result.getText().toString());
        // 125 g is 0.25 jin
        assertEquals("0.25", reading.getText().toString());

        // in kilograms
        switchOn(R.id.sw_scale_unit_switch);
        MoreScreens.click(mPage, R.id.btn_dahua_scale_test);
        Await.until("the reading in kg", () -> result.getText().length() > 0);
        assertEquals("0.125", reading.getText().toString());
    }

    @Test
    public void setUpAnAclasScaleAndSetItToZero() {
        // an Aclas scale on the fifth serial port, 1.25 kg on its platter
        AclasScale.putWeight("/dev/ttyS4", new BigDecimal("1.250"));
        switchOn(R.id.sw_scale_setup_switch);
        switchOn(R.id.sw_scale_unit_switch);
        ListView list = ports(R.id.rb_aclas_scale_port_label, R.id.btn_aclas_scale_setup, 4);
        int toasts = ShadowToast.shownToastCount();
        Screens.tapItem(list, 4);
        Await.until("the scale connected", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("/dev/ttyS4", ((TextView) mPage.findViewById(R.id.et_aclas_scale_port)).getText().toString());

        TextView result = mPage.findViewById(R.id.tv_scale_test_result);
        TextView reading = mPage.findViewById(R.id.tv_scale_test_reading);
        MoreScreens.click(mPage, R.id.btn_aclas_scale_test);
        Await.until("the reading", () -> result.getText().length() > 0);
        assertEquals("1.25", reading.getText().toString());

        // set to zero with 1.25 kg on it, the scale reads nothing
        MoreScreens.click(mPage, R.id.btn_aclas_scale_reset);
        MoreScreens.click(mPage, R.id.btn_aclas_scale_test);
        Await.until("the reading after zero", () -> result.getText().length() > 0);
        assertEquals(mHome.get().getString(R.string.msg_more_scale_read_success), result.getText().toString());
        assertEquals("0", reading.getText().toString());
    }
}
