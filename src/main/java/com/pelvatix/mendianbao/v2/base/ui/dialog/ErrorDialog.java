/*
 * Provides an error-styled MessageDialog and a builder for it. When created, the dialog sets the
 * error caption as title, hides the cancel button and installs a confirm button that dismisses it.
 * The builder collects a title, a message, three optional buttons with listeners, and visibility
 * flags. create copies them all onto a new dialog in one pass, and show also displays it.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pelvatix.mendianbao.v2.R;

public class ErrorDialog extends MessageDialog {

    public ErrorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs on the first show, so these calls come after the ones Builder.create made
        // on the same dialog.
        setTitle(R.string.caption_common_error);
        setCancelBtnVisible(false);
        setPositiveButton(R.string.caption_common_confirm, (dialog) -> dialog.dismiss());
    }

    public static class Builder {

        /**
         * Default positive action, shared by every builder. The lambda holds no state and only
         * dismisses the dialog it is given.
         */
        private static MessageDialog.OnClickListener sDefaultOnClickListener = (dialog) -> dialog.dismiss();

        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositive;
        /**
         * By default the positive button shows and the cancel button is hidden, matching the
         * dialog's own onCreate setup.
         */
        private boolean mIsPositiveBtnVisible = true;
        private CharSequence mCancel;
        private boolean mIsCancelBtnVisible = false;
        private MessageDialog.OnClickListener mPositiveClickListener;
        private MessageDialog.OnClickListener mCancelClickListener;
        private CharSequence mOperation;
        private MessageDialog.OnClickListener mOperationClickListener;

        public Builder(Context context) {
            mContext = context;
            // The title defaults to the error caption and the positive action to dismiss. A
            // builder given only a message still has a positive action that closes the dialog.
            mTitle = context.getText(R.string.caption_common_error);
            mPositiveClickListener = sDefaultOnClickListener;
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
         * Replaces only the listener. The button text stays whatever was set before, or null if
         * nothing was.
         */
        public Builder setPositiveButton(MessageDialog.OnClickListener listener) {
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, MessageDialog.OnClickListener listener) {
            // Resource variants resolve text with getText, which keeps styled spans, and then
            // delegate to the CharSequence setter.
            return setPositiveButton(mContext.getText(resId), listener);
        }

        public Builder setPositiveBtnVisible(boolean positiveBtnVisible) {
            mIsPositiveBtnVisible = positiveBtnVisible;
            return this;
        }

        public Builder setPositiveButton(CharSequence title, MessageDialog.OnClickListener listener) {
            mPositive = title;
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setCancelButton(MessageDialog.OnClickListener listener) {
            mCancelClickListener = listener;
            return this;
        }

        public Builder setCancelButton(int resId, MessageDialog.OnClickListener listener) {
            return setCancelButton(mContext.getText(resId), listener);
        }

        public Builder setCancelButton(CharSequence title, MessageDialog.OnClickListener listener) {
            mCancel = title;
            mCancelClickListener = listener;
            return this;
        }

        public Builder setCancelBtnVisible(boolean cancelBtnVisible) {
            mIsCancelBtnVisible = cancelBtnVisible;
            return this;
        }

        public Builder setOperationButton(int resId, MessageDialog.OnClickListener listener) {
            return setOperationButton(mContext.getText(resId), listener);
        }

        public Builder setOperationButton(CharSequence title, MessageDialog.OnClickListener listener) {
            mOperation = title;
            mOperationClickListener = listener;
            return this;
        }

        /**
         * Every stored value is passed on, including null for any text or listener never set, so
         * MessageDialog's setters receive null in those cases.
         */
        public ErrorDialog create() {
            ErrorDialog dialog = new ErrorDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setPositiveButton(mPositive, mPositiveClickListener);
            dialog.setPositiveBtnVisible(mIsPositiveBtnVisible);
            dialog.setCancelButton(mCancel, mCancelClickListener);
            dialog.setCancelBtnVisible(mIsCancelBtnVisible);
            dialog.setOperationButton(mOperation, mOperationClickListener);
            return dialog;
        }

        public ErrorDialog show() {
            ErrorDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
