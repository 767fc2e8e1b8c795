/*
 * Fills a PageViewHolder's three FoodView fields, one big and two small, by id from the page item
 * layout. This lets the holder's constructor attach click listeners right after binding. unbind
 * clears the fields and refuses a second call.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuFoodAdapter$PageViewHolder_ViewBinding implements Unbinder {
  private EMenuFoodAdapter.PageViewHolder target;

  @UiThread
  public EMenuFoodAdapter$PageViewHolder_ViewBinding(EMenuFoodAdapter.PageViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fv_emenu_food_page_item_big, "field 'mFvBig'");
    // castView fails unless the found view is a FoodView, so both page layouts the adapter
    // inflates must hold a FoodView under each of these three ids.
    target.mFvBig = Utils.castView(view, R.id.fv_emenu_food_page_item_big, "field 'mFvBig'", FoodView.class);
    view = Utils.findRequiredView(source, R.id.fv_emenu_food_page_item_small_top, "field 'mFvSmallTop'");
    target.mFvSmallTop = Utils.castView(view, R.id.fv_emenu_food_page_item_small_top, "field 'mFvSmallTop'", FoodView.class);
    view = Utils.findRequiredView(source, R.id.fv_emenu_food_page_item_small_bottom, "field 'mFvSmallBottom'");
    target.mFvSmallBottom = Utils.castView(view, R.id.fv_emenu_food_page_item_small_bottom, "field 'mFvSmallBottom'", FoodView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuFoodAdapter.PageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFvBig = null;
    target.mFvSmallTop = null;
    target.mFvSmallBottom = null;
  }
}
