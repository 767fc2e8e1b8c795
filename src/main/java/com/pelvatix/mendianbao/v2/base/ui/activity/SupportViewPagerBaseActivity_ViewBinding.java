/*
 * Connects SupportViewPagerBaseActivity's six view fields to views looked up under a root view:
 * the header title, the back and cart buttons, the content container, the tab strip and the pager.
 * It clears them on unbind. The single-argument constructor uses the activity's window decor view
 * as that root.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class SupportViewPagerBaseActivity_ViewBinding implements Unbinder {
  private SupportViewPagerBaseActivity target;

  @UiThread
  public SupportViewPagerBaseActivity_ViewBinding(SupportViewPagerBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportViewPagerBaseActivity_ViewBinding(SupportViewPagerBaseActivity target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_emenu_header_title, "field 'mTitleTextView'", TextView.class);
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_back, "field 'mBackImageButton'", ImageButton.class);
    target.mCartImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_cart, "field 'mCartImageButton'", ImageButton.class);
    // The content container is looked up as a plain View, so no type check is made for it.
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    // Every lookup here is required: a missing id or a view of another type throws, and the
    // message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportViewPagerBaseActivity target = this.target;
    // Once target is cleared, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the activity holds no views after unbinding.
    target.mTitleTextView = null;
    target.mBackImageButton = null;
    target.mCartImageButton = null;
    target.mContent = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
