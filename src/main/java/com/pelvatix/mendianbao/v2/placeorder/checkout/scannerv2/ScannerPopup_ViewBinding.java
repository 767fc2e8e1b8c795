/*
 * Connects ScannerPopup to its inflated layout. It looks up four views into the popup's fields and
 * attaches click listeners to four buttons, which call the popup's cancel and pay-type handlers.
 * It keeps each button so that unbind can detach its listener later. unbind clears the target and
 * every reference, and it works only once; a second call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerPopup_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind relies on this.
   */
  private ScannerPopup target;

  /**
   * The four view fields hold the clicked buttons only so unbind can remove their listeners.
   */
  private View view2131296509;

  private View view2131296528;

  private View view2131296530;

  private View view2131296529;

  @UiThread
  public ScannerPopup_ViewBinding(ScannerPopup target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with the id or it is the wrong type. The quoted name appears in
    // that error.
    target.mDbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_place_order_pelvatix_pay_scanner, "field 'mDbvScanner'", DecoratedBarcodeView.class);
    target.mNormailLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_normal, "field 'mNormailLinearLayout'", LinearLayout.class);
    target.mNoCameraLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_camera, "field 'mNoCameraLinearLayout'", LinearLayout.class);
    target.mNoPermissionLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_permission, "field 'mNoPermissionLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_place_order_pelvatix_pay_scanner_cancel, "method 'onCancelClick'");
    view2131296509 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scanner_query_code_alipay, "method 'onQueryAlipayClick'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryAlipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scanner_query_code_wechat, "method 'onQueryWechatClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scanner_query_code_union_pay, "method 'onQueryUnionPayClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryUnionPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the guard instead of touching
    // nulled fields.
    this.target = null;

    // The popup's view fields are nulled here, so any later use of mDbvScanner in the popup would
    // fail.
    target.mDbvScanner = null;
    target.mNormailLinearLayout = null;
    target.mNoCameraLinearLayout = null;
    target.mNoPermissionLinearLayout = null;

    // Removing the listeners stops the buttons from holding the anonymous classes that capture
    // target.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
