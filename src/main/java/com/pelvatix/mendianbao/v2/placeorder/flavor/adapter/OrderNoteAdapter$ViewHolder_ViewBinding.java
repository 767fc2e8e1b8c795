package com.pelvatix.mendianbao.v2.placeorder.flavor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * ButterKnife binding for OrderNoteAdapter.ViewHolder. Both text views must exist in the bar and
 * grid layouts, or construction throws.
 */
public class OrderNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderNoteAdapter.ViewHolder target;

  @UiThread
  public OrderNoteAdapter$ViewHolder_ViewBinding(OrderNoteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_flavor_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_flavor_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoteAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
  }
}
