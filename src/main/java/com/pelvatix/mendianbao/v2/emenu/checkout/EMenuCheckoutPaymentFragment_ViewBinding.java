/*
 * Binds the payment fragment's radio group and its four radio buttons from the layout, and clears
 * them on unbind. ButterKnife.bind in onCreateView returns this binding as the Unbinder that the
 * fragment releases in onDestroyView.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuCheckoutPaymentFragment_ViewBinding implements Unbinder {
  private EMenuCheckoutPaymentFragment target;

  @UiThread
  public EMenuCheckoutPaymentFragment_ViewBinding(EMenuCheckoutPaymentFragment target,
      View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of the wrong class throws
    // during onCreateView.
    target.mRgMethod = Utils.findRequiredViewAsType(source, R.id.rg_emenu_checkout_payment_method, "field 'mRgMethod'", RadioGroup.class);
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_emenu_checkout_select_alipay, "field 'mRbAlipay'", RadioButton.class);
    target.mRbWechat = Utils.findRequiredViewAsType(source, R.id.rb_emenu_checkout_select_wechat, "field 'mRbWechat'", RadioButton.class);
    target.mRbMember = Utils.findRequiredViewAsType(source, R.id.rb_emenu_checkout_select_member, "field 'mRbMember'", RadioButton.class);
    target.mRbCash = Utils.findRequiredViewAsType(source, R.id.rb_emenu_checkout_select_cash, "field 'mRbCash'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuCheckoutPaymentFragment target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgMethod = null;
    target.mRbAlipay = null;
    target.mRbWechat = null;
    target.mRbMember = null;
    target.mRbCash = null;
  }
}
