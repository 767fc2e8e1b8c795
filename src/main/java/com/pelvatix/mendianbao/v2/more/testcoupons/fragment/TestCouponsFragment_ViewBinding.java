/*
 * Looks up TestCouponsFragment's four annotated views by id in the inflated layout and assigns
 * them to its fields. Each lookup is required and typed, so a missing id or a mismatched view
 * class fails at bind time. unbind nulls the fields and the target. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class TestCouponsFragment_ViewBinding implements Unbinder {
  private TestCouponsFragment target;

  @UiThread
  public TestCouponsFragment_ViewBinding(TestCouponsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.voucherContainer = Utils.findRequiredViewAsType(source, R.id.vp_voucher_container, "field 'voucherContainer'", ViewPager.class);
    target.mRgVoucherStatus = Utils.findRequiredViewAsType(source, R.id.rg_voucher_status, "field 'mRgVoucherStatus'", RadioGroup.class);
    target.rb_member_voucher_send = Utils.findRequiredViewAsType(source, R.id.rb_member_voucher_send, "field 'rb_member_voucher_send'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.voucherContainer = null;
    target.mRgVoucherStatus = null;
    target.rb_member_voucher_send = null;
  }
}
