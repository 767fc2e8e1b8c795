/*
 * Binds the layout's list view into NoSoldOutFragment's field and clears that field again on
 * unbind.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class NoSoldOutFragment_ViewBinding implements Unbinder {
  private NoSoldOutFragment target;

  @UiThread
  public NoSoldOutFragment_ViewBinding(NoSoldOutFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRvSoldoutFood = Utils.findRequiredViewAsType(source, R.id.rv_soldout_food, "field 'mRvSoldoutFood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSoldOutFragment target = this.target;
    // A second call to unbind throws here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSoldoutFood = null;
  }
}
