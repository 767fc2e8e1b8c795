/*
 * Wires a FoodGalleryFragment's views and click handlers from an inflated layout, and later tears
 * them down. The constructor looks up each required view by id and casts it into the fragment's
 * fields. It also attaches click listeners that forward to the fragment's onSelectClick,
 * onBackClick and onCartClick. The three clicked views are kept in fields so that unbind can
 * detach their listeners. unbind must follow the constructor and may run only once, because a
 * second call throws.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

public class FoodGalleryFragment_ViewBinding implements Unbinder {
  private FoodGalleryFragment target;

  /**
   * Kept only so unbind can remove the listeners; the back and cart buttons have no field on the
   * fragment, so this is the only place they are held.
   */
  private View mFoodSelectView;
  private View mBackView;
  private View mCartView;

  @UiThread
  public FoodGalleryFragment_ViewBinding(final FoodGalleryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_emenu_header_search, "field 'mBtnSearch'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_emenu_header_search, "field 'mBtnSearch'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rv_emenu_gallery_pager, "field 'mVpPager'");
    target.mVpPager = Utils.castView(view, R.id.rv_emenu_gallery_pager, "field 'mVpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_emenu_header_title, "field 'mTvTitle'");
    target.mTvTitle = Utils.castView(view, R.id.tv_emenu_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qsv_emenu_gallery_quantity, "field 'mQsvQuantitySelect'");
    target.mQsvQuantitySelect = Utils.castView(view, R.id.qsv_emenu_gallery_quantity, "field 'mQsvQuantitySelect'", QuantitySelectView.class);
    // One view both fills the mBtnFoodSelect field and carries the select click handler, which is
    // why the lookup description names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_emenu_gallery_food_select, "field 'mBtnFoodSelect' and method 'onSelectClick'");
    target.mBtnFoodSelect = Utils.castView(view, R.id.btn_emenu_gallery_food_select, "field 'mBtnFoodSelect'", Button.class);
    mFoodSelectView = view;
    // Butter Knife's debouncing listener ignores a click that comes too soon after another, so a
    // quick double tap calls onSelectClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emenu_gallery_price, "field 'mTvPrice'");
    target.mTvPrice = Utils.castView(view, R.id.tv_emenu_gallery_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_header_back, "method 'onBackClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_header_cart, "method 'onCartClick'");
    mCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodGalleryFragment target = this.target;
    // A null target means unbind already ran, and failing loudly keeps a second teardown from
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment once teardown
    // starts.
    this.target = null;

    target.mBtnSearch = null;
    target.mVpPager = null;
    target.mTvTitle = null;
    target.mQsvQuantitySelect = null;
    target.mBtnFoodSelect = null;
    target.mTvPrice = null;

    // Removing each listener drops the anonymous class's hold on target, so a view that outlives
    // the fragment neither keeps it alive nor calls into it.
    mFoodSelectView.setOnClickListener(null);
    mFoodSelectView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCartView.setOnClickListener(null);
    mCartView = null;
  }
}
