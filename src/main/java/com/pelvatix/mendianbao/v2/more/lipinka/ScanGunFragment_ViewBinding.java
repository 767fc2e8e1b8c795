/*
 * Binds ScanGunFragment's scanner view, its three state panels and its check-pay-status button,
 * and routes clicks on that button and on the cancel button to onCancelClick. Each id must exist
 * in source with the expected class, or ButterKnife's Utils throws. unbind nulls these fields,
 * detaches both listeners, and works only once per binding.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanGunFragment_ViewBinding implements Unbinder {
  private ScanGunFragment target;

  /**
   * Holds the check-pay-status button, and view2131296509 holds the cancel button, so unbind can
   * remove their listeners.
   */
  private View view2131296359;

  private View view2131296509;

  @UiThread
  public ScanGunFragment_ViewBinding(final ScanGunFragment target, View source) {
    this.target = target;

    View view;
    target.mDbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_place_order_pelvatix_pay_scanner, "field 'mDbvScanner'", DecoratedBarcodeView.class);
    target.mNormailLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_normal, "field 'mNormailLinearLayout'", LinearLayout.class);
    target.mNoCameraLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_camera, "field 'mNoCameraLinearLayout'", LinearLayout.class);
    target.mNoPermissionLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_permission, "field 'mNoPermissionLinearLayout'", LinearLayout.class);
    // The button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_check_pay_status, "field 'btn_check_pay_status' and method 'onCancelClick'");
    target.btn_check_pay_status = Utils.castView(view, R.id.btn_check_pay_status, "field 'btn_check_pay_status'", Button.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    // The cancel button fills no fragment field and is held only here.
    view = Utils.findRequiredView(source, R.id.btn_place_order_pelvatix_pay_scanner_cancel, "method 'onCancelClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanGunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbvScanner = null;
    target.mNormailLinearLayout = null;
    target.mNoCameraLinearLayout = null;
    target.mNoPermissionLinearLayout = null;
    target.btn_check_pay_status = null;

    // The anonymous listeners captured target, and removing them cuts the buttons' link to the
    // fragment.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
