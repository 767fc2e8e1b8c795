/*
 * Connects ScannerPopup's annotated fields and its cancel handler to views found by id in the
 * inflated layout, and undoes this in unbind. The constructor looks up each required view, casts
 * it to the field's type, and sends cancel-button clicks to onCancelClick through a debouncing
 * listener. unbind clears the fields and the click listener, and it may run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerPopup_ViewBinding implements Unbinder {
  private ScannerPopup target;

  /**
   * Keeps the cancel button so unbind can remove its click listener.
   */
  private View view2131296443;

  @UiThread
  public ScannerPopup_ViewBinding(final ScannerPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_header_left, "field 'mBtnCancel' and method 'onCancelClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_header_left, "field 'mBtnCancel'", Button.class);
    view2131296443 = view;
    // Debouncing drops quick repeat clicks, so one double tap does not call onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'mBtnConfirm'", Button.class);
    target.mScanner = Utils.findRequiredViewAsType(source, R.id.dbv_scanner, "field 'mScanner'", DecoratedBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerPopup target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mScanner = null;

    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
