/*
 * Wires the four TextView fields of a BindThirdPartyFoodAdapter ViewHolder to views found by id in
 * the row's view, and nulls them again on unbind.
 */
package com.pelvatix.mendianbao.v2.recvorder.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class BindThirdPartyFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BindThirdPartyFoodAdapter.ViewHolder target;

  @UiThread
  public BindThirdPartyFoodAdapter$ViewHolder_ViewBinding(BindThirdPartyFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or it is not a TextView, and the
    // quoted field name appears in that error message.
    target.mTvFromName = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_bind_from, "field 'mTvFromName'", TextView.class);
    target.mTvFromUnit = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_bind_from_unit, "field 'mTvFromUnit'", TextView.class);
    target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_bind_to, "field 'mTvToName'", TextView.class);
    target.mTvToUnit = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_bind_to_unit, "field 'mTvToUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdPartyFoodAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFromName = null;
    target.mTvFromUnit = null;
    target.mTvToName = null;
    target.mTvToUnit = null;
  }
}
