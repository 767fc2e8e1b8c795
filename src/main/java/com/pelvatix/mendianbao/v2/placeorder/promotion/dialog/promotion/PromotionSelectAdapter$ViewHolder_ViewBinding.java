/*
 * Connects the promotion row's name TextView to its holder field and clears it again on unbind.
 * Because the target reference is dropped on the first unbind, a second call throws
 * IllegalStateException instead of clearing the field twice.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.dialog.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PromotionSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionSelectAdapter.ViewHolder target;

  @UiThread
  public PromotionSelectAdapter$ViewHolder_ViewBinding(PromotionSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row layout lacks this id or the view is not a TextView, so the
    // holder either gets its name view or fails while it is being built.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_promotion_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
