/*
 * Holds one row of a settings page as parsed from JSON: a title, a style type that picks how the
 * row is drawn, an action type that tells which setting it is, a button label, a checked flag, a
 * record text and a list of radio choices. The String constants name the asset files that hold
 * each page. The int constants are the style and action codes. The isXxxStyle checks compare the
 * style type with the literal codes 100 to 104, which equal the SETTING_STYLE_TYPE_SWITCH to
 * SETTING_STYLE_TYPE_RECORD_PARENT constants.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import java.util.List;

public class SettingItem {
    /**
     * Asset names passed to LoadLocalSettingUtils.loadItem. SETTING_CONFIG is also the name used
     * by that class's one-argument loader.
     */
    public static final String SETTING_CONFIG = "top_level_setting";// 顶层
    public static final String SETTING_PAYMENT_CONFIG = "payment_setting";// 二级 付款方式
    public static final String SETTING_MEMBER_CONFIG = "member_setting_1";// 二级 是否开启会员
    public static final String SETTING_SCREENSAVER_CONFIG = "screensaver_setting";// 二级 屏保广告
    /**
     * Style codes 100 to 104 choose the row layout, and the isXxxStyle methods below test for
     * these same values.
     */
    public static final int SETTING_STYLE_TYPE_SWITCH = 100;
    public static final int SETTING_STYLE_TYPE_BUTTON = 101;
    public static final int SETTING_STYLE_TYPE_PARENT = 102;
    public static final int SETTING_STYLE_TYPE_RADIO = 103;
    public static final int SETTING_STYLE_TYPE_RECORD_PARENT = 104;

    /**
     * Codes from 500 up identify a particular setting rather than its look.
     * SettingItemAdapterWithRecordParent matches 801 against the action type.
     */
    public static final int SETTING_STYLE_TYPE_PICTURE_UPDATE = 500; // 上传图片
    public static final int SETTING_STYLE_TYPE_PARENT_REVISE_TABLE_IN_RESTAURANT = 502; // 修改餐馆餐桌（台）
    public static final int SETTING_STYLE_TYPE_TABLE_PERMISSIONS_CHECK = 501;
    public static final int SETTING_STYLE_TYPE_PRE_MEAL_CHECKOUT = 503; // 买单前操作
    public static final int SETTING_STYLE_TYPE_PAYMENT = 504;
    public static final int SETTING_STYLE_TYPE_MEMBER = 505; // 是否开启会员
    public static final int SETTING_STYLE_TYPE_SCREENSAVER = 506; // 屏保广告
    public static final int SETTING_STYLE_TYPE_BOOT_EMEMU = 507; // 开机进入电子菜谱
    public static final int SETTING_STYLE_TYPE_MEMBER_EMEMU = 508; // 开机进入会员登录页
    // 屏保广告
    public static final int SETTING_SCREENSAVER_STYLE = 800; // 播放样式
    public static final int SETTING_SCREENSAVER_FILE_DIR = 801; // 图片地址

    // 取餐机
    public static final int SETTING_STYLE_TYPE_CASH = 600; // 设置付款方式
    public static final int SETTING_STYLE_TYPE_MAIN_SWEEP = 601; // 设置主扫类型
    public static final int SETTING_STYLE_TYPE_WEIXIN = 602; // 微信
    public static final int SETTING_STYLE_TYPE_ZHIFUBAO = 603; // 支付宝
    public static final int SETTING_STYLE_TYPE_YINLIAN = 604; // 银联

    // 外卖
    public static final int SETTING_STYLE_TYPE_MEMBER_PAYMENT = 700; // 会员支付
    public static final int SETTING_STYLE_TYPE_CARD_TYPE = 701; // 卡类型
    public static final int SETTING_STYLE_TYPE_CARD_TYPE_MEMBER = 900; // 是否开启会员支付
    public static final int SETTING_STYLE_TYPE_CARD_TYPE_DELICIOUS_FOOD = 901; // 外卖平台会员卡管理
    public static final int SETTING_STYLE_TYPE_PAYMENT_TYPE = 702; // 支付方式

    /**
     * The default Gson used by LoadLocalSettingUtils maps JSON keys to these field names exactly,
     * so the asset must use keys such as mTitle and mStyleType; no annotation or naming policy
     * renames them.
     */
    private String mTitle;
    private int mStyleType;
    /**
     * The radio adapter stores the chosen key in SpUtil under this value as a string; for example,
     * 504 is stored under "504".
     */
    private int mActionType;
    private String mLableButton;
    private boolean mChecked;
    private String mRecord;
    /**
     * Choices for a radio row. SettingItemAdapterWithRadio takes the first entry's key as its
     * default, so a radio row needs at least one entry.
     */
    private List<Radio> mRadios;

    public void setActionType(int actionType) {
        mActionType = actionType;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setLableButton(String lableButton) {
        mLableButton = lableButton;
    }

    public void setRadios(List<Radio> radios) {
        mRadios = radios;
    }

    public void setRecord(String record) {
        mRecord = record;
    }

    public void setStyleType(int styleType) {
        mStyleType = styleType;
    }

    public void setTitle(String title) {

        mTitle = title;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public int getStyleType() {
        return this.mStyleType;
    }

    public int getActionType() {
        return this.mActionType;
    }

    public String getLableButton() {
        return this.mLableButton;
    }

    public boolean isChecked() {
        return this.mChecked;
    }

    public String getRecord() {
        return this.mRecord;
    }

    public List<Radio> getRadios() {
        return this.mRadios;
    }

    @Override
    public String toString() {
        return "SettingItem(mTitle=" + getTitle() + ", mStyleType=" + getStyleType() + ", mActionType=" + getActionType() + ", mLableButton=" + getLableButton() + ", mChecked=" + isChecked() + ", mRecord=" + getRecord() + ", mRadios=" + getRadios() + ")";
    }

    /**
     * Compares with literal codes rather than the constants. A style outside 100 to 104, such as
     * 504, matches none of these checks.
     */
    public boolean isSwitchStyle() {
        return 100 == mStyleType;
    }

    public boolean isButtonStyle() {
        return 101 == mStyleType;
    }

    public boolean isParentStyle() {
        return 102 == mStyleType;
    }

    public boolean isRadioStyle() {
        return 103 == mStyleType;
    }

    public boolean isLableParentStyle() {
        return 104 == mStyleType;
    }

    /**
     * One choice of a radio row: mLable is the text shown on the button, and mKey is the value
     * stored when it is picked.
     */
    public static class Radio {
        private String mLable;
        private String mKey;

        public void setKey(String key) {
            mKey = key;
        }

        public void setLable(String lable) {
            mLable = lable;
        }

        @Override
        public String toString() {
            return "SettingItem.Radio(mLable=" + getLable() + ", mKey=" + getKey() + ")";
        }

        public String getLable() {
            return this.mLable;
        }

        public String getKey() {
            return this.mKey;
        }
    }
}
