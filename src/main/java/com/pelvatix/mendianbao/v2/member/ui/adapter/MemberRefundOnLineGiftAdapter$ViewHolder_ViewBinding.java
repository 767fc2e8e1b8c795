/*
 * Looks up the eight gift-row TextViews in an inflated item view and stores them on a
 * MemberRefundOnLineGiftAdapter.ViewHolder, then sets them back to null when unbind runs. The
 * constructor fills the fields before the holder reads any of them. Each binding can be unbound
 * only once.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public final class MemberRefundOnLineGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets it to null, which lets a second unbind call be
   * detected.
   */
  private MemberRefundOnLineGiftAdapter.ViewHolder target;

  @UiThread
  public MemberRefundOnLineGiftAdapter$ViewHolder_ViewBinding(
      MemberRefundOnLineGiftAdapter.ViewHolder holder, View source) {
    this.target = holder;

    // findRequiredViewAsType throws, naming the quoted field, if the layout lacks the id or the
    // view found is not a TextView, so the row layout and these ids must stay in step.
    holder.tv_gift_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_gift_serial_number, "field 'tv_gift_serial_number'", TextView.class);
    holder.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    holder.tv_gift_number = Utils.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'tv_gift_number'", TextView.class);
    holder.tv_gift_price = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tv_gift_price'", TextView.class);
    holder.tv_gift_can_use = Utils.findRequiredViewAsType(source, R.id.tv_gift_can_use, "field 'tv_gift_can_use'", TextView.class);
    holder.tv_gift_used = Utils.findRequiredViewAsType(source, R.id.tv_gift_used, "field 'tv_gift_used'", TextView.class);
    holder.tv_gift_time_out = Utils.findRequiredViewAsType(source, R.id.tv_gift_time_out, "field 'tv_gift_time_out'", TextView.class);
    holder.tv_gift_cancel = Utils.findRequiredViewAsType(source, R.id.tv_gift_cancel, "field 'tv_gift_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberRefundOnLineGiftAdapter.ViewHolder holder = this.target;
    // A repeated unbind throws here instead of doing nothing, because the first call already
    // cleared target.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    holder.tv_gift_serial_number = null;
    holder.tv_gift_name = null;
    holder.tv_gift_number = null;
    holder.tv_gift_price = null;
    holder.tv_gift_can_use = null;
    holder.tv_gift_used = null;
    holder.tv_gift_time_out = null;
    holder.tv_gift_cancel = null;
  }
}
