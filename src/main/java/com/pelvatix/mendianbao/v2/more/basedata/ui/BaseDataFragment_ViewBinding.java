/*
 * Finds the fragment's title, list and right button by id and assigns them to its fields. It
 * routes button clicks to onViewClicked through a debouncing listener. unbind() nulls those fields
 * and removes the click listener, and a second call throws.
 */
package com.pelvatix.mendianbao.v2.more.basedata.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class BaseDataFragment_ViewBinding implements Unbinder {
  private BaseDataFragment target;

  /**
   * Keeps the button so unbind() can detach its click listener.
   */
  private View view2131296527;

  @UiThread
  public BaseDataFragment_ViewBinding(final BaseDataFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvBaseDateList = Utils.findRequiredViewAsType(source, R.id.rv_more_base_date, "field 'mRvBaseDateList'", RecyclerView.class);
    // This one lookup serves both the mBtnRight field and the click handler, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    view2131296527 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps starts one
    // forced update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDataFragment target = this.target;
    // Calling unbind() a second time fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvBaseDateList = null;
    target.mBtnRight = null;

    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
