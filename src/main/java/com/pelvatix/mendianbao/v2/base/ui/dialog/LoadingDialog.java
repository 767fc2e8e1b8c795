/*
 * Shows a loading dialog with a transparent background and a single message line, plus a builder
 * that sets the message and the two cancel flags. The message can change at any time: it is stored
 * in a field and pushed to the text view only once onCreate has found that view. The cancel flags
 * are read only in onCreate, so they take effect only if set before the dialog is first shown.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

/**
 * Loading对话框
 */

public class LoadingDialog extends Dialog{

    /**
     * Defaults to the loading caption from the constructor. It is kept here so that text set
     * before onCreate is not lost.
     */
    private CharSequence mMessage;
    /**
     * Both flags start false, so a dialog built without setting them ignores the back key and
     * outside touches.
     */
    private boolean mCancelOnTouchOutside;
    private boolean mCancelOnBack;

    private TextView mTvMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);

        mMessage = context.getString(R.string.msg_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);

        setCanceledOnTouchOutside(mCancelOnTouchOutside);
        setCancelable(mCancelOnBack);
        Window window=this.getWindow();

        if(window!=null){
            // Clears the window background so that only the layout's own drawing shows around the
            // message.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Until this lookup runs, mTvMessage is null, which is why renderMessage checks it.
        mTvMessage=(TextView) this.findViewById(R.id.tv_message);
        mTvMessage.setText(mMessage);
    }

    @Override
    protected void onStart(){
        super.onStart();

    }

    @Override
    protected void onStop(){
        super.onStop();

    }

    public void setMessage(int resId){
        mMessage=getContext().getText(resId);
        renderMessage();
    }

    public void setMessage(String message) {
        mMessage = message;
        renderMessage();
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        renderMessage();
    }

    public boolean isCancelOnTouchOutside() {
        return mCancelOnTouchOutside;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        mCancelOnTouchOutside = cancelOnTouchOutside;
    }

    public boolean isCancelOnBack() {
        return mCancelOnBack;
    }

    public void setCancelOnBack(boolean cancelOnBack) {
        mCancelOnBack = cancelOnBack;
    }

    /**
     * Before onCreate the view is absent, so the text is only stored here and shown later by
     * onCreate.
     */
    private void renderMessage(){
        if(mTvMessage!=null){
            mTvMessage.setText(mMessage);
        }
    }

    public static class Builder{
        private Context mContext;
        private CharSequence mMessage;
        private boolean mCancelOnTouchOutside;
        private boolean mCancelOnBack;

        public Builder(Context context) {
            mContext=context;
            // getString drops styling, while the setMessage(int) path uses getText and keeps it.
            mMessage=context.getString(R.string.msg_loading);
        }

        public Builder(Context context,String message) {
            mContext=context;
            mMessage=message;
        }

        public Builder setMessage(int resId) {
            mMessage=mContext.getText(resId);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage=message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage=message;
            return this;
        }

        public Builder setCancelOnBack(boolean cancelOnBack) {
            mCancelOnBack=cancelOnBack;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            mCancelOnTouchOutside=cancelOnTouchOutside;
            return this;
        }

        /**
         * create only stores values on the new dialog. Nothing is laid out until show triggers
         * onCreate, which then applies the message and both flags.
         */
        public LoadingDialog create(){
            LoadingDialog dialog=new LoadingDialog(mContext);
            dialog.setMessage(mMessage);
            dialog.setCancelOnBack(mCancelOnBack);
            dialog.setCancelOnTouchOutside(mCancelOnTouchOutside);
            return dialog;
        }

        public LoadingDialog show(){
            LoadingDialog dialog=create();
            dialog.show();
            return dialog;
        }

    }
}
