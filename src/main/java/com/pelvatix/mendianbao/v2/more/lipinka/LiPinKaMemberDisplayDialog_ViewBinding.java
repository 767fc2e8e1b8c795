/*
 * Connects the dialog's card list and header buttons to its fields and cancel handler, and undoes
 * this on unbind. The one-argument constructor searches the dialog window's decor view, so it only
 * works after setContentView has placed the layout there. The negative button has no field and is
 * kept only so its listener can be removed, while the positive button is bound as a plain View
 * with no handler.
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

public class LiPinKaMemberDisplayDialog_ViewBinding implements Unbinder {
  private LiPinKaMemberDisplayDialog target;

  /**
   * Holds the negative header button only so unbind can detach its listener.
   */
  private View view2131296391;

  @UiThread
  public LiPinKaMemberDisplayDialog_ViewBinding(LiPinKaMemberDisplayDialog target) {
    // getWindow is used as the search root, so this must run after the dialog's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiPinKaMemberDisplayDialog_ViewBinding(final LiPinKaMemberDisplayDialog target,
                                                View source) {
    this.target = target;

    View view;
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
    target.btn_dialog_header_positive = Utils.findRequiredView(source, R.id.btn_dialog_header_positive,
        "field 'btn_dialog_header_positive'");
    // The description mentions only the method, because this button has no matching field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiPinKaMemberDisplayDialog target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMember = null;
    target.btn_dialog_header_positive = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
