package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code pictures for the customer displays.
 */
public class QrCodeUtil {
    private static final String LOG_TAG = QrCodeUtil.class.getSimpleName();

    private static final int DEFAULT_SIZE = 400;

    private QrCodeUtil() {
    }

    public static Bitmap generateQrCode(String content) {
        return generateQrCode(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    /**
     * A black on white QR code of the content, centred in a picture of the given size (e.g. a
     * 128 x 40 LCD); null when the content cannot be encoded.
     */
    public static Bitmap generateQrCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content == null ? "" : content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(LOG_TAG, "generateQrCode(): " + content, e);
            return null;
        }
    }

    /**
     * Writes the content's QR code as a PNG file of that name in the cache folder and returns its
     * path (null on failure).
     */
    public static String cacheQrCodePng(Context context, String content, String fileName) {
        return ImageUtil.cachePngImage(context, generateQrCode(content), fileName);
    }
}
