/*
 * Static helpers that push messages, shop details, payment QR codes and orders to the POS device's
 * secondary screen. Each call first looks up the screen and returns silently when there is none,
 * then maps domain models to the screen's own models before rendering. Shop info is converted once
 * and cached in a static field until clear runs.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.placeorder.secscreen.SecScreenModelMapper;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * 副屏的工具方法.
 * 对SecScreenV2的调用进行封装, 副屏不可用时直接忽略.
 */

public class SecScreenUtil {

    /**
     * Cached converted shop info; null means renderShopInfo must rebuild it from config.
     */
    private static SecScreenShopInfoModel sSecScreenShopInfoModel;

    private SecScreenUtil() {}

    /**
     * 副屏数据重置.
     */
    public static void clear() {
        SecScreenV2 secScreen = getSecScreen();
        if (secScreen == null) {
            return;
        }
        secScreen.clear();
        // Dropping the cache forces fresh shop info on the next render; when no screen is present
        // the cache is left untouched.
        sSecScreenShopInfoModel = null;
    }

    /**
     * 渲染提示文字.
     *
     * @param message 消息
     */
    public static void renderMessage(String message) {
        SecScreenV2 secScreen = getSecScreen();
        if (secScreen == null) {
            return;
        }
        secScreen.renderMessage(message);
    }

    /**
     * 渲染提示文字.
     *
     * @param stringRes 消息资源ID
     */
    public static void renderMessage(@StringRes int stringRes) {
        renderMessage(App.getContext().getString(stringRes));
    }


    /**
     * 渲染店铺信息.
     */
    public static void renderShopInfo() {
        SecScreenV2 secScreen = getSecScreen();
        if (secScreen == null) {
           return;
        }

        // The model is built only once; when shop info or params are missing the method returns
        // without caching, so a later call tries again.
        if (sSecScreenShopInfoModel == null) {
            ShopInfoModel shopInfoModel = App.getMdbConfig().getShopInfo();
            ShopParamModel shopParamModel = App.getMdbConfig().getShopParam();

            if (shopInfoModel == null || shopParamModel == null) {
                return;
            }

            // The ad list is a comma-separated string, so 'a.png,b.png' becomes two entries; the
            // interval is copied only when images are set.
            if (!TextUtils.isEmpty(shopParamModel.getPCScreeen2ADImageLst())) {
                shopInfoModel.setScreen2AdImageLst(Arrays.asList(shopParamModel.getPCScreeen2ADImageLst().split(",")));
                shopInfoModel.setScreen2AdImageIntervalTime(shopParamModel.getPCScreen2AdImageIntervalTime());
            }

            sSecScreenShopInfoModel = SecScreenModelMapper.toSecScreenShopInfoModel(shopInfoModel);
        }

        secScreen.renderShopInfo(sSecScreenShopInfoModel);
    }

    /**
     * 渲染二维码.
     *
     * @param qrCodeModel 二维码信息
     */
    public static void renderQrCode(QrCodeModel qrCodeModel) {
        SecScreenV2 secScreen = getSecScreen();
        if (secScreen == null) {
            return;
        }

        BigDecimal amount = qrCodeModel.getPayableAmount();
        String url = qrCodeModel.getQrCodeTxt();
        final String qrCodeType = qrCodeModel.getQrCodeType();
        String caption;

        // Only these two type strings get a caption; any other type renders with an empty one.
        switch (qrCodeType) {
            case "ALIPAY":
                caption = App.getContext().getString(R.string.caption_sec_screen_qr_code_alipay);
                break;
            case "WECHAT":
                caption = App.getContext().getString(R.string.caption_sec_screen_qr_code_wechat);
                break;
            default:
                caption = "";
                break;
        }

        secScreen.renderQrCode(SecScreenQrCodeModel.forQrCode(caption, amount, url));
    }

    /**
     * 渲染订单.
     *
     * @param orderModel          订单
     * @param isFromCheckout      是否来自结账
     * @param manualInputDishType 输入类型
     */
    public static void renderOrder(OrderModel orderModel, Boolean isFromCheckout, int manualInputDishType) {
        SecScreenV2 secScreen = getSecScreen();
        if (secScreen == null) {
            return;
        }
        SecScreenOrderModel secScreenOrderModel = SecScreenModelMapper.toSecScreenOrderModel(orderModel);
        // The checkout flag and input type are copied onto the mapped model as given.
        secScreenOrderModel.setIsFromCheckout(isFromCheckout);
        secScreenOrderModel.setInputType(manualInputDishType);

        secScreen.renderOrder(secScreenOrderModel);
    }

    @Nullable
    private static SecScreenV2 getSecScreen() {
        // Null when the POS object is absent or returns no screen, and each public method treats
        // null as nothing to do.
        return App.getMdbPos() != null ? App.getMdbPos().getSecScreen() : null;
    }
}
