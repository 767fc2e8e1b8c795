/*
 * A numeric keypad view that keeps the typed amount as a string in mInput and routes each key
 * press down one of three paths: a proxy EditText that receives synthesized key events, an insert
 * listener that is only told the character, or direct editing of mInput. Digit, dot, backspace and
 * quick-add keys share one click listener that dispatches by view id, while the confirm button
 * goes through RepeatClickProxy to confirm(). Length and decimal-place limits are checked in
 * append before any path is chosen. Changes reach OnInputListener and OnRawInputListener through
 * notifyInputChanged, and confirm parses mInput into a BigDecimal for the former.
 */
package com.pelvatix.mendianbao.common.ui.view.numberpad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.common.ui.R;
import com.pelvatix.mendianbao.common.ui.util.RepeatClickProxy;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;

import java.math.BigDecimal;

/**
 * 数字键盘
 */

public class NumberPad extends FrameLayout {

    private static final String LOG_TAG = NumberPad.class.getSimpleName();
    /**
     * Default for mMaxLength, which caps the character count only while the input contains no
     * decimal point.
     */
    private static final int MAX_LENGTH = 6;

    private ViewGroup mVgContainer;
    private Button mBtnconfirm;
    private OnInputListener mOnInputListener;
    private OnInputInsertListener mOnInputInsertListener;
    private OnRawInputListener mOnRawInputListener;

    //最大输入长度
    private int mMaxLength = MAX_LENGTH;
    /**
     * Starts as "0"; the direct append path replaces a lone "0" instead of appending to it unless
     * raw mode is on.
     */
    private String mInput = "0";
    /**
     * One instance is shared by every key except confirm and chooses the action from the clicked
     * view's id.
     */
    private OnButtonClickListener mOnButtonClickListener = new OnButtonClickListener();
    //纯串模式,不去掉前面的0
    private boolean mRaw = false;
    //小数点后的位数
    private int dotLimit = 2;
    /**
     * When set, digit and backspace keys are sent to this EditText as key events and mInput is
     * read back from its text; the dot key then does nothing.
     */
    private EditText proxyEditText;

    public NumberPad(Context context) {
        this(context, null);
    }

    public NumberPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        View viewRoot = ((LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mdbui_view_number_pad, this, true);
        mVgContainer = (ViewGroup) viewRoot.findViewById(R.id.mdbui_vg_number_pad_container);
        mBtnconfirm = (Button) viewRoot.findViewById(R.id.mdbui_btn_number_pad_confirm);
        init();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with the incoming specs before the pad's own size is fixed. With
        // only width exact, height is width times 0.8, e.g. 500 gives 400; with only height exact,
        // width is height times 1.25, e.g. 400 gives 500, keeping a 5:4 shape. If neither is
        // exact, the size set by super.onMeasure stays.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int exactWidth = MeasureSpec.getSize(widthMeasureSpec);
        int exactWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int exactHeight = MeasureSpec.getSize(heightMeasureSpec);
        int exactHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (exactWidthMode == MeasureSpec.EXACTLY && exactHeightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(exactWidth, exactHeight);
        } else if (exactWidthMode == MeasureSpec.EXACTLY) {
            // according to width
            setMeasuredDimension(exactWidth, (int) (exactWidth * 0.8));
        } else if (exactHeightMode == MeasureSpec.EXACTLY) {
            // according to height
            setMeasuredDimension((int) (exactHeight * 1.25), exactHeight);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The inflated layout is attached as the first child and is stretched to fill the whole
        // pad.
        View view = getChildAt(0);
        view.layout(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the change and raw listeners are dropped; the insert listener stays registered.
        mOnInputListener = null;
        mOnRawInputListener = null;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
    }

    /**
     * set raw flag (string mode, no truncating 0s before or after numbers)
     *
     * @param raw true,raw string mode ,false ordinary mode
     */
    public void setRaw(boolean raw) {
        mRaw = raw;
    }

    /**
     * clear
     */
    public void clear() {
        mInput = "0";
        notifyInputChanged();
    }

    /**
     * set float incex
     *
     * @param dotLimit [1.2]->[1] dotLimit = 0
     */
    public void setDotLimit(int dotLimit) {
        this.dotLimit = dotLimit;
    }

    /**
     * get value wich is not a string currentValue
     *
     * @return BigDecimal
     */
    public BigDecimal getValue() {
        BigDecimal value;
        // A string that does not parse, such as the empty string raw-mode backspace can leave, is
        // logged and read as zero.
        try {
            value = new BigDecimal(mInput);
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "confirm(): ", e);
            value = BigDecimal.ZERO;
        }
        return value;
    }

    /**
     * @param value value
     */
    public void setValue(BigDecimal value) {
        setValue(value, true);
    }

    public void setValue(BigDecimal value, boolean notify) {
        // Null resets the input to "0". Only OnInputListener is notified here, never the raw
        // listener.
        if (value != null) {
            mInput = ValueUtil.stripTrailingZeros(value);
        } else {
            mInput = "0";
        }
        if (notify && mOnInputListener != null) {
            mOnInputListener.onChanged(mInput);
        }
    }

    /**
     * set input value
     *
     * @param value value
     */
    public void setValue(String value) {
        setValue(value, true);
    }

    /**
     * set input value
     *
     * @param value value
     */
    public void setValue(String value, boolean notify) {
        // The string is stored as given, with no length or decimal-place check. The raw listener
        // receives it unchanged, while OnInputListener receives "0" in place of a null or empty
        // string.
        mInput = value;

        if (notify && mOnRawInputListener != null) {
            mOnRawInputListener.onChanged(mInput);
        }

        if (notify && mOnInputListener != null) {
            if (TextUtils.isEmpty(mInput)) {
                mOnInputListener.onChanged("0");
            } else {
                mOnInputListener.onChanged(mInput);
            }
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public void setmOnRawInputListener(OnRawInputListener onRawInputListener){
        mOnRawInputListener = onRawInputListener;
    }

    public void setOnInputInsertListener(OnInputInsertListener onInputInsertListener) {
        mOnInputInsertListener = onInputInsertListener;
    }

    private void init() {
        // Walks the direct children of the container; the confirm button is wrapped in
        // RepeatClickProxy and every other child gets the shared listener, which ignores ids it
        // does not know.
        for (int i = 0; i < mVgContainer.getChildCount(); i++) {
            View button = mVgContainer.getChildAt(i);
            if (button.getId() == R.id.mdbui_btn_number_pad_confirm) {
                button.setOnClickListener(new RepeatClickProxy(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm();
                    }
                }));
            } else {
                button.setOnClickListener(mOnButtonClickListener);
            }
        }
    }

    private void add(int value) {
        try {
            // An empty input counts as zero, and the sum is stripped of trailing zeros and printed
            // without an exponent: "30.50" plus 20 gives "50.5", and "80" plus 20 gives "100".
            // This path skips the length and decimal limits and the proxy and insert paths. On a
            // parse failure mInput is unchanged but listeners are still notified.
            BigDecimal input = mInput.isEmpty() ? BigDecimal.ZERO : new BigDecimal(mInput);
            mInput = input.add(new BigDecimal(value)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "add(): ", e);
        }
        notifyInputChanged();
    }

    private void append(String char_) {
        // With dotLimit 2, "12.3" has point 2 and length 4, so 4 - 2 = 2 is not over the limit and
        // a digit is accepted; "12.34" gives 3 and is rejected. Without a dot, the default limit
        // of 6 rejects a seventh character.
        int point = mInput.indexOf(".");
        //小数点后最多保留dotLimit位
        if (point >= 0 && (mInput.length() - point) > dotLimit) return;
        //如果没有小数点，那么输入长度最多为mMaxLength
        if (point < 0 && mInput.length() >= mMaxLength) return;

        // On the proxy path mInput is taken from the EditText's text after the key event, so it
        // follows that field's own editing; no change listeners are called on this path.
        if (proxyEditText != null) {
            switch (char_) {
                case "0":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
                    break;
                case "1":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
                    break;
                case "2":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
                    break;
                case "3":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
                    break;
                case "4":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
                    break;
                case "5":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
                    break;
                case "6":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6));
                    break;
                case "7":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
                    break;
                case "8":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
                    break;
                case "9":
                    proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
                    break;
            }
            mInput = proxyEditText.getText().toString();
        } else if (mOnInputInsertListener != null) {
            notifyInputInsertChanged(char_);
        } else {
            // In normal mode "0" plus "5" gives "5"; in raw mode it gives "05".
            mInput = mInput.equals("0") && !mRaw ? char_ : mInput + char_;
            notifyInputChanged();
        }
    }

    private void notifyInputInsertChanged(String inputText) {
        if (mOnInputInsertListener != null) {
            mOnInputInsertListener.onInsertText(inputText, true);
        }
    }

    public void updateInput(String currentValue) {
        // Replaces the input without notifying any listener.
        mInput = currentValue;
    }

    private void appendDot() {
        // Nothing happens with a proxy set, with dotLimit 0, in raw mode, or when a dot is already
        // present; otherwise "12" becomes "12." and listeners are notified.
        if (proxyEditText == null && dotLimit != 0) {
            if (!mInput.contains(".") && !mRaw) {
                mInput += ".";
                notifyInputChanged();
            }
        }
    }

    private void backspace() {
        // The proxy gets a DEL key event, the insert listener gets an empty string with canInsert
        // false, and otherwise the last character is removed. Removing from "5" leaves "", which
        // becomes "0" in normal mode but stays empty in raw mode.
        if (proxyEditText != null) {
            proxyEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mInput = proxyEditText.getText().toString();
        } else if (mOnInputInsertListener != null) {
            mOnInputInsertListener.onInsertText("", false);
        } else {
            if (mInput.length() >= 1) {
                mInput = mInput.substring(0, mInput.length() - 1);
            }
            if (mRaw) {
                mInput = mInput.isEmpty() ? "" : mInput;
            } else {
                mInput = mInput.isEmpty() ? "0" : mInput;
            }
            notifyInputChanged();
        }
    }

    private void confirm() {
        // Empty input is confirmed as zero. A parse failure is logged and skips only this
        // listener; the raw listener below still receives the unparsed string.
        if (mOnInputListener != null) {
            try {
                BigDecimal value = mInput.isEmpty() ? BigDecimal.ZERO : new BigDecimal(mInput);
                mOnInputListener.onConfirmed(value);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "confirm(): ", e);
            }
        }

        if (mOnRawInputListener != null) {
            mOnRawInputListener.onConfirmed(mInput);
        }

    }

    /**
     * Both listeners get the same string, including an empty one in raw mode, with no "0"
     * substitution as in setValue(String).
     */
    private void notifyInputChanged() {
        if (mOnInputListener != null) {
            mOnInputListener.onChanged(mInput);
        }

        if (mOnRawInputListener != null) {
            mOnRawInputListener.onChanged(mInput);
        }
    }

    /**
     * Sets the confirm button caption from a string resource; the button is the one found in the
     * constructor.
     */
    public void setBtnConfirmTextRead() {
        mBtnconfirm.setText(R.string.mdbui_caption_number_pad_read);
    }

    public void setConfirmButtonText(String text) {
        mBtnconfirm.setText(text);
    }

    public void setBtnConfirmTextConfirm() {
        mBtnconfirm.setText(R.string.mdbui_caption_number_pad_confirm);
    }

    public String getBunConfirmText() {
        return mBtnconfirm.getText().toString();
    }

    public void setBtnConfirmText(String text) {
        mBtnconfirm.setText(text);
    }

    public void setProxy(EditText proxy) {
        proxyEditText = proxy;
    }

    private class OnButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The 20, 50 and 100 keys add to the current value through add rather than appending
            // digits.
            int id = v.getId();

            if(id == R.id.mdbui_btn_number_pad_0){
                append("0");
            } else if(id == R.id.mdbui_btn_number_pad_1){
                append("1");
            } else  if(id == R.id.mdbui_btn_number_pad_2){
                append("2");
            } else if (id == R.id.mdbui_btn_number_pad_3){
                append("3");
            } else if( id == R.id.mdbui_btn_number_pad_4){
                append("4");
            } else if( id == R.id.mdbui_btn_number_pad_5){
                append("5");
            } else if( id ==  R.id.mdbui_btn_number_pad_6 ) {
                append("6");
            } else if( id == R.id.mdbui_btn_number_pad_7) {
                append("7");
            } else if( id == R.id.mdbui_btn_number_pad_8 ) {
                append("8");
            } else if( id == R.id.mdbui_btn_number_pad_9 ) {
                append("9");
            } else if( id == R.id.mdbui_btn_number_pad_0 ) {
                append("0");
            } else if( id == R.id.mdbui_btn_number_pad_20 ) {
                add(20);
            } else if( id == R.id.mdbui_btn_number_pad_50 ) {
                add(50);
            } else if(  id == R.id.mdbui_btn_number_pad_100 ) {
                add(100);
            } else if( id == R.id.mdbui_btn_number_pad_dot ) {
                appendDot();
            } else if( id == R.id.mdbui_btn_number_pad_backspace ) {
                backspace();
            } else if( id == R.id.mdbui_btn_number_pad_confirm ) {
                confirm();
            }
        }
    }


    /**
     * onChanged receives the current input string, and onConfirmed receives the input parsed as a
     * BigDecimal.
     */
    public interface OnInputListener {
        void onChanged(String input);

        void onConfirmed(BigDecimal value);
    }

    @FunctionalInterface
    public interface OnInputInsertListener {
        /**
         * canInsert is true with one digit for a digit key, and false with an empty string for
         * backspace.
         */
        void onInsertText(String insertInputText, boolean canInsert);
    }

    /**
     * Receives the input strings unparsed, so raw-mode text such as "05" or an empty string
     * arrives exactly as typed.
     */
    public interface OnRawInputListener {
        void onChanged(String input);

        void onConfirmed(String input);
    }
}
