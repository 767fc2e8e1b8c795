/*
 * Immutable title-and-content pair that Gson serializes to drive the secondary display. Static
 * factories build one model for each screen state from an order, shop info, a QR code or raw
 * strings. Captions and price formatting come from the app context passed in.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2;

import android.content.Context;

import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

public class TextModel {

    /**
     * This single instance is returned by forEmptyContent, and it can be shared because both of
     * its fields are final.
     */
    private static final TextModel EMPTY = forContent("", "");

    /**
     * Under Gson's default naming these field names become the JSON keys.
     */
    private final String title;
    private final String content;

    private TextModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public static TextModel forContent(String title, String content) {
        return new TextModel(title, content);
    }

    /**
     * The unpaid caption is the title, and the formatted unpaid amount is the content.
     */
    public static TextModel forOrder(Context context, SecScreenOrderModel orderInfo) {
        return new TextModel(
                context.getString(R.string.caption_mdb_pos_sec_screen_order_unpaid),
                ValueUtil.formatPrice(context, orderInfo.getUnPaidAmount())
        );
    }

    /**
     * The order is reversed here: the shop name is the title and the welcome caption is the
     * content.
     */
    public static TextModel forShopInfo(Context context, SecScreenShopInfoModel shopInfo) {
        return new TextModel(
                shopInfo.getShopName(),
                context.getString(R.string.caption_mdb_pos_sec_screen_welcome)
        );
    }

    public static TextModel forQrCode(Context context, SecScreenQrCodeModel qrCode) {
        return new TextModel(
                qrCode.getTitle(),
                ValueUtil.formatPrice(context, qrCode.getAmount())
        );
    }

    public static TextModel forEmptyContent() {
        return EMPTY;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TextModel(" +
                "title=" + getTitle() +
                ", content=" + getContent() +
                ")";
    }
}
