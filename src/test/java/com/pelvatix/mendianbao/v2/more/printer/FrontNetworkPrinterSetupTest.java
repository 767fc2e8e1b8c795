package com.pelvatix.mendianbao.v2.more.printer;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.P6TestSupport;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.v2.more.printer.popup.FrontNetworkPrinterSetupPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Printer setup: the network front printer's popup stores the printer's address and paper, and a
 * test print reaches the printer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FrontNetworkPrinterSetupTest {

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mPrinter;
    private FrontNetworkPrinterSetupPopup mPopup;

    @Before
    public void open() throws Exception {
        P6TestSupport.loggedIn(server);
        mPrinter = NetworkPrinterStandIn.start(0);
        // the printer listens on its own port, kept from an earlier setup
        PrinterConfigModel earlier = new PrinterConfigModel();
        earlier.setAddress("10.0.0.9");
        earlier.setPort(mPrinter.port());
        earlier.setPageSize(58);
        PrintManager.getInstance().setFrontNwPrinterConfig(earlier);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View anchor = activity.findViewById(android.R.id.content);
        // as the printer setup page opens it from the network printer's "set up" button
        mPopup = new FrontNetworkPrinterSetupPopup(activity, 1280, 700);
        mPopup.showAsDropDown(anchor, 0, 0);
        P6TestSupport.idle();
    }

    @After
    public void close() throws Exception {
        mPrinter.close();
    }

    private View popup() {
        return mPopup.getContentView();
    }

    @Test
    public void setUpTheNetworkPrinterAndPrintATest() throws Exception {
        ((EditText) popup().findViewById(R.id.et_nw_printer_address)).setText(mPrinter.host());
        popup().findViewById(R.id.rb_nw_printer_paper_80).performClick();
        P6TestSupport.click(popup(), R.id.btn_nw_printer_save);

        assertFalse(mPopup.isShowing());
        PrinterConfigModel saved = PrintManager.getInstance().getFrontNwPrinterConfig();
        assertEquals(mPrinter.host(), saved.getAddress());
        assertEquals(80, saved.getPageSize());

        // the page's toggle group picks the network printer as the front printer, then "test"
        PrintManager.getInstance().setFrontPrinterEnabled(true);
        PrintManager.getInstance().setSelectedFrontPrinter(1);
        PrintManager.getInstance().testFrontPrinter(1);
        assertTrue("the test page printed", mPrinter.awaitJobs(1, 10_000));
    }

    @Test
    public void anAddressThatIsNoIpIsRefused() {
        ((EditText) popup().findViewById(R.id.et_nw_printer_address)).setText("printer.local:9100");
        P6TestSupport.click(popup(), R.id.btn_nw_printer_save);

        assertTrue("the popup stays open", mPopup.isShowing());
        assertEquals("10.0.0.9", PrintManager.getInstance().getFrontNwPrinterConfig().getAddress());
    }
}
