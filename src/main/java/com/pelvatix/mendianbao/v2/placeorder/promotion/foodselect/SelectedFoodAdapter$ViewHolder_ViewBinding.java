/*
 * Binds the three view fields of a SelectedFoodAdapter.ViewHolder from an item view and clears
 * them again. The constructor looks up each view by id and casts it to the field's type, and
 * unbind resets those fields to null.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class SelectedFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedFoodAdapter.ViewHolder target;

  @UiThread
  public SelectedFoodAdapter$ViewHolder_ViewBinding(SelectedFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is not
    // found under source.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_food_selected_name, "field 'mTvName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_promotion_food_selected_unit, "field 'mTvUnit'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_promotion_food_selected_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedFoodAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUnit = null;
    target.mBtnDelete = null;
  }
}
