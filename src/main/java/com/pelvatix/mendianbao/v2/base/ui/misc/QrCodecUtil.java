/*
 * Renders a string as a square QR code bitmap with ZXing, 250 dp on each side. encode never
 * returns null: if encoding fails, it logs the error and returns an empty bitmap of the same size.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QrCodecUtil {

    private static final String LOG_TAG = QrCodecUtil.class.getSimpleName();
    /**
     * Converted to pixels once, when the class loads.
     */
    private static final int DEFAULT_SIZE = (int) ViewUtil.dpToPx(250f);

    private QrCodecUtil() {
    }

    public static Bitmap encode(String content) {
        BarcodeEncoder encoder = new BarcodeEncoder();
        try {
            BitMatrix bitMatrix = encoder.encode(content, BarcodeFormat.QR_CODE, DEFAULT_SIZE, DEFAULT_SIZE);
            return encoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            Log.e(LOG_TAG, "buildQrCodeImage(): Decode failed", e);
        }
        return Bitmap.createBitmap(DEFAULT_SIZE, DEFAULT_SIZE, Bitmap.Config.ARGB_8888);
    }
}
