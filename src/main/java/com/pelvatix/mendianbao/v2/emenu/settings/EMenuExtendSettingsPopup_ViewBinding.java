/*
 * Copies the header title, back and cart buttons and the RecyclerView from the popup's root view
 * into its fields, and clears them on unbind. Only the source-view constructor exists, matching
 * ButterKnife.bind(this, mRootView) in the popup.
 */
package com.pelvatix.mendianbao.v2.emenu.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuExtendSettingsPopup_ViewBinding implements Unbinder {
  private EMenuExtendSettingsPopup target;

  @UiThread
  public EMenuExtendSettingsPopup_ViewBinding(EMenuExtendSettingsPopup target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type throws during binding.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_emenu_header_title, "field 'mTitleTextView'", TextView.class);
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_back, "field 'mBackImageButton'", ImageButton.class);
    target.mCartImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_cart, "field 'mCartImageButton'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuExtendSettingsPopup target = this.target;
    // The first unbind clears the target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mBackImageButton = null;
    target.mCartImageButton = null;
    target.mRecyclerView = null;
  }
}
