/*
 * Two Robolectric tests of the home screen, with USB printer permission prompts replaced by the
 * UsbPrinterBus shadows. The first logs in as 001, checks the user name in the header, the bill
 * page title after the bills tab and that the reports tab is not shown, then logs out from the
 * avatar's info dialog and expects the login screen to be started. The second registers two
 * printers before the home screen opens, then refuses each permission request. It checks that the
 * request moves on to the second printer and that no third request follows.
 */
package com.pelvatix.mendianbao.v2.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.common.printer.UsbDevices;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.UsbPrinterBus;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen after logging in: the header names the user and shop, the bills tab opens the
 * bill list, the reports tab is left out on a SaaS server, and the avatar opens the user's info,
 * from which the user logs out. At the start the home screen asks for each USB printer in turn.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi",
        shadows = {UsbPrinterBus.class, UsbPrinterBus.PermissionPrompt.class})
public class HomeTabsTest {

    @Rule
    public final TestServer server = new TestServer();

    // Set by each test so tearDown can take the home screen through pause, stop and destroy; it
    // stays null if openHome fails.
    private ActivityController<HomeActivity> mHome;

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabsAndLogOut() {
        mHome = Screens.openHome(server, "001", "123456");
        HomeActivity home = mHome.get();
        assertEquals("王经理", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());

        Screens.tap(home.findViewById(R.id.itb_bill));
        // The tab switch completes through posted work, so two seconds of looper time pass before
        // the bill page header is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(home.getString(R.string.caption_bill_page_title),
                ((TextView) home.findViewById(R.id.tv_mdbui_partial_page_header_back_title)).getText().toString());
        // the reports are the cloud's (CloudBindTest); a SaaS server has none
        assertFalse(home.findViewById(R.id.itb_chart).isShown());

        Screens.tap(home.findViewById(R.id.iv_avatar));
        // getLatestDialog returns the most recent dialog, so the looper is idled first to let the
        // avatar tap show its info dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("王经理", ((TextView) info.findViewById(R.id.tv_user_info_name)).getText().toString());
        // GONE rather than INVISIBLE: the clear-data button is removed from the layout for this
        // user, not just hidden.
        assertEquals(View.GONE, info.findViewById(R.id.btn_user_info_clear_data).getVisibility());
        Screens.tap(info.findViewById(R.id.btn_user_info_logout));
        Intent out = Screens.awaitNextActivity(home);
        assertEquals(UserLoginActivity.class.getName(), out.getComponent().getClassName());
    }

    @Test
    public void aRefusedUsbPrinterPassesTheAskToTheNext() throws Exception {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The false flag registers each printer without permission, so the home screen has to ask
        // for it; both printers share vendor and product ids and differ in device path and name.
        shadowOf(usb).addOrUpdateUsbDevice(UsbDevices.printer("/dev/bus/usb/001/002", 0x0483, 0x5720, "PRN-A"), false);
        shadowOf(usb).addOrUpdateUsbDevice(UsbDevices.printer("/dev/bus/usb/001/003", 0x0483, 0x5720, "PRN-B"), false);
        // the two printers were plugged in before the app started
        mHome = Screens.openHome(server, "001", "123456");
        // Device paths in the order PrintManager lists the printers; the permission requests are
        // compared against this order.
        List<String> printers = names(PrintManager.getInstance().getUsbList());
        assertEquals(2, printers.size());
        // Before any answer only the first printer has been asked, so requests go one at a time
        // rather than all at once.
        assertEquals(printers.subList(0, 1), names(UsbPrinterBus.permissionRequests()));
        UsbPrinterBus.answerPermission(false);
        // Refusing the first printer triggers the request for the second, so the recorded requests
        // now equal the whole list.
        assertEquals(printers, names(UsbPrinterBus.permissionRequests()));
        // refusing the last ends the walk
        UsbPrinterBus.answerPermission(false);
        // A second of looper time after the last refusal gives any further request a chance to be
        // recorded; the list staying at two shows none was made.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(printers, names(UsbPrinterBus.permissionRequests()));
    }

    // Maps devices to their device paths in order, so lists from PrintManager and from the shadow
    // can be compared with equals.
    private static List<String> names(List<UsbDevice> devices) {
        List<String> names = new ArrayList<>();
        for (UsbDevice d : devices) {
            names.add(d.getDeviceName());
        }
        return names;
    }
}
