package com.pelvatix.mendianbao.v2.emenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.SettingItem;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.PaymentSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The staff's payment settings page, opened as the top-level settings open it: its rows come from
 * the payment_setting asset, show the saved choices, and a switch saves its choice at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuPaymentSettingsTest {

    private PaymentSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSettingActivity.class);
        intent.putExtra(EMenuExtendSettingsActivity.BUNDLE_KEY_SETTING_ITEM, SettingItem.SETTING_PAYMENT_CONFIG);
        intent.putExtra(EMenuExtendSettingsActivity.BUNDLE_KEY_TITLE, "Payment methods");
        ActivityController<PaymentSettingActivity> c = Robolectric.buildActivity(PaymentSettingActivity.class, intent);
        PaymentSettingActivity activity = c.setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Switch switchOf(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.label);
            if (label != null && title.contentEquals(label.getText())) {
                return row.findViewById(R.id.function);
            }
        }
        throw new AssertionError("No row " + title);
    }

    @Test
    public void switchingWechatOffIsSaved() {
        EMenuSettingsUtil.setEnableWechat(true);
        PaymentSettingActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        Switch wechat = switchOf(list, "WeChat");
        assertTrue(wechat.isChecked());

        wechat.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(EMenuSettingsUtil.enableWechat());
    }

    @Test
    public void rowsShowTheSavedChoices() {
        EMenuSettingsUtil.setEnableCashPay(false);
        EMenuSettingsUtil.setEnableAlipayPay(true);
        RecyclerView list = open().findViewById(R.id.recycler_view);
        assertFalse(switchOf(list, "Cash at the counter").isChecked());
        assertTrue(switchOf(list, "Alipay").isChecked());
    }
}
