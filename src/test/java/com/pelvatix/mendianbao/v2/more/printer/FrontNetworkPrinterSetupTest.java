package com.pelvatix.mendianbao.v2.more.printer;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    private ActivityController<HomeActivity> mHome;
    private View mPage;
    private PopupWindow mPopup;

    @Before
    public void open() throws Exception {
        mHome = MoreScreens.home(server);
        mPrinter = NetworkPrinterStandIn.start(0);
        // the printer listens on its own port, kept from an earlier setup
        PrinterConfigModel earlier = new PrinterConfigModel();
        earlier.setAddress("10.0.0.9");
        earlier.setPort(mPrinter.port());
        earlier.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_58);
        PrintManager.getInstance().setFrontNwPrinterConfig(earlier);

        // the printer setup page is More's first page; front printing on, the network printer's
        // "set up" button
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_printer_setup).getView();
        // The switch is clicked only when off, since a click on a switch that is already on would
        // turn front printing off.
        if (!((Switch) mPage.findViewById(R.id.sw_more_printer_front_enabled)).isChecked()) {
            MoreScreens.click(mPage, R.id.sw_more_printer_front_enabled);
        }
        MoreScreens.click(mPage.findViewById(R.id.piv_more_printer_network), R.id.btn_more_printer_item_setup);
        // The latest popup is taken as the network popup. The assertion below makes sure by
        // checking for its address field.
        mPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(mPopup.getContentView().findViewById(R.id.et_nw_printer_address) != null);
    }

    @After
    public void close() throws Exception {
        MoreScreens.close(mHome);
        mPrinter.close();
    }

    private View popup() {
        return mPopup.getContentView();
    }

    @Test
    public void setUpTheNetworkPrinterAndPrintATest() throws Exception {
        MoreScreens.type(popup(), R.id.et_nw_printer_address, mPrinter.host());
        MoreScreens.click(popup(), R.id.rb_nw_printer_paper_80);
        MoreScreens.click(popup(), R.id.btn_nw_printer_save);

        // A valid save closes the popup.
        assertFalse(mPopup.isShowing());
        PrinterConfigModel saved = PrintManager.getInstance().getFrontNwPrinterConfig();
        assertEquals(mPrinter.host(), saved.getAddress());
        // Picking the 80 paper button stores 80 as the page size.
        assertEquals(80, saved.getPageSize());

        // the page shows the printer; the network printer picked, then "test"
        View network = mPage.findViewById(R.id.piv_more_printer_network);
        // The row shows the saved printer as host:port.
        assertTrue(MoreScreens.texts(network).contains(mPrinter.host() + ":" + mPrinter.port()));
        Screens.tap(network);
        MoreScreens.idle();
        // Tapping the network row stores 1 as the selected front printer type.
        assertEquals(1, PrintManager.getInstance().getSelectedFrontPrinterType());
        MoreScreens.click(network, R.id.btn_more_printer_item_test);
        assertTrue("the test page printed", mPrinter.awaitJobs(1, 10_000));
    }

    @Test
    public void anAddressThatIsNoIpIsRefused() {
        // A host name followed by a port is not an IP address, so the save must be refused.
        MoreScreens.type(popup(), R.id.et_nw_printer_address, "printer.local:9100");
        MoreScreens.click(popup(), R.id.btn_nw_printer_save);

        assertTrue("the popup stays open", mPopup.isShowing());
        // The stored config keeps the earlier address.
        assertEquals("10.0.0.9", PrintManager.getInstance().getFrontNwPrinterConfig().getAddress());
    }
}
