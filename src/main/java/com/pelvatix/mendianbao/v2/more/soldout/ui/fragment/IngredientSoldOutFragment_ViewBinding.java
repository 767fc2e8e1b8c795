/*
 * Binds IngredientSoldOutFragment's RecyclerView and FlowLayout fields to the views with ids
 * rv_soldout_food and group_ingredient in the given root. It throws if either view is missing or
 * of another type. unbind sets both fields to null, and a second call throws
 * IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.FlowLayout;

public class IngredientSoldOutFragment_ViewBinding implements Unbinder {
  private IngredientSoldOutFragment target;

  @UiThread
  public IngredientSoldOutFragment_ViewBinding(IngredientSoldOutFragment target, View source) {
    this.target = target;

    target.mRvSoldoutFood = Utils.findRequiredViewAsType(source, R.id.rv_soldout_food, "field 'mRvSoldoutFood'", RecyclerView.class);
    target.mGroupIngredient = Utils.findRequiredViewAsType(source, R.id.group_ingredient, "field 'mGroupIngredient'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngredientSoldOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mRvSoldoutFood = null;
    target.mGroupIngredient = null;
  }
}
