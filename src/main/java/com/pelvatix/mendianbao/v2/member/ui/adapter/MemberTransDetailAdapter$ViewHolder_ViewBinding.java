/*
 * Finds the five transaction-row TextViews in an item view and assigns them to a
 * MemberTransDetailAdapter.ViewHolder. unbind sets the same fields back to null. A binding can be
 * unbound only once, and a second call throws.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberTransDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberTransDetailAdapter.ViewHolder target;

  @UiThread
  public MemberTransDetailAdapter$ViewHolder_ViewBinding(MemberTransDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view is not a TextView.
    target.tvConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_consume_money, "field 'tvConsumeMoney'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConsumeMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_consume_money_type, "field 'tvConsumeMoneyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTransDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.tvConsumeMoney = null;
    target.tvShopName = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvConsumeMoneyType = null;
  }
}
