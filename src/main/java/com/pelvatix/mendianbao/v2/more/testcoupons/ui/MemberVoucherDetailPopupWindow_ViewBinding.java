/*
 * Connects MemberVoucherDetailPopupWindow to its layout by looking up each view by id in the
 * source view and assigning it to the matching field. The constructor also gives the left button a
 * click listener that calls onViewClicked. unbind reverses this by clearing every field and the
 * listener. Each lookup fails with an exception if the view is missing or has the wrong type, and
 * the description string names the field in that message.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.ui;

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

public class MemberVoucherDetailPopupWindow_ViewBinding implements Unbinder {
  private MemberVoucherDetailPopupWindow target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnLeftView;

  @UiThread
  public MemberVoucherDetailPopupWindow_ViewBinding(final MemberVoucherDetailPopupWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining views have no handlers and are only looked up and cast to their field types.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvVoucher = Utils.findRequiredViewAsType(source, R.id.rcv_voucher, "field 'rcvVoucher'", RecyclerView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_card_introduce, "field 'tvCardIntroduce'", TextView.class);
    target.tvCardTypeName = Utils.findRequiredViewAsType(source, R.id.tv_card_type_name, "field 'tvCardTypeName'", TextView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.tvCardPoint = Utils.findRequiredViewAsType(source, R.id.tv_card_point, "field 'tvCardPoint'", TextView.class);
    target.tvCardBalanceCanUse = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_can_use, "field 'tvCardBalanceCanUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVoucherDetailPopupWindow target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks this binding as spent.
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.rcvVoucher = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.tvCardIntroduce = null;
    target.tvCardTypeName = null;
    target.tvCardLevel = null;
    target.tvCardBalance = null;
    target.tvCardPoint = null;
    target.tvCardBalanceCanUse = null;

    // Removing the listener drops the view's reference back to the popup.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
