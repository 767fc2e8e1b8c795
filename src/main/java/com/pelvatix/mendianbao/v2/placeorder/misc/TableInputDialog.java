/*
 * A dialog with its own keypad for entering a table code of up to 20 characters from the letters
 * A–E and the digits. Keypad buttons append their label and backspace removes the last character.
 * The confirm button is enabled only while the field holds text, and confirm passes non-empty text
 * to the listener and always dismisses.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;

/**
 * 输入桌台弹框
 */

public class TableInputDialog extends Dialog {
    private static final int MAX_INPUT_LENGTH = 20;

    private OnConfirmListener mListener;

    @BindView(R.id.et_table_input)
    EditText mEtInput;
    @BindView(R.id.btn_table_input_confirm)
    Button mBtnConfirm;

    public TableInputDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_table_input);
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);

        // TYPE_NULL keeps the system keyboard from appearing, so the keypad buttons are the only
        // input.
        mEtInput.setInputType(InputType.TYPE_NULL);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling follows every change, so removing the last character with backspace
                // disables confirm again.
                mBtnConfirm.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick({R.id.btn_table_input_a, R.id.btn_table_input_b, R.id.btn_table_input_c, R.id.btn_table_input_d, R.id.btn_table_input_e, R.id.btn_table_input_0, R.id.btn_table_input_1, R.id.btn_table_input_2, R.id.btn_table_input_3, R.id.btn_table_input_4, R.id.btn_table_input_5, R.id.btn_table_input_6, R.id.btn_table_input_7, R.id.btn_table_input_8, R.id.btn_table_input_9})
    void onInputClick(Button button) {
        // Presses beyond 20 characters are ignored rather than truncated.
        if (mEtInput.length() < MAX_INPUT_LENGTH) {
            // Appends the button's visible text, so each button's label sets the character it
            // enters.
            mEtInput.append(button.getText());
        }
    }

    @OnClick(R.id.btn_table_input_backspace)
    void onBackspaceClick() {
        String text = mEtInput.getText().toString();
        if (text.length() > 0) {
            mEtInput.setText(text.substring(0, text.length() - 1));
        }
    }

    @OnClick(R.id.btn_table_input_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_table_input_confirm)
    void onConfirmClick() {
        String text = mEtInput.getText().toString();
        // Empty text or a missing listener skips the callback, but the dialog still closes.
        if (!TextUtils.isEmpty(text) && mListener != null) {
            mListener.onConfirm(text);
        }

        dismiss();
    }

    /**
     * 设置点击确定的监听器.
     *
     * @param listener 监听器
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    /**
     * 点击确定按钮的监听器.
     */
    public interface OnConfirmListener {
        void onConfirm(String input);
    }
}
