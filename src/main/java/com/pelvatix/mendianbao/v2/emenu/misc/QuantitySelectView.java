/*
 * A quantity stepper made of a remove button, a quantity text and an add button. It never changes
 * the quantity itself: each click is forwarded to the OnButtonClickListener, and the caller
 * reports the new amount through setValue, which redraws. A zero or negative quantity hides the
 * remove button and the text, leaving add as the only control. lockQuantity hides both buttons and
 * disables the text for quantities that must not change.
 */
package com.pelvatix.mendianbao.v2.emenu.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

import java.math.BigDecimal;

public class QuantitySelectView extends FrameLayout {
    public static final BigDecimal DEFAULT_UPPER_BOUND = new BigDecimal(999);

    public interface OnButtonClickListener {
        void onDecreaseClick();

        void onIncreaseClick();

        void onChangeQuantityClick();
    }

    public QuantitySelectView(Context context) {
        this(context, null);
    }

    public QuantitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Default style attribute and resource are both 0, so only the XML attributes and the
        // theme supply values.
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(
                        attrs,
                        R.styleable.QuantitySelectView,
                        0, 0);

        try {
            // Index 0 is the first attribute in the QuantitySelectView styleable, so reordering
            // that styleable changes which attribute is read here.
            mPassiveMode = a.getBoolean(0, false);
        } finally {
            // Recycling in finally returns the TypedArray even when reading the value throws.
            a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_emenu_quantity_selector, this, true);

        mBtnRemove = rootView.findViewById(R.id.btn_emenu_quantity_selector_remove);
        mBtnAdd = rootView.findViewById(R.id.btn_emenu_quantity_selector_add);
        mEtQuantity = rootView.findViewById(R.id.et_emenu_quantity_selector_quantity);

        // Must run after the findViewById calls, because init attaches listeners to those views.
        init();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public void setValue(BigDecimal value) {
        // The value must not be null, since renderChange compares it with zero; no upper bound is
        // checked here.
        mQuantity = value;
        renderChange();
    }

    public BigDecimal getValue() {
        return mQuantity;
    }

    public void lockQuantity(boolean lock) {
        // Unlocking shows the remove button even at quantity 0, and it stays visible until the
        // next setValue hides it.
        int visibility = !lock ? VISIBLE : INVISIBLE;
        mBtnRemove.setVisibility(lock ? INVISIBLE : VISIBLE);
        mBtnAdd.setVisibility(visibility);
        // A disabled TextView does not perform clicks, so onChangeQuantityClick stops while the
        // view is locked.
        mEtQuantity.setEnabled(!lock);
    }

    public void setPassiveMode(boolean passiveMode) {
        mPassiveMode = passiveMode;
    }

    /**
     * Starts at zero, which matches init hiding the remove button before any setValue.
     */
    private BigDecimal mQuantity = BigDecimal.ZERO;
    private OnButtonClickListener mOnButtonClickListener;
    private Button mBtnRemove;
    private Button mBtnAdd;
    private TextView mEtQuantity;
    private boolean mPassiveMode = false;

    private void init() {
        mBtnAdd.setOnClickListener(
                v -> {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onIncreaseClick();
                    }
                }
        );

        mBtnRemove.setVisibility(INVISIBLE);
        mBtnRemove.setOnClickListener(
                v -> {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onDecreaseClick();
                    }
                }
        );

        mEtQuantity.setOnClickListener(
                v -> {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onChangeQuantityClick();
                    }
                }
        );
    }

    private void renderChange() {
        // toPlainString avoids exponent form: 10.0 strips to 1E+1 but prints "10", and 2.50 prints
        // "2.5".
        mEtQuantity.setText(mQuantity.stripTrailingZeros().toPlainString());
        // The second test is always true when reached, so each value hides both views or shows
        // both.
        if (mQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            mBtnRemove.setVisibility(INVISIBLE);
            mEtQuantity.setVisibility(INVISIBLE);
        } else if (mQuantity.compareTo(BigDecimal.ZERO) > 0) {
            mBtnRemove.setVisibility(VISIBLE);
            mEtQuantity.setVisibility(VISIBLE);
        }
    }
}
