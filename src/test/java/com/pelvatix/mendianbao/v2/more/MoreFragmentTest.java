package com.pelvatix.mendianbao.v2.more;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.dialog.DailySettlementDialog;
import com.pelvatix.mendianbao.v2.more.printer.PrinterSetupFragment;
import com.pelvatix.mendianbao.v2.more.shiftv2.ShiftFragment;
import com.pelvatix.mendianbao.v2.more.shopsetting.ui.ShopSettingActivity;
import com.pelvatix.mendianbao.v2.more.soldout.ui.fragment.SoldOutConfigFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's "more" tab: a menu on the left, the chosen page on the right. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MoreFragmentTest {

    @Rule
    public final TestServer server = new TestServer();

    private MoreFragment mMore;
    private AppCompatActivity mActivity;

    @Before
    public void open() {
        P6TestSupport.loggedIn(server);
        mMore = MoreFragment.newInstance();
        mActivity = P6TestSupport.show(mMore);
    }

    private Fragment page() {
        return mMore.getChildFragmentManager().findFragmentById(R.id.fl_more_content);
    }

    @Test
    public void theMenuOpensEachPage() {
        assertTrue("printer setup first", page() instanceof PrinterSetupFragment);

        P6TestSupport.click(mActivity.getWindow().getDecorView(), R.id.rb_more_sold_out);
        assertTrue(page() instanceof SoldOutConfigFragment);
        P6TestSupport.click(mActivity.getWindow().getDecorView(), R.id.rb_more_shift);
        assertTrue(page() instanceof ShiftFragment);

        // coming back to the tab shows the open page anew
        Fragment before = page();
        mMore.refresh();
        P6TestSupport.idle();
        assertTrue(page() instanceof ShiftFragment && page() != before);
    }

    @Test
    public void endOfDayAndShopSettingsOpenFromTheMenu() {
        P6TestSupport.click(mActivity.getWindow().getDecorView(), R.id.btn_more_daily_settlement);
        assertTrue(P6TestSupport.latestDialog() instanceof DailySettlementDialog);
        P6TestSupport.latestDialog().dismiss();

        P6TestSupport.click(mActivity.getWindow().getDecorView(), R.id.btn_more_shop_setting);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShopSettingActivity.PAGE_CENTER, next.getStringExtra(ShopSettingActivity.EXTRA_PAGE));
    }
}
