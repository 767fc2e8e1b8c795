/*
 * Shows or hides the soft keyboard for a given EditText through the input method service taken
 * from the application context.
 */
package com.pelvatix.mendianbao.v2.member.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelvatix.mendianbao.v2.app.App;

public class KeyBoardUtils {
    /**
     * 隐藏虚拟键盘
     *
     * @param editText 编辑框
     */
    public static void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) App
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the window token, so the EditText must be attached to a window for this
        // to act.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示虚拟键盘
     *
     * @param editText 编辑框
     */
    public static void showSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) App
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for the keyboard without the implicit or forced options.
        imm.showSoftInput(editText, 0);
    }
}
