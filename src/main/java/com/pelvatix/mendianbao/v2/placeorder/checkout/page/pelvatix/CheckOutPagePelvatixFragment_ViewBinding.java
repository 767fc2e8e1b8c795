/*
 * Binds the Pelvatix fragment's scanner view and QR code button by resource ID, throwing if either
 * is missing or of the wrong type; unbind clears both fields.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.pelvatix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scanner.PelvatixScanner;

public class CheckOutPagePelvatixFragment_ViewBinding implements Unbinder {
  private CheckOutPagePelvatixFragment target;

  @UiThread
  public CheckOutPagePelvatixFragment_ViewBinding(CheckOutPagePelvatixFragment target, View source) {
    this.target = target;

    target.mScanner = Utils.findRequiredViewAsType(source, R.id.hs_check_out_page_pelvatix_scanner, "field 'mScanner'", PelvatixScanner.class);
    target.mBtnShowQrCode = Utils.findRequiredViewAsType(source, R.id.btn_check_out_page_pelvatix_acquire_qr_code, "field 'mBtnShowQrCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutPagePelvatixFragment target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanner = null;
    target.mBtnShowQrCode = null;
  }
}
