/*
 * Shows a list of strings as a dialog placed directly under a given view, sized to a chosen width,
 * and reports the tapped row to a callback. buildDialog positions the dialog window from the
 * target's screen location, fills a list view with the strings, and wires each tap to call the
 * listener and then dismiss. showDialog builds one as wide as the target and shows it.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class DialogUtil {

    private DialogUtil() {
    }

    @SuppressLint("RtlHardcoded")
    public static AlertDialog buildDialog(
            final Context context, final List<String> list, View target,
            final int dialogWidth, final OnItemClickListener onItemClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_dialog).create();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            int[] location = new int[2];
            target.getLocationOnScreen(location);

            WindowManager.LayoutParams lp = window.getAttributes();
            // LEFT and TOP gravity make lp.x and lp.y offsets from the top-left corner, so the
            // dialog's left edge lines up with the target's left edge.
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.width = dialogWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.x = location[0];

            int statusBarHeight = -1;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            // location[1] is measured from the top of the screen, so the status bar height is
            // subtracted. For example, a target at screen y 300 that is 80 px tall, with a 72 px
            // status bar, gives lp.y of 308.
            lp.y = location[1] + target.getHeight() - statusBarHeight;
            window.setAttributes(lp);
        }

        View popView = LayoutInflater.from(context).inflate(R.layout.popup_common_list, null);
        ListView listView = popView.findViewById(R.id.list);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, R.layout.item_common_popup_list, R.id.tv_text, list);
        listView.setAdapter(adapter);
        // The listener runs before dismiss, and position is the index into the list that was
        // passed in.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            onItemClickListener.onClick(v, position);
            dialog.dismiss();
        });

        dialog.setView(popView);
        return dialog;
    }

    public static void showDialog(
            Context context, View target, List<String> list, OnItemClickListener onItemClickListener) {
        // target.getWidth() is 0 until the target has been laid out, so the dialog only matches
        // the target's width when this is called after layout.
        AlertDialog dialog = buildDialog(context, list, target, target.getWidth(), onItemClickListener);
        dialog.show();
    }

    /**
     * Receives the tapped row view and its index into the list given to the dialog.
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
