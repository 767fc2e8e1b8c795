/*
 * Connects CoupnsVoucherFragment to its layout. The constructor looks up each required view by id
 * in source, casts it and stores it in the fragment's fields, and it sends clicks on the
 * verification button and scan icon to verificationonClick and onScanClicked. unbind reverses this
 * by nulling the fragment's fields and removing both click listeners. It can succeed only once,
 * because a second call finds target null and throws.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CoupnsVoucherFragment_ViewBinding implements Unbinder {
  private CoupnsVoucherFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's own fields are nulled.
   */
  private View btnVerificationView;
  private View ivScanView;

  @UiThread
  public CoupnsVoucherFragment_ViewBinding(final CoupnsVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.rgVoucherChannleGroup = Utils.findRequiredViewAsType(source, R.id.rg_voucher_channle_group, "field 'rgVoucherChannleGroup'", RadioGroup.class);
    // The description names both the field and the click method, so a missing view reports both in
    // the failure message.
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'verificationonClick'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", Button.class);
    btnVerificationView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double tap
    // starts one verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificationonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScanClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    target.etCouponsId = Utils.findRequiredViewAsType(source, R.id.et_coupons_id, "field 'etCouponsId'", EditText.class);
    target.llVoucherView = Utils.findRequiredViewAsType(source, R.id.ll_voucher_view, "field 'llVoucherView'", LinearLayout.class);
    target.rbCouponsHll = Utils.findRequiredViewAsType(source, R.id.rb_coupons_filter_hll, "field 'rbCouponsHll'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupnsVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.rgVoucherChannleGroup = null;
    target.btnVerification = null;
    target.ivScan = null;
    target.etCouponsId = null;
    target.llVoucherView = null;
    target.rbCouponsHll = null;

    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
