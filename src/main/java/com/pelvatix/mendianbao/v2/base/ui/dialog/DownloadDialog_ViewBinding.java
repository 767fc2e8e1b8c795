/*
 * Binds a DownloadDialog's title, buttons, progress text and progress bar, and routes clicks on
 * the negative header button to the dialog's onCancel. Only that one button gets a listener. The
 * positive button is bound as a field only. unbind clears every field and detaches the listener,
 * and it may be called once.
 */
package com.pelvatix.mendianbao.v2.base.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class DownloadDialog_ViewBinding implements Unbinder {
    private DownloadDialog target;

    private View view7f080095;

    @UiThread
    public DownloadDialog_ViewBinding(DownloadDialog target) {
        // Looks up views under the window's decor view, so the content layout must already be set.
        // DownloadDialog.onCreate does this before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
        // The negative button is both a field and a click target. It is found once and then cast,
        // and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel' and method 'onCancel'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", Button.class);
        view7f080095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", Button.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_download_progress, "field 'mTvProgress'", TextView.class);
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_dialog_download_progress, "field 'mPbProgress'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadDialog target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mTvProgress = null;
        target.mPbProgress = null;

        view7f080095.setOnClickListener(null);
        view7f080095 = null;
    }
}
