/*
 * Top-level e-menu settings popup. The Builder loads the items stored under the key
 * top_level_setting, adds them and shows the popup full screen while building. Each item's action
 * type decides its behaviour. Switch codes read and write flags in EMenuSettingsUtil. Other codes
 * open the food image cache dialog or start a second-level settings activity with a setting_item
 * key and a title in its extras. handlingSettingEvents runs when an item is acted on and
 * onSettingResult supplies the displayed switch state, so both switches must map a code to the
 * same flag.
 */
package com.pelvatix.mendianbao.v2.emenu.settings.toplevelsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.CacheFoodImageDialog;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.settings.EMenuExtendSettingsPopup;
import com.pelvatix.mendianbao.v2.emenu.settings.LoadLocalSettingUtils;
import com.pelvatix.mendianbao.v2.emenu.settings.SettingItem;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.MemberSettingActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.PaymentSettingActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.ScreensaverSettingActivity;

import java.util.List;

public class TopLevelSetting extends EMenuExtendSettingsPopup {

    private static final String TAG = "TopLevelSetting";

    private TopLevelSetting(Context context, int captionResId) {
        super(context, captionResId);
    }

    /**
     * 处理设置项点击事件
     *
     * @param item 设置项实体对象
     */
    @Override
    public void handlingSettingEvents(SettingItem item) {
        // Read once for every case; codes that open a dialog or screen ignore it.
        boolean boolValue = item.isChecked();
        // Codes not listed here fall through with no action.
        switch (item.getActionType()) {
            case 500:
                showCacheFoodImageDialog();
                break;
            case 501:
                EMenuSettingsUtil.setVerifyTransferTable(boolValue);
                break;
            case 502:
                EMenuSettingsUtil.setAllowTransferTableInMenu(boolValue);
                break;
            case 503:
                EMenuSettingsUtil.setPreMealCheckoutTableInMenu(boolValue);
                break;
            case 504:
                gotoPaymentSettingPopup();
                break;
            case 505:
                gotoMemberSettingPopup();
                break;
            case 506:
                gotoScreensaverSettingPopup();
                break;
            case 507:
                EMenuSettingsUtil.setBootEmenu(boolValue);
                break;
            case 508:
                EMenuSettingsUtil.setMenberEm(boolValue);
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
        // Codes 500, 504, 505 and 506 open screens instead of holding a flag, so they are absent
        // here and take the parent's default.
        switch (item.getActionType()) {
            case 501:
                return EMenuSettingsUtil.verifyTransferTable();
            case 502:
                return EMenuSettingsUtil.allowTransferTableInMenu();
            case 503:
                return EMenuSettingsUtil.allowPreMealCheckoutTableInMenu();
            case 507:
                return EMenuSettingsUtil.allowBootEmenu();
            case 508:
                return EMenuSettingsUtil.getMenberEm();
        }
        return super.onSettingResult(item);
    }

    private void showCacheFoodImageDialog() {
        new CacheFoodImageDialog(mContext).show();
    }

    private void gotoPaymentSettingPopup() {
        Intent intent = new Intent(mContext, PaymentSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("setting_item", "payment_setting");
        // The opened activity receives two string extras: the setting_item key and a caption
        // string resolved from resources here.
        bundle.putString("title", mContext.getString(R.string.caption_emenu_payment_settings));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到会员设置界面
     */
    private void gotoMemberSettingPopup() {
        Intent intent = new Intent(mContext, MemberSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("setting_item", "member_setting_1");
        bundle.putString("title", mContext.getString(R.string.caption_emenu_member_settings));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private void gotoScreensaverSettingPopup() {
        Intent intent = new Intent(mContext, ScreensaverSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("setting_item", "screensaver_setting");
        bundle.putString("title", mContext.getString(R.string.caption_emenu_screensaver_settings));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static class Builder {
        private Context context;
        private final List<SettingItem> mSettingItems;
        private View mView;

        public Builder(Context context, View contentView) {
            this.context = context;
            mView = contentView;
            // Items are loaded when the Builder is created, not when build() runs.
            mSettingItems = LoadLocalSettingUtils.loadItem(context, "top_level_setting");
        }

        public TopLevelSetting build() {
            TopLevelSetting popup = new TopLevelSetting(context, R.string.caption_emenu_settings);
            popup.addSettingItem(mSettingItems);
            // build() also shows the popup at once, anchored on the given view with Gravity.FILL
            // and zero offsets, so callers get an already visible popup.
            popup.showAtLocation(mView, Gravity.FILL, 0, 0);
            return popup;
        }
    }
}
