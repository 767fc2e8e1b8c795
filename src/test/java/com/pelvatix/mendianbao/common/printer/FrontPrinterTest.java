/*
 * Drives PrintManager's front receipt path into NetworkPrinterStandIn, a local listener whose
 * received bytes the tests decode as GBK. Each test points the front network config at a port,
 * prints, and polls with Await for the expected text or queue count rather than checking right
 * after the call. PrintManager comes from getInstance, so its settings and failed queue can
 * outlive one test; the failure test clears that queue before counting.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The front receipt through PrintManager, as the printer setup leaves it: a network front printer
 * at the stand-in's address; a receipt that could not be printed waits and is printed again.
 */
@RunWith(RobolectricTestRunner.class)
public class FrontPrinterTest {

    private static final Charset GBK = Charset.forName("GBK");

    private NetworkPrinterStandIn mPrinter;
    private PrintManager mPrintManager;

    @Before
    public void setUp() throws IOException {
        // printing is reached after sign-in: a service configuration exists
        App.initMdbService(new MdbConfig("test", "127.0.0.1", 1, MdbConfig.SERVICE_TYPE_SAAS, "device", "POS",
                1, "", App.getDeviceHeader()));
        // The bound port is read back with port(), so no test depends on a fixed port number.
        mPrinter = NetworkPrinterStandIn.start(0);
        mPrintManager = PrintManager.getInstance();
    }

    @After
    public void tearDown() throws IOException {
        mPrinter.close();
    }

    /**
     * Each call replaces the front network config and selects printer 1 again, so a later call
     * redirects the same PrintManager, as the reprint test does to reach the live port.
     */
    private void selectNetworkPrinter(int port) {
        PrinterConfigModel config = new PrinterConfigModel();
        config.setPrinterType(1);
        config.setAddress("127.0.0.1");
        config.setPort(port);
        config.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        mPrintManager.setFrontNwPrinterConfig(config);
        mPrintManager.setSelectedFrontPrinter(1);
        mPrintManager.setFrontPrinterEnabled(true);
    }

    @Test
    public void receiptPrintsOnTheNetworkFrontPrinter() throws Exception {
        selectNetworkPrinter(mPrinter.port());
        // The page size reads back the 80 set in selectNetworkPrinter.
        assertEquals(80, mPrintManager.getSelectedFrontPrinterPageSize());

        mPrintManager.print("<HLLFONT-2-2-0>Table 8\nTotal 18.00\n<HLLFONT-PAPERCUT>", 2);
        // split with limit -1 yields one more piece than there are matches, so a length of 3 means
        // Total 18.00 arrived exactly twice, once per requested copy.
        Await.until("two receipts", () -> mPrinter.jobs() >= 1
                && new String(mPrinter.received(), GBK).split("Total 18.00", -1).length == 3);
        assertTrue(new String(mPrinter.received(), GBK).contains("Table 8"));
    }

    @Test
    public void receiptThatFailedIsPrintedAgain() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing it at once leaves a port nothing listens
        // on, so the connection for this print fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Emptying the queue first makes the awaited count of 1 belong to this print alone.
        mPrintManager.clearFrontFailedTask();
        selectNetworkPrinter(closedPort);
        mPrintManager.print("Table 9\nTotal 7.00");
        Await.until("the receipt to fail", () -> mPrintManager.getFrontFailedTasksCount() == 1);

        selectNetworkPrinter(mPrinter.port());
        // The queued receipt goes to the port now configured, and the queue count falls to 0 after
        // it prints.
        mPrintManager.printFrontFailedTask();
        Await.until("the reprint", () -> new String(mPrinter.received(), GBK).contains("Total 7.00"));
        Await.until("the queue to empty", () -> mPrintManager.getFrontFailedTasksCount() == 0);
    }

    @Test
    public void testPageGoesToTheChosenPrinter() throws Exception {
        selectNetworkPrinter(mPrinter.port());
        mPrintManager.testFrontPrinter(1);
        Await.until("the test page", () -> new String(mPrinter.received(), GBK).contains("Print test"));
        // The test page text includes printer_front_nw for the printer chosen with 1.
        assertTrue(new String(mPrinter.received(), GBK).contains("printer_front_nw"));
    }
}
