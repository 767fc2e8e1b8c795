/*
 * Binds InSoldOutFragment's RecyclerView field to the view with id rv_soldout_food in the given
 * root, and throws if that view is missing or is not a RecyclerView. unbind sets the field back to
 * null.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class InSoldOutFragment_ViewBinding implements Unbinder {
  private InSoldOutFragment target;

  @UiThread
  public InSoldOutFragment_ViewBinding(InSoldOutFragment target, View source) {
    this.target = target;

    target.mRvSoldoutFood = Utils.findRequiredViewAsType(source, R.id.rv_soldout_food, "field 'mRvSoldoutFood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InSoldOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated unbind fails at the check above.
    this.target = null;

    target.mRvSoldoutFood = null;
  }
}
