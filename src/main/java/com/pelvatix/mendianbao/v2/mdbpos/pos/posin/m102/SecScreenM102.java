/*
 * Maps order renders onto the M102 LED customer display and ignores shop info, QR codes and
 * messages. It remembers the last checkout input type in mInputType across renders, which decides
 * whether the unpaid amount keeps showing; order status 40 resets that type and blanks the
 * display. init must run first so mContext is set for price formatting.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m102;

import android.content.Context;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

public class SecScreenM102 implements SecScreenV2 {
    private int mInputType = 0;

    private Context mContext;

    public void init(Context context) {
        mContext = context;
        PosinM102SecScreenUtils.init();
    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel model) {

    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        if (40 == model.getOrderStatus()) {
            mInputType = 0;
            PosinM102SecScreenUtils.ledClear();
        } else {
            // Any status other than 40 shows the real total on the total line before the payment
            // logic runs.
            PosinM102SecScreenUtils.ledDisplayTotal(
                    ValueUtil.formatPrice(mContext, model.getTotalPayPriceReal()));


            if (model.getIsFromCheckout() && model.getUnPaidAmount() != null) {
                // A checkout render with input type 1 and an unpaid amount of 5 sends the payment
                // line twice: once here and again below, since mInputType is now 1.
                mInputType = model.getInputType();
                PosinM102SecScreenUtils.ledDisplayPayment(
                        ValueUtil.formatPrice(mContext, model.getUnPaidAmount()));
            }


            // This uses the stored type, so with type 1 or 2 and an unpaid amount it runs even when
            // this render is not from checkout.
            if ((1 == mInputType
                    || 2 == mInputType) && model.getUnPaidAmount() != null) {
                PosinM102SecScreenUtils.ledDisplayPayment(
                        ValueUtil.formatPrice(mContext, model.getUnPaidAmount()));
            }
        }
    }

    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {

    }

    @Override
    public void renderMessage(String s) {

    }

    @Override
    public void clear() {
        PosinM102SecScreenUtils.ledClear();
    }

    @Override
    public void onDestroy() {
        PosinM102SecScreenUtils.ledClear();
    }
}
