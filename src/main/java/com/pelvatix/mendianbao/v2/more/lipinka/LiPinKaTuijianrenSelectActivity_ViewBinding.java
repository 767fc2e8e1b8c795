/*
 * Binds the referrer selection activity: the constructor finds the recycler_view field and routes
 * clicks on the content view through a debouncing listener to the activity's onClicked, and unbind
 * clears the field and the listener.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class LiPinKaTuijianrenSelectActivity_ViewBinding implements Unbinder {
  private LiPinKaTuijianrenSelectActivity target;

  private View contentView;

  @UiThread
  public LiPinKaTuijianrenSelectActivity_ViewBinding(LiPinKaTuijianrenSelectActivity target) {
    // With no root view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiPinKaTuijianrenSelectActivity_ViewBinding(final LiPinKaTuijianrenSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.content, "method 'onClicked'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiPinKaTuijianrenSelectActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // Removes the listener so a later click cannot call into an activity whose bindings are
    // cleared.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
