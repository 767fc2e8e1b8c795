/*
 * Fills a RowViewHolder's left, middle and right container fields by id from the row layout; the
 * adapter later empties these and adds food views to them. unbind nulls the three fields and
 * throws if the bindings were already cleared.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuFoodAdapter$RowViewHolder_ViewBinding implements Unbinder {
  private EMenuFoodAdapter.RowViewHolder target;

  @UiThread
  public EMenuFoodAdapter$RowViewHolder_ViewBinding(EMenuFoodAdapter.RowViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vg_emenu_food_row_container_left, "field 'mVgLeft'");
    // Only ViewGroup is required, so any container type in the layout works as long as it accepts
    // added children.
    target.mVgLeft = Utils.castView(view, R.id.vg_emenu_food_row_container_left, "field 'mVgLeft'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vg_emenu_food_row_container_middle, "field 'mVgMiddle'");
    target.mVgMiddle = Utils.castView(view, R.id.vg_emenu_food_row_container_middle, "field 'mVgMiddle'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vg_emenu_food_row_container_right, "field 'mVgRight'");
    target.mVgRight = Utils.castView(view, R.id.vg_emenu_food_row_container_right, "field 'mVgRight'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuFoodAdapter.RowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVgLeft = null;
    target.mVgMiddle = null;
    target.mVgRight = null;
  }
}
