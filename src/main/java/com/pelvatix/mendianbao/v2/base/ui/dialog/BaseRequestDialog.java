/*
 * Base dialog that implements LoadDataView by showing a loading dialog while work runs and a
 * message dialog on errors. The loading dialog is only created in onCreate, so showLoading and
 * hideLoading depend on the dialog having been created first. Each error opens a new message
 * dialog with its cancel button hidden.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.LoadDataView;

/**
 * 基础请求Dialog
 */
public abstract class BaseRequestDialog extends Dialog implements LoadDataView {

    private LoadingDialog mLoadingDialog;

    public BaseRequestDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog.Builder(getContext()).create();
    }

    @Override
    public void showError(String title, String message) {
        new MessageDialog.Builder(getContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelBtnVisible(false)
            .show();
    }

    @Override
    public void showError(int titleResId, String message) {
        new MessageDialog.Builder(getContext())
            .setTitle(titleResId)
            .setMessage(message)
            .setCancelBtnVisible(false)
            .show();
    }

    @Override
    public void showError(int titleResId, int messageResId) {
        new MessageDialog.Builder(getContext())
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setCancelBtnVisible(false)
            .show();
    }

    /**
     * Extra form for subclasses: the title is the common error caption, and a positive button does
     * nothing but close the message.
     */
    protected void showError(int messageResId) {
        new MessageDialog.Builder(getContext())
            .setTitle(R.string.caption_common_error)
            .setMessage(messageResId)
            .setPositiveButton(dialog -> dialog.dismiss())
            .setCancelBtnVisible(false)
            .show();
    }
}
