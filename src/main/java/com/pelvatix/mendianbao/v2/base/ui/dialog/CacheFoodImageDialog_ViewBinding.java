/*
 * Connects CacheFoodImageDialog's title, button, progress text and bar fields to views under a
 * root view, and routes clicks on the cancel button to onCancel. The cancel view is kept in a
 * field so unbind can remove its click listener as well as clear the fields.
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

public class CacheFoodImageDialog_ViewBinding implements Unbinder {
  private CacheFoodImageDialog target;

  private View btnCancelView;

  @UiThread
  public CacheFoodImageDialog_ViewBinding(CacheFoodImageDialog target) {
    // With no root given, lookups use the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheFoodImageDialog_ViewBinding(final CacheFoodImageDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up as a plain View first because it is both cast into mBtnCancel and
    // given the click listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel' and method 'onCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap runs onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", Button.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_download_progress, "field 'mTvProgress'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_dialog_download_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheFoodImageDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvProgress = null;
    target.mPbProgress = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
