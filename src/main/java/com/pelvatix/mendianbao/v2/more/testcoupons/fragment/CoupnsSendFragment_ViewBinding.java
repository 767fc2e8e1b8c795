/*
 * Connects CoupnsSendFragment's annotated fields and click handler to views under a layout root.
 * The constructor looks up each required view by id, casts it where a type is given, and stores it
 * on the target. quan_select, submit_btn and iv_scan also get DebouncingOnClickListener instances
 * that forward to onClicked, and those three views are kept in fields so unbind can detach them.
 * unbind may run once: it nulls every bound field on the target and removes the listeners, and a
 * second call throws.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CoupnsSendFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private CoupnsSendFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the two fields below serve the
   * same purpose for their views.
   */
  private View view2131297306;

  private View view2131297618;

  private View view2131296972;

  @UiThread
  public CoupnsSendFragment_ViewBinding(final CoupnsSendFragment target, View source) {
    this.target = target;

    View view;
    target.card_no = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'card_no'", TextView.class);
    target.phone_no = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phone_no'", TextView.class);
    target.card_type = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'card_type'", TextView.class);
    target.card_keyong_kazhi = Utils.findRequiredViewAsType(source, R.id.card_keyong_kazhi, "field 'card_keyong_kazhi'", TextView.class);
    target.card_jifen_dikou_jin_e = Utils.findRequiredViewAsType(source, R.id.card_jifen_dikou_jin_e, "field 'card_jifen_dikou_jin_e'", TextView.class);
    target.etMemberID = Utils.findRequiredViewAsType(source, R.id.et_memberID, "field 'etMemberID'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.card_info_view = Utils.findRequiredView(source, R.id.card_info_view, "field 'card_info_view'");
    target.coupons_select_container = Utils.findRequiredView(source, R.id.coupons_select_container, "field 'coupons_select_container'");
    target.voucher_info_container = Utils.findRequiredView(source, R.id.voucher_info_container, "field 'voucher_info_container'");
    target.voucher_submit_container = Utils.findRequiredView(source, R.id.voucher_submit_container, "field 'voucher_submit_container'");
    target.coupons_recycler_view = Utils.findRequiredViewAsType(source, R.id.coupons_recycler_view, "field 'coupons_recycler_view'", RecyclerView.class);
    target.voucher_info_name = Utils.findRequiredViewAsType(source, R.id.voucher_info_name, "field 'voucher_info_name'", TextView.class);
    target.voucher_info_price = Utils.findRequiredViewAsType(source, R.id.voucher_info_price, "field 'voucher_info_price'", TextView.class);
    target.voucher_info_shiyongguize_text = Utils.findRequiredViewAsType(source, R.id.voucher_info_shiyongguize_text, "field 'voucher_info_shiyongguize_text'", TextView.class);
    // quan_select is both a field and a click target, so the view is found once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.quan_select, "field 'quan_select' and method 'onClicked'");
    target.quan_select = Utils.castView(view, R.id.quan_select, "field 'quan_select'", TextView.class);
    view2131297306 = view;
    // Debounced clicks from all three views go to the single onClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.voucher_submit_container_tianshu_edit_shuru = Utils.findRequiredViewAsType(source, R.id.voucher_submit_container_tianshu_edit_shuru, "field 'voucher_submit_container_tianshu_edit_shuru'", EditText.class);
    target.voucher_submit_container_shuliang_edit_shuru = Utils.findRequiredViewAsType(source, R.id.voucher_submit_container_shuliang_edit_shuru, "field 'voucher_submit_container_shuliang_edit_shuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // iv_scan has no field on the target, so only its listener is attached and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClicked'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupnsSendFragment target = this.target;
    // A second unbind fails here instead of touching a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields are what the fragment's null checks in clean, renderMemberInfoData and the
    // delayed refresh detect as the unbound state.
    target.card_no = null;
    target.phone_no = null;
    target.card_type = null;
    target.card_keyong_kazhi = null;
    target.card_jifen_dikou_jin_e = null;
    target.etMemberID = null;
    target.btn_search = null;
    target.card_info_view = null;
    target.coupons_select_container = null;
    target.voucher_info_container = null;
    target.voucher_submit_container = null;
    target.coupons_recycler_view = null;
    target.voucher_info_name = null;
    target.voucher_info_price = null;
    target.voucher_info_shiyongguize_text = null;
    target.quan_select = null;
    target.voucher_submit_container_tianshu_edit_shuru = null;
    target.voucher_submit_container_shuliang_edit_shuru = null;
    target.submit_btn = null;

    // Removing the listeners stops these views from calling onClicked on the fragment after
    // unbinding.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
