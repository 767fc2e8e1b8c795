/*
 * Turns a relative image path into a full address that carries a requested size, choosing one of
 * two base addresses by the path's prefix. Each base is passed through MdbConfig.onWebServer
 * before use.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;

public class ImageUrlUtil {

    private static final String ALI_BASE_IMAGE_URL = "http://res.shop-images.example/";
    private static final String HLL_BASE_IMAGE_URL = "http://img1.shop-images.example/";


    /**
     * Returns true only for non-empty paths that begin with "basicdoc/".
     */
    public static boolean isAliServerImage(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) return false;
        return imgPath.startsWith("basicdoc/");
    }

    public static String resizeImageUrl(String relativePath, int width, int height) {

        // Negative sizes throw even when the path is empty. Zero is accepted.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("illegal width or height");
        }

        if (TextUtils.isEmpty(relativePath))
            return "";

        if (isAliServerImage(relativePath)) {
            return MdbConfig.onWebServer(ALI_BASE_IMAGE_URL) + relativePath + "?x-oss-process=image/resize,w_"
                    + width + ",h_" + height;
        } else {

            StringBuilder sb = new StringBuilder();

            // The size is inserted at the first '.', so "pic/a.jpg" at 100 by 80 becomes the base
            // followed by "pic/a=100x80).jpg". A path with no '.' gets no size at all.
            int index = relativePath.indexOf('.');
            if (index != -1) {
                sb.append(MdbConfig.onWebServer(HLL_BASE_IMAGE_URL)).append(relativePath.substring(0, index))
                        .append("=").append(width).append("x").append(height).append(")")
                        .append(relativePath.substring(index));
            } else {
                sb.append(MdbConfig.onWebServer(HLL_BASE_IMAGE_URL)).append(relativePath);
            }

            return sb.toString();
        }
    }
}
