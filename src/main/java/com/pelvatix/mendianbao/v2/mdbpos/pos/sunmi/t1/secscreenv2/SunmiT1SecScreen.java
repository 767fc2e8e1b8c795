/*
 * Drives the customer-facing secondary display through a DSKernel connection by turning each
 * render call into a JSON text model. Plain text states (clear, message, order, shop info without
 * a logo) go out as a show-text data packet. Shop info with a logo, and QR codes, go out as a file
 * transfer; its success callback then sends a QRCODE command carrying the transfer's task id. Shop
 * logos are downloaded asynchronously and cached under a fixed file name, keyed by the URL of the
 * last successful download. init must run before any render method, since every one of them uses
 * the context or kernel it sets, and onDestroy releases the kernel and cancels a pending download.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2.util.DataModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2.util.UPacketFactory;
import com.pelvatix.mendianbao.v2.mdbpos.util.ImageDownloadTask;
import com.pelvatix.mendianbao.v2.mdbpos.util.ImageUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.QrCodeUtil;

import sunmi.ds.DSKernel;
import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class SunmiT1SecScreen implements SecScreenV2 {

    private static final String LOG_TAG = "SunmiT1SecScreen";

    /**
     * Fixed cache file names give one slot for the logo and one for the QR code, and the same name
     * is passed on every call.
     */
    private static final String CACHE_SHOP_LOGO_FILE_NAME = "cache_t1_shop_logo.png";
    private static final String CACHE_QR_CODE_FILE_NAME = "cache_t1_qr_code.png";

    private Context mContext;
    private DSKernel mDSKernel;

    private ImageDownloadTask mDownloadTask;
    /**
     * Set together with mCachedShopLogoUrl, and only after a successful download.
     */
    private String mShopLogoPath;
    /**
     * The empty starting value means the first non-empty logo URL can never match, so it is always
     * downloaded.
     */
    private String mCachedShopLogoUrl = "";

    private static final Gson sGson = new Gson();

    public void init(Context context) {
        mContext = context;

        mDSKernel = DSKernel.newInstance();
        // The connection callback only logs, and no render method checks or waits for the
        // connection state before sending.
        mDSKernel.init(context, new IConnectionCallback() {
            @Override
            public void onDisConnect() {
                Log.v(LOG_TAG, "IConnectionCallback onDisConnect()");
            }

            @Override
            public void onConnected(ConnState connState) {
                Log.v(LOG_TAG, "IConnectionCallback onConnected(): state = " + connState);
            }
        });
    }

    @Override
    public void clear() {
        // Sends the shared empty model, which has a blank title and blank content.
        renderTextModel(TextModel.forEmptyContent());
    }

    @Override
    public void renderMessage(String message) {
        // The message becomes the title, and the content line is empty.
        renderTextModel(TextModel.forContent(message, ""));
    }

    @Override
    public void renderShopInfo(final SecScreenShopInfoModel shopInfo) {
        final String logoUrl = shopInfo.getFullLogoUrl();
        Log.v(LOG_TAG, "renderShopInfo(): mCachedShopLogoUrl = " + mCachedShopLogoUrl + ", logoUrl = " + logoUrl);

        // There are three cases. With no logo URL, only text is shown. If the URL equals the last
        // successfully downloaded one and a cached path exists, that file is reused. Otherwise a
        // new download starts. For example, two calls with the same URL download once, provided
        // the first download finished before the second call.
        if (TextUtils.isEmpty(logoUrl)) {
            renderShopInfoWithOptionalLogo(shopInfo, null);
        } else if (mCachedShopLogoUrl.equals(logoUrl) && !TextUtils.isEmpty(mShopLogoPath)) {
            Log.v(LOG_TAG, "renderShopInfo(): Rendering cached logo");
            renderShopInfoWithOptionalLogo(shopInfo, mShopLogoPath);
        } else {
            Log.v(LOG_TAG, "renderShopInfo(): Downloading logo");

            // Only a task still in RUNNING status is cancelled before it is replaced by the new
            // download.
            if (mDownloadTask != null && mDownloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                mDownloadTask.cancel(true);
            }

            mDownloadTask = new ImageDownloadTask(new ImageDownloadTask.ImageDownloadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Log.v(LOG_TAG, "renderShopInfo(): Download complete");

                    // The cache key and path are updated only here. On error the cache is left as
                    // it was and the shop info is not rendered at all.
                    mCachedShopLogoUrl = logoUrl;
                    mShopLogoPath = ImageUtil.cachePngImage(
                            mContext,
                            bitmap,
                            CACHE_SHOP_LOGO_FILE_NAME
                    );

                    renderShopInfoWithOptionalLogo(shopInfo, mShopLogoPath);
                }

                @Override
                public void onError(Throwable e) {
                    Log.w(LOG_TAG, "renderShopInfo(): Failed to load shop info image", e);
                }
            });

            mDownloadTask.execute(logoUrl);
        }
    }

    private void renderShopInfoWithOptionalLogo(SecScreenShopInfoModel shopInfo, String logoPath) {
        Log.v(LOG_TAG, "renderShopInfoWithOptionalLogo(): Rendering shop info");

        final TextModel textModel = TextModel.forShopInfo(mContext, shopInfo);

        // A null or empty path falls back to the plain show-text packet, so no logo is sent.
        if (TextUtils.isEmpty(logoPath)) {
            renderTextModel(textModel);
        } else {
            String str = sGson.toJson(textModel);
            // The serialized text model travels as the string that accompanies the logo file.
            mDSKernel.sendFile(DSKernel.getDSDPackageName(), str, logoPath, new ISendCallback() {
                @Override
                public void onSendSuccess(long taskId) {
                    // The logo path reuses the QRCODE data model with empty data, exactly as
                    // renderQrCode does, and passes the transfer's task id to sendCMD.
                    String json = UPacketFactory.createJson(DataModel.QRCODE, "");
                    mDSKernel.sendCMD(DSKernel.getDSDPackageName(), json, taskId, null);
                }

                @Override
                public void onSendFail(int i, String s) {
                    // Failures are only logged, and nothing is retried.
                    Log.e(LOG_TAG, "onSendFail(): i = " + i + ", s = " + s);
                }

                @Override
                public void onSendProcess(long l, long l1) {
                    Log.v(LOG_TAG, "onSendProcess(): l = " + l + ", l1 = " + l1);
                }
            });
        }
    }

    @Override
    public void renderOrder(SecScreenOrderModel orderInfo) {
        renderTextModel(TextModel.forOrder(mContext, orderInfo));
    }

    @Override
    public void renderQrCode(final SecScreenQrCodeModel qrCode) {
        // The QR image is generated and cached within this call, and the returned path is what
        // gets sent.
        final String qrCodePath = QrCodeUtil.cacheQrCodePng(mContext, qrCode.getUrl(), CACHE_QR_CODE_FILE_NAME);

        // The title comes from the QR code model, and the content is its formatted amount.
        TextModel textModel = TextModel.forQrCode(mContext, qrCode);

        final String textModelStr = sGson.toJson(textModel);

        mDSKernel.sendFile(DSKernel.getDSDPackageName(), textModelStr, qrCodePath, new ISendCallback() {
            @Override
            public void onSendSuccess(long taskId) {
                Log.v(LOG_TAG, "renderQrCode IReceiveCallback onSendSuccess(): taskId = " + taskId + ", url = " + qrCode.getUrl());
                String json = UPacketFactory.createJson(DataModel.QRCODE, "");
                mDSKernel.sendCMD(DSKernel.getDSDPackageName(), json, taskId, null);
            }

            @Override
            public void onSendFail(int i, String s) {
                Log.e(LOG_TAG, "onSendFail(): i = " + i + ", s = " + s);
            }

            @Override
            public void onSendProcess(long l, long l1) {
                Log.v(LOG_TAG, "onSendProcess(): l = " + l + ", l1 = " + l1);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the kernel and cancels any download task that was started, so no later logo
        // callback is left pending.
        mDSKernel.onDestroy();

        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
        }
    }

    /**
     * This is the common path for text-only screens: serialize the model, then wrap it in a
     * show-text packet addressed to the display's package.
     */
    private void renderTextModel(TextModel textModel) {
        String json = sGson.toJson(textModel);
        DataPacket dataPacket = UPacketFactory.buildShowText(DSKernel.getDSDPackageName(), json, null);
        mDSKernel.sendData(dataPacket);
    }
}
