/*
 * Connects SoldOutSearchActivity to its layout. It looks up the EditText and RecyclerView by id,
 * stores them in the activity's fields, and wires four clickable views to the activity's click
 * handlers. Each of those views is kept in a field so that unbind can detach its listener and drop
 * every reference; after that, a second unbind throws.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class SoldOutSearchActivity_ViewBinding implements Unbinder {
  private SoldOutSearchActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View view2131298245;

  private View view2131296973;

  private View view2131296936;

  private View view2131296345;

  @UiThread
  public SoldOutSearchActivity_ViewBinding(SoldOutSearchActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoldOutSearchActivity_ViewBinding(final SoldOutSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvSoldoutFood = Utils.findRequiredViewAsType(source, R.id.rv_soldout_food, "field 'mRvSoldoutFood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_space, "method 'onSpaceClick'");
    view2131298245 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicks after the previous one, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpaceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClick'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldOutSearchActivity target = this.target;
    // target is cleared on the next line, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRvSoldoutFood = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back at the activity.
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
