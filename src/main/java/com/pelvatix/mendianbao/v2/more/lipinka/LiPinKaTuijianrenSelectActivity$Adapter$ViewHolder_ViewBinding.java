/*
 * Binds one row of the referrer list: the constructor finds the row's name TextView and routes
 * clicks on the content view through a debouncing listener to the holder's onClicked, and unbind
 * undoes both.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class LiPinKaTuijianrenSelectActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private LiPinKaTuijianrenSelectActivity.Adapter.ViewHolder target;

  private View contentView;

  @UiThread
  public LiPinKaTuijianrenSelectActivity$Adapter$ViewHolder_ViewBinding(final LiPinKaTuijianrenSelectActivity.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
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
    LiPinKaTuijianrenSelectActivity.Adapter.ViewHolder target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    // Removes the listener so a later click cannot reach a holder whose bindings are cleared.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
