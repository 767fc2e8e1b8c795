/*
 * Connects the view fields of PagedTableAdapter.ViewHolder to the views inside an inflated table
 * cell, and later releases them, under ButterKnife's Unbinder contract. The constructor looks up
 * each id under the given source view and stores the view in the holder. unbind clears the same
 * fields and can run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.tablegrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PagedTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PagedTableAdapter.ViewHolder target;

  @UiThread
  public PagedTableAdapter$ViewHolder_ViewBinding(PagedTableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when source lacks the id or the view is not the
    // requested class. So a layout missing any of these ids never yields a partly bound holder.
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_table_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTvLock = Utils.findRequiredViewAsType(source, R.id.tv_table_lock, "field 'mTvLock'", TextView.class);
    target.mTvReserve = Utils.findRequiredViewAsType(source, R.id.tv_table_reserve, "field 'mTvReserve'", TextView.class);
    target.mTvPaid = Utils.findRequiredViewAsType(source, R.id.tv_table_paid, "field 'mTvPaid'", TextView.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_table_clear, "field 'mTvClear'", TextView.class);
    target.mTvTableGroup = Utils.findRequiredViewAsType(source, R.id.tv_table_group, "field 'mTvTableGroup'", TextView.class);
    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'mTvTableName'", TextView.class);
    target.mTvSeat = Utils.findRequiredViewAsType(source, R.id.tv_table_seat, "field 'mTvSeat'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_table_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_price, "field 'mTvPrice'", TextView.class);
    target.mTvPrepareCheckout = Utils.findRequiredViewAsType(source, R.id.tv_table_prepareCheckout, "field 'mTvPrepareCheckout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagedTableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    // Dropping every view reference stops the holder from keeping the cell's views alive after
    // unbinding.
    target.mRlContainer = null;
    target.mTvLock = null;
    target.mTvReserve = null;
    target.mTvPaid = null;
    target.mTvClear = null;
    target.mTvTableGroup = null;
    target.mTvTableName = null;
    target.mTvSeat = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvPrepareCheckout = null;
  }
}
