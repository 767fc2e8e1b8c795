/*
 * Connects the checkout fragment's six view fields to views in its inflated layout, looking each
 * one up by id and required type. unbind reverses this by clearing each field and the target
 * reference, so the fragment no longer holds those views.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CheckoutPagePelvatixFragment_ViewBinding implements Unbinder {
  private CheckoutPagePelvatixFragment target;

  /**
   * Each lookup fails with an exception naming the field when the id is absent from the source
   * view or the view has another type, so the fragment never holds a null or mistyped view here.
   */
  @UiThread
  public CheckoutPagePelvatixFragment_ViewBinding(CheckoutPagePelvatixFragment target, View source) {
    this.target = target;

    target.mVgContainer = Utils.findRequiredViewAsType(source, R.id.vg_checkout_page_pelvatix_container, "field 'mVgContainer'", ViewGroup.class);
    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_pelvatix_unpaid, "field 'mTvUnpaid'", TextView.class);
    target.mDbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_checkout_page_pelvatix_scanner, "field 'mDbvScanner'", DecoratedBarcodeView.class);
    target.mNormailLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_normal, "field 'mNormailLinearLayout'", LinearLayout.class);
    target.mNoCameraLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_camera, "field 'mNoCameraLinearLayout'", LinearLayout.class);
    target.mNoPermissionLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_permission, "field 'mNoPermissionLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPagePelvatixFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind hits the check above.
    this.target = null;

    target.mVgContainer = null;
    target.mTvUnpaid = null;
    target.mDbvScanner = null;
    target.mNormailLinearLayout = null;
    target.mNoCameraLinearLayout = null;
    target.mNoPermissionLinearLayout = null;
  }
}
