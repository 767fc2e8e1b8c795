/*
 * Holds the app's settings in one lazily created instance backed by SpUtil key-value storage. Six
 * values are read once when the instance is built and kept in fields: environment, service type,
 * device token, shop id, shop secret and the guide-page flag. Their setters update the field and
 * write the store. The other flags are not cached: each getter reads SpUtil on every call and each
 * setter only writes it, so they reflect the store. Env and ServiceType limit the int values at
 * compile time only.
 */
package com.pelvatix.mendianbao.v2.misc;

import android.support.annotation.IntDef;

import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.placeorder.event.QuickCheckoutResultEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class Config {
    private static final String LOG_TAG = Config.class.getSimpleName();

    /**
     * isDohko is true only for ENV_DOHKO; getEnv returns whatever int was stored.
     */
    public static final int ENV_ONLINE = 0;
    public static final int ENV_DOHKO = 1;

    public static final int SERVICE_CLOUD = 0;
    public static final int SERVICE_SAAS = 1;
    public static final int SERVICE_HPOS = 2;

    /**
     * Storage keys; changing one leaves earlier saved values unreachable, so the getter falls back
     * to its default.
     */
    private static final String KEY_CONFIG_ENV = "com.pelvatix.mendianbao.v2.app.config.key_config_env";
    private static final String KEY_CONFIG_SERVICE_TYPE = "com.pelvatix.mendianbao.v2.app.config.key_config_service_type";
    private static final String KEY_CONFIG_DEVICE_TOKEN = "com.pelvatix.mendianbao.v2.app.config.key_config_device_token";
    private static final String KEY_CONFIG_SHOP_ID = "com.pelvatix.mendianbao.v2.app.config.key_config_shop_id";
    private static final String KEY_CONFIG_SHOP_SECRET = "com.pelvatix.mendianbao.v2.app.config.key_config_shop_secret";
    private static final String KEY_CONFIG_SHOW_GUIDE_PAGE_ON_LOGIN = "com.pelvatix.mendianbao.v2.app.config.key_show_guide_page_on_login";
    private static final String KEY_CONFIG_ENABLE_FOOD_PROMOTION = "com.pelvatix.mendianbao.v2.app.config.key_enable_food_promotion";
    private static final String KEY_CONFIG_ENABLE_SHOW_SIDE_DISH_WINDOW = "com.pelvatix.mendianbao.v2.app.config.key_enable_show_side_dish_window";
    private static final String KEY_CONFIG_ENABLE_AUTO_OPEN = "com.pelvatix.mendianbao.v2.app.config.key_enable_auto_open";
    private static final String KEY_CONFIG_STOP_VOICE_ON_EMENUENTRANCE = "com.pelvatix.mendianbao.v2.app.config.key_stop_voice_on_emenuentrance";
    private static final String KEY_CONFIG_ENABLE_CHECKOUT_QUICK = "com.pelvatix.mendianbao.v2.app.config.key_enable_checkout_quick";
    private static final String KEY_CONFIG_SHOP_FOOD_CATEGORY_DISPLAY = "com.pelvatix.mendianbao.v2.app.config.key_shop_food_category_two_line_shows";
    private static final String KEY_CONFIG_ENABLE_QR_PRINT = "com.pelvatix.mendianbao.v2.app.config.key_qr_print";
    private static final String KEY_CONFIG_SHOP_BIND = "com.pelvatix.mendianbao.v2.app.config.key.config_shop_bind";
    private static final String KEY_CONFIG_RECORD_MEMBER_PAY_INFORMATION = "com.pelvatix.mendianbao.v2.app.config.record_member_pay_information";

    /**
     * Field initializers run when the private constructor does, on the first getInstance call.
     * Writes to these keys made later outside this class are not seen by the fields. Defaults are
     * online and cloud.
     */
    private int mEnv = SpUtil.getInt(KEY_CONFIG_ENV, ENV_ONLINE);  //环境的判断
    private int mServiceType = SpUtil.getInt(KEY_CONFIG_SERVICE_TYPE, SERVICE_CLOUD); //服务端的一个选择

    //初始化成了Sp中保存的值
    private String mDeviceToken = SpUtil.getString(KEY_CONFIG_DEVICE_TOKEN, "");
    private String mShopId = SpUtil.getString(KEY_CONFIG_SHOP_ID, "");
    private String mShopSecret = SpUtil.getString(KEY_CONFIG_SHOP_SECRET, "");

    /**
     * Defaults to true, so the guide page is on until set false.
     */
    private boolean mShowGuidePageOnLogin = SpUtil.getBoolean(KEY_CONFIG_SHOW_GUIDE_PAGE_ON_LOGIN, true);

    /**
     * 单例模式
     */
    private Config() {
    }

    /**
     * The holder is initialised only on the first getInstance call, and the JVM runs that
     * initialisation once, so every caller gets the same instance.
     */
    private static class Holder {
        private static final Config INSTANCE = new Config();
    }

    public static Config getInstance() {
        return Holder.INSTANCE;  //静态内部类单例模式
    }

    public void setEnv(@Env int env) {
        mEnv = env;
        SpUtil.putInt(KEY_CONFIG_ENV, mEnv);  //设置环境，并保存在Sp中  配置是否线上和内测环境
    }

    @Env
    public int getEnv() {
        return mEnv;  //使用@Env来约束数据
    }

    public boolean isDohko() {
        return mEnv == ENV_DOHKO;
    }

    @ServiceType
    public int getServiceType() {
        return mServiceType;
    }

    public void setServiceType(@ServiceType int serviceType) {
        mServiceType = serviceType;
        SpUtil.putInt(KEY_CONFIG_SERVICE_TYPE, mServiceType);
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    /**
     * The field changes at once and the value is saved for the next launch.
     */
    public void setDeviceToken(String deviceToken) {
        mDeviceToken = deviceToken;
        SpUtil.putString(KEY_CONFIG_DEVICE_TOKEN, mDeviceToken);
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
        SpUtil.putString(KEY_CONFIG_SHOP_ID, mShopId);
    }

    public String getShopId() {
        return mShopId;
    }

    public void setShopSecret(String shopSecret) {
        mShopSecret = shopSecret;
        SpUtil.putString(KEY_CONFIG_SHOP_SECRET, mShopSecret);
    }

    public String getShopSecret() {
        return mShopSecret;
    }

    public void setShowGuidePageOnLogin(boolean showGuidePageOnLogin) {
        mShowGuidePageOnLogin = showGuidePageOnLogin;
        SpUtil.putBoolean(KEY_CONFIG_SHOW_GUIDE_PAGE_ON_LOGIN, mShowGuidePageOnLogin);
    }

    public boolean isShowGuidePageOnLogin() {
        return mShowGuidePageOnLogin;
    }

    /**
     * Defaults when unset: food promotion, voice stop, two-line categories, QR print, shop bind
     * and member pay record are false; quick checkout, side dish and auto open are true.
     */
    public boolean isFoodPromotionEnabled() {
        //默认值为false
        return SpUtil.getBoolean(KEY_CONFIG_ENABLE_FOOD_PROMOTION, false);
    }

    public boolean isCheckoutQuickEnabled() {
        return SpUtil.getBoolean(KEY_CONFIG_ENABLE_CHECKOUT_QUICK, true);
    }

    public void setFoodPromotionEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_ENABLE_FOOD_PROMOTION, enabled);
    }

    /**
     * The event is posted after the value is saved, so a subscriber calling isCheckoutQuickEnabled
     * sees the new value.
     */
    public void setCheckoutQuickEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_ENABLE_CHECKOUT_QUICK, enabled);
        EventBus.getDefault().post(new QuickCheckoutResultEvent());
    }

    public boolean isSideDishEnabled() {
        return SpUtil.getBoolean(KEY_CONFIG_ENABLE_SHOW_SIDE_DISH_WINDOW, true);
    }

    public void setSideDishEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_ENABLE_SHOW_SIDE_DISH_WINDOW, enabled);
    }

    public boolean isAutoOpenEnabled() {
        return SpUtil.getBoolean(KEY_CONFIG_ENABLE_AUTO_OPEN, true);
    }

    public void setAutoOpenEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_ENABLE_AUTO_OPEN, enabled);
    }

    public boolean isEmenuStopVoice() {
        return SpUtil.getBoolean(KEY_CONFIG_STOP_VOICE_ON_EMENUENTRANCE, false);
    }

    public void setEmenuStopVoice(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_STOP_VOICE_ON_EMENUENTRANCE, enabled);
    }

    public boolean isFoodCategoryTwoLineShows() {
        return SpUtil.getBoolean(KEY_CONFIG_SHOP_FOOD_CATEGORY_DISPLAY, false);
    }

    public void setFoodCategoryTwoLineShows(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_SHOP_FOOD_CATEGORY_DISPLAY, enabled);
    }

    public void setQrCodePrint(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_ENABLE_QR_PRINT, enabled);
    }

    public boolean getQrCodePrint () {
        return SpUtil.getBoolean(KEY_CONFIG_ENABLE_QR_PRINT, false);
    }

    public void setKeyConfigShopBind(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_SHOP_BIND, enabled);
    }

    public boolean getKeyConfigShopBind() {
        return SpUtil.getBoolean(KEY_CONFIG_SHOP_BIND, false);
    }


    public void setRecordMemberPayInformation(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_RECORD_MEMBER_PAY_INFORMATION, enabled);
    }

    public boolean isRecordMemberPayInformation() {
        return SpUtil.getBoolean(KEY_CONFIG_RECORD_MEMBER_PAY_INFORMATION, false);
    }

    /**
     * SOURCE retention drops these annotations after compiling; they serve only lint checks on
     * arguments and return values.
     */
    @IntDef({
            ENV_ONLINE,
            ENV_DOHKO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Env {
    }

    @IntDef({
            SERVICE_CLOUD,
            SERVICE_SAAS,
            SERVICE_HPOS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {
    }

    @Override
    public String toString() {
        // Lists only the six cached fields; flags held only in SpUtil are left out.
        return "Config(" +
                "mEnv=" + mEnv +
                ", mServiceType=" + mServiceType +
                ", mDeviceToken=" + mDeviceToken +
                ", mShopId=" + mShopId +
                ", mShopSecret=" + mShopSecret +
                ", mShowGuidePageOnLogin=" + mShowGuidePageOnLogin +
                ")";
    }
}
