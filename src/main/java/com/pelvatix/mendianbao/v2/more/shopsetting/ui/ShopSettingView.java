/*
 * Lets the presenter load a built URL and reach a Context for error handling.
 */
package com.pelvatix.mendianbao.v2.more.shopsetting.ui;

import android.content.Context;

import com.pelvatix.mendianbao.v2.base.ui.BaseView;

public interface ShopSettingView extends BaseView {
  void loadUrl(String url);

  Context getContext();
}
