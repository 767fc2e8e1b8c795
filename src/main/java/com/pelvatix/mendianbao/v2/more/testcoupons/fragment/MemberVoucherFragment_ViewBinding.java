/*
 * Binds MemberVoucherFragment's annotated fields to views from the inflated layout. It also wires
 * the scan icon and the search button to onScanClicked and onViewClicked through debouncing click
 * listeners. The two clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MemberVoucherFragment_ViewBinding implements Unbinder {
  private MemberVoucherFragment target;

  private View view2131296972;

  private View view2131296531;

  @UiThread
  public MemberVoucherFragment_ViewBinding(final MemberVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
    target.etMemberID = Utils.findRequiredViewAsType(source, R.id.et_memberID, "field 'etMemberID'", EditText.class);
    target.llVoucherView = Utils.findRequiredViewAsType(source, R.id.ll_voucher_view, "field 'llVoucherView'", LinearLayout.class);
    // iv_scan is used for both the ivScan field and a click handler, so it is looked up once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScanClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296531 = view;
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
    MemberVoucherFragment target = this.target;
    // unbind works only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMember = null;
    target.etMemberID = null;
    target.llVoucherView = null;
    target.ivScan = null;

    // The listeners are removed because the anonymous classes hold the fragment; a view that
    // outlives the binding would otherwise keep the fragment alive.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}
