package com.pelvatix.mendianbao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds the swipe layout and the recycler view. If either id is missing from the layout,
 * findRequiredViewAsType throws.
 */
public class MemberRefundOnlineFragment_ViewBinding implements Unbinder {
  private MemberRefundOnlineFragment target;

  @UiThread
  public MemberRefundOnlineFragment_ViewBinding(MemberRefundOnlineFragment target, View source) {
    this.target = target;

    target.mSwipeTransDetail = Utils.findRequiredViewAsType(source, R.id.swipe_trans_detail_list, "field 'mSwipeTransDetail'", SwipyRefreshLayout.class);
    target.mRefundView = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'mRefundView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRefundOnlineFragment target = this.target;
    // unbind may run only once. Afterwards both view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTransDetail = null;
    target.mRefundView = null;
  }
}
