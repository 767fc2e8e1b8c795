/*
 * Sets up the front printer over Bluetooth and over USB from the More printer page.
 * `UsbPrinterBus` is installed as a Robolectric shadow and collects what is sent over USB. Each
 * test fakes its hardware before opening home: an enabled adapter with one bonded printer, or a
 * USB printer registered with the USB manager and mapped by `PrintManager`. It then turns front
 * printing on, opens the row's setup popup, picks the device and saves. Finally it checks
 * `PrintManager`'s stored config and the row text. The USB test also selects USB as the front
 * printer and waits for a test page on the bus.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import com.pelvatix.mendianbao.testing.UsbPrinterBus;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.common.printer.UsbDevices;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Printer setup from More, front printer on Bluetooth (a paired printer picked from the scan) and
 * on USB (a plugged-in printer picked by its serial number, then a test page over the bus).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbPrinterBus.class)
public class FrontPrinterDevicesTest {

    /**
     * As a JUnit rule, the stub server runs around each test.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    /** The printer page, with front printing on. */
    private View printerPage() {
        // The switch is tapped only when off, and the idle lets the page react before it is used.
        View page = MoreScreens.morePage(mHome.get(), R.id.rb_more_printer_setup).getView();
        Switch enabled = page.findViewById(R.id.sw_more_printer_front_enabled);
        if (!enabled.isChecked()) {
            Screens.tap(enabled);
            MoreScreens.idle();
        }
        return page;
    }

    @Test
    public void pickAPairedBluetoothPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter must be enabled for the scan to list devices.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("BT-58");
        // an imaging device of the printer kind
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING | 0x80)));
        // The bonded set is filled before home opens, so the setup popup finds the printer when it
        // scans.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        mHome = MoreScreens.home(server);
        View page = printerPage();

        View bluetooth = page.findViewById(R.id.piv_more_printer_bluetooth);
        MoreScreens.click(bluetooth, R.id.btn_more_printer_item_setup);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View setup = popup.getContentView();
        MoreScreens.click(setup, R.id.btn_bt_printer_scan);
        RecyclerView paired = setup.findViewById(R.id.rv_bt_printer_paired_device);
        // Exactly one paired row is expected, the printer bonded above.
        Await.until("the paired printer", () -> paired.getChildCount() == 1);
        Screens.tap(paired.getChildAt(0));
        MoreScreens.idle();
        // Tapping the paired row copies its address into the address field.
        assertEquals("00:11:22:33:44:55", ((TextView) setup.findViewById(R.id.et_bt_printer_address)).getText().toString());

        // `btn_left` is the button that saves, as the checks below confirm.
        MoreScreens.click(setup, R.id.btn_left);
        PrinterConfigModel saved = PrintManager.getInstance().getFrontBtPrinterConfig();
        assertEquals("00:11:22:33:44:55", saved.getAddress());
        assertEquals("BT-58", saved.getName());
        // The row shows the name and the address separated by a space.
        assertTrue(MoreScreens.texts(bluetooth).contains("BT-58 00:11:22:33:44:55"));
    }

    @Test
    public void pickAUsbPrinterAndPrintATest() {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // Registers a printer at this bus path with these vendor and product ids and serial
        // PRN-USB-1. The final true grants permission to use it.
        shadowOf(usb).addOrUpdateUsbDevice(UsbDevices.printer("/dev/bus/usb/001/005", 0x0483, 0x5720, "PRN-USB-1"), true);
        // The USB map is rebuilt after the device is added and before home opens, so the setup
        // sees the printer.
        PrintManager.getInstance().initUsbMap();
        mHome = MoreScreens.home(server);
        View page = printerPage();

        View usbRow = page.findViewById(R.id.piv_more_printer_usb);
        MoreScreens.click(usbRow, R.id.btn_more_printer_item_setup);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View setup = popup.getContentView();
        // Tapping `tv_sub_port` opens a dialog that lists the ports.
        MoreScreens.click(setup, R.id.tv_sub_port);
        ListView ports = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The list is filled by posted work, so each poll idles the looper before counting rows.
        Await.until("the ports listed", () -> {
            MoreScreens.idle();
            return ports.getChildCount() > 0;
        });
        // Only one device is registered, so the first row is the printer.
        Screens.tapItem(ports, 0);
        MoreScreens.idle();
        MoreScreens.click(setup, R.id.btn_usb_printer_save);
        assertTrue(!popup.isShowing());
        assertEquals("PRN-USB-1", PrintManager.getInstance().getFrontUSBPrinterConfig().getUsbSerialNumber());
        assertTrue(MoreScreens.texts(usbRow).contains("PRN-USB-1"));

        // the USB printer picked as the front printer, then "test"
        Screens.tap(usbRow);
        MoreScreens.idle();
        // Tapping the USB row stores 3 as the selected front printer type.
        assertEquals(3, PrintManager.getInstance().getSelectedFrontPrinterType());
        MoreScreens.click(usbRow, R.id.btn_more_printer_item_test);
        // The wait ends once the shadow bus has recorded any bytes.
        Await.until("the test page over the bus", () -> UsbPrinterBus.received().length > 0);
    }
}
