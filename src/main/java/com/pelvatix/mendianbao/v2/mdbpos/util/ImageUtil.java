package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files for the customer displays.
 */
public class ImageUtil {
    private static final String LOG_TAG = ImageUtil.class.getSimpleName();

    private ImageUtil() {
    }

    /**
     * Writes the bitmap as a PNG file of that name in the app's cache folder (replacing it) and
     * returns its path; null when it cannot be written.
     */
    public static String cachePngImage(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(LOG_TAG, "cachePngImage(): " + file, e);
            return null;
        }
    }
}
