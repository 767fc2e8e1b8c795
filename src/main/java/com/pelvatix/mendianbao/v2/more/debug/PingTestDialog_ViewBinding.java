/*
 * Connects PingTestDialog's annotated fields to the views in its layout and routes taps on the
 * positive header button to onConfirmClick. unbind reverses both steps.
 */
package com.pelvatix.mendianbao.v2.more.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PingTestDialog_ViewBinding implements Unbinder {
  private PingTestDialog target;

  private View view2131296392;

  @UiThread
  public PingTestDialog_ViewBinding(PingTestDialog target) {
    // Searches from the dialog window's decor view, so it only finds views after the dialog's
    // content view is set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingTestDialog_ViewBinding(final PingTestDialog target, View source) {
    this.target = target;

    View view;
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mSvResult = Utils.findRequiredViewAsType(source, R.id.sv_result, "field 'mSvResult'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", TextView.class);
    // The positive button is looked up once and serves both the mBtnConfirm field and the click
    // handler. Each required lookup throws if its id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", TextView.class);
    view2131296392 = view;
    // The debouncing listener drops clicks that follow another in quick succession, so a fast
    // double tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PingTestDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResult = null;
    target.mSvResult = null;
    target.mTvTitle = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;

    // The listener is removed from the kept button view so the button no longer refers to the
    // dialog.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
