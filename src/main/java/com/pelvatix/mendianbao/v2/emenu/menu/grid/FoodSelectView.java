/*
 * Combines a select button with a quantity label. Button clicks go to an optional
 * OnSelectClickListener, and renderQuantity shows the label only for a positive quantity.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;

public class FoodSelectView extends FrameLayout {

    private Button mBtnSelect;
    private TextView mTvQuantity;
    private OnSelectClickListener mListener;

    public FoodSelectView(Context context) {
        this(context, null);
    }

    public FoodSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view makes the inflated layout a child of this FrameLayout, so the two
        // lookups below search it.
        View view = inflater.inflate(R.layout.view_emenu_food_select, this, true);
        mBtnSelect = view.findViewById(R.id.btn_emenu_food_select);
        mTvQuantity = view.findViewById(R.id.et_emenu_food_select_quantity);

        init();
    }

    private void init() {
        // The listener is read at click time, so one set after construction still receives clicks;
        // with none set, clicks do nothing.
        mBtnSelect.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onSelect();
            }
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        mListener = listener;
    }

    public void renderQuantity(BigDecimal quantity) {
        // compareTo rather than equals makes 0.00 count as zero; zero or negative hides the label.
        // quantity must not be null.
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            mTvQuantity.setVisibility(GONE);
        } else {
            mTvQuantity.setVisibility(VISIBLE);
            mTvQuantity.setText(ValueUtil.stripTrailingZeros(quantity));
        }
    }

    public interface OnSelectClickListener {
        void onSelect();
    }
}
