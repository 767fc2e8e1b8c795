/*
 * Collects a shop ID and shop secret in a styled modal dialog and hands them to a caller-supplied
 * listener. onCreate inflates the layout, uses the header's positive and negative buttons as
 * confirm and cancel, and routes each click through the single OnClickListener field. On confirm
 * the dialog does not dismiss itself; closing it is left to the listener, which receives the
 * dialog instance for that purpose.
 */
package com.pelvatix.mendianbao.v2.login.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

public class BindShopDialog extends Dialog {
    private static final String LOG_TAG = "BindShopDialog";

    private Button mBtnConfirm;
    private Button mBtnCancel;
    private EditText mEtShopId;
    private EditText mEtShopSecret;

    /**
     * Read at click time, so the listener may be set before or after show(); while it is null,
     * both buttons do nothing.
     */
    private OnClickListener mListener;

    public BindShopDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_shop);

        TextView tvCaption = (TextView) findViewById(R.id.tv_dialog_header_title);
        tvCaption.setText(R.string.caption_bind_dialog_request_shop_info);

        mBtnConfirm = (Button) findViewById(R.id.btn_dialog_header_positive);
        mBtnCancel = (Button) findViewById(R.id.btn_dialog_header_negative);
        mEtShopId = (EditText) findViewById(R.id.et_shop_id);
        mEtShopSecret = (EditText) findViewById(R.id.et_shop_secret);

        // Passes the raw field text, which can be empty; no validation or trimming happens here.
        mBtnConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm(this, mEtShopId.getText().toString(), mEtShopSecret.getText().toString());
            }
        });
        mBtnCancel.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onCancel(this);
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onConfirm(BindShopDialog dialog, String shopId, String shopSecret);

        /**
         * Called only from the cancel button; the listener decides whether to dismiss.
         */
        void onCancel(BindShopDialog dialog);
    }

}
