/*
 * A keypad view that builds a money amount as a string in a display TextView and reports it as a
 * BigDecimal to one OnInputListener. Digit, double-zero, dot and backspace keys edit the displayed
 * string, the 20, 30, 50 and 100 keys replace it outright, and clear resets it to 0. Key edits
 * other than dot and clear are parsed before being shown, so an unparseable result leaves the
 * display as it was. The confirm key parses the display and sends the value through
 * onInputConfirmed. setInput lets the owner load a value from outside, and detaching drops the
 * bindings and the listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.cash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;

public class NumberPad extends FrameLayout {
    /**
     * Caps the characters typed while there is no decimal point; once a dot is present only the
     * two-decimal rule applies, and quick amounts ignore the cap.
     */
    private static final int MAX_LENGTH = 6;

    private Unbinder mUnbinder;

    @BindView(R.id.et_number_pad_display)
    TextView mTvDisplay;

    /**
     * Single listener, set by setOnInputConfirmListener and cleared on detach; every callback site
     * checks it for null.
     */
    private OnInputListener mListener;

    /**
     * onInputChanged fires after each accepted edit, and onInputConfirmed fires only when the
     * confirm key's parse succeeds.
     */
    public interface OnInputListener {
        void onInputChanged(BigDecimal value);

        void onInputConfirmed(BigDecimal value);
    }

    public NumberPad(Context context) {
        this(context, null);
    }

    /**
     * Inflates the pad layout into this view and binds its views and click handlers; the Unbinder
     * is kept for onDetachedFromWindow.
     */
    public NumberPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = li.inflate(R.layout.view_number_pad, this, true);
        mUnbinder = ButterKnife.bind(this, root);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing mListener after unbinding releases the owner passed to
        // setOnInputConfirmListener.
        mUnbinder.unbind();
        mListener = null;
    }

    @OnClick({
            R.id.btn_number_pad_1, R.id.btn_number_pad_2, R.id.btn_number_pad_3,
            R.id.btn_number_pad_4, R.id.btn_number_pad_5, R.id.btn_number_pad_6,
            R.id.btn_number_pad_7, R.id.btn_number_pad_8, R.id.btn_number_pad_9,
            R.id.btn_number_pad_0, R.id.btn_number_pad_00, R.id.btn_number_pad_dot,
            R.id.btn_number_pad_backspace, R.id.btn_number_pad_clear, R.id.btn_number_pad_confirm,
            R.id.btn_number_pad_100, R.id.btn_number_pad_50, R.id.btn_number_pad_30,
            R.id.btn_number_pad_20
    })
    void onButtonClick(View v) {
        // Each listed button id maps to one editing action; an id not handled in the switch does
        // nothing.
        int id = v.getId();
        switch (id) {
            case R.id.btn_number_pad_1:
                append("1");
                break;
            case R.id.btn_number_pad_2:
                append("2");
                break;
            case R.id.btn_number_pad_3:
                append("3");
                break;
            case R.id.btn_number_pad_4:
                append("4");
                break;
            case R.id.btn_number_pad_5:
                append("5");
                break;
            case R.id.btn_number_pad_6:
                append("6");
                break;
            case R.id.btn_number_pad_7:
                append("7");
                break;
            case R.id.btn_number_pad_8:
                append("8");
                break;
            case R.id.btn_number_pad_9:
                append("9");
                break;
            // Quick cash amounts replace the display rather than extend it.
            case R.id.btn_number_pad_100:
                setValue("100");
                break;
            case R.id.btn_number_pad_50:
                setValue("50");
                break;
            case R.id.btn_number_pad_30:
                setValue("30");
                break;
            case R.id.btn_number_pad_20:
                setValue("20");
                break;
            case R.id.btn_number_pad_0:
                append("0");
                break;
            case R.id.btn_number_pad_00:
                appendDoubleZero();
                break;
            case R.id.btn_number_pad_dot:
                appendDot();
                break;
            case R.id.btn_number_pad_backspace:
                backspace();
                break;
            case R.id.btn_number_pad_clear:
                clear();
                break;
            case R.id.btn_number_pad_confirm:
                confirm();
                break;
        }
    }

    /**
     * Values like 20, 30, 50 and 100 replace the current display and set it anew.
     */
    private void setValue(String value) {
        // No length or decimal check applies here, unlike in append.
        BigDecimal newInput;

        // validate input to see if it can be parsed by BigDecimal
        try {
            newInput = new BigDecimal(value);
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
            return;
        }

        // update view
        mTvDisplay.setText(value);

        // call callback
        if (mListener != null) {
            mListener.onInputChanged(newInput);
        }
    }

    private void append(String value) {
        BigDecimal newInput;

        // reject new input if current input has 2 decimal places or reached the max length
        String oldValue = mTvDisplay.getText().toString();
        int dotIndex = oldValue.indexOf(".");
        // At most two decimals: for "12.34" the dot is at index 2 and the length is 5, so 5 - 2 =
        // 3 > 2 rejects the key; "12.3" gives 2 and accepts one more digit.
        if (dotIndex >= 0 && oldValue.length() - dotIndex > 2) {
            return;
        }
        // Without a dot, at most six characters: "123456" takes no seventh digit, though a dot can
        // still be added.
        if (dotIndex < 0 && oldValue.length() >= MAX_LENGTH) {
            return;
        }

        // A lone "0" is replaced instead of extended, so pressing 5 on "0" shows "5" rather than
        // "05"; "0." does not equal "0" and becomes "0.5".
        if (!oldValue.equals("0")) {
            value = oldValue + value;
        }

        // validate input to see if it can be parsed by BigDecimal
        try {
            newInput = new BigDecimal(value);
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
            return;
        }

        // update view
        mTvDisplay.setText(value);

        // call callback
        if (mListener != null) {
            mListener.onInputChanged(newInput);
        }
    }

    private void appendDoubleZero() {
        BigDecimal newInput;

        // reject new input if current input has any decimal place or reached the max length
        String oldValue = mTvDisplay.getText().toString();
        int dotIndex = oldValue.indexOf(".");
        // "00" is allowed right after a dot, turning "12." into "12.00", but not once a decimal
        // digit exists, since "12.3" would reach three places.
        if (dotIndex >= 0 && oldValue.length() - dotIndex > 1) {
            return;
        }
        // Leaves room for two characters: "1234" becomes "123400" at six, while "12345" is
        // refused.
        if (dotIndex < 0 && oldValue.length() >= MAX_LENGTH - 1) {
            return;
        }

        String value = oldValue;
        // On "0" the display stays "0", yet onInputChanged still reports zero.
        if (!value.equals("0")) {
            value = value + "00";
        }

        // validate input to see if it can be parsed by BigDecimal
        try {
            newInput = new BigDecimal(value);
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
            return;
        }

        // update view
        mTvDisplay.setText(value);

        // call callback
        if (mListener != null) {
            mListener.onInputChanged(newInput);
        }
    }

    /**
     * Adds the dot only when none is present, and makes no callback, since "12." has the same
     * numeric value as "12".
     */
    private void appendDot() {
        if (!mTvDisplay.getText().toString().contains(".")) {
            mTvDisplay.append(".");
        }
    }

    private void backspace() {
        BigDecimal newInput;

        // delete one char
        String value = mTvDisplay.getText().toString();
        // Removing the only character leaves an empty string, which is shown as "0"; "12.5"
        // becomes "12.".
        value = value.substring(0, value.length() - 1);
        if (value.isEmpty()) {
            value = "0";
        }

        // validate input to see if it can be parsed by BigDecimal
        try {
            newInput = new BigDecimal(value);
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
            return;
        }

        // update view
        mTvDisplay.setText(value);

        // call callback
        if (mListener != null) {
            mListener.onInputChanged(newInput);
        }
    }

    private void confirm() {
        // Parses whatever the display holds; a parse failure shows the invalid-amount toast
        // instead of calling the listener.
        String value = mTvDisplay.getText().toString();

        // validate input to see if it can be parsed by BigDecimal
        try {
            BigDecimal newInput = new BigDecimal(value);
            // call callback
            if (mListener != null) {
                mListener.onInputConfirmed(newInput);
            }
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_invalid_amount_input);
        }
    }

    public void clear() {
        // update view
        mTvDisplay.setText("0");

        // call callback
        if (mListener != null) {
            mListener.onInputChanged(BigDecimal.ZERO);
        }
    }

    /**
     * The display shows ValueUtil.stripTrailingZeros of the value, while the listener receives the
     * BigDecimal as passed in.
     */
    public void setInput(BigDecimal input) {
        // update view
        String value = ValueUtil.stripTrailingZeros(input);
        mTvDisplay.setText(value);

        // call callback
        if (mListener != null) {
            mListener.onInputChanged(input);
        }
    }

    /**
     * The listener set here receives both onInputChanged and onInputConfirmed, and replaces any
     * earlier one.
     */
    public void setOnInputConfirmListener(OnInputListener listener) {
        mListener = listener;
    }
}
