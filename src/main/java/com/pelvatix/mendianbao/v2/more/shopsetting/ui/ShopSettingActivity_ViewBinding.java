/*
 * Binds ShopSettingActivity's title text, right button and WebView from the activity's window.
 * Clicks on the right button go through a debounced listener to onViewClicked. unbind clears the
 * three fields and the listener, and it throws if the bindings were already cleared.
 */
package com.pelvatix.mendianbao.v2.more.shopsetting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnRightView;

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up once and then cast, because the same view serves both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWvShopSetting = Utils.findRequiredViewAsType(source, R.id.wv_shop_setting, "field 'mWvShopSetting'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mWvShopSetting = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
