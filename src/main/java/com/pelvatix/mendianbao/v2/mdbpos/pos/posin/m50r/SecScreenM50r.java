/*
 * Drives the M50r customer display by sending commands over a singleton channel instead of drawing
 * views locally. The remote screen has regions named top, left and right. Shop info goes to the
 * top, with the logo downloaded once and cached as a PNG. The order summary goes to the right as
 * text, and messages and payment QR codes go to the left. init launches the remote app and sets up
 * its view, clear sets the view up again, and onDestroy cancels any download and shuts the app
 * down. A volatile counter for the left region lets a late QR upload callback skip drawing over
 * newer content.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenFoodModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r.util.PosinCommand;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r.util.ViceDisplayManager;
import com.pelvatix.mendianbao.v2.mdbpos.util.ImageDownloadTask;
import com.pelvatix.mendianbao.v2.mdbpos.util.ImageUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.QrCodeUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

import java.util.List;

public class SecScreenM50r implements SecScreenV2 {

    private static final String LOG_TAG = SecScreenM50r.class.getSimpleName();
    /**
     * Fixed file names mean each new logo or QR code overwrites the previous cached file.
     */
    private static final String CACHE_SHOP_LOGO_FILE_NAME = "cache_m50r_shop_logo.png";
    private static final String CACHE_QR_CODE_FILE_NAME = "cache_m50r_qr_code.png";

    private Context mContext;
    /**
     * Starts as an empty string so the equals check works before any download; it is set together
     * with mShopLogoPath only when a download succeeds.
     */
    private String mCachedShopLogoUrl = "";
    private String mShopLogoPath;

    private ImageDownloadTask mDownloadTask;

    /**
     * Each left-region render raises this counter; the QR upload callback compares it against the
     * value it captured.
     */
    private volatile int mLeftRenderVersion;

    public void init(Context ctx) {
        this.mContext = ctx;
        // Throwable is caught so a missing display service does not fail init; the error is only
        // printed and the screen may stay unlaunched.
        try {
            // 第一步 ，打开副屏应用
            ViceDisplayManager.getInstance().send(PosinCommand.openPosinLaunch());
            // 第二步  初始化页面
            ViceDisplayManager.getInstance().send(PosinCommand.iniView());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderMessage(String message) {
        Log.i(LOG_TAG, "renderMessage -- > " + message);
        try {
            // Raising the counter voids any pending QR draw. For example, renderQrCode captures 3,
            // this call makes it 4, and the upload callback then sees 3 != 4 and returns.
            mLeftRenderVersion++;
            ViceDisplayManager.getInstance().send(PosinCommand.clearView("left"));
            ViceDisplayManager.getInstance().send(PosinCommand.addLeftText(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel shopInfo) {
        final String logoUrl = shopInfo.getFullLogoUrl();
        Log.i(LOG_TAG, "logoUrl  ---> " + logoUrl);
        // Three cases follow: with no URL only the name is shown; with the same URL and a cached
        // file the file is reused; otherwise the logo is downloaded.
        if (TextUtils.isEmpty(logoUrl)) {
            renderShopInfoWithOptionalLogo(shopInfo, null);
        } else if (mCachedShopLogoUrl.equals(logoUrl) && (!TextUtils.isEmpty(mShopLogoPath))) {
            renderShopInfoWithOptionalLogo(shopInfo, mShopLogoPath);
        } else {
            // An earlier download that is still running is cancelled before a new one starts.
            if (mDownloadTask != null && mDownloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                mDownloadTask.cancel(true);
            }
            mDownloadTask = new ImageDownloadTask(new ImageDownloadTask.ImageDownloadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The cache key and path change only on success, so a failed download is
                    // retried on the next call with the same URL.
                    mCachedShopLogoUrl = logoUrl;
                    // If this yields an empty path, the cache check fails next time and the logo
                    // is downloaded again.
                    mShopLogoPath = ImageUtil.cachePngImage(mContext, bitmap, CACHE_SHOP_LOGO_FILE_NAME);
                    renderShopInfoWithOptionalLogo(shopInfo, mShopLogoPath);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed download falls back to showing the shop name only.
                    renderShopInfoWithOptionalLogo(shopInfo, null);
                }
            });
            mDownloadTask.execute(logoUrl);
        }
    }

    private void renderShopInfoWithOptionalLogo(final SecScreenShopInfoModel shopInfo, final String logoPath) {
        try {
            // Clearing the top region first keeps the old logo and name from piling up.
            ViceDisplayManager.getInstance().send(PosinCommand.clearView("top"));
            if (TextUtils.isEmpty(logoPath)) {
                Log.i(LOG_TAG, shopInfo.getShopName());
                ViceDisplayManager.getInstance().send(PosinCommand.addTopText(shopInfo.getShopName()));
            } else {
                // The upload is asynchronous and the image is added only in its callback, while
                // the name is sent immediately below, so the name may reach the screen before the
                // logo.
                ViceDisplayManager.getInstance().execute(PosinCommand.uploadFile(logoPath), s -> {
                    try {
                        ViceDisplayManager.getInstance().send(PosinCommand.addTopImage(logoPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                ViceDisplayManager.getInstance().send(PosinCommand.addTopText(shopInfo.getShopName()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        Log.i(LOG_TAG, model.toString());
        List<SecScreenFoodModel> foodList = model.getFoodList();
        StringBuilder sb = new StringBuilder();
        // Each line reads "name    /    price", followed by a separator and the total. An empty
        // food list gives two blank lines, the separator and the total.
        sb.append('\n').append('\n');
        for (int i = 0; i < foodList.size(); i++) {

            SecScreenFoodModel food = foodList.get(i);

            sb.append(food.getName())
                    .append("    /    ")
                    .append(ValueUtil.formatPrice(mContext, food.getPayPrice()))
                    .append('\n');
        }
        sb.append("---------------------------------------")
                .append('\n');
        // The total shows the model's food amount; it is not summed from the lines above.
        sb.append(mContext.getString(R.string.caption_mdb_pos_sec_screen_order_total))
                .append("    /    ")
                .append(ValueUtil.formatPrice(mContext, model.getFoodAmount()));

        try {
            ViceDisplayManager.getInstance().send(PosinCommand.clearView("right"));
            ViceDisplayManager.getInstance().send(PosinCommand.addRightText(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderQrCode(final SecScreenQrCodeModel model) {
        // The QR PNG is generated locally and then uploaded to a path on external storage, and the
        // remote image command refers to that uploaded path.
        String cachePath = QrCodeUtil.cacheQrCodePng(mContext, model.getUrl(), CACHE_QR_CODE_FILE_NAME);
        String originPath = Environment.getExternalStorageDirectory() + "/" + CACHE_QR_CODE_FILE_NAME;
        try {
            // The version is captured before the upload starts so that a later message or QR
            // render can supersede this one.
            final int version = ++mLeftRenderVersion;
            ViceDisplayManager.getInstance().send(PosinCommand.clearView("left"));
            // The left region is cleared at once, but the title, amount and image are sent only
            // after the upload completes, and only if no newer left render has happened.
            ViceDisplayManager.getInstance().execute(PosinCommand.uploadFile(cachePath, originPath), s -> {
                if (version != mLeftRenderVersion) {
                    return;
                }
                try {
                    ViceDisplayManager.getInstance().send(PosinCommand.addLeftText(model.getTitle()));
                    ViceDisplayManager.getInstance().send(PosinCommand.addLeftText(
                            mContext.getString(R.string.caption_mdb_pos_sec_screen_order_total) +
                                    ValueUtil.formatPrice(mContext, model.getAmount())
                    ));
                    ViceDisplayManager.getInstance().send(PosinCommand.addLeftImage(CACHE_QR_CODE_FILE_NAME, originPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        try {
            // Sending the init-view command again resets every region, while the cached logo URL
            // and path are kept for the next shop-info render.
            ViceDisplayManager.getInstance().send(PosinCommand.iniView());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancel is requested whatever the task's state, unlike renderShopInfo, which cancels only
        // a running task.
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
            mDownloadTask = null;
        }
        try {
            // 关闭应用
            ViceDisplayManager.getInstance().send(PosinCommand.shutdownPosinLaunch());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
