/*
 * A checkable toggle button that shows one order note's name and, when the note adds a price, its
 * surcharge. The constructor inflates a two-text layout into the button itself and sets a
 * background that follows the checked drawable state. setChecked recolours both texts, and the
 * render overloads choose between name only and name plus a price computed from quantity and a
 * factor. getOrderNote returns the model from the last render so that the surrounding group can
 * find out which note a button stands for.
 */
package com.pelvatix.mendianbao.v2.emenu.misc;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.nex3z.togglebuttongroup.button.CompoundToggleButton;

import java.math.BigDecimal;

public class OrderNoteButton extends CompoundToggleButton {
    public OrderNoteButton(Context context) {
        this(context, null);
    }

    public OrderNoteButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, the layout's views become children of this button and rootView
        // is this button.
        View rootView = inflater.inflate(R.layout.view_emenu_order_note_button, this, true);

        mTvName = (TextView) rootView.findViewById(R.id.tv_emenu_order_note_name);
        mTvPrice = (TextView) rootView.findViewById(R.id.tv_emenu_order_note_price);

        mColorText = ContextCompat.getColor(context, R.color.theme_text_title);
        mColorPrice = ContextCompat.getColor(context, R.color.theme_emenu_accent);
        mColorSelected = ContextCompat.getColor(context, R.color.white);

        // The selector reacts to state_checked, which onCreateDrawableState adds while the button
        // is checked.
        setBackgroundResource(R.drawable.selector_bg_emenu_checkable_border_accent);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked.
        final int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableStates, CHECKED_STATE_SET);
        }

        return drawableStates;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        mTvName.setTextColor(checked ? mColorSelected : mColorText);
        mTvPrice.setTextColor(checked ? mColorSelected : mColorPrice);
    }

    public void render(OrderNoteModel orderNote) {
        mOrderNote = orderNote;
        // The name is chosen by the language index from the app config, and the price row is
        // hidden.
        mTvName.setText(mOrderNote.getNotesName(App.getMdbConfig().getLangIndex()));
        mTvPrice.setVisibility(GONE);
    }

    public void render(OrderNoteModel orderNote, BigDecimal quantity,int devisionFactor) {
        mOrderNote = orderNote;

        // An add-price type of 0 falls back to the name-only render; any other value shows the
        // computed surcharge.
        if (mOrderNote.getAddPriceType() == 0) {
            render(orderNote);
        } else {
            BigDecimal addPriceAmount = mOrderNote.calculateAddPriceAmount(quantity,devisionFactor);

            mTvName.setText(mOrderNote.getNotesName(App.getMdbConfig().getLangIndex()));
            mTvPrice.setVisibility(VISIBLE);
            // The caption, currency symbol and second caption are joined into one format pattern
            // that the amount fills; BigDecimal.stripTrailingZeros first turns 2.50 into 2.5
            // before ValueUtil formats it.
            mTvPrice.setText(String.format(getContext().getString(R.string.caption_button_pad_increase) +
                    ValueUtil.getCurrencySymbol() + getContext().getString(R.string.caption_emenu_remark_extra_cost),
                    ValueUtil.stripTrailingZeros(addPriceAmount.stripTrailingZeros())));
        }
    }

    /**
     * Null until a render overload has been called.
     */
    public OrderNoteModel getOrderNote() {
        return mOrderNote;
    }

    /**
     * Used by onCreateDrawableState to mark the button as checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private OrderNoteModel mOrderNote;
    private TextView mTvName;
    private TextView mTvPrice;

    private int mColorText;
    private int mColorPrice;
    private int mColorSelected;
}
