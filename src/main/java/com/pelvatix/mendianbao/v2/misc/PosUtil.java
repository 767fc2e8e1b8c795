package com.pelvatix.mendianbao.v2.misc;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

/**
 * POS hardware helpers for the screens.
 */
public class PosUtil {
    private static final String LOG_TAG = PosUtil.class.getSimpleName();

    /** Vendor and product ids of the USB receipt printers known to take ESC/POS. */
    private static final int[][] PRINTER_VID_PID = {
            {34918, 256}, {1137, 85}, {6790, 30084},
            {26728, 256}, {26728, 512}, {26728, 768}, {26728, 1024}, {26728, 1280}, {26728, 1536}
    };

    private PosUtil() {
    }

    /**
     * Opens the cash drawer: the device's own drawer when it has one, and the drawer behind the USB
     * receipt printer when that is the selected front printer. Called on the main thread.
     */
    public static void openCashDrawer() {
        BasePos pos = MdbPos.getInstance().getPos();
        if (pos instanceof CashDrawer) {
            ((CashDrawer) pos).openCashDrawer(new OpenCashDrawerListener() {
                @Override
                public void onSuccess() {
                    Log.v(LOG_TAG, "openCashDrawer(): onSuccess()");
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(LOG_TAG, "openCashDrawer(): onError()", e);
                }
            });
        }
        PrintManager.getInstance().openCashBox();
    }

    /**
     * Whether the USB device is a printer: it has a printer-class interface, or its vendor and
     * product ids are those of a known receipt printer.
     */
    public static boolean checkUsbDevicePidVid(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return false;
        }
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return true;
            }
        }
        int vid = usbDevice.getVendorId();
        int pid = usbDevice.getProductId();
        for (int[] ids : PRINTER_VID_PID) {
            if (ids[0] == vid && ids[1] == pid) {
                return true;
            }
        }
        return false;
    }
}
