/*
 * Shows short, centred toasts with a success or error icon above the message. On API 25 it adds
 * the icon to the standard makeText toast. On every other level it inflates its own layout and
 * shows it through one static Toast, cancelling the old one first so a new message replaces it
 * instead of queueing behind it. The int overloads resolve a string resource first and ignore any
 * exception.
 */
package com.pelvatix.mendianbao.common.ui.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatix.mendianbao.common.ui.R;

public class ToastUtil {
    /**
     * Used only by the custom-layout branches. The API 25 branch neither reads nor sets it, so
     * toasts shown there are not cancelled by later calls.
     */
    private static Toast mToast;

    public static void showPositiveIconToast(Context context, CharSequence text) {
        // On API 25 the icon is added to the system toast view instead of using a custom view
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.mdbui_ic_toast_succes);
            // The cast depends on the default makeText view being a LinearLayout; any other view
            // type throws ClassCastException.
            LinearLayout toastView = (LinearLayout) toast.getView();
            toastView.setOrientation(LinearLayout.VERTICAL);
            // Index 0 places the icon before the text, which, once the orientation is vertical,
            // puts it above.
            toastView.addView(imageView, 0);
            // These padding values are raw pixels, not dp.
            toastView.setPadding(100, 30, 100, 30);
            toast.show();
        }
        else {
            // Inflated with a null parent because a toast view has no parent, so the root's layout
            // params from XML are not applied.
            View toastView = LayoutInflater.from(context).inflate(R.layout.mdbui_view_toast_info, null);
            ImageView imageIcon = toastView.findViewById(R.id.iv_icon);
            imageIcon.setImageResource(R.drawable.mdbui_ic_toast_succes);
            TextView textMessage = toastView.findViewById(R.id.tv_msg);
            textMessage.setText(text);

            // Cancelling first removes the previous toast right away, so the new one shows at once
            // instead of after the old one's duration.
            if (mToast != null) mToast.cancel();
            mToast = new Toast(context);
            mToast.setView(toastView);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    public static void showPositiveIconToast(Context context, int resId) {
        try {
            // getText throws Resources.NotFoundException for an unknown id, and the catch turns
            // that, or any failure while showing, into no toast.
            showPositiveIconToast(context, context.getText(resId));
        } catch (Exception ignored) {}
    }

    /**
     * Follows the same flow as the positive toast and differs only in using the error icon.
     */
    public static void showNegativeIconToast(Context context, CharSequence text) {
        // On API 25 the icon is added to the system toast view instead of using a custom view
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.mdbui_ic_toast_error);
            LinearLayout toastView = (LinearLayout) toast.getView();
            toastView.setOrientation(LinearLayout.VERTICAL);
            toastView.addView(imageView, 0);
            toastView.setPadding(100, 30, 100, 30);
            toast.show();
        }
        else {
            View toastView = LayoutInflater.from(context).inflate(R.layout.mdbui_view_toast_info, null);
            ImageView imageIcon = toastView.findViewById(R.id.iv_icon);
            imageIcon.setImageResource(R.drawable.mdbui_ic_toast_error);
            TextView textMessage = toastView.findViewById(R.id.tv_msg);
            textMessage.setText(text);

            if (mToast != null) mToast.cancel();
            mToast = new Toast(context);
            mToast.setView(toastView);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    public static void showNegativeIconToast(Context context, int resId) {
        try {
            showNegativeIconToast(context, context.getText(resId));
        } catch (Exception ignored) {}
    }
}
