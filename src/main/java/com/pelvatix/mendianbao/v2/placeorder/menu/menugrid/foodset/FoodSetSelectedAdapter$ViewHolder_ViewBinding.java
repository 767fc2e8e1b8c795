/*
 * Binds the four views of a selected-food row to its holder's fields, and clears them again. The
 * constructor looks up each view by id in the row's root view and casts it to the field's type,
 * failing if any view is missing. unbind then nulls the same fields and drops the holder, so it
 * can succeed only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.MarqueeTextView;

public class FoodSetSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodSetSelectedAdapter.ViewHolder target;

  @UiThread
  public FoodSetSelectedAdapter$ViewHolder_ViewBinding(FoodSetSelectedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_set_selected_name, "field 'mTvName'", MarqueeTextView.class);
    target.mTvModifiable = Utils.findRequiredViewAsType(source, R.id.tv_food_set_modifiable, "field 'mTvModifiable'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSetSelectedAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvModifiable = null;
    target.ivDel = null;
    target.ivAdd = null;
  }
}
