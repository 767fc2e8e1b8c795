/*
 * Holds static getters and setters for the e-menu's device settings: member mode, table transfer,
 * pre-meal checkout, payment methods, screensaver folder, starting on boot, and the stored
 * employee login. Each value is read and written through SpUtil under a fixed key string, and each
 * getter passes its own default for when nothing has been stored. AutoLoginUtil reads the code and
 * password stored here to decide whether to log in automatically.
 */
package com.pelvatix.mendianbao.v2.emenu.misc;

import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;

public class EMenuSettingsUtil {
    private EMenuSettingsUtil() {
    }

    /**
     * These strings are the stored keys themselves, so renaming one means values saved under the
     * old string are no longer read.
     */
    public static final String KEY_EMEMU_MEMBER_EMENU = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_menber_emenu";
    public static final String KEY_EMEMU_VERIFY_TRANSFER_TABLE = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_verify_transfer_table";
    public static final String KEY_EMEMU_ALLOW_TRANSFER_TABLE_IN_MENU = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_allow_transfer_table_in_menu";
    /**
     * The two literals join into a single constant key; the split does not change the stored name.
     */
    public static final String KEY_EMEMU_ENABLE_PRE_MEAL_CHECKOUT = "com.pelvatix.mendianbao.v2.emenu.misc." +
            "emenu_pre_meal_checkout";
    public static final String KEY_EMEMU_ENABLE_ALIPAY = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_enable_alipay";
    public static final String KEY_EMEMU_ENABLE_WECHAT = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_enable_wechat";
    public static final String KEY_EMEMU_ENABLE_MEMBER_PAY = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_enable_member_pay";
    public static final String KEY_EMEMU_ENABLE_CASH_PAY = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_enable_cash_pay";
    public static final String KEY_EMEMU_ENABLE_MAIN_SWEEP = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_main_sweep";
    public static final String KEY_EMEMU_ENABLE_YINLIAN = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_yinlian";

    public static final String KEY_EMEMU_SCREENSAVER_FILE_DIR = "com.pelvatix.mendianbao.v2.emenu.misc" +
            ".emenu_screensaver_file_dir";

    public static final String KEY_EMEMU_BOOT_EMENU = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_boot_emenu";


    public static final String KEY_EMEMU_EMP_CODE = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_emp_code";
    public static final String KEY_EMEMU_EMP_PWD = "com.pelvatix.mendianbao.v2.emenu.misc.emenu_emp_pwd";

    /**
     * Defaults to true, so member e-menu mode is on until a false is stored.
     */
    public static boolean getMenberEm() {
        return SpUtil.getBoolean(KEY_EMEMU_MEMBER_EMENU, true);
    }

    public static void setMenberEm(boolean menberEm) {
        SpUtil.putBoolean(KEY_EMEMU_MEMBER_EMENU, menberEm);
    }

    /**
     * Defaults to true, so table transfers need verification until switched off.
     */
    public static boolean verifyTransferTable() {
        return SpUtil.getBoolean(KEY_EMEMU_VERIFY_TRANSFER_TABLE, true);
    }

    public static void setVerifyTransferTable(boolean verifyTransferTable) {
        SpUtil.putBoolean(KEY_EMEMU_VERIFY_TRANSFER_TABLE, verifyTransferTable);
    }

    /**
     * Defaults to false, unlike the verification flag above, so transfer from the menu stays off
     * until enabled.
     */
    public static boolean allowTransferTableInMenu() {
        return SpUtil.getBoolean(KEY_EMEMU_ALLOW_TRANSFER_TABLE_IN_MENU, false);
    }

    public static void setAllowTransferTableInMenu(boolean allowTransferTableInMenu) {
        SpUtil.putBoolean(KEY_EMEMU_ALLOW_TRANSFER_TABLE_IN_MENU, allowTransferTableInMenu);
    }

    /**
     * This setter and allowPreMealCheckoutTableInMenu share KEY_EMEMU_ENABLE_PRE_MEAL_CHECKOUT
     * even though their names differ, so they form one pair.
     */
    public static void setPreMealCheckoutTableInMenu(boolean preMealCheckoutTableInMenu) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_PRE_MEAL_CHECKOUT, preMealCheckoutTableInMenu);
    }

    public static boolean allowPreMealCheckoutTableInMenu() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_PRE_MEAL_CHECKOUT, false);
    }

    /**
     * Alipay, WeChat, cash, main sweep and YinLian all default to true; member pay is the only
     * payment switch here that defaults to false.
     */
    public static boolean enableAlipay() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_ALIPAY, true);
    }

    /**
     * This setter pairs with enableAlipay through KEY_EMEMU_ENABLE_ALIPAY despite its different
     * name.
     */
    public static void setEnableAlipayPay(boolean enableAlipay) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_ALIPAY, enableAlipay);
    }

    public static boolean enableWechat() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_WECHAT, true);
    }

    public static void setEnableWechat(boolean enableWechat) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_WECHAT, enableWechat);
    }

    /**
     * Defaults to false, so member pay is hidden until it is stored as true.
     */
    public static boolean enableMemberPay() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_MEMBER_PAY, false);
    }

    public static void setEnableMemberPay(boolean enableMemberPay) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_MEMBER_PAY, enableMemberPay);
    }

    public static boolean enableCashPay() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_CASH_PAY, true);
    }

    public static void setEnableCashPay(boolean enableCashPay) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_CASH_PAY, enableCashPay);
    }

    public static boolean enableMainSweep() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_MAIN_SWEEP, true);
    }

    public static void setEnableMainSweep(boolean enableSweep) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_MAIN_SWEEP, enableSweep);
    }

    public static boolean enableYinLian() {
        return SpUtil.getBoolean(KEY_EMEMU_ENABLE_YINLIAN, true);
    }

    public static void setEnableYinLian(boolean enableYinLian) {
        SpUtil.putBoolean(KEY_EMEMU_ENABLE_YINLIAN, enableYinLian);
    }

    /**
     * Returns "" when no folder has been stored, so callers have to treat "" as no folder chosen.
     */
    public static String getScreensaverFileDir() {
        return SpUtil.getString(KEY_EMEMU_SCREENSAVER_FILE_DIR, "");
    }

    public static void setScreensaverFileDir(String screensaverFileDir) {
        SpUtil.putString(KEY_EMEMU_SCREENSAVER_FILE_DIR, screensaverFileDir);
    }

    public static void setBootEmenu(boolean isBoot) {
        SpUtil.putBoolean(KEY_EMEMU_BOOT_EMENU, isBoot);
    }

    /**
     * Defaults to false, so the e-menu does not start on boot until setBootEmenu(true) has been
     * called.
     */
    public static boolean allowBootEmenu() {
        return SpUtil.getBoolean(KEY_EMEMU_BOOT_EMENU, false);
    }

    /**
     * The "" default makes AutoLoginUtil.validate open the manual login dialog instead of sending
     * a request.
     */
    public static String getEmenCode() {
        return SpUtil.getString(KEY_EMEMU_EMP_CODE, "");
    }

    public static void setEmenCode(String code) {
        SpUtil.putString(KEY_EMEMU_EMP_CODE, code);
    }

    /**
     * Pairs with getEmenCode; an empty value here also sends AutoLoginUtil to the manual dialog,
     * even when a code is stored.
     */
    public static String getEmenPwd() {
        return SpUtil.getString(KEY_EMEMU_EMP_PWD, "");
    }

    public static void setEmenPwd(String pwd) {
        SpUtil.putString(KEY_EMEMU_EMP_PWD, pwd);
    }

}
