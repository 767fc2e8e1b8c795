/*
 * Dialog that tells the user their access is too weak and offers to request authorisation;
 * confirming reports true to the RequestListener, and cancelling just closes it. Views are bound
 * by ButterKnife in onCreate, so they stay null until the dialog is first shown.
 */
package com.pelvatix.mendianbao.v2.right;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.v2.R;

public class RightRequestDialog extends Dialog {

    @BindView(R.id.btn_dialog_header_positive)
    Button btn_dialog_header_positive;
    @BindView(R.id.tv_dialog_header_title)
    TextView tv_dialog_header_title;
    @BindView(R.id.tv_message_dialog_message)
    TextView tv_message_dialog_message;

    /**
     * May be null; then confirming only closes the dialog.
     */
    RequestListener listener;

    public RightRequestDialog(@NonNull Context context, RequestListener listener) {
        super(context, R.style.common_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ButterKnife.bind(this);
        // Touching outside does not close it, so the user must pick one of the two buttons.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tv_dialog_header_title.setText(R.string.c_right_weak_access);
        btn_dialog_header_positive.setText(R.string.c_right_give_auth);
        tv_message_dialog_message.setText(R.string.m_right_weak_access);
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onclickedRight() {
        // The dialog is dismissed before the listener runs; the listener is only ever called with
        // true, and cancelling never calls it.
        dismiss();
        if (listener != null) {
            listener.request(true);
        }
    }

    public interface RequestListener {
        void request(boolean isRight);
    }
}
