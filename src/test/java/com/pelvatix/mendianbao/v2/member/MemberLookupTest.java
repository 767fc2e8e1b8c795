/*
 * Exercises the member tab's three ways of finding a card, and its slip printing, with a network
 * printer listener and the TestServer. Before each test the printer is started, the server is
 * pointed at its port, home is opened and the member tab fetched; after each test home is closed
 * and the printer stopped. Searches go through MemberScreens, which taps the first card found, and
 * the tests then read the detail views by id.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

/**
 * The member tab: a card is found by mobile, by a scan, or by an NFC card (whose id is the card's
 * serial number, found on the second try); tapping it shows its holder, balances and coupons, and
 * its slip prints on the front printer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberLookupTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mTab;
    private NetworkPrinterStandIn mPrinter;

    @Before
    public void openMemberTab() throws Exception {
        // The printer starts first because its port must be known before pointPrintersAt and
        // before home opens.
        mPrinter = NetworkPrinterStandIn.start(0);
        server.pointPrintersAt(mPrinter.port());
        mHome = Screens.openHome(server, "001", "123456");
        mTab = MemberScreens.memberTab(mHome);
    }

    @After
    public void close() throws Exception {
        MemberScreens.close(mHome);
        mPrinter.close();
    }

    private String shown(int id) {
        return ((TextView) mTab.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardFoundByMobileShowsItsHolderAndCoupons() {
        MemberScreens.search(mTab, "13800000001");
        // Mobile 13800000001 leads to card 8800001, whose holder has exactly one coupon listed.
        assertEquals("陈会员", shown(R.id.tv_value_member_name));
        assertEquals("8800001", shown(R.id.tv_value_member_cardno));
        assertEquals(1, ((ListView) mTab.findViewById(R.id.lv_coupon_list)).getAdapter().getCount());
    }

    @Test
    public void aScannedCardIsLookedUp() {
        // Types the card number as key events into the home activity, ending with Enter; each
        // digit maps to KEYCODE_0 plus its value, so '8' gives KEYCODE_0 + 8, which is KEYCODE_8.
        for (char c : "8800002".toCharArray()) {
            key(KeyEvent.KEYCODE_0 + (c - '0'));
        }
        key(KeyEvent.KEYCODE_ENTER);
        MemberScreens.tapFirstCard(mTab);
        assertEquals("周会员", shown(R.id.tv_value_member_name));
    }

    private void key(int code) {
        Screens.key(mHome.get(), code);
    }

    @Test
    public void anNfcCardIsLookedUpBySerialNumber() {
        // The same id goes into the mock tag and into EXTRA_ID, so the app can read it either way.
        byte[] id = {0x08, (byte) 0x80, 0x00, 0x01};
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        tag.putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(id, new int[0], new Bundle[0], 0L));
        tag.putExtra(NfcAdapter.EXTRA_ID, id);
        // newIntent hands the tag to the already running home screen, the way Android delivers it.
        mHome.newIntent(tag);
        MemberScreens.tapFirstCard(mTab);
        assertEquals("陈会员", shown(R.id.tv_value_member_name));
    }

    @Test
    public void theCardSlipPrintsOnTheFrontPrinter() {
        // The front printer as the printer setup leaves it: the network printer at the stand-in.
        PrinterConfigModel config = new PrinterConfigModel();
        config.setPrinterType(1);
        config.setAddress("127.0.0.1");
        // Address and port point the front printer at the listener started in openMemberTab.
        config.setPort(mPrinter.port());
        config.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        PrintManager.getInstance().setFrontNwPrinterConfig(config);
        PrintManager.getInstance().setSelectedFrontPrinter(1);
        PrintManager.getInstance().setFrontPrinterEnabled(true);

        MemberScreens.search(mTab, "8800001");
        // Tapping btn_right with the card shown asks for its slip.
        Screens.tap(mTab.findViewById(R.id.btn_right));
        // The received bytes are read as GBK; the wait ends once the card number appears, and 400
        // must then be somewhere in the same output.
        Await.until("the card slip", () -> new String(mPrinter.received(), Charset.forName("GBK")).contains("8800001"));
        assertTrue(new String(mPrinter.received(), Charset.forName("GBK")).contains("400"));
    }
}
