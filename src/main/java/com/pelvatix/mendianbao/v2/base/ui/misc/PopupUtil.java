/*
 * Shows a list of strings as a drop-down popup under a view and reports the tapped row to a
 * callback. It uses the same list layout as DialogUtil but in a PopupWindow. buildPopupWindow sets
 * the size, the touch behavior and the list, and showPopupWindow builds one as wide as the target
 * and anchors it below the target.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelvatix.mendianbao.v2.R;

import java.util.List;

public class PopupUtil {

    private PopupUtil() {
    }

    public static PopupWindow buildPopupWindow(
            Context context, List<String> list, int width, OnItemClickListener onItemClickListener) {
        final PopupWindow popupWindow = new PopupWindow(context);
        // Being focusable and outside-touchable lets the list take focus and lets a tap outside
        // the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(width);

        View popView = LayoutInflater.from(context).inflate(R.layout.popup_common_list, null);
        ListView listView = popView.findViewById(R.id.list);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, R.layout.item_common_popup_list, R.id.tv_text, list);
        listView.setAdapter(adapter);
        // The callback runs before the popup is dismissed, and position is the index into the
        // list.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            onItemClickListener.onClick(v, position);
            popupWindow.dismiss();
        });

        popupWindow.setContentView(popView);
        return popupWindow;
    }

    public static void showPopupWindow(
            Context context, View target, List<String> list, OnItemClickListener onItemClickListener) {
        // target.getWidth() is 0 until the target has been laid out.
        PopupWindow window = buildPopupWindow(context, list, target.getWidth(), onItemClickListener);
        // showAsDropDown places the popup's top-left corner at the target's bottom-left corner.
        window.showAsDropDown(target);
    }

    public interface OnItemClickListener {

        void onClick(View v, int position);
    }
}
