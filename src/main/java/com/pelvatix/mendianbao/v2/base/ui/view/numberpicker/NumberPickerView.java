/*
 * A numeric stepper: an EditText between decrease and increase buttons, inflated from
 * view_number_picker into this FrameLayout. Each button reads the text through getValue, steps it
 * by one, clamps it to mRangeFrom and mRangeTo, writes it back through renderValue and then calls
 * the listener. Both bounds start at zero until setRange runs. renderButtonCanClick sets a flag
 * that both click handlers check first, and setValue, setRange and typing change the text without
 * calling the listener.
 */
package com.pelvatix.mendianbao.v2.base.ui.view.numberpicker;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class NumberPickerView extends FrameLayout {

    private static final String LOG_TAG = NumberPickerView.class.getSimpleName();
    private ImageButton mBtnDecrease;
    private ImageButton mBtnIncrease;
    private EditText mEtInput;

    /**
     * Used only for the toast shown when clicks are blocked; the handlers skip the toast when it
     * is null.
     */
    private Context mContext;

    /**
     * Inclusive bounds used only by the buttons; typed text and setValue are not checked against
     * them.
     */
    private BigDecimal mRangeFrom = BigDecimal.ZERO;
    private BigDecimal mRangeTo = BigDecimal.ZERO;

    private OnNumberChangeListener mListener;

    private LinearLayout mLlContainer;

    /**
     * When false, both buttons show a toast and leave the value and the listener untouched; the
     * text field stays editable.
     */
    private boolean voucherCanClick = true;


    public NumberPickerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_number_picker, this, true);

        mBtnDecrease = view.findViewById(R.id.btn_number_picker_decrease);
        mBtnIncrease = view.findViewById(R.id.btn_number_picker_increase);
        mEtInput = view.findViewById(R.id.et_number_picker_input);
        mLlContainer = view.findViewById(R.id.ll_container);

        init();
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        mListener = listener;
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(BigDecimal value);
    }

    /**
     * Stores the flag and swaps the container background to match; the buttons stay enabled, so
     * clicks still arrive and are rejected inside the handlers.
     */
    public void renderButtonCanClick(Boolean voucherCanClick){
        this.voucherCanClick = voucherCanClick;
        if (voucherCanClick){
            mLlContainer.setBackgroundResource(R.drawable.shape_common_rect_gray_border_white_filled);
        }else {
            mLlContainer.setBackgroundResource(R.drawable.shape_common_rect_gray_border_grey_member_filled);
        }
    }

    private void init() {
        mBtnDecrease.setOnClickListener(v -> {
            if (!voucherCanClick){
                if (mContext != null){
                    ToastUtil.showNegativeIconToast(mContext,getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_point));
                }
                return;
            }
            // Steps down and clamps at the lower bound: with from 0 and text 0.5, the step gives
            // -0.5, which is raised to 0. Text at or below the bound is reset to the bound, and
            // the listener fires in both branches even when nothing changed.
            BigDecimal val = getValue();
            if (val.compareTo(mRangeFrom) > 0) {
                val = val.subtract(BigDecimal.ONE);
                if (val.compareTo(mRangeFrom) < 0) {
                    val = mRangeFrom;
                }
                renderValue(val);
                notifyNumberChanged(val);
            } else {
                renderValue(mRangeFrom);
                notifyNumberChanged(mRangeFrom);
            }
        });
        mBtnIncrease.setOnClickListener(v -> {
            if (!voucherCanClick){
                if (mContext != null){
                    ToastUtil.showNegativeIconToast(mContext,getResources().getString(R.string.caption_member_mutual_exclusion_point_and_voucher_point));
                }
                return;
            }
            BigDecimal val = getValue();
            // Mirror of decrease: with to 10 and text 9.7, the step gives 10.7, which is lowered
            // to 10. Text at or above the bound is reset to it.
            if (val.compareTo(mRangeTo) < 0) {
                val = val.add(BigDecimal.ONE);
                if (val.compareTo(mRangeTo) > 0) {
                    val = mRangeTo;
                }
                renderValue(val);
                notifyNumberChanged(val);
            } else {
                renderValue(mRangeTo);
                notifyNumberChanged(mRangeTo);
            }
        });
    }

    private void notifyNumberChanged(BigDecimal val) {
        if (mListener != null) {
            mListener.onNumberChanged(val);
        }
    }

    private void renderValue(BigDecimal val) {

        // stripTrailingZeros turns 5.00 into 5, and toPlainString keeps 100, whose stripped form
        // is 1E+2, out of exponent notation.
        mEtInput.setText(val.stripTrailingZeros().toPlainString());
    }

    /**
     * Replaces both bounds and resets the text to the lower bound without calling the listener.
     */
    public void setRange(BigDecimal from, BigDecimal to) {
        mRangeFrom = from;
        mRangeTo = to;

        mEtInput.setText("");
        mEtInput.append(String.valueOf(from.stripTrailingZeros().toPlainString()));
    }

    public void setRange(int from, int to) {
        setRange(new BigDecimal(from), new BigDecimal(to));
    }

    /**
     * Lenient read used by the buttons: empty text gives zero, and text that cannot be parsed,
     * such as a lone minus sign, is logged and also read as zero.
     */
    public BigDecimal getValue() {
        BigDecimal result;
        try {
            result = getValueExact();
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "getValueInternal(): Invalid input " + mEtInput.getText());
            result = BigDecimal.ZERO;
        }
        return result;
    }

    /**
     * Sets the text directly, with no clamping to the range and no listener call.
     */
    public void setValue(BigDecimal value) {
        mEtInput.setText(ValueUtil.stripTrailingZeros(value));
    }

    /**
     * Strict read: empty text is zero, but any other unparsable text throws NumberFormatException
     * to the caller.
     */
    public BigDecimal getValueExact() {
        String val = mEtInput.getText().toString();
        if (!TextUtils.isEmpty(val)) {
            return new BigDecimal(val);
        }
        return BigDecimal.ZERO;
    }

    /**
     * Stops the field from taking focus so it cannot be typed into; the buttons still change the
     * value.
     */
    public void setCanNotInput() {
        mEtInput.setFocusable(false);
        mEtInput.setFocusableInTouchMode(false);
    }

    /**
     * Keeps the soft keyboard closed when the field gets focus. Old platform levels get a null
     * input type; newer ones look up two public EditText method names by reflection and call
     * whichever exists with false.
     */
    public void disableShowSoftInput() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            mEtInput.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                // Each lookup has its own try, so a missing first method does not skip the second.
                // Failures are dropped, and the keyboard may then still appear.
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEtInput, false);
            } catch (Exception e) {
                // ignore
            }

            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEtInput, false);
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
