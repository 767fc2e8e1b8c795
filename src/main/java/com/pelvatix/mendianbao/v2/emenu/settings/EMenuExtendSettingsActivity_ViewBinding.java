/*
 * Copies the header title, back and cart buttons and the RecyclerView from a source view into the
 * activity's package-private fields, and clears them again on unbind.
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

public class EMenuExtendSettingsActivity_ViewBinding implements Unbinder {
  private EMenuExtendSettingsActivity target;

  @UiThread
  public EMenuExtendSettingsActivity_ViewBinding(EMenuExtendSettingsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuExtendSettingsActivity_ViewBinding(EMenuExtendSettingsActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes ButterKnife throw
    // instead of leaving the field null.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_emenu_header_title, "field 'mTitleTextView'", TextView.class);
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_back, "field 'mBackImageButton'", ImageButton.class);
    target.mCartImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_cart, "field 'mCartImageButton'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuExtendSettingsActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mBackImageButton = null;
    target.mCartImageButton = null;
    target.mRecyclerView = null;
  }
}
