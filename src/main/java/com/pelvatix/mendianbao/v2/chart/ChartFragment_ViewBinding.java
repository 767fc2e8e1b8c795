/*
 * Binds ChartFragment's WebView field from the inflated layout and clears it again. The
 * constructor looks up R.id.wv_chart as a WebView and fails if the view is absent. unbind nulls
 * both the target reference and the field, and a second call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.mWvChart = Utils.findRequiredViewAsType(source, R.id.wv_chart, "field 'mWvChart'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvChart = null;
  }
}
