/*
 * Connects the coupon page's view fields by id and routes clicks on the back, scan, search and
 * reset views to onViewClicked; unbind clears the fields and detaches all four click listeners.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CheckoutPageCouponFragment_ViewBinding implements Unbinder {
  private CheckoutPageCouponFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners, including the two that have
   * no field in the fragment.
   */
  private View btnBackView;
  private View tvSearchScanView;
  private View tvSearchCouponView;
  private View tvResetView;

  @UiThread
  public CheckoutPageCouponFragment_ViewBinding(final CheckoutPageCouponFragment target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one step.
    target.mDbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_checkout_page_coupon_scanner, "field 'mDbvScanner'", DecoratedBarcodeView.class);
    target.linScan = Utils.findRequiredViewAsType(source, R.id.lin_scan, "field 'linScan'", LinearLayout.class);
    target.etCheckoutPageCouponNumber = Utils.findRequiredViewAsType(source, R.id.et_checkout_page_coupon_number, "field 'etCheckoutPageCouponNumber'", EditText.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_coupon_pad, "field 'mNpPad'", NumberPad.class);
    // Views that are both fields and click targets are found first and cast separately, so the
    // same view can then receive a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_scan, "field 'tvSearchScan' and method 'onViewClicked'");
    target.tvSearchScan = Utils.castView(view, R.id.tv_search_scan, "field 'tvSearchScan'", TextView.class);
    tvSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Search and reset have no field; only their click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_search_coupon, "method 'onViewClicked'");
    tvSearchCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageCouponFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbvScanner = null;
    target.linScan = null;
    target.etCheckoutPageCouponNumber = null;
    target.mNpPad = null;
    target.btnBack = null;
    target.tvSearchScan = null;

    // Listeners are removed because each holds the fragment; leaving them would keep it reachable
    // from the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSearchScanView.setOnClickListener(null);
    tvSearchScanView = null;
    tvSearchCouponView.setOnClickListener(null);
    tvSearchCouponView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
