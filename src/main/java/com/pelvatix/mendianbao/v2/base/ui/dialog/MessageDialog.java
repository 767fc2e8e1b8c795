/*
 * Keeps every shown value in a field and draws it through render, which does nothing until
 * onCreate has inflated the layout and found the views, so setters may be called before the first
 * show. Setters called before that also note the value in an mCaller field; onStart, which runs
 * after onCreate on the first show, copies those back over any presets a subclass wrote in its
 * onCreate and then clears the flags. All three buttons route clicks through onButtonClick. The
 * Builder only collects values, and create hands them to the dialog's setters, so they count as
 * values set before the first show.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

/**
 * Dialog with a title, a message, a confirm and a cancel button in its header and an optional
 * third (operation) button. Values given before the dialog is first shown win over presets a
 * subclass applies in its onCreate; a null text keeps the button's default caption and a null
 * listener just dismisses.
 */
public class MessageDialog extends Dialog {

    /**
     * Found in onCreate and null before it, which is why render checks mCreated first.
     */
    private TextView mTvTitle;
    private TextView mTvMessage;
    private Button mBtnPositive;
    private Button mBtnCancel;
    private Button mBtnOperation;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mPositive;
    private OnClickListener mPositiveClickListener;
    private boolean mIsPositiveBtnVisible = true;
    private CharSequence mCancel;
    private OnClickListener mCancelClickListener;
    private boolean mIsCancelBtnVisible = true;
    private CharSequence mOperation;
    private OnClickListener mOperationClickListener;

    /**
     * What the caller set before the first show, re-applied once the subclass's onCreate is done.
     */
    private boolean mCreated;
    /**
     * Set only by setters called before onCreate; onStart restores each flagged value and then
     * clears all six flags, so the restore happens on the first show only.
     */
    private boolean mCallerSetTitle;
    private boolean mCallerSetMessage;
    private boolean mCallerSetPositive;
    private boolean mCallerSetPositiveVisible;
    private boolean mCallerSetCancel;
    private boolean mCallerSetCancelVisible;
    /**
     * The caller's values behind the flags above, read only in onStart.
     */
    private CharSequence mCallerTitle;
    private CharSequence mCallerMessage;
    private CharSequence mCallerPositive;
    private OnClickListener mCallerPositiveListener;
    private boolean mCallerPositiveVisible;
    private CharSequence mCallerCancel;
    private OnClickListener mCallerCancelListener;
    private boolean mCallerCancelVisible;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);

        mTvTitle = (TextView) findViewById(R.id.tv_dialog_header_title);
        mTvMessage = (TextView) findViewById(R.id.tv_message_dialog_message);
        mBtnPositive = (Button) findViewById(R.id.btn_dialog_header_positive);
        mBtnCancel = (Button) findViewById(R.id.btn_dialog_header_negative);
        mBtnOperation = (Button) findViewById(R.id.btn_message_dialog_operation);

        // Each lambda reads the listener field at click time, so a listener set after onCreate
        // takes effect without binding again.
        mBtnPositive.setOnClickListener(v -> onButtonClick(mPositiveClickListener));
        mBtnCancel.setOnClickListener(v -> onButtonClick(mCancelClickListener));
        mBtnOperation.setOnClickListener(v -> onButtonClick(mOperationClickListener));

        // Set before render so the values set so far reach the views; a subclass's onCreate runs
        // after this super call, so its presets then overwrite the fields, and are not recorded as
        // the caller's, until onStart.
        mCreated = true;
        render();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A subclass's presets in onCreate overwrote what the caller set before the first show:
        // put the caller's values back, once.
        if (mCallerSetTitle) {
            mTitle = mCallerTitle;
        }
        if (mCallerSetMessage) {
            mMessage = mCallerMessage;
        }
        if (mCallerSetPositive) {
            // Text and listener are restored as a pair because one setter set both; a null caller
            // text here brings back the default caption.
            mPositive = mCallerPositive;
            mPositiveClickListener = mCallerPositiveListener;
        }
        if (mCallerSetPositiveVisible) {
            mIsPositiveBtnVisible = mCallerPositiveVisible;
        }
        if (mCallerSetCancel) {
            mCancel = mCallerCancel;
            mCancelClickListener = mCallerCancelListener;
        }
        if (mCallerSetCancelVisible) {
            mIsCancelBtnVisible = mCallerCancelVisible;
        }
        // Clearing means later starts, after a hide and a new show, keep whatever the setters put
        // in since.
        mCallerSetTitle = mCallerSetMessage = mCallerSetPositive = mCallerSetPositiveVisible = false;
        mCallerSetCancel = mCallerSetCancelVisible = false;
        // Draws the restored values; on later starts it redraws the current ones unchanged.
        render();
    }

    private void onButtonClick(OnClickListener listener) {
        // A null listener means a plain close, e.g. a Builder cancel button given no listener
        // dismisses the dialog.
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    private void render() {
        if (!mCreated) {
            return;
        }
        mTvTitle.setText(mTitle);
        mTvMessage.setText(mMessage);
        // A null message removes the text view from the layout rather than leaving an empty line.
        mTvMessage.setVisibility(mMessage == null ? View.GONE : View.VISIBLE);
        // A null text falls back to the shared confirm caption, so setPositiveButton(null,
        // listener) changes only the listener.
        mBtnPositive.setText(mPositive != null ? mPositive : getContext().getText(R.string.caption_common_confirm));
        // INVISIBLE rather than GONE: a hidden header button still takes its space in the layout.
        mBtnPositive.setVisibility(mIsPositiveBtnVisible ? View.VISIBLE : View.INVISIBLE);
        mBtnCancel.setText(mCancel != null ? mCancel : getContext().getText(R.string.caption_common_cancel));
        mBtnCancel.setVisibility(mIsCancelBtnVisible ? View.VISIBLE : View.INVISIBLE);
        mBtnOperation.setText(mOperation);
        // Unlike the header buttons, the operation button has no default caption; a null text
        // removes it.
        mBtnOperation.setVisibility(mOperation != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title is not recorded as the caller's, so setTitle(null) before the first show
        // leaves a subclass's preset title in place.
        if (!mCreated && title != null) {
            mCallerSetTitle = true;
            mCallerTitle = title;
        }
        mTitle = title;
        render();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource at once through the context and takes the CharSequence path, so
        // the same recording rule applies.
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        // Same rule as setTitle: only a non-null message set before the first show is kept for
        // onStart.
        if (!mCreated && message != null) {
            mCallerSetMessage = true;
            mCallerMessage = message;
        }
        mMessage = message;
        render();
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    public void setPositiveButton(CharSequence title, OnClickListener listener) {
        // Recorded even with a null text or listener, so onStart puts the default caption and
        // dismiss-on-click back over any subclass preset.
        if (!mCreated) {
            mCallerSetPositive = true;
            mCallerPositive = title;
            mCallerPositiveListener = listener;
        }
        mPositive = title;
        mPositiveClickListener = listener;
        render();
    }

    public void setPositiveButton(int titleId, OnClickListener listener) {
        setPositiveButton(getContext().getText(titleId), listener);
    }

    public void setPositiveBtnVisible(boolean visible) {
        // Recorded before the first show whatever its value, so both hiding and showing win over a
        // subclass preset.
        if (!mCreated) {
            mCallerSetPositiveVisible = true;
            mCallerPositiveVisible = visible;
        }
        mIsPositiveBtnVisible = visible;
        render();
    }

    public void setCancelButton(CharSequence title, OnClickListener listener) {
        if (!mCreated) {
            mCallerSetCancel = true;
            mCallerCancel = title;
            mCallerCancelListener = listener;
        }
        mCancel = title;
        mCancelClickListener = listener;
        render();
    }

    public void setCancelButton(int titleId, OnClickListener listener) {
        setCancelButton(getContext().getText(titleId), listener);
    }

    public void setCancelBtnVisible(boolean visible) {
        if (!mCreated) {
            mCallerSetCancelVisible = true;
            mCallerCancelVisible = visible;
        }
        mIsCancelBtnVisible = visible;
        render();
    }

    public void setOperationButton(CharSequence title, OnClickListener listener) {
        // Not recorded for onStart: a value set before the first show is replaced by one a
        // subclass sets in its onCreate.
        mOperation = title;
        mOperationClickListener = listener;
        render();
    }

    public void setOperationButton(int titleId, OnClickListener listener) {
        setOperationButton(getContext().getText(titleId), listener);
    }

    /**
     * Click on one of the dialog's buttons; the dialog stays open unless the listener dismisses it.
     */
    public interface OnClickListener {
        void onClick(MessageDialog dialog);
    }

    /**
     * Collects values with the same defaults as the dialog, both header buttons visible, and
     * applies nothing until create.
     */
    public static class Builder {

        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositive;
        private OnClickListener mPositiveClickListener;
        private boolean mIsPositiveBtnVisible = true;
        private CharSequence mCancel;
        private OnClickListener mCancelClickListener;
        private boolean mIsCancelBtnVisible = true;
        private CharSequence mOperation;
        private OnClickListener mOperationClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int resId) {
            mTitle = mContext.getText(resId);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int resId) {
            mMessage = mContext.getText(resId);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * Sets only the listener; the text stays as it was, null by default, so the confirm
         * caption shows.
         */
        public Builder setPositiveButton(OnClickListener listener) {
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            return setPositiveButton(mContext.getText(resId), listener);
        }

        public Builder setPositiveButton(CharSequence title, OnClickListener listener) {
            mPositive = title;
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveBtnVisible(boolean visible) {
            mIsPositiveBtnVisible = visible;
            return this;
        }

        public Builder setCancelButton(OnClickListener listener) {
            mCancelClickListener = listener;
            return this;
        }

        public Builder setCancelButton(int resId, OnClickListener listener) {
            return setCancelButton(mContext.getText(resId), listener);
        }

        public Builder setCancelButton(CharSequence title, OnClickListener listener) {
            mCancel = title;
            mCancelClickListener = listener;
            return this;
        }

        public Builder setCancelBtnVisible(boolean visible) {
            mIsCancelBtnVisible = visible;
            return this;
        }

        public Builder setOperationButton(int resId, OnClickListener listener) {
            return setOperationButton(mContext.getText(resId), listener);
        }

        public Builder setOperationButton(CharSequence title, OnClickListener listener) {
            mOperation = title;
            mOperationClickListener = listener;
            return this;
        }

        /**
         * Calls every setter, null values included, on a dialog not yet shown, so all count as set
         * before the first show except a null title or message.
         */
        public MessageDialog create() {
            MessageDialog dialog = new MessageDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setPositiveButton(mPositive, mPositiveClickListener);
            dialog.setPositiveBtnVisible(mIsPositiveBtnVisible);
            dialog.setCancelButton(mCancel, mCancelClickListener);
            dialog.setCancelBtnVisible(mIsCancelBtnVisible);
            dialog.setOperationButton(mOperation, mOperationClickListener);
            return dialog;
        }

        /**
         * The Dialog's show runs onCreate and then onStart on this first show, drawing the values
         * create set.
         */
        public MessageDialog show() {
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
