/*
 * Assembles barcode text from hardware key events one character at a time and hands the finished
 * code to a listener when Enter is pressed. A host forwards each key event to dispatchKeyEvent.
 * Shift presses set a flag that upper-cases the following letters and turns the next digit into
 * its shifted symbol. Characters collect in a shared buffer that is emptied after each Enter and
 * whenever the listener is replaced, and nothing is collected until a non-null listener is set.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 扫描枪.
 */

public class ScanGun {
    private static final String LOG_TAG = ScanGun.class.getSimpleName();
    /**
     * True only while a non-null listener is installed; only setOnScanSuccessListener changes it.
     */
    private boolean mEnabled;
    private OnScanSuccessListener mListener;
    /**
     * Characters of the code being scanned; replaced with a fresh builder after each Enter down
     * and on every listener change.
     */
    private StringBuilder mBuilder = new StringBuilder();
    /**
     * Set on Shift down and cleared on Shift up; reading one shifted digit also clears it.
     */
    private boolean mCapMode; // 扫描枪输入的是否大写

    /**
     * @param event ACTION_UP, ACTION_DOWN
     * @return true if the enter key was consumed
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false lets the host handle the event normally while scanning is off.
        if (!mEnabled) {
            return false;
        }

        int keyCode = event.getKeyCode();
        int action = event.getAction();

        Log.i(LOG_TAG, "keyCode-->" + keyCode + ",action-->" + action + ",mCapMode-->" + mCapMode);

        // Runs before the other branches, so a Shift event updates the flag and then falls through
        // without being appended, since its code is outside every accepted range.
        checkShiftKey(event);

        // 回车键按下时结束本次扫描
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the down half finishes the scan, but both halves return true so neither reaches
            // other handlers; an Enter with an empty buffer produces no callback.
            if (action == KeyEvent.ACTION_DOWN) {
                notifyResult(mBuilder.toString());
                mBuilder = new StringBuilder();
            }
            return true;
        }

        // 按下时keycode在7~16 = 0-9, 144~153 = 小键盘0-9, 29~54 = a-z
        if (action == KeyEvent.ACTION_DOWN) {
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                mBuilder.append(getDisplayLable(event));
            } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
                mBuilder.append(getDisplayLable(event));
            } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
                // Letter codes are contiguous, so adding 68 maps KEYCODE_A (29) to 97, 'a', and
                // KEYCODE_Z (54) to 122, 'z'.
                int keyChar = keyCode + (97 - 29);
                char c = (char) keyChar;
                // Unlike digits, letters leave the shift flag set, so a held Shift upper-cases
                // every letter until it is released.
                if (mCapMode) {
                    c = Character.toUpperCase(c);
                }
                mBuilder.append(c);
            }
        }

        // Keys other than Enter are never consumed, even when they are appended to the buffer.
        return false;
    }

    private void notifyResult(String result) {
        Log.v(LOG_TAG, "notifyResult(): result = " + result);

        // Blank results are dropped, and with no listener a result is discarded.
        if (mListener != null && !TextUtils.isEmpty(result)) {
            mListener.onSuccess(result);
        }
    }

    /**
     * 设置扫描成功监听器.
     *
     * @param listener 扫描成功监听器
     */
    public void setOnScanSuccessListener(OnScanSuccessListener listener) {
        Log.v(LOG_TAG, "setOnScanSuccessListener(): listener = " + listener);
        // Passing null disables collection; in either case any partly read code is discarded.
        mEnabled = listener != null;
        mListener = listener;
        mBuilder = new StringBuilder();
    }

    private void checkShiftKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                mCapMode = true;
            } else {
                mCapMode = false;
            }
        }
    }

    /**
     * With shift active, a top-row or numpad digit returns its US-layout symbol, for example 2
     * gives '@', and the flag is reset so only this one digit is shifted; otherwise the key's own
     * display label is used.
     */
    private char getDisplayLable(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (mCapMode) {
            mCapMode = false;
            switch (keyCode) {
                case KeyEvent.KEYCODE_1:
                    return '!';
                case KeyEvent.KEYCODE_2:
                    return '@';
                case KeyEvent.KEYCODE_3:
                    return '#';
                case KeyEvent.KEYCODE_4:
                    return '$';
                case KeyEvent.KEYCODE_5:
                    return '%';
                case KeyEvent.KEYCODE_6:
                    return '^';
                case KeyEvent.KEYCODE_7:
                    return '&';
                case KeyEvent.KEYCODE_8:
                    return '*';
                case KeyEvent.KEYCODE_9:
                    return '(';
                case KeyEvent.KEYCODE_0:
                    return ')';
                case KeyEvent.KEYCODE_NUMPAD_1:
                    return '!';
                case KeyEvent.KEYCODE_NUMPAD_2:
                    return '@';
                case KeyEvent.KEYCODE_NUMPAD_3:
                    return '#';
                case KeyEvent.KEYCODE_NUMPAD_4:
                    return '$';
                case KeyEvent.KEYCODE_NUMPAD_5:
                    return '%';
                case KeyEvent.KEYCODE_NUMPAD_6:
                    return '^';
                case KeyEvent.KEYCODE_NUMPAD_7:
                    return '&';
                case KeyEvent.KEYCODE_NUMPAD_8:
                    return '*';
                case KeyEvent.KEYCODE_NUMPAD_9:
                    return '(';
                case KeyEvent.KEYCODE_NUMPAD_0:
                    return ')';
            }
            return (char) 0;
        } else {
            return event.getDisplayLabel();
        }
    }

    /**
     * 扫描成功监听器
     */
    public interface OnScanSuccessListener {
        void onSuccess(String result);
    }
}
