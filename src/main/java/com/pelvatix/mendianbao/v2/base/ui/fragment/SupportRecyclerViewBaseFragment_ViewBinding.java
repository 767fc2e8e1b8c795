package com.pelvatix.mendianbao.v2.base.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Looks up the fragment's list and assigns it to its field; also serves the subclasses, which
 * bind nothing of their own. unbind clears the field again.
 */
public class SupportRecyclerViewBaseFragment_ViewBinding implements Unbinder {
  private SupportRecyclerViewBaseFragment target;

  @UiThread
  public SupportRecyclerViewBaseFragment_ViewBinding(SupportRecyclerViewBaseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportRecyclerViewBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
