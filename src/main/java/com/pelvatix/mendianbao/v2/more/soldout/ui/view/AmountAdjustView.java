/*
 * Shows a quantity in an editable number field with minus and plus buttons, keeping the value as a
 * BigDecimal in mQty. Button clicks add -1 or +1 to mQty and write the result back to the field.
 * Typing in the field parses the text back into mQty through a text watcher. Negative results from
 * the buttons or setEtNumber are rejected, so those paths keep the value at zero or above.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;

import java.math.BigDecimal;

public class AmountAdjustView extends FrameLayout {
    @BindView(R.id.et_number)
    EditText mEtNumber;

    // 减少定量
    private final BigDecimal SUB_DEF = BigDecimal.valueOf(-1);

    // 增加定量
    private final BigDecimal ADD_DEF = BigDecimal.ONE;

    /**
     * Current quantity. It is set by setEtNumber and also by every parseable edit in the field.
     */
    private BigDecimal mQty = BigDecimal.ZERO;

    public AmountAdjustView(@NonNull Context context) {
        this(context, null);
    }

    public AmountAdjustView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added explicitly. The binding runs on the inflated
        // layout so that mEtNumber exists before init touches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_amount_adjust, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        // Must follow the bind because both init steps write to mEtNumber.
        init();
    }

    @OnClick(R.id.btn_sub)
    void onSubClick(View view) {
        updateEtNumber(SUB_DEF);
    }

    @OnClick(R.id.btn_add)
    void onAddClick(View view) {
        updateEtNumber(ADD_DEF);
    }

    private void init() {
        initNumber();
        initEtChange();
    }

    private void initNumber() {
        // "%.0f" shows no decimals, so 2.6 displays as "3". Once the watcher is registered, this
        // setText re-parses "3" into mQty.
        mEtNumber.setText(String.format("%.0f", mQty));
        // Puts the cursor after the last character.
        mEtNumber.setSelection(mEtNumber.getText().toString().trim().length());
    }

    private void initEtChange() {
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Text that fails to parse, such as an empty field or a lone "-", throws here
                    // and leaves mQty at its previous value.
                    mQty = BigDecimal.valueOf(Float.parseFloat(String.valueOf(s)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public BigDecimal getEtNumber() {
        return mQty;
    }

    private void updateEtNumber(BigDecimal update) {
        // At 0, pressing minus gives -1, which setEtNumber rejects, so the count stays 0.
        setEtNumber(mQty.add(update));
    }

    public void setEtNumber(BigDecimal value) {
        if (value.compareTo(BigDecimal.ZERO) < 0) {
            return;
        }

        mQty = value;
        initNumber();
    }
}
