/*
 * Connects each view of an order row to the matching field of RecvOrderAdapter.ViewHolder and
 * routes the row's clicks to the holder's handler methods. The constructor looks up every view by
 * its R.id in the row, casts it to the field's type and assigns it. For each clickable view it
 * also keeps the view in one of the view-numbered fields and attaches a DebouncingOnClickListener
 * that calls one holder method. unbind reverses this: it clears the holder's fields, detaches each
 * kept listener and drops the kept views. The constructor must run before unbind, and unbind can
 * succeed only once.
 */
package com.pelvatix.mendianbao.v2.recvorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class RecvOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. The constructor sets it and unbind clears it, and unbind
   * treats null here as a sign that it has already run.
   */
  private RecvOrderAdapter.ViewHolder target;

  /**
   * Each view-numbered field keeps one clickable view found in the constructor so that unbind can
   * remove its listener later. There are fourteen such fields, one for each click binding.
   */
  private View view2131297495;

  private View view2131296622;

  private View view2131296307;

  private View view2131296536;

  private View view2131296522;

  private View view2131296524;

  private View view2131296386;

  private View view2131296385;

  private View view2131296308;

  private View view2131296525;

  private View view2131296511;

  private View view2131296455;

  private View view2131296398;

  private View view2131296387;

  /**
   * Runs on the UI thread, with source being the inflated row. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when an id is missing from source, and
   * castView throws when the view is not of the requested class. The quoted description names the
   * field and method in that error message. Assignments run in the order shown, so a failure
   * partway through leaves the earlier fields already set.
   */
  @UiThread
  public RecvOrderAdapter$ViewHolder_ViewBinding(final RecvOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The container is fetched as a plain View first. That way the same object can be cast into
    // the holder field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.rl_container, "field 'mRlContainer' and method 'onContainerClick'");
    target.mRlContainer = Utils.castView(view, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    view2131297495 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself with a post to
    // the main thread, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept here,
    // because unbind has no listener to remove from them.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvName'", TextView.class);
    target.mTvExpectedTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_time, "field 'mTvExpectedTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'mTvOrderRemark'", TextView.class);
    target.mTvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'mTvInvoiceTitle'", TextView.class);
    target.mTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'mTvOrderTotal'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvElapseTime = Utils.findRequiredViewAsType(source, R.id.tv_elapse_time, "field 'mTvElapseTime'", TextView.class);
    // The detail checkbox gets its own listener but calls the same onContainerClick as the
    // container, so a tap on either one ends in the same handler.
    view = Utils.findRequiredView(source, R.id.chk_detail, "field 'mChkShowDetail' and method 'onContainerClick'");
    target.mChkShowDetail = Utils.castView(view, R.id.chk_detail, "field 'mChkShowDetail'", CheckBox.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
    target.mLlOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'mLlOrderDetail'", LinearLayout.class);
    target.mLlDetailFoodList = Utils.findRequiredViewAsType(source, R.id.ll_detail_food_list, "field 'mLlDetailFoodList'", LinearLayout.class);
    target.mTvDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_total_price, "field 'mTvDetailTotalPrice'", TextView.class);
    target.mTvDetailPackingCharge = Utils.findRequiredViewAsType(source, R.id.tv_detail_packing_charge, "field 'mTvDetailPackingCharge'", TextView.class);
    target.mTvDetailDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_detail_delivery_charge, "field 'mTvDetailDeliveryCharge'", TextView.class);
    target.mTvDetailPaymentDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail_payment_detail, "field 'mTvDetailPaymentDetail'", TextView.class);
    // Each button below follows the same steps: find it, cast it into the holder field, keep it
    // for unbind, then attach a listener that calls its holder method.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'mBtnAccept' and method 'onAcceptClick'");
    target.mBtnAccept = Utils.castView(view, R.id.btn_accept, "field 'mBtnAccept'", Button.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onRefundClick'");
    target.mBtnRefund = Utils.castView(view, R.id.btn_refund, "field 'mBtnRefund'", Button.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject' and method 'onRejectClick'");
    target.mBtnReject = Utils.castView(view, R.id.btn_reject, "field 'mBtnReject'", Button.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_delivering, "field 'mBtnConfirmDelivering' and method 'onConfirmDeliveringClick'");
    target.mBtnConfirmDelivering = Utils.castView(view, R.id.btn_confirm_delivering, "field 'mBtnConfirmDelivering'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmDeliveringClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_delivered, "field 'mBtnConfirmDelivered' and method 'onConfirmDeliveredClick'");
    target.mBtnConfirmDelivered = Utils.castView(view, R.id.btn_confirm_delivered, "field 'mBtnConfirmDelivered'", Button.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmDeliveredClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_refund_request, "field 'mBtnAcceptRefundRequest' and method 'onAcceptRefundClick'");
    target.mBtnAcceptRefundRequest = Utils.castView(view, R.id.btn_accept_refund_request, "field 'mBtnAcceptRefundRequest'", Button.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_refund_request, "field 'mBtnRejectRefundRequest' and method 'onRejectRefundClick'");
    target.mBtnRejectRefundRequest = Utils.castView(view, R.id.btn_reject_refund_request, "field 'mBtnRejectRefundRequest'", Button.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onPrintClick'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick();
      }
    });
    // The make-finish button is stored in the holder field btnMakeFinish, which has no m prefix,
    // and unbind clears that same name.
    view = Utils.findRequiredView(source, R.id.btn_make_finish, "field 'btnMakeFinish' and method 'onMakeFinishClick'");
    target.btnMakeFinish = Utils.castView(view, R.id.btn_make_finish, "field 'btnMakeFinish'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_distributy, "field 'mBtnDistributy' and method 'onDistributyClick'");
    target.mBtnDistributy = Utils.castView(view, R.id.btn_distributy, "field 'mBtnDistributy'", Button.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistributyClick();
      }
    });
    // These two text views sit between the click bindings. The lookup order changes only which
    // missing view is reported first, not the final result.
    target.tvPlaformTag = Utils.findRequiredViewAsType(source, R.id.tv_plaform_tag, "field 'tvPlaformTag'", TextView.class);
    target.tvTabNo = Utils.findRequiredViewAsType(source, R.id.tv_tab_no, "field 'tvTabNo'", TextView.class);
    // The pickup button calls onConfirmPickUpClick, and the holder forwards that to the listener's
    // onDelivered.
    view = Utils.findRequiredView(source, R.id.btn_confirm_pickup, "field 'mBtnConfirmPickUp' and method 'onConfirmPickUpClick'");
    target.mBtnConfirmPickUp = Utils.castView(view, R.id.btn_confirm_pickup, "field 'mBtnConfirmPickUp'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPickUpClick();
      }
    });
  }

  /**
   * Call at most once, after the constructor. A second call finds target null and throws
   * IllegalStateException. target is cleared before the fields, so the guard is in place as soon
   * as the first call starts.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecvOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views. The holder object
    // remains usable, but any later read of these fields returns null.
    target.mRlContainer = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvExpectedTime = null;
    target.mTvAddress = null;
    target.mTvOrderNumber = null;
    target.mTvSerialNumber = null;
    target.mTvOrderRemark = null;
    target.mTvInvoiceTitle = null;
    target.mTvOrderTotal = null;
    target.mTvOrderStatus = null;
    target.mTvPayStatus = null;
    target.mTvElapseTime = null;
    target.mChkShowDetail = null;
    target.mLlOrderDetail = null;
    target.mLlDetailFoodList = null;
    target.mTvDetailTotalPrice = null;
    target.mTvDetailPackingCharge = null;
    target.mTvDetailDeliveryCharge = null;
    target.mTvDetailPaymentDetail = null;
    target.mBtnAccept = null;
    target.mBtnSubmit = null;
    target.mBtnRefund = null;
    target.mBtnReject = null;
    target.mBtnConfirmDelivering = null;
    target.mBtnConfirmDelivered = null;
    target.mBtnAcceptRefundRequest = null;
    target.mBtnRejectRefundRequest = null;
    target.mBtnPrint = null;
    target.btnMakeFinish = null;
    target.mBtnDistributy = null;
    target.tvPlaformTag = null;
    target.tvTabNo = null;
    target.mBtnConfirmPickUp = null;

    // Each listener is detached before its kept view is dropped, because once the field is null
    // this class can no longer reach the view. Detaching also removes the listener's reference to
    // the holder.
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
