/*
 * Connects a NoteGroupAdapter ViewHolder to its item layout. It finds the set_food_require view,
 * stores it in textViewRequire and sends its clicks through a DebouncingOnClickListener to
 * onItemClick; unbind undoes both.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodtastemethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.ruffian.library.RTextView;

public class FoodTasteGroupView$NoteGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodTasteGroupView.NoteGroupAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener after target is cleared.
   */
  private View setFoodRequireView;

  @UiThread
  public FoodTasteGroupView$NoteGroupAdapter$ViewHolder_ViewBinding(
      final FoodTasteGroupView.NoteGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no set_food_require view.
    view = Utils.findRequiredView(source, R.id.set_food_require, "field 'textViewRequire' and method 'onItemClick'");
    target.textViewRequire = Utils.castView(view, R.id.set_food_require, "field 'textViewRequire'", RTextView.class);
    setFoodRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodTasteGroupView.NoteGroupAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewRequire = null;

    setFoodRequireView.setOnClickListener(null);
    setFoodRequireView = null;
  }
}
