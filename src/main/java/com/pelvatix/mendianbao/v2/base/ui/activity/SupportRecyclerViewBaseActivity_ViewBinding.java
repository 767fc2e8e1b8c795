/*
 * Connects the three header view fields of SupportRecyclerViewBaseActivity to views in a view tree
 * and clears them again. The one-argument constructor searches the activity's window decor view,
 * and the other searches any root it is given. Each lookup throws an exception naming the field if
 * the id is missing or the view has the wrong type.
 */
package com.pelvatix.mendianbao.v2.base.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class SupportRecyclerViewBaseActivity_ViewBinding implements Unbinder {
  private SupportRecyclerViewBaseActivity target;

  @UiThread
  public SupportRecyclerViewBaseActivity_ViewBinding(SupportRecyclerViewBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportRecyclerViewBaseActivity_ViewBinding(SupportRecyclerViewBaseActivity target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_emenu_header_title, "field 'mTitleTextView'", TextView.class);
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_back, "field 'mBackImageButton'", ImageButton.class);
    target.mCartImageButton = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_cart, "field 'mCartImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportRecyclerViewBaseActivity target = this.target;
    // A second unbind call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mTitleTextView = null;
    target.mBackImageButton = null;
    target.mCartImageButton = null;
  }
}
