/*
 * Binds three views of the QR-code checkout fragment to its fields from a source view, and clears
 * them again in unbind. Unbind may run only once, because a second call finds the target already
 * nulled and throws.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.method;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuQrCodeFragment_ViewBinding implements Unbinder {
  private EMenuQrCodeFragment target;

  @UiThread
  public EMenuQrCodeFragment_ViewBinding(EMenuQrCodeFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids, or holding the wrong view
    // type there, fails here rather than leaving a null field.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_emenu_checkout_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_qr_code_unpaid_label, "field 'mTvLabel'", TextView.class);
    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_qr_code_unpaid, "field 'mTvUnpaid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mTvLabel = null;
    target.mTvUnpaid = null;
  }
}
