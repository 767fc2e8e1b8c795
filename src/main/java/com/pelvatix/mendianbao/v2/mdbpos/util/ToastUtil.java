/*
 * Shows a string resource as a short toast in the given context.
 */
package com.pelvatix.mendianbao.v2.mdbpos.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain short toasts.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
