/*
 * Drives MdbPos under Robolectric: each test fakes the manufacturer and model with ShadowBuild,
 * starts MdbPos, and checks which pos class it picked. It then pushes a receipt through a
 * PrinterCoordinator into the chosen pos printer and opens the cash drawer through PosUtil. Each
 * call to start re-initialises the MdbPos singleton, so a test sees the pos for the model it set
 * last. Output is checked by reading counters and byte buffers from the device libraries before
 * and after an action, so only what the test itself caused is compared.
 */
package com.pelvatix.mendianbao.v2.mdbpos;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.gprinter.service.GpPrintService;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.PrinterWrapper;
import com.pelvatix.mendianbao.common.printer.UsbDevices;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.defaultconfig.DefaultConfigPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m102.PosinM102;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m30.PosinM30;
import com.pelvatix.mendianbao.v2.mdbpos.pos.qboss.QBossPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.qboss.QBossPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.d2.SunmiD2DPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1mini.SunmiT1MiniPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t2.SunmiT2Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.telpo.BaseTelpoPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.rk30.ZonerichRk30Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.x3288.ZonerichX3288Pos;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.posin.device.Printer;
import com.telpo.tps550.api.moneybox.MoneyBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplayManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a1088sdk.PrnDspA1088;
import woyou.aidlservice.jiuiv5.WoyouServiceStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device model picks the pos at start; a receipt goes from the print coordinator, as
 * PrintManager joins it (front printer "printer_front" over the pos printer "printer_front_pos"),
 * to the built-in printer's stand-in; the cash drawer opens from the screens' PosUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class MdbPosTest {

    /**
     * Decodes what the printers received back into text, so assertions can search it for the
     * receipt's plain lines.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * The HLLFONT tags are left to the print path to handle. Tests look only for "Table 8" and
     * "Cola x2  6.00" in the output, so those two lines must stay identical to the strings
     * searched for.
     */
    private static final String RECEIPT = "<HLLFONT-2-2-0>Table 8\nCola x2  6.00\n<HLLFONT-PAPERCUT>";

    /**
     * Used both to start MdbPos and, through shadowOf, to register the service bindings that a pos
     * makes on start.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each start call below finds a service configuration already in
     * place.
     */
    @Before
    public void setUp() {
        // the drawer buttons are on screens reached after sign-in: a service configuration exists
        App.initMdbService(new MdbConfig("test", "127.0.0.1", 1, MdbConfig.SERVICE_TYPE_SAAS, "device", "POS",
                1, "", App.getDeviceHeader()));
    }

    /**
     * Manufacturer and model are set before init because the pos chosen depends on them. Idling
     * the main looper runs whatever init queued there, so the returned instance is ready to use.
     */
    private MdbPos start(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        MdbPos.getInstance().init(mApp);
        shadowOf(Looper.getMainLooper()).idle();
        return MdbPos.getInstance();
    }

    /** Prints the receipt as PrintManager does and waits for the run to end; true on success. */
    private boolean printReceipt(BasePrinter posPrinter) {
        // A new coordinator for each call keeps failed-task counts from earlier receipts out of
        // the check made after the wait.
        PrinterCoordinator coordinator = new PrinterCoordinator();
        // The front wrapper keeps a failed queue of 50 while the pos printer gets none. The check
        // after the wait relies on a failed run leaving exactly one task counted under
        // "printer_front".
        PrinterWrapper front = new PrinterWrapper.Builder().printerKey("printer_front").failedQueueSize(50).build();
        coordinator.register(front);
        posPrinter.setFailedQueueSize(0);
        posPrinter.setPrinterKey("printer_front_pos");
        coordinator.register(posPrinter);
        // The front printer can only be linked after the pos printer is registered, because it is
        // looked up by key. A job addressed to "printer_front" reaches the pos printer through
        // this link.
        front.setPrinter(coordinator.getPrinter("printer_front_pos"));

        // Holds the terminal callbacks in order. onNext is ignored, so the first entry tells
        // whether the run ended in error or completion.
        List<String> outcome = new ArrayList<>();
        coordinator.print(HllPrintJob.forContent("printer_front", RECEIPT, 1), new PrintListener() {
            @Override
            public void onNext(PrintResult printResult) {
            }

            @Override
            public void onError(Throwable throwable) {
                outcome.add("error");
            }

            @Override
            public void onComplete() {
                outcome.add("done");
            }
        });
        // Blocks until onError or onComplete has been called at least once.
        Await.until("the print run", () -> !outcome.isEmpty());
        // Worked case: if the run ends with "error", one failed task is expected under
        // "printer_front"; if it ends with "done", zero are expected.
        assertEquals("error".equals(outcome.get(0)) ? 1 : 0, coordinator.getFailedTasksCount("printer_front"));
        return "done".equals(outcome.get(0));
    }

    /**
     * Skips the first `from` bytes. The device buffers keep growing across prints, so callers pass
     * the length they saw before printing.
     */
    private static String text(byte[] bytes, int from) {
        return new String(Arrays.copyOfRange(bytes, from, bytes.length), GBK);
    }

    /**
     * Checks several models in turn. Each start re-initialises the same singleton, so every
     * assertion sees only the pos for the model just set.
     */
    @Test
    public void modelPicksThePos() {
        assertTrue(start("SUNMI", "T1mini-G").getPos() instanceof SunmiT1MiniPos);
        assertTrue(start("SUNMI", "T2host").getPos() instanceof SunmiT2Pos);
        assertTrue(start("SUNMI", "D2-d").getPos() instanceof SunmiD2DPos);
        assertTrue(start("POSIN", "M30B").getPos() instanceof PosinM30);
        assertTrue(start("rockship", "TPS680").getPos() instanceof BaseTelpoPos);
        assertTrue(start("rockchip", "X3288").getPos() instanceof ZonerichX3288Pos);
        assertTrue(start("rockchip", "qboss").getPos() instanceof QBossPos);
        // an unknown model with one display has no pos
        assertNull(start("robolectric", "robolectric").getPos());
    }

    @Test
    public void unknownModelWithASecondDisplayGetsTheDefaultPos() {
        // With this added display, the same robolectric model that got no pos in modelPicksThePos
        // now gets DefaultConfigPos, which has no printer.
        ShadowDisplayManager.addDisplay("w1024dp-h600dp");
        MdbPos mdbPos = start("robolectric", "robolectric");
        assertTrue(mdbPos.getPos() instanceof DefaultConfigPos);
        assertNull(mdbPos.getPosPrinter());
    }

    @Test
    public void posinPrintsOnItsBuiltInPrinterAndKicksTheDrawer() {
        MdbPos mdbPos = start("POSIN", "m102");
        assertTrue(mdbPos.getPos() instanceof PosinM102);
        // The m102 reports a 58 page size through its pos printer.
        assertEquals(58, mdbPos.getPosPrinter().getPageSize());
        // Takes the buffer length before printing, so only this receipt's bytes are decoded
        // afterwards.
        int before = Printer.getReceived().length;

        assertTrue(printReceipt(mdbPos.getPosPrinter()));
        String printed = text(Printer.getReceived(), before);
        assertTrue(printed, printed.contains("Table 8") && printed.contains("Cola x2  6.00"));

        // The drawer kick is read as a counter; one openCashDrawer call must raise it by exactly
        // one.
        int kicks = com.posin.device.CashDrawer.getKickCount();
        PosUtil.openCashDrawer();
        assertEquals(kicks + 1, com.posin.device.CashDrawer.getKickCount());
    }

    @Test
    public void posinPrinterOutOfPaperQueuesTheReceipt() {
        MdbPos mdbPos = start("POSIN", "m50r");
        // setReady is a static call, so the finally block resets it; otherwise the not-ready state
        // would carry into later tests.
        Printer.setReady(false);
        try {
            // False means onError came first, so printReceipt has already checked that one task is
            // held in the front printer's failed queue.
            assertFalse(printReceipt(mdbPos.getPosPrinter()));
        } finally {
            Printer.setReady(true);
        }
    }

    @Test
    public void sunmiPrintsThroughItsServiceAndOpensTheDrawer() {
        // The binding is registered before start, so when the Sunmi pos binds this intent during
        // init it receives this service instance.
        WoyouServiceStandIn service = new WoyouServiceStandIn();
        Intent intent = new Intent().setPackage("woyou.aidlservice.jiuiv5")
                .setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), service);
        MdbPos mdbPos = start("SUNMI", "T2host");

        assertTrue(printReceipt(mdbPos.getPosPrinter()));
        // The service is new in this test, so its data is decoded from index 0.
        assertTrue(text(service.getRawData(), 0).contains("Cola x2  6.00"));

        // The drawer command is expected as the five bytes written right after the receipt,
        // starting at this offset.
        int before = service.getRawData().length;
        PosUtil.openCashDrawer();
        assertArrayEquals(new byte[]{0x10, 0x14, 0x00, 0x00, 0x00},
                Arrays.copyOfRange(service.getRawData(), before, before + 5));
    }

    @Test
    public void zonerichPrintsOnItsSerialPrinterAndOpensTheDrawer() {
        // The rk30sdk model maps to ZonerichRk30Pos, a different pos from the X3288 model in
        // modelPicksThePos.
        MdbPos mdbPos = start("rockchip", "rk30sdk");
        assertTrue(mdbPos.getPos() instanceof ZonerichRk30Pos);
        int before = PrnDspA1088.getPrinted().length;

        assertTrue(printReceipt(mdbPos.getPosPrinter()));
        assertTrue(text(PrnDspA1088.getPrinted(), before).contains("Table 8"));

        // The cashbox counter is read before and after, so one open call must add exactly one.
        int opens = PrnDspA1088.getCashboxOpens();
        PosUtil.openCashDrawer();
        assertEquals(opens + 1, PrnDspA1088.getCashboxOpens());
    }

    @Test
    public void qbossPrintsOnTheChosenUsbPrinter() {
        // Gives the qboss printer a GpPrintService binder to connect to once it binds that
        // service.
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(new Intent(mApp, GpPrintService.class),
                new ComponentName(mApp, GpPrintService.class), GpPrintService.BINDER);
        UsbManager usbManager = (UsbManager) mApp.getSystemService(Context.USB_SERVICE);
        // Two USB devices are attached, differing in path, numeric arguments and name. getDevices
        // must list just one, the device at "/dev/bus/usb/001/002".
        shadowOf(usbManager).addOrUpdateUsbDevice(UsbDevices.printer("/dev/bus/usb/001/002", 26728, 512, "GP1"), true);
        shadowOf(usbManager).addOrUpdateUsbDevice(UsbDevices.printer("/dev/bus/usb/001/003", 1, 2, "OTHER"), true);
        MdbPos mdbPos = start("rockchip", "qboss");
        QBossPrinter printer = (QBossPrinter) mdbPos.getPosPrinter();
        int before = GpPrintService.getReceived().length;

        assertEquals(1, printer.getDevices().size());
        // Connecting by the listed device name must return 0 and leave port 0 open on that
        // device's path before the receipt is sent.
        assertEquals(0, printer.connect(printer.getDevices().get(0).getDeviceName()));
        assertEquals("/dev/bus/usb/001/002", GpPrintService.getOpenPort(0));
        assertTrue(printReceipt(printer));
        assertTrue(text(GpPrintService.getReceived(), before).contains("Cola x2  6.00"));
    }

    @Test
    public void telpoOpensItsMoneyBox() {
        // The TPS615 has no pos printer; only its money box is exercised.
        MdbPos mdbPos = start("rockship", "TPS615");
        assertNull(mdbPos.getPosPrinter());
        int opened = MoneyBox.getOpenCount();
        PosUtil.openCashDrawer();
        assertEquals(opened + 1, MoneyBox.getOpenCount());
        // After openCashDrawer returns, MoneyBox reports the box as not open, even though one open
        // was counted.
        assertFalse(MoneyBox.isOpen());

        List<String> told = new ArrayList<>();
        ((CashDrawer) mdbPos.getPos()).openCashDrawer(new OpenCashDrawerListener() {
            @Override
            public void onSuccess() {
                told.add("opened");
            }

            @Override
            public void onError(Throwable e) {
                told.add("failed");
            }
        });
        assertEquals(Arrays.asList("opened"), told);
    }
}
