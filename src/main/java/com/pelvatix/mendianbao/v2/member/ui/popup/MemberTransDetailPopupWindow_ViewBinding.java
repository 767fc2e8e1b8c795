/*
 * Binds the transaction popup's back button, title, card number label, swipe layout, list and
 * progress bar from its inflated view, and routes back-button clicks to onViewClicked. Each lookup
 * is required, so a missing id or wrong view type throws during construction. unbind nulls every
 * field and detaches the click listener, and it may run only once.
 */
package com.pelvatix.mendianbao.v2.member.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MemberTransDetailPopupWindow_ViewBinding implements Unbinder {
  private MemberTransDetailPopupWindow target;

  private View btnLeftView;

  @UiThread
  public MemberTransDetailPopupWindow_ViewBinding(final MemberTransDetailPopupWindow target,
                                                  View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    // The button view is kept separately so unbind can still remove its listener after the
    // target's field has been nulled.
    btnLeftView = view;
    // DebouncingOnClickListener ignores a further click until the first one has been handled, so a
    // quick double tap calls onViewClicked, and thus dismiss, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.mSwipeTransDetail = Utils.findRequiredViewAsType(source, R.id.swipe_trans_detail_list, "field 'mSwipeTransDetail'", SwipyRefreshLayout.class);
    target.mRvTransDetail = Utils.findRequiredViewAsType(source, R.id.rv_trans_detail_list, "field 'mRvTransDetail'", RecyclerView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_load_movie, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTransDetailPopupWindow target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvCardNumber = null;
    target.mSwipeTransDetail = null;
    target.mRvTransDetail = null;
    target.mPbLoading = null;

    // Detaching the listener stops the anonymous class, which captures target, from keeping the
    // popup reachable through the button after unbind.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
