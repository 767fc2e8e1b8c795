/*
 * Binds the four payment buttons of EMenuCheckoutSelectFragment and routes a click on any of them
 * to its onPaymentClick. unbind clears the fragment's fields and detaches the listeners. The views
 * are also kept in this binding's own fields, so unbind can still reach them after the fragment's
 * fields are nulled.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuCheckoutSelectFragment_ViewBinding implements Unbinder {
  private EMenuCheckoutSelectFragment target;

  /**
   * Held so unbind can remove this button's listener; the other three view fields do the same for
   * their buttons.
   */
  private View mAlipayView;

  private View mWechatView;

  private View mMemberView;

  private View mCashView;

  @UiThread
  public EMenuCheckoutSelectFragment_ViewBinding(final EMenuCheckoutSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this view serves both. A missing id
    // throws here, and castView throws if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_emenu_checkout_select_alipay, "field 'mRbAlipay' and method 'onPaymentClick'");
    target.mRbAlipay = Utils.castView(view, R.id.rb_emenu_checkout_select_alipay, "field 'mRbAlipay'", RadioButton.class);
    mAlipayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // re-enable message it posts, so a fast double tap calls onPaymentClick once. The clicked view
    // is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_emenu_checkout_select_wechat, "field 'mRbWechat' and method 'onPaymentClick'");
    target.mRbWechat = Utils.castView(view, R.id.rb_emenu_checkout_select_wechat, "field 'mRbWechat'", RadioButton.class);
    mWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_emenu_checkout_select_member, "field 'mRbMember' and method 'onPaymentClick'");
    target.mRbMember = Utils.castView(view, R.id.rb_emenu_checkout_select_member, "field 'mRbMember'", RadioButton.class);
    mMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_emenu_checkout_select_cash, "field 'mRbCash' and method 'onPaymentClick'");
    target.mRbCash = Utils.castView(view, R.id.rb_emenu_checkout_select_cash, "field 'mRbCash'", RadioButton.class);
    mCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuCheckoutSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbAlipay = null;
    target.mRbWechat = null;
    target.mRbMember = null;
    target.mRbCash = null;

    // Removing each listener drops the view's reference to the fragment held through the anonymous
    // listener.
    mAlipayView.setOnClickListener(null);
    mAlipayView = null;
    mWechatView.setOnClickListener(null);
    mWechatView = null;
    mMemberView.setOnClickListener(null);
    mMemberView = null;
    mCashView.setOnClickListener(null);
    mCashView = null;
  }
}
