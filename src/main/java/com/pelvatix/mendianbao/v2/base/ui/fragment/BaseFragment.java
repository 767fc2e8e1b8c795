/*
 * Base fragment that forwards lifecycle callbacks to an optional presenter and gives subclasses
 * ready-made message, error and loading dialogs. onResume, onPause and onDestroy each call the
 * presenter returned by getOptionalPresenter. That method falls back to a shared no-op instance,
 * so callers never check for null. View bindings are made in onViewCreated and released in
 * onDestroyView. One loading dialog is created on first use, reused by every showLoading and
 * hideLoading call, and dismissed in onDestroy if it is still showing.
 */
package com.pelvatix.mendianbao.v2.base.ui.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.Presenter;
import com.pelvatix.mendianbao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.misc.DpiUtil;

/**
 * 基础Fragment类
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * 空的Presenter
     */
    private static Presenter sDummyPresenter = new Presenter() {
        @Override
        public void resume() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void destroy() {
        }
    };
    /**
     * Holds the ButterKnife binding from onViewCreated; null before binding and again after
     * onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * 加载对话框
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 在本方法内完成View的绑定操作
     *
     * @param view               View
     * @param savedInstanceState Bundle 
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound fields are set only by this call, so an override must call super before it uses
        // them.
        this.unbinder = ButterKnife.bind(this, view);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        DpiUtil.adjustDpiAuto(getContext());
        // Without a presenter this reaches the no-op instance, so the call always has a non-null
        // target.
        getOptionalPresenter().resume();
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        getOptionalPresenter().pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.unbinder != null) {
            // The field is cleared after unbinding, so a second onDestroyView skips this block.
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showLoading or hideLoading has run; a visible one is dismissed
        // so it does not stay up after the fragment is gone.
        if (this.mLoadingDialog != null && this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }
        getOptionalPresenter().destroy();
    }



    @Override
    public void finishView() {

    }

    @Override
    public void showMessage(int titleRes, int messageRes) {
        // Nothing is cached, so each call builds and shows a fresh dialog from the fragment's
        // context.
        new MessageDialog.Builder(this.getContext()).setTitle(titleRes).setMessage(messageRes).show();
    }

    @Override
    public void showMessage(String title, String message) {
        new MessageDialog.Builder(this.getContext()).setTitle(title).setMessage(message).show();
    }

    @Override
    public void showMessage(int titleRes, String message) {
        new MessageDialog.Builder(this.getContext()).setTitle(titleRes).setMessage(message).show();
    }

    @Override
    public void showError(int titleRes, int messageRes) {
        // Same pattern as showMessage, but it uses the error dialog type.
        new ErrorDialog.Builder(this.getContext()).setTitle(titleRes).setMessage(messageRes).show();
    }

    @Override
    public void showError(String title, String message) {
        new ErrorDialog.Builder(this.getContext()).setTitle(title).setMessage(message).show();
    }

    @Override
    public void showError(int titleRes, String message) {
        new ErrorDialog.Builder(this.getContext()).setTitle(titleRes).setMessage(message).show();
    }

    @Override
    public void showLoading() {
        this.checkLoadingDialog();
        // The default text is the loading string resource; it replaces any message set by an
        // earlier overload.
        this.mLoadingDialog.setMessage(R.string.msg_loading);
        this.mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Creating the dialog here lets hideLoading run before any showLoading without a null
        // check; a dialog that is not showing is left alone.
        this.checkLoadingDialog();
        if (this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }
    }

    public void showLoading(String message) {
        this.checkLoadingDialog();
        this.mLoadingDialog.setMessage(message);
        this.mLoadingDialog.show();
    }

    public void showLoading(int messageRes) {
        this.checkLoadingDialog();
        this.mLoadingDialog.setMessage(messageRes);
        this.mLoadingDialog.show();
    }

    private void checkLoadingDialog() {
        // The context is read at first use, and later calls reuse that same dialog.
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDialog(this.getContext());
        }
    }

    /**
     * 获取可能存在的Presenter
     *
     * @return Presenter
     */
    private Presenter getOptionalPresenter() {
        Presenter presenter = sDummyPresenter;
        // Example: a HasPresenter fragment whose getPresenter returns null still gets the no-op
        // presenter.
        if (this instanceof HasPresenter && ((HasPresenter) this).getPresenter() != null) {
            presenter = ((HasPresenter) this).getPresenter();
        }
        return presenter;
    }



}
