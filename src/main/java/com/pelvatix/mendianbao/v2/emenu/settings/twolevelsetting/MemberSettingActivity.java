/*
 * Member settings screen with a single switch code, 700, that turns member payment on or off
 * through EMenuSettingsUtil. handlingSettingEvents writes the flag when the switch changes, and
 * onSettingResult reads the same flag back to show it.
 */
package com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting;

import android.support.annotation.NonNull;

import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.SettingItem;

public class MemberSettingActivity extends EMenuExtendSettingsActivity {

    private static final String TAG = "MemberSettingActivity";

    /**
     * 处理设置项点击事件
     *
     * @param item 设置项实体对象
     */
    @Override
    public void handlingSettingEvents(@NonNull SettingItem item) {
        boolean boolValue = item.isChecked();
        switch (item.getActionType()) {
            case 700:
                EMenuSettingsUtil.setEnableMemberPay(boolValue);
                break;
        }
    }

    /**
     * 处理设置项内容显示
     *
     * @param item 设置项实体对象
     * @return T：选中，F：未选中，默认值
     */
    @Override
    public boolean onSettingResult(SettingItem item) {
        switch (item.getActionType()) {
            case 700:
                return EMenuSettingsUtil.enableMemberPay();
        }
        // Any code other than 700 takes the parent's default state.
        return super.onSettingResult(item);
    }

    @Override
    public void handlingSettingEvents(@NonNull SettingItem item, String radioKey) {
        // NOP
    }
}
