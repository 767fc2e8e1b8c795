package com.pelvatix.mendianbao.v2.misc;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen density helpers. The screens are laid out for a landscape width of DESIGN_WIDTH_DP; on a
 * landscape screen the density is set so its width measures that many dp.
 */
public class DpiUtil {

    private static final float DESIGN_WIDTH_DP = 1024f;

    private DpiUtil() {
    }

    public static Context adjustDpiAuto(Context context) {
        if (context == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && metrics.widthPixels > 0) {
            float density = metrics.widthPixels / DESIGN_WIDTH_DP;
            float fontScale = metrics.scaledDensity / metrics.density;
            metrics.density = density;
            metrics.scaledDensity = density * fontScale;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            // kept in the configuration too, so a context made from it (the chosen language's) has it
            context.getResources().getConfiguration().densityDpi = metrics.densityDpi;
        }
        return context;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
