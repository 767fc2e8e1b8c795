/*
 * Connects SoldOutConfigFragment's annotated views and click handlers to the inflated layout and
 * removes them again on unbind. The constructor looks up six views by id and assigns them to the
 * fragment's fields. It then finds four clickable views and routes each click to the matching
 * fragment method through a debouncing listener. Each clickable view is kept in its own field so
 * that unbind can remove its listener, and unbind nulls the target first, so a second call throws.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class SoldOutConfigFragment_ViewBinding implements Unbinder {
  private SoldOutConfigFragment target;

  private View view2131296819;

  private View view2131296314;

  private View view2131296315;

  private View view2131296317;

  @UiThread
  public SoldOutConfigFragment_ViewBinding(final SoldOutConfigFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, while the per-view fields keep each one for unbind.
    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // fails when binding happens rather than on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRgSoldoutStatus = Utils.findRequiredViewAsType(source, R.id.rg_soldout_status, "field 'mRgSoldoutStatus'", RadioGroup.class);
    target.mLlBatchOperatingInSoldOut = Utils.findRequiredViewAsType(source, R.id.fl_batch_operating_in_sold_out, "field 'mLlBatchOperatingInSoldOut'", FrameLayout.class);
    target.mLlBatchOperatingIngredient = Utils.findRequiredViewAsType(source, R.id.ll_batch_operating_ingredient, "field 'mLlBatchOperatingIngredient'", LinearLayout.class);
    target.mFlBatchOperating = Utils.findRequiredViewAsType(source, R.id.fl_batch_operating, "field 'mFlBatchOperating'", FrameLayout.class);
    target.mVpSoldOutContainer = Utils.findRequiredViewAsType(source, R.id.vp_soldout_container, "field 'mVpSoldOutContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClick'");
    view2131296819 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a quick double tap starts only one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_cancel_in_soldout, "method 'onMultiCancelInSoldOutClick'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiCancelInSoldOutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_cancel_ingredient_soldout, "method 'onMultiCancelIngredientSoldOutClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiCancelIngredientSoldOutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_set_soldout, "method 'onMultiSetSoldOutClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiSetSoldOutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldOutConfigFragment target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRgSoldoutStatus = null;
    target.mLlBatchOperatingInSoldOut = null;
    target.mLlBatchOperatingIngredient = null;
    target.mFlBatchOperating = null;
    target.mVpSoldOutContainer = null;

    // Listeners are removed before the references are dropped, so after unbind the views no longer
    // call back into the fragment.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}
