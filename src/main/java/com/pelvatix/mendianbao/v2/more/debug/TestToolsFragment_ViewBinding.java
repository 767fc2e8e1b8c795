/*
 * Connects TestToolsFragment's device id field and its two button handlers to views under the
 * given root. unbind undoes this.
 */
package com.pelvatix.mendianbao.v2.more.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class TestToolsFragment_ViewBinding implements Unbinder {
  private TestToolsFragment target;

  private View view2131296473;

  private View view2131296474;

  @UiThread
  public TestToolsFragment_ViewBinding(final TestToolsFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_more_test_device_id, "field 'mTvDeviceId'", TextView.class);
    // Each button is looked up as required, so a missing id throws. It is kept in a field so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_more_test_connect, "method 'onPingClick'");
    view2131296473 = view;
    // The debouncing listener drops clicks that follow another in quick succession, so a fast
    // double tap calls onPingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_test_log, "method 'onExtractLogClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtractLogClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestToolsFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceId = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
