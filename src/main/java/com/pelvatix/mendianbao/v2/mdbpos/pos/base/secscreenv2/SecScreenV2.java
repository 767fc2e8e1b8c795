/*
 * Operations for driving a customer-facing secondary screen: showing a text message, shop info,
 * the current order or a payment QR code, plus clear and destroy hooks.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;

/**
 * 客显V2需要操作的接口
 */
public interface SecScreenV2 {
    void renderMessage(String msg);

    void renderShopInfo(SecScreenShopInfoModel model);

    void renderOrder(SecScreenOrderModel model);

    void renderQrCode(SecScreenQrCodeModel model);

    void onDestroy();

    void clear();

}
