/*
 * Binds a RecvOrderChannelFragment's views from an inflated layout. The constructor finds the
 * swipe container, the list and the notification text view by id, stores them in the fragment's
 * fields, and adds a debounced click listener that calls onNewOrderNotificationClick. unbind
 * undoes this once: it clears the fields and the listener, and a second call throws.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class RecvOrderChannelFragment_ViewBinding implements Unbinder {
  private RecvOrderChannelFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's field is nulled.
   */
  private View viewTvNewOrderMessage;

  @UiThread
  public RecvOrderChannelFragment_ViewBinding(final RecvOrderChannelFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeContainer =
        Utils.findRequiredViewAsType(
            source, R.id.swipe_recv_order_order_list, "field 'mSwipeContainer'",
            SwipyRefreshLayout.class);
    target.mRvList =
        Utils.findRequiredViewAsType(
            source, R.id.rv_recv_order_order_list, "field 'mRvList'", RecyclerView.class);
    // Fetched untyped first because this one view both fills a field and receives the click
    // listener.
    view =
        Utils.findRequiredView(
            source, R.id.tv_recv_order_new_notification,
            "field 'mTvNewOrderMessage' and method 'onNewOrderNotificationClick'");
    target.mTvNewOrderMessage =
        Utils.castView(view, R.id.tv_recv_order_new_notification, "field 'mTvNewOrderMessage'",
            TextView.class);
    viewTvNewOrderMessage = view;
    // Ignores repeated clicks that arrive before it re-enables, so rapid taps don't run the
    // handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewOrderNotificationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecvOrderChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mSwipeContainer = null;
    target.mRvList = null;
    target.mTvNewOrderMessage = null;

    viewTvNewOrderMessage.setOnClickListener(null);
    viewTvNewOrderMessage = null;
  }
}
