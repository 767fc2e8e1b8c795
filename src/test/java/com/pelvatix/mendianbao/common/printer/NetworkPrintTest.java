package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.converter.esc.LabelConverter;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;
import com.pelvatix.mendianbao.testing.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Kitchen tickets and labels on network printers, built on demand from the printer list as
 * PrintManager's provider does; a printer that cannot be reached keeps its tickets for a reprint.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPrintTest {

    private static final Charset GBK = Charset.forName("GBK");

    private NetworkPrinterStandIn mKitchen;
    private final Map<String, String> mPrinterPorts = new HashMap<>();
    private final PrinterCoordinator mCoordinator = new PrinterCoordinator();
    private final List<String> mOutcome = new ArrayList<>();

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
    public void setUp() throws IOException {
        mKitchen = NetworkPrinterStandIn.start(0);
        // as PrintManager.getKitchenPrinter: a printer named BIAOQIAN takes labels, any other the
        // receipt commands; its port text is its address
        mCoordinator.setPrinterProvider(key -> {
            String port = mPrinterPorts.get(key);
            if (port == null) {
                return null;
            }
            NetworkPrinter.Builder builder = new NetworkPrinter.Builder().printerKey(key).failedQueueSize(50);
            if (key.contains("BIAOQIAN")) {
                builder.converter(new LabelConverter());
            }
            NetworkPrinter printer = builder.build();
            printer.setAddress(port);
            return printer;
        });
    }

    @After
    public void tearDown() throws IOException {
        mKitchen.close();
    }

    private static int count(String text, String part) {
        return (text.length() - text.replace(part, "").length()) / part.length();
    }

    private String awaitOutcome() {
        Await.until("the print run", () -> !mOutcome.isEmpty());
        return mOutcome.remove(0);
    }

    @Test
    public void kitchenTicketsPrintOnTheNetworkPrinter() throws Exception {
        mPrinterPorts.put("hot", "127.0.0.1:" + mKitchen.port());
        mCoordinator.print(Arrays.asList(
                HllPrintJob.forContent("hot", "<HLLFONT-2-2-0>Table 8\nBeef noodles x1\n<HLLFONT-PAPERCUT>", 2)),
                mListener);

        assertEquals("done", awaitOutcome());
        assertTrue(mKitchen.awaitJobs(1, 5000));
        String printed = new String(mKitchen.received(), GBK);
        // two copies, each cut
        assertEquals(2, count(printed, "Beef noodles x1"));
        assertEquals(2, count(printed, "\u001dV\u0001"));
        assertTrue(mCoordinator.isRegistered("hot"));
    }

    @Test
    public void labelPrinterGetsALabelPerCup() throws Exception {
        mPrinterPorts.put("BIAOQIAN-1", "127.0.0.1:" + mKitchen.port());
        mCoordinator.print(HllPrintJob.forContent("BIAOQIAN-1",
                "<LABELSIZE-40-30>\n<HLLFONT-1-1-0>Milk tea\n<HLLFONT-PAPERCUT>\n<HLLFONT-1-1-0>Green tea", 1), mListener);

        assertEquals("done", awaitOutcome());
        assertTrue(mKitchen.awaitJobs(1, 5000));
        String printed = new String(mKitchen.received(), GBK);
        assertEquals(2, count(printed, "PRINT 1,1"));
        assertTrue(printed.startsWith("SIZE 40 mm,30 mm\r\n"));
        assertTrue(printed.contains("\"Green tea\""));
    }

    @Test
    public void unreachablePrinterKeepsItsTicketsUntilReprinted() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        mPrinterPorts.put("cold", "127.0.0.1:" + closedPort);
        mCoordinator.print(HllPrintJob.forContent("cold", "Salad x1", 1), mListener);
        assertEquals("error", awaitOutcome());
        assertEquals(1, mCoordinator.getFailedTasksCount());
        assertEquals(1, mCoordinator.getFailedTasksCount("cold"));

        // the printer list now gives its right address, as PrintManager updates a registered one
        ((NetworkPrinter) mCoordinator.getPrinter("cold")).setAddress("127.0.0.1:" + mKitchen.port());
        mCoordinator.printFailedTasks(mListener);
        assertEquals("done", awaitOutcome());
        assertEquals(0, mCoordinator.getFailedTasksCount());
        assertTrue(mKitchen.awaitJobs(1, 5000));
        assertTrue(new String(mKitchen.received(), GBK).contains("Salad x1"));
    }

    @Test
    public void failedQueueKeepsOnlyTheNewestTickets() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        NetworkPrinter printer = new NetworkPrinter.Builder().printerKey("bar").failedQueueSize(2).build();
        printer.setAddress("127.0.0.1", closedPort);
        mCoordinator.register(printer);
        mCoordinator.print(HllPrintJob.forContent("bar", "Beer x1", 3), mListener);
        assertEquals("error", awaitOutcome());
        assertEquals(2, mCoordinator.getFailedTasksCount("bar"));

        mCoordinator.clearFailedTasks("bar");
        assertEquals(0, mCoordinator.getFailedTasksCount());
    }

    @Test
    public void unknownPrinterKeyFailsTheJob() {
        mCoordinator.print(HllPrintJob.forContent("gone", "Soup x1", 1), mListener);
        assertEquals("error", awaitOutcome());
    }
}
