/*
 * Binds the dialog's three views and five click targets from a root view, and releases them in
 * unbind. Each click target gets a DebouncingOnClickListener that forwards to the matching
 * package-private handler on the dialog. Five of the click views are kept in fields only so unbind
 * can detach their listeners. unbind clears both the dialog's fields and those listeners, and a
 * second call throws.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ScanResultCheckingDialog_ViewBinding implements Unbinder {
  private ScanResultCheckingDialog target;

  private View viewResultCheck;
  private View viewResultManual;
  private View viewResultCancel;
  private View viewManualConfirm;
  private View viewManualCancel;

  @UiThread
  public ScanResultCheckingDialog_ViewBinding(ScanResultCheckingDialog target) {
    // getWindow().getDecorView() only holds the dialog's views after setContentView, so binding
    // must follow it, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultCheckingDialog_ViewBinding(final ScanResultCheckingDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The description string names the
    // field in that exception's message.
    target.mTvManualMessage = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_scan_manual_message, "field 'mTvManualMessage'", TextView.class);
    target.mVgManualConfirmPage = Utils.findRequiredViewAsType(source, R.id.vg_checkout_page_scan_manual_page, "field 'mVgManualConfirmPage'", ViewGroup.class);
    target.mIvManual = Utils.findRequiredViewAsType(source, R.id.iv_checkout_page_scan_manual, "field 'mIvManual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vg_checkout_page_scan_result_check, "method 'onCheckClick'");
    viewResultCheck = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been processed, which guards the handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_checkout_page_scan_result_manual, "method 'onManualClick'");
    viewResultManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_checkout_page_scan_result_cancel, "method 'onCancelClick'");
    viewResultCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkout_page_scan_manual_confirm, "method 'onManualConfirm'");
    viewManualConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkout_page_scan_check_manual_cancel, "method 'onManualCancel'");
    viewManualCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultCheckingDialog target = this.target;
    // The target is cleared right after this check, so a repeated unbind fails instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvManualMessage = null;
    target.mVgManualConfirmPage = null;
    target.mIvManual = null;

    // Detaching the listeners drops the views' references back to the dialog through the anonymous
    // classes.
    viewResultCheck.setOnClickListener(null);
    viewResultCheck = null;
    viewResultManual.setOnClickListener(null);
    viewResultManual = null;
    viewResultCancel.setOnClickListener(null);
    viewResultCancel = null;
    viewManualConfirm.setOnClickListener(null);
    viewManualConfirm = null;
    viewManualCancel.setOnClickListener(null);
    viewManualCancel = null;
  }
}
