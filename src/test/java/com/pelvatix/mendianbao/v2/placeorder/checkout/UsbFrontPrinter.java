package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.pelvatix.mendianbao.testing.UsbPrinterBus;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pelvatix.mendianbao.common.printer.UsbDevices;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;

import static org.robolectric.Shadows.shadowOf;

/**
 * The front (receipt) printer on USB, with the cash drawer behind it (the drawer opens only
 * through a USB front printer or a POS device): a printer is plugged in and chosen in the printer
 * settings as a user does; the bytes sent over the bus are kept. Test classes that use it declare
 * {@code @Config(shadows = UsbPrinterBus.class)}.
 */
final class UsbFrontPrinter {
    private static final Charset GBK = Charset.forName("GBK");
    private static final String SERIAL = "PRN-CHECKOUT";

    private UsbFrontPrinter() {
    }

    /** Plugs the printer in and makes it the enabled front printer. */
    static void plugIn() {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        UsbDevice device = UsbDevices.printer("/dev/bus/usb/001/002", 0x0483, 0x5720, SERIAL);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        PrintManager printManager = PrintManager.getInstance();
        printManager.initUsbMap();
        PrinterConfigModel config = new PrinterConfigModel();
        config.setPrinterType(3);
        config.setUsbSerialNumber(SERIAL);
        config.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        printManager.setFrontUSBPrinterConfig(config);
        printManager.connectUSBPrint();
        printManager.setSelectedFrontPrinter(3);
        printManager.setFrontPrinterEnabled(true);
    }

    static byte[] received() {
        return UsbPrinterBus.received();
    }

    static int sent() {
        return received().length;
    }

    /** What the printer got after its first {@code from} bytes, as text. */
    static String text(int from) {
        byte[] b = received();
        return new String(b, from, b.length - from, GBK);
    }

    /** Whether the drawer kick (ESC p) came after the first {@code from} bytes. */
    static boolean drawerOpenedAfter(int from) {
        byte[] b = received();
        for (int i = from; i + 1 < b.length; i++) {
            if (b[i] == 0x1b && b[i + 1] == 0x70) {
                return true;
            }
        }
        return false;
    }
}
