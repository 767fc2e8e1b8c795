/*
 * Connects the member-card fragment's fields to views in its inflated layout by resource ID, and
 * routes the search, confirm and scan buttons to the fragment's click handlers. The constructor
 * does all lookups and wiring at once; unbind reverses it by nulling every field and removing the
 * three click listeners. Each lookup uses a ButterKnife "required" helper, which throws if the
 * view is missing or has the wrong type, so a layout change that drops or retypes one of these IDs
 * fails on binding. Clicks go through DebouncingOnClickListener, which ignores a second click that
 * comes in right after the first.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckOutPageMemberCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CheckOutPageMemberCardFragment target;

  /**
   * Search button, kept so unbind can remove its click listener.
   */
  private View view2131296353;

  /**
   * Confirm button, kept so unbind can remove its click listener.
   */
  private View view2131296351;

  /**
   * Scan button, kept so unbind can remove its click listener.
   */
  private View view2131296352;

  /**
   * Runs on the UI thread with the fragment's root view as source; every ID below must be present
   * in that layout.
   */
  @UiThread
  public CheckOutPageMemberCardFragment_ViewBinding(final CheckOutPageMemberCardFragment target,
      View source) {
    this.target = target;

    View view;
    // The anchor is fetched as a plain View because the fragment only needs it as a position for
    // the scanner popup.
    target.mAnchor = Utils.findRequiredView(source, R.id.view_check_out_page_member_scanner_anchor, "field 'mAnchor'");
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_check_out_page_member_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mLlDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_member_detail_container, "field 'mLlDetailContainer'", LinearLayout.class);
    target.mLlVoucnerContainer = Utils.findRequiredViewAsType(source, R.id.ll_check_out_page_voucher_container, "field 'mLlVoucnerContainer'", LinearLayout.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_member_keyword, "field 'mEtCardNumber'", EditText.class);
    target.mSvMemberContainer = Utils.findRequiredViewAsType(source, R.id.sv_check_out_page_member_container, "field 'mSvMemberContainer'", ScrollView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_card_number, "field 'mTvMemberNumber'", TextView.class);
    target.mTvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_phone, "field 'mTvMemberPhone'", TextView.class);
    target.mTvMemberDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_rate, "field 'mTvMemberDiscountRate'", TextView.class);
    target.mTvMemberDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_discount_type, "field 'mTvMemberDiscountType'", TextView.class);
    target.mTvMemberVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_vip_price, "field 'mTvMemberVipPrice'", TextView.class);
    target.mTvMemberPointRate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_point_rate, "field 'mTvMemberPointRate'", TextView.class);
    target.mTvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_check_out_member_unpaid_amount, "field 'mTvUnpaidAmount'", TextView.class);
    target.mTvAvailablePoint = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_member_available_point, "field 'mTvAvailablePoint'", TextView.class);
    target.mEtPoint = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_member_point, "field 'mEtPoint'", EditText.class);
    target.mTvAvailableValue = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_member_available_card_value, "field 'mTvAvailableValue'", TextView.class);
    target.mEtCardValue = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_member_card_value, "field 'mEtCardValue'", EditText.class);
    target.mTvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_member_voucher_amount, "field 'mTvVoucherAmount'", TextView.class);
    target.mRvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_check_out_page_member_voucher, "field 'mRvVoucher'", RecyclerView.class);
    // The description string names the handler, so a failed lookup reports which click method
    // lacked its button.
    view = Utils.findRequiredView(source, R.id.btn_check_out_page_member_search, "method 'onSearchClick'");
    view2131296353 = view;
    // Each anonymous listener captures the final target parameter, not the field, so clearing the
    // field in unbind does not affect it; removing the listener is what stops the callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_out_page_member_card_confirm, "method 'onConfirmClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_out_page_member_scan, "method 'onScanClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
  }

  /**
   * May be called only once per binding; the fragment's views are unusable afterwards until a new
   * binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckOutPageMemberCardFragment target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment drop its references to the old view hierarchy.
    target.mAnchor = null;
    target.mRlContainer = null;
    target.mLlDetailContainer = null;
    target.mLlVoucnerContainer = null;
    target.mEtCardNumber = null;
    target.mSvMemberContainer = null;
    target.mTvMemberName = null;
    target.mTvMemberNumber = null;
    target.mTvMemberPhone = null;
    target.mTvMemberDiscountRate = null;
    target.mTvMemberDiscountType = null;
    target.mTvMemberVipPrice = null;
    target.mTvMemberPointRate = null;
    target.mTvUnpaidAmount = null;
    target.mTvAvailablePoint = null;
    target.mEtPoint = null;
    target.mTvAvailableValue = null;
    target.mEtCardValue = null;
    target.mTvVoucherAmount = null;
    target.mRvVoucher = null;

    // Each button's listener is removed before its field is cleared, so no pending click can reach
    // the fragment afterwards.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
