/*
 * Exercises UsbPrinter through PrinterCoordinator on Robolectric's UsbManager shadow, with
 * UsbPrinterBus recording each byte sent to the device. setUp attaches one printer-class device.
 * Each test notes how many bytes the bus already holds before printing and decodes only what
 * follows, since the bus keeps earlier output. The listener's terminal call, done or error, is
 * what each test waits for and checks.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.testing.UsbPrinterBus;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pelvatix.mendianbao.common.printer.converter.esc.LabelConverter;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.usb.UsbPrinter;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.v2.misc.PosUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A receipt on the USB front printer and a label on a USB label printer, as PrintManager builds
 * them; the cash drawer behind the USB printer. The printer on the bus is a shadow of the USB
 * connection that keeps what is sent over it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbPrinterBus.class)
public class UsbPrintTest {

    private static final Charset GBK = Charset.forName("GBK");

    private UsbManager mUsbManager;
    private UsbDevice mDevice;
    private final List<String> mOutcome = new ArrayList<>();

    /**
     * onNext is ignored; onError and onComplete each append a marker, so a non-empty list means
     * the run has ended.
     */
    private final PrintListener mListener = new PrintListener() {
        @Override
        public void onNext(PrintResult printResult) {
        }

        @Override
        public void onError(Throwable throwable) {
            mOutcome.add("error");
        }

        @Override
        public void onComplete() {
            mOutcome.add("done");
        }
    };

    @Before
    public void setUp() {
        mDevice = UsbDevices.printer("/dev/bus/usb/001/002", 0x0483, 0x5720, "PRN001");
        mUsbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // true records the app as holding permission for this device.
        shadowOf(mUsbManager).addOrUpdateUsbDevice(mDevice, true);
    }

    /**
     * Decodes in GBK only the bytes after offset from, leaving earlier output out of the check.
     */
    private String text(int from) {
        byte[] bytes = UsbPrinterBus.received();
        return new String(Arrays.copyOfRange(bytes, from, bytes.length), GBK);
    }

    @Test
    public void receiptPrintsOnTheUsbFrontPrinterAndTheDrawerOpens() {
        PrinterCoordinator coordinator = new PrinterCoordinator();
        // The job names printer_front, the wrapper; setPrinter points it at the USB printer
        // registered under its own key, which is how the receipt reaches the bus.
        PrinterWrapper front = new PrinterWrapper.Builder().printerKey("printer_front").failedQueueSize(50).build();
        coordinator.register(front);
        UsbPrinter usbPrinter = new UsbPrinter.Builder(mUsbManager, mDevice)
                .printerKey("printer_front_usb").failedQueueSize(0).build();
        coordinator.register(usbPrinter);
        front.setPrinter(usbPrinter);
        int before = UsbPrinterBus.received().length;

        coordinator.print(HllPrintJob.forContent("printer_front", "<HLLFONT-1-2-0>Order 1024\nTotal 18.00", 1), mListener);
        Await.until("the print run", () -> !mOutcome.isEmpty());
        assertEquals("done", mOutcome.get(0));
        String printed = text(before);
        assertTrue(printed, printed.contains("Order 1024") && printed.contains("Total 18.00"));

        // The drawer kick is ESC p with pin 0 and 0x32 (50) for both pulse times; waiting for the
        // length to equal sent + 5 expects those five bytes and no more.
        int sent = UsbPrinterBus.received().length;
        usbPrinter.openCashBox();
        Await.until("the drawer kick", () -> UsbPrinterBus.received().length == sent + 5);
        assertArrayEquals(new byte[]{0x1b, 0x70, 0x00, 0x32, 0x32},
                Arrays.copyOfRange(UsbPrinterBus.received(), sent, sent + 5));
    }

    @Test
    public void labelPrintsOnTheUsbLabelPrinter() {
        PrinterCoordinator coordinator = new PrinterCoordinator();
        // No printer is registered for BIAOQIAN-usb, so the provider builds one on the same device
        // with LabelConverter; this provider returns such a printer for any key.
        coordinator.setPrinterProvider(key -> new UsbPrinter.Builder(mUsbManager, mDevice)
                .printerKey(key).converter(new LabelConverter()).failedQueueSize(50).build());
        int before = UsbPrinterBus.received().length;

        coordinator.print(HllPrintJob.forContent("BIAOQIAN-usb", "<LABELSIZE-40-30>\n<HLLFONT-1-1-0>Milk tea", 1), mListener);
        Await.until("the print run", () -> !mOutcome.isEmpty());
        assertEquals("done", mOutcome.get(0));
        // The whole bus output after before is exactly one label.
        assertEquals("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1\r\nCLS\r\n"
                + "TEXT 8,8,\"TSS24.BF2\",0,1,1,\"Milk tea\"\r\nPRINT 1,1\r\n", text(before));
    }

    @Test
    public void onlyPrintersAreOfferedAsUsbPrinters() {
        // The printer-class device and a vendor-specific one with ids 1137 and 85 are accepted
        // while a HID device is refused, so acceptance does not rest on the printer class alone.
        assertTrue(PosUtil.checkUsbDevicePidVid(mDevice));
        assertTrue(PosUtil.checkUsbDevicePidVid(UsbDevices.device("/dev/bus/usb/001/004", 1137, 85, "GP",
                UsbConstants.USB_CLASS_VENDOR_SPEC)));
        assertFalse(PosUtil.checkUsbDevicePidVid(UsbDevices.device("/dev/bus/usb/001/005", 0x046d, 0xc31c, "KB",
                UsbConstants.USB_CLASS_HID)));
    }

    @Test
    public void unpluggedPrinterQueuesTheReceipt() {
        PrinterCoordinator coordinator = new PrinterCoordinator();
        // With no device the print ends in error and the job stays in kitchen-usb's failed queue,
        // counted as 1.
        UsbPrinter usbPrinter = new UsbPrinter.Builder(mUsbManager, null)
                .printerKey("kitchen-usb").failedQueueSize(50).build();
        coordinator.register(usbPrinter);

        coordinator.print(HllPrintJob.forContent("kitchen-usb", "Soup x1", 1), mListener);
        Await.until("the print run", () -> !mOutcome.isEmpty());
        assertEquals("error", mOutcome.get(0));
        assertEquals(1, coordinator.getFailedTasksCount("kitchen-usb"));
    }
}
