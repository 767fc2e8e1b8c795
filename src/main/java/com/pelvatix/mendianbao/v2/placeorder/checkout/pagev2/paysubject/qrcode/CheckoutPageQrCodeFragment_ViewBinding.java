/*
 * Binds CheckoutPageQrCodeFragment's info text view and routes debounced query-button clicks to
 * onQueryClick; unbind clears both. Only the constructor that takes an explicit source view
 * exists, so the caller must pass the fragment's inflated view.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckoutPageQrCodeFragment_ViewBinding implements Unbinder {
  private CheckoutPageQrCodeFragment target;

  /**
   * Query button, kept so unbind can remove its listener.
   */
  private View view2131296376;

  @UiThread
  public CheckoutPageQrCodeFragment_ViewBinding(final CheckoutPageQrCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_qr_code_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout_page_qr_code_query, "method 'onQueryClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageQrCodeFragment target = this.target;
    // Calling unbind twice throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
