/*
 * Shows a dialog with a title, a message and three action buttons, and each button reports its
 * click by passing the dialog itself. The Builder collects texts and listeners, and create()
 * copies them into a new dialog through its setters. onCreate reads those fields once, when the
 * layout is first built on show, so every setter must run before the dialog is first shown. The
 * header's own negative and positive buttons are hidden, so the three lower buttons carry the
 * actions.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.v2.R;

public class TriButtonDialog extends Dialog {

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tri_button_dialog_message)
    TextView mTvMessage;

    @BindView(R.id.btn_dialog_header_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_dialog_header_positive)
    Button mBtnPositive;

    @BindView(R.id.btn_tri_button_dialog_button_left)
    Button mBtnLeft;
    @BindView(R.id.btn_tri_button_dialog_button_middle)
    Button mBtnMiddle;
    @BindView(R.id.btn_tri_button_dialog_button_right)
    Button mBtnRight;

    /**
     * Content waits in these fields until onCreate copies it onto the bound views; the setters
     * never touch the views directly.
     */
    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mLeftButtonText;
    private CharSequence mMiddleButtonText;
    private CharSequence mRightButtonText;
    /**
     * A null listener leaves its button with no click handler, so tapping it does nothing and the
     * dialog stays open.
     */
    private OnClickListener mLeftButtonClickListener;
    private OnClickListener mMiddleButtonClickListener;
    private OnClickListener mRightButtonClickListener;

    public TriButtonDialog(Context context) {
        // Every instance uses the common_dialog style resource for its window.
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tri_button);
        // Binding must follow setContentView because the bindings search the window's decor view
        // and every lookup is required, so binding earlier would throw.
        ButterKnife.bind(this);

        mTvTitle.setText(mTitle);
        mTvMessage.setText(mMessage);

        // The header's negative and positive buttons are hidden but, unlike GONE, still keep their
        // space in the layout.
        mBtnNegative.setVisibility(View.INVISIBLE);
        mBtnPositive.setVisibility(View.INVISIBLE);

        // 按钮
        mBtnLeft.setText(mLeftButtonText);
        // Each listener is wrapped so it receives this dialog instead of the clicked View, which
        // lets the handler dismiss it.
        if (mLeftButtonClickListener != null) {
            mBtnLeft.setOnClickListener(view -> {
                mLeftButtonClickListener.onClick(TriButtonDialog.this);
            });
        }
        mBtnMiddle.setText(mMiddleButtonText);
        if (mMiddleButtonClickListener != null) {
            mBtnMiddle.setOnClickListener(view -> {
                mMiddleButtonClickListener.onClick(TriButtonDialog.this);
            });
        }
        mBtnRight.setText(mRightButtonText);
        if (mRightButtonClickListener != null) {
            mBtnRight.setOnClickListener(view -> {
                mRightButtonClickListener.onClick(TriButtonDialog.this);
            });
        }
    }

    /**
     * Only stores text for the custom header TextView; Dialog.setTitle is not called, so the
     * window title is left alone.
     */
    public void setDialogTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setMessage(CharSequence message) {
        this.mMessage = message;
    }

    public void setLeftButtonText(CharSequence leftButtonText) {
        this.mLeftButtonText = leftButtonText;
    }

    public void setMiddleButtonText(CharSequence middleButton2Text) {
        this.mMiddleButtonText = middleButton2Text;
    }

    public void setRightButtonText(CharSequence rightButton3Text) {
        this.mRightButtonText = rightButton3Text;
    }

    public void setLeftButtonClickListener(OnClickListener leftButtonClickListener) {
        this.mLeftButtonClickListener = leftButtonClickListener;
    }

    public void setMiddleButtonClickListener(OnClickListener middleButton2ClickListener) {
        this.mMiddleButtonClickListener = middleButton2ClickListener;
    }

    public void setRightButtonClickListener(OnClickListener rightButton3ClickListener) {
        this.mRightButtonClickListener = rightButton3ClickListener;
    }

    /**
     * Each setter returns this for chaining. The int overloads resolve string resources at once
     * through the builder's Context, so a bad id fails at that call rather than at create().
     */
    public static class Builder {

        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mLeftButtonText;
        private CharSequence mMiddleButtonText;
        private CharSequence mRightButtonText;
        private OnClickListener mLeftButtonClickListener;
        private OnClickListener mMiddleButton2ClickListener;
        private OnClickListener mRightButton3ClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int titleResId) {
            mTitle = mContext.getText(titleResId);
            return this;
        }

        public Builder setMessage(int messageResId) {
            mMessage = mContext.getText(messageResId);
            return this;
        }

        public Builder setLeftButton(int textResId, OnClickListener clickListener) {
            return setLeftButton(mContext.getText(textResId), clickListener);
        }

        public Builder setLeftButton(CharSequence text, OnClickListener listener) {
            mLeftButtonText = text;
            mLeftButtonClickListener = listener;
            return this;
        }

        public Builder setMiddleButton(int textResId, OnClickListener clickListener) {
            return setMiddleButton(mContext.getText(textResId), clickListener);
        }

        public Builder setMiddleButton(CharSequence text, OnClickListener listener) {
            mMiddleButtonText = text;
            mMiddleButton2ClickListener = listener;
            return this;
        }

        public Builder setRightButton(int textResId, OnClickListener clickListener) {
            return setRightButton(mContext.getText(textResId), clickListener);
        }

        public Builder setRightButton(CharSequence text, OnClickListener listener) {
            mRightButtonText = text;
            mRightButton3ClickListener = listener;
            return this;
        }

        /**
         * Builds a new dialog on every call, so two calls give two separate dialogs that share the
         * same listener objects.
         */
        public TriButtonDialog create() {
            TriButtonDialog dialog = new TriButtonDialog(mContext);
            dialog.setDialogTitle(mTitle);
            dialog.setMessage(mMessage);

            dialog.setLeftButtonText(mLeftButtonText);
            dialog.setLeftButtonClickListener(mLeftButtonClickListener);
            dialog.setMiddleButtonText(mMiddleButtonText);
            dialog.setMiddleButtonClickListener(mMiddleButton2ClickListener);
            dialog.setRightButtonText(mRightButtonText);
            dialog.setRightButtonClickListener(mRightButton3ClickListener);

            return dialog;
        }

        /**
         * Creates and shows in one step; the returned dialog has already run onCreate, so later
         * setter calls will not reach its views.
         */
        public TriButtonDialog show() {
            TriButtonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Callback for the three buttons. The dialog never dismisses itself on a click, so the handler
     * receives it and can do so.
     */
    public interface OnClickListener {
        void onClick(TriButtonDialog dialog);
    }
}
