/*
 * Fills the name, money and date TextViews of a CouponsSendManger.CouponsAdapter.ViewHolder from
 * its row view by id, and nulls them again in unbind, which throws if called a second time.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CouponsSendManger$CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsSendManger.CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsSendManger$CouponsAdapter$ViewHolder_ViewBinding(
      CouponsSendManger.CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // source is the row view the holder was created with, and each of the three ids must exist in
    // it or the lookup fails.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsSendManger.CouponsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.money = null;
    target.date = null;
  }
}
