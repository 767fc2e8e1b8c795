/*
 * Payment settings screen whose switch codes 600 to 604 each map to one payment method flag in
 * EMenuSettingsUtil. handlingSettingEvents writes the flag from the item's checked state, and
 * onSettingResult reads the same flag back for display. For example, code 602 is stored with
 * setEnableWechat and read with enableWechat. Adding a method therefore needs its code in both
 * switches.
 */
package com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting;

import android.support.annotation.NonNull;

import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.SettingItem;

public class PaymentSettingActivity extends EMenuExtendSettingsActivity {

    private static final String TAG = "PaymentSettingActivity";

    @Override
    public void handlingSettingEvents(@NonNull SettingItem item) {
        boolean boolValue = item.isChecked();
        // Codes outside 600 to 604 are ignored.
        switch (item.getActionType()) {
            case 600:
                EMenuSettingsUtil.setEnableCashPay(boolValue);
                break;
            case 601:
                EMenuSettingsUtil.setEnableMainSweep(boolValue);
                break;
            case 602:
                EMenuSettingsUtil.setEnableWechat(boolValue);
                break;
            case 603:
                EMenuSettingsUtil.setEnableAlipayPay(boolValue);
                break;
            case 604:
                EMenuSettingsUtil.setEnableYinLian(boolValue);
                break;
        }
    }

    @Override
    public void handlingSettingEvents(@NonNull SettingItem item,
                                      String radioKey) { // NOP
    }

    @Override
    public boolean onSettingResult(SettingItem item) {
        switch (item.getActionType()) {
            case 600:
                return EMenuSettingsUtil.enableCashPay();
            case 601:
                return EMenuSettingsUtil.enableMainSweep();
            case 602:
                return EMenuSettingsUtil.enableWechat();
            case 603:
                return EMenuSettingsUtil.enableAlipay();
            case 604:
                return EMenuSettingsUtil.enableYinLian();
        }
        // Codes outside 600 to 604 take the parent's default state.
        return super.onSettingResult(item);
    }
}
